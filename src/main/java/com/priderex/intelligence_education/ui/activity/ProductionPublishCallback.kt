/*
 * Handles the server's answer to the production upload that PublishListener starts after the cloud
 * video upload. On success it shows a toast, finishes the activity, then either opens
 * ProductionCenterActivity or routes to the course page with the returned id. On failure it shows
 * a tip dialog instead. Both paths clear isUploadIng, so UploadClickListener accepts the next
 * click.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.priderex.common.contact.IBaseViewT

class ProductionPublishCallback(private val publishListener: PublishListener) : IBaseViewT<Int> {
    override fun onsucess(obj: Int) {
        val activity = publishListener.signatureCallback.clickListener.activity
        activity.productionClassBean!!.let {
            // An examine value of 1 picks the first toast here and the ProductionCenterActivity
            // route below; any other value picks the second toast and the course route.
            if (it.examine==1){
                activity.toast("上传成功")
            }else{
                activity.toast("发布成功")

            }
        }
        activity.finish()
        activity.productionClassBean!!.let {
            if (it.examine == 1) {
                val intent = Intent(activity, ProductionCenterActivity::class.java)
                intent.putExtra(
                    "currentType",
                    5
                )
                activity.startActivity(intent)
            }else{
                ARouter.getInstance()
                    .build("/video/OpenCourseRollBackGSYActivity")
                    .withString("courseId", obj.toString())
                    .withBoolean("openCoursechoosed", true)
                    .navigation()
                activity.notifyParentActivity()
            }
        }
        activity.isUploadIng = false
    }

    override fun onfailed(msg: String) {
        val activity = publishListener.signatureCallback.clickListener.activity
        activity.showCommonTipDialog(msg)
        activity.isUploadIng = false
    }

}
