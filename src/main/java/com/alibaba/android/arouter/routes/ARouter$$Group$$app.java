/*
 * Fills the route map with the nine activity routes of the app group. Each key is the path a
 * caller navigates to, and each value is a RouteMeta naming the target activity class and the
 * group. Some keys keep mixed case while the path stored inside the RouteMeta is all lower case,
 * so a lookup has to match the key exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.priderex.intelligence_education.ui.activity.CompileReleaseVideoSuccussActivity;
import com.priderex.intelligence_education.ui.activity.ExchangeStockActivity;
import com.priderex.intelligence_education.ui.activity.LiveApplyActivity;
import com.priderex.intelligence_education.ui.activity.ProductionCatalogManageActivity;
import com.priderex.intelligence_education.ui.activity.ProductionCommentManageActivity;
import com.priderex.intelligence_education.ui.activity.ProductionExpandManageActivity;
import com.priderex.intelligence_education.ui.activity.WebInfoActivity;
import com.priderex.intelligence_education.ui.activity.WebViewActivity;
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key "/app/CompileReleaseVideoSuccussActivity" keeps its capitals, but the path stored in
    // the meta is "/app/compilereleasevideosuccussactivity". A lookup with the lower-case form
    // finds no key in this map.
    atlas.put("/app/CompileReleaseVideoSuccussActivity", RouteMeta.build(RouteType.ACTIVITY, CompileReleaseVideoSuccussActivity.class, "/app/compilereleasevideosuccussactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/ExchangeStockActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeStockActivity.class, "/app/exchangestockactivity", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/LiveApplyActivity", RouteMeta.build(RouteType.ACTIVITY, LiveApplyActivity.class, "/app/liveapplyactivity", "app", null, -1, Integer.MIN_VALUE));
    // The key "/app/kotlin_x5_webinfoactivity" resolves to WebInfoActivity, even though the path
    // does not follow the class name.
    atlas.put("/app/kotlin_x5_webinfoactivity", RouteMeta.build(RouteType.ACTIVITY, WebInfoActivity.class, "/app/kotlin_x5_webinfoactivity", "app", null, -1, Integer.MIN_VALUE));
    // The three production keys are short snake_case names rather than class names, and each maps
    // to its own manage activity.
    atlas.put("/app/production_catalog_manage", RouteMeta.build(RouteType.ACTIVITY, ProductionCatalogManageActivity.class, "/app/production_catalog_manage", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/production_comment_manage", RouteMeta.build(RouteType.ACTIVITY, ProductionCommentManageActivity.class, "/app/production_comment_manage", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/production_expand_manage", RouteMeta.build(RouteType.ACTIVITY, ProductionExpandManageActivity.class, "/app/production_expand_manage", "app", null, -1, Integer.MIN_VALUE));
    // "/app/webinfoactivity" opens WebViewActivity, not WebInfoActivity. Changing this key changes
    // which screen callers of that path reach.
    atlas.put("/app/webinfoactivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/app/webinfoactivity", "app", null, -1, Integer.MIN_VALUE));
    // "/app/x5webinfoactivity" maps to X5WebViewActivity. It is a different key from the kotlin_x5
    // entry above, so the two never collide.
    atlas.put("/app/x5webinfoactivity", RouteMeta.build(RouteType.ACTIVITY, X5WebViewActivity.class, "/app/x5webinfoactivity", "app", null, -1, Integer.MIN_VALUE));
  }
}
