/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry here serves:
 * a picker with a wheel for each of year, month, day, hour, minute and second that type[] turns on.
 * Each wheel offers only the values that keep the time inside the range (start to end); the change
 * listener hears every new time, the select listener the confirmed one.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final int[] start;
    private final int[] end;
    /** Selected year, month (1-12), day, hour, minute, second. */
    private final int[] value;
    private final int[] min = new int[6];
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener, boolean[] type, Calendar startDate,
                          Calendar endDate, String title, boolean isDialog, boolean outSideCancelable,
                          View.OnClickListener cancelListener) {
        super(context, title, isDialog, outSideCancelable, cancelListener);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        start = startDate != null ? values(startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        end = endDate != null ? values(endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        value = values(Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel(false);
            wheels[i].setVisibility(type == null || (i < type.length && type[i]) ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    value[field] = min[field] + index;
                    refresh(field + 1);
                    if (TimePickerView.this.changeListener != null) {
                        TimePickerView.this.changeListener.onTimeSelectChanged(calendar().getTime());
                    }
                }
            });
        }
        refresh(0);
    }

    private static int[] values(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return v;
    }

    private Calendar calendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return c;
    }

    private static int daysIn(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Recomputes the ranges of the wheels from the given one down, keeping each value inside. */
    private void refresh(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= value[j] == start[j];
                atEnd &= value[j] == end[j];
            }
            int lo = i == 0 ? start[0] : atStart ? start[i] : (i == 1 || i == 2 ? 1 : 0);
            int naturalMax = i == 0 ? end[0] : i == 1 ? 12 : i == 2 ? daysIn(value[0], value[1]) : i == 3 ? 23 : 59;
            int hi = atEnd ? Math.min(end[i], naturalMax) : naturalMax;
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            min[i] = lo;
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add(i == 0 ? String.valueOf(v) : String.format(Locale.ROOT, "%02d", v));
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(value[i] - lo);
        }
    }

    /** Turns the wheels to this time (kept inside the range). */
    public void setDate(Calendar date) {
        System.arraycopy(values(date), 0, value, 0, 6);
        refresh(0);
    }

    @Override
    protected void onSubmit(View v) {
        if (selectListener != null) {
            selectListener.onTimeSelect(calendar().getTime(), v);
        }
    }
}
