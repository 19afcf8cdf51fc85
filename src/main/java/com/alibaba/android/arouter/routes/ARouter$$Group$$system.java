/*
 * Adds the one system-group route, so "/system/announcementactivity" resolves to
 * AnnouncementActivity. The group name "system" matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.AnnouncementActivity;

import java.util.Map;

public class ARouter$$Group$$system implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/system/announcementactivity", RouteMeta.build(RouteType.ACTIVITY, AnnouncementActivity.class, "/system/announcementactivity", "system", null, -1, Integer.MIN_VALUE));
  }
}
