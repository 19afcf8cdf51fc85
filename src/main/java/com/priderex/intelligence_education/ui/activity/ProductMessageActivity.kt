/*
 * Shows the system message list in a vertical RecyclerView with pull-to-refresh and load-more,
 * fetching pages of ten through PersonalPresent.queryAllProductMessage. refreshData replaces
 * listBase with page 1 and resets mCurrentPageIndex, canLoadMore, initIndex and index.
 * loadMoreData sends those values back to fetch the next page and appends it. Clicks mark unread
 * messages (activeFlag 0) as read on the server and set activeFlag to 2 locally. Some clicks then
 * call jumpActivity, which parses the message's msgData and opens ProductionCenterActivity when
 * its operationType is 2.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.priderex.common.Utils.LogUtils
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.bean.ProductMessageBean
import com.priderex.common.bean.SearchAllProductMessageResultBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.ProductMessageAdapter
import com.priderex.intelligence_education.utils.ToastHelper

class ProductMessageActivity : ListBaseActivity<ProductMessageBean, ProductMessageAdapter, PersonalPresent>() {

    /**
     * Id of the last record in the most recent page, sent as the cursor with the next load-more
     * request; refreshData sends 0 instead.
     */
    var index=0
    /**
     * Holds initIndex from the latest page result and is sent back unchanged with each load-more
     * request; a refresh sends 0.
     */
    var initIndex=0


    override fun initView() {
        super.initView()
        val ll = LinearLayoutManager(this)
        val refreshLayout = mRefreshLayout!!
        refreshLayout.setEnableLoadMore(true)

        ll.orientation = RecyclerView.VERTICAL
        baseRcy!!.layoutManager = ll
        baseAdapter = ProductMessageAdapter(listBase)
        baseRcy!!.adapter = baseAdapter

        (baseAdapter!! as ProductMessageAdapter).setOnClickListener(object : ProductMessageAdapter.ClickListener{
            // Combinations not covered below do nothing, such as isJump 1 on a message whose
            // activeFlag is already 2, or any activeFlag other than 0 or 2.
            override fun onClick(position: Int, info: ProductMessageBean, isJump: Int) {
                LogUtils.e("点击了单个的去整改")
                //未读且 isJump 为 1 时，只把消息状态修改为已读。
                if (isJump == 1&&info.activeFlag==0){
                    OnlyupdateReadState(position, info.id,info)
                }else if (isJump==0&&info.activeFlag==0){//未读且 isJump 为 0 时，修改为已读后跳转页面。
                    updateReadState(position, info.id,info)
                }else if (isJump==0&&info.activeFlag==2){//已读且 isJump 为 0 时，直接跳转到对应的activity
                    jumpActivity(info)
                }
            }

            // Unlike onClick, a click on the whole item never navigates, and an already read
            // message is left alone.
            override fun onItemClick(position: Int, info: ProductMessageBean) {
                LogUtils.e("点击了整个的消息")
                if (info.activeFlag==0){//这里只修改消息阅读状态
                    OnlyupdateReadState(position,info.id,info)
                }
            }
        })

        // Page 1 is requested as soon as the view is built, before any gesture.
        refreshData(true)

        mRefreshLayout!!.setOnRefreshListener {
            refreshData(true)
        }
        mRefreshLayout!!.setOnLoadMoreListener {
            // canLoadMore comes from the size of the last page received; when it is false the
            // gesture ends at once with a toast and no request is made.
            if (canLoadMore) {
                loadMoreData()
            } else {
                ToastHelper.toastMultiShortCenter("没有更多数据")
                mRefreshLayout!!.finishLoadMore()
            }
        }
    }

    override fun refreshData(isPull: Boolean) {
        // Paging restarts from page 1 with both cursors cleared, so a pull-to-refresh never
        // continues from an earlier cursor; the fields change only once that page has arrived.
        basePresent!!.queryAllProductMessage(1, 10, 0, 0,object : IBaseViewT<SearchAllProductMessageResultBean> {
            override fun onfailed(msg: String) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishRefresh(false)
                }
                // Items already shown are kept when the request fails; the empty view is set only
                // when there is nothing to keep.
                if (listBase.isEmpty()){
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                ToastHelper.toastMultiShort(msg)
            }

            override fun onsucess(result: SearchAllProductMessageResultBean) {
                //加载完成
                 if (mRefreshLayout != null) {
                     mRefreshLayout!!.finishRefresh(true)
                }
                // An empty first page clears the list but leaves canLoadMore and both cursors as
                // they were.
                if (result.records.isNullOrEmpty()){
                    listBase.removeAll(listBase)
                    baseAdapter!!.setEmptyView(emptyView2)
                    baseAdapter!!.notifyDataSetChanged()
                    return
                }
                listBase.removeAll(listBase)
                mCurrentPageIndex=1
                // With 10 records whose last id is 57, mCurrentPageIndex becomes 2, canLoadMore
                // becomes true and index becomes 57. With 7 records, mCurrentPageIndex stays 1 and
                // canLoadMore becomes false.
                if (result.records.size<10){
                    canLoadMore=false
                }else{
                    canLoadMore=true
                    mCurrentPageIndex++
                }

                initIndex=result.initIndex
                index =result.records[result.records.size-1].id

                listBase.addAll(result.records)
                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

        })
    }

    override fun loadMoreData() {
        basePresent!!.queryAllProductMessage(mCurrentPageIndex, 10, initIndex, index,object : IBaseViewT<SearchAllProductMessageResultBean> {
            override fun onfailed(msg: String) {
                if (mRefreshLayout != null) {
                    mRefreshLayout!!.finishLoadMore(false)
                }
                ToastHelper.toastMultiShort(msg)
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onsucess(result: SearchAllProductMessageResultBean) {
                //加载完成
                mRefreshLayout!!.finishLoadMore()
                // An empty page returns after ending the gesture and changes nothing else, so the
                // next load-more asks for the same page and cursor again.
                if (result.records.isNullOrEmpty()) {
                    return
                }
                if (result.records.size<10){
                    canLoadMore=false
                }else{
                    canLoadMore=true
                    mCurrentPageIndex++
                }
                // New records go after the existing ones, so the positions of items already shown
                // do not move.
                listBase.addAll(result.records)

                initIndex=result.initIndex
                index =result.records[result.records.size-1].id

                if (listBase.size <= 0) {
                    baseAdapter!!.setEmptyView(emptyView2)
                }
                baseAdapter!!.notifyDataSetChanged()
            }

        })
    }


    override fun initData() {
        super.initData()
        // refreshData, loadMoreData and both read-state methods dereference basePresent with !!,
        // so they depend on this assignment.
        basePresent = PersonalPresent(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_message
    }

    override fun getTitleStr(): String {
        return "系统消息"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    /**
     * Marks the message read and then navigates. jumpActivity runs once the server replies,
     * whether or not the update succeeded. The entry at position in listBase changes to 2 only on
     * success.
     */
    fun updateReadState(position:Int,id:Int,info: ProductMessageBean){
        LogUtils.e("更改消息变成已读")
        basePresent!!.updateReadState(id, object :IBaseViewT<Any>{
            override fun onsucess(obj: Any) {
                LogUtils.e("更改${position}为已读成功")
                listBase[position].activeFlag=2
                baseAdapter!!.notifyDataSetChanged()
                jumpActivity(info)
            }

            override fun onfailed(msg: String) {
                LogUtils.e("更改${position}为已读失败")
                jumpActivity(info)
            }

        })
    }

    /**
     * Makes the same server call as updateReadState but never navigates; on failure the server
     * message is shown as a toast and the item stays unread.
     */
    fun OnlyupdateReadState(position:Int,id:Int,info: ProductMessageBean){
        LogUtils.e("单纯的修改消息已读")
        basePresent!!.updateReadState(id, object :IBaseViewT<Any>{
            override fun onsucess(obj: Any) {
                listBase[position].activeFlag=2
                baseAdapter!!.notifyDataSetChanged()
            }

            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShort(msg)
            }

        })
    }

    //跳转到相应的条目activity
    fun jumpActivity(info:ProductMessageBean ){
        val gson= Gson()
        // msgData is converted with toString and parsed by Gson as a ProductMessageContent, so its
        // text must be JSON of that shape.
        val jsonToBean=gson.fromJson(info.msgData.toString(),ProductMessageBean().ProductMessageContent().javaClass)
        // Only operationType 2 leads anywhere; any other value returns without starting an
        // activity.
        if (jsonToBean.operationType==2){
            val intent = Intent(this,ProductionCenterActivity::class.java)
            intent.putExtra("currentType",6)
            startActivity(intent)
        }
    }
}
