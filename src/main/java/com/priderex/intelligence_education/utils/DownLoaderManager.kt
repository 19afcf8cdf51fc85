/*
 * Acts on a version record from the server in one of three ways: offers to install an APK that is
 * already downloaded, asks before downloading, or starts the download at once. It does something
 * only when the record's number is above the installed version code. If a file exists at
 * DownloaderService.apkLocalPath and its MD5 matches the record, an install prompt is shown.
 * Otherwise any such file is deleted and DownloaderService is started. An updateType of 10 makes
 * the prompt impossible to dismiss by touching outside it and hides its left button. Both prompts
 * share the single CommonTipsDialog held in the companion.
 */
package com.priderex.intelligence_education.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import com.anji.appsp.sdk.model.AppSpVersion
import com.priderex.common.Utils.DeviceUtil
import com.priderex.common.constant.Constant
import com.priderex.common.http.IntelligenceEduHostConstant
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonTipsDialog
import com.priderex.intelligence_education.R
import com.zalbenex.beans.kotlin.DownloadBean
import java.io.File

class DownLoaderManager {
    companion object{

        var downloadBean: AppSpVersion?=null
        var commonTipsDialog: CommonTipsDialog?=null

        fun checkUpdate(
            downloadBean: DownloadBean,
            context: Context
        ) {
            // For example, an installed code of 5 and a record number of 6 proceeds, while 6 and 6
            // does nothing.
            if (DeviceUtil.getVersionCode(context) < downloadBean.number){
                val file = File(DownloaderService.apkLocalPath)
                // checkMd5 reads the file at the same apkLocalPath that is tested here.
                if (file.exists() && checkMd5(downloadBean.appMd5)){

                    // One dialog is kept in the companion and built again with each context
                    // given. A dialog still showing is dismissed before it is replaced.
                    if (commonTipsDialog?.isShowing == true){
                        commonTipsDialog!!.dismiss()
                    }
                    commonTipsDialog= CommonTipsDialog(context)
                    commonTipsDialog!!.showTips().setTitle(context.getString(R.string.intelliedu_str_versionupd))
                        .setTitleVisiable(true)
                        .setContentVisiable(true)
                        .setTitleBgColorText(R.color.common_color_btn_login)
                        .setTipsContent(downloadBean.description)
                        .setCanceledOnTouchOutside_((if (downloadBean.updateType==10) false else true))
                        .setLeftButtonVisiable((if (downloadBean.updateType==10) View.GONE else View.VISIBLE))
                        .setOnClickListener(object :
                            CommonTipsDialog.TipsClickListener{
                            override fun onRightClick() {
                                commonTipsDialog!!.dismiss()
                                // Installs the file whose MD5 was just checked.
                                installApp(context,file )
                            }

                            override fun onLeftClick() {
                                commonTipsDialog!!.dismiss()
                            }
                        })
                    // Returning here skips the download branch below.
                    return
                }else{
                    // A file whose MD5 does not match is deleted before a new download is
                    // requested.
                    if (file.exists()){
                        file.delete()
                    }
                }
                // For updateType 10 the user must confirm before the download starts. Every other
                // type starts it without asking.
                if (downloadBean.updateType==10){

                    if (commonTipsDialog?.isShowing == true){
                        commonTipsDialog!!.dismiss()
                    }
                    commonTipsDialog= CommonTipsDialog(context)
                    commonTipsDialog!!.showTips().setTitle(context.getString(R.string.intelliedu_str_versionupd))
                        .setTitleVisiable(true)
                        .setContentVisiable(true)
                        .setTitleBgColorText(R.color.common_color_btn_login)
                        .setTipsContent(downloadBean.description)
                        .setCanceledOnTouchOutside_((if (downloadBean.updateType==10) false else true))
                        .setLeftButtonVisiable((if (downloadBean.updateType==10) View.GONE else View.VISIBLE))
                        .setOnClickListener(object :
                            CommonTipsDialog.TipsClickListener{
                            override fun onRightClick() {
                                commonTipsDialog!!.dismiss()

                                val service = Intent(context, DownloaderService::class.java)
                                // The URL is built from the release host and a fixed APK name, so
                                // the version record only decides whether a download happens.
                                service.putExtra("apkUrl",IntelligenceEduHostConstant.getHost("release") + "/app-env_prd.apk")
                                // Inside this branch updateType is 10, so isForce is always true.
                                service.putExtra("isForce",(downloadBean.updateType == 10))
                                service.action = "com.priderex.common.service.DownloaderService"
                                context.startService(service)
                                ToastHelper.toastMultiShortCenter("已进入后台下载")
                            }

                            override fun onLeftClick() {
                                commonTipsDialog!!.dismiss()
                            }
                        })

                }else{
                    val service = Intent(context, DownloaderService::class.java)
                    service.putExtra("apkUrl",IntelligenceEduHostConstant.getHost("release") + "/app-env_prd.apk")
                    // In this branch updateType is never 10, so isForce is false.
                    service.putExtra("isForce",(downloadBean.updateType == 10))
                    service.action = "com.priderex.common.service.DownloaderService"
                    context.startService(service)
                    ToastHelper.toastMultiShortCenter("已进入后台下载")
                }

            }
        }

        /**
         * Hashes the file at apkLocalPath and returns true only when the result equals the
         * record's appMd5 string.
         */
        private fun checkMd5(md5:String?):Boolean{
            val apkMd5 = FileUtils.getFileMD5(File(DownloaderService.apkLocalPath))
            Log.d("FileDownloader","local:$apkMd5 remote:$md5")
            return apkMd5 == md5
        }

        /**
         * Picks one of three install routes. Below Android N it uses a file Uri. From N up to O it
         * uses a FileProvider content Uri. From O onward it uses the same content Uri, but only
         * when the app is allowed to request package installs.
         */
        fun installApp(context: Context, file: File) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val isHasInstallPermission: Boolean = context.packageManager.canRequestPackageInstalls()
                    if (!isHasInstallPermission) {
                        // Without install permission, this opens the unknown-sources settings
                        // screen for this package with request code 10001. That cast requires the
                        // context to be an Activity, and the install itself is not started on this
                        // path.
                        val packageURI = Uri.parse("package:${context.packageName}")
                        val intent =  Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageURI)
                        (context as Activity).startActivityForResult(intent, 10001)
                    }else{
                        val contentUri = FileProvider.getUriForFile(context, Constant.FILEPROVIDERPATH, file)
                        val installIntent = Intent(Intent.ACTION_VIEW)
                        // Assigning flags replaces any existing ones. The read grant is then added
                        // so the installer can open the content Uri.
                        installIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                        context.startActivity(installIntent)
                    }
                }else{
                    val contentUri = FileProvider.getUriForFile(context, Constant.FILEPROVIDERPATH, file)
                    val installIntent = Intent(Intent.ACTION_VIEW)
                    installIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive")
                    context.startActivity(installIntent)
                }

            } else {
                val installIntent = Intent(Intent.ACTION_VIEW)
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                installIntent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                context.startActivity(installIntent)
            }
        }
    }
}
