package com.priderex.common.baseview.activity

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.priderex.common.databinding.ActivityTakephotoBinding
import java.io.File

/**
 * The app's own camera screen (PhotoHelper on phones whose camera app misbehaves): a preview, capture, switch between
 * the back and front cameras; after a capture, confirm writes the JPEG to the file Uri in
 * [MediaStore.EXTRA_OUTPUT] and returns it as the result's data, cancel goes back to the preview. Cancel before a
 * capture returns nothing.
 */
@Suppress("DEPRECATION")
class TakePhotoActivity : AppCompatActivity(), SurfaceHolder.Callback {
    private lateinit var binding: ActivityTakephotoBinding
    private var camera: Camera? = null
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    private var holder: SurfaceHolder? = null
    private var picture: ByteArray? = null
    private var capturing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakephotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.sfvMain.holder.addCallback(this)
        binding.imgCapture.setOnClickListener { capture() }
        binding.imgSwitchcam.setOnClickListener { switchCamera() }
        binding.imgConfirm.setOnClickListener { confirm() }
        binding.imgCancle.setOnClickListener { cancel() }
        showCaptured(false)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        this.holder = holder
        openCamera()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        this.holder = null
        releaseCamera()
    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    private fun openCamera() {
        releaseCamera()
        capturing = false
        try {
            camera = Camera.open(cameraId)
            camera?.apply {
                setDisplayOrientation(90)
                setPreviewDisplay(holder)
                startPreview()
            }
        } catch (e: Exception) {
            Log.e("TakePhotoActivity", "camera $cameraId", e)
            releaseCamera()
        }
    }

    private fun releaseCamera() {
        camera?.apply {
            stopPreview()
            release()
        }
        camera = null
    }

    private fun capture() {
        val cam = camera ?: return
        if (capturing) return
        capturing = true
        cam.takePicture(null, null) { data, _ ->
            capturing = false
            picture = data
            showCaptured(true)
        }
    }

    private fun switchCamera() {
        if (Camera.getNumberOfCameras() < 2) return
        cameraId = if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) Camera.CameraInfo.CAMERA_FACING_FRONT
            else Camera.CameraInfo.CAMERA_FACING_BACK
        openCamera()
    }

    private fun confirm() {
        val data = picture ?: return
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (output?.path == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            val file = File(output.path!!)
            file.parentFile?.mkdirs()
            file.writeBytes(data)
            setResult(Activity.RESULT_OK, Intent().setData(output))
        }
        finish()
    }

    private fun cancel() {
        if (picture == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        picture = null
        showCaptured(false)
        camera?.startPreview()
    }

    private fun showCaptured(captured: Boolean) {
        binding.imgCapture.visibility = if (captured) View.GONE else View.VISIBLE
        binding.imgSwitchcam.visibility = if (captured) View.GONE else View.VISIBLE
        binding.imgConfirm.visibility = if (captured) View.VISIBLE else View.GONE
    }
}
