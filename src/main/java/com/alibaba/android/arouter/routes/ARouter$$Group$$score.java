/*
 * Adds the one score-group route, mapping "/score/myscoreactivity" to MyScoreActivity, which comes
 * from the user package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvoto.user.activity.MyScoreActivity;

import java.util.Map;

public class ARouter$$Group$$score implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/score/myscoreactivity", RouteMeta.build(RouteType.ACTIVITY, MyScoreActivity.class, "/score/myscoreactivity", "score", null, -1, Integer.MIN_VALUE));
  }
}
