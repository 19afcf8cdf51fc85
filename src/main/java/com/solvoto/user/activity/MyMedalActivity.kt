/*
 * Shows a user's medal holdings across three tiers (primary, middle, senior). initView reads the
 * isMyMedal flag and loads a MedalBean from JSON: for another user it comes from the "medalinfo"
 * intent extra, and for the current user it comes from stored content keyed by the user id plus
 * "_medalinfo". It then sets the title and calls controlMedal. controlMedal switches between an
 * empty-state message and the medal row, builds a summary line, shows the per-tier count badges,
 * sets the primary badge's margin, and fills in the tier names and merge tips.
 */
package com.solvoto.user.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.priderex.common.Utils.SpUtil
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2Activity
import com.zalbenex.beans.MedalBean
import com.solvoto.user.R
import com.solvoto.user.databinding.ActivityMymedalBinding

class MyMedalActivity : Base2Activity<ActivityMymedalBinding>() {
    private var mMedalBean: MedalBean? = null
    var isMyMedal = false
    override fun initView() {
        // Defaults to false, so a missing extra means the screen shows another user's medals taken
        // from the intent.
        isMyMedal = intent.getBooleanExtra("isMyMedal", false)
        if (!isMyMedal) {
            // If the extra is absent, Gson returns null for the null string, and controlMedal then
            // leaves every view untouched.
            mMedalBean =
                Gson().fromJson(intent.getStringExtra("medalinfo"), MedalBean::class.java)
        } else
            mMedalBean = Gson().fromJson(
                SpUtil.getIns().getContent(
                    "${UserInfoManager.getIns().userInfo.userId}_medalinfo"
                ), MedalBean::class.java
            )
        // Chooses the own-medal or other-user wording from the same flag used to pick the data
        // source.
        findViewById<TextView>(R.id.tv_title).text = (if (isMyMedal) "我的勋章" else "Ta的勋章")
        controlMedal()
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "我的勋章"
    }

    override fun initData() {
    }

    private fun controlMedal() {
        if (mMedalBean == null) return
        // The empty state applies only when all three counts are zero or negative.
        if (mMedalBean!!.primary.count <= 0 && mMedalBean!!.middle.count <= 0 && mMedalBean!!.senior.count <= 0) {
            viewBinding.tvNomedal.visibility = View.VISIBLE
            viewBinding.tvMedalAmount.visibility = View.GONE
            viewBinding.llMedal.visibility = View.GONE
            viewBinding.tvNomedal.text = if (isMyMedal) "您当前尚未拥有勋章" else "Ta当前尚未拥有勋章"
        } else {
            viewBinding.tvNomedal.visibility = View.GONE
            viewBinding.tvMedalAmount.visibility = View.VISIBLE
            viewBinding.llMedal.visibility = View.VISIBLE
            var result = "${if (isMyMedal) "您当前拥有:" else "Ta当前拥有:"}"
            // Senior takes priority and always shows x1 whatever its count. For example, middle 2
            // and primary 5 with no senior gives the middle name x2 followed by the primary name
            // with the medal suffix x5.
            if (mMedalBean!!.senior.count > 0) {
                result += "${mMedalBean!!.senior.name}x1"
            } else if (mMedalBean!!.middle.count > 0 && mMedalBean!!.primary.count <= 0) {
                result += "${mMedalBean!!.middle.name}x${mMedalBean!!.middle.count}"
            } else if (mMedalBean!!.middle.count > 0 && mMedalBean!!.primary.count > 0) {
                result += "${mMedalBean!!.middle.name}x${mMedalBean!!.middle.count},${mMedalBean!!.primary.name}勋章x${mMedalBean!!.primary.count}"
            } else if (mMedalBean!!.primary.count > 0) {
                result += "${mMedalBean!!.primary.name}勋章x${mMedalBean!!.primary.count}"
            }
            viewBinding.tvMedalAmount.text = result
            // All badges are hidden first so only tiers with a positive count become visible.
            viewBinding.tvPrimaryMedal.visibility = View.GONE
            viewBinding.tvMiddleMedal.visibility = View.GONE
            viewBinding.tvSeniorMedal.visibility = View.GONE
            if (mMedalBean!!.primary.count > 0) {
                viewBinding.tvPrimaryMedal.visibility = View.VISIBLE
                viewBinding.tvPrimaryMedal.text = "" + mMedalBean!!.primary.count
            }
            if (mMedalBean!!.middle.count > 0) {
                viewBinding.tvMiddleMedal.visibility = View.VISIBLE
                viewBinding.tvMiddleMedal.text = "" + mMedalBean!!.middle.count
            }
            if (mMedalBean!!.senior.count > 0) {
                viewBinding.tvSeniorMedal.visibility = View.VISIBLE
                // The senior badge is shown without a number, unlike the other two tiers.
                viewBinding.tvSeniorMedal.setText("")
            }
            // Adjust the primary badge's start margin depending on whether the middle badge is shown
            if (viewBinding.tvMiddleMedal.visibility == View.GONE && viewBinding.tvPrimaryMedal.visibility == View.VISIBLE) {
                // With no middle badge beside it, the primary badge loses its start margin.
                var marginLeft = viewBinding.tvPrimaryMedal.layoutParams as LinearLayout.LayoutParams
                marginLeft.marginStart = 0
                viewBinding.tvPrimaryMedal.layoutParams = marginLeft
            }

            if (viewBinding.tvMiddleMedal.visibility == View.VISIBLE) {
                if (viewBinding.tvPrimaryMedal.visibility == View.VISIBLE) {
                    var marginLeft = viewBinding.tvPrimaryMedal.layoutParams as LinearLayout.LayoutParams
                    // With both badges shown, the start margin is set to 20dp, converted to pixels
                    // by UIUtils.dip2px.
                    marginLeft.marginStart = UIUtils.dip2px(this, 20.0)
                    viewBinding.tvPrimaryMedal.layoutParams = marginLeft
                }
            }
        }
        // Runs even in the empty state. A name of exactly two characters gets the medal suffix
        // added, and any other length is shown as is.
        viewBinding.tvMedalnamePrimary.text = if (mMedalBean!!.primary.name.length == 2) {
            mMedalBean!!.primary.name + "勋章"
        } else {
            mMedalBean!!.primary.name
        }
        viewBinding.tvMedalnameMiddle.text = if (mMedalBean!!.middle.name.length == 2) {
            mMedalBean!!.middle.name + "勋章"
        } else {
            mMedalBean!!.middle.name
        }
        viewBinding.tvMedalnameSenoir.text = if (mMedalBean!!.senior.name.length == 2) {
            mMedalBean!!.senior.name + "勋章"
        } else {
            mMedalBean!!.senior.name
        }


        // The tips state that ten medals of the lower tier merge into one of the next tier, using
        // the bean's names.
        viewBinding.tvMiddleMedalTip.text = "十枚" + mMedalBean!!.primary.name + "勋章合成一枚" + mMedalBean!!.middle.name + "勋章"
        viewBinding.tvSeniorMedalTip.text = "十枚" + mMedalBean!!.middle.name + "勋章合成一枚" + mMedalBean!!.senior.name + "勋章"
    }
}
