/*
 * Shows the locally saved drafts, which are kept as one JSON array in SpUtil under
 * "UploadProductionBeanList". refreshData parses that array into uploadProductionBeans and copies
 * it into listBase, which DraftsAdapter displays. It runs from initView and again on every
 * onResume. Editing opens CompileVideoActivity for a result. Deleting, either from the confirm
 * dialog or from that result, removes the same index from both lists and writes the whole
 * remaining list back to storage. Both lists must stay index-aligned for pos and position to hit
 * the same draft.
 */
package com.priderex.intelligence_education.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priderex.common.Utils.LogUtils
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.activity.ListBaseActivity
import com.priderex.common.bean.UploadProductionBean
import com.priderex.common.ui.DeleteDraftsDialog
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.ui.adapter.DraftsAdapter
import java.lang.reflect.Type

class DraftsActivity : ListBaseActivity<UploadProductionBean, DraftsAdapter, PersonalPresent>() {


    /**
     * In-memory copy of the stored drafts. Its order matches listBase, so an adapter position
     * indexes both.
     */
    var uploadProductionBeans = mutableListOf<UploadProductionBean>()

    override fun getLayoutId(): Int {
        return R.layout.activity_drafts
    }

    override fun initView() {
        super.initView()
        var linearLayoutManager = LinearLayoutManager(this)
        // Drafts come only from local storage in one piece, so paging is off and loadMoreData does
        // nothing.
        mRefreshLayout!!.setEnableLoadMore(false)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        baseRcy!!.layoutManager = linearLayoutManager
        baseAdapter = DraftsAdapter(listBase)
        baseRcy!!.adapter = baseAdapter
        baseAdapter!!.setOnClickListener(object  : DraftsAdapter.OnClickListener{
            override fun onCompileClick(pos: Int, info: UploadProductionBean) {

                LogUtils.e(info.toString())
                val intent = Intent(this@DraftsActivity, CompileVideoActivity::class.java)
                intent.putExtra("position",pos)
                // The bean goes across as a JSON string. A type 2 result is read back the same way
                // from "info".
                intent.putExtra("info",Gson().toJson(info))
                // Request code 1 is the only one onActivityResult acts on.
                this@DraftsActivity.startActivityForResult(intent,1)

            }

            override fun onDeleteClick(pos: Int, info: UploadProductionBean) {
                val dialog = DeleteDraftsDialog(this@DraftsActivity)

                dialog.show()
                dialog.setOnClickListener(object : DeleteDraftsDialog.OnClickListener{
                    override fun onClick() {
                        //刷新数据

                        var content = SpUtil.getIns().getContent("UploadProductionBeanList")
                        // Stored JSON is parsed only as a non-empty check. The removal itself
                        // works on the already loaded uploadProductionBeans.
                        if(!TextUtils.isEmpty(content)) {
                            //不为空
                            var json = Gson()

                            // An anonymous TypeToken keeps the generic element type at runtime, so
                            // Gson builds UploadProductionBean objects rather than maps.
                            val type: Type = object : TypeToken<MutableList<UploadProductionBean>>() {}.type

                            val fromJson: MutableList<UploadProductionBean> = json.fromJson(content,type)

                            fromJson.let {
                                // pos must index both lists. After removing the last draft, the
                                // list persisted is an empty JSON array.
                                uploadProductionBeans.removeAt(pos)
                                SpUtil.getIns().putContent("UploadProductionBeanList", Gson().toJson(uploadProductionBeans))
                                listBase.removeAt(pos)
                                baseAdapter!!.notifyDataSetChanged()
                                // With no drafts left, the adapter switches to emptyView4.
                                if(uploadProductionBeans.size<=0){
                                    baseAdapter!!.setEmptyView(emptyView4)
                                    baseAdapter!!.notifyDataSetChanged()
                                }
                            }


                        }


                    }
                })


            }

        })
        refreshData(true)
    }

    override fun onResume() {
        super.onResume()
        refreshData(true)
    }

    override fun loadMoreData() {

    }

    override fun refreshData(isPull: Boolean) {
        LogUtils.e("草稿箱 开始刷新")
        // A new list on every call, so repeated onResume refreshes don't append the same drafts
        // twice.
        uploadProductionBeans = mutableListOf<UploadProductionBean>()
        var content = SpUtil.getIns().getContent("UploadProductionBeanList")

        // With nothing stored, uploadProductionBeans stays empty and the else branch below shows
        // the empty view.
        if(!content.isEmpty()) {

            //不为空
            var json = Gson()

            val type: Type = object : TypeToken<MutableList<UploadProductionBean>?>() {}.type

            val fromJson: MutableList<UploadProductionBean>? = json.fromJson(content,type)

            // A stored "null" or an empty array parses to null or empty. Both leave the list
            // empty.
            if (!fromJson.isNullOrEmpty()) {
                uploadProductionBeans.addAll(fromJson)
            }

        }
        mRefreshLayout?.finishRefresh(true)

        // listBase is replaced only when drafts exist. Otherwise it is left as is and emptyView4
        // is shown.
        if(uploadProductionBeans.size>0) {
            listBase.removeAll(listBase)
            listBase.addAll(uploadProductionBeans)
            baseAdapter!!.notifyDataSetChanged()
        }else{
            baseAdapter!!.setEmptyView(emptyView4)
            baseAdapter!!.notifyDataSetChanged()
        }

    }

    override fun getTitleStr(): String {
        return "草稿箱"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        basePresent = PersonalPresent(null)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // onActivityResult runs before onResume, so the reload in onResume then re-reads what was
        // just written here.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){

            // A missing "type" defaults to -1, which matches no branch, so nothing changes.
            val type = data!!.getIntExtra("type",-1)
            val position = data.getIntExtra("position",-1)


            when(type){
                // Types 3 and 1 both remove the draft at position, persist the rest and fall back
                // to the empty view when none remain.
                3->{
                    //删除数据
                    uploadProductionBeans.removeAt(position)
                    SpUtil.getIns().putContent("UploadProductionBeanList", Gson().toJson(uploadProductionBeans))

                    listBase.removeAt(position)
                    baseAdapter!!.notifyDataSetChanged()

                    if(uploadProductionBeans.size<=0){
                        baseAdapter!!.setEmptyView(emptyView4)
                        baseAdapter!!.notifyDataSetChanged()
                    }
                }

                1->{
                    uploadProductionBeans.removeAt(position)
                    SpUtil.getIns().putContent("UploadProductionBeanList", Gson().toJson(uploadProductionBeans))
                    listBase.removeAt(position)
                    baseAdapter!!.notifyDataSetChanged()

                    if(uploadProductionBeans.size<=0){
                        baseAdapter!!.setEmptyView(emptyView4)
                        baseAdapter!!.notifyDataSetChanged()
                    }
                }

                // Type 2 replaces the draft at position with the returned bean in both lists and
                // in storage. The row count stays the same.
                2->{
                    val bean = Gson().fromJson(data.getStringExtra("info"), UploadProductionBean::class.java)
                    uploadProductionBeans.set(position,bean)
                    SpUtil.getIns().putContent("UploadProductionBeanList", Gson().toJson(uploadProductionBeans))
                    listBase.set(position,bean)

                }

            }

        }
    }
}
