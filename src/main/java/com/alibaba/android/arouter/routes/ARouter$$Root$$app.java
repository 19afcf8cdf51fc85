/*
 * Maps ten group names to the classes that fill each group's routes. Each name equals the first
 * path segment of every key in its class. The router can then load a group's entries by group
 * name, only when a path in that group is needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A second put of the same group name into the map replaces the earlier class. Group names
    // therefore must stay distinct across every root.
    routes.put("aic", ARouter$$Group$$aic.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("personinfo", ARouter$$Group$$personinfo.class);
    routes.put("suggestion", ARouter$$Group$$suggestion.class);
    routes.put("system", ARouter$$Group$$system.class);
    routes.put("video", ARouter$$Group$$video.class);
  }
}
