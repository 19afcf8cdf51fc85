/*
 * Registers the two suggestion-group routes: one for creating a suggestion and one for the list of
 * suggestions. Each key equals its stored path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.SuggestionCreateActivity;
import com.priderex.intelligence_education.ui.activity.SuggestionsActivity;

import java.util.Map;

public class ARouter$$Group$$suggestion implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two keys differ only by "create" versus "s", so a small typo in a caller's path would
    // reach the other screen or none.
    atlas.put("/suggestion/suggestioncreateactivity", RouteMeta.build(RouteType.ACTIVITY, SuggestionCreateActivity.class, "/suggestion/suggestioncreateactivity", "suggestion", null, -1, Integer.MIN_VALUE));
    atlas.put("/suggestion/suggestionsactivity", RouteMeta.build(RouteType.ACTIVITY, SuggestionsActivity.class, "/suggestion/suggestionsactivity", "suggestion", null, -1, Integer.MIN_VALUE));
  }
}
