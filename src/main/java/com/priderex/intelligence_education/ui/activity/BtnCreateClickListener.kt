/*
 * Handles taps on the create button of LiveCreateActivity by reading the form straight from that
 * activity's views and fields, validating it, and sending one createLiveV2 request. Open-course
 * mode needs a textbook and a start time. Both modes need a non-blank title and an uploaded cover,
 * which the activity's upload callbacks store in currentSealPath and currentAbsoluteSealPath.
 * Open-course mode sends type 1 with the book id and formatted date, then opens
 * LivePreOpenCourseActivity. The other mode first asks for a screen orientation, sends type 2 with
 * book 0 and no time, then opens AnchorActivity. The loading dialog is shown before each request,
 * and both callbacks dismiss it.
 */
package com.priderex.intelligence_education.ui.activity

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.dalrizo.live.ui.AnchorActivity
import com.priderex.common.Utils.OnDelayClickListener
import com.priderex.common.Utils.UIUtils
import com.priderex.common.Utils.UserInfoManager
import com.priderex.common.contact.IBaseViewT
import com.priderex.intelligence_education.R
import com.priderex.intelligence_education.ui.uihelper.LiveScreenOrientationHelper
import com.priderex.intelligence_education.utils.ToastHelper
import java.text.SimpleDateFormat

class BtnCreateClickListener(private val activity: LiveCreateActivity) : OnDelayClickListener() {
    override fun onMultiClick(v: View?) {
        // Textbook and start time are checked only in open-course mode, because the activity hides
        // those rows in the other mode.
        if(activity.myOpenCourseFlag){
            if(TextUtils.isEmpty(activity.findViewById<TextView>(R.id.tv_name).text.toString())){
                ToastHelper.toastMultiShortCenter("请选择教材")
                return
            }
            if(TextUtils.isEmpty(activity.findViewById<TextView>(R.id.tv_createtime).text.toString())) {
                ToastHelper.toastMultiShortCenter("请选择开播时间")
                return
            }
        }
        val createTitleStr = activity.findViewById<EditText>(R.id.et_title).text.toString()
        // The title is trimmed only for this check, so a whitespace-only title is rejected, but
        // the text sent later is the untrimmed field content.
        if(TextUtils.isEmpty(createTitleStr.trim())){
            ToastHelper.toastMultiShortCenter("标题不能为空")
            return
        }
        // A cover counts as present only after uploadFileSuccess has set the absolute path. That
        // same callback sets currentSealPath, which is passed through toInt() below, so it must
        // hold the integer id the upload returned.
        if(TextUtils.isEmpty(activity.currentAbsoluteSealPath)){
            ToastHelper.toastMultiShortCenter("请上传封面")
            return
        }

        if(activity.myOpenCourseFlag){
            // The seconds come from currentDate as picked, because the picker offers no seconds
            // column.
            var format = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
            )
            UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
            // The textbook check above is what guards tempBookid here. It is filled alongside
            // tv_name's text in initView and in the 512 result.
            activity.livePresent!!.createLiveV2(activity.tempBookid!!.toInt(),activity.currentSealPath.toInt(),
                activity.findViewById<EditText>(R.id.et_introduce).text.toString(),
                format.format(activity.currentDate),
                activity.findViewById<EditText>(R.id.et_title).text.toString(),
                1,object : IBaseViewT<Int> {
                    // obj is the id of the created course, forwarded as the string extra courseId.
                    override fun onsucess(obj: Int) {
                        ToastHelper.toastMultiShortCenter("直播创建成功")
                        // The loading dialog stays up for 500 ms after the success toast. The next
                        // screen then opens, and finish() removes the form so Back does not return
                        // to it.
                        Handler().postDelayed({
                            UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
                            var intent = Intent(activity, LivePreOpenCourseActivity::class.java)
                            intent.putExtra("courseId",obj.toString())
                            activity.startActivity(intent)
                            activity.finish()
                        },500)

                    }

                    // On failure the form stays as filled, so the user can tap again after reading
                    // the returned message.
                    override fun onfailed(msg: String) {
                        UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
                        ToastHelper.toastMultiShortCenter(msg)
                    }

                })
        }else{//此处是微分享直播，创建完成直接进入主持人页面
            // Nothing is sent until the helper calls screenOrientation. The chosen value is
            // forwarded to AnchorActivity unchanged.
            var screenO = LiveScreenOrientationHelper()
            screenO.showPanDialog(activity,object :LiveScreenOrientationHelper.Callback{
                override fun screenOrientation(orientation:String) {
                    UIUtils.showDialog(activity.mCommonLoadingDialogRoot)
                    // Book id 0 and an empty start time stand in for the hidden fields, and type 2
                    // marks this request apart from the type 1 open-course request.
                    activity.livePresent!!.createLiveV2(0,activity.currentSealPath.toInt(),
                        activity.findViewById<EditText>(R.id.et_introduce).text.toString(),
                        "",
                        activity.findViewById<EditText>(R.id.et_title).text.toString(),
                        2,object : IBaseViewT<Int> {
                            override fun onsucess(obj: Int) {
                                UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
                                ToastHelper.toastMultiShortCenter("直播创建成功")
                                // AnchorActivity gets the new room id, title, cover id, the
                                // current user's id, name, avatar and statuses, and the chosen
                                // orientation.
                                var intent = Intent(activity, AnchorActivity::class.java)
                                intent.putExtra("roomId",obj.toString())
                                intent.putExtra("roomTitle",activity.findViewById<EditText>(R.id.et_title).text.toString())
                                intent.putExtra("roomCover", if(TextUtils.isEmpty(activity.currentSealPath)) "" else activity.currentSealPath)
                                val ub = UserInfoManager.getIns().userInfo
                                intent.putExtra("userId", ub.userId.toString())
                                intent.putExtra("userName", ub.nickName)
                                intent.putExtra("userAvatar", ub.headPortrait)
                                // This is always false in this branch.
                                intent.putExtra("myOpenCourseFlag",activity.myOpenCourseFlag)
                                intent.putExtra("screenOrientation",orientation)
                                intent.putExtra("teacherStatus",UserInfoManager.getIns().userInfo.teacherStatus)
                                intent.putExtra("volunteerStatus",UserInfoManager.getIns().userInfo.volunteerStatus)
                                activity.startActivity(intent)
                                activity.finish()
                            }

                            override fun onfailed(msg: String) {
                                UIUtils.dissMissDialog(activity.mCommonLoadingDialogRoot)
                                ToastHelper.toastMultiShortCenter(msg)
                            }

                        })
                }

            })


        }
    }
}
