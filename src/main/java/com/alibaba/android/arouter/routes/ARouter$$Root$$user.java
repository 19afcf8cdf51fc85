/*
 * Maps the score and user group names to their route classes. Both groups point at activities in
 * the user package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$user implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("score", ARouter$$Group$$score.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
