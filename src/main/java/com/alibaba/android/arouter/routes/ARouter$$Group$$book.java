/*
 * Registers the six activity routes of the book group into the route map. Each entry is keyed by
 * its path and carries the target class, the lower-cased path and the group name "book".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.solvoto.book.ui.activity.BokDetailActivity;
import com.solvoto.book.ui.activity.BookTestActivity;
import com.solvoto.book.ui.activity.GoBooksRecmmendActivity;
import com.solvoto.book.ui.activity.MyMissionsActivity;
import com.solvoto.book.ui.activity.PlatformBuildActivity;
import com.solvoto.book.ui.activity.ReportRuleActivity;

import java.util.Map;

public class ARouter$$Group$$book implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Like ReportRuleActivity below, this key keeps mixed case while the stored path is lower
    // case. Callers must use the key's exact spelling.
    atlas.put("/book/PlatformBuildActivity", RouteMeta.build(RouteType.ACTIVITY, PlatformBuildActivity.class, "/book/platformbuildactivity", "book", null, -1, Integer.MIN_VALUE));
    atlas.put("/book/ReportRuleActivity", RouteMeta.build(RouteType.ACTIVITY, ReportRuleActivity.class, "/book/reportruleactivity", "book", null, -1, Integer.MIN_VALUE));
    // The key is "bokdetail", spelt as it stands, and it resolves to BokDetailActivity.
    atlas.put("/book/bokdetail", RouteMeta.build(RouteType.ACTIVITY, BokDetailActivity.class, "/book/bokdetail", "book", null, -1, Integer.MIN_VALUE));
    // "/book/bookrec" and "/book/bookrec1" are separate keys that open different classes:
    // GoBooksRecmmendActivity and BookTestActivity.
    atlas.put("/book/bookrec", RouteMeta.build(RouteType.ACTIVITY, GoBooksRecmmendActivity.class, "/book/bookrec", "book", null, -1, Integer.MIN_VALUE));
    atlas.put("/book/bookrec1", RouteMeta.build(RouteType.ACTIVITY, BookTestActivity.class, "/book/bookrec1", "book", null, -1, Integer.MIN_VALUE));
    atlas.put("/book/mymissionsactivity", RouteMeta.build(RouteType.ACTIVITY, MyMissionsActivity.class, "/book/mymissionsactivity", "book", null, -1, Integer.MIN_VALUE));
  }
}
