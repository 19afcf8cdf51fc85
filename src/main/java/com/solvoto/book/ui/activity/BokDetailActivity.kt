/*
 * Shows one textbook's detail screen, with a header, a two-page pager of content and comments, a
 * subscribe button, comment input, a process button, a report entry and a cover viewer. The book
 * id comes from the launching intent. initData builds the fragment list and titles that the pager
 * adapter and tab strip dereference, so it must run before the pager asks for pages. Each onResume
 * requests details through BookDetailsViewModel. The observers in initListener render the replies
 * and cache the detail in mRecordBokBean, which the report, process and cover actions read later.
 */
package com.solvoto.book.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.baseview.activity.SealDisplayActivity
import com.priderex.common.http.BuryingPointHelper
import com.priderex.common.ui.CommentInputNewDialog
import com.zalbenex.beans.book.MissionBean
import com.zalbenex.beans.book.RecordBokBeanV2
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.solvoto.book.R
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.ui.dialog.MoreOperationDialog
import com.solvoto.book.ui.fragment.BokDetailDCommentFragment
import com.solvoto.book.ui.fragment.BokDetailDContentFragment
import com.solvoto.book.vm.BookDetailsViewModel
import kotlinx.android.synthetic.main.activity_bokdetail.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerNewTitleView
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable
import java.util.ArrayList

/**
 * The activity is its own click listener for btn_opt, img_bookseal, fl_opt, btn_comment and
 * btn_suggestion, and onClick dispatches on the view id.
 */
class BokDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created lazily on first access through the factory; ViewModelProvider hands back the
     * instance held by this activity's ViewModelStore, so observers and requests share one view
     * model.
     */
    val viewMode by lazy {
        ViewModelProvider(this, BookRecViewModelFactory())[BookDetailsViewModel::class.java]
    }

    /**
     * Assigned in initView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var commentInputNewDialog: CommentInputNewDialog
    override fun getLayoutId() = R.layout.activity_bokdetail

    override fun initView() {
        setMoreOperation(true)
        // Each tap builds a new dialog; its report button sends a request whose reply is handled
        // by the model observer in initListener.
        MoreOperation().setOnClickListener {
            Log.e(TAG, "initView: ")
            val moreOperationDialog = MoreOperationDialog(this, R.style.dialogDim)
            moreOperationDialog.Report().setOnClickListener(){
                moreOperationDialog.dismiss()
                // Tapping report before the detail has loaded does nothing.
                if (mRecordBokBean == null) return@setOnClickListener
                // The reply arrives in the viewMode.model observer, which either opens
                // ReportMainActivity or shows a toast.
                viewMode.getModel(mRecordBokBean!!.bookId!!)
            }
            moreOperationDialog.showTips()
        }
        btn_opt.setOnClickListener(this)
        img_bookseal.setOnClickListener(this)
        commentInputNewDialog = CommentInputNewDialog(this)
        commentInputNewDialog.setOnClickListener(object :
                CommentInputNewDialog.SendClickListener {
            override fun onSendClick(content: String) {
                // isEmpty rejects only zero-length text, so whitespace-only input still goes out;
                // for "   " the trimmed length stored below is 0.
                if (TextUtils.isEmpty(content)) {
                    ToastHelper.toastMultiShortCenter("发送内容不能为空")
                    return
                }
                // The loading view stays up until the commentR observer calls finishLoading.
                showLoading(false, false)
                // Stored for the analytics event sent after a successful comment; for " hello "
                // the value is 5.
                sendDetailLength = content.toString().trim().length
                viewMode.addComment("0", mBokId!!, content)
            }
        })
        initVP()
        initMagicIndicator()
        // Logged-in users send a subscribe request whose reply is handled in the subR observer;
        // everyone else is routed to the login screen.
        ll_sub.setOnClickListener {
            if (UserInfoManager.getIns().isLogin) {
                //已登陆
                viewMode.subBok(mBokId!!)
            } else {
                //去登陆
                ARouter.getInstance().build("/login/loginactivity")
                    .navigation()
            }
        }
        fl_opt.setOnClickListener(this)
        btn_comment.setOnClickListener(this)
        btn_suggestion.setOnClickListener(this)
    }

    /**
     * Requires mBokId to be non-null; after initData it always holds the intent extra or "0".
     */
    private fun getBokDetail() {
        viewMode.getBokDetails(mBokId!!)
    }

    /**
     * Details are requested again on every resume, so returning from login or another screen shows
     * current subscription and count data.
     */
    override fun onResume() {
        super.onResume()
        if (mBokId != null) {
            getBokDetail()
        }
    }

    /**
     * 根据业务要求渲染界面
     */
    private fun renderPage(recordBokBean: RecordBokBeanV2) {
        //设置教材类型
        tv_booktype.text = recordBokBean.category
        //设置教材图片
        Glide.with(this)
            .load(recordBokBean.coverUrl)
            .error(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .fallback(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .placeholder(R.mipmap.icon_bookrec_myrec_item_bookseal)
            .into(img_bookseal!!)
        //设置教材名称
        tv_bookname.text = recordBokBean.name
        //设置教材编号
        tv_isbn.text = "ISBN ${recordBokBean.isbn}"
        //设置订阅数量

        adapterSubClick(recordBokBean)
        //设置订阅状态
        adaptSubStatus(recordBokBean)

        // These bars are set here only while the first page is showing, because onPageSelected
        // sets them for the comment page; completeStatus 0 shows img_status, the comment bar and
        // fl_opt and hides ll_comment, while any other value hides the comment bar.
        if (vp_bokdetail.currentItem == 0) {
            if (recordBokBean.completeStatus == 0) {
                img_status.visibility = View.VISIBLE
                ctl_comment.visibility = View.VISIBLE
                fl_opt.visibility = View.VISIBLE
                ll_comment.visibility = View.GONE
            } else {
                ctl_comment.visibility = View.GONE
            }
        }
    }

    /**
     * A null or 0 userSubscribed shows the unsubscribed label and background, and 1 shows the
     * subscribed ones; any other value leaves the label and background as they were.
     */
    private fun adaptSubStatus(recordBokBean: RecordBokBeanV2) {
        if (recordBokBean.userSubscribed == null) {
            tv_subtext.text = "订阅"
            ll_sub.setBackgroundResource(R.drawable.intelliedu_shape_sub_corner4_bg26)
        } else {
            if (recordBokBean.userSubscribed!!.toInt() == 1) {
                tv_subtext.text = "已订阅"
                ll_sub.setBackgroundResource(R.drawable.intelliedu_shape_sub_corner4_bgc8)
            } else if (recordBokBean.userSubscribed!!.toInt() == 0) {
                tv_subtext.text = "订阅"
                ll_sub.setBackgroundResource(R.drawable.intelliedu_shape_sub_corner4_bg26)
            }
        }
    }

    /**
     * Builds the counter text; with completeStatus 1, subscriptionNumber null and watchNumber 12,
     * the text is "订阅数 0  |  点击量 12", while completeStatus 0 shows only the subscription part.
     */
    private fun adapterSubClick(recordBokBean: RecordBokBeanV2) {
        if (recordBokBean.completeStatus == 0) {
            tv_subscribe_mount.text =
                if (recordBokBean.subscriptionNumber == null) "订阅数 0" else "订阅数 ${recordBokBean.subscriptionNumber}"
        } else {
            var subscribeText = if (recordBokBean.subscriptionNumber == null) {
                "订阅数 0"
            } else {
                "订阅数 ${recordBokBean.subscriptionNumber}"
            }
            subscribeText += "  |  点击量 ${recordBokBean.watchNumber}"
            tv_subscribe_mount.text = subscribeText
        }

    }

    /**
     * Reads the activity's mFragmentList directly, so the list must be filled before the pager
     * asks for a count or item, or the !! throws.
     */
    private inner class BokDetailPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getItem(position: Int) =
            mFragmentList!![position]

        override fun getCount() =
            mFragmentList!!.size
    }

    /**
     * Position 0 holds the content fragment and position 1 the comment fragment; onPageSelected
     * and updBuryPoint rely on that order.
     */
    private var mFragmentList: MutableList<Fragment>? = null

    var mBokDetailDContentFragment: BokDetailDContentFragment? = null

    var mBokDetailDCommentFragment: BokDetailDCommentFragment? = null

    /**
     * Null until the first successful detail reply; the report, process and cover actions check it
     * or read it.
     */
    var mRecordBokBean: RecordBokBeanV2? = null

    /**
     * Filled from a string array in initData; the tab strip counts 0 titles while it is null.
     */
    internal var titles: MutableList<String>? = null

    /**
     * Parsed with toInt when a detail reply arrives, so a non-numeric extra throws
     * NumberFormatException in that observer.
     */
    internal var mBokId: String? = null

    private fun initVP() {
        vp_bokdetail.apply {
            adapter =
                    BokDetailPagerAdapter(supportFragmentManager)
        }
    }

    /**
     * Adjust mode spreads the titles across the width, a title tap moves the pager to its index,
     * and ViewPagerHelper.bind keeps the indicator in step with swipes.
     */
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object :
            CommonNavigatorAdapter() {
            override fun getCount() = titles?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerNewTitleView = ColorTransitionPagerNewTitleView(context)
                colorTransitionPagerNewTitleView.text = titles!![index]
                colorTransitionPagerNewTitleView.textSize = 14f
                Log.d("textSize", "${colorTransitionPagerNewTitleView.textSize}     ${UIUtil.sp2px(context, 6f).toFloat()}")
                colorTransitionPagerNewTitleView.setNormalColor(resources.getColor(R.color.common_color_hometab_unselect))
                colorTransitionPagerNewTitleView.setSelectedColor(resources.getColor(R.color.common_color_hometab_unselect))
                colorTransitionPagerNewTitleView.setOnClickListener { vp_bokdetail.currentItem = index }
                return colorTransitionPagerNewTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerGradientIndicator(context)
                indicator.mode = 2

                indicator.setColors( resources.getColor(R.color.common_color_btn_login))

                // Line size is given in dp and converted to pixels for this activity's display.
                indicator.lineWidth = UIUtil.dip2px(this@BokDetailActivity,51.0)
                indicator.lineHeight = UIUtil.dip2px(this@BokDetailActivity,3.5)
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator
        ViewPagerHelper.bind(magic_indicator, vp_bokdetail, object : ViewPagerHelper.ViewPagerCallBack {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            // The comment page always shows the comment bar with ll_comment and hides fl_opt; on
            // the other page the bar is hidden unless loaded details have completeStatus 0,
            // matching renderPage.
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    ctl_comment.visibility = View.VISIBLE
                    fl_opt.visibility = View.GONE
                    ll_comment.visibility = View.VISIBLE
                } else {
                    ctl_comment.visibility = View.GONE
                    if (mRecordBokBean != null && mRecordBokBean!!.completeStatus == 0) {
                        ctl_comment.visibility = View.VISIBLE
                        fl_opt.visibility = View.VISIBLE
                        ll_comment.visibility = View.GONE
                    }
                }
            }
        })
    }

    var TAG = "Maric-BokDetailActivity"

    /**
     * Set when a comment is sent and read when its success is tracked.
     */
    var sendDetailLength = 0

    /**
     * Positions 0 and 1 each report their own page id; any other position leaves the page id
     * unchanged.
     */
    internal fun updBuryPoint(position: Int) {
        when (position) {
            0 -> BuryingPointHelper.updPageId(this, "3.1.1")
            1 -> BuryingPointHelper.updPageId(this, "3.1.0")
        }
    }

    override fun initData() {

        // A missing extra falls back to "0", so the !! uses of mBokId elsewhere do not fail after
        // this line.
        mBokId = intent.getStringExtra("bokId") ?: "0"
        mFragmentList = ArrayList()
        titles = ArrayList()

        titles!!.addAll(resources.getStringArray(R.array.activity_bokdetail_titles_new).toList())

        mBokDetailDContentFragment = BokDetailDContentFragment()

        mBokDetailDCommentFragment = BokDetailDCommentFragment()

        // One Bundle instance is shared, so both fragments read the same "bokId".
        val bundle = Bundle()
        bundle.putString("bokId", mBokId)
        mBokDetailDContentFragment!!.arguments = bundle
        mBokDetailDCommentFragment!!.arguments = bundle

        mFragmentList!!.add(mBokDetailDContentFragment!!)
        mFragmentList!!.add(mBokDetailDCommentFragment!!)
    }

    override fun initListener() {
        // A code of -1 shows the network-error toast, 200 renders and caches the detail, and
        // anything else shows the server message.
        viewMode.r.observe(this, Observer {
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            }
            if (it.code == 200) {
                //成功
                renderPage(it.data!!)
                mRecordBokBean = it.data!!
                // bookId is overwritten from the intent id; the report flow reads it back when it
                // builds its extras.
                mRecordBokBean!!.bookId = mBokId!!.toInt()
                mBokDetailDContentFragment!!.renderPage(mRecordBokBean!!)
            } else {
                toast(it.msg)
            }
        })
        // The message is shown for every reply, but details are reloaded only on 200 so the label
        // and count refresh.
        viewMode.subR.observe(this, Observer {
            toast(it.msg)
            if (it.code != 200) {
                return@Observer
            }
            getBokDetail()
        })
        // On success the input closes, the comment list reloads, and a COMMENT_BOOKS event
        // carrying the user id, book id and comment length is tracked.
        viewMode.commentR.observe(this, Observer {
            finishLoading()
            toast(it.msg)
            if (it.code != 200) {
                return@Observer
            }
            //成功
            commentInputNewDialog.hideInput()
            mBokDetailDCommentFragment!!.refreshData(false)
            try {
                val jsonObject = JSONObject()
                jsonObject.put("app_user_id", UserInfoManager.getIns().userInfo.userId)
                jsonObject.put("event_relation_id", mBokId)
                jsonObject.put("func_usage", sendDetailLength)
                SensorsDataAPI.sharedInstance().track("COMMENT_BOOKS", jsonObject)
                // flush sends queued events at once instead of waiting for the SDK's batching.
                SensorsDataAPI.sharedInstance().flush()
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        })
        viewMode.optVerifyR.observe(this, Observer {
            finishLoading()
            if (it.code == 200) {
                val intent = Intent()
                // Serializing data back to JSON and parsing it as MissionBean turns whatever
                // structure the reply holds into the typed bean.
                val missionBean = Gson().fromJson(Gson().toJson(it.data), MissionBean::class.java)
                // Needs loaded details with an isbn; btn_opt only sends the request when that isbn
                // is non-empty.
                missionBean.isbn = mRecordBokBean!!.isbn!!
                intent.putExtra("missionBean", missionBean as Serializable)
                MissionOptActivity.turnTo(this, intent)
            } else {
                toast(it.msg)
            }
        })
        viewMode.model.observe(this, Observer {
            finishLoading()
            if (it.code == -1) {
                ToastHelper.toastMultiShortCenter("网络连接错误")
                return@Observer
            }
            if (it.code == 200) {
                //成功
                val model = (it.data!! as Double).toInt()
                Log.e(TAG, "initListener: $model")
                if (model > 14){
                    ToastHelper.toastMultiShortCenter("当前教材已关闭举报")
                    return@Observer
                }
                // Passes the numeric result and the cached book fields to the report screen as
                // extras.
                val intent = Intent(this, ReportMainActivity::class.java)
                intent.putExtra("data", model)
                intent.putExtra("bookID", mRecordBokBean!!.bookId.toString())
                intent.putExtra("name", mRecordBokBean!!.name)
                intent.putExtra("category", mRecordBokBean!!.category)
                intent.putExtra("author", mRecordBokBean!!.author)
                intent.putExtra("publishing", mRecordBokBean!!.publisher)
                intent.putExtra("publishTime", mRecordBokBean!!.publishTime)
                intent.putExtra("intro", mRecordBokBean!!.intro)
                intent.putExtra("catalog", mRecordBokBean!!.catalogContent)
                startActivity(intent)
            } else {
                toast(it.msg)
            }
        })
    }

    override fun onClick(v: View?) {
        // Every handled id except the cover requires login, and logged-out taps are sent to the
        // login route before any branch runs.
        if (v!!.id != R.id.img_bookseal) {
            if (!UserInfoManager.getIns().isLogin) {
                //去登陆
                ARouter.getInstance().build("/login/loginactivity")
                    .navigation()
                return
            }
        }
        when (v.id) {
            R.id.btn_comment -> run {
                if (!commentInputNewDialog.isShowing) {
                    commentInputNewDialog.showInput()
                }
            }
            R.id.btn_suggestion -> {
                ARouter.getInstance().build("/suggestion/suggestioncreateactivity").withString("suggestionType", "book").withString("contentId", mBokId).navigation()
            }
            R.id.btn_opt -> {
                //去处理
                if (mRecordBokBean == null || TextUtils.isEmpty(mRecordBokBean!!.isbn)) {
                    return
                }
                showLoading()
                viewMode.optVerify(mRecordBokBean!!.isbn!!)
            }
            R.id.img_bookseal -> {
                // The viewer opens only when the cached detail has at least one cover image.
                if (mRecordBokBean != null && mRecordBokBean!!.coverList != null && mRecordBokBean!!.coverList!!.isNotEmpty()) {
                    val intent = Intent(this, SealDisplayActivity::class.java)
                    intent.putExtra("imgPathArr", mRecordBokBean!!.coverList!! as Serializable)
                    intent.putExtra("showType", 100)
                    startActivityForResult(intent, 1028)
                }
            }
        }
    }

    companion object {
        /**
         * Sets the target class on the caller's intent, so extras such as "bokId" already put
         * there reach initData.
         */
        fun turnTo(context: Context, intent: Intent) {
            intent.setClass(context, BokDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Fixed page id, the same value updBuryPoint reports for position 1.
     */
    override fun getPageId(): String {
        return "3.1.0"
    }

    override fun getTitleStr(): String {
        return "教材详情"
    }

    override fun hasTitle(): Boolean {
        return true
    }
}
