/*
 * Registers two activity routes in the main group, for changing a password and for a success page.
 * Both keys keep capitals while the stored paths are lower case, so lookups must match the key's
 * case.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.ModifyPwdActivity;
import com.priderex.intelligence_education.ui.activity.OperationSuccessActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/ModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/main/modifypwdactivity", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/OperationSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, OperationSuccessActivity.class, "/main/operationsuccessactivity", "main", null, -1, Integer.MIN_VALUE));
  }
}
