/*
 * Part of the backend stand-in (see BackendServer): what the app is configured with and reports. App pages
 * (tab sets and home sections), UI and ad configuration, home items, version checks (/app/check and the v2
 * version call), in-app notices per device (/notice/check, /notice/read), the invitation notice
 * (/api/user/notice), search, classifications, identity and profession certification, complaints and
 * suggestions, and the usage and ad-callback reports. An ad reward is granted only for an ad whose reward
 * the ad network itself reported through the ad callback, once.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class AppConfig {
    private AppConfig() {
    }

    /** The home items of a section in their order (a picture of the upload folder is named by its address as it is sent). */
    static List<JsonObject> homeItems(Store s, int itemId) {
        return s.t("homeItems").stream().filter(x -> Json.is(x, "itemId", itemId))
                .sorted(Comparator.comparing((JsonObject x) -> Json.i(x, "sort"))).collect(Collectors.toList());
    }

    static JsonObject search(Store s, Req r, String q, int type) {
        JsonObject out = new JsonObject();
        if (type == 0 || type == 1)
            out.add("opusList", Json.arr(Opus.rows(s, r, o -> Opus.published(o) && Json.s(o, "name").contains(q), Opus.hottest())));
        if (type == 0 || type == 2)
            out.add("userList", Json.arr(s.t("users").stream().filter(u -> Json.s(u, "nickName").contains(q))
                    .map(u -> Social.person(s, r, u)).collect(Collectors.toList())));
        if (type == 0 || type == 3)
            out.add("liveList", Json.arr(Live.records(s, x -> Json.s(x, "liveTitle") != null && Json.s(x, "liveTitle").contains(q)
                    && Json.i(x, "liveState") != Live.ENDED)));
        if (type == 0 || type == 4)
            out.add("bookList", Json.arr(Books.books(s, r, b -> Json.s(b, "name").contains(q))));
        return out;
    }

    static Object complain(Store s, Req r, String content, String phone, String picture, int type) {
        JsonObject me = r.me();
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "请填写内容");
        if (content.length() > 500) throw new Fail(400, "内容不能超过500字");
        JsonObject c = s.insert("complains", "id", Json.obj("userId", Json.i(me, "userId"), "content", content,
                "contactNumber", phone == null ? "" : phone, "picture", picture == null ? "" : picture, "type", type,
                "fromId", r.str("fromId", ""), "fromType", r.integer("fromType", 0), "state", 0, "reply", "", "createTime", Json.now()));
        return Res.ok("提交成功", String.valueOf(Json.i(c, "id")));
    }

    static void register(Router on, Store s) {
        // pages and configuration
        on.on(r -> {
            JsonObject home = Json.copy(s.config("home"));
            home.add("advertisingInfoDtos", Json.arr(homeItems(s, 1)));
            JsonArray names = new JsonArray();
            s.t("users").stream().filter(u -> Json.i(u, "teacherStatus") == 1).forEach(u -> names.add(Json.s(u, "nickName")));
            home.add("userNames", names);
            return home;
        }, "v1/home/homePage");
        on.on(r -> {
            String id = r.need("id");
            JsonObject page = s.config("appPages").getAsJsonObject(id);
            if (page == null) throw new Fail(404, "页面不存在: " + id);
            JsonObject v = page.deepCopy();
            if (id.equals("2")) {
                v.add("bannerInfoDtos", Json.arr(homeItems(s, 1)));
                v.add("functionInfoDtos", Json.arr(homeItems(s, 2)));
                v.add("activityInfoDtos", Json.arr(homeItems(s, 3)));
            }
            return v;
        }, "/v3/op/app/queryAppPage");
        on.on(r -> homeItems(s, r.integer("itemId", -1)), "/v3/op/app/homePageItemDetail");
        on.on(r -> s.config("uiConfig"), "/v3/op/app/uiConfig");
        on.on(r -> s.config("adConfig"), "/v3/op/app/adConfig");
        on.on(r -> s.configList("opTypes"), "/v3/op/app/getOpTypeList");
        on.on(r -> s.config("version"), "v2/app/version");

        // raw OkHttp calls: version check and notices by device
        on.on(r -> {
            JsonObject rel = s.config("appRelease");
            String mine = r.str("Release-Uuid", r.headers.getOrDefault("release-uuid", ""));
            JsonObject latest = rel.getAsJsonObject("latest");
            JsonObject current = new JsonObject();
            for (JsonElement e : rel.getAsJsonArray("releases"))
                if (Json.is(e.getAsJsonObject(), "uuid", mine)) current = e.getAsJsonObject();
            JsonObject data = Json.obj("current", current);
            if (latest != null) data.add("latest", latest);
            return Res.raw(BackendServer.envelope(200, "success", data));
        }, "/app/check");
        on.on(r -> {
            String device = r.str("Device-Uuid", r.headers.getOrDefault("device-uuid", ""));
            JsonArray out = new JsonArray();
            for (JsonObject n : s.t("notices"))
                if (s.t("noticeReads").stream().noneMatch(x -> Json.is(x, "device", device) && Json.is(x, "id", Json.i(n, "id"))))
                    out.add(n);
            return Res.raw(BackendServer.envelope(200, "success", Json.obj("notices", out)));
        }, "/notice/check");
        on.on(r -> {
            String device = r.headers.getOrDefault("device-uuid", "");
            JsonElement ids = r.body.get("ids");
            if (ids != null && ids.isJsonArray())
                for (JsonElement id : ids.getAsJsonArray()) s.t("noticeReads").add(Json.obj("device", device, "id", id.getAsInt()));
            return Res.raw(BackendServer.envelope(200, "success", null));
        }, "/notice/read");
        on.on(r -> {
            JsonObject me = r.user();
            JsonObject inv = s.config("invitation");
            JsonObject out = BackendServer.envelope(me == null ? 401 : 200, me == null ? "请先登录" : "success", null);
            if (me != null && Json.i(me, "invitedBy") == 0) {
                out.addProperty("type", Json.i(inv, "type"));
                out.addProperty("countdown", Json.i(inv, "countdown"));
            }
            return Res.raw(out);
        }, "/api/user/notice");
        on.on(r -> Json.page(s.t("notices"), r), "v2/notice/list");

        // search and classifications
        on.on(r -> search(s, r, r.str("param", ""), 0), "v2/search/all");
        on.on(r -> {
            int type = r.integer("type", 1);
            // the app's user type (HomeSearchResTypeFragment, HomeSearchAllListBean: books 0, courses 1, shares 2, users 3), as HomeSearchBean reads it
            if (type == 3)
                return Json.page(s.t("users").stream().filter(u -> Json.s(u, "nickName").contains(r.str("param", "")))
                        .map(u -> Json.obj("userId", String.valueOf(Json.i(u, "userId")), "nickName", Json.s(u, "nickName"),
                                "headCover", Json.s(u, "headPortrait"), "selfSignature", Json.s(u, "selfSignature")))
                        .collect(Collectors.toList()), r);
            JsonObject all = search(s, r, r.str("param", ""), type);
            List<JsonObject> rows = new ArrayList<>();
            for (java.util.Map.Entry<String, JsonElement> e : all.entrySet())
                for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
            return Json.page(rows, r);
        }, "v2/search/type");
        on.on(r -> Json.where(s.t("classify"), c -> Json.i(c, "pid") == 0), "v2/classify/first");
        on.on(r -> Json.where(s.t("classify"), c -> Json.is(c, "pid", r.need("id"))), "v2/classify/list");

        // identities: volunteer ("particular") and teacher applications, one pending at a time per kind
        on.on(r -> {
            // where the user's applications stand: a log's status (1 pending, 2 passed, 3 refused) is the home's
            // 1 审批中, 2 体验中, 3 未通过; no application is 4 未申请
            int me = r.myId();
            JsonObject home = s.config("identityHome").deepCopy();
            for (String[] k : new String[][]{{"teacher", "teacher", "Teacher"}, {"particular", "particuler", "Particuler"}}) {
                JsonObject last = s.t("identityLogs").stream().filter(x -> Json.is(x, "userId", me) && Json.is(x, "kind", k[0]))
                        .max(Comparator.comparing((JsonObject x) -> Json.i(x, "logId"))).orElse(null);
                home.addProperty(k[1] + "ApplyStatus", last == null ? 4 : Json.i(last, "status"));
                if (last != null) home.addProperty("newest" + k[2] + "LogId", Json.i(last, "logId"));
                home.addProperty("numOfPass" + k[2] + "Identity",
                        s.t("identityLogs").stream().filter(x -> Json.is(x, "kind", k[0]) && Json.i(x, "status") == 2).count());
            }
            return home;
        }, "v2/identity/home");
        on.on(r -> {
            // each badge as IdentifyHomeActivity reads it (IdentifyHomeBean): onOff its application switch,
            // applyStatus 1 while I have never applied (the "apply" button), else identityStatus from my last
            // application: 1 in review, 2 held (until expireTime), 3 refused (refuseReason), 0 expired (revertTime)
            JsonObject me = r.me();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.configList("identities")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                String kind = Json.s(v, "kind");
                List<JsonObject> mine = Json.where(s.t("identityLogs"), x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "kind", kind));
                JsonObject last = mine.stream().max(Comparator.comparing((JsonObject x) -> Json.i(x, "logId"))).orElse(null);
                v.addProperty("count", s.t("identityLogs").stream().filter(x -> Json.is(x, "kind", kind)).map(x -> Json.i(x, "userId")).distinct().count());
                v.addProperty("applyCount", mine.size());
                v.addProperty("applyStatus", last == null ? 1 : 0);
                v.addProperty("logId", last == null ? 0 : Json.i(last, "logId"));
                int status = last == null ? -1 : Json.i(last, "status");
                long expire = last == null ? 0 : Json.millis(Json.s(last, "expireTime"));
                if (status == 2 && expire > 0 && expire < System.currentTimeMillis()) status = 0;
                v.addProperty("identityStatus", status);
                v.addProperty("expireTime", status == 0 ? 0 : expire);
                v.addProperty("revertTime", status == 0 ? expire : 0);
                v.addProperty("refuseReason", last == null ? "" : Json.s(last, "refuseReason"));
                rows.add(v);
            }
            return rows;
        }, "v2/identity/identifyHome");
        on.on(r -> {
            int me = r.myId(), type = r.integer("type", 0);
            return Json.page(Json.where(s.t("identityLogs"), x -> Json.is(x, "userId", me) && (type == 0 || Json.is(x, "type", type))), r);
        }, "v2/identity/records", "v2/identity/recordsNew");
        on.on(r -> {
            // my applications as the history lists read them (IdentifyHistoryListBean), type 1 the badges held for
            // a limited time, 0 those held for good; status 0 revoked, 1 in review, 2 held (expireStatus 1 once
            // expired), 3 refused
            int me = r.myId();
            boolean limited = r.integer("type", 0) == 1;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.t("identityLogs")) {
                JsonObject badge = identity(s, Json.s(x, "kind"));
                if (!Json.is(x, "userId", me) || Json.is(badge, "limited", true) != limited) continue;
                long expire = Json.millis(Json.s(x, "expireTime"));
                rows.add(Json.obj("identityId", Json.i(badge, "id"), "identityName", Json.s(badge, "name"), "iconUrl", Json.s(badge, "iconUrl"),
                        "logId", Json.i(x, "logId"), "status", Json.i(x, "status"), "fromType", Json.i(x, "campaignType"),
                        "expireStatus", expire > 0 && expire < System.currentTimeMillis() ? 1 : 0, "applyTime", Json.s(x, "createTime"),
                        "effectTime", Json.s(x, "effectTime"), "expireTime", Json.s(x, "expireTime"), "refuseTime", Json.s(x, "refuseTime"),
                        "refuseReason", Json.s(x, "refuseReason"), "revertReason", Json.s(x, "revertReason")));
            }
            rows.sort(Comparator.comparing((JsonObject o) -> Json.i(o, "logId")).reversed());
            return Json.page(rows, r);
        }, "v2/identity/recordsV2");
        on.on(r -> s.configList("schoolTypes"), "v2/identity/schoolType");
        on.on(r -> {
            r.me();
            JsonArray campaigns = s.configList("campaigns");
            int type = r.integer("type", 0);
            for (JsonElement c : campaigns) if (Json.is(c.getAsJsonObject(), "type", type)) return c;
            throw new Fail(10070, "暂无可申请的认证");
        }, "v2/identity/preInit");
        on.on(r -> identity(s, r, "particular", "campaignId", "introduce"), "v2/identity/commitParticular");
        on.on(r -> identity(s, r, "teacher", "schoolName", "teacherCardNo"), "v2/identity/commitTeacher");
        on.on(r -> {
            JsonObject log = s.get("identityLogs", "logId", Json.toInt(r.need("logId"), -1));
            if (!Json.is(log, "userId", r.myId())) throw new Fail(403, "不是你的申请");
            return log;
        }, "v2/identity/particularDetail", "v2/identity/teacherDetail");

        // professions (older teacher certification)
        on.on(r -> Json.page(s.t("professions"), r), "v1/profession/list");
        on.on(r -> {
            JsonObject me = r.me();
            JsonObject p = s.t("professionAuths").stream().filter(x -> Json.is(x, "userId", Json.i(me, "userId"))).findFirst().orElse(null);
            if (p == null) throw new Fail(10071, "暂无认证信息");
            return p;
        }, "v1/profession/detail");
        on.on(r -> {
            JsonObject me = r.me();
            if (s.t("professionAuths").stream().anyMatch(x -> Json.is(x, "userId", Json.i(me, "userId"))))
                throw new Fail(10072, "已提交过认证，请修改");
            JsonObject p = Json.take(Json.obj("userId", Json.i(me, "userId"), "state", 0, "createTime", Json.now()), r,
                    "area", "contactNumber", "materialNumber", "name", "school", "schoolNature", "selfIntroduction", "subject", "schoolLevel");
            if (Json.s(p, "name") == null || Json.s(p, "school") == null) throw new Fail(400, "请填写姓名和学校");
            s.insert("professionAuths", "id", p);
            return Res.ok("提交成功", "提交成功");
        }, "v1/profession/authentication");
        on.on(r -> {
            JsonObject me = r.me();
            JsonObject p = s.t("professionAuths").stream().filter(x -> Json.is(x, "userId", Json.i(me, "userId"))).findFirst().orElse(null);
            if (p == null) throw new Fail(10071, "暂无认证信息");
            Json.take(p, r, "area", "contactNumber", "name", "school", "schoolNature", "selfIntroduction", "subject", "schoolLevel");
            p.addProperty("state", 0);
            return p;
        }, "v1/profession/update");

        // complaints and suggestions
        on.on(r -> complain(s, r, r.param("content"), r.param("contactNumber"), r.param("picture"), r.integer("type", 0)), "v1/complain/add");
        on.on(r -> complain(s, r, r.param("opContent"), r.param("opPhone"), r.param("opImg"), r.integer("opTypeId", 0)), "v2/complain/add");
        on.on(r -> {
            // my feedback as SuggestionsAdapter reads it (RecordXX): its kind's name, status 1 once replied
            int me = r.myId();
            return Json.page(s.t("complains").stream().filter(x -> Json.is(x, "userId", me))
                    .sorted(Comparator.comparing((JsonObject x) -> Json.i(x, "id")).reversed()).map(x -> {
                        JsonObject v = Json.copy(x);
                        JsonObject kind = null;
                        for (JsonElement k : s.configList("opTypes")) if (Json.is(k.getAsJsonObject(), "id", Json.i(x, "type"))) kind = k.getAsJsonObject();
                        v.addProperty("feedBackName", kind == null ? "" : Json.s(kind, "opName"));
                        v.addProperty("status", Json.is(x, "reply", "") ? 0 : 1);
                        v.add("replyMessage", Json.obj("replyContent", Json.s(x, "reply"), "replyTime", Json.s(x, "replyTime")));
                        return v;
                    }).collect(Collectors.toList()), r);
        }, "v1/complain/page", "v2/complain/page");
        on.on(r -> {
            String uid = r.need("userId");
            return String.valueOf(s.t("complains").stream().filter(x -> Json.is(x, "userId", uid) && !Json.is(x, "reply", "")
                    && !Json.is(x, "replyRead", true)).count());
        }, "v1/opinion/count");

        // reports from the app
        on.on(r -> {
            JsonObject row = Json.copy(r.body);
            row.addProperty("createTime", Json.now());
            s.t("funcRecords").add(row);
            return null;
        }, "/v1/opus/func/record");
        on.on(r -> {
            JsonObject row = Json.copy(r.body);
            s.t("adCallbacks").add(row);
            return null;
        }, "/v1/opus/func/adCallback");
        on.on(r -> {
            JsonObject me = r.me();
            String trace = r.need("traceId");
            JsonObject cb = s.t("adCallbacks").stream().filter(x -> Json.is(x, "traceId", trace) && Json.is(x, "adCallbackType", "reward_verify"))
                    .findFirst().orElse(null);
            if (cb == null) throw new Fail(10080, "未收到广告平台的奖励回调");
            if (s.t("adRewards").stream().anyMatch(x -> Json.is(x, "traceId", trace))) throw new Fail(10081, "奖励已发放");
            int val = r.integer("rewardVal", 0);
            s.t("adRewards").add(Json.obj("traceId", trace, "userId", Json.i(me, "userId"), "rewardVal", val));
            Wallet.credit(s, me, val, r.str("rewardExplain", "广告奖励"));
            return Res.ok("奖励已发放", null);
        }, "/v1/opus/func/adExtraReward");
    }

    /** The badge of this kind from the configuration. */
    static JsonObject identity(Store s, String kind) {
        for (JsonElement e : s.configList("identities"))
            if (Json.is(e.getAsJsonObject(), "kind", kind)) return e.getAsJsonObject();
        return new JsonObject();
    }

    static Object identity(Store s, Req r, String kind, String... required) {
        JsonObject me = r.me();
        for (String k : required) r.need(k);
        boolean pending = s.t("identityLogs").stream().anyMatch(x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "kind", kind)
                && Json.i(x, "status") == 1);
        if (pending) throw new Fail(10073, "已有审核中的申请");
        JsonObject log = Json.copy(r.body);
        log.addProperty("userId", Json.i(me, "userId"));
        log.addProperty("kind", kind);
        log.addProperty("type", kind.equals("teacher") ? 2 : 1);
        log.addProperty("campaignType", kind.equals("teacher") ? 1 : 0);
        log.addProperty("status", 1);
        log.addProperty("createTime", Json.now());
        s.insert("identityLogs", "logId", log);
        return Res.ok("提交成功，等待审核", "提交成功");
    }
}
