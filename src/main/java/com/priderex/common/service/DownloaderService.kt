package com.priderex.common.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.priderex.common.MyApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

/**
 * Downloads the update package (extra "apkUrl") to [apkLocalPath] on a background thread and tells
 * the screens how it goes by the broadcast [BROADCASTRECEIVERACTION], extra "status": "progress"
 * (with "progress" 0-100), "complete" or "error". Binding is not supported.
 */
class DownloaderService : Service() {

    companion object {
        const val BROADCASTRECEIVERACTION = "com.priderex.common.service.DownloaderService.status"

        /** Folder of the app's downloads, ending with "/". */
        val abPath: String
            get() {
                val app = MyApplication.getGlApplication()
                val dir = File(app.getExternalFilesDir(null) ?: app.filesDir, "download")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                return dir.absolutePath + "/"
            }

        /** Where the update package is (being) downloaded. */
        var apkLocalPath: String = ""
            get() {
                if (field.isEmpty()) {
                    field = abPath + "update.apk"
                }
                return field
            }

        @Volatile
        private var downloading = false
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra("apkUrl")
        if (url.isNullOrEmpty() || downloading) {
            if (!downloading) stopSelf(startId)
            return START_NOT_STICKY
        }
        downloading = true
        Thread {
            try {
                download(url)
                send("complete", 100)
            } catch (e: Exception) {
                File(apkLocalPath).delete()
                send("error", 0)
            } finally {
                downloading = false
                stopSelf(startId)
            }
        }.start()
        return START_NOT_STICKY
    }

    private fun download(url: String) {
        val target = File(apkLocalPath)
        val part = File(target.absolutePath + ".part")
        val response = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw IllegalStateException("HTTP " + it.code)
            val body = it.body ?: throw IllegalStateException("no body")
            val total = body.contentLength()
            var done = 0L
            var lastProgress = -1
            body.byteStream().use { input ->
                FileOutputStream(part).use { output ->
                    val buffer = ByteArray(16 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        if (total > 0) {
                            val progress = (done * 100 / total).toInt()
                            if (progress != lastProgress && progress < 100) {
                                lastProgress = progress
                                send("progress", progress)
                            }
                        }
                    }
                }
            }
        }
        target.delete()
        if (!part.renameTo(target)) throw IllegalStateException("can't move $part")
    }

    private fun send(status: String, progress: Int) {
        val intent = Intent(BROADCASTRECEIVERACTION)
        intent.setPackage(packageName)
        intent.putExtra("status", status)
        intent.putExtra("progress", progress)
        sendBroadcast(intent)
    }
}
