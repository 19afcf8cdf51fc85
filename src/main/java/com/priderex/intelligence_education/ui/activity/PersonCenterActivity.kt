/*
 * Shows a user's profile page for the id passed in the "cusUserId" intent extra, with a header,
 * medal badges, a follow button and a tabbed pager. initData builds the presenters, the tab titles
 * and the fragment list, and initView then wires the views and starts two independent requests.
 * The profile request renders the header and then asks for the follow status, which redraws the
 * follow button through dealFocusStatus. The medal request fills the badge row. EventBus Bundle
 * events update the first tab's title, so the activity registers in initView and unregisters in
 * onDestroy.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.bean.AnchorUserInfoBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.ui.SelfDefineTextView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.fragment.new2fragment.PersonCencerProductionFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.PersonCenterOpenCourseFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.PersonCenterPSFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.PersonCenterWshareFragment
import com.priderex.intelligence_education.ui.views.CircleImageView
import com.priderex.intelligence_education.utils.ToastHelper
import com.micknow.edu.R
import com.zalbenex.beans.MedalBean
import com.zalbenex.beans.kotlin.PcenterUserBean
import com.solvoto.user.activity.MyMedalActivity

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonCenterActivity : Base2BasePresentActivity<PersonalContract.IPersonalPresent>() {

    private lateinit var magicIndicator: MagicIndicator
    private lateinit var mVpPersonalCenter: ViewPager
    /**
     * All four fragments get arguments in initData, but only personCencerProductionFragment is
     * added to mFragmentList, so the pager shows a single page.
     */
    var personCenterPSFragment: PersonCenterPSFragment? = null
    var personCencerProductionFragment: PersonCencerProductionFragment? = null
    var personCenterOpenCourseFragment: PersonCenterOpenCourseFragment? = null
    var personCenterWshareFragment: PersonCenterWshareFragment? = null
    /**
     * Backs the pager adapter. Position i here should line up with titles[i] in the tab strip.
     */
    private lateinit var mFragmentList: MutableList<Fragment>
    private lateinit var mLivePresent: LiveContact.ILivePresent
    /**
     * Kept as a field so onMessageEvent can refresh the tab titles after they change.
     */
    lateinit var commonNavigator: CommonNavigator
    private var img_back: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_personcenter_new
    }

    override fun initView() {
        // Transparent status bar with the content drawn behind it
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // mLivePresent is assigned in initData; if initView ran first this lateinit access would
        // throw.
        mLivePresent.setLifeCycleOwner(this)
        setFitSystemWindow(false)
        // With false this rewrites systemUiVisibility to the same fullscreen and stable layout
        // flags set above, so the status bar keeps light icons.
        setAndroidNativeLightStatusBar(this, false)
        magicIndicator = findViewById(R.id.magic_indicator)
        mVpPersonalCenter = findViewById(R.id.vp_personalcenter)
        img_back = findViewById<View>(R.id.img_back) as ImageView
        img_back!!.setOnClickListener {
            finish()
        }

        // The pager gets its adapter first; initMagicIndicator then builds the tab strip and binds
        // it to that pager.
        initVP()
        initMagicIndicator()


        // Needed for the two @Subscribe handlers below; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        // The listener receives this activity, and the follow and unfollow callbacks reach
        // dealFocusStatus through it.
        findViewById<TextView>(R.id.tv_focus).setOnClickListener(FocusClickListener(this))


        findViewById<LinearLayout>(R.id.ll_medal).setOnClickListener {
            // Clicks do nothing until getMedalInfo has stored a result.
            if (mMedalBean != null) {
                val intent = Intent(this, MyMedalActivity::class.java)
                intent.putExtra("isMyMedal", false)
                // The medal data travels as a JSON string because the extra holds only a string.
                intent.putExtra("medalinfo", Gson().toJson(mMedalBean))
                this.startActivity(intent)
            }
        }
        // Both requests start at once, and either may finish first; they touch separate views.
        getPersonInfo()
        getMedalInfo()
    }







    /**
     * Stays null until the medal request succeeds, which keeps the medal row click inert.
     */
    var mMedalBean : MedalBean? = null
    private fun getMedalInfo() {
        // basePresent is the PersonalPresent created in initData. Failures are ignored, so the
        // badge row stays as the layout defines it.
        basePresent!!.getMedalInfo(mCusUserId, object : IBaseViewT<Any> {
            override fun onfailed(msg: String) {

            }

            override fun onFinish() {
            }

            override fun onsucess(obj: Any) {
                // The result arrives untyped, so it is serialized back to JSON and parsed again to
                // get a MedalBean.
                var medalBean = Gson().fromJson(Gson().toJson(obj),MedalBean::class.java)
                controlMedal(medalBean)
            }
        })
    }

    /**
     * Hides all four badges, then shows each tier whose count is positive. Example: primary 2,
     * middle 0, senior 0 shows only the primary badge with "2", and its start margin is then set
     * to 0.
     */
    private fun controlMedal(medalBean: MedalBean) {
        mMedalBean = medalBean
        findViewById<SelfDefineTextView>(R.id.tv_no_medal).visibility = View.GONE
        findViewById<SelfDefineTextView>(R.id.tv_primary_medal).visibility = View.GONE
        findViewById<SelfDefineTextView>(R.id.tv_middle_medal).visibility = View.GONE
        findViewById<SelfDefineTextView>(R.id.tv_senior_medal).visibility = View.GONE
        if (medalBean.primary.count > 0) {
            findViewById<SelfDefineTextView>(R.id.tv_primary_medal).visibility = View.VISIBLE
            findViewById<SelfDefineTextView>(R.id.tv_primary_medal).setText(medalBean.primary.count.toString())
        }
        if (medalBean.middle.count > 0) {
            findViewById<SelfDefineTextView>(R.id.tv_middle_medal).visibility = View.VISIBLE
            findViewById<SelfDefineTextView>(R.id.tv_middle_medal).setText(medalBean.middle.count.toString())
        }
        if (medalBean.senior.count > 0) {
            findViewById<SelfDefineTextView>(R.id.tv_senior_medal).visibility = View.VISIBLE
            // The senior badge is shown with empty text, unlike the primary and middle badges,
            // which show their counts.
            findViewById<SelfDefineTextView>(R.id.tv_senior_medal).setText("")
        }
        // The "no medal" badge appears only when every tier count is zero or negative.
        if (medalBean.primary.count <= 0 && medalBean.middle.count <= 0 && medalBean.senior.count <= 0) {
            findViewById<SelfDefineTextView>(R.id.tv_no_medal).visibility = View.VISIBLE
            findViewById<SelfDefineTextView>(R.id.tv_no_medal).setText("")
        }


        // With the middle badge gone, the primary badge loses its start margin so it sits at the
        // row's start.
        if (findViewById<TextView>(R.id.tv_middle_medal).visibility == View.GONE) {
            if (findViewById<TextView>(R.id.tv_primary_medal).visibility == View.VISIBLE) {
                val layoutParams = findViewById<TextView>(R.id.tv_primary_medal).layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                findViewById<TextView>(R.id.tv_primary_medal).layoutParams = layoutParams
            }
        }

        // With both badges visible, the primary badge gets a 20dp start margin, converted to
        // pixels, to space it out.
        if (findViewById<TextView>(R.id.tv_middle_medal).visibility == View.VISIBLE) {
            if (findViewById<TextView>(R.id.tv_primary_medal).visibility == View.VISIBLE) {
                val layoutParams = findViewById<TextView>(R.id.tv_primary_medal).layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = UIUtils.dip2px(this, 20.0)
                findViewById<TextView>(R.id.tv_primary_medal).layoutParams = layoutParams
            }
        }

    }

    private fun getPersonInfo() {
        // Without a user id no request is made, so the header stays unfilled and the follow status
        // is never fetched.
        if (TextUtils.isEmpty(mCusUserId)) return

        mLivePresent.queryOtherUser(mCusUserId, object : IBaseViewT<AnchorUserInfoBean> {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onsucess(obj: AnchorUserInfoBean) {
                renderPage(obj)
                // The follow status is requested only after rendering, so its result overrides the
                // button state that renderPage set from attention.
                getFollowStatus(mCusUserId)
            }


            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShortCenter(msg)
            }

        })
    }


    /**
     * Compares the id with the logged-in user's id as a string. For the user's own profile the
     * button turns INVISIBLE, keeping its space, and no query is sent. With no logged-in user the
     * comparison is false, so the query still runs.
     */
    private fun getFollowStatus(userId: String) {
        val userInfo = UserInfoManager.getIns().userInfo
        if (userId == userInfo?.userId?.toString()) {
            findViewById<TextView>(R.id.tv_focus).visibility = View.INVISIBLE
            return
        }
        mLivePresent.queryFollowUser(userId, object : IBaseViewT<Int> {
            override fun onFinish() {
                super.onFinish()

            }

            override fun onsucess(obj: Int) {
                LogUtils.e("得到的${obj}")
                // The button is made visible before dealFocusStatus styles it.
                findViewById<TextView>(R.id.tv_focus).visibility = View.VISIBLE
                dealFocusStatus(obj)
            }

            // On failure the button keeps the text and background that renderPage gave it.
            override fun onfailed(msg: String) {

            }

        })
    }

    /**
     * Empty until initData reads the intent extra; getPersonInfo skips its request while it is
     * empty.
     */
    var mCusUserId = ""

    /**
     * Drives the tab strip's count and texts. It holds one entry, which matches the one fragment
     * in mFragmentList.
     */
    var titles = mutableListOf<String>()
    /**
     * True after dealFocusStatus receives 0, false after any other status.
     */
    var focusStatus = false
    override fun initData() {
        // basePresent serves the medal request, and mLivePresent serves the profile and follow
        // queries.
        basePresent = PersonalPresent(null)
        mLivePresent = LivePresent(this)
        // orEmpty turns a missing extra into "".
        mCusUserId = intent.getStringExtra("cusUserId").orEmpty()
        mFragmentList = ArrayList()
        titles.add("作品")
        // The same Bundle instance is set as the arguments of all four fragments.
        var bundle = Bundle()
        bundle.putString("cusUserId", mCusUserId)
        personCenterPSFragment = PersonCenterPSFragment()
        personCenterOpenCourseFragment = PersonCenterOpenCourseFragment()
        personCenterWshareFragment = PersonCenterWshareFragment()
        personCencerProductionFragment = PersonCencerProductionFragment()
        personCenterPSFragment!!.arguments = bundle
        personCenterOpenCourseFragment!!.arguments = bundle
        personCenterWshareFragment!!.arguments = bundle
        personCencerProductionFragment!!.arguments = bundle
        mFragmentList.add(
            personCencerProductionFragment!!
        )
    }


    override fun needCommonLoading(): Boolean {
        return true
    }

    /**
     * When dark is true the light-status-bar flag gives dark icons and LAYOUT_STABLE is dropped.
     * In both branches the whole systemUiVisibility value is replaced, not merged.
     */
    private fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        val window = activity.window
        val decorView = window.decorView
        if (dark) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private fun initVP() {
        // Pages come straight from mFragmentList by position, and the page count is its size.
        mVpPersonalCenter.adapter = object : FragmentPagerAdapter(this.supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

        }
    }

    private fun initMagicIndicator() {
        commonNavigator = CommonNavigator(this)
        // adjustMode spreads the titles across the navigator's full width.
        commonNavigator.adjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerNewTitleView(context)
                simplePagerTitleView.text = titles[i]
                simplePagerTitleView.textSize = 14f
                Log.d("textSize",simplePagerTitleView.textSize.toString()+"     "+UIUtil.sp2px(context, 6.0f).toFloat().toString())
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.common_color_hometab_unselect))
                // The normal and selected colors are the same resource, so only the indicator line
                // marks the current tab.
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.common_color_hometab_unselect))
                // A tap switches the pager page and reports that tab's page id.
                simplePagerTitleView.setOnClickListener {
                    mVpPersonalCenter.currentItem = i

                    updBuryPoint(i)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerGradientIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 51dp, not at the title's
                // width.
                indicator.mode=LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(
                    resources.getColor(R.color.common_color_btn_login)

                )
                indicator.lineWidth = UIUtil.dip2px(this@PersonCenterActivity, 51.0).toFloat()
                indicator.lineHeight = UIUtil.dip2px(this@PersonCenterActivity, 3.5).toFloat()
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(magicIndicator, mVpPersonalCenter)
    }

    /**
     * Maps tab positions to page ids, for example 1 to "2.2.1". Positions above 2 send nothing.
     */
    fun updBuryPoint(position: Int) {
        when (position) {
            0 -> BuryingPointHelper.updPageId(this, "2.2.0")
            1 -> BuryingPointHelper.updPageId(this, "2.2.1")
            2 -> BuryingPointHelper.updPageId(this, "2.2.2")
        }
    }



    /**
     * Matches the id that updBuryPoint reports for tab 0.
     */
    override fun getPageId():String = "2.2.0"

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    var currentPersonBean: AnchorUserInfoBean? = null
    /**
     * Stores the bean, then loads the avatar; a failed, null or still-loading image shows the
     * default chosen by getHeadIcon from userSex. The subscribe count is always "0". An attention
     * value other than 0 or 1 leaves the button as it was. A sex other than 1 or 2 hides the sex
     * icon.
     */
    private fun renderPage(event: AnchorUserInfoBean) {
        currentPersonBean = event
        Glide.with(this).load(event.headPortrait).error(getHeadIcon(event.userSex)).fallback(getHeadIcon(event.userSex))
            .placeholder(getHeadIcon(event.userSex)).into(
                findViewById<CircleImageView>(R.id.img_headicon)
            )
        findViewById<TextView>(R.id.tv_nickname).text = event.nickName
        findViewById<TextView>(R.id.tv_subscribecount).text = "0"
        findViewById<TextView>(R.id.tv_myfocuscount).text = event.myAttention.toString()
        findViewById<TextView>(R.id.tv_myfanscount).text = event.myFans.toString()
        findViewById<TextView>(R.id.tv_mycollectioncount).text = event.myCollect.toString()
        if (event.attention == 0) {
            findViewById<TextView>(R.id.tv_focus).text = "关注"
            findViewById<TextView>(R.id.tv_focus).setBackgroundResource(R.drawable.intelliedu_shape_pc_focus_no)
            findViewById<TextView>(R.id.tv_focus).setTextColor(resources.getColor(R.color.common_color_white))
        } else if (event.attention == 1) {
            findViewById<TextView>(R.id.tv_focus).text = "已关注"
            findViewById<TextView>(R.id.tv_focus).setBackgroundResource(R.drawable.intelliedu_shape_pc_focus)
            findViewById<TextView>(R.id.tv_focus).setTextColor(resources.getColor(R.color.common_color_999999))
        }
        if (event.userSex == 1) {
            findViewById<ImageView>(R.id.img_sex).setImageResource(R.mipmap.icon_sex_man)
        } else if (event.userSex == 2) {
            findViewById<ImageView>(R.id.img_sex).setImageResource(R.mipmap.icon_sex_women)
        } else {
            findViewById<ImageView>(R.id.img_sex).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_selfintro).text =
            if (event.selfSignature.isNullOrEmpty()) "" else event.selfSignature
    }

    /**
     * Status 0 shows the followed state; any other value shows the follow state. The follow
     * callbacks and queryFollowUser pass their codes here. renderPage, by contrast, treats
     * attention 1 as followed.
     */
    fun dealFocusStatus(status: Int) {
        if (status == 0) {
            focusStatus = true
            findViewById<TextView>(R.id.tv_focus).text = "已关注"
            findViewById<TextView>(R.id.tv_focus).background =
                resources.getDrawable(R.drawable.common_circular_gary_bg_1)
        } else {
            focusStatus = false
            findViewById<TextView>(R.id.tv_focus).text = "关注"
            findViewById<TextView>(R.id.tv_focus).background =
                resources.getDrawable(R.drawable.intelliedu_shape_corner3dp_bgf5)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Bundle) {

        // Bundle.getInt returns 0 for a missing key, so an event without "type" leaves the title
        // unchanged.
        var type = event.getInt("type")
        var amount = event.getInt("amount")
        if (type == 1) {
            // Example: type 1 with amount 5 sets the first tab to "作品(5)". It replaces the entry
            // in place, so the tab count stays 1.
            titles[0] = "作品($amount)"
        }
        // The navigator is refreshed for every Bundle event, whatever its type.
        commonNavigator.adapter.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PcenterUserBean) {
    }


    /**
     * Picks the default avatar: 1 gives the male icon, 2 the female icon, and any other value the
     * generic icon.
     */
    private fun getHeadIcon(userSex: Int): Int {
        return when (userSex) {
            1 -> {
                R.mipmap.icon_default_man_headicon
            }
            2 -> {
                R.mipmap.icon_default_woman_headicon
            }
            else -> {
                R.mipmap.icon_default_headicon
            }
        }
    }
}
