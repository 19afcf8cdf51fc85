/* Stand-in for androidx.databinding.DataBinderMapperImpl, which the data-binding compiler generates for each app
 * (DataBindingUtil creates it in its static init): it maps the app's one data-binding layout,
 * item_fortunecentertask (its root tagged "layout/item_fortunecentertask_0"), to the first-commit
 * ItemFortunecentertaskBindingImpl, and the BR ids to their names (0 "_all", 1 "fortuneTaskBean"). */
package androidx.databinding;

import android.view.View;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.databinding.ItemFortunecentertaskBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String TAG_FORTUNE_TASK = "layout/item_fortunecentertask_0";
    private static final String[] BR_NAMES = {"_all", "fortuneTaskBean"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.item_fortunecentertask) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (!TAG_FORTUNE_TASK.equals(tag)) {
            throw new IllegalArgumentException("The tag for item_fortunecentertask is invalid. Received: " + tag);
        }
        return new ItemFortunecentertaskBindingImpl(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return TAG_FORTUNE_TASK.equals(tag) ? R.layout.item_fortunecentertask : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
