package com.solvoto.user.activity

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.gson.Gson
import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.bean.GrowthValueBean
import com.priderex.common.bean.UserGrowthValueBean
import com.solvoto.user.R
import com.solvoto.user.adapter.ViewPageTransform
import com.solvoto.user.databinding.ActivityGrowthValueBinding
import com.solvoto.user.fragment.GrowthValueFragment

/**
 * 成长值：the user's growth level (name, sub-title and growth value, from the mine page, which passes it as the JSON
 * extra "UserGrowthValueBean") and the equities the level brings, one page per level.
 */
class GrowthValueActivity : Base2Activity<ActivityGrowthValueBinding>() {

    private var userGrowthValueBean: UserGrowthValueBean? = null

    override fun initData() {
        val json = intent.getStringExtra("UserGrowthValueBean")
        // The mine page sends "null" when the level had not arrived yet.
        if (!TextUtils.isEmpty(json)) {
            userGrowthValueBean = Gson().fromJson(json, UserGrowthValueBean::class.java)
        }
    }

    override fun initView() {
        val levels = resources.getStringArray(R.array.growth_value_levels)
        val equities = resources.getStringArray(R.array.growth_value_equities)
        val levelName = userGrowthValueBean?.levelName
        viewBinding.txtUserLevel.text = levelName ?: ""
        viewBinding.txtUserLevelItem.text = userGrowthValueBean?.subName ?: ""
        viewBinding.txtLevel.text = levelName ?: ""
        viewBinding.txtProgress.text = userGrowthValueBean?.growthValue?.toString() ?: ""
        // The user's level is the page shown first; the level marker follows the pages.
        val current = levels.indexOf(levelName).coerceAtLeast(0)
        val pages = ArrayList<Fragment>()
        for (i in levels.indices) {
            val equityList = ArrayList<GrowthValueBean.GrowthValueEquityBean>()
            // Level i brings the first i + 1 equities.
            for (j in 0..minOf(i, equities.size - 1)) {
                val equity = GrowthValueBean.GrowthValueEquityBean()
                equity.Equity = equities[j]
                equityList.add(equity)
            }
            pages.add(GrowthValueFragment(this, equityList))
        }
        viewBinding.viewPage.setPageTransformer(false, ViewPageTransform())
        viewBinding.viewPage.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size
        }
        viewBinding.viewPage.addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewBinding.leveView.setPage(position)
                viewBinding.txtLevel.text = levels[position]
            }
        })
        viewBinding.viewPage.currentItem = current
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "成长值"
    }
}
