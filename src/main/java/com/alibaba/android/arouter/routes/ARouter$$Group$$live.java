/*
 * Registers the two live-group activity routes, for creating a live session and for the pre-open
 * course screen. Each key equals its stored path and carries the group name "live".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.LiveCreateActivity;
import com.priderex.intelligence_education.ui.activity.LivePreOpenCourseActivity;

import java.util.Map;

public class ARouter$$Group$$live implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group is "live", which is separate from "livemodule". Paths under "/live/" never reach
    // the livemodule activities.
    atlas.put("/live/livecreateactivity", RouteMeta.build(RouteType.ACTIVITY, LiveCreateActivity.class, "/live/livecreateactivity", "live", null, -1, Integer.MIN_VALUE));
    atlas.put("/live/livepreopencourseactivity", RouteMeta.build(RouteType.ACTIVITY, LivePreOpenCourseActivity.class, "/live/livepreopencourseactivity", "live", null, -1, Integer.MIN_VALUE));
  }
}
