/*
 * Registers the two video-group routes for course playback screens. One key keeps mixed case and
 * one is all lower case, and each maps to a different activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackActivity;
import com.priderex.intelligence_education.ui.activity.OpenCourseRollBackGSYActivity;

import java.util.Map;

public class ARouter$$Group$$video implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The GSY variant is reached only through the mixed-case key, and the plain activity only
    // through the lower-case key below.
    atlas.put("/video/OpenCourseRollBackGSYActivity", RouteMeta.build(RouteType.ACTIVITY, OpenCourseRollBackGSYActivity.class, "/video/opencourserollbackgsyactivity", "video", null, -1, Integer.MIN_VALUE));
    atlas.put("/video/opencourserollbackactivity", RouteMeta.build(RouteType.ACTIVITY, OpenCourseRollBackActivity.class, "/video/opencourserollbackactivity", "video", null, -1, Integer.MIN_VALUE));
  }
}
