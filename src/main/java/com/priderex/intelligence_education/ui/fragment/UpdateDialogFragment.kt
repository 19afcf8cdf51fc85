package com.priderex.intelligence_education.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.anji.appsp.sdk.model.AppSpVersion
import com.priderex.intelligence_education.databinding.DialogUpdateBinding
import com.priderex.intelligence_education.utils.ToastHelper

/**
 * 版本更新: the new version the app service platform announced (argument "update", an
 * AppSpVersion): its notes, a close button and an update button that opens the app's page in the
 * installed app store.
 */
class UpdateDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogUpdateBinding.inflate(inflater, container, false)
        val version = arguments?.getSerializable("update") as AppSpVersion?
        binding.tvTipsContent.text = version?.description
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnUpdate.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
                dismiss()
            } catch (e: ActivityNotFoundException) {
                ToastHelper.toastShort("未找到应用市场")
            }
        }
        return binding.root
    }
}
