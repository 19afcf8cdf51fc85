package com.priderex.intelligence_education.ui.fragment.guidfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.priderex.intelligence_education.databinding.FragmentGuide3Binding

/**
 * Page 3 of the first-run guide (GuideActivity's pager): a static picture page.
 */
class Guide3Fragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentGuide3Binding.inflate(inflater, container, false).root
    }
}
