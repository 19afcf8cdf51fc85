/*
 * Decides, when an update descriptor arrives, whether to offer an already-downloaded package for
 * install, start a background download, or ask the user first, and then hands the package to the
 * system installer. checkUpdate compares the installed version code with the descriptor's number
 * and checks the file at DownloaderService.apkLocalPath against the descriptor's MD5. The
 * companion keeps one shared tips dialog and the last descriptor, so each new dialog replaces the
 * one showing and toggleFreeInstallDialog can later rebuild the install prompt. installApp picks
 * an install path by Android release.
 */
package com.priderex.common.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import com.priderex.common.baseview.views.DownLoadTipsDialog
import com.priderex.common.constant.Constant
import com.priderex.common.service.DownloaderService
import com.priderex.common.ui.CommonTipsDialog
import com.zalbenex.beans.kotlin.DownloadBean
import java.io.File
import java.text.DecimalFormat

class DownLoaderNewManager {
    companion object {
        /**
         * Only one tips dialog is tracked; each show path first dismisses a visible one, then
         * replaces this reference.
         */
        var downLoadTipsDialog: DownLoadTipsDialog? = null
        /**
         * Last descriptor passed to checkUpdate; toggleFreeInstallDialog returns early while it is
         * null.
         */
        var downloadBean: DownloadBean? = null
        /**
         * Nothing happens when the installed version code is equal to or above
         * downloadBean.number. isSetting only matters on Wi-Fi for a non-forced update: when true,
         * the user is prompted instead of the download starting silently.
         */
        fun checkUpdate(
            downloadBean: DownloadBean,
            context: Context,
            isSetting: Boolean = false
        ) {
            // For example, updateType 10 gives a forced dialog and any other value a normal one;
            // doDownload derives the same flag again on its own.
            val isForce = downloadBean.updateType == 10
            // Stored before the version check, so a later toggleFreeInstallDialog call uses this
            // descriptor even when no update was needed.
            DownLoaderNewManager.downloadBean = downloadBean
            if (DeviceUtil.getVersionCode(context) < downloadBean.number) {
                //本地有
                val file = File(DownloaderService.apkLocalPath)
                // A file whose MD5 matches is reused as a finished download, so the dialog opens
                // at 100% progress and confirming installs it directly.
                if (file.exists() && checkMd5(downloadBean.appMd5)) {
                    if (downLoadTipsDialog != null) {
                        if (downLoadTipsDialog!!.isShowing) {
                            // Dismiss can throw, for example once the dialog's window is gone; the
                            // failure is ignored so a new dialog can still be shown.
                            try {
                                downLoadTipsDialog!!.dismiss()
                            } catch (e: Exception) {

                            }
                        }
                    }
                    downLoadTipsDialog = DownLoadTipsDialog(context)
                    val dialog = downLoadTipsDialog!!.showTips()
                        .setCanceledOnTouchOutside_(false)
                        .setProgress(100)
                        .setTipsContent(downloadBean.description)
                        .setVersionAndApkSizeText(downloadBean.appSize, downloadBean.name)
                        .setForceUpdateOrNot(isForce)
                    SpUtil.ins.getBoolContent(Constant.SP_DOWNLOADINFO_WIFI_KEY)
                    dialog.setRightButtonText("免流量更新")
                        .setOnClickListener(object :
                            DownLoadTipsDialog.TipsClickListener {
                            override fun onConfirm() {
                                installApp(context, file)
                            }

                            override fun onCloseDialog() {
                                downLoadTipsDialog!!.dismiss()
                            }
                        })
                } else {
                    // A missing file and an MD5 mismatch both lead here; a stale or partial file
                    // is removed before a fresh download.
                    if (file.exists()) {
                        file.delete()
                    }
                    // A silent download happens only on Wi-Fi for a non-forced update not opened
                    // from settings; every other case needs the user to confirm.
                    if (NetUtils.isNetWifi(context) && !isForce && !isSetting) {
                        // The Wi-Fi flag is written false only while a tips dialog is showing, and
                        // true when none exists or it is hidden.
                        if (downLoadTipsDialog != null) {
                            if (downLoadTipsDialog!!.isShowing) {
                                SpUtil.ins.putBoolContent(Constant.SP_DOWNLOADINFO_WIFI_KEY, false)
                            } else {
                                SpUtil.ins.putBoolContent(Constant.SP_DOWNLOADINFO_WIFI_KEY, true)
                            }
                        } else {
                            SpUtil.ins.putBoolContent(Constant.SP_DOWNLOADINFO_WIFI_KEY, true)
                        }
                        doDownload(context,downloadBean)
                    } else {
                        if (downLoadTipsDialog != null) {
                            if (downLoadTipsDialog!!.isShowing) {
                                try {
                                    downLoadTipsDialog!!.dismiss()
                                } catch (e: Exception) {
                                }
                            }
                        }
                        downLoadTipsDialog = DownLoadTipsDialog(context)
                        downLoadTipsDialog!!.showTips()
                            .setCanceledOnTouchOutside_(false)
                            .setTipsContent(downloadBean.description)
                            .setVersionAndApkSizeText(downloadBean.appSize, downloadBean.name)
                            .setForceUpdateOrNot(isForce)
                            .setOnClickListener(object :
                                DownLoadTipsDialog.TipsClickListener {
                                override fun onConfirm() {
                                    // Wi-Fi is checked again at click time, since the network may
                                    // have changed while the dialog was open. On mobile data, a
                                    // second dialog shows the size as appSize / (1024 * 1024) with
                                    // two decimals, so 5242880 shows 5.00, and downloads only on
                                    // the right button.
                                    if (!NetUtils.isNetWifi(context)){
                                        val notWifiTipsDialog = CommonTipsDialog(context)
                                        notWifiTipsDialog.showTips()
                                            .setCanceledOnTouchOutside_(false)
                                            .setTitle("提示")
                                            .setTipsContent("当前正在使用数据流量，继续下载会消耗"+DecimalFormat("#.00").format(downloadBean.appSize / (1024 * 1024)).toString()+"MB,可能会产生流量费用。是否继续下载？")
                                            .setLeftButtonText("稍后下载")
                                            .setRightButtonText("继续下载")
                                            .setOnClickListener(object :CommonTipsDialog.TipsClickListener{
                                                // The left button only closes the prompt; no
                                                // download starts.
                                                override fun onLeftClick() {
                                                    if (notWifiTipsDialog.isShowing) {
                                                        notWifiTipsDialog.dismiss()
                                                    }
                                                }

                                                override fun onRightClick() {
                                                    if (notWifiTipsDialog.isShowing) {
                                                        notWifiTipsDialog.dismiss()
                                                    }
                                                    doDownload(context,downloadBean)
                                                }
                                            })
                                    }else{
                                        doDownload(context,downloadBean)
                                    }
                                }

                                // Unlike the other close handlers, this one clears the reference,
                                // so the next checkUpdate creates a dialog without a dismiss
                                // attempt.
                                override fun onCloseDialog() {
                                    downLoadTipsDialog!!.dismiss()
                                    downLoadTipsDialog = null
                                }
                            })
                    }
                }
            }
        }

        /**
         * Starts DownloaderService with the URL, the forced flag and the size as extras; the
         * download itself runs in the service.
         */
        fun doDownload(context: Context,downloadBean: DownloadBean) {
            val intent = Intent(context, DownloaderService::class.java)
            intent.putExtra("apkUrl", downloadBean.appUrl)
            intent.putExtra("isForce", downloadBean.updateType == 10) // 是否强制更新
            intent.putExtra("apksize", downloadBean.appSize)
            intent.action = "com.priderex.common.service.DownloaderService"
            context.startService(intent)
        }

        /**
         * Reopens the ready-to-install prompt for the last stored descriptor, always as non-forced
         * and at 100% progress, without checking versions.
         */
        fun toggleFreeInstallDialog(context: Context) {
            if (downloadBean == null) {
                return
            }
            if (downLoadTipsDialog != null){
                if (downLoadTipsDialog!!.isShowing)
                    try {
                        downLoadTipsDialog!!.dismiss()
                    }catch (e:Exception){

                    }
            }
            downLoadTipsDialog = DownLoadTipsDialog(context)
            downLoadTipsDialog!!.showTips()
                .setTipsContent(downloadBean!!.description)
                .setVersionAndApkSizeText(downloadBean!!.appSize,downloadBean!!.name)
                .setForceUpdateOrNot(false)
                .setProgress(100)
                .setRightButtonText("免流量更新")
                .setCanceledOnTouchOutside_(false)
                .setOnClickListener(object :DownLoadTipsDialog.TipsClickListener{
                    // The file and its MD5 are rechecked at click time; if either check fails,
                    // nothing happens and the dialog stays open.
                    override fun onConfirm() {
                        val file = File(DownloaderService.apkLocalPath)
                        // downloadBean is a mutable shared field, so it is read once into a local
                        // to avoid a null between the checks.
                        val bean = downloadBean ?: return
                        if (file.exists() && checkMd5(bean.appMd5)) {
                            installApp(context, file)
                        }
                    }

                    override fun onCloseDialog() {
                        downLoadTipsDialog!!.dismiss()
                    }
                })
        }

        /**
         * There are three paths. Android 8.0 and later also need the unknown-sources permission.
         * Android 7.0 and later share the APK through a FileProvider content URI. Older releases
         * pass a file URI.
         */
        fun installApp(context: Context, file: File) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val hasInstallPermission = context.packageManager.canRequestPackageInstalls()
                    // Without the permission, the user is sent to this package's settings page
                    // instead, and no install starts in this call. The file's path is stored in
                    // DownloaderService.apkLocalPath before leaving.
                    if(!hasInstallPermission){
                        DownloaderService.apkLocalPath = file.getAbsolutePath()
                        val packageURI = Uri.parse("package:"+context.packageName)
                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                        // The cast needs an Activity context; any other context throws
                        // ClassCastException, which is caught and logged, so no settings page
                        // opens.
                        try {
                            (context as Activity).startActivityForResult(intent, 10001)
                        } catch (e:Exception) {
                            e.printStackTrace();
                        }
                    }else{
                        LogUtils.e("installApp-->: " + Constant.FILEPROVIDERPATH)
                        // getUriForFile throws unless Constant.FILEPROVIDERPATH matches the
                        // authority of a declared FileProvider whose paths cover this file.
                        val apkUri = FileProvider.getUriForFile(
                            context,
                            Constant.FILEPROVIDERPATH, file)
                        val install = Intent(Intent.ACTION_VIEW)
                        // NEW_TASK lets the installer start from a non-Activity context. Because
                        // assigning flags replaces all flags, the read grant is added after it.
                        install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        install.setDataAndType(
                            apkUri,
                            "application/vnd.android.package-archive"
                        )
                        // A missing installer or a failed start is swallowed without logging.
                        try {
                            context.startActivity(install)
                        } catch (exception: Exception) {
                        }
                    }
                }else{
                    val apkUri = FileProvider.getUriForFile(
                        context,
                        Constant.FILEPROVIDERPATH, file)
                    val install = Intent(Intent.ACTION_VIEW)
                    install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // 添加这一句表示对目标应用临时授权该Uri所代表的文件
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    install.setDataAndType(
                        apkUri,
                        "application/vnd.android.package-archive"
                    )
                    try {
                        context.startActivity(install)
                    } catch (exception: Exception) {
                    }
                }
            } else {
                // Before Android 7.0, a plain file URI can be handed to the installer, so no
                // FileProvider or grant flag is used.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
                try {
                    context.startActivity(intent)
                } catch (exception: Exception) {
                }
            }
        }

        /**
         * Hashes the file at DownloaderService.apkLocalPath, not a file passed in, and compares it
         * with the given string by exact equality, so any difference, including letter case, gives
         * false.
         */
        private fun checkMd5(md5: String): Boolean {
            val localFile = File(DownloaderService.apkLocalPath)
            val md5Code = FileUtils.getFileMD5(localFile)
            Log.d("FileDownloader", "local:$md5Code remote:$md5")
            return md5Code == md5
        }
    }
}
