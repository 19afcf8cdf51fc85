/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry here serves:
 * a picker of up to three linked option wheels (the second lists options2.get(first), the third
 * options3.get(first).get(second)); confirm hands the selected indexes to the select listener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener selectListener;
    private final boolean restoreItem;
    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, boolean[] cyclic,
                             int[] selectOptions, boolean restoreItem, String title, boolean isDialog,
                             boolean outSideCancelable, View.OnClickListener cancelListener) {
        super(context, title, isDialog, outSideCancelable, cancelListener);
        this.selectListener = selectListener;
        this.restoreItem = restoreItem;
        System.arraycopy(selectOptions, 0, selected, 0, 3);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            wheels[i] = addWheel(cyclic[i]);
            wheels[i].setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selected[level] = index;
                    if (OptionsPickerView.this.restoreItem) {
                        for (int j = level + 1; j < 3; j++) {
                            selected[j] = 0;
                        }
                    }
                    refresh(level + 1);
                }
            });
        }
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        refresh(0);
    }

    /** Selects this option of the first wheel. */
    public void setSelectOptions(int option1) {
        selected[0] = option1;
        refresh(0);
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private List<T> itemsOf(int level) {
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            return at(options2, selected[0]);
        }
        return at(at(options3, selected[0]), selected[1]);
    }

    /** Fills the wheels from the given level down, keeping each selection inside its list. */
    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = itemsOf(i);
            boolean used = i == 0 || (i == 1 ? options2 != null : options3 != null);
            wheels[i].setVisibility(used ? View.VISIBLE : View.GONE);
            if (items == null) {
                items = Collections.emptyList();
            }
            selected[i] = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, selected[i]));
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(selected[i]);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (selectListener != null) {
            selectListener.onOptionsSelect(selected[0], selected[1], selected[2], v);
        }
    }
}
