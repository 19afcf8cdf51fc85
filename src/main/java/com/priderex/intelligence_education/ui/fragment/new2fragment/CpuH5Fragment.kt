package com.priderex.intelligence_education.ui.fragment.new2fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.priderex.intelligence_education.databinding.CpuListH5Binding

/**
 * One content channel page of BaiDuMessageFragment (its channel in the "channelId" argument): a
 * frame, cpu_h5_view, for the content union's channel feed, an SDK the project does not carry.
 */
class CpuH5Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return CpuListH5Binding.inflate(inflater, container, false).root
    }
}
