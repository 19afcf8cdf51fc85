package com.priderex.intelligence_education.ui.fragment.guidfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.priderex.intelligence_education.databinding.FragmentGuide2Binding

/**
 * Page 2 of the first-run guide (GuideActivity's pager): a static picture page.
 */
class Guide2Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentGuide2Binding.inflate(inflater, container, false).root
    }
}
