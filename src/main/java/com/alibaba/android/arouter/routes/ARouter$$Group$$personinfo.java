/*
 * Adds the single personinfo-group route, so "/personinfo/personcenteractivity" resolves to
 * PersonCenterActivity. The group name matches the path's first segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.PersonCenterActivity;

import java.util.Map;

public class ARouter$$Group$$personinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/personinfo/personcenteractivity", RouteMeta.build(RouteType.ACTIVITY, PersonCenterActivity.class, "/personinfo/personcenteractivity", "personinfo", null, -1, Integer.MIN_VALUE));
  }
}
