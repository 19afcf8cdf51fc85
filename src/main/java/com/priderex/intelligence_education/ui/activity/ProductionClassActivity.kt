/*
 * Lets the user pick a production class from a list of parent categories, each of which shows its
 * sub-labels in a ProductionClassifyFragment. Picking a sub-label sends it back as JSON under the
 * "SimpleProductionSubClassLabel" result extra and closes the screen. initData reads the intent
 * extras and installs the PersonalPresent that getProductionLabelFromCloud depends on. Categories
 * come from a locally cached JSON list first, and the presenter refreshes that cache. An optional
 * "全部" right-hand button returns a label whose id and parentId are both -1.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.priderex.common.Utils.SpUtil
import com.priderex.common.adapter.ProductionClassTitleAdapter
import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.common.bean.ProductionClassBean
import com.priderex.common.contact.IBaseViewT
import com.priderex.common.ui.ProductionClassifyFragment
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.PersonalContract
import com.priderex.intelligence_education.present.PersonalPresent
import com.priderex.intelligence_education.utils.LogUtils
import com.solvoto.book.factory.BookRecViewModelFactory
import com.solvoto.book.vm.BookViewModel

class ProductionClassActivity :
    Base2BasePresentActivity<PersonalContract.IPersonalPresent>(),
    PersonalContract.IUploadFileBack, BaseActivity.RightOnClickCallBack {


    var mRecyclerView: RecyclerView? = null
    var fragmentTransaction: FragmentTransaction? = null
    var productionClassifyFragment: ProductionClassifyFragment? = null
    /**
     * Handed to every ProductionClassifyFragment. It stays -1 when the "classify" extra is absent.
     */
    var classify = -1
    /**
     * Parent category to preselect. -1 means none, so the first category is selected instead.
     */
    var ParentClassifyId = -1
    override fun initView() {
        mRecyclerView = findViewById<RecyclerView>(R.id.recycler)
        getProductionLabelFromLocal()
    }

    private val viewModel: BookViewModel by lazy {
        ViewModelProvider(this, BookRecViewModelFactory()).get(BookViewModel::class.java)
    }

    /**
     * If the cache holds a non-empty list, it is shown at once and the presenter refresh runs
     * silently with isShow false. That refreshed data only rewrites the cache, so it appears on
     * the next visit. An empty or missing cache triggers a visible load instead.
     */
    private fun getProductionLabelFromLocal() {
        val mList = ArrayList<ProductionClassBean>()
        val dataStr = SpUtil.getIns().getContent("ProductionClassList")
        if (dataStr.isEmpty()) {
            getProductionLabelFromCloud(true)
        } else {
            val type = object : TypeToken<List<ProductionClassBean>>() {
            }.type
            // The null check covers cached text that Gson parses to null, such as the JSON literal
            // null.
            val dataList = Gson().fromJson<List<ProductionClassBean>>(dataStr, type)
            if (dataList != null && dataList.isNotEmpty()) {
                mList.addAll(dataList)
                getProductionLabelFromCloud(false)
                showDialog(mList)
            } else {
                getProductionLabelFromCloud(true)
            }
        }
    }

    /**
     * isShow controls the loading indicator, whether the result is displayed, and whether errors
     * are toasted. With false, only the cache is updated.
     */
    private fun getProductionLabelFromCloud(isShow: Boolean) {
        if (isShow) {
            showLoading(false,false)
        }
        basePresent!!.getsortInfoList(object : IBaseViewT<List<ProductionClassBean>> {
            override fun onsucess(obj: List<ProductionClassBean>) {
                finishLoading()
                // An empty result leaves the cache unchanged. The user is only told that there is
                // no data when the load is visible.
                if (obj.isNotEmpty()) {
                    val mList = ArrayList<ProductionClassBean>()
                    mList.addAll(obj)
                    SpUtil.getIns()
                        .putContent("ProductionClassList", Gson().toJson(mList))
                    if (isShow) {
                        showDialog(mList)
                    }
                } else {
                    if (isShow) {
                        toast("暂无分类数据")
                    }
                }
            }

            override fun onfailed(msg: String) {
                // finishLoading is only needed here when isShow is true, because only then was
                // loading shown.
                if (isShow) {
                    finishLoading()
                    toast(msg)
                }
            }
        })
    }

    /**
     * Builds the parent list, wires the click handling and shows the preselected parent's
     * fragment.
     */
    private fun showDialog(data: List<ProductionClassBean>) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclerView!!.layoutManager = layoutManager
        val productionClassTitleAdapter = ProductionClassTitleAdapter(data)
        // Each tap builds a new fragment for the tapped parent and swaps it into R.id.fragment. It
        // then marks only that row as selected, refreshes the adapter and commits the transaction.
        productionClassTitleAdapter.setOnItemClickListener { adapter, view, position ->
            fragmentTransaction = supportFragmentManager
                .beginTransaction()
            val fragment = ProductionClassifyFragment(
                this,
                data[position], classify
            )
            fragment.setOnItemClickListener(object :
                ProductionClassifyFragment.OnItemClickListener {
                override fun onClick(mInfo: ProductionClassBean.SimpleProductionSubClassLabel?) {
                    val intent = Intent()
                    val gson = Gson()
                    // The !! throws if the fragment reports a null label.
                    intent.putExtra("SimpleProductionSubClassLabel", gson.toJson(mInfo!!))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
            fragmentTransaction!!.replace(R.id.fragment, fragment)
            // Clears every other row's flag so that exactly one parent is highlighted. For
            // example, tapping position 2 leaves only index 2 true.
            for ((index, _) in data.withIndex()) {
                data[index].isSelect = index == position
            }

            adapter.notifyDataSetChanged()
            fragmentTransaction!!.commit()
        }
        mRecyclerView!!.adapter = productionClassTitleAdapter
        if (!data.isNullOrEmpty()) {
            // Preselect the passed-in parent classify, or the first one if none matches
            var currentIndex = 0
            // The loop keeps the last matching index. For example, if id 5 sits at index 3,
            // currentIndex becomes 3. With no match it stays 0.
            if (ParentClassifyId != -1) {
                for ((index, r) in data.withIndex()) {
                    if (r.id == ParentClassifyId) {
                        currentIndex = index
                    }
                }
            }
            // The flag is set before the final notifyDataSetChanged, so the preselected row is
            // drawn as selected.
            data[currentIndex].isSelect = true
            fragmentTransaction = supportFragmentManager
                .beginTransaction()
            val fragment = ProductionClassifyFragment(
                this,
                data[currentIndex], classify
            )
            fragmentTransaction!!.replace(R.id.fragment, fragment)
            fragmentTransaction!!.commit()
            // The listener is attached after commit, which only schedules the transaction, so it
            // is in place before the fragment can be shown.
            fragment.setOnItemClickListener(object :
                ProductionClassifyFragment.OnItemClickListener {
                override fun onClick(mInfo: ProductionClassBean.SimpleProductionSubClassLabel?) {
                    val intent = Intent()
                    val gson = Gson()
                    intent.putExtra("SimpleProductionSubClassLabel", gson.toJson(mInfo!!))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
        }
        productionClassTitleAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        // With showAll true, a "全部" right button is added and this activity becomes its click
        // callback.
        val showAll = intent.getBooleanExtra("showAll", false)
        classify = intent.getIntExtra("classify", -1)
        ParentClassifyId = intent.getIntExtra("ParentClassifyId", -1)
        LogUtils.e("传递过来的分类id" + classify + "  " + ParentClassifyId)
        if (showAll) {
            setRightTxt(true, "全部")
            addOnFaceCallBack(this@ProductionClassActivity)
        }
        // getProductionLabelFromCloud dereferences basePresent with !!, so the presenter must be
        // set here.
        setBasePresent(PersonalPresent(this))
    }

    override fun getBackType(): Int {
        return BACKTYPE_BACK
    }

    override fun initListener() {
        super.initListener()
    }

    companion object {
        private const val TAG = "SettingActivity"
    }

    override fun uploadFileSuccess(msg: String, absolutePath: String) {

    }

    override fun uploadFileFailed(msg: String) {
    }

    override fun onfailed(msg: String) {

    }

    override fun onsucess(obj: Any) {
    }

    override fun onAccountFrozen() {
        // Delegates explicitly to the IUploadFileBack default because more than one supertype
        // declares onAccountFrozen.
        super<PersonalContract.IUploadFileBack>.onAccountFrozen()
    }


    /**
     * Handles the "全部" button. It returns a fresh label with id and parentId set to -1 and then
     * closes the screen.
     */
    override fun onClick() {
        val intent = Intent()
        val gson = Gson()
        val mInfo = ProductionClassBean.SimpleProductionSubClassLabel()
        mInfo.id = -1
        mInfo.parentId = -1
        intent.putExtra("SimpleProductionSubClassLabel", gson.toJson(mInfo))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.select_production_class_layout
    }

    override fun getTitleStr(): String {
        return "分类"
    }

    override fun hasTitle(): Boolean {
        return true
    }

}
