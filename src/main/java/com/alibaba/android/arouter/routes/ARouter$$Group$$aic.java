/*
 * Registers the two activity routes of the aic group into the route map given to loadInto, keyed
 * by path, so that looking up either path yields its activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.AcitivityFetchAICListActivity;
import com.priderex.intelligence_education.ui.activity.CreatorCenterActivity;

import java.util.Map;

public class ARouter$$Group$$aic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry passes null for the parameter types, -1 as the priority and Integer.MIN_VALUE as
    // the extra value. Here the map key and the path argument are the same string.
    atlas.put("/aic/acitivityfetchaiclistactivity", RouteMeta.build(RouteType.ACTIVITY, AcitivityFetchAICListActivity.class, "/aic/acitivityfetchaiclistactivity", "aic", null, -1, Integer.MIN_VALUE));
    atlas.put("/aic/creatorcenteractivity", RouteMeta.build(RouteType.ACTIVITY, CreatorCenterActivity.class, "/aic/creatorcenteractivity", "aic", null, -1, Integer.MIN_VALUE));
  }
}
