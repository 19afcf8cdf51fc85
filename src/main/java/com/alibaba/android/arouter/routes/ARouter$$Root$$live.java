/*
 * Maps the livemodule group name to its route class. This keeps it apart from the "live" group
 * registered by the app root.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$live implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("livemodule", ARouter$$Group$$livemodule.class);
  }
}
