package com.priderex.intelligence_education.ui.fragment.guidfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.priderex.intelligence_education.databinding.FragmentGuide1Binding

/**
 * Page 1 of the first-run guide (GuideActivity's pager): a static picture page.
 */
class Guide1Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentGuide1Binding.inflate(inflater, container, false).root
    }
}
