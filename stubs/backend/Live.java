/*
 * Part of the backend stand-in (see BackendServer): live rooms. v3: each user's room (created, reviewed by its
 * activeFlag: 0 open, 1 under review, 2 refused, 3 frozen, 5 banned), its sessions (records: 0 booked, 1 live,
 * 2 ended; the app reads them as liveReserveStatus, see reserveStatus; a room holds one booking at a time, which
 * its edit names by the room), audiences entering and leaving, the heartbeat (112 when the room is no longer
 * live), link-mic push for guests when the room allows it. v2: the older open-course and share rooms, their audiences, praise and the
 * watching treasure box. Push and play addresses are made per session on this server's host. An audience entering a
 * room on air finds its chat group on the IM service (as the seed's rooms on air were live before any app ran).
 */
package backend;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

final class Live {
    private Live() {
    }

    static final int BOOKED = 0, LIVE = 1, ENDED = 2;

    static String host(Req r) {
        String h = r.headers.getOrDefault("host", "127.0.0.1");
        int colon = h.indexOf(':');
        return colon < 0 ? h : h.substring(0, colon);
    }

    static JsonObject myRoom(Store s, Req r) {
        JsonObject room = s.find("liveRooms", "uid", r.myId());
        if (room == null) throw new Fail(20002, "您还没有直播间，请先申请");
        return room;
    }

    static JsonObject roomView(Store s, JsonObject room, JsonObject record) {
        JsonObject v = Json.copy(room);
        v.addProperty("id", Json.i(room, "roomId"));
        JsonObject owner = s.find("users", "userId", Json.i(room, "uid"));
        if (owner != null) {
            v.addProperty("nickName", Json.s(owner, "nickName"));
            v.addProperty("headPortrait", Json.s(owner, "headPortrait"));
            v.addProperty("headImgUrl", Json.s(owner, "headPortrait"));
        }
        // a session keeps the category it was booked or started under; the room's is its default
        JsonObject sort = Opus.sort(s, Json.i(record != null && record.has("sortId") ? record : room, "sortId"));
        if (sort != null) {
            v.addProperty("sortId", Json.i(sort, "id"));
            v.addProperty("sortName", Json.s(sort, "sortName"));
            v.addProperty("sortNameP", Json.s(sort, "sortParentName"));
        }
        // as the live lists and the room search read it (liveRoomStatus): 0 booked, 1 live, 2 ended
        JsonObject shown = record != null ? record : booking(s, room);
        v.addProperty("liveRoomStatus", shown == null ? ENDED : Json.i(shown, "liveState"));
        if (record != null) {
            for (String k : new String[]{"recordId", "liveTitle", "liveImageUrl", "startPlayTime", "liveState", "watchCount",
                    "praiseCount", "appointmentTime", "pushUrl", "pullUrl", "streamID", "labelInfo", "equipment", "linePeople",
                    "linkMic", "roomIsSpeak", "isMute", "isObsLive"})
                if (record.has(k)) v.add(k, record.get(k));
            v.addProperty("title", Json.s(record, "liveTitle"));
            // as the live centre's rows read a session (LiveManageNewAdapter): its state, whether its start
            // button works, the booked time as startPlayTime, when it began, its audience and likes
            v.addProperty("liveReserveStatus", reserveStatus(s, record));
            v.addProperty("isReserveStart", Json.is(record, "liveState", BOOKED));
            if (Json.is(record, "liveState", BOOKED) && record.has("appointmentTime")) v.add("startPlayTime", record.get("appointmentTime"));
            v.addProperty("startTime", Json.s(record, "startPlayTime"));
            v.addProperty("audienceNum", Json.i(record, "watchCount"));
            v.addProperty("likeNum", Json.i(record, "praiseCount"));
        }
        return v;
    }

    /** A session's state as the app reads it (liveReserveStatus): 0 booked, 2 live, 3 ended, 4 ended and published as a recorded work. */
    static int reserveStatus(Store s, JsonObject rec) {
        if (Json.is(rec, "liveState", BOOKED)) return 0;
        if (Json.is(rec, "liveState", LIVE)) return 2;
        int id = Json.i(rec, "recordId");
        return s.t("opus").stream().anyMatch(o -> Json.i(o, "recordId") == id) ? 4 : 3;
    }

    static JsonObject booking(Store s, JsonObject room) {
        return s.t("liveRecords").stream().filter(x -> Json.is(x, "roomId", Json.i(room, "roomId")) && Json.is(x, "liveState", BOOKED))
                .findFirst().orElse(null);
    }

    static JsonObject current(Store s, JsonObject room) {
        return s.t("liveRecords").stream().filter(x -> Json.is(x, "roomId", Json.i(room, "roomId")) && Json.is(x, "liveState", LIVE))
                .findFirst().orElse(null);
    }

    static JsonObject ownRecord(Store s, Req r, int recordId) {
        JsonObject rec = s.get("liveRecords", "recordId", recordId);
        if (!Json.is(rec, "uid", r.myId())) throw new Fail(403, "只能操作自己的直播");
        return rec;
    }

    static void fill(JsonObject rec, Req r) {
        Json.take(rec, r, "liveTitle", "title", "liveImageUrl", "sortId", "labelInfo", "equipment", "roomAuth", "linkMic",
                "roomIsSpeak", "appointmentTime", "liveIntroduction", "isObsLive", "isMute");
        if (!rec.has("liveTitle") && rec.has("title")) rec.add("liveTitle", rec.get("title"));
        // the names the live screens send (LiveAppointmentActivity, AnchorV3Activity) for the same things
        if (r.param("liveImgUrl") != null) rec.addProperty("liveImageUrl", r.param("liveImgUrl"));
        if (r.param("startPlayTime") != null) rec.addProperty("appointmentTime", r.param("startPlayTime"));
        if (r.param("isSpeak") != null) rec.addProperty("roomIsSpeak", Boolean.parseBoolean(r.param("isSpeak")));
    }

    /** Turns a record live: makes its stream addresses and tells the room owner's followers. */
    static JsonObject goLive(Store s, Req r, JsonObject room, JsonObject rec) {
        if (Json.i(room, "activeFlag") != 0) throw new Fail(20004, "直播间不可用", Json.obj("activeFlag", Json.i(room, "activeFlag")));
        if (current(s, room) != null) throw new Fail(20005, "已有正在进行的直播");
        String title = Json.s(rec, "liveTitle");
        if (title == null || title.trim().isEmpty()) throw new Fail(400, "请填写直播标题");
        String stream = "room" + Json.i(room, "roomId") + "_" + Json.i(rec, "recordId");
        rec.addProperty("liveState", LIVE);
        rec.addProperty("streamID", stream);
        rec.addProperty("pushUrl", "rtmp://" + host(r) + "/live/" + stream + "?key=" + UUID.randomUUID());
        rec.addProperty("pullUrl", "rtmp://" + host(r) + "/live/" + stream);
        rec.addProperty("startPlayTime", Json.now());
        rec.addProperty("linePeople", 0);
        room.addProperty("liveState", LIVE);
        JsonObject me = r.me();
        for (JsonObject f : s.t("follows"))
            if (Json.is(f, "targetUserId", Json.i(me, "userId")))
                Messages.notify(s, Json.i(f, "userId"), "liveAttention", me,
                        Json.obj("content", title, "roomId", Json.i(room, "roomId"), "targetId", Json.i(room, "roomId")));
        JsonObject v = roomView(s, room, rec);
        v.addProperty("appId", Json.i(s.config("im"), "sdkAppId"));
        v.addProperty("sign", UUID.randomUUID().toString());
        return v;
    }

    static JsonObject end(Store s, JsonObject room, JsonObject rec) {
        rec.addProperty("liveState", ENDED);
        rec.addProperty("endTime", Json.now());
        rec.remove("pushUrl");
        room.addProperty("liveState", 0);
        return roomView(s, room, rec);
    }

    static List<JsonObject> records(Store s, java.util.function.Predicate<JsonObject> p) {
        return s.t("liveRecords").stream().filter(p)
                .sorted(Comparator.comparing((JsonObject o) -> Json.i(o, "recordId")).reversed())
                .map(rec -> roomView(s, s.find("liveRooms", "roomId", Json.i(rec, "roomId")), rec)).collect(Collectors.toList());
    }

    // ---- v2 open courses and share rooms ----

    /** Creating open courses and share rooms is for users with real-name or teacher status. */
    static Object verifyCreateRight(Store s, Req r) {
        JsonObject me = r.me();
        if (Json.i(me, "status") != 1 && Json.i(me, "teacherStatus") != 1) throw new Fail(10030, "请先完成实名认证");
        return Res.ok("有创建权限", "1");
    }

    static JsonObject newCourse(Store s, Req r, int type, String title, String intro, String cover, String start) {
        verifyCreateRight(s, r);
        JsonObject me = r.me();
        if (title == null || title.trim().isEmpty()) throw new Fail(400, "请填写标题");
        JsonObject c = s.insert("courses", "courseId", Json.obj("userId", Json.i(me, "userId"), "nickName", Json.s(me, "nickName"),
                "type", type, "title", title, "intro", intro == null ? "" : intro, "coverUrl", Opus.coverUrl(s, cover),
                "predictStartTime", start == null ? Json.now() : start, "status", 0, "watchNumber", 0, "praiseCount", 0,
                "bookId", r.integer("bookId", 0), "createTime", Json.now()));
        c.addProperty("roomId", String.valueOf(Json.i(c, "courseId")));
        c.addProperty("id", Json.i(c, "courseId"));
        return c;
    }

    static JsonObject ownCourse(Store s, Req r, String id) {
        JsonObject c = s.get("courses", "courseId", Json.toInt(id, -1));
        if (!Json.is(c, "userId", r.myId())) throw new Fail(403, "只能操作自己的课程");
        return c;
    }

    static List<JsonObject> courses(Store s, java.util.function.Predicate<JsonObject> p) {
        return s.t("courses").stream().filter(p).sorted(Comparator.comparing((JsonObject o) -> Json.i(o, "courseId")).reversed())
                .collect(Collectors.toList());
    }

    /**
     * A course in MyVideoSingleBean's form (my courses, and a person's on their page): a booked or live course is a
     * live row (rowType 1; status 1 booked, 2 live), an ended one its recording (rowType 2); startTime is when it starts.
     */
    static JsonObject personRow(JsonObject c) {
        JsonObject v = Json.copy(c);
        int st = Json.i(c, "status");
        v.addProperty("rowType", st < 2 ? 1 : 2);
        if (st < 2) v.addProperty("status", st + 1);
        v.addProperty("startTime", Json.s(c, "predictStartTime"));
        return v;
    }

    /** A course's state as the open-course list and the pre-course page read it: 1 upcoming, 2 live, 3 ended. */
    static int shown(JsonObject c) {
        return Json.i(c, "status") + 1;
    }

    static void register(Router on, Store s) {
        // v3 rooms
        on.on(r -> {
            JsonObject me = r.me();
            if (s.find("liveRooms", "uid", Json.i(me, "userId")) != null) throw new Fail(20003, "已有直播间");
            JsonObject room = Json.take(new JsonObject(), r, "liveRoomName", "liveIntroduction", "autoPhrase", "liveImageUrl", "sortId");
            if (!room.has("liveRoomName")) room.addProperty("liveRoomName", Json.s(me, "nickName") + "的直播间");
            room.addProperty("uid", Json.i(me, "userId"));
            room.addProperty("activeFlag", s.config("live").has("reviewRooms") && s.config("live").get("reviewRooms").getAsBoolean() ? 1 : 0);
            room.addProperty("liveState", 0);
            room.addProperty("roomAuth", 3);
            room.addProperty("linkMic", false);
            room.addProperty("roomIsSpeak", true);
            room.addProperty("peopleMax", 1000);
            return Res.ok("申请成功", roomView(s, s.insert("liveRooms", "roomId", room), null));
        }, "v3/liveRoom/live/createLive");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            return roomView(s, room, current(s, room));
        }, "v3/liveRoom/live/selUserLive");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            List<JsonObject> recs = records(s, x -> Json.is(x, "roomId", Json.i(room, "roomId")));
            JsonObject v = roomView(s, room, current(s, room));
            v.addProperty("liveCount", recs.stream().filter(x -> Json.is(x, "liveState", ENDED)).count());
            v.addProperty("watchCount", recs.stream().mapToInt(x -> Json.i(x, "watchCount")).sum());
            // the live centre's tabs: all, or those in one state as it reads them (0 booked, 3 ended)
            String state = r.param("liveState");
            v.add("roomAndRecordInfo", Json.page(recs.stream().filter(x -> state == null || Json.is(x, "liveReserveStatus", state))
                    .collect(Collectors.toList()), r).get("records"));
            return v;
        }, "v3/liveRoom/live/liveRoom");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            Json.take(room, r, "liveRoomName", "liveIntroduction", "autoPhrase", "liveImageUrl", "roomAuth", "linkMic", "roomIsSpeak");
            return Res.ok("修改成功", null);
        }, "v3/liveRoom/live/editLiveRoom");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            String url = (String) Accounts.upload(s, r, false);
            room.addProperty("liveImageUrl", url);
            return url;
        }, "v3/liveRoom/live/editLiveCover");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            List<JsonObject> rows = records(s, x -> Json.is(x, "roomId", Json.i(room, "roomId")) && Json.is(x, "liveState", ENDED));
            // the history's rows (LiveHistoryAdapter) show how long each ran, as the anchor's live timer counts
            for (JsonObject v : rows) {
                JsonObject rec = s.find("liveRecords", "recordId", Json.i(v, "recordId"));
                long sec = (Json.millis(Json.s(rec, "endTime")) - Json.millis(Json.s(rec, "startPlayTime"))) / 1000;
                v.addProperty("duration", String.format("%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60));
            }
            return Json.page(rows, r);
        }, "v3/liveRoom/live/selLiveRecords");
        on.on(r -> {
            JsonObject rec = s.find("liveRecords", "recordId", r.integer("recordId", -1));
            if (rec == null) throw new Fail(20001, "该记录已被删除");
            return roomView(s, s.get("liveRooms", "roomId", Json.i(rec, "roomId")), rec);
        }, "v3/liveRoom/live/liveRoomInfo");

        // sessions
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            JsonObject rec = new JsonObject();
            fill(rec, r);
            rec.addProperty("roomId", Json.i(room, "roomId"));
            rec.addProperty("uid", Json.i(room, "uid"));
            rec.addProperty("watchCount", 0);
            rec.addProperty("praiseCount", 0);
            if (current(s, room) != null) throw new Fail(20005, "已有正在进行的直播");
            s.insert("liveRecords", "recordId", rec);
            try {
                return goLive(s, r, room, rec);
            } catch (Fail f) {
                s.remove("liveRecords", "recordId", Json.i(rec, "recordId"));
                throw f;
            }
        }, "v3/liveRoom/live/startLive");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            JsonObject rec = current(s, room);
            if (rec == null) throw new Fail(20010, "当前没有进行中的直播");
            return end(s, room, rec);
        }, "v3/liveRoom/live/closeLive");
        on.on(r -> {
            JsonObject room = myRoom(s, r);
            if (r.param("liveTitle") == null && r.param("title") == null)
                return records(s, x -> Json.is(x, "roomId", Json.i(room, "roomId")) && Json.is(x, "liveState", BOOKED));
            JsonObject rec = new JsonObject();
            fill(rec, r);
            if (Json.s(rec, "appointmentTime") == null) throw new Fail(400, "请选择预约时间");
            if (booking(s, room) != null) throw new Fail(20006, "已有未开始的预约");
            rec.addProperty("roomId", Json.i(room, "roomId"));
            rec.addProperty("uid", Json.i(room, "uid"));
            rec.addProperty("liveState", BOOKED);
            rec.addProperty("watchCount", 0);
            rec.addProperty("praiseCount", 0);
            return Res.ok("预约成功", roomView(s, room, s.insert("liveRecords", "recordId", rec)));
        }, "v3/liveRoom/live/liveReservation");
        on.on(r -> {
            // LiveAppointmentActivity.compileLive names the booking by its room
            JsonObject room = s.get("liveRooms", "roomId", r.integer("roomId", -1));
            if (!Json.is(room, "uid", r.myId())) throw new Fail(403, "只能操作自己的直播");
            JsonObject rec = booking(s, room);
            if (rec == null) throw new Fail(20011, "只能修改未开始的预约");
            fill(rec, r);
            return Res.ok("修改成功", null);
        }, "v3/liveRoom/live/liveReserveEdit");
        on.on(r -> {
            JsonObject rec = ownRecord(s, r, r.integer("recordId", -1));
            if (!Json.is(rec, "liveState", BOOKED)) throw new Fail(20011, "该预约已开始或已结束");
            return goLive(s, r, myRoom(s, r), rec);
        }, "v3/liveRoom/live/startLiveR");
        on.on(r -> {
            JsonObject rec = ownRecord(s, r, r.integer("recordId", -1));
            if (!Json.is(rec, "liveState", BOOKED)) throw new Fail(20011, "只能删除未开始的预约");
            s.remove("liveRecords", "recordId", Json.i(rec, "recordId"));
            return Res.ok("删除成功", null);
        }, "v3/liveRoom/live/liveReserveDel");
        on.on(r -> {
            JsonObject rec = ownRecord(s, r, r.integer("recordId", -1));
            if (!Json.is(rec, "liveState", ENDED)) throw new Fail(20011, "只能删除已结束的直播");
            s.remove("liveRecords", "recordId", Json.i(rec, "recordId"));
            return Res.ok("删除成功", null);
        }, "v3/liveRoom/live/liveDelLog");

        // audiences
        on.on(r -> {
            JsonObject room = s.get("liveRooms", "roomId", r.integer("roomId", r.integer("id", -1)));
            JsonObject rec = current(s, room);
            if (rec == null) throw new Fail(20010, "直播未开始或已结束");
            if (Json.i(rec, "linePeople") >= Json.i(room, "peopleMax")) throw new Fail(20012, "直播间人数已满");
            rec.addProperty("linePeople", Json.i(rec, "linePeople") + 1);
            rec.addProperty("watchCount", Json.i(rec, "watchCount") + 1);
            JsonObject v = roomView(s, room, rec);
            // the room's chat on the IM service, which its anchor's app opened on going live (not so for the seed's),
            // with the attributes that app gives it (AnchorLiveRoom: link-mic, and all-mute from roomIsSpeak)
            V2TIMManager.openRoomGroup(String.valueOf(Json.i(room, "roomId")), String.valueOf(Json.i(room, "uid")), Map.of(
                    "linkmic", Json.is(v, "linkMic", true) ? "1" : "0", "linkmicerName", "", "linkmicerAvatar", "",
                    "allMute", Json.is(v, "roomIsSpeak", true) ? "1" : "0"));
            v.remove("pushUrl");
            v.addProperty("appId", Json.i(s.config("im"), "sdkAppId"));
            v.addProperty("sign", UUID.randomUUID().toString());
            return v;
        }, "v3/liveRoom/live/enterLive");
        on.on(r -> {
            JsonObject room = s.get("liveRooms", "roomId", r.integer("roomId", -1));
            JsonObject rec = current(s, room);
            if (rec != null) rec.addProperty("linePeople", Math.max(0, Json.i(rec, "linePeople") - 1));
            JsonObject v = roomView(s, room, rec);
            v.remove("pushUrl");
            return v;
        }, "v3/liveRoom/live/exitLive");
        on.on(r -> {
            JsonObject room = s.get("liveRooms", "roomId", r.integer("roomId", -1));
            if (Json.i(room, "activeFlag") == 5) throw new Fail(113, "直播间已被封禁");
            JsonObject rec = current(s, room);
            if (rec == null) throw new Fail(112, "直播已结束");
            return Json.obj("roomId", Json.i(room, "roomId"), "linePeople", Json.i(rec, "linePeople"), "watchCount", Json.i(rec, "watchCount"));
        }, "v3/liveRoom/live/heartbeat");
        on.on(r -> {
            JsonObject room = s.get("liveRooms", "roomId", r.integer("roomId", -1));
            JsonObject rec = current(s, room);
            if (rec == null) throw new Fail(20010, "直播未开始或已结束");
            if ((Json.i(room, "roomAuth") & 1) == 0 || !Json.is(room, "linkMic", true)) throw new Fail(20013, "主播未开启连麦");
            String stream = Json.s(rec, "streamID") + "_guest" + r.myId();
            JsonObject v = roomView(s, room, rec);
            v.addProperty("pushUrl", "rtmp://" + host(r) + "/live/" + stream + "?key=" + UUID.randomUUID());
            v.addProperty("streamID", stream);
            // the guest's own stream, which AudienceV3Activity tells the anchor to play and mix
            v.addProperty("streamId", stream);
            return v;
        }, "v3/liveRoom/live/getGuestPush");
        on.on(r -> {
            JsonObject room = s.get("liveRooms", "roomId", r.integer("roomId", r.integer("id", -1)));
            JsonObject rec = current(s, room);
            JsonObject v = roomView(s, room, rec != null ? rec : booking(s, room));
            v.remove("pushUrl");
            return v;
        }, "v3/liveRoom/live/selOneLiveRoom");
        on.on(r -> {
            int sort = r.integer("sortId", 0), state = r.integer("liveState", LIVE);
            JsonObject page = Json.page(records(s, x -> Json.is(x, "liveState", state)
                    && (sort <= 0 || Json.is(x, "sortId", sort))), r);
            page.add("roomAndRecordInfo", page.remove("records"));
            return page;
        }, "v3/liveRoom/live/selLiveRoom");
        // the production categories as groups, each with its sub-categories (LiveRoomClassifyBean: id, name, opusSortInfoList)
        on.on(r -> Opus.sortTree(s).stream().map(g -> Json.obj("id", Json.i(g, "id"), "name", Json.s(g, "sortName"),
                "opusSortInfoList", g.get("children"))).collect(java.util.stream.Collectors.toList()), "/v3/op/sort/getSort");
        on.on(r -> {
            JsonObject rec = ownRecord(s, r, Json.toInt(r.need("recordId"), -1));
            if (!Json.is(rec, "liveState", ENDED)) throw new Fail(20011, "直播结束后才能发布回放");
            JsonObject v = roomView(s, s.get("liveRooms", "roomId", Json.i(rec, "roomId")), rec);
            v.addProperty("playUrl", Json.s(rec, "pullUrl"));
            return v;
        }, "/v1/opus/opusInfo/recordedBroadcast/{recordId}");

        // v2 open courses and share rooms
        on.on(r -> verifyCreateRight(s, r), "v2/course/user/manage/verifyCreateRight", "v2/course/user/manage/share/verifyCreateRight",
                "v2/course/user/manage/verifyCreateRight/{type}");
        on.on(r -> Json.i(newCourse(s, r, r.integer("type", 1), r.param("title"), r.param("intro"), r.param("coverId"), r.param("predictStartTime")), "courseId"),
                "v2/course/user/manage/course/create");
        on.on(r -> newCourse(s, r, 1, r.param("classTitle"), r.param("classIntroduce"), r.param("imageId"), r.param("startTime")),
                "v2/course/user/manage/course/createClassRoom");
        on.on(r -> newCourse(s, r, 2, r.param("shareTitle"), r.param("shareIntroduce"), r.param("imageId"), null),
                "v2/course/user/manage/share/create");
        on.on(r -> {
            JsonObject c = newCourse(s, r, 2, r.param("liveTitle"), r.param("liveDescription"), null, null);
            c.addProperty("coverUrl", r.str("coverUrl", ""));
            return c;
        }, "v2/course/user/manage/share/createNew");
        on.on(r -> {
            JsonObject c = ownCourse(s, r, r.need("courseId"));
            s.remove("courses", "courseId", Json.i(c, "courseId"));
            return Res.ok("删除成功", "删除成功");
        }, "v2/course/user/manage/course/delete/{courseId}");
        on.on(r -> {
            JsonObject c = ownCourse(s, r, r.need("courseId"));
            int st = Json.toInt(r.need("status"), -1);
            if (st < 0 || st > 3) throw new Fail(400, "状态不正确");
            c.addProperty("status", st);
            return Res.ok("修改成功", null);
        }, "v2/course/user/manage/course/status/{courseId}/{status}");
        on.on(r -> {
            JsonObject c = s.get("courses", "courseId", Json.toInt(r.need("id"), -1));
            JsonObject v = Json.copy(c), me = r.user();
            // the pre-course page (MyVideoPreBean) offers its start button on state 1: only to the course's teacher
            int state = shown(c);
            v.addProperty("state", state == 1 && (me == null || !Json.is(c, "userId", Json.i(me, "userId"))) ? 0 : state);
            v.addProperty("startTime", Json.s(c, "predictStartTime"));
            return v;
        }, "v2/course/user/manage/course/details/{id}");
        on.on(r -> {
            int me = r.myId(), type = Json.toInt(r.need("type"), 0);
            return Json.page(courses(s, c -> Json.is(c, "userId", me) && (type == 0 || Json.is(c, "type", type))).stream()
                    .map(Live::personRow).collect(Collectors.toList()), r);
        }, "v2/course/user/manage/course/mine/{type}");
        on.on(r -> {
            int type = Json.toInt(r.need("type"), 0);
            return Json.page(courses(s, c -> (type == 0 || Json.is(c, "type", type)) && Json.i(c, "status") <= 1).stream().map(c -> {
                JsonObject v = Json.copy(c);
                v.addProperty("status", shown(c));
                return v;
            }).collect(Collectors.toList()), r);
        }, "v2/course/user/manage/course/live/{type}");
        on.on(r -> {
            int type = Json.toInt(r.need("type"), 0);
            return Json.page(courses(s, c -> Json.is(c, "type", 2) && (type == 0 || Json.is(c, "bookId", type) || type > 0)), r);
        }, "v2/course/user/manage/course/share/video/{type}");
        on.on(r -> {
            String user = r.need("userId");
            int type = Json.toInt(r.need("type"), 0);
            return Json.page(courses(s, c -> Json.is(c, "userId", user) && (type == 0 || Json.is(c, "type", type))).stream()
                    .map(Live::personRow).collect(Collectors.toList()), r);
        }, "v2/course/other/{userId}/{type}");

        // v2 rooms
        on.on(r -> {
            JsonObject c = ownCourse(s, r, r.need("courseId"));
            c.addProperty("status", 1);
            c.addProperty("pushUrl", "rtmp://" + host(r) + "/live/course" + Json.i(c, "courseId") + "?key=" + UUID.randomUUID());
            c.addProperty("playUrl", "rtmp://" + host(r) + "/live/course" + Json.i(c, "courseId"));
            // the push comes with the IM the room's chat runs on (AnchorActivity)
            JsonObject v = Json.copy(c);
            v.addProperty("appId", Json.i(s.config("im"), "sdkAppId"));
            v.addProperty("sign", UUID.randomUUID().toString());
            return v;
        }, "v2/live/room/liveParams");
        on.on(r -> {
            JsonObject c = ownCourse(s, r, r.need("roomId"));
            c.addProperty("status", 2);
            c.remove("pushUrl");
            return Res.ok("直播已结束", null);
        }, "v2/live/room/exit/{roomId}");
        on.on(r -> {
            JsonObject c = s.get("courses", "courseId", Json.toInt(r.need("roomId"), -1));
            if (!Json.is(c, "status", 1)) throw new Fail(20010, "直播未开始或已结束");
            c.addProperty("watchNumber", Json.i(c, "watchNumber") + 1);
            V2TIMManager.openRoomGroup(String.valueOf(Json.i(c, "courseId")), String.valueOf(Json.i(c, "userId")), null);
            JsonObject v = Json.copy(c);
            v.remove("pushUrl");
            v.addProperty("inAllNumber", Json.i(c, "watchNumber"));
            // what AudienceActivity plays, the IM of the room's chat and the teacher its detail tab shows
            v.addProperty("pullUrl", Json.s(c, "playUrl"));
            v.addProperty("appId", Json.i(s.config("im"), "sdkAppId"));
            v.addProperty("sign", UUID.randomUUID().toString());
            JsonObject teacher = s.find("users", "userId", Json.i(c, "userId"));
            if (teacher != null) {
                v.addProperty("headPortrait", Json.s(teacher, "headPortrait"));
                v.addProperty("selfSignature", Json.s(teacher, "selfSignature"));
            }
            JsonObject me = r.user();
            v.addProperty("attention", me != null && Social.follows(s, Json.i(me, "userId"), Json.i(c, "userId")) ? 1 : 0);
            return v;
        }, "v2/live/room/audienceEnter/{roomId}");
        on.on(r -> {
            JsonObject me = r.user();
            s.t("courseWatches").add(Json.obj("courseId", r.integer("courseId", 0), "userId", me == null ? 0 : Json.i(me, "userId"),
                    "startTime", r.param("startTime"), "endTime", r.param("endTime")));
            return null;
        }, "v2/live/room/audienceExit");
        on.on(r -> {
            JsonObject c = s.get("courses", "courseId", Json.toInt(r.need("roomId"), -1));
            if (!Json.is(c, "status", 1)) throw new Fail(112, "直播已结束");
            return Json.obj("status", 1, "inAllNumber", Json.i(c, "watchNumber"));
        }, "v2/live/room/heartbeat");
        on.on(r -> {
            r.me();
            JsonObject c = s.get("courses", "courseId", Json.toInt(r.need("roomId"), -1));
            c.addProperty("praiseCount", Json.i(c, "praiseCount") + 1);
            return Json.i(c, "praiseCount");
        }, "v2/live/room/praise/{roomId}");
        on.on(r -> {
            JsonObject c = s.get("courses", "courseId", Json.toInt(r.need("liveRoomId"), -1));
            if (!Json.is(c, "status", 1)) throw new Fail(20010, "直播未开始或已结束");
            return String.valueOf(Json.i(c, "courseId"));
        }, "v2/live/room/enter");

        // the watching treasure box: one award of each kind a day
        on.on(r -> {
            r.me();
            if (!s.config("box").has("awards")) throw new Fail(20020, "活动未开启");
            return Res.ok("活动进行中", null);
        }, "v2/live/box/judgeStatus");
        on.on(r -> {
            JsonObject me = r.me();
            String type = r.need("type");
            JsonObject awards = s.config("box").getAsJsonObject("awards");
            if (awards == null || !awards.has(type)) throw new Fail(400, "没有这种宝箱");
            String day = LocalDate.now().toString();
            boolean taken = s.t("boxAwards").stream().anyMatch(x -> Json.is(x, "userId", Json.i(me, "userId"))
                    && Json.is(x, "type", type) && Json.is(x, "day", day));
            if (taken) throw new Fail(20021, "今天已经领取过了");
            int aic = awards.get(type).getAsInt();
            s.t("boxAwards").add(Json.obj("userId", Json.i(me, "userId"), "type", type, "day", day, "aic", aic));
            Wallet.credit(s, me, aic, "观看宝箱奖励");
            return Json.obj("aic", aic, "money", aic, "type", type);
        }, "v2/live/box/fetchAward");
    }
}
