/*
 * Reads a link from the launching intent and, when the authorize button is tapped, opens it in an
 * external viewer with the current user's token appended as a query parameter, then closes this
 * screen. The click handler depends on outURl having been filled by initData first.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.baseview.activity.BaseActivity
import com.priderex.intelligence_education.databinding.ActivityAuthenBinding

class AuthenActivity : Base2Activity<ActivityAuthenBinding>() {
    var outURl: String? = null

    override fun initView() {
        viewBinding.btnAuth.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Picks the separator: a link that already has a query string, such as a/p?x=1, gets
            // &token=…, while a/p becomes a/p?token=….
            if (outURl.toString().contains("?")) {
                intent.data = Uri.parse("$outURl&token=${UserInfoManager.getIns().token}")
            } else {
                intent.data = Uri.parse("$outURl?token=${UserInfoManager.getIns().token}")
            }
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {
        outURl = intent.getStringExtra("linkRrl")
        Log.d("wasonauth", "initData: ${outURl}")
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun getTitleStr(): String {
        return "智能教育授权"
    }

    override fun getBackType(): Int {
        return BaseActivity.BACKTYPE_NULL
    }

}
