/*
 * Fills the providers map keyed by the fully qualified name of the IBooksRecPresent interface, so
 * a lookup by interface type finds the BooksRecPresent provider. Its path keeps the mixed case
 * that the bookservice group uses as its key.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.solvoto.book.present.BooksRecPresent;

import java.util.Map;

public class ARouter$$Providers$$book implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.solvoto.book.present.IBooksRecPresent", RouteMeta.build(RouteType.PROVIDER, BooksRecPresent.class, "/bookservice/booksRecPresent", "bookservice", null, -1, Integer.MIN_VALUE));
  }
}
