/*
 * Reports the outcome of an edit request. On success with info present, it copies the edited title
 * and both category names into the activity's info, returns info as JSON with its list position
 * under the activity's resultCode, and closes. With no info it only closes. On failure it shows
 * the message in a tip dialog.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.widget.EditText
import com.google.gson.Gson
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R

class EditReleaseCallback(private val handler: SaveClickListener) : IBaseViewT<Any> {

    override fun onsucess(obj: Any) {

        handler.activity.toast("编辑成功")
        if(handler.activity.info != null){
            val title = handler.activity.findViewById<EditText>(R.id.et_production_title)!!.text.toString()
            // Only one name field is overwritten, and isExpand picks which one.
            if (handler.activity.isExpand) handler.activity.info!!.opusExpandName = title else handler.activity.info!!.opusName = title
            handler.activity.info!!.sortParentName = handler.activity.mVideoRollbackBean!!.sortParentName
            handler.activity.info!!.sortName = handler.activity.mVideoRollbackBean!!.sortName
            val intent = Intent()
            intent.putExtra("position", handler.activity.position)
            intent.putExtra("info", Gson().toJson(handler.activity.info))
            handler.activity.setResult(handler.activity.resultCode ,intent)
            handler.activity.finish()
        }else{
            handler.activity.finish()
        }

    }

    override fun onfailed(msg: String) {
        handler.activity.showCommonTipDialog(msg)
    }

}
