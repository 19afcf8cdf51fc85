/*
 * Shows the detail page of a recorded course video: title, expandable introduction, watch and like
 * counts, the author's profile and follow button, tags, a horizontal series strip, recommended
 * videos split across two lists, and an optional native ad. The host pushes data in through the
 * public setters. setProductionDetail renders the page, then starts two presenter queries whose
 * callbacks fill the author section and the follow button. Like, collect and follow clicks call a
 * presenter and, on success, flip the state held in mMyCourseBean or focusStatus and redraw.
 * Tapping a series or recommended item posts a Bundle on the default EventBus for the host instead
 * of navigating, and dealView must run before any setter because the setters dereference its views
 * with !!.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.baseview.views.ExpandableTextView
import com.priderex.common.bean.AnchorUserInfoBean
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.ProductionLabelBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.XCFlowLayout
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity
import com.priderex.intelligence_education.ui.activity.LoginActivity
import com.priderex.intelligence_education.ui.adapter.ProductSeriesVideoAdapter
import com.priderex.intelligence_education.ui.adapter.RecommendvideoAdapter
import com.priderex.intelligence_education.ui.dialog.VideoSeriesListPop
import com.priderex.intelligence_education.ui.views.CircleImageView
import com.priderex.intelligence_education.utils.LogUtils
import com.priderex.intelligence_education.utils.TextUtilsHelper
import com.priderex.intelligence_education.utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.zalbenex.beans.VideoDetailSeriesBean
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import java.util.ArrayList
import java.util.UUID

import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * Network calls for like, collect, author info and follow relation go through the LivePresent
 * stored as basePresent, while follow and unfollow use a separate PersonalPresent kept in
 * mPersonalPresentTemp.
 */
class OpenCourseRollBackInfoSeriesFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    private lateinit var ll_praise: LinearLayout
    private lateinit var tv_collect: TextView
    /**
     * True when the current user follows the author; written only by dealFocusStatus and read by
     * the follow click to choose between unfocusV5 and focusV5.
     */
    private var focusStatus: Boolean = false
    private var searchVideo = false
    /**
     * Backing list for mSeriesAdapter, shared by reference, so it is mutated in place and the
     * adapter is notified afterwards rather than being replaced.
     */
    protected val listBaseSeries: ArrayList<MultiItemEntity> = ArrayList()
    private lateinit var tv_title: TextView
    private lateinit var img_praise: ImageView

    private var mSeriesAdapter: ProductSeriesVideoAdapter? = null
    private var recommendvideoAdapter: RecommendvideoAdapter? = null
    private var recommendvideoAdapter2: RecommendvideoAdapter? = null

    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var gridLayoutManager2: GridLayoutManager
    lateinit var linearLayoutManager: LinearLayoutManager

    private var mTvWatchCount: TextView? = null
    private var mTvVideoTime: TextView? = null
    private var txt_fans: TextView? = null
    private var txt_production: TextView? = null
    private var id: String? = null
    private var ll_recommend_video: LinearLayout? = null
    private var ll_series: LinearLayout? = null
    private var recommend_recycler: RecyclerView? = null
    private var recommend_recycler2: RecyclerView? = null
    private var series_recycler: RecyclerView? = null
    private var tv_focus: TextView? = null
    private var tv_nickname: TextView? = null
    private var tv_briefinfo: ExpandableTextView? = null

    private var mMyCourseBean: ProductionDetailBean? = null

    private var mCourseId: String? = null

    private var ll_label: LinearLayout? = null
    private var flow_my_select: XCFlowLayout? = null
    /**
     * Rebuilt from scratch on every setLabel call and handed to flow_my_select to draw the tag
     * chips.
     */
    var mSelectLabel: MutableList<ProductionLabelBean.SimpleProductionLabel> = ArrayList()
    private var mPersonalPresentTemp: PersonalPresent? = null
    var videoSeriesListDialog: VideoSeriesListPop? = null
    /**
     * Read from the arguments with a default of 1; notifyParentActivity has a parameter of the
     * same name that hides this field inside that method.
     */
    private var isSeries = 0

    override fun getLayoutId(): Int = R.layout.fragment_opencourserollbackinfofragment

    /**
     * LivePresent receives context cast to Activity, so this must run while the fragment is
     * attached to an Activity. PersonalPresent gets no view and is tied to this fragment's
     * lifecycle instead.
     */
    override fun dealData() {
        this.basePresent = LivePresent(context as Activity)
        mPersonalPresentTemp = PersonalPresent(null)
        mPersonalPresentTemp!!.setLifeCycleOwner(this)
    }

    /**
     * Binds every view, then wires the avatar, follow, recommendation and series clicks; the
     * setters below rely on these fields being assigned first.
     */
    override fun dealView() {

        mTvWatchCount = mContentView!!.findViewById(R.id.tv_watchcount)
        mTvVideoTime = mContentView!!.findViewById(R.id.tv_video_time)
        ll_praise = mContentView!!.findViewById(R.id.ll_praise)
        tv_praise_num = mContentView!!.findViewById(R.id.tv_praise_num)

        img_praise = mContentView!!.findViewById(R.id.img_praise_state)
        tv_title = mContentView!!.findViewById(R.id.tv_title)
        txt_fans = mContentView!!.findViewById(R.id.tv_fans_num)
        txt_production = mContentView!!.findViewById(R.id.tv_production_num)

        img_headicon = mContentView!!.findViewById(R.id.img_headicon)
        ll_recommend_video = mContentView!!.findViewById(R.id.ll_recommend_video)
        recommend_recycler = mContentView!!.findViewById(R.id.recommend_recycler)
        recommend_recycler2 = mContentView!!.findViewById(R.id.recommend_recycler2)
        tv_collect = mContentView!!.findViewById(R.id.tv_collect)
        ll_label = mContentView!!.findViewById(R.id.ll_label)
        flow_my_select = mContentView!!.findViewById(R.id.flow_my_select)
        ll_series = mContentView!!.findViewById(R.id.ll_series)
        txt_series_name = mContentView!!.findViewById(R.id.txt_series_name)
        txt_series_num = mContentView!!.findViewById(R.id.txt_series_num)
        series_recycler = mContentView!!.findViewById(R.id.series_recycler)
        // Ignored until a detail bean has arrived; afterwards it opens the author's profile,
        // passing the author's userId as a string under "cusUserId".
        img_headicon!!.setOnClickListener {
            if (mMyCourseBean == null) return@setOnClickListener
            val intent = Intent(context, PersonCenterActivity::class.java)
            intent.putExtra("cusUserId", mMyCourseBean!!.userId.toString())
            startActivity(intent)
        }
        tv_nickname = mContentView!!.findViewById(R.id.tv_nickname)
        tv_briefinfo = mContentView!!.findViewById(R.id.tv_briefinfo)
        tv_focus = mContentView!!.findViewById(R.id.tv_focus)

        fl_ad = mContentView!!.findViewById(R.id.fl_ad)
        // A guest is sent to LoginActivity with nothing requested; a logged-in user triggers
        // unfollow or follow depending on focusStatus, and the returned status, not a local
        // toggle, redraws the button.
        tv_focus!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {
                if (mMyCourseBean == null) return
                if (!UserInfoManager.getIns().isLogin()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                    return
                }
                if (focusStatus) {
                    mPersonalPresentTemp!!.unfocusV5(mMyCourseBean!!.userId.toString(),
                            object : PersonalContract.IFocusV5Back {
                                override fun focusSuccess(fbBean: Int, currentId: String) {
                                    ToastHelper.toastMultiShortCenterHaveImg("取消关注")
                                    dealFocusStatus(fbBean)
                                }

                                override fun focusFailed(msg: String) {
                                    ToastHelper.toastMultiShortCenter(msg)
                                }
                            })
                } else {
                    mPersonalPresentTemp!!.focusV5(mMyCourseBean!!.userId.toString(),
                            object : PersonalContract.IFocusV5Back {
                                override fun focusSuccess(fbBean: Int, currentId: String) {
                                    ToastHelper.toastMultiShortCenterHaveImg("关注成功")
                                    dealFocusStatus(fbBean)
                                }

                                override fun focusFailed(msg: String) {
                                    ToastHelper.toastMultiShortCenter(msg)
                                }
                            })
                }
            }
        })


        // Missing arguments leave mCourseId null and isSeries at 0; present arguments without
        // "isSeries" give 1.
        if (arguments != null) {
            mCourseId = requireArguments()!!.getString("courseId")
            isSeries = requireArguments()!!.getInt("isSeries", 1)
        }
        // Each recommendation list sits in a one-column grid, which stacks items vertically like a
        // plain list.
        recommendvideoAdapter = RecommendvideoAdapter(listBase)
        gridLayoutManager = GridLayoutManager(context, 1)
        recommend_recycler!!.layoutManager = gridLayoutManager
        recommend_recycler!!.adapter = recommendvideoAdapter

        recommendvideoAdapter2 = RecommendvideoAdapter(listBase2)
        gridLayoutManager2 = GridLayoutManager(context, 1)
        recommend_recycler2!!.layoutManager = gridLayoutManager2
        recommend_recycler2!!.adapter = recommendvideoAdapter2

        // Both recommendation lists report taps the same way, with isSeries 0 so the host can tell
        // them from series taps.
        recommendvideoAdapter!!.setOnClickListener(object : RecommendvideoAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: RecommendVideoBean.RecommendVideoItemBean) {
                notifyParentActivity(info.opusId.toString(), 0)
            }
        })

        recommendvideoAdapter2!!.setOnClickListener(object : RecommendvideoAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: RecommendVideoBean.RecommendVideoItemBean) {
                notifyParentActivity(info.opusId.toString(), 0)
            }
        })

        mSeriesAdapter = ProductSeriesVideoAdapter(listBaseSeries)

        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        series_recycler!!.layoutManager = linearLayoutManager
        series_recycler!!.adapter = mSeriesAdapter

        // Marks only the tapped entry as selected and clears the rest, redraws the whole strip,
        // then tells the host with isSeries 1. The cast assumes every entry is a
        // RecommendVideoItemBean, which holds while setSeriesOpusList is the only filler; any
        // other entry type would throw ClassCastException.
        mSeriesAdapter!!.setOnClickListener(object : ProductSeriesVideoAdapter.ClickListener {
            override fun onClick(position: Int, type: Int, info: RecommendVideoBean.RecommendVideoItemBean) {
                for (i in listBaseSeries.indices) {
                    val itemInfo = listBaseSeries.get(i) as RecommendVideoBean.RecommendVideoItemBean
                    itemInfo.select = i == position
                    listBaseSeries.set(i, itemInfo)
                }
                mSeriesAdapter!!.notifyDataSetChanged()
                notifyParentActivity(info.opusId.toString(), 1)
            }
        })
    }

    /**
     * Assigned in dealView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var tv_praise_num: TextView
    private var img_headicon: CircleImageView? = null
    private var txt_series_name: TextView? = null
    private var txt_series_num: TextView? = null
    private var isFirstGetRelation: Boolean = true
    private var relationVideos: ArrayList<MultiItemEntity> = ArrayList()
    private var relationVideosLimit: ArrayList<MultiItemEntity> = ArrayList()
    /**
     * Sets isSelect true for the VideoDetailSeriesBean at position and false for every other such
     * entry; entries of other types are skipped. With three series beans and position 2, only the
     * third ends up selected.
     */
    private fun resetLimitData(position: Int) {
        for (i in relationVideosLimit.indices) {
            if (relationVideosLimit[i] is VideoDetailSeriesBean) {
                (relationVideosLimit[i] as VideoDetailSeriesBean).isSelect = i == position
            }
        }
    }

    /**
     * Null or empty input returns at once. An out-of-range index never matches i, so every item is
     * deselected; for example, currentIndex 5 with three items leaves all three false.
     */
    private fun setSelect(list: List<VideoDetailSeriesBean>?, currentIndex: Int) {
        if (list == null || list.isEmpty()) {
            return
        }
        for (i in list.indices) {
            if (i == currentIndex)
                list[currentIndex].isSelect = true
            else
                list[i].isSelect = false
        }
    }

    /**
     * Like and collect share one pattern: guard on ids and login, disable the control against
     * double taps, request the opposite state, and on success flip the local state and redraw.
     */
    override fun initListener() {
        ll_praise.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mCourseId == null || mMyCourseBean == null)
                    return
                if (!UserInfoManager.getIns().isLogin()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                    return
                }
                // Re-enabled only in onsucess and onfailed, not in onFinish, so the button stays
                // disabled until one of those two callbacks arrives.
                ll_praise.isEnabled = false
                // In this class a likeOpusState of 0 is drawn as liked (see dealPraiseStatus), so
                // 2 is sent when the video is currently liked and 0 when it is not.
                basePresent!!.userLike(mCourseId!!, if (mMyCourseBean!!.likeOpusState == 0) 2 else 0, object : IBaseViewT<Any> {
                    override fun onFinish() {
                        super.onFinish()

                    }

                    override fun onsucess(obj: Any) {
                        ll_praise.isEnabled = true
                        // The local state and count are flipped instead of re-fetched: state 0
                        // with count 10 becomes state 1 with count 9, and state 1 with count 9
                        // returns to state 0 with count 10.
                        if (mMyCourseBean!!.likeOpusState == 0) {
                            //现在未点赞
                            mMyCourseBean!!.likeOpusState = 1
                            mMyCourseBean!!.likeOpusCount = mMyCourseBean!!.likeOpusCount - 1
                            toast("取消点赞")
                        } else if (mMyCourseBean!!.likeOpusState == 1) {
                            //现在点赞
                            mMyCourseBean!!.likeOpusState = 0
                            mMyCourseBean!!.likeOpusCount = mMyCourseBean!!.likeOpusCount + 1
                            toast("点赞成功,感谢推荐!")
                            // Analytics fire only when a like is added, carrying the user id and
                            // course id; flush pushes the event out immediately, and a
                            // JSONException from put is only printed.
                            try {
                                val jsonObject = JSONObject()
                                val userInfo = UserInfoManager.getIns().getUserInfo()
                                jsonObject.put("app_user_id", userInfo.getUserId())
                                jsonObject.put("event_relation_id", mCourseId)
                                jsonObject.put("func_usage", 0)
                                SensorsDataAPI.sharedInstance().track("THUMBS_UP", jsonObject)
                                SensorsDataAPI.sharedInstance().flush()
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        // Shows the raw count, while renderPage formats the same number through
                        // TextUtilsHelper.getNumStr.
                        tv_praise_num.text = mMyCourseBean!!.likeOpusCount.toString()
                        dealPraiseStatus()
                    }

                    override fun onfailed(msg: String) {
                        ToastHelper.toastMultiShortCenter(msg)
                        ll_praise.isEnabled = true
                    }
                })
            }
        })

        tv_collect.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                if (mCourseId == null || mMyCourseBean == null)
                    return

                if (!UserInfoManager.getIns().isLogin()) {
                    startActivity(Intent(context, LoginActivity::class.java))
                    return
                }
                // Same guard and disable pattern as the like button; 2 is sent while
                // collectOpusState is 0, which dealCollectStatus draws as collected.
                tv_collect.isEnabled = false
                basePresent!!.collectOpus(mCourseId!!, if (mMyCourseBean!!.collectOpusState == 0) 2 else 0, object : IBaseViewT<Any> {
                    override fun onFinish() {
                        super.onFinish()

                    }

                    override fun onsucess(obj: Any) {
                        tv_collect.setEnabled(true)
                        // Flips the local state only for 0 or 1; any other value is left as is,
                        // and dealCollectStatus then changes only the button's visibility.
                        if (mMyCourseBean!!.collectOpusState == 0) {
                            mMyCourseBean!!.collectOpusState = 1
                            ToastHelper.toastMultiShortCenterHaveImg("取消收藏")
                        } else if (mMyCourseBean!!.collectOpusState == 1) {
                            mMyCourseBean!!.collectOpusState = 0
                            ToastHelper.toastMultiShortCenterHaveImg("收藏成功")
                        }
                        dealCollectStatus()
                    }

                    override fun onfailed(msg: String) {
                        ToastHelper.toastMultiShortCenter(msg)
                        tv_collect.setEnabled(true)
                    }
                })
            }
        })
    }

    /**
     * On success the author section is filled; a failure is silently dropped, so the section keeps
     * whatever it showed before.
     */
    private fun getAnchorInfo(userId: String) {
        basePresent!!.queryOtherUser(userId, object : IBaseViewT<AnchorUserInfoBean> {
            override fun onFinish() {
                super.onFinish()

            }

            override fun onsucess(obj: AnchorUserInfoBean) {
                renderAnchorInfo(obj)
            }

            override fun onfailed(msg: String) {

            }
        })
    }


    /**
     * removeAll on the list itself empties it before refilling. The first record is preselected so
     * the strip opens on it, and an empty record list hides the section. The count label reads,
     * for example, "共8个视频" when totalSeries is 8.
     */
    fun setSeriesOpusList(seriesInfo: RecommendVideoBean) {
        listBaseSeries.removeAll(listBaseSeries)
        if (seriesInfo.records.isNotEmpty()) {
            seriesInfo.records[0].select = true
        }
        listBaseSeries.addAll(seriesInfo.records)
        if (listBaseSeries.size <= 0) {
            ll_series!!.visibility = View.GONE
        } else {
            ll_series!!.visibility = View.VISIBLE
        }
        txt_series_name!!.text = seriesInfo.name
        txt_series_num!!.text = "共" + seriesInfo.totalSeries + "个视频"
        mSeriesAdapter!!.notifyDataSetChanged()
    }

    /**
     * The list is always empty after the removal, so this always hides the series section.
     */
    fun clearSeriesOpusList() {
        listBaseSeries.removeAll(listBaseSeries)
        if (listBaseSeries.size <= 0) {
            ll_series!!.visibility = View.GONE
        } else {
            ll_series!!.visibility = View.VISIBLE
        }
        mSeriesAdapter!!.notifyDataSetChanged()
    }

    /**
     * The follow button is made visible only when this query succeeds; on failure it keeps its
     * layout visibility.
     */
    private fun queryFollowUser(userId: String) {
        basePresent!!.queryFollowUser(userId, object : IBaseViewT<Int> {
            override fun onFinish() {
                super.onFinish()

            }

            override fun onsucess(obj: Int) {
                // Logs the raw follow status returned by the query before it is applied to the
                // button.
                LogUtils.e("得到的" + obj.toString())
                tv_focus!!.visibility = View.VISIBLE
                dealFocusStatus(obj)
            }

            override fun onfailed(msg: String) {

            }
        })
    }


    /**
     * dealType is always 0 and position always 1; only courseId and isSeries vary, and courseId
     * may be null.
     */
    private fun notifyParentActivity(courseId: String?, isSeries: Int) {
        val bundle = Bundle()
        LogUtils.e("notifyParentActivity")
        bundle.putString("courseId", courseId)
        bundle.putInt("dealType", 0)
        bundle.putInt("position", 1)
        bundle.putInt("isSeries", isSeries)
        EventBus.getDefault().post(bundle)
    }


    /**
     * The first item goes to listBase and items two and three to listBase2, and anything past the
     * third is dropped. With five items, listBase gets one, listBase2 gets two, and items four and
     * five are not shown. An empty list hides the section and requests no ad.
     */
    fun setRecommendVideo(lists: ArrayList<MultiItemEntity>) {
        listBase.removeAll(listBase)
        listBase2.removeAll(listBase2)

        if (lists.size == 1) {
            listBase!!.addAll(lists.subList(0, 1))
        } else if (lists.size == 2) {
            listBase!!.addAll(lists.subList(0, 1))
            listBase2.addAll(lists.subList(1, 2))
        } else if (lists.size >= 3) {
            listBase!!.addAll(lists.subList(0, 1))
            listBase2.addAll(lists.subList(1, 3))
        }

        recommendvideoAdapter!!.notifyDataSetChanged()
        recommendvideoAdapter2!!.notifyDataSetChanged()

        if (listBase.size <= 0) {
            ll_recommend_video!!.visibility = View.GONE
        } else {
            ll_recommend_video!!.visibility = View.VISIBLE

            // The ad is requested only when at least one recommendation is shown and getAdFlag
            // allows it, so each non-empty refresh reloads the ad.
            if (getAdFlag()) {
                loadNativeAd()
            } else {
                LogUtils.e("不需要 回放页面的 信息流 广告")
            }
        }
    }

    /**
     * Bitwise AND of two stored flag ints, which is non-zero only when they share a set bit. For
     * example, 5 (binary 101) with 2 (010) gives 0, which returns false, while 5 with 4 gives 4,
     * which returns true.
     */
    private fun getAdFlag(): Boolean {
        val end = SpUtil.getIns().getAdFlgIntContent() and SpUtil.getIns().getAdFlgIntContent_3()
        return end != 0
    }

    /**
     * Only stores the id that the like and collect requests use; nothing is re-rendered.
     */
    fun setCourseId(courseId: String) {
        mCourseId = courseId
    }

    /**
     * The bean is stored before renderPage and the two queries because both dereference
     * mMyCourseBean with !!.
     */
    fun setProductionDetail(bean: ProductionDetailBean) {
        searchVideo = true
        mMyCourseBean = bean
        renderPage(bean)


        getAnchorInfo(mMyCourseBean!!.userId.toString())
        queryFollowUser(mMyCourseBean!!.userId.toString())
    }


    /**
     * Clears previous tags and chips, then copies only id and tagName from each tag; with no tags
     * the label row is hidden.
     */
    fun setLabel(bean: List<ProductionDetailBean.SimpleTagBean>) {
        mSelectLabel.clear()
        flow_my_select!!.removeAllViews()
        for (i in bean!!.indices) {
            val simpleProductionLabel: ProductionLabelBean.SimpleProductionLabel = ProductionLabelBean.SimpleProductionLabel()
            simpleProductionLabel.id = bean[i].id
            simpleProductionLabel.tagName = bean[i].tagName
            mSelectLabel.add(simpleProductionLabel)
        }
        if (mSelectLabel.size > 0) {
            ll_label!!.setVisibility(View.VISIBLE)
            flow_my_select!!.setChildView(mSelectLabel, 3, context)
        } else {
            ll_label!!.setVisibility(View.GONE)
        }
    }

    /**
     * Error, fallback and placeholder all use the default head icon, so the avatar shows it
     * whenever no image is loaded.
     */
    fun renderAnchorInfo(bean: AnchorUserInfoBean) {
        val requestBuilder: RequestBuilder<Drawable> = Glide.with(this)
            .load(if (TextUtils.isEmpty(bean.headPortrait)) "" else bean.headPortrait)
            .error(R.mipmap.icon_default_headicon)
            .fallback(R.mipmap.icon_default_headicon)
            .placeholder(R.mipmap.icon_default_headicon)
        requestBuilder.into(img_headicon!!)

        tv_nickname!!.text = bean.nickName
        txt_fans!!.text = bean.myFans.toString() + "粉丝数"
        txt_production!!.text = bean.opusCount.toString() + "作品数"
    }


    /**
     * Returns without drawing when the fragment is detached, because the steps below need a
     * context and resources.
     */
    fun renderPage(productionDetailBean: ProductionDetailBean) {
        mMyCourseBean = productionDetailBean

        if (mMyCourseBean == null) {
            return
        }

        if (activity == null) {
            return
        }

        tv_title.text = mMyCourseBean!!.opusName
        // The introduction is measured against screen width minus 15dp, collapsed to one line, and
        // given an expand suffix; an empty introduction shows placeholder text instead.
        tv_briefinfo!!.initWidth(UIUtils.getScreenWidth(context) - UIUtils.dip2px(context, 15.0))
        tv_briefinfo!!.setMaxLines(1)
        tv_briefinfo!!.setHasAnimation(true)
        tv_briefinfo!!.setCloseInNewLine(true)
        tv_briefinfo!!.setOpenSuffixColor(requireContext()!!.getResources().getColor(R.color.expand_text))
        tv_briefinfo!!.setCloseSuffixColor(requireContext()!!.getResources().getColor(R.color.expand_text))
        tv_briefinfo!!.setOpenSuffix("点击查看全部>>")
        if (TextUtils.isEmpty(mMyCourseBean!!.introduce)) {
            tv_briefinfo!!.setOriginalText("暂无简介")
        } else {
            tv_briefinfo!!.setOriginalText(mMyCourseBean!!.introduce)
        }

        mTvWatchCount!!.setText(mMyCourseBean!!.watchOpusCount.toString())
        tv_praise_num.text = (TextUtilsHelper.getNumStr(mMyCourseBean!!.likeOpusCount))
        // A null createTime shows an empty string rather than "null".
        mTvVideoTime!!.setText(if (mMyCourseBean!!.createTime == null) "" else mMyCourseBean!!.createTime.toString())

        dealPraiseStatus()
        dealCollectStatus()

        if (isFirstGetRelation) {
            isFirstGetRelation = false
        }


    }


    /**
     * A likeOpusState of 0 draws icon_video_praise and 1 draws icon_video_praise_no; any other
     * value leaves the current icon in place. Bounds are set to 20dp square.
     */
    internal fun dealPraiseStatus() {
        if (mMyCourseBean!!.likeOpusState == 0) {
            val drawable: Drawable = resources.getDrawable(R.mipmap.icon_video_praise)
            drawable.setBounds(0, 0, UIUtils.dip2px(context, 20.0), UIUtils.dip2px(context, 20.0))
            img_praise.setImageDrawable(drawable)
        } else if (mMyCourseBean!!.likeOpusState == 1) {
            val drawable: Drawable = resources.getDrawable(R.mipmap.icon_video_praise_no)
            drawable.setBounds(0, 0, UIUtils.dip2px(context, 20.0), UIUtils.dip2px(context, 20.0))
            img_praise.setImageDrawable(drawable)
        }

    }


    /**
     * Chooses label and background from collectOpusState (0 is collected, 1 is not) and makes the
     * button visible either way.
     */
    internal fun dealCollectStatus() {
        if (mMyCourseBean!!.collectOpusState == 0) {
            tv_collect.setText("已收藏")
            tv_collect.setBackgroundDrawable(resources.getDrawable(R.drawable.common_circular_gary_bg_1))
        } else if (mMyCourseBean!!.collectOpusState == 1) {
            tv_collect.setText("收藏")
            tv_collect.setBackgroundDrawable(resources.getDrawable(R.drawable.common_blue_bg))
        }
        tv_collect.visibility = View.VISIBLE
    }


    /**
     * Unlike the like and collect handlers, any non-zero status here counts as not followed, so
     * only 0 shows the followed style.
     */
    internal fun dealFocusStatus(status: Int) {
        if (status == 0) {
            //已关注
            focusStatus = true
            tv_focus!!.setText("已关注")
            tv_focus!!.setBackgroundDrawable(resources.getDrawable(R.drawable.common_circular_gary_bg_1))
        } else {
            //关注
            focusStatus = false
            tv_focus!!.setText("关注")
            tv_focus!!.setBackgroundDrawable(resources.getDrawable(R.drawable.intelliedu_shape_corner3dp_bgf5))
        }
    }

    private var seriesName = ""
    /**
     * Regenerated on each loadNativeAd call and passed with the ad request.
     */
    var mUUID = ""

    private var fl_ad: FrameLayout? = null
    /**
     * Clears the container first so an earlier ad never stays beside a new one, then requests a
     * native ad as wide as the screen into fl_ad. The context must be an Activity because of the
     * casts.
     */
    fun loadNativeAd() {
        LogUtils.e("开始请求加载 回放页面的 信息流 广告")
        fl_ad!!.removeAllViews()

        mUUID = UUID.randomUUID().toString()
        GroMoreADUtilKT.NativeAd(context as Activity, 2, UIUtil.getScreenWidth(context as Activity), 295,
            "视频详情页list1", "", "YOUR_AD_SLOT_ID",
            "信息流",
            "智能教育_ad_信息流_视频详情next",
            System.currentTimeMillis().toString(),
            mUUID, fl_ad, object : GroMoreADUtilKT.NativeAdListener {
                override fun onSelected() {


                }

                // Display, exposure, click and cancel callbacks are each forwarded to
                // uploadGroMore under their own callback name with empty content.
                override fun onShow() {
                    uploadGroMore("onShow", "")
                }

                override fun onError(code: Int, message: String?) {
                }

                override fun onFeedAdLoad() {

                }

                override fun onAdShow() {
                    uploadGroMore("onAdShow", "")
                }

                override fun onAdClick() {
                    uploadGroMore("onAdClick", "")
                }

                override fun onRenderFail(code: Int, message: String?) {

                }

                // Replaces the container content, so at most one ad view is shown at a time;
                // removeView empties it.
                override fun showView(view: View) {
                    fl_ad!!.removeAllViews()
                    fl_ad!!.addView(view)
                }

                override fun removeView() {
                    fl_ad!!.removeAllViews()
                }

                override fun onCancel() {
                    uploadGroMore("onCancel", "")
                }

            }
        )
    }

    private fun uploadGroMore(adCallbackType: String, callbackContent: String) {
    }
}
