package com.priderex.intelligence_education.ui.activity;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The profile's sex and region are chosen in the options pickers MyInfoActivity offers, and saved. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoPickerTest {

    @Before
    public void setUp() throws Exception {
        ScreenBackend.start();
        ScreenBackend.signIn("13800000001", "secret1");
    }

    @After
    public void signOut() {
        UserInfoManager.getIns().logout();
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theSexPickerOffersBothAndThePickIsSaved() {
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View window = screen.getWindow().getDecorView();
        assertEquals("男", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
        assertNull("no picker before the tap", find(window, WheelView.class, null));

        screen.findViewById(R.id.ll_sex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView wheel = find(window, WheelView.class, null);
        List<Object> offered = new ArrayList<>();
        for (int i = 0; i < wheel.getAdapter().getItemsCount(); i++) offered.add(wheel.getAdapter().getItem(i));
        assertEquals(List.of("男", "女"), offered);
        assertEquals(0, wheel.getCurrentItem());

        // the finger turns the wheel up by one row, then confirms
        float rowHeight = wheel.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y - rowHeight / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, y - rowHeight, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - rowHeight, 0));
        assertEquals(1, wheel.getCurrentItem());
        find(window, TextView.class, "确定").performClick();

        ScreenBackend.await("the picked sex is shown", () ->
                "女".equals(((TextView) screen.findViewById(R.id.tv_sex)).getText().toString()));
        assertNull("the picker closes", find(window, WheelView.class, null));
        assertEquals(2, ScreenBackend.signIn("13800000001", "secret1").getUserSex());
    }

    private static void wheels(View v, List<WheelView> into) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) into.add((WheelView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), into);
    }

    /** The region picker lists the provinces, cities and districts of the app's region table (assets/address.json). */
    @Test
    public void theRegionPickerOffersTheRegionTableAndThePickIsSaved() {
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        View window = screen.getWindow().getDecorView();
        screen.findViewById(R.id.ll_address).performClick();
        List<WheelView> picker = new ArrayList<>();
        // the table is read on a worker thread and handed to the picker on the main thread
        ScreenBackend.await("the picker lists the provinces", () -> {
            picker.clear();
            wheels(window, picker);
            return picker.size() == 3 && picker.get(0).getAdapter().getItemsCount() == 34;
        });
        assertEquals("北京市", ((IPickerViewData) picker.get(0).getAdapter().getItem(0)).getPickerViewText());

        // the finger turns the province wheel from its first choice (天津市, index 1) down to 广东省 (index 18)
        WheelView provinces = picker.get(0);
        ScreenBackend.await("the picker is laid out", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return provinces.getHeight() > 0;
        });
        float rowHeight = provinces.getHeight() / 5f;
        long down = SystemClock.uptimeMillis();
        float x = provinces.getWidth() / 2f, y = provinces.getHeight() / 2f;
        provinces.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x, y - 17 * rowHeight, 0));
        provinces.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x, y - 17 * rowHeight, 0));
        assertEquals(18, provinces.getCurrentItem());
        find(window, TextView.class, "确定").performClick();

        ScreenBackend.await("the picked region is shown", () ->
                "广东省广州市荔湾区".equals(((TextView) screen.findViewById(R.id.tv_address)).getText().toString()));
        assertEquals("广东省广州市荔湾区", ScreenBackend.signIn("13800000001", "secret1").getUserArea());
    }
}
