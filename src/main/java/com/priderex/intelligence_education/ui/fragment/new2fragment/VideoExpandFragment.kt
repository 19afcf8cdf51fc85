/*
 * Shows the extension videos and recommended videos for one course video, and passes taps back to
 * the host by posting a Bundle on the default EventBus. dealData reads the course id and builds
 * the LivePresent presenter. dealView binds the views, wires three adapters and at its end calls
 * getExpandByVideoId, which needs that presenter and a numeric mCourseId. The host then pushes
 * setProductionDetail and setRecommendVideo, which refill the shared lists in place and toggle the
 * create button, the count text and the recommendation block. A native ad loads into fl_ad only
 * when recommendations exist and a stored flag bit allows it.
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
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.Base2BasePresentFragment
import com.priderex.common.bean.ProductionDetailBean
import com.priderex.common.bean.RecommendVideoBean
import com.priderex.common.bean.SearchExpandResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.activity.CreateExpandActivity
import com.priderex.intelligence_education.ui.adapter.RecommendvideoAdapter
import com.priderex.intelligence_education.ui.adapter.VideoExpandAdapter
import com.priderex.intelligence_education.ui.dialog.VideoExpandDialog
import com.priderex.intelligence_education.utils.LogUtils

import java.util.UUID

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.greenrobot.eventbus.EventBus

class VideoExpandFragment : Base2BasePresentFragment<LiveContact.ILivePresent>() {


    private var txt_expand_num: TextView? = null
    private var txt_create_expand: TextView? = null
    private var ll_recommend_video: LinearLayout? = null
    private var recommend_recycler: RecyclerView? = null
    private var expand_recycler: RecyclerView? = null
    private var mVideoExpandAdapter: VideoExpandAdapter? = null
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var gridLayoutManager2: GridLayoutManager
    private var recommendvideoAdapter: RecommendvideoAdapter? = null
    private var recommendvideoAdapter2: RecommendvideoAdapter? = null
    /**
     * Backing list for mVideoExpandAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference and only needs notifyDataSetChanged.
     */
    protected val listBaseExpand = ArrayList<MultiItemEntity>()
    /**
     * Built on the first tap of the count text and reused afterwards.
     */
    var videoCatalogDialog: VideoExpandDialog? = null
    private var recommend_recycler2: RecyclerView? = null
    /**
     * Comes from the arguments or setCourseId; getExpandByVideoId parses it with toInt.
     */
    var mCourseId: String? = null
    /**
     * Stays null until setProductionDetail runs, and the count-text click ignores taps until then.
     */
    var mMyCourseBean: ProductionDetailBean? = null
    /**
     * A new random value is made on every loadNativeAd call and passed to the ad request.
     */
    var mUUID: String = ""

    private var fl_ad: FrameLayout? = null


    override fun getLayoutId(): Int {
        return R.layout.video_expand_fragment
    }

    override fun dealData() {
        if (arguments != null) {
            // requireArguments cannot throw here because arguments was just checked for null.
            mCourseId = requireArguments().getString("courseId")
        }

        // getExpandByVideoId casts and uses this presenter, so it must exist before that call.
        basePresent = LivePresent(activity as Activity)
    }

    override fun dealView() {
        txt_expand_num = mContentView!!.findViewById(R.id.txt_expand_num)
        txt_create_expand = mContentView!!.findViewById(R.id.txt_create_expand)
        ll_recommend_video = mContentView!!.findViewById(R.id.ll_recommend_video)
        recommend_recycler = mContentView!!.findViewById(R.id.recommend_recycler)
        recommend_recycler2 = mContentView!!.findViewById(R.id.recommend_recycler2)
        expand_recycler = mContentView!!.findViewById(R.id.expand_recycler)

        fl_ad = mContentView!!.findViewById(R.id.fl_ad)

        // Both recommendation adapters wrap listBase and listBase2 directly, and setRecommendVideo
        // mutates those same lists before notifying.
        recommendvideoAdapter = RecommendvideoAdapter(listBase)
        // A span count of 1 gives a single vertical column.
        gridLayoutManager = GridLayoutManager(context, 1)
        recommend_recycler!!.layoutManager = gridLayoutManager
        recommend_recycler!!.adapter = recommendvideoAdapter

        recommendvideoAdapter2 = RecommendvideoAdapter(listBase2)
        gridLayoutManager2 = GridLayoutManager(context, 1)
        recommend_recycler2!!.layoutManager = gridLayoutManager2
        recommend_recycler2!!.adapter = recommendvideoAdapter2

        mVideoExpandAdapter = VideoExpandAdapter(listBaseExpand)
        linearLayoutManager = LinearLayoutManager(context)
        // Extension items scroll as one horizontal strip.
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL//横向
        expand_recycler!!.layoutManager = linearLayoutManager
        expand_recycler!!.adapter = mVideoExpandAdapter
        mVideoExpandAdapter!!.setOnClickListener(object : VideoExpandAdapter.ClickListener {
            override fun onClick(position: Int, info: SearchExpandResultBean.SimpleExpandBean) {
                // All three list taps and the dialog pick go through notifyParentActivity with
                // isSeries 0; extension items send their id and recommended items send their
                // opusId.
                notifyParentActivity(info.id.toString(), 0)
            }

        })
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


        txt_create_expand!!.setOnClickListener {
            val intent = Intent(context, CreateExpandActivity::class.java)
            // Request code 2 is used for the result from CreateExpandActivity.
            intent.putExtra("courseId", mCourseId)//原视频的courseid
            intent.putExtra("sortId", mMyCourseBean!!.sortId)
            startActivityForResult(intent, 2)
        }

        txt_expand_num!!.setOnClickListener {
            if (mMyCourseBean == null) return@setOnClickListener
            // With no extension count the tap only shows a toast and the dialog is never built.
            if (mMyCourseBean!!.extendOpusCount == 0) {
                toast("暂无拓展")
                return@setOnClickListener
            }
            // The dialog receives mCourseId only once, when it is constructed, so later changes to
            // mCourseId do not reach an existing dialog.
            if (videoCatalogDialog == null) {
                videoCatalogDialog = VideoExpandDialog(requireContext(), mCourseId)
            }
            // Returning early keeps an already visible dialog from being shown again.
            if (videoCatalogDialog!!.isShowing) return@setOnClickListener
            // The listener is set again on every tap, replacing the previous one; a pick closes
            // the dialog before notifying.
            videoCatalogDialog!!.setOnClickListener(object : VideoExpandDialog.OnClickListener {
                override fun onRightClick(bean: SearchExpandResultBean.SimpleExpandBean) {
                    videoCatalogDialog!!.dismiss()
                    notifyParentActivity(bean.id.toString(), 0)
                }
            })
            videoCatalogDialog!!.show()

        }
        getExpandByVideoId()
    }

    /**
     * Posts a Bundle with courseId, dealType 0, position 3 and isSeries, so a subscriber to Bundle
     * events on the default bus handles the switch.
     */
    fun notifyParentActivity(courseId: String, isSeries: Int) {
        val bundle = Bundle()
        LogUtils.e("notifyParentActivity")
        bundle.putString("courseId", courseId)
        bundle.putInt("dealType", 0)
        bundle.putInt("position", 3)
        bundle.putInt("isSeries", isSeries)
        EventBus.getDefault().post(bundle)
    }

    fun setCourseId(courseId: String) {
        mCourseId = courseId
    }

    fun setProductionDetail(bean: ProductionDetailBean) {
        mMyCourseBean = bean
        // The strip is emptied here and is filled again only when getExpandByVideoId succeeds.
        listBaseExpand.clear()
        mVideoExpandAdapter!!.notifyDataSetChanged()
        // For example, an extendOpusCount of 3 gives "查看3个拓展 >>".
        val expandTxt: String = if (mMyCourseBean!!.extendOpusCount == 0) {
            "暂无拓展"
        } else {
            "查看" + mMyCourseBean!!.extendOpusCount.toString() + "个拓展 >>"
        }
        txt_expand_num!!.text = expandTxt
        // Extension videos never show the create button; the owner always sees it; other users see
        // it only while isCreateExpand is 0.
        if (mMyCourseBean!!.expandState == 1) {
            //本视频是 拓展视频
            txt_create_expand!!.visibility = View.GONE
        } else {
            if (mMyCourseBean!!.userId == UserInfoManager.getIns().userInfo.userId) {
                //创建的视频可以被拓展
                txt_create_expand!!.visibility = View.VISIBLE
            } else {
                //不是自己创建的视频
                if (mMyCourseBean!!.isCreateExpand == 0) {
                    //没有拓展过
                    txt_create_expand!!.visibility = View.VISIBLE
                } else {
                    //有拓展过,需要隐藏
                    txt_create_expand!!.visibility = View.GONE
                }
            }
        }
    }

    fun setRecommendVideo(lists: ArrayList<MultiItemEntity>) {
        // Passing each list to its own removeAll empties it.
        listBase.removeAll(listBase)
        listBase2.removeAll(listBase2)
        // The first item goes to listBase and items two and three go to listBase2. For example,
        // five items give 1 and 2 and drop items four and five; an empty input leaves both lists
        // empty.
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
        // Visibility depends only on listBase, which is empty exactly when the input was empty.
        if (listBase.size <= 0) ll_recommend_video!!.visibility = View.GONE else{
            ll_recommend_video!!.visibility = View.VISIBLE
            if(getAdFlag()) {
                loadNativeAd()
            }
        }
    }

    /**
     * mCourseId!!.toInt() throws if the id is null or not an integer string.
     */
    fun getExpandByVideoId() {
        (basePresent!! as LiveContact.ILivePresent).queryVideoExpandById2(
            mCourseId!!.toInt(),
            1,
            10,
            0,
            0,
            object : IBaseViewT<SearchExpandResultBean> {
                override fun onsucess(obj: SearchExpandResultBean) {
                    // An empty or null records list clears the strip and shows the empty text,
                    // whatever total says.
                    if (obj.records.isNullOrEmpty()) {
                        listBaseExpand.clear()
                        txt_expand_num!!.text = "暂无拓展"
                        mVideoExpandAdapter!!.notifyDataSetChanged()
                        return
                    }

                    listBaseExpand.clear()
                    listBaseExpand.addAll(obj.records)
                    // The count text uses the response's total rather than the number of records
                    // added, so the two can differ.
                    txt_expand_num!!.text = if (obj.total == 0) {
                        "暂无拓展"
                    } else {
                        "查看" + obj.total.toString() + "个拓展 >>"
                    }
                    mVideoExpandAdapter!!.notifyDataSetChanged()
                }

                override fun onfailed(msg: String) {
                    // On failure the strip and the text keep their previous state.
                    LogUtils.e("失败")
                }

                override fun onFinish() {
                    super.onFinish()
                }
            })
    }

    fun loadNativeAd() {
        LogUtils.e("开始加载信息流广告")
        // Old ad views are cleared before the request, so a stale ad is not shown while the new
        // one loads.
        fl_ad!!.removeAllViews()
        mUUID = UUID.randomUUID().toString()
        // Casting context to Activity needs the fragment to be attached.
        GroMoreADUtilKT.NativeAd(
            context as Activity,
            2,
            UIUtil.getScreenWidth(context as Activity),
            295,
            "视频详情页list1",
            "",
            "YOUR_GROMORE_APP_ID",
            "信息流",
            "智能教育_ad_信息流_视频详情next",
            System.currentTimeMillis().toString(),
            mUUID,
            fl_ad!!,
            object :
                GroMoreADUtilKT.NativeAdListener {
                // Each delivered ad view replaces whatever fl_ad held.
                override fun showView(view: View) {
                    fl_ad!!.removeAllViews()
                    fl_ad!!.addView(view)
                }

                override fun removeView() {
                    fl_ad!!.removeAllViews()
                }

                override fun onFeedAdLoad() {

                }

                override fun onError(code: Int, message: String?) {

                }

                // Cancel, show, click and ad-show callbacks forward their event name to
                // uploadGroMore, and the other callbacks do nothing.
                override fun onCancel() {
                    uploadGroMore("onCancel", "")
                }

                override fun onSelected() {

                }

                override fun onShow() {
                    uploadGroMore("onShow", "")
                }

                override fun onRenderFail(code: Int, message: String?) {

                }

                override fun onAdClick() {
                    uploadGroMore("onAdClick", "")
                }

                override fun onAdShow() {
                    uploadGroMore("onAdShow", "")
                }


            })

    }

    /**
     * True when the two stored ints share any set bit; for example, 6 and 2 give 2, so the result
     * is true, while 4 and 2 give 0, so it is false.
     */
    private fun getAdFlag(): Boolean {
        return (SpUtil.getIns().adFlgIntContent and SpUtil.getIns().adFlgIntContent_3) != 0
    }

    private fun uploadGroMore(adCallbackType: String, callbackContent: String) {
    }


}
