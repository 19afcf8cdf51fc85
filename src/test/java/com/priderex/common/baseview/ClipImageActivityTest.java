package com.priderex.common.baseview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.priderex.common.R;
import com.priderex.common.Utils.PhotoHelper;
import com.priderex.common.baseview.activity.ClipImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

/** A picked picture goes through the app's crop screen: OK returns the framed part at the asked size, cancel returns nothing. */
@RunWith(RobolectricTestRunner.class)
public class ClipImageActivityTest {
    @Test
    public void cropReturnsTheFramedPartAtTheAskedSizeAndCancelReturnsNothing() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        File picked = new File(caller.getCacheDir(), "picked.png");
        Bitmap source = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        new PhotoHelper().cropSelfActivity(caller, Uri.fromFile(picked), 2, 3, 200, 300, 2);
        Intent crop = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());

        ActivityController<ClipImageActivity> controller = Robolectric.buildActivity(ClipImageActivity.class, crop).setup();
        controller.get().findViewById(R.id.bt_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        File clipped = new File(shadowOf(controller.get()).getResultIntent().getData().getPath());
        assertTrue(clipped.isFile());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(clipped.getPath(), bounds);
        assertEquals(200, bounds.outWidth);
        assertEquals(300, bounds.outHeight);

        ActivityController<ClipImageActivity> again = Robolectric.buildActivity(ClipImageActivity.class, crop).setup();
        again.get().findViewById(R.id.btn_cancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again.get()).getResultCode());
        assertTrue(again.get().isFinishing());
    }
}
