package com.priderex.common.baseview.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.priderex.common.baseview.views.ClipViewLayout
import com.priderex.common.databinding.ActivityClipImageBinding
import java.io.File
import java.io.FileOutputStream

/**
 * The app's own crop screen (PhotoHelper.cropSelfActivity): shows the picture of the intent's data under a clip frame,
 * a circle for type 1 and otherwise a rectangle of the ratio "width":"height" (1:1 if not given). OK saves the part in
 * the frame as a JPEG, scaled to "widthPX" x "heightPX" when given, to "filePath" (type 3) or a new file, and returns
 * its Uri as the result's data; cancel and back return nothing.
 */
class ClipImageActivity : AppCompatActivity() {
    private lateinit var binding: ActivityClipImageBinding
    private lateinit var clipView: ClipViewLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityClipImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val type = intent.getIntExtra("type", 2)
        if (type == 1) {
            clipView = binding.clipViewLayout1
            binding.clipViewLayout2.visibility = View.GONE
            clipView.setClipType(ClipViewLayout.TYPE_CIRCLE)
        } else {
            clipView = binding.clipViewLayout2
            binding.clipViewLayout1.visibility = View.GONE
            clipView.setClipType(ClipViewLayout.TYPE_RECTANGLE)
            clipView.setClipRatio(intent.getIntExtra("width", 1), intent.getIntExtra("height", 1))
        }
        intent.data?.let { clipView.setImageSrc(it) }
        binding.btOk.setOnClickListener { saveAndFinish(type) }
        binding.btnCancel.setOnClickListener { cancel() }
        binding.ivBack.setOnClickListener { cancel() }
    }

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun saveAndFinish(type: Int) {
        var bitmap: Bitmap = clipView.clip() ?: return cancel()
        val widthPX = intent.getIntExtra("widthPX", 0)
        val heightPX = intent.getIntExtra("heightPX", 0)
        if (widthPX > 0 && heightPX > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, widthPX, heightPX, true)
        }
        val filePath = intent.getStringExtra("filePath")
        val file = if (type == 3 && !TextUtils.isEmpty(filePath)) File(filePath!!)
            else File(cacheDir, "clip_" + System.currentTimeMillis() + ".jpeg")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }
}
