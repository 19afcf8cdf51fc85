/*
 * Shows a course video's horizontal catalog strip, up to three recommended videos split over two
 * vertical lists, a native ad slot and a button for creating catalog entries. The host calls
 * setProductionDetail once the views exist. It resets the strip, sets the catalog label and
 * create-button visibility, then asks the LivePresent presenter for catalog entries. The
 * presenter's callbacks replace listBaseCatalog and close the loading dialog. Taps on catalog or
 * recommended items are not handled here but posted as a Bundle on the default EventBus, and
 * setRecommendVideo fills the two recommend lists and may load a GroMore native ad into fl_ad.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.priderex.common.AD.GroMoreADUtilKT
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.bean.VideoCatalogBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.CreateCatalogActivity
import com.priderex.intelligence_education.ui.adapter.RecommendvideoAdapter
import com.priderex.intelligence_education.ui.adapter.VideoCatalogAdapter
import com.priderex.intelligence_education.ui.dialog.VideoCatalogDialog
import com.priderex.intelligence_education.utils.ButtonClickUtil

import java.util.ArrayList
import java.util.UUID

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus

/**
 * Public setters such as setProductionDetail and setRecommendVideo dereference views and adapters
 * with !!, so they must only be called after dealView has bound them.
 */
class VideoCatalogFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {

    /**
     * Stores the id used by getCatalogByVideoId; refreshData(true) shows no dialog, so no request
     * is started here.
     */
    fun setCourseId(courseId: String) {
        mCourseId = courseId
        refreshData(true)
    }


    private var mCourseId: String? = null


    /**
     * index and initIndex are passed unchanged as the last two arguments of queryVideoCatalogById,
     * and nothing in this class changes them.
     */
    var index = 0
    private var mTxtCreateCatalog: TextView? = null
    private var searchCatalogList = false
    private var mTxtCatalogNum: TextView? = null

    private var isSeries: Int = 0//是否是系列课的视频 1是 0 不是
    private var commentFlag: Int =0

    /**
     * Backing list of the horizontal catalog adapter; it is cleared or replaced wholesale, never
     * appended to across requests.
     */
    protected val listBaseCatalog = ArrayList<MultiItemEntity>()
    var lastClickTime: Long? = 0L
    private var mCurrentPageIndex = 1//当前页数

    var videoCatalogDialog: VideoCatalogDialog? = null

    private var catalog_recycler: RecyclerView? = null

    private var recommend_recycler: RecyclerView? = null//推荐视频列表
    private var recommend_recycler2: RecyclerView? = null//推荐视频列表
    private var mVideoCatalogAdapter: VideoCatalogAdapter? = null
    private var recommendvideoAdapter: RecommendvideoAdapter? = null//推荐视频列表
    private var recommendvideoAdapter2: RecommendvideoAdapter? = null//推荐视频列表
    private var ll_recommend_video: LinearLayout? = null
    private var fl_ad: FrameLayout? = null

    private var canLoadMore = true
    private var mMyCourseBean: ProductionDetailBean? = null

    /**
     * Id of the latest ad request; loadNativeAd replaces it with a fresh random UUID on every
     * load, and getMUUID and setMUUID expose it.
     */
    private var mUUID: String=""

    var initIndex=0

    override fun dealData() {
        // The presenter is installed before the arguments are read, so it exists even when there
        // are no arguments; the course id then stays null until setCourseId or upDateLiveRoomId
        // sets it.
        setBasePresent(LivePresent(activity as Activity))
        if (arguments != null) {
            // Missing keys fall back to 0 for commentFlag and isSeries, and to null for courseId.
            commentFlag = requireArguments().getInt("commentFlag", 0)
            mCourseId =  requireArguments().getString("courseId")
            isSeries = requireArguments().getInt("isSeries", 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.video_catalog_fragment
    }

    override fun dealView() {
        // mContentView must already be inflated; otherwise each lookup throws through !!.
        mTxtCreateCatalog = mContentView!!.findViewById(R.id.txt_create_catalog)
        mTxtCatalogNum = mContentView!!.findViewById(R.id.txt_catalog_num)
        catalog_recycler = mContentView!!.findViewById(R.id.catalog_recycler)
        ll_recommend_video = mContentView!!.findViewById(R.id.ll_recommend_video)
        recommend_recycler = mContentView!!.findViewById(R.id.recommend_recycler)
        recommend_recycler2 = mContentView!!.findViewById(R.id.recommend_recycler2)
        fl_ad = mContentView!!.findViewById(R.id.fl_ad)



        mTxtCreateCatalog!!.setOnClickListener {
            val intent = Intent(context, CreateCatalogActivity::class.java)
            intent.putExtra("courseId", mCourseId)
            // Passes the current course id, which may still be null, and uses request code 1.
            startActivityForResult(intent, 1)
        }
        mTxtCatalogNum!!.setOnClickListener {
            // Taps are ignored unless ButtonClickUtil.isClickAllowed returns true.
            if (ButtonClickUtil.isClickAllowed()) {
                // Until setProductionDetail has supplied a bean, the tap does nothing.
                if (mMyCourseBean == null) {
                    return@setOnClickListener
                }
                if (mMyCourseBean!!.createdCatalogCount== 0) {
                    toast("暂无目录")
                    return@setOnClickListener
                } else {
                    // A new dialog is built on every allowed tap and bound to the current course
                    // id.
                    videoCatalogDialog = VideoCatalogDialog(requireContext(), mCourseId)
                    if (videoCatalogDialog!!.isShowing) return@setOnClickListener
                    else videoCatalogDialog!!.show()
                }
            }
        }
        recommendvideoAdapter = RecommendvideoAdapter(listBase)
        // One span makes the grid a single column, so each recommend list stacks vertically.
        gridLayoutManager = GridLayoutManager(context, 1)
        recommend_recycler!!.layoutManager = gridLayoutManager
        recommend_recycler!!.adapter = recommendvideoAdapter

        recommendvideoAdapter2 = RecommendvideoAdapter(listBase2)
        gridLayoutManager2 = GridLayoutManager(context, 1)
        recommend_recycler2!!.layoutManager = gridLayoutManager2
        recommend_recycler2!!.adapter = recommendvideoAdapter2

        mVideoCatalogAdapter =
            VideoCatalogAdapter(listBaseCatalog)

        linearLayoutManager = LinearLayoutManager(context)
        //设置为横向滚动
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        catalog_recycler!!.layoutManager = linearLayoutManager
        catalog_recycler!!.adapter = mVideoCatalogAdapter

        mVideoCatalogAdapter!!.setOnClickListener(object : VideoCatalogAdapter.ClickListener {
            override fun onClick(
                position: Int,
                info: VideoCatalogBean.VideoCatalogItemBean
            ) {

               // Catalog taps post catalog=true, dealType 2, course id "0" and the entry's
               // timeNode as point, together with this fragment's isSeries.
               notifyParentActivity(true, 2, "0", info.timeNode, isSeries)


            }
        })


        // Shows the loading dialog, until the catalog query answers, when the fragment was opened
        // with a non-zero commentFlag.
        if (commentFlag != 0) {
            refreshData(false)
        }


        /**
         * 看推荐视频
         */

        recommendvideoAdapter!!.setOnClickListener(object : RecommendvideoAdapter.ClickListener {
            override fun onClick(
                position: Int, type: Int,
                info: RecommendVideoBean.RecommendVideoItemBean
            ) {
                // Recommended taps post catalog=false, dealType 0 and the item's opusId as the id,
                // with point and isSeries zeroed; the second list below sends the same fields.
                notifyParentActivity(false, 0, info.opusId.toString(), 0, 0)


            }
        })

        /**
         * 看推荐视频
         */

        recommendvideoAdapter2!!.setOnClickListener(object : RecommendvideoAdapter.ClickListener {
            override fun onClick(
                position: Int, type: Int,
                info: RecommendVideoBean.RecommendVideoItemBean
            ) {
                notifyParentActivity(false, 0, info.opusId.toString(), 0, 0)
            }
        })
    }

    /**
     * Assigned only in dealView; reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var gridLayoutManager2: GridLayoutManager

    /**
     * Packs a playback request into a Bundle and hands it to whatever subscribes to Bundle events
     * on the default EventBus.
     */
    private fun notifyParentActivity(
        catalog: Boolean,
        dealType: Int,
        courseId: String,
        point: Int,
        isSeries: Int
    ) {
        val bundle = Bundle()
        LogUtils.e("notifyParentActivity")

        bundle.putString("courseId", courseId)
        bundle.putInt("dealType", dealType)
        // position is fixed at 2 for every event sent from here.
        bundle.putInt("position", 2)
        bundle.putBoolean("catalog", catalog)
        bundle.putInt("point", point)
        bundle.putInt("isSeries", isSeries)


        EventBus.getDefault().post(bundle)
    }


    /**
     * Must run after dealView because it dereferences the adapter and text views with !!.
     */
    fun setProductionDetail(bean: ProductionDetailBean) {
        mMyCourseBean = bean
        // Clearing and notifying before the query blanks the strip, so entries from an earlier
        // course do not show while the request is pending.
        listBaseCatalog.clear()

        mVideoCatalogAdapter!!.notifyDataSetChanged()
        // For example, a createdCatalogCount of 3 gives "查看3个目录 >>", and 0 gives the empty label.
        mTxtCatalogNum!!.text =
            if (mMyCourseBean!!.createdCatalogCount == 0) "暂无目录" else "查看${mMyCourseBean!!.createdCatalogCount}个目录 >>"
        // Create-button rule: hidden once createdCatalogCount reaches catalogCount; otherwise
        // shown to the course owner, and shown to other users only when isCreateCatalog is 0. With
        // catalogCount 5 and 3 created, a non-owner whose isCreateCatalog is 1 sees no button.
        if (mMyCourseBean!!.createdCatalogCount >= (mMyCourseBean!!.catalogCount)) mTxtCreateCatalog!!.visibility =
            View.GONE else {
            //判断自己是否能创建
            if (mMyCourseBean!!.userId == UserInfoManager.getIns().userInfo.userId)
                mTxtCreateCatalog!!.visibility =
                    View.VISIBLE else {
                if (mMyCourseBean!!.isCreateCatalog == 0)
                    mTxtCreateCatalog!!.visibility =
                        View.VISIBLE else mTxtCreateCatalog!!.visibility = View.GONE
            }
        }
        getCatalogByVideoId()


    }


    fun getCatalogByVideoId() {
        // mCourseId must be set and numeric: a null id throws through !!, and a non-numeric one
        // makes toInt throw NumberFormatException. The 1 and 10 are fixed literals, so repeated
        // calls send identical arguments unless index or initIndex change.
        basePresent!!.queryVideoCatalogById(
            mCourseId!!.toInt(),
            1,
            10,
            initIndex,
            index,
            object : IBaseViewT<VideoCatalogBean> {
                override fun onsucess(obj: VideoCatalogBean) {
                    // Both callbacks close the dialog that refreshData(false) may have opened, so
                    // it does not stay up after an answer.
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    LogUtils.e("返回")
                    // Null and empty records both end with an empty strip.
                    if (obj.records == null || obj.records!!.isEmpty()) {
                        listBaseCatalog.clear()
                        mVideoCatalogAdapter!!.notifyDataSetChanged()
                        return
                    }
                    // The result replaces the list and is not appended to it. On failure the
                    // current entries (none after setProductionDetail) stay and the message shows.
                    listBaseCatalog.clear()
                    listBaseCatalog.addAll(obj.records!!)

                    mVideoCatalogAdapter!!.notifyDataSetChanged()

                }

                override fun onfailed(msg: String) {
                    UIUtils.dissMissDialog(mCommonLoadingDialogRoot)
                    LogUtils.e("失败")
                    toast(msg)
                }
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

    }

    fun refreshData(isPull: Boolean) {

        // Only a non-pull refresh shows the loading dialog, and nothing else happens here; closing
        // it depends on a later getCatalogByVideoId answer.
        if (!isPull) {
            UIUtils.showDialog(mCommonLoadingDialogRoot)
        }
    }


    /**
     * Changes the id for the next catalog query without issuing one.
     */
    fun upDateLiveRoomId(liveRoomId: String) {
        mCourseId = liveRoomId
    }

    /**
     * 设置推荐的视频
     * 推荐视频
     */
    fun setRecommendVideo(lists: ArrayList<MultiItemEntity>) {
        // Calling removeAll with the list itself empties it.
        listBase.removeAll(listBase)
        listBase2.removeAll(listBase2)
        // Split rule: item 0 goes to the first list and items 1 and 2 go to the second; anything
        // past index 2 is dropped. With 5 items, listBase holds item 0 and listBase2 holds items 1
        // and 2; with 2 items, listBase2 holds just item 1.
        if (lists.size == 1) {
            listBase.addAll(lists.subList(0, 1))
        } else if (lists.size == 2) {
            listBase.addAll(lists.subList(0, 1))
            listBase2.addAll(lists.subList(1, 2))
        } else if (lists.size >= 3) {
            listBase.addAll(lists.subList(0, 1))
            listBase2.addAll(lists.subList(1, 3))
        }

        recommendvideoAdapter!!.notifyDataSetChanged()
        recommendvideoAdapter2!!.notifyDataSetChanged()

        // The section's visibility follows only the first list, which is empty only when lists was
        // empty.
        if (listBase.size <= 0) {
            ll_recommend_video!!.visibility = View.GONE
        } else {
            ll_recommend_video!!.visibility = View.VISIBLE
            // The ad is requested only while the section is visible, so an empty recommendation
            // list never loads one.
            if (adFlag) {
                loadNativeAd()
            }

        }

    }



     fun loadMore(){

     }

    fun getMUUID():String{
         return mUUID
    }

    fun setMUUID(str:String){
        mUUID = str
    }

    /**
     * 加载广告
     */
    fun loadNativeAd() {
        LogUtils.e("开始加载信息流广告")

        // Clears any previous ad before the new request, so at most one ad view sits in the
        // container.
        fl_ad!!.removeAllViews()

        mUUID= UUID.randomUUID().toString()

        // Requests an ad as wide as the screen with a fixed height of 340, tagged with the current
        // time and mUUID; the listener below receives its events.
        GroMoreADUtilKT.NativeAd(context as Activity, 2,  UIUtil.getScreenWidth(context as Activity), 340,
            "视频详情页list1","","AD_UNIT_ID","信息流","智能教育_ad_信息流_视频详情next",System.currentTimeMillis().toString(),mUUID,fl_ad,object :
                GroMoreADUtilKT.NativeAdListener{
                override fun onAdShow() {
                    uploadGroMore("onAdShow","")
                }

                override fun onSelected() {
                }

                override fun onAdClick() {
                    uploadGroMore("onAdClick","")

                }

                override fun onShow() {
                    uploadGroMore("onShow","")

                }

                override fun onCancel() {
                    uploadGroMore("onCancel","")
                }

                override fun onRenderFail(code: Int, message: String?) {
                }

                override fun onError(code: Int, message: String?) {
                }

                // showView replaces the container's contents rather than adding to them, so
                // repeated renders keep a single child.
                override fun showView(view: View) {
                    fl_ad!!.removeAllViews()
                    fl_ad!!.addView(view)

                }

                override fun onFeedAdLoad() {

                }

                override fun removeView() {
                    fl_ad!!.removeAllViews()
                }
            })
    }


    /**
     * True when the two stored flag ints share any set bit; Kotlin's infix and binds tighter than
     * !=, so this is (a and b) != 0. For example, 6 and 3 gives 2, which is true, while 4 and 3
     * gives 0, which is false.
     */
    private val adFlag: Boolean
        get() {
            return SpUtil.getIns().adFlgIntContent and
                    SpUtil.getIns().adFlgIntContent_3 != 0
        }

    private fun uploadGroMore(adCallbackType:String, callbackContent:String){
    }


}
