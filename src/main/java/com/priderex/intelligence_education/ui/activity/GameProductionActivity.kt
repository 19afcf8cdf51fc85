/*
 * Lists contest works in a two-column grid, fetched ten at a time through
 * PersonalPresent.getGameProductionlist. A pull-to-refresh goes through refreshData(isPull) into
 * refreshData(), which loads page 1 and replaces listBase. A pull-up goes through loadMoreData,
 * which checks canLoadMore before loadmoreData appends page mCurrentPageIndex. Both success paths
 * share this state: a full page of 10 sets canLoadMore and advances the index, while a shorter
 * page stops further loading. For example, a refresh with 10 records moves the index from 1 to 2,
 * and a next page of 4 records gives 14 rows with canLoadMore false.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.BaseNewActivity
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.bean.SearchGameProductionResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.http.IntelligenceEduUrlConstant
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.GameProductionHaveLikeAdapter
import com.priderex.intelligence_education.utils.ToastHelper

class GameProductionActivity : ListBaseActivity<SearchGameProductionResultBean.GameProductionRecords, GameProductionHaveLikeAdapter, PersonalPresent>(), BaseNewActivity.RightOnClickCallBack {
    override fun getLayoutId(): Int {
        return R.layout.activity_game_production
    }

    override fun initView() {
        super.initView()
        var gridLayoutManager = GridLayoutManager(this, 2)
        // Pull-up is enabled here. Whether a request is actually sent is decided by canLoadMore.
        mRefreshLayout!!.setEnableLoadMore(true)
        baseRcy!!.layoutManager = gridLayoutManager
        baseAdapter = GameProductionHaveLikeAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        baseAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<out Any, out BaseViewHolder>,
                view: View,
                position: Int
            ) {
                var intent = Intent(this@GameProductionActivity,OpenCourseRollBackGSYActivity::class.java)
                // The work's opusId is passed as a string under the "courseId" key.
                intent.putExtra("courseId",listBase.get(position).opusId.toString())
                startActivity(intent)

            }

        })
        // The only automatic load. Unlike the drafts screen, nothing reloads on resume.
        refreshData(true)
    }
    //刷新数据
    fun refreshData() {
        // The page size of 10 must match the full-page checks below. Page 1 is asked for, and
        // mCurrentPageIndex is reset to 1 only once it has arrived.
        basePresent!!.getGameProductionlist(1,10,object :
            IBaseViewT<SearchGameProductionResultBean> {

            // Only the refresh indicator is stopped. The existing list and paging state are kept.
            override fun onfailed(msg: String) {
                mRefreshLayout?.finishRefresh(false)
                ToastHelper.toastMultiShort(msg)

            }

            override fun onsucess(obj: SearchGameProductionResultBean) {
                mRefreshLayout?.finishRefresh(true)
                // A null or empty first page clears every row and shows emptyView4.
                if (obj.records.isNullOrEmpty()) {
                    listBase.clear()
                    baseAdapter!!.setEmptyView(emptyView4)
                    baseAdapter!!.notifyDataSetChanged()
                    return
                }

                listBase.removeAll(listBase)
                mCurrentPageIndex = 1
                listBase.addAll(obj.records)

                if (listBase.isEmpty()) {
                    baseAdapter!!.setEmptyView(emptyView4)
                    baseAdapter!!.notifyDataSetChanged()
                    return
                }
                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    mCurrentPageIndex++
                }
                baseAdapter!!.notifyDataSetChanged()
            }

        })

    }
    //加载更多数据
    fun loadmoreData() {
        basePresent!!.getGameProductionlist(mCurrentPageIndex, 10, object : IBaseViewT<SearchGameProductionResultBean> {

            override fun onfailed(msg: String) {
                mRefreshLayout?.finishLoadMore(false)
                ToastHelper.toastMultiShort(msg)

            }

            // Appends to the rows already shown. A request failure leaves mCurrentPageIndex
            // unchanged, so the next pull-up asks for the same page.
            override fun onsucess(obj: SearchGameProductionResultBean) {
                mRefreshLayout?.finishLoadMore(true)
                // An empty page returns without touching canLoadMore or the index, so a later
                // pull-up requests the same page again.
                if (obj.records.isNullOrEmpty()) {
                    return
                }

                listBase.addAll(obj.records)

                if (listBase.isEmpty()) {
                    baseAdapter!!.setEmptyView(emptyView4)
                    baseAdapter!!.notifyDataSetChanged()
                    return
                }

                if (obj.records.size < 10) {
                    canLoadMore = false
                } else {
                    canLoadMore = true
                    mCurrentPageIndex++
                }
                baseAdapter!!.notifyDataSetChanged()
            }

        })

    }


    override fun refreshData(isPull: Boolean) {
        refreshData()
    }

    override fun loadMoreData() {
        // Once a short page has arrived, pull-ups only toast and close the loading indicator until
        // a refresh resets the flag.
        if (!canLoadMore) {
            ToastHelper.toastMultiShort("暂无更多数据")
            mRefreshLayout!!.finishLoadMore()
            return
        }
        loadmoreData()
    }

    override fun getTitleStr(): String {
        return "参赛作品"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        basePresent = PersonalPresent(null)
        setRightTxt(true,"往期作品")
        addOnRightTextCallBack(this)
    }

    /**
     * Right-title callback registered in initData. A logged-out user is sent to LoginActivity.
     * Otherwise the past-works H5 page opens in X5WebViewActivity.
     */
    override fun onClick() {
        if(!UserInfoManager.getIns().isLogin()){
            startActivity(Intent(this,LoginActivity::class.java))
        }else{
            var intent = Intent(this, X5WebViewActivity::class.java)
            intent.putExtra("title", "往期作品")
            intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_HISTORY_PRODUCT_URL_H5)
            intent.putExtra("changeAPI", true)
            startActivity(intent)
        }
    }


}
