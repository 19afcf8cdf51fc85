package com.solvoto.setting

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.priderex.common.baseview.activity.Base2Activity
import com.priderex.common.http.IntelligenceEduHostConstant
import com.solvoto.setting.databinding.ActivityQacontactBinding

/**
 * 联系客服：the operator's customer-support QR code from its server (as the FAQ answer and the frozen-account dialog
 * show it), which the confirm button saves to the gallery so it can be scanned from another app.
 */
class QAContactActivity : Base2Activity<ActivityQacontactBinding>() {
    // a new address each time the page opens, so the current QR code is fetched, as the frozen-account dialog does
    private val qrCodeUrl = IntelligenceEduHostConstant.getHost("release") + "/upload/cs/qr_code.jpg?" + System.currentTimeMillis()

    override fun getTitleStr(): String {
        return "联系客服"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        Glide.with(this).load(qrCodeUrl).placeholder(R.mipmap.icon_qa_contact_qrcode)
            .error(R.mipmap.icon_qa_contact_qrcode).into(viewBinding.imgQrCode)
        viewBinding.tvTip.visibility = View.VISIBLE
        viewBinding.tvTip.text = getString(R.string.str_qa_contact_tip)
        viewBinding.btnConfirm.text = getString(R.string.str_qa_contact_save)
        viewBinding.btnConfirm.setOnClickListener { saveToGallery() }
    }

    private fun saveToGallery() {
        Glide.with(this).asBitmap().load(qrCodeUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                val saved = MediaStore.Images.Media.insertImage(
                    contentResolver, bitmap, "qrcode" + System.currentTimeMillis(), null
                ) != null
                toast(if (saved) "二维码已保存至相册" else "图片保存失败")
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                toast("图片保存失败")
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
