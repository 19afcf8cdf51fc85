/*
 * Keyword search screen that keeps a history fragment and a result fragment stacked in one
 * container and switches between them with hide and show transactions. A search comes either from
 * the IME search key or from changeFragment. Either path writes the keyword to the shared
 * GLOBAL_SEARCHKEY, brings the result fragment forward and moves the keyword to the front of a
 * comma-separated history in SpUtil, which keeps at most four entries. The back arrow and the
 * system Back first return from results to history, and only close the screen when history is
 * already showing.
 */
package com.priderex.intelligence_education.ui.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.priderex.common.Utils.SpUtil
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.fragment.new2fragment.HomeSearchHisFragment
import com.priderex.intelligence_education.ui.fragment.new2fragment.HomeSearchResultFragment
import com.priderex.intelligence_education.utils.EmojiExcludeFilter
import com.priderex.intelligence_education.utils.ToastHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HomeSearchActivity : BaseActivity() {

    private lateinit var mFlBack: FrameLayout
    lateinit var mEtKeyword: EditText
    lateinit var mImgSearch: ImageView
    lateinit var mHomeSearchHisFragment: HomeSearchHisFragment
    lateinit var mHomeSearchResultFragment: HomeSearchResultFragment
    override fun getLayoutId(): Int = R.layout.activity_homesearch
    lateinit var mLlTitle: LinearLayout
    override fun initData() {
    }

    /**
     * Both fragments go into fl_container in one transaction, with results hidden, so history is
     * what the user sees first. The search handler, backDeal and changeFragment assume both exist,
     * so initView must reach this call first.
     */
    private fun initFragment() {
        mHomeSearchResultFragment = HomeSearchResultFragment()
        mHomeSearchHisFragment = HomeSearchHisFragment()
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.fl_container, mHomeSearchResultFragment)
        ft.add(R.id.fl_container, mHomeSearchHisFragment)

        ft.hide(mHomeSearchResultFragment)
        ft.commit()
    }

    override fun initView() {
        mFlBack = findViewById(com.micknow.edu.R.id.fl_back)
        mFlBack.setOnClickListener {
            dealClickEvent(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        mEtKeyword = findViewById(com.micknow.edu.R.id.et_keyword)
        mImgSearch = findViewById(R.id.img_search)
        // Emoji input is stripped from the keyword field by EmojiExcludeFilter.
        mEtKeyword.filters = arrayOf(EmojiExcludeFilter())
        mEtKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank or whitespace-only input only shows a toast, but a valid keyword is stored
                // untrimmed, so leading or trailing spaces remain part of the search.
                if (TextUtils.isEmpty(mEtKeyword.text.toString().trim())) {
                    ToastHelper.toastMultiShortCenter("搜索内容不能为空")
                } else {
                    val keyword = mEtKeyword.text.toString()
                    GLOBAL_SEARCHKEY = keyword
                    val ft = supportFragmentManager.beginTransaction()
                    // initVp runs only when switching from history to results. refreshData runs on
                    // every search, including repeat searches while results are already visible.
                    if(mHomeSearchResultFragment.isHidden) {
                        ft.hide(mHomeSearchHisFragment)
                        ft.show(mHomeSearchResultFragment)
                        ft.commit()
                        mHomeSearchResultFragment.initVp()
                    }
                    mHomeSearchResultFragment.refreshData()
                    updHis(keyword)
                }
            }
            // Returning false leaves the editor action unconsumed, so the IME's default handling
            // still runs after this search.
            false
        }
        mEtKeyword.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Removes the search icon's left margin on first focus; nothing here restores it
                // when focus is lost.
                val layoutParams = mImgSearch.layoutParams as LinearLayout.LayoutParams
                layoutParams.leftMargin = 0
                mImgSearch.layoutParams = layoutParams

            }
        }
        mLlTitle = findViewById(R.id.ll_title)
        initFragment()
    }

    /**
     * Keeps the keyword at the front of the stored list. For stored "b,a,c" and keyword "a", index
     * 1 rebuilds it as "a,b,c". A keyword already at index 0 leaves it unchanged. A new keyword
     * "d" with "a,b,c,e" becomes "d,a,b,c,e"; that is five entries, so the text after the last
     * comma is cut, giving "d,a,b,c".
     */
    private fun updHis(tempKeyStr: String) {
        var temp = SpUtil.getIns().getContent("HomeSearchHistory_key")
        var sequence = temp.split(",").indexOf(tempKeyStr)
        temp = if (sequence == 0) {
            temp
        } else if (sequence > 0) {
            val temStr = tempKeyStr
            tempKeyStr + "," + temp.split(",").filter { it != temStr }.joinToString(",")
        } else {
            var tempKey = tempKeyStr
            // When no history is stored, the new keyword becomes the whole list, with no leading
            // comma.
            if (!TextUtils.isEmpty(temp)) {
                tempKey += "," + temp
            }
            val split = tempKey.split(",")
            if (split.size > 4) {
                val index = tempKey.lastIndexOf(",")
                tempKey.substring(0, index)
            } else {
                tempKey
            }
        }
        Log.d("HomeSearchHistory_key", temp)
        SpUtil.getIns().putContent("HomeSearchHistory_key", temp)
    }

    override fun getPageId(): String {
        return "5.0"
    }

    fun dealClickEvent(view: View) {
        when (view.id) {
            com.micknow.edu.R.id.fl_back -> {
                if (backDeal()) {
                    return
                }
                finish()
            }
        }
    }

    /**
     * Returns true when it has handled Back by hiding results and showing history, so callers stop
     * there. It returns false while history is visible, letting the caller close the screen.
     */
    fun backDeal(): Boolean {
        if (mHomeSearchHisFragment.isHidden) {
            val ft = supportFragmentManager.beginTransaction()
            ft.hide(mHomeSearchResultFragment)
            ft.show(mHomeSearchHisFragment)
            ft.commit()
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

    companion object {
        /**
         * Shared through the companion object, so the latest keyword can be read from outside this
         * activity instance.
         */
        var GLOBAL_SEARCHKEY = ""
    }

    var isHisAndHot = false
    /**
     * Searches with a given keyword, such as one picked from the history list. It fills the text
     * field, updates history and shows the results, but calls neither initVp nor refreshData,
     * unlike the IME search path.
     */
    fun changeFragment(param: String) {
        GLOBAL_SEARCHKEY = param
        findViewById<EditText>(R.id.et_keyword).setText(GLOBAL_SEARCHKEY)
        updHis(GLOBAL_SEARCHKEY)
        isHisAndHot = true
        val ft = supportFragmentManager.beginTransaction()
        ft.hide(mHomeSearchHisFragment)
        ft.show(mHomeSearchResultFragment)
        ft.commit()
    }
}
