package com.micknow.edu;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import com.priderex.common.databinding.AbarbeitungReasonLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The layouts linked by aapt inflate under Robolectric and their generated bindings find every view. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {
    @Test
    public void bindingInflatesItsLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AbarbeitungReasonLayoutBinding binding =
                AbarbeitungReasonLayoutBinding.inflate(LayoutInflater.from(activity));
        assertNotNull(binding.btnCancel);
    }
}
