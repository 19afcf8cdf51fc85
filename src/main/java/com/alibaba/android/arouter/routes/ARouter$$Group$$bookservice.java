/*
 * Registers one PROVIDER route under the bookservice group. The key "/bookservice/booksRecPresent"
 * keeps its capital R while the stored path is lower case. The same class is also entered by
 * interface name in the providers map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvoto.book.present.BooksRecPresent;

import java.util.Map;

public class ARouter$$Group$$bookservice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bookservice/booksRecPresent", RouteMeta.build(RouteType.PROVIDER, BooksRecPresent.class, "/bookservice/booksrecpresent", "bookservice", null, -1, Integer.MIN_VALUE));
  }
}
