/*
 * Shows one question-and-answer entry that arrives as JSON in the intent and lets the user save
 * its QR code image to device storage. initView parses the extra into qabean, which every later
 * method reads, so it must run before saveToLocal. The QR value is tried first as a drawable
 * resource id and then as any other Glide source. Saving runs on a worker thread: saveToLocal
 * downloads the value as a URL into memory and writes it under the app's documents directory, and
 * on an IOException decodes the value as a resource and hands the bitmap to saveBitmap. Results
 * are reported by toasts posted to the UI thread.
 */
package com.solvoto.setting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.priderex.common.MyApplication
import com.priderex.common.baseview.activity.Base2Activity
import com.zalbenex.beans.kotlin.QaBean
import com.solvoto.setting.databinding.ActivityQadetailBinding

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class QADetailActivity : Base2Activity<ActivityQadetailBinding>() {

    /**
     * Set only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var qabean: QaBean

    var bitmap: Bitmap? = null



    override fun getTitleStr(): String {
        return "问题详情"
    }

    override fun initView() {
        var gson = Gson()
        qabean = gson.fromJson(intent.getStringExtra("qabean"), QaBean::class.java)
        viewBinding.tvTitle.text = qabean.qa_title
        viewBinding.tvContent.text = qabean.qa_content
        // A null or empty QR value hides the image, the save button and the tip; tvTip stays
        // hidden in both branches.
        if (TextUtils.isEmpty(qabean.qa_qrcode)) {
            viewBinding.imgQrCode.visibility = View.GONE
            viewBinding.btnConfirm.visibility = View.GONE
            viewBinding.tvTip.visibility = View.GONE
        } else {
            viewBinding.imgQrCode.visibility = View.VISIBLE
            viewBinding.btnConfirm.visibility = View.VISIBLE
            viewBinding.tvTip.visibility = View.GONE
            viewBinding.btnConfirm.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    // saveToLocal opens a network connection, so it runs off the main thread and
                    // posts its UI work back with runOnUiThread.
                    Thread { saveToLocal() }.start()
                }

            })



            // qa_qrcode holds either a drawable resource id or an image URL
            try {
                // A non-numeric value makes parseInt throw NumberFormatException, which sends
                // control to the catch that loads the string as given.
                Glide.with(this).load(Integer.parseInt(qabean.qa_qrcode!!)).
                placeholder(R.mipmap.icon_video_default).error(R.mipmap.icon_video_default).
                into(viewBinding.imgQrCode)
            } catch (e: Exception) {
                Glide.with(this).load(qabean.qa_qrcode).
                placeholder(R.mipmap.icon_video_default).error(R.mipmap.icon_video_default).
                into(viewBinding.imgQrCode)
            }
        }

        var strBuilder = SpannableString("仍未解决? 前往意见反馈");
        var cSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                ARouter.getInstance().build(RoutePath.ACTIVITY_SETTING_SUGGESTION).navigation()
            }

        }
        // The span runs from index 8 to the end of the 12-character string, so only the last four
        // characters open the suggestion screen.
        strBuilder.setSpan(cSpan, 8, strBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        viewBinding.tvSuggestion.text = strBuilder;
        viewBinding.tvSuggestion.movementMethod = LinkMovementMethod.getInstance();
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun hasTitle(): Boolean {
        return true
    }




    internal fun saveToLocal() {
        if (TextUtils.isEmpty(qabean.qa_qrcode))
            return;
        try {
            // A numeric value such as "12345" has no protocol, so URL throws
            // MalformedURLException, an IOException, and control goes to the resource fallback
            // below.
            var url = URL(qabean.qa_qrcode)
            var urlConnection = url.openConnection() as HttpURLConnection

            urlConnection.requestMethod = "GET";
            urlConnection.doInput = true
            urlConnection.doOutput = false
            urlConnection.useCaches = false
            // Both timeouts are in milliseconds, so 1000*1000 allows 1,000,000 ms, about 16.7
            // minutes.
            urlConnection.connectTimeout = 1000*1000
            urlConnection.readTimeout = 1000 * 1000
            urlConnection.connect()
            // Any other response code skips the whole block, so nothing is written and no toast
            // appears.
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                //成功连接网络
                var inputStream = urlConnection.inputStream
                // A one-byte buffer means each read copies a single byte; the loop stops when read
                // returns -1 at end of stream.
                var b = ByteArray(1)
                var byteArrayOutputStream = ByteArrayOutputStream()
                var bufferedOutputStream = BufferedOutputStream(byteArrayOutputStream)
                inputStream.use {
                    var len = inputStream.read(b)
                    while ( len > 0) {
                        bufferedOutputStream.write(b)
                        len = inputStream.read(b)
                    }
                }
                // Closing flushes the buffered bytes into byteArrayOutputStream; without it the
                // toByteArray call below could miss the tail of the image.
                bufferedOutputStream.close()
                var dir = MyApplication.getGlApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.absolutePath +
                        "/zhidian/"
                // The millisecond prefix gives each save a new name, so an earlier file is
                // normally not overwritten.
                val fileName = System.currentTimeMillis().toString() + "qrcode.JPEG"
                var dirFile = File(dir)
                var file = File(dir + fileName)
                if (!dirFile.exists())
                    dirFile.mkdirs()
                if (file.exists())
                    file.delete()
                if (!file.exists())
                    file.createNewFile()
                var fileOutputStream = FileOutputStream(file)
                fileOutputStream.use {
                    fileOutputStream.write(byteArrayOutputStream.toByteArray())
                }
                urlConnection.disconnect()
                runOnUiThread() {
                    // Asks the media scanner to scan the save directory so the image can show up
                    // in gallery apps.
                    this.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir)))
                    toast("图片已保存至" + dir + fileName)
                }
            }
        } catch (e : IOException) {
            e.printStackTrace()
            try {
                //网络加载图片失败,加载本地文件
                var bitmap = BitmapFactory.decodeResource(resources, Integer.parseInt(qabean.qa_qrcode!!))
                saveBitmap(bitmap, "qrcode.JPEG")
            } catch (e1 : Exception) {
                runOnUiThread {
                    toast("图片保存失败,请检查网络")
                }
                e1.printStackTrace()
            }
        }
    }


    /**
     * Writes the bitmap as JPEG into a zhidian folder at the root of shared external storage,
     * using the same timestamped naming as saveToLocal.
     */
    private fun saveBitmap(bitmap: Bitmap, bitName: String) {
        var file = Environment.getExternalStorageDirectory();
        var dir = file.absolutePath + "/zhidian/"
        val fileName = System.currentTimeMillis().toString() + "qrcode.JPEG"
        var dirFile = File(dir)
        var file2 = File(dir + fileName)
        if (!dirFile.exists())
            dirFile.mkdirs()
        if (file2.exists())
            file2.delete()
        if (!file2.exists())
            file2.createNewFile()
        try {
            val iStream = FileOutputStream(file2);
            iStream.use {
                // Quality 100 is the highest JPEG setting; when compress fails, use still closes
                // the stream and the success toast is shown anyway.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, iStream)) {
                    iStream.flush();
                    iStream.close();
                }
            }
        } catch (e: Exception) {
            runOnUiThread {
                toast("图片保存失败,请检查网络")
            }
            e.printStackTrace()
            return
        }
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir)))

        // Called from the worker thread, so the toast is posted to the UI thread.
        runOnUiThread {
            toast("图片已保存至" + file2.absolutePath)
        }
    }
}
