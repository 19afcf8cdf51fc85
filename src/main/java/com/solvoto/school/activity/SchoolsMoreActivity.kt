/*
 * Hosts a school search by region. A keyword box requests province suggestions from the view
 * model, and the suggestions appear in a RecyclerView laid over a container. The container holds a
 * default fragment and a search-result fragment, and the code switches between them by hiding one
 * and showing the other. Typed text goes through toSearchProvince to the view model; its R
 * LiveData reaches the observer in initListener, which refills viewModel.data, the list the
 * adapter also holds. The flags isHisAndHot and isGoToSearchResultPage stop suggestions from
 * reappearing when the text is set by code or after moving to results. Back first closes the
 * suggestion list, then the result fragment, and only then leaves.
 */
package com.solvoto.school.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.activity.BaseActivity
import com.zalbenex.beans.ResponseBean
import com.zalbenex.beans.kotlin.SchoolRegionRecorderBean
import com.solvoto.school.R
import com.solvoto.school.adapter.LenovoAdapter
import com.solvoto.school.factory.BookRecViewModelFactory
import com.solvoto.school.fragment.SchoolMoreFragment
import com.solvoto.school.fragment.SearchSchoolResultFragment
import com.solvoto.school.vm.SchoolMoreViewModel

class SchoolsMoreActivity : BaseActivity() {

    var mEtKeyword: EditText? = null
    var mImgSearch: ImageView? = null
    var mRcySearchProvinceResult: RecyclerView? = null
    var mLlTitle: LinearLayout? = null

    private var mLenovoAdapter: LenovoAdapter? = null
    /**
     * Set by changeFragment just before it sets the keyword text, so the next afterTextChanged
     * skips one suggestion lookup and clears the flag again.
     */
    var isHisAndHot = false

    val viewModel: SchoolMoreViewModel by lazy {
        ViewModelProvider(
            this,
            BookRecViewModelFactory()
        ).get(SchoolMoreViewModel::class.java)
    }
    /**
     * Becomes true when results are shown and false on any text edit; the observer reads it so a
     * suggestion response that arrives late does not reopen the list over the results.
     */
    private var isGoToSearchResultPage = false

    override fun getPageId(): String {
        return "5.1"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_schoolmore
    }

    override fun initData() {

    }

    override fun initView() {
        mEtKeyword = findViewById(R.id.et_keyword)
        mImgSearch = findViewById(R.id.img_search)
        mRcySearchProvinceResult = findViewById(R.id.rcy_searchproviceresult)
        mRcySearchProvinceResult!!.layoutManager = LinearLayoutManager(this)
        // The observer refills this same list in place and then notifies the adapter, so the
        // adapter always shows the current contents of viewModel.data.
        mLenovoAdapter = LenovoAdapter(viewModel.data!!)
        mLenovoAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val mEtKeyword = findViewById<EditText>(R.id.et_keyword)
                // setText fires afterTextChanged, which clears isGoToSearchResultPage and starts a
                // lookup for the full region; goToSearchResultPage then sets the flag again, so
                // when that lookup returns the list stays hidden. Swapping these two calls would
                // let the list pop back up.
                mEtKeyword.setText((viewModel.data!![position] as SchoolRegionRecorderBean).region)
                goToSearchResultPage()
                if (mRcySearchProvinceResult!!.visibility == View.VISIBLE)
                    mRcySearchProvinceResult!!.visibility = View.GONE
                updSearchHistory((viewModel.data!![position] as SchoolRegionRecorderBean).region)

            }
        })

        mRcySearchProvinceResult!!.adapter = mLenovoAdapter
        //获取焦点
        mEtKeyword!!.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
            //重置搜索框布局属性
            val layoutParams = mImgSearch!!.layoutParams as LinearLayout.LayoutParams
            // Focus only ever clears the icon's left margin; nothing here puts it back.
            layoutParams.leftMargin = 0
            mImgSearch!!.layoutParams = layoutParams
        }
            }
        mLlTitle = findViewById<LinearLayout>(R.id.ll_title)
        initFragment()
        mEtKeyword!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs for user edits and for code-driven setText alike, so any text change first
                // cancels the "on results page" state.
                isGoToSearchResultPage = false
                if (isHisAndHot) {
                    isHisAndHot = false
                    return
                }

                val tempKeyStr = editable.toString()
                // An empty keyword hides the suggestions without querying, so clearing the box
                // never sends an empty request.
                if (TextUtils.isEmpty(tempKeyStr)) {
                    if (mRcySearchProvinceResult!!.visibility == View.VISIBLE) mRcySearchProvinceResult!!.visibility =
                        View.GONE
                    return
                }
                toSearchProvince(tempKeyStr)
            }
        })

        mEtKeyword!!.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goToSearchResultPage()
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for the search key still runs.
                return false
            }
        })


    }

    private var mSchoolMoreFirstFragment: SchoolMoreFragment? = null
    private var mSearchSchoolResultFragment: SearchSchoolResultFragment? = null
    /**
     * Both fragments are added to fl_container once and the result fragment starts hidden, so
     * later switches only hide or show and keep each fragment's state. Other methods use !! on
     * these fields, so this must run in initView first.
     */
    private fun initFragment() {
        mSchoolMoreFirstFragment = SchoolMoreFragment()
        mSearchSchoolResultFragment = SearchSchoolResultFragment()
        //准备碎片管理
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_container, mSchoolMoreFirstFragment!!)
        transaction.add(R.id.fl_container, mSearchSchoolResultFragment!!)
        transaction.hide(mSearchSchoolResultFragment!!)
        transaction.commit()
    }

    /**
     * The first block commits the switch, but the commit does not run right away, so the second
     * block still sees the fragment as hidden and skips refreshData. A refresh happens here only
     * when the results page was already showing.
     */
    private fun goToSearchResultPage() {
        isGoToSearchResultPage = true
        val transaction = supportFragmentManager.beginTransaction()
        mSearchSchoolResultFragment?.let {
            if (it.isHidden) {
                transaction.hide(mSchoolMoreFirstFragment!!)
                transaction.show(mSearchSchoolResultFragment!!)
                transaction.commit()
            }
        }

        mSearchSchoolResultFragment?.let {
            if (!it.isHidden) {
                it.refreshData(false)
            }
        }

    }

    /**
     * Keeps at most 4 comma-separated regions, newest first. With "A,B,C,D": picking C (index 2)
     * gives "C,A,B,D"; picking new E gives "E,A,B,C,D", which is 5 items, so cutting at the last
     * comma leaves "E,A,B,C". With empty history the result is just "E". At index 0 the string is
     * unchanged, but it is still saved and the fragment is still refreshed.
     */
    private fun updSearchHistory(region: String) {
        var history = SpUtil.getIns().getContent("SearchSchoolHistory_key")
        //判断下region是否已经存在于数据中
        val indexOf = history.split(",").indexOf(region)
        if (indexOf == 0) {
            //已在最前面，无需调整
        } else if (indexOf > 0) {
            //说明数据中已经包含了，这时先将原先包含的移除掉，再把要新增的放前面
            history = region + "," + history.split(",").filter { it != region }.joinToString(",")
        } else {
            //说明数据中没有包含，这时将region加到前面，逗号分割
            if (!TextUtils.isEmpty(history)) history =
                "$region,$history" else history = region
            //如果超过4条的话，去掉最后一条
            if (history.split(",").size > 4) {
                val i = history.lastIndexOf(",")
                history = history.substring(0, i)
            }
        }
        Log.d("SearchSchoolHistory_key", history)
        SpUtil.getIns().putContent("SearchSchoolHistory_key", history)
        mSchoolMoreFirstFragment!!.updHistoryCity()
    }

    /**
     * 搜索省份联想词语
     */
    private fun toSearchProvince(tempKeyStr: String) {
        viewModel.tempKeyStr = tempKeyStr
        viewModel.getProvinceLenovo()

    }

    override fun initListener() {
        // A code other than 200 shows the message and keeps the old suggestions. Otherwise the
        // list is rebuilt, and it is shown only when it is non-empty, the keyword is non-empty and
        // the results page has not been requested since the last edit.
        viewModel.R.observe(this, object : Observer<ResponseBean<List<String>>?> {
            override fun onChanged(bean: ResponseBean<List<String>>?) {
                if (bean!!.code != 200) {
                    toast(bean.msg)
                    return
                }
                // Removing the list from itself empties it in place.
                viewModel.data!!.removeAll(viewModel.data!!)
                for (region in bean.data!!) {

                    // Every suggestion is wrapped as a region with the flag false.
                    viewModel.data!!.add(SchoolRegionRecorderBean(region, false))
                }
                val rcy = mRcySearchProvinceResult
                if (viewModel.data!!.size > 0 && !TextUtils.isEmpty(mEtKeyword!!.text.toString()) && !isGoToSearchResultPage) {
                    rcy!!.visibility = View.VISIBLE
                } else {
                    rcy!!.visibility = View.GONE
                }
                mLenovoAdapter!!.notifyDataSetChanged()
            }
        })
    }

    /**
     * Only fl_back is handled; it unwinds the same steps as the system back key before finishing.
     */
    fun dealClickEvent(view: View) {
        if (view.id == R.id.fl_back) {
            if (backDeal()) {
                return
            }
            finish()
        }
    }

    /**
     * Returns true when it consumed one back step: the suggestion overlay is closed first, then
     * the result fragment gives way to the default one.
     */
    fun backDeal(): Boolean {
        if (mRcySearchProvinceResult!!.visibility == View.VISIBLE) {
            mRcySearchProvinceResult!!.visibility = View.GONE
            return true
        } else if (!mSearchSchoolResultFragment!!.isHidden) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(mSearchSchoolResultFragment!!)
            transaction.show(mSchoolMoreFirstFragment!!)
            transaction.commit()
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (backDeal()) {
            return
        }
        super.onBackPressed()
    }


    /**
     * isHisAndHot must be set before setText so the watcher skips the lookup; it still clears
     * isGoToSearchResultPage, which goToSearchResultPage sets again afterwards.
     */
    fun changeFragment(province: String) {
        isHisAndHot = true
        findViewById<EditText>(R.id.et_keyword).setText(province)
        updSearchHistory(province)
        goToSearchResultPage()
    }

    val keyWord: String
        get() {
            // The view is looked up on each read and gives "" if it is missing, so callers always
            // get a non-null string.
            val mEtKeyword = findViewById<EditText>(R.id.et_keyword)
            return if (mEtKeyword != null) mEtKeyword.text.toString() else ""
        }
}
