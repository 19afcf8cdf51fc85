package com.solvoto.setting

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import com.priderex.common.baseview.activity.Base2Activity
import com.solvoto.setting.databinding.ActivityQacontactBinding

/**
 * 联系客服：the customer-support QR code, which the confirm button saves to the gallery so it can be scanned
 * from another app.
 */
class QAContactActivity : Base2Activity<ActivityQacontactBinding>() {

    override fun getTitleStr(): String {
        return "联系客服"
    }

    override fun hasTitle(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        viewBinding.imgQrCode.setImageResource(R.mipmap.icon_qa_contact_qrcode)
        viewBinding.tvTip.visibility = View.VISIBLE
        viewBinding.tvTip.text = getString(R.string.str_qa_contact_tip)
        viewBinding.btnConfirm.text = getString(R.string.str_qa_contact_save)
        viewBinding.btnConfirm.setOnClickListener { saveToGallery() }
    }

    private fun saveToGallery() {
        val bitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.mipmap.icon_qa_contact_qrcode)
        val saved = bitmap != null && MediaStore.Images.Media.insertImage(
            contentResolver, bitmap, "qrcode" + System.currentTimeMillis(), null
        ) != null
        toast(if (saved) "二维码已保存至相册" else "图片保存失败")
    }
}
