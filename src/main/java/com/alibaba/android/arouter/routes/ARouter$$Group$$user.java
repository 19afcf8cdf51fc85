/*
 * Registers two user-group activity routes, for growth value and sign-in. Both keys keep mixed
 * case while their stored paths are lower case, so callers must use the key exactly as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvoto.user.activity.GrowthValueActivity;
import com.solvoto.user.activity.SignInActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/GrowthValueActivity", RouteMeta.build(RouteType.ACTIVITY, GrowthValueActivity.class, "/user/growthvalueactivity", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/SignInActivity", RouteMeta.build(RouteType.ACTIVITY, SignInActivity.class, "/user/signinactivity", "user", null, -1, Integer.MIN_VALUE));
  }
}
