/*
 * Maps the book and bookservice group names to their route classes, so that both activity and
 * provider routes of the book package can be found by group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$book implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("book", ARouter$$Group$$book.class);
    routes.put("bookservice", ARouter$$Group$$bookservice.class);
  }
}
