/*
 * Shows a course's episode list in a RecyclerView and tells the hosting screen which episode to
 * play by posting a Bundle on EventBus. The selected episode and the sort direction live in the
 * shared VideoModel fields currentSelectedIndex and showType. dealData reads pageType and videoId
 * from the arguments. dealView binds the adapter to viewModel.data and, when pageType is not 0,
 * requests the list once the view is laid out. The R observer wraps each record with its index as
 * position, picks the selected row and posts it for playing; clicks, playNext and the R_QUERY
 * pay-status result later change that selection. Watch history is kept per user id in SpUtil as a
 * comma-separated id string, which updWatchStatus appends to and judgeCanpalyV2 reads.
 */
package com.solvoto.video.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.fragment.BaseNewFragment
import com.zalbenex.beans.gaocourbeans.GaoSingleCourseBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.solvoto.video.R
import com.solvoto.video.activity.GaoCourseVideoPlayActivity
import com.solvoto.video.adapter.CourseListAdapter
import com.solvoto.video.bean.NewGaosingleCourseBean
import com.solvoto.video.factory.VideoVMFactory
import com.solvoto.video.model.VideoModel
import com.solvoto.video.vm.GoCourseListFragmentVM
import kotlin.ReplaceWith
import org.greenrobot.eventbus.EventBus

//视频课程列表 +课程信息
class CourseListFrament : BaseNewFragment() {
    /**
     * These views are looked up lazily from mContentView, so they must only be touched after the
     * content view exists; otherwise the !! throws.
     */
    private val rcy by lazy { mContentView!!.findViewById<RecyclerView>(R.id.rcv) }
    private val btn_buyall by lazy { mContentView!!.findViewById<Button>(R.id.btn_buyall) }
    private val ctl_buyall by lazy { mContentView!!.findViewById<ConstraintLayout>(R.id.ctl_buyall) }
    private val refreshLayout by lazy { mContentView!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout) }
    private val iv_desc_list by lazy { mContentView!!.findViewById<ImageView>(R.id.iv_desc_list) }
    /**
     * The ViewModel is scoped to this fragment. Its data list is the same list the adapter shows,
     * and it is changed in place throughout this class.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, VideoVMFactory()).get(GoCourseListFragmentVM::class.java)
    }
    private lateinit var adapter: CourseListAdapter
    /**
     * A videoId of 0 means no particular episode was asked for. A nonzero value is read only when
     * pageType is 1, and makes scrollToSelected pick the episode by server id after loading.
     */
    private var videoId: Int = 0

    /**
     * The selected episode row, set by clicks, playNext, the list result and scrollToSelected;
     * updWatchStatus and the R_QUERY observer depend on it being set.
     */
    var curretnItemBean: NewGaosingleCourseBean? = null
    private var datasFromLastPage: ArrayList<NewGaosingleCourseBean> =
        ArrayList<NewGaosingleCourseBean>()

    /**
     * 列表所在上个页面的type
     * 0 播放页面
     * 1 详情页面,备课课程的列表
     *
     */
    private var pageType = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_courselist
    }

    var TAG = "Maric"
    var FRAGMENT = "CourseListFrament-->"
    /**
     * requireArguments throws if the fragment was created without arguments, so the caller must
     * always supply at least pageType.
     */
    override fun dealData() {
        Log.e(TAG, FRAGMENT + "dealData ")
        //videoId有值, 则根据videoId定位要播放的视频
        pageType = requireArguments().getInt("pageType", 0)
        if (pageType == 1) {
            //0 播放页请求数据   1备课详情页面请求数据
            videoId = requireArguments().getInt("videoId", 0)
            if (videoId == 0) {
                // The cast is unchecked; a missing initData gives null, and casting null to
                // ArrayList throws.
                datasFromLastPage =
                    requireArguments().getSerializable("initData") as ArrayList<NewGaosingleCourseBean>
            }
        } else {
            // For pageType 0 the shared selection is set to 10000 and showType to 1, and showType
            // 1 makes the R observer build the list in reverse order.
            VideoModel.currentSelectedIndex = 10000
            VideoModel.showType = 1
        }

    }

    override fun dealView() {
        Log.e(TAG, FRAGMENT + "dealView ")
        // The loading dialog cannot be dismissed by tapping outside; the R_QUERY observer
        // dismisses it.
        mCommonLoadingDialogRoot!!.setCanceledOnTouchOutside(false)
        // The adapter wraps viewModel.data itself, so editing that list and then calling a notify
        // method is enough to refresh rows.
        adapter = CourseListAdapter(viewModel.data)
        // Pull-to-refresh and load-more are both off; the list is filled only through the
        // ViewModel requests in this class.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        rcy.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, i ->
            //仅处理item类型
            if (viewModel.data[i].itemType == 0) {
                curretnItemBean = viewModel.data[i] as NewGaosingleCourseBean
                if (pageType == 0) {
                    //播放页进来的逻辑 ~跳转播放页面
                    VideoModel.currentSelectedIndex = curretnItemBean!!.position!!

                    viewModel.setDatsSelectedStatus(curretnItemBean!!.position!!)
                    adapter.notifyDataSetChanged()
                    var intent = Intent(context, GaoCourseVideoPlayActivity::class.java)
                    // Only episode rows are copied into a new ArrayList and handed to the play
                    // activity as initData.
                    var tempList = ArrayList(viewModel.data.filter { it.itemType == 0 })
                    intent.putExtra("initData", tempList)
                    startActivity(intent)
                } else {
                    //备课课程进来的逻辑 ~通知父页面 播放视频

                    if (VideoModel.currentSelectedIndex != curretnItemBean!!
                            .position
                    ) {
                        //不是当前正在看的
                        VideoModel.currentSelectedIndex =
                            curretnItemBean!!.position!!
                        notifyParentActivityPlayVideo(curretnItemBean!!.gaosingleCourseBean!!)
                        viewModel.setDatsSelectedStatus(VideoModel.currentSelectedIndex)
                        adapter.notifyDataSetChanged()
                    }

                }
            }
        }
        // Each tap flips showType between 0 and 1, swaps the icon and reverses the list's current
        // order. For example, positions [0,1,2] become [2,1,0], and the list scrolls back to the
        // top.
        iv_desc_list.setOnClickListener(View.OnClickListener { v: View? ->
            val tempList: ArrayList<MultiItemEntity> = ArrayList<MultiItemEntity>()
            //从0变成1的话就倒叙 -否则正序
            if (VideoModel.showType == 0) {
                VideoModel.showType = 1
                iv_desc_list.setImageResource(R.mipmap.list_desc)
                for (tempIndex in viewModel.data.indices.reversed()) {
                    tempList.add(viewModel.data[tempIndex])
                }
            } else {
                VideoModel.showType = 0
                iv_desc_list.setImageResource(R.mipmap.list_asc)
                for (tempIndex in viewModel.data.indices.reversed()) {
                    tempList.add(viewModel.data[tempIndex])
                }
            }
            // tempList is a separate copy, so the data list can be cleared before it is refilled
            // without losing the items.
            viewModel.data.clear()
            viewModel.data.addAll(tempList)
            adapter.setNewData(viewModel.data)
            rcy.scrollToPosition(0)
        })
        rcy.layoutManager = LinearLayoutManager(context)
        //1. 根据进度 跟 进来的信息定位到要看的某集

        //2. 请求完成后 寻找定位 并设为初始选中index

        //3. 发送当前 播放选中index到播放fragment

        //4. 点击 修改选中index 并 notify();
        rcy.post(Runnable {
            // The request is posted to run after layout. pageType 0 never requests here; it loads
            // through getGaoCourseListRefresh in onResume instead.
            if (pageType != 0) {
                Log.e(TAG, FRAGMENT + "rcy.post--》开始调用getGaoCourseList   $pageType")
                viewModel.getGaoCourseList()
            }
        })
    }

    @Deprecated(message = "原来的视频标题改为作者 ，并从详情fragment传入 这个废弃")
    private fun notifyParentActivity() {
        // This assumes the first row is an episode; it posts its name with the UPDTITLE type so
        // the parent can show it as the title.
        if (viewModel.data.size > 0) {

            var bundle = Bundle()
            bundle.putInt("bundleType", CourseDetailFrament.UPDTITLE)//更新标题
            bundle.putString(
                "videoTitle",
                (viewModel.data[0] as NewGaosingleCourseBean).gaosingleCourseBean!!.name
            )
            EventBus.getDefault().post(bundle)
        }

    }

    /**
     * 播放视频
     */
    private fun notifyParentActivityPlayVideo(tempBean: GaoSingleCourseBean?) {
        // Nothing is posted while the list is empty or when the bean is null.
        if (viewModel.data.size > 0 && tempBean != null) {
            var bundle = Bundle()
            bundle.putInt("bundleType", CourseDetailFrament.PLAYVIDEO)//更新播放视频地址
            bundle.putString("videoId", tempBean!!.id.toString())
            bundle.putString("videoSeal", tempBean!!.cover)
            bundle.putString("videoUrl", tempBean!!.url)
            //根据加锁免费状态判断
            bundle.putInt("canPlay", judgeCanpalyV2(tempBean!!))
            bundle.putInt("boxFlag", tempBean!!.boxFlag)
            bundle.putString("price", tempBean!!.amount.toString())
            Log.e(
                "wason--->>>>", "notifyParentActivityPlayVideo: " + "videoId:" +
                        tempBean!!.id.toString()
            )

            EventBus.getDefault().post(bundle)
        }

    }

    /**
     * 判断是否已经观看
     * 1 已观看
     * 0 未观看
     */
    @Deprecated(message = "用V2", replaceWith = ReplaceWith("judgeCanpalyV2()"))
    private fun judgeCanpaly(): Int {
        // The watch history is stored under the user id as the key. The method returns 1 if the
        // current item's id is in it; for example, history "12,40" and id 40 give 1.
        var userListGaoStr = SpUtil.getIns().getContent(UserInfoManager.getIns().userInfo.userId.toString())
        //解析key

        var userListGaoSingleCourseBean: Array<String> = userListGaoStr.split(",").toTypedArray()
        for (singleCourseId in userListGaoSingleCourseBean) {
            if (curretnItemBean!!.gaosingleCourseBean!!.id.toString() == singleCourseId)
                return 1
        }
        return 0;
    }

    /**
     * 判断是否已经购买或者观看 ，直接根据备课视频对象进行判断
     * free:
    0  付费
    1   免费
    2   付费每周免费1小时
     */
    companion object {
        /**
         * These four codes are what judgeCanpalyV2 returns and what is sent as canPlay in the play
         * bundle.
         */
        var FREE_CANPLAY = 1//免费 已观看
            private set
        val FREE_CANNTPLAY = 0//免费 未观看
        var LOCK_LOCK_CANNTPLAY = 2//付费 已加锁
            private set
        var LOCK_UNLOCK_CANPLAY = 3//付费每周免费 已解锁
            private set
    }

    private fun judgeCanpalyV2(tempBean: GaoSingleCourseBean?): Int {
        // free 0 gives 2 (locked) and free 2 gives 3 (weekly free, unlocked), without looking at
        // the history. Any other value falls through to the watch-history check; for example, free
        // 1, id 40 and history "12,40" give 1. A null bean throws at the !!.
        if (tempBean!!.free == 0) {
            return LOCK_LOCK_CANNTPLAY
        }else if (tempBean.free == 2) {
            return LOCK_UNLOCK_CANPLAY
        }

        //判断在观看记录里是否有
        var userListGaoStr = SpUtil.getIns().getContent(UserInfoManager.getIns().userInfo.userId.toString())
        //解析key
        var userListGaoSingleCourseBean: Array<String> = userListGaoStr.split(",").toTypedArray()
        for (singleCourseId in userListGaoSingleCourseBean) {
            if (tempBean.id.toString() == singleCourseId)
                return FREE_CANPLAY
        }

        return FREE_CANNTPLAY;
    }

    /**
     * 写入观看记录,并向后台写入
     */
    public fun updWatchStatus() {
        // The current id is appended to the user's comma list, e.g. "12" becomes "12,40". Ids are
        // not de-duplicated, which does no harm because a lookup returns on the first match. The
        // server is then told through videoFree.
        if (curretnItemBean != null) {

            //本地保存一个 用户id和对应观看LIST
            // key id
            // value all list
            //更新观看记录
            var userListGaoStr = SpUtil.getIns().getContent(UserInfoManager.getIns().userInfo.userId.toString())
            var valueList = "";
            if (TextUtils.isEmpty(userListGaoStr)) {
                valueList = curretnItemBean!!.gaosingleCourseBean!!.id.toString()
            } else {
                valueList = userListGaoStr + "," + curretnItemBean!!.gaosingleCourseBean!!.id
            }
            SpUtil.getIns().putContent(UserInfoManager.getIns().userInfo.userId.toString(), valueList)
            //请求视频免费接口
            viewModel.videoFree(curretnItemBean!!.gaosingleCourseBean!!.id)
        }
    }

    /**
     * 播放下一个
     */
    public fun playNext() {
        // The method stops when the selection is already at or past the last episode; with 5
        // episodes, index 4 returns and index 3 moves to 4.
        if (VideoModel.currentSelectedIndex >= (viewModel.data.filter { it.itemType == 0 }).size - 1) {
            return
        }
        VideoModel.currentSelectedIndex++
        for (index in viewModel.data.indices) {
            // The row is found by position, so this works in either sort order. The loop does not
            // break, so the last matching row wins. If no row matches, the previous
            // curretnItemBean is the one posted.
            if (VideoModel.currentSelectedIndex == (viewModel.data[index] as NewGaosingleCourseBean).position) {
                curretnItemBean = viewModel.data[index] as NewGaosingleCourseBean
            }
        }
        viewModel.setDatsSelectedStatus(VideoModel.currentSelectedIndex)
        adapter.notifyDataSetChanged()

        notifyParentActivityPlayVideo(curretnItemBean!!.gaosingleCourseBean!!)
    }

    override fun initListener() {

        Log.e(TAG, FRAGMENT + "initListener ")

        // This handles the pay-status query started in onResume.
        viewModel.R_QUERY.observe(this, Observer { bean ->
            Log.e(TAG, FRAGMENT + "viewModel.R_QUERY")

            // The loading dialog shown in onResume is dismissed here, whatever the response code.
            UIUtils.dissMissDialog(mCommonLoadingDialogRoot as Dialog?)

            if (bean.code == 200) {
                //遍历查找出还未购买的，然后赋值查询后的值 更新viewModel.data
                for (test_index in viewModel.data.indices) {
                    if (viewModel.data[test_index].itemType != 0) {
                        continue
                    }
                    var tempBean = viewModel.data[test_index] as NewGaosingleCourseBean
                    // The response data is turned into a GaoSingleCourseBean with a Gson round
                    // trip through JSON.
                    var queryForPayBack = Gson().fromJson(
                        Gson().toJson(bean.data),
                        GaoSingleCourseBean::class.java
                    )
                    // A row qualifies only if it is stored as paid (free 0) and the query now
                    // reports weekly-free (free 2).
                    if (tempBean.gaosingleCourseBean!!.free != 0) {
                        continue
                    }
                    if (queryForPayBack.free != 2) {
                        continue
                    }

                    //只有当前播放的 position == tempBeanPosition再重置

                    var beforePostioin = tempBean.position
                    // Only the qualifying row that is currently selected is replayed and updated;
                    // other qualifying rows are left unchanged.
                    if (beforePostioin == VideoModel.currentSelectedIndex) {
                        Log.d("searchresult-->", "initListener: $queryForPayBack")
                        //重置 播放数据
                        notifyParentActivityPlayVideo(queryForPayBack)

                        // With free set to 2, judgeCanpalyV2 returns LOCK_UNLOCK_CANPLAY for this
                        // row from now on.
                        tempBean.gaosingleCourseBean!!.free =
                            queryForPayBack.free//付费每周免费1小时
                        adapter.notifyItemChanged(test_index)
                        //因为item里的信息是这个更新
                        //更新后讲道理是选中状态
                        curretnItemBean!!.gaosingleCourseBean = queryForPayBack
                    }
                }
            }
        })
        viewModel.R.observe(this, Observer { bean ->
            Log.e(TAG, FRAGMENT + "viewModel.R")
            if (bean.code == 200) {
                //处理数据
                var mDatas = bean.data

                // current 1 means a first page, so old rows are dropped and pageIndex is reset;
                // any other page is appended.
                if (mDatas!!.current == 1) {
                    viewModel.data.clear()
                    viewModel.pageIndex = 1
                }

                if (VideoModel.showType == 0) {
                    iv_desc_list.setImageResource(R.mipmap.list_asc)
                    //正序
                    for (index in mDatas!!.records.indices) {
                        var tempBean = NewGaosingleCourseBean()
                        tempBean.setPosition(index)
                        tempBean.setGaosingleCourseBean(
                            mDatas!!.records[index] as GaoSingleCourseBean
                        )
                        viewModel.data.add(tempBean)
                    }
                } else {
                    iv_desc_list.setImageResource(R.mipmap.list_desc)
                    //倒序
                    for (index in (mDatas!!.records.size - 1) downTo 0) {
                        var tempBean = NewGaosingleCourseBean()
                        tempBean.setPosition(index)
                        tempBean.setGaosingleCourseBean(
                            mDatas!!.records[index] as GaoSingleCourseBean
                        )
                        viewModel.data.add(tempBean)
                    }

                }
                Log.e(TAG, "initListener: " + viewModel.data.size)
                // An empty result shows emptyView3 and hides the sort toggle.
                if (viewModel.data.size <= 0) {
                    adapter.setEmptyView(emptyView3)
                    iv_desc_list.visibility = View.GONE
                } else {
                    iv_desc_list.visibility = View.VISIBLE
                }

                // A requested videoId takes priority over the stored selection index.
                if (videoId != 0) {
                    //有可能来自分享
                    //有videoId
                    scrollToSelected()

                } else {
                    try {
                        // The stored index is clamped to the last record; for example, 10000 with
                        // 8 records becomes 7.
                        if (VideoModel.currentSelectedIndex >= mDatas?.records!!.size) {
                            VideoModel.currentSelectedIndex = mDatas?.records!!.size - 1
                        }
                        //直接找本页的
                        var tempSelectedVideoIndex = 0
                        // The row is looked up by position, and tempSelectedVideoIndex becomes its
                        // adapter row for scrolling. If nothing matches, curretnItemBean may be
                        // null and the !! throws. That exception is caught below, so nothing is
                        // posted.
                        for (index in viewModel.data.indices) {
                            if (VideoModel.currentSelectedIndex == (viewModel.data[index] as NewGaosingleCourseBean).position) {
                                tempSelectedVideoIndex = index
                                curretnItemBean = viewModel.data[index] as NewGaosingleCourseBean
                                break
                            }
                        }
                        // Only the selectStatus flag is set here; setDatsSelectedStatus is not
                        // called.
                        curretnItemBean!!.gaosingleCourseBean!!.selectStatus = true
                        rcy.scrollToPosition(tempSelectedVideoIndex)
                        notifyParentActivityPlayVideo(curretnItemBean!!.gaosingleCourseBean!!)
                        adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            } else {
                // On an error the message is shown as a toast, and the empty view is set only if
                // no rows are loaded yet.
                toast(bean.msg)
                if (viewModel.data.size <= 0) {
                    adapter.setEmptyView(emptyView3)
                }

            }

        })
    }

    /**
     * 滚动到选中项
     */
    private fun scrollToSelected() {
        var tempSelectedVideoIndex = 0
        for (index in viewModel.data.indices) {
            // The match is by server id among episode rows. The shared selection index then
            // follows that row's position.
            if (videoId == (viewModel.data[index] as NewGaosingleCourseBean).gaosingleCourseBean!!.id && viewModel.data[index].itemType == 0) {
                VideoModel.currentSelectedIndex =
                    (viewModel.data[index] as NewGaosingleCourseBean).position!!
                tempSelectedVideoIndex = index// 从0开始
                curretnItemBean = viewModel.data[index] as NewGaosingleCourseBean
                break
            }
        }
        // If no row matched, any previously set curretnItemBean is still marked and posted.
        if (curretnItemBean != null) {

            curretnItemBean!!.gaosingleCourseBean!!.selectStatus = true
            rcy.scrollToPosition(tempSelectedVideoIndex)
            notifyParentActivityPlayVideo(curretnItemBean!!.gaosingleCourseBean!!)
        }

        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // For the detail page with a logged-in user and a loaded list, the host must be a
        // GaoCourseVideoPlayActivity, or the cast throws.
        if (UserInfoManager.getIns().isLogin && viewModel.data != null && viewModel.data.size > 0 && pageType != 0) {
            // Coming back after login or a buy-all purchase reloads the whole list.
            if ((context as GaoCourseVideoPlayActivity).goToLogin) {
                viewModel.getGaoCourseListRefresh()
            } else if ((context as GaoCourseVideoPlayActivity).goBuyAll) {
                viewModel.getGaoCourseListRefresh()
            } else {
                //query接口更新数据 指定位置的
                var tempBean: NewGaosingleCourseBean? = null
                // Otherwise only the selected episode's pay status is queried, with the loading
                // dialog shown; the R_QUERY observer handles the result.
                for (index in viewModel.data.indices) {
                    if (VideoModel.currentSelectedIndex == (viewModel.data[index] as NewGaosingleCourseBean).position) {
                        tempBean = viewModel.data[index] as NewGaosingleCourseBean
                    }
                }
                if (tempBean != null) {
                    UIUtils.showDialog(mCommonLoadingDialogRoot as Dialog?)
                    viewModel.queryForPay(tempBean.gaosingleCourseBean!!.id.toString())
                }
            }
        }
        // goToLogin is cleared after every resume on the detail page. pageType 0 reloads the list
        // on every resume.
        if (pageType != 0) {
            (context as GaoCourseVideoPlayActivity).goToLogin = false
        } else {
            viewModel.getGaoCourseListRefresh()

        }


    }

    override fun needCommonLoading(): Boolean {
        return true
    }
}
