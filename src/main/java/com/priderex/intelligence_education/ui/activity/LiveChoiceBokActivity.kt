/*
 * Lets the user pick a Bok category through a scrollable tab strip over a pager, with a keyword
 * box for searching. Once the presenter returns the category list, it builds one tab title and one
 * LiveChooceBokFragment per category, plus a leading catch-all tab. It then connects the pager
 * adapter and the MagicIndicator navigator to those same two lists. Both lists stay null until
 * that callback runs, so every reader must cope with or avoid that state.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.priderex.common.baseview.activity.Base2BasePresentActivity
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.contract.IBaseView
import com.priderex.intelligence_education.contract.LiveContact
import com.priderex.intelligence_education.present.LivePresent
import com.priderex.intelligence_education.ui.fragment.new2fragment.LiveChooceBokFragment
import com.priderex.intelligence_education.utils.ToastHelper
import com.zalbenex.beans.kotlin.BokCategoryBean

import kotlinx.android.synthetic.main.activity_live_choosebok.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerGradientIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleSetSizeView

class LiveChoiceBokActivity : Base2BasePresentActivity<LiveContact.ILivePresent>() {
    /**
     * Tab labels, index-aligned with mFragmentList.
     */
    var titles:MutableList<String>? = null
    private var mFragmentList:MutableList<Fragment>? = null
    /**
     * Reads the keyword field's text at call time rather than caching it.
     */
    fun  getKeyWord():String{
        return et_keyword.text.toString()
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_live_choosebok
    }

    override fun initView() {
        // A keyboard search action refreshes only the fragment on the visible page. Before
        // categories load the list is null, so getOrNull and the safe cast make the action do
        // nothing.
        et_keyword.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (mFragmentList?.getOrNull(vp_boktype.currentItem) as? LiveChooceBokFragment)?.refreshData(false)
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        })
        fl_back.setOnClickListener {
            finish()
        }
        (basePresent as LiveContact.ILivePresent).getBokCategories(object : IBaseView{
            override fun onsucess(obj: Any) {
                val data = obj as List<BokCategoryBean>
                // Titles are rebuilt on each success, with position 0 holding the fixed catch-all
                // label ahead of the server categories.
                titles = ArrayList<String>()
                (titles as ArrayList<String>).add("全部")
                for ( item in data) {
                    (titles as ArrayList<String>).add(item.name)
                }
              mFragmentList = ArrayList<Fragment>()
                for (i in 0 until (titles as ArrayList<String>).size) {
                    val item = LiveChooceBokFragment()
                    val bundle = Bundle()
                    // Tab 0 gets an empty id, and tab i maps to data[i-1]. For example, with two
                    // categories titles has three entries and the fragment at index 2 reads
                    // data[1].
                    if (i==0) {
                        bundle.putString("id", "")
                        bundle.putString("name", "全部")
                        bundle.putBoolean("chooceFlag",true)
                        bundle.putInt("index",i)
                    }else{
                        bundle.putString("id",data[i-1].id)
                        bundle.putString("name",data[i-1].name)
                        bundle.putBoolean("chooceFlag",true)
                        bundle.putInt("index",i)
                    }
                    item.arguments = bundle
                    mFragmentList!!.add(item)
                }
                // The pager adapter must exist before initMagicIndicator binds the indicator to
                // the pager.
                initVP()
                initMagicIndicator()
            }
            // On failure no lists are built, so the pager gets no adapter and the strip stays
            // empty.
            override fun onfailed(msg: String) {
                ToastHelper.toastMultiShort(msg)
            }

            override fun clearRequest() {
            } })

    }

    private fun initVP() {
        vp_boktype.adapter = object : FragmentPagerAdapter(supportFragmentManager){
            override fun getItem(position: Int): Fragment {
                // The index stays in range because both lists are filled with the same count in
                // the same loop.
                return mFragmentList!![position]
            }
            override fun getCount(): Int {
                return titles!!.size
            }
        }
    }

    private fun initMagicIndicator() {
        val mCommonNavigator = CommonNavigator(this)
        // With adjustMode off, titles keep their own widths and the strip scrolls instead of
        // stretching to fill the width.
        mCommonNavigator.adjustMode = false
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount():Int {
                // Guards the null state before categories have loaded.
                return if (titles == null) 0 else titles!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleSetSizeView(context)
                simplePagerTitleView.text = titles!![index]
                simplePagerTitleView.textSize = 14f //正常大小14sp
                simplePagerTitleView.setSelectTextSize(19)//选中大小sp

                Log.d("textSize",simplePagerTitleView.textSize.toString() +"     "+ java.lang.Float.valueOf(UIUtil.sp2px(context, 6.0f).toFloat()).toString() )

                simplePagerTitleView.normalColor = resources.getColor(R.color.common_color_hometab_unselect)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.common_color_hometab_unselect)
                // Tapping a title moves the pager; the reverse sync comes from
                // ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener {
                    vp_boktype.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerGradientIndicator(context)
                // In MODE_EXACTLY the line is drawn at the given lineWidth rather than the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setColors(resources.getColor(R.color.common_color_btn_login))
                indicator.lineWidth = UIUtil.dip2px(context, 0.0)
                indicator.lineHeight = UIUtil.dip2px(context,0.0)
                return indicator
            }
        }

        magic_indicator_type.navigator = mCommonNavigator
        // Forwards pager scrolls and page changes to the indicator, so the highlighted title
        // follows swipes.
        ViewPagerHelper.bind(magic_indicator_type,vp_boktype)

    }

    override fun initData() {
        // Creates the presenter with this activity as its view; the category request in initView
        // depends on it.
        basePresent = LivePresent(this)
    }
}
