/*
 * Shows the signed-in user's medals in two sections, general medals (medalType 1) and upgrade
 * medals (medalType 2), on a scrolling page whose header fades from transparent to opaque as the
 * background image scrolls away. On start it fills the list from JSON cached through SpUtil, and
 * it calls the network only when both cached strings are empty; pull-to-refresh always calls the
 * network. A network load runs two requests in sequence: getAllMedalList fetches and groups the
 * whole catalogue, then getUserMedalList marks the medals the user holds, moves them to the top
 * and rewrites the cache. Both sections live in listBase, which the adapter was built with, so
 * each batch of changes ends with notifyDataSetChanged.
 */
package com.priderex.intelligence_education.ui.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.ScreenHelper
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.ToastHelper
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseFullActivity
import com.priderex.common.bean.MedalBean
import com.priderex.common.http.IntelligenceEduApiV3
import com.priderex.common.http.OkhttpFactory
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.NewMedalAdapter
import com.zalbenex.beans.ResponseBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeMap

/**
 * The nullable view fields are assigned only in initView and are dereferenced with !! everywhere
 * else, so every other method here must run after initView.
 */
class MyNewMedalActivity : BaseFullActivity() {

    /**
     * Its scroll events drive changeAphla. Only the old and new offsets are passed on; the fade
     * itself is computed from the background image's window position.
     */
    var mScrollView: NestedScrollView? = null

    //整个图片View
    var mImgMedalBg: ImageView? = null

    //标题View
    var mFlTop: FrameLayout? = null

    //图标
    var mImgBack: ImageView? = null

    //图标（置黑状态）
    var mImgBackBlack: ImageView? = null

    //标题（未置黑状态）
    var mTvTitle: TextView? = null

    //标题（置黑状态）
    var mTvTitleBlack: TextView? = null

    //头像
    var mImgHeadIcon: ImageView? = null

    //昵称
    var mTvUserName: TextView? = null

    //获得奖章个数
    var mTvMedalNum: TextView? = null

    //普通奖章列表集合
    var medalBean: MedalBean? = null

    //升级奖章集合
    var medalBeanUp: MedalBean? = null

    /**
     * Inflated once in initView and set as the adapter's empty view in two cases: when the
     * catalogue request returns no items, or when a request fails while listBase is empty.
     */
    protected var emptyView2: View? = null
    /**
     * SpUtil keys under which the general and upgrade item lists are stored as JSON.
     * getAllMedalListBySP reads them, and both network callbacks write them.
     */
    var medalList_General = "medalList_General"
    var medalList_up = "medalList_Up"
    var my_medal = "my_medal"

    var mRcy: RecyclerView? = null

    var newMedalAdapter: NewMedalAdapter? = null

    /**
     * Section list shared with NewMedalAdapter. It is mutated in place and never reassigned, and
     * every rebuild is followed by notifyDataSetChanged on newMedalAdapter.
     */
    val listBase = ArrayList<MultiItemEntity>()
    var refresh: SmartRefreshLayout? = null

    /**
     * Collects both network subscriptions so onDestroy can dispose them together.
     */
    private val mDisposables = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_new_medal
    }

    override fun isUseFullScreenMode(): Boolean {
        return true
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending callbacks from touching views and the
        // adapter after the screen is gone. clear, unlike dispose, leaves the container usable.
        mDisposables.clear()
        super.onDestroy()
    }

    override fun initView() {
        basePresent = PersonalPresent(null)

        mScrollView = findViewById(R.id.my_scrollView);
        mImgMedalBg = findViewById(R.id.img_medal_bg);
        mFlTop = findViewById(R.id.fl_top);
        mImgBack = findViewById(R.id.img_back);
        mImgBackBlack = findViewById(R.id.img_back_black);

        mTvTitle = findViewById(R.id.tv_title);
        mTvTitleBlack = findViewById(R.id.tv_title_black);

        mImgHeadIcon = findViewById(R.id.img_default_headicon);
        mTvUserName = findViewById(R.id.txt_name);
        mTvMedalNum = findViewById(R.id.txt_medal_num);

        mRcy = findViewById(R.id.rcy_base)
        refresh = findViewById(R.id.refreshLayout)

        medalBean = MedalBean();
        medalBeanUp = MedalBean();

        // The view is inflated with a null parent, so its layout params are set by hand. The
        // height is computed as screen height / 4 * 2 in integer steps: for example, 1919 px gives
        // 479 * 2 = 958 px, about half the screen.
        emptyView2 = LayoutInflater.from(this).inflate(R.layout.layout_empty_4, null, false)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            ScreenHelper.getScreenHeight(this@MyNewMedalActivity) / 4 * 2
        )
        emptyView2!!.layoutParams = layoutParams

        // Either back icon closes the screen. Which of the two is visible and opaque depends on
        // the header fade in changeAphla.
        mImgBack!!.setOnClickListener(View.OnClickListener {
            finish()
        });
        mImgBackBlack!!.setOnClickListener(View.OnClickListener {
            finish()
        });

        // Pull-to-refresh skips the cache and reloads the catalogue, and a successful catalogue
        // load then reloads the user's medals.
        refresh!!.setOnRefreshListener(OnRefreshListener {
            getAllMedalList()
        })

        // Loads the avatar URL cropped to a circle. Glide uses the fallback image when the URL is
        // null and the error image when loading fails; getHeadIcon picks both from the user's sex.
        Glide.with(this)
            .load(UserInfoManager.getIns().userInfo.headPortrait)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .fallback(getHeadIcon(UserInfoManager.getIns().userInfo.userSex))
            .error(getHeadIcon(UserInfoManager.getIns().userInfo.userSex))
            .into(mImgHeadIcon!!);

        mTvUserName!!.setText(UserInfoManager.getIns().userInfo.nickName);

        //先将背景置为透明
        val background = mFlTop!!.background.mutate()
        // mutate gives this view its own drawable state, so setting alpha 0 does not change other
        // views that share the same background resource. The header starts fully transparent and
        // the black title invisible, matching a page at the top.
        background.setAlpha(0)
        mTvTitleBlack!!.setTextColor(Color.argb(0, 0, 0, 0))

        // Every scroll change recomputes the header look.
        mScrollView!!.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                changeAphla(scrollY, oldScrollY)
            }
        });

        val manager = LinearLayoutManager(this@MyNewMedalActivity)
        manager.orientation = LinearLayoutManager.VERTICAL
        mRcy!!.layoutManager = manager
        newMedalAdapter = NewMedalAdapter(listBase)
        mRcy!!.adapter = newMedalAdapter

        // Fills the list from cache immediately; a network load happens here only if nothing is
        // cached.
        getAllMedalListBySP()
    }

    /**
     * Rebuilds the sections from the JSON saved by the network callbacks. Each stored list that
     * parses to a non-empty list becomes a new MedalBean appended to listBase, general first, and
     * the total shown counts items whose gainStatus is true across both. Sections are appended
     * without clearing listBase, which suits the single call from initView. If a stored string is
     * non-empty but parses to null or an empty list, it adds no section, the screen shows zero
     * medals, and no request is made until pull-to-refresh.
     */
    fun getAllMedalListBySP() {
        var countN = 0
        var countU = 0
        var jsonN = SpUtil.getIns().getContent(medalList_General)
        var jsonU = SpUtil.getIns().getContent(medalList_up)

        if (TextUtils.isEmpty(jsonN) && TextUtils.isEmpty(jsonU)) {
            getAllMedalList()
        } else {
            if (!TextUtils.isEmpty(jsonN)) {
                // The TypeToken keeps the generic element type, so Gson builds MedalItemBean
                // objects rather than maps.
                var type = object : TypeToken<List<MedalBean.MedalItemBean>>() {}.type
                var listSave: List<MedalBean.MedalItemBean>? = Gson().fromJson(jsonN, type)
                if (listSave != null && !listSave.isEmpty()) {
                    var medalBeanSave = MedalBean()
                    medalBeanSave.name = "普通勋章"
                    medalBeanSave.medalType = 1
                    medalBeanSave.mMedalItemBeans.addAll(listSave)
                    listBase.add(medalBeanSave)

                    // gainStatus is read from the cached JSON. getUserMedalList marks it before
                    // saving, so after a completed getUserMedalList this count matches the one it
                    // displayed.
                    var size = listSave.size
                    for (index in 0 until size) {
                        if (listSave[index].gainStatus) {
                            countN++
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(jsonU)) {
                var type = object : TypeToken<List<MedalBean.MedalItemBean>>() {}.type
                var listUSave: List<MedalBean.MedalItemBean>? = Gson().fromJson(jsonU, type)
                if (listUSave != null && !listUSave.isEmpty()) {
                    var medalBeanSave = MedalBean()
                    medalBeanSave.name = "升级勋章"
                    medalBeanSave.medalType = 2
                    medalBeanSave.mMedalItemBeans.addAll(listUSave)
                    listBase.add(medalBeanSave)

                    var size2 = listUSave.size
                    for (jj in 0 until size2) {
                        if (listUSave[jj].gainStatus) {
                            countU++
                        }
                    }
                }
            }

            // Uses the same text format as getUserMedalList for the combined total.
            mTvMedalNum!!.setText("共获得" + (countN + countU) + "枚勋章")
            newMedalAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Requests the whole medal catalogue and splits it by item type. Type 1 items go straight into
     * medalBean. Type 2 items are grouped by medalId into medalBeanUp, with one displayed item per
     * medalId that carries its lowest-rank fields and a sameMedalUpBean list holding every rank.
     * Items of any other type are dropped. On success it saves both lists and chains
     * getUserMedalList, which finishes the refresh; failures finish the refresh as failed and show
     * a toast.
     */
    fun getAllMedalList() {
        var mLuxgenApiService =
            OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2

        val observableResult: Observable<ResponseBean<List<MedalBean.MedalItemBean>>>
        observableResult = mLuxgenApiService.medalAllList

        // newThread gives each request its own thread. Results are delivered on the main thread
        // because the callbacks change views and the adapter.
        observableResult.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<List<MedalBean.MedalItemBean>>> {
                override fun onSubscribe(d: Disposable) {
                    // Registered so onDestroy can cancel the request.
                    mDisposables.add(d)
                    LogUtils.e("onSubscribe")
                }

                override fun onNext(t: ResponseBean<List<MedalBean.MedalItemBean>>) {
                    if (t.code == 200) {
                        // An empty catalogue returns before the clearing below, so listBase,
                        // medalBean, medalBeanUp and the cache keep their previous contents; only
                        // the empty view is set.
                        if (t.data.isEmpty()) {
                            if (refresh != null) {
                                refresh!!.finishRefresh(true)
                            }
                            newMedalAdapter!!.setEmptyView(emptyView2)
                            newMedalAdapter!!.notifyDataSetChanged()
                            return;
                        }

                        // The two reusable section beans and listBase are emptied so each load
                        // rebuilds from scratch. medalBean and medalBeanUp are the same objects on
                        // every load, so the adapter never needs new section references.
                        medalBean!!.mMedalItemBeans!!.clear()
                        medalBeanUp!!.mMedalItemBeans!!.clear()
                        // removeAll with the list itself as argument removes every element,
                        // leaving listBase empty.
                        listBase.removeAll(listBase)

                        var size = t.data.size
                        for (index in 0 until size) {
                            //普通
                            if (t.data[index].type == 1) {
                                //第一次添加
                                if (medalBean!!.mMedalItemBeans.isEmpty()) {
                                    // A section bean joins listBase when its first item arrives,
                                    // so a type with no items never gets a section.
                                    medalBean!!.name = "普通勋章"
                                    medalBean!!.medalType = 1
                                    listBase.add(medalBean!!)
                                }
                                medalBean!!.mMedalItemBeans.add(t.data[index])
                            }

                            //升级
                            if (t.data[index].type == 2) {
                                // MedalTempBean is an inner class, so a new MedalBean is created
                                // just to construct it. Each type 2 item is copied field by field
                                // into this snapshot, which keeps that rank's data even if the
                                // displayed item is overwritten later; getUserMedalList picks from
                                // these snapshots by rank.
                                val medalTempBean = MedalBean().MedalTempBean()
                                medalTempBean.medalName = t.data[index].medalName
                                medalTempBean.cycleType = t.data[index].cycleType
                                medalTempBean.cycleUseNum = t.data[index].cycleUseNum
                                medalTempBean.deadline = t.data[index].deadline
                                medalTempBean.extensionField1 = t.data[index].extensionField1
                                medalTempBean.extensionField2 = t.data[index].extensionField2
                                medalTempBean.functionId = t.data[index].functionId
                                medalTempBean.isOpenUseRestrict = t.data[index].isOpenUseRestrict
                                medalTempBean.medalConfigId = t.data[index].medalConfigId
                                medalTempBean.medalConfigName = t.data[index].medalConfigName
                                medalTempBean.medalConfigState = t.data[index].medalConfigState
                                medalTempBean.medalDesc = t.data[index].medalDesc
                                medalTempBean.medalFunctionId = t.data[index].medalFunctionId
                                medalTempBean.medalLogo = t.data[index].medalLogo
                                medalTempBean.medalRank = t.data[index].medalRank
                                medalTempBean.medalSortId = t.data[index].medalSortId
                                medalTempBean.medalSortName = t.data[index].medalSortName
                                medalTempBean.medalSortState = t.data[index].medalSortState
                                medalTempBean.medalState = t.data[index].medalState
                                medalTempBean.sortDescribe = t.data[index].sortDescribe
                                medalTempBean.type = t.data[index].type
                                medalTempBean.useNum = t.data[index].useNum
                                medalTempBean.useNumCount = t.data[index].useNumCount
                                medalTempBean.medalDescribe = t.data[index].medalDescribe

                                //判断升级集合为空，直接添加
                                if (medalBeanUp!!.mMedalItemBeans.isEmpty()) {
                                    medalBeanUp!!.name = "升级勋章"
                                    medalBeanUp!!.medalType = 2
                                    // The first upgrade item itself becomes the displayed entry
                                    // for its medalId and starts a fresh sameMedalUpBean list
                                    // holding its own snapshot.
                                    medalBeanUp!!.mMedalItemBeans.add(t.data[index])
                                    medalBeanUp!!.mMedalItemBeans[0].sameMedalUpBean = ArrayList()
                                    medalBeanUp!!.mMedalItemBeans[0].sameMedalUpBean.add(
                                        medalTempBean
                                    )
                                    listBase.add(medalBeanUp!!)
                                } else {
                                    //判断升级集合中是否有medalID相同
                                    var upConstainSame = false
                                    // A linear scan over the groups built so far. A new group is
                                    // created only when no medalId matches, so each medalId has
                                    // exactly one group.
                                    var size1 = medalBeanUp!!.mMedalItemBeans.size
                                    for (jj in 0 until size1) {
                                        if (medalBeanUp!!.mMedalItemBeans[jj].type == 2) {
                                            // On a medalId match, the displayed entry takes the
                                            // incoming item's fields when the incoming rank is
                                            // lower, so it ends up showing the lowest rank. For
                                            // example, ranks arriving as 3, 1, 2 make the entry
                                            // show 3, then 1, then stay at 1, while
                                            // sameMedalUpBean holds snapshots for 3, 1 and 2 in
                                            // arrival order. medalId is not copied because it is
                                            // already equal.
                                            if (medalBeanUp!!.mMedalItemBeans[jj].medalId == t.data[index].medalId) {
                                                //已存在的勋章阶级大于当前勋章
                                                if ((medalBeanUp!!.mMedalItemBeans[jj].medalRank)
                                                    > (t.data[index].medalRank)
                                                ) {
                                                    //替换为阶级较小的勋章
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalName =
                                                        t.data[index].medalName
                                                    medalBeanUp!!.mMedalItemBeans[jj].cycleType =
                                                        t.data[index].cycleType
                                                    medalBeanUp!!.mMedalItemBeans[jj].cycleUseNum =
                                                        t.data[index].cycleUseNum
                                                    medalBeanUp!!.mMedalItemBeans[jj].deadline =
                                                        t.data[index].deadline
                                                    medalBeanUp!!.mMedalItemBeans[jj].extensionField1 =
                                                        t.data[index].extensionField1
                                                    medalBeanUp!!.mMedalItemBeans[jj].extensionField2 =
                                                        t.data[index].extensionField2
                                                    medalBeanUp!!.mMedalItemBeans[jj].functionId =
                                                        t.data[index].functionId
                                                    medalBeanUp!!.mMedalItemBeans[jj].isOpenUseRestrict =
                                                        t.data[index].isOpenUseRestrict
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalConfigId =
                                                        t.data[index].medalConfigId
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalConfigName =
                                                        t.data[index].medalConfigName
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalConfigState =
                                                        t.data[index].medalConfigState
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalDesc =
                                                        t.data[index].medalDesc
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalFunctionId =
                                                        t.data[index].medalFunctionId
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalLogo =
                                                        t.data[index].medalLogo
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalRank =
                                                        t.data[index].medalRank
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalSortId =
                                                        t.data[index].medalSortId
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalSortName =
                                                        t.data[index].medalSortName
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalSortState =
                                                        t.data[index].medalSortState
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalState =
                                                        t.data[index].medalState
                                                    medalBeanUp!!.mMedalItemBeans[jj].sortDescribe =
                                                        t.data[index].sortDescribe
                                                    medalBeanUp!!.mMedalItemBeans[jj].type =
                                                        t.data[index].type
                                                    medalBeanUp!!.mMedalItemBeans[jj].useNum =
                                                        t.data[index].useNum
                                                    medalBeanUp!!.mMedalItemBeans[jj].useNumCount =
                                                        t.data[index].useNumCount
                                                    medalBeanUp!!.mMedalItemBeans[jj].medalDescribe =
                                                        t.data[index].medalDescribe
                                                }

                                                //同名升级勋章列表
                                                medalBeanUp!!.mMedalItemBeans[jj].sameMedalUpBean.add(
                                                    medalTempBean
                                                )

                                                // Marks the incoming item as merged, so it is not
                                                // added as a new group below.
                                                upConstainSame = true
                                            }
                                        }
                                    }

                                    //升级集合中不包含相同的Medal，直接添加到升级集合中
                                    if (!upConstainSame) {
                                        // When no group matched, the item starts a new group at
                                        // the end, with its own snapshot as the first
                                        // sameMedalUpBean entry.
                                        medalBeanUp!!.mMedalItemBeans.add(t.data[index])

                                        var position =
                                            medalBeanUp!!.mMedalItemBeans.size - 1
                                        medalBeanUp!!.mMedalItemBeans[position].sameMedalUpBean =
                                            ArrayList()
                                        medalBeanUp!!.mMedalItemBeans[position].sameMedalUpBean.add(
                                            medalTempBean
                                        )
                                    }
                                }
                            }
                        }

                        // Until this point, section order in listBase follows whichever type
                        // appeared first in the data. When both sections have items, listBase is
                        // rebuilt as general then upgrade. For example, data that starts with a
                        // type 2 item yields [upgrade, general], which is reordered to [general,
                        // upgrade].
                        if (!medalBeanUp!!.mMedalItemBeans.isEmpty()) {
                            //不为空
                            if (!medalBean!!.mMedalItemBeans.isEmpty()) {
                                listBase.removeAll(listBase)
                                listBase.add(medalBean!!)
                                listBase.add(medalBeanUp!!)
                            }
                        }

                        newMedalAdapter!!.notifyDataSetChanged()

                        // This save happens before gain status is known; getUserMedalList saves
                        // again after marking and sorting. A serialization failure is only logged
                        // and does not stop the next request.
                        try {
                            var json1 = Gson().toJson(medalBean!!.mMedalItemBeans)
                            SpUtil.getIns().putContent(medalList_General, json1)

                            var json2 = Gson().toJson(medalBeanUp!!.mMedalItemBeans)
                            SpUtil.getIns().putContent(medalList_up, json2)
                        } catch (e: java.lang.Exception) {
                            LogUtils.e(e.toString())
                        }

                        // Runs only after the catalogue is grouped, because it matches earned
                        // medals against medalBean and medalBeanUp.
                        getUserMedalList()

                    } else {
                        // A non-200 code ends the refresh as failed and shows the server's
                        // message, and the list keeps what it had.
                        if (refresh != null) {
                            refresh!!.finishRefresh(false)
                        }
                        ToastHelper.toastMultiShortCenter(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    if (refresh != null) {
                        refresh!!.finishRefresh(false)
                    }
                    // The empty view is set only when nothing is shown, so a failed refresh keeps
                    // cached or earlier content visible.
                    if (listBase.isEmpty()) {
                        newMedalAdapter!!.setEmptyView(emptyView2)
                        newMedalAdapter!!.notifyDataSetChanged()
                    }
                    ToastHelper.toastMultiShortCenter("网络连接失败")
                }

                override fun onComplete() {
                    LogUtils.e("onComplete")
                }

            })
    }

    //获取用户获得的勋章列表
    fun getUserMedalList() {
        // TreeMap keeps the parameters sorted by key. The only entry is the user id converted to a
        // string.
        val map = TreeMap<String, String>()
        map["uid"] = UserInfoManager.getIns().getUserInfo().userId.toString()

        val mLuxgenApiService =
            OkhttpFactory.create("release", IntelligenceEduApiV3::class.java).mLuxgenApiServiceV2

        val observableResult: Observable<ResponseBean<MedalBean.MyMedalResultBean>>
        observableResult = mLuxgenApiService.selMedalAllByUid(map)

        observableResult.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBean<MedalBean.MyMedalResultBean>> {
                override fun onSubscribe(d: Disposable) {
                    mDisposables.add(d)
                }

                override fun onNext(t: ResponseBean<MedalBean.MyMedalResultBean>) {
                    // finishRefresh(true) runs before the code check. On a non-200 code, it is
                    // called again with false below.
                    if (refresh != null) {
                        refresh!!.finishRefresh(true)
                    }
                    if (t.code == 200) {
                        //普通勋章
                        if (!t.data.medalGeneral.isEmpty()) {
                            // General medals are matched by medalConfigId: every catalogue item
                            // whose config id appears among the earned general medals gets
                            // gainStatus true. The nested loop costs earned × catalogue
                            // comparisons.
                            var size = t.data.medalGeneral.size
                            for (index in 0 until size) {
                                var mMedalItemSize = medalBean!!.mMedalItemBeans.size
                                for (jj in 0 until mMedalItemSize) {
                                    if (t.data.medalGeneral[index].medalConfigId == medalBean!!.mMedalItemBeans[jj].medalConfigId) {
                                        medalBean!!.mMedalItemBeans[jj].gainStatus = true
                                    }
                                }
                            }
                        }

                        //升级勋章
                        if (!t.data.medalUp.isEmpty()) {
                            // arrayBeans reduces the earned upgrade medals to one entry per
                            // medalId, keeping the highest rank earned. For example, earned (id 7,
                            // rank 1), (id 7, rank 3), (id 7, rank 2) become one entry with id 7
                            // and rank 3. The entries are the response objects themselves, updated
                            // in place on their id, rank, config id and name.
                            var arrayBeans = ArrayList<MedalBean.MyMedalItemBean>()

                            var size2 = t.data.medalUp.size
                            for (index2 in 0 until size2) {
                                //1.判断集合是否为空，直接添加
                                if (arrayBeans.isEmpty()) {
                                    arrayBeans.add(t.data.medalUp[index2])
                                } else {
                                    //2.判断集合中MedalID是否存在
                                    var constainsSame = false
                                    var mArraySize = arrayBeans.size
                                    for (index3 in 0 until mArraySize) {
                                        //查询到相同medalId
                                        if (arrayBeans[index3].medalId == t.data.medalUp[index2].medalId) {
                                            if ((arrayBeans[index3].medalRank < t.data.medalUp[index2].medalRank)) {
                                                arrayBeans[index3].medalId =
                                                    t.data.medalUp[index2].medalId
                                                arrayBeans[index3].medalRank =
                                                    t.data.medalUp[index2].medalRank
                                                arrayBeans[index3].medalConfigId =
                                                    t.data.medalUp[index2].medalConfigId
                                                arrayBeans[index3].medalName =
                                                    t.data.medalUp[index2].medalName
                                            }

                                            // Set on any id match, even when the stored rank is
                                            // kept, so a medalId is never appended twice.
                                            constainsSame = true
                                        }
                                    }

                                    //不存在相同的medalID，直接添加
                                    if (!constainsSame) {
                                        arrayBeans.add(t.data.medalUp[index2])
                                    }
                                }
                            }

                            //3.遍历所有升级勋章，标记已获得的勋章
                            var arrayBeansUpSize = medalBeanUp!!.mMedalItemBeans.size
                            // For each displayed upgrade entry whose medalId was earned,
                            // gainStatus is set and its fields are overwritten from the
                            // sameMedalUpBean snapshot whose rank equals the highest earned rank.
                            // The entry then shows the earned level instead of the lowest one. For
                            // example, with catalogue ranks 1 to 3 for id 7 and highest earned
                            // rank 2, the entry shows the rank 2 snapshot. If no snapshot has that
                            // rank, only gainStatus changes.
                            for (index5 in 0 until arrayBeansUpSize) {
                                //3.1遍历已获得升级勋章集合
                                var size3 = arrayBeans.size
                                for (index4 in 0 until size3) {
                                    if (medalBeanUp!!.mMedalItemBeans[index5].medalId == arrayBeans[index4].medalId) {
                                        medalBeanUp!!.mMedalItemBeans[index5].gainStatus = true
                                        var arrayBeansUp =
                                            medalBeanUp!!.mMedalItemBeans[index5].sameMedalUpBean
                                        //遍历（包含相同medalId的）已获得升级勋章集合
                                        var sameMedalUpSize = arrayBeansUp.size
                                        for (index6 in 0 until sameMedalUpSize) {
                                            if (arrayBeans[index4].medalRank == arrayBeansUp[index6].medalRank) {
                                                var medalItemBeanUp =
                                                    medalBeanUp!!.mMedalItemBeans[index5]
                                                var medalItemUp = arrayBeansUp[index6]
                                                medalItemBeanUp.medalName =
                                                    medalItemUp.medalName
                                                medalItemBeanUp.cycleType =
                                                    medalItemUp.cycleType
                                                medalItemBeanUp.cycleUseNum =
                                                    medalItemUp.cycleUseNum
                                                medalItemBeanUp.deadline =
                                                    medalItemUp.deadline
                                                medalItemBeanUp.extensionField1 =
                                                    medalItemUp.extensionField1
                                                medalItemBeanUp.extensionField2 =
                                                    medalItemUp.extensionField2
                                                medalItemBeanUp.functionId =
                                                    medalItemUp.functionId
                                                medalItemBeanUp.isOpenUseRestrict =
                                                    medalItemUp.isOpenUseRestrict
                                                medalItemBeanUp.medalConfigId =
                                                    medalItemUp.medalConfigId
                                                medalItemBeanUp.medalConfigName =
                                                    medalItemUp.medalConfigName
                                                medalItemBeanUp.medalConfigState =
                                                    medalItemUp.medalConfigState
                                                medalItemBeanUp.medalDesc =
                                                    medalItemUp.medalDesc
                                                medalItemBeanUp.medalFunctionId =
                                                    medalItemUp.medalFunctionId
                                                medalItemBeanUp.medalLogo =
                                                    medalItemUp.medalLogo
                                                medalItemBeanUp.medalRank =
                                                    medalItemUp.medalRank
                                                medalItemBeanUp.medalSortId =
                                                    medalItemUp.medalSortId
                                                medalItemBeanUp.medalSortName =
                                                    medalItemUp.medalSortName
                                                medalItemBeanUp.medalSortState =
                                                    medalItemUp.medalSortState
                                                medalItemBeanUp.medalState =
                                                    medalItemUp.medalState
                                                medalItemBeanUp.sortDescribe =
                                                    medalItemUp.sortDescribe
                                                medalItemBeanUp.type =
                                                    medalItemUp.type
                                                medalItemBeanUp.useNum =
                                                    medalItemUp.useNum
                                                medalItemBeanUp.useNumCount =
                                                    medalItemUp.useNumCount
                                                medalItemBeanUp.medalDescribe =
                                                    medalItemUp.medalDescribe
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Counts earned items while reordering. Earned items are inserted at index
                        // 0, so they come first in reverse of their catalogue order, and unearned
                        // items follow in their original order. For example, [A earned, B, C
                        // earned] becomes [C, A, B] with countN 2.
                        var countN = 0
                        var countU = 0

                        var listSaveN = ArrayList<MedalBean.MedalItemBean>()
                        //遍历所有普通条目，遇到获得的勋章插入最上方
                        for (jj in 0 until medalBean!!.mMedalItemBeans.size) {
                            if (medalBean!!.mMedalItemBeans[jj].gainStatus) {
                                countN++
                                listSaveN.add(0, medalBean!!.mMedalItemBeans[jj])
                            } else {
                                listSaveN.add(medalBean!!.mMedalItemBeans[jj])
                            }
                        }
                        // The section bean gets a new list object. listBase still refers to this
                        // same MedalBean, so listBase itself needs no change.
                        medalBean!!.mMedalItemBeans = listSaveN

                        var listSaveU = ArrayList<MedalBean.MedalItemBean>()
                        for (jj in 0 until medalBeanUp!!.mMedalItemBeans.size) {
                            if (medalBeanUp!!.mMedalItemBeans[jj].gainStatus) {
                                countU++
                                listSaveU.add(0, medalBeanUp!!.mMedalItemBeans[jj])
                            } else {
                                listSaveU.add(medalBeanUp!!.mMedalItemBeans[jj])
                            }
                        }
                        medalBeanUp!!.mMedalItemBeans = listSaveU

                        // The total is the earned count over both sections.
                        mTvMedalNum!!.setText("共获得" + (countN + countU) + "枚勋章")
                        newMedalAdapter!!.notifyDataSetChanged()

                        // Saving after marking and sorting means the cache that
                        // getAllMedalListBySP reads on the next launch holds this order.
                        var json1 = Gson().toJson(medalBean!!.mMedalItemBeans)
                        SpUtil.getIns().putContent(medalList_General, json1)

                        var json2 = Gson().toJson(medalBeanUp!!.mMedalItemBeans)
                        SpUtil.getIns().putContent(medalList_up, json2)
                    } else {
                        // The catalogue already rebuilt by getAllMedalList stays on screen as it
                        // is, and the medal count text is not updated.
                        if (refresh != null) {
                            refresh!!.finishRefresh(false)
                        }
                        ToastHelper.toastMultiShortCenter(t.msg)
                    }
                }

                // On a network failure, the refresh ends as failed. The catalogue already shown by
                // getAllMedalList stays, and the count text keeps its old value.
                override fun onError(e: Throwable) {
                    if (refresh != null) {
                        refresh!!.finishRefresh(false)
                    }
                    ToastHelper.toastMultiShortCenter("网络连接失败")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Sets the header look from how far the background image has moved up in the window. The fade
     * range is scrollHeight = backHeight - titleHeight, where backHeight is a third of the image
     * height. For example, with a 900 px image and a 100 px header, backHeight is 300 and
     * scrollHeight is 200. A currentY of -100 gives changeValue (100 / 200) * 255 = 127, so the
     * header background and black title get alpha 127, the black back icon 127/255, and the white
     * back icon and title 128.
     */
    private fun changeAphla(scrollY: Int, oldScrollY: Int) {
        val titleHeight = mFlTop!!.measuredHeight
        // The division happens first in integers: a 1000 px image gives 333.
        val backHeight = mImgMedalBg!!.measuredHeight / 3 * 1
        val location = IntArray(2)
        // getLocationInWindow fills [x, y]. y goes negative as the image scrolls above the top of
        // the window.
        mImgMedalBg!!.getLocationInWindow(location)

        val currentY = location[1]

        // At or below the window top, the header is transparent and only the white back icon and
        // title are shown.
        if (currentY >= 0) {
            val background: Drawable = mFlTop!!.background.mutate()
            background.setAlpha(0)
            mImgBack!!.setVisibility(View.VISIBLE)
            mTvTitle!!.setVisibility(View.VISIBLE)
            mImgBackBlack!!.setVisibility(View.INVISIBLE)
            mTvTitleBlack!!.setVisibility(View.INVISIBLE)
            mTvTitleBlack!!.setTextColor(Color.argb(0, 0, 0, 0))
            mTvTitle!!.setTextColor(Color.argb(255, 255, 255, 255))
        }

        Log.e("jdoe", "=titleHeight=" + titleHeight + "=backHeight=" + backHeight + "=currentY=" + currentY);

        //处理向上滑动过程中最顶部View的透明度
        if (currentY < titleHeight) {
            // The fade applies while currentY is between -scrollHeight and titleHeight. For 0 <=
            // currentY < titleHeight, it runs after the block above and, because Math.abs is used,
            // overrides that block's alpha 0; for example, currentY 50 with scrollHeight 200 gives
            // changeValue 63.
            var scrollHeight = backHeight - titleHeight

            if (currentY >= -scrollHeight) {
                // changeValue grows linearly from 0 to 255 as currentY goes from 0 to
                // -scrollHeight, and toInt truncates. The if/else below applies it only when
                // scrollY differs from oldScrollY, so equal offsets leave the background and black
                // title alpha unchanged.
                var changeValue = ((Math.abs(currentY) * 1.0) / (scrollHeight * 1.0) * 255).toInt();
                Log.e("jdoe", "changeValue=" + changeValue)

                //向上滚动
                if (scrollY > oldScrollY) {
                    val background: Drawable = mFlTop!!.background.mutate()
                    background.setAlpha(changeValue)
                    mTvTitleBlack!!.setTextColor(Color.argb(changeValue, 0, 0, 0))
                } else if (scrollY < oldScrollY) {
                    val background: Drawable = mFlTop!!.background.mutate()
                    background.setAlpha(changeValue)
                    mTvTitleBlack!!.setTextColor(Color.argb(changeValue, 0, 0, 0))
                }

                // All four views stay visible during the fade, so the white and black versions
                // overlap while crossing.
                mTvTitleBlack!!.setVisibility(View.VISIBLE)
                mImgBackBlack!!.setVisibility(View.VISIBLE)
                mImgBack!!.setVisibility(View.VISIBLE)
                mTvTitle!!.setVisibility(View.VISIBLE)
                //当前的View透明的时候为白色图标，退出时候为黑色图标
                mImgBackBlack!!.setAlpha(changeValue / 255f)
                // lastValue is the complement, so the white and black versions cross-fade with
                // alphas summing to 255. At changeValue 255, the white back icon and title are
                // fully transparent.
                var lastValue = 255 - changeValue
                mImgBack!!.setAlpha(lastValue / 255f)
                mTvTitle!!.setTextColor(Color.argb(lastValue, 255, 255, 255))
            }
        }

        // Past the fade range (for example, currentY below -200 in the example above), the header
        // is opaque, the white views are hidden and the black views are fully shown. This block
        // and the fade block are mutually exclusive: the fade needs currentY >= -scrollHeight, and
        // this one needs currentY < -scrollHeight.
        if (currentY < -(backHeight - titleHeight)) {
            //最终的过渡
            val background: Drawable = mFlTop!!.background.mutate()
            background.setAlpha(255)
            mImgBack!!.setVisibility(View.INVISIBLE)
            mTvTitle!!.setVisibility(View.INVISIBLE)
            mImgBackBlack!!.setVisibility(View.VISIBLE)
            mTvTitleBlack!!.setVisibility(View.VISIBLE)
            mTvTitleBlack!!.setTextColor(Color.argb(255, 0, 0, 0))
            mTvTitle!!.setTextColor(Color.argb(0, 255, 255, 255))
        }
    }

    /**
     * Maps userSex 1 and 2 to their own default avatars; any other value, including 0, gets the
     * generic icon.
     */
    private fun getHeadIcon(userSex: Int): Int {
        var headIcon = R.mipmap.icon_default_headicon
        when (userSex) {
            1 -> headIcon = R.mipmap.icon_default_man_headicon
            2 -> headIcon = R.mipmap.icon_default_woman_headicon
        }
        return headIcon
    }
}
