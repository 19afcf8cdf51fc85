/*
 * Registers the six activity routes of the livemodule group, all backed by classes from the live
 * package. Most keys keep mixed-case class names while each RouteMeta stores a lower-cased path.
 * Any navigation has to use the exact key shown here.
 */
package com.alibaba.android.arouter.routes;

import cn.dalrizo.live.ui.AnchorAppointmentActivity;
import cn.dalrizo.live.ui.AudienceActivity;
import cn.dalrizo.live.ui.AudienceV3Activity;
import cn.dalrizo.live.ui.LiveAppointmentActivity;
import cn.dalrizo.live.ui.MyLiveManagerActivity;
import cn.dalrizo.live.ui.MyLiveRoomActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$livemodule implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the lookup is sensitive to case: the key "/livemodule/AnchorAppointmentActivity" finds
    // this entry, but "/livemodule/anchorappointmentactivity" does not.
    atlas.put("/livemodule/AnchorAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, AnchorAppointmentActivity.class, "/livemodule/anchorappointmentactivity", "livemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/livemodule/AudienceV3Activity", RouteMeta.build(RouteType.ACTIVITY, AudienceV3Activity.class, "/livemodule/audiencev3activity", "livemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/livemodule/LiveAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, LiveAppointmentActivity.class, "/livemodule/liveappointmentactivity", "livemodule", null, -1, Integer.MIN_VALUE));
    // The key drops the "Activity" suffix: "/livemodule/MyLiveManager" opens
    // MyLiveManagerActivity.
    atlas.put("/livemodule/MyLiveManager", RouteMeta.build(RouteType.ACTIVITY, MyLiveManagerActivity.class, "/livemodule/mylivemanager", "livemodule", null, -1, Integer.MIN_VALUE));
    atlas.put("/livemodule/MyLiveRoomActivity", RouteMeta.build(RouteType.ACTIVITY, MyLiveRoomActivity.class, "/livemodule/myliveroomactivity", "livemodule", null, -1, Integer.MIN_VALUE));
    // Here the key is all lower case, unlike the V3 audience key, so the two audience screens are
    // told apart only by these differing keys.
    atlas.put("/livemodule/audienceactivity", RouteMeta.build(RouteType.ACTIVITY, AudienceActivity.class, "/livemodule/audienceactivity", "livemodule", null, -1, Integer.MIN_VALUE));
  }
}
