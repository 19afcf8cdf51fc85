/*
 * Part of the backend stand-in (see BackendServer): works ("opus", the short videos users publish), their
 * series (and sub-series), catalogs (chapter marks), expansions (linked works), watch records, the home video lists
 * and the production categories (categories and their sub-categories, which works and live sessions name) and tags.
 * A new work waits for review (state 1) when its category asks for review, else it is published at once (state 2).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Opus {
    private Opus() {
    }

    static final int REVIEWING = 1, PUBLISHED = 2, REJECTED = 3;

    /** The row a comment, like or collection points at. */
    static JsonObject target(Store s, String type, String id) {
        int n = Json.toInt(id, -1);
        switch (type) {
            case "book":
                return s.find("books", "bookId", n);
            case "user":
                return s.find("users", "userId", n);
            case "course":
                return s.find("courses", "courseId", n);
            default:
                return s.find("opus", "opusId", n);
        }
    }

    /** A work as the app's beans read it, with its author and my like and collection state (0 = done). */
    static JsonObject view(Store s, Req r, JsonObject o) {
        JsonObject v = Json.copy(o);
        int id = Json.i(o, "opusId");
        JsonObject author = s.find("users", "userId", Json.i(o, "userId"));
        if (author != null) {
            v.addProperty("nickName", Json.s(author, "nickName"));
            v.addProperty("headPortrait", Json.s(author, "headPortrait"));
            v.addProperty("userHeadPortraitUrl", Json.s(author, "headPortrait"));
            v.addProperty("selfSignature", Json.s(author, "selfSignature"));
        }
        v.addProperty("id", id);
        v.addProperty("courseId", id);
        v.addProperty("videoId", id);
        v.addProperty("opusName", Json.s(o, "name"));
        v.addProperty("title", Json.s(o, "name"));
        v.addProperty("likeOpusCount", Json.i(o, "likeCount"));
        v.addProperty("likeNumber", Json.i(o, "likeCount"));
        v.addProperty("commentOpusCount", Json.i(o, "commentCount"));
        v.addProperty("collectionOpusCount", Json.i(o, "collectCount"));
        v.addProperty("watchOpusCount", Json.i(o, "watchCount"));
        v.addProperty("playNumber", Json.i(o, "watchCount"));
        v.addProperty("imgUrl", Json.s(o, "coverUrl"));
        v.addProperty("videoUrl", Json.s(o, "playUrl"));
        v.addProperty("opusPlayUrl", Json.s(o, "playUrl"));
        JsonObject sort = sort(s, Json.i(o, "sortId"));
        if (sort != null) {
            v.addProperty("sortName", Json.s(sort, "sortName"));
            v.addProperty("sortParentId", Json.i(sort, "sortParentId"));
            v.addProperty("sortParentName", Json.s(sort, "sortParentName"));
        }
        v.add("opusTag", tags(Json.s(o, "tagName")));
        long catalogs = s.t("catalogs").stream().filter(c -> Json.is(c, "opusId", id)).count();
        v.addProperty("catalogCount", Json.i(o, "catalogCount"));
        v.addProperty("createdCatalogCount", catalogs);
        v.addProperty("extendOpusCount", s.t("expands").stream().filter(c -> Json.is(c, "opusId", id)).count());
        JsonObject me = r.user();
        int my = me == null ? 0 : Json.i(me, "userId");
        v.addProperty("likeOpusState", me != null && Social.has(s, my, "like", "opus", id) ? 0 : 1);
        v.addProperty("collectOpusState", me != null && Social.has(s, my, "collect", "opus", id) ? 0 : 1);
        v.addProperty("attention", me == null ? 0 : Social.followStatus(s, my, Json.i(o, "userId")) == 3 ? 0 : 1);
        return v;
    }

    /**
     * A category by id with its parent's name and id added (sortParentName, sortParentId), or null. The production
     * categories are two levels (parentId 0 for the top ones); works and live sessions name a sub-category.
     */
    static JsonObject sort(Store s, int id) {
        JsonObject sort = s.find("sorts", "id", id);
        if (sort == null) return null;
        JsonObject v = Json.copy(sort);
        JsonObject parent = s.find("sorts", "id", Json.i(sort, "parentId"));
        v.addProperty("sortParentId", Json.i(sort, "parentId"));
        v.addProperty("sortParentName", parent == null ? "" : Json.s(parent, "sortName"));
        return v;
    }

    /** The top categories, each with its sub-categories under children (ProductionClassBean). */
    static List<JsonObject> sortTree(Store s) {
        List<JsonObject> tops = new ArrayList<>();
        for (JsonObject top : Json.where(s.t("sorts"), x -> Json.i(x, "parentId") == 0)) {
            JsonObject v = Json.copy(top);
            JsonArray children = new JsonArray();
            for (JsonObject c : Json.where(s.t("sorts"), x -> Json.is(x, "parentId", Json.i(top, "id")))) {
                JsonObject child = Json.copy(c);
                child.addProperty("parentName", Json.s(top, "sortName"));
                children.add(child);
            }
            v.add("children", children);
            tops.add(v);
        }
        return tops;
    }

    /** A work's labels (opusTag): tagName holds the list ReleaseVideoActivity sends as JSON, or a single name. */
    static JsonArray tags(String tagName) {
        JsonArray out = new JsonArray();
        if (tagName == null || tagName.isEmpty()) return out;
        try {
            JsonElement e = com.google.gson.JsonParser.parseString(tagName);
            if (e.isJsonArray()) return e.getAsJsonArray();
        } catch (com.google.gson.JsonParseException notJson) {
            // a plain name
        }
        out.add(Json.obj("id", 0, "tagName", tagName, "tagType", 0));
        return out;
    }

    /** Whether the work is in the series or in one of its sub-series. */
    static boolean inSeries(Store s, JsonObject o, int seriesId) {
        if (seriesId <= 0) return false;
        if (Json.is(o, "seriesId", seriesId)) return true;
        JsonObject se = s.find("series", "seriesId", Json.i(o, "seriesId"));
        return se != null && Json.is(se, "pid", seriesId);
    }

    /** A series as SeriesFirstItemBean reads it: its published works counted (totalSeries), the newest one's cover when it has none. */
    static JsonObject seriesView(Store s, Req r, JsonObject se) {
        JsonObject v = Json.copy(se);
        List<JsonObject> works = rows(s, r, x -> published(x) && inSeries(s, x, Json.i(se, "seriesId")), newest());
        v.addProperty("totalSeries", works.size());
        if (Json.s(se, "imgUrl") == null || Json.s(se, "imgUrl").isEmpty())
            v.addProperty("imgUrl", works.isEmpty() ? "" : Json.s(works.get(0), "coverUrl"));
        return v;
    }

    /** A series' works, newest first, with its name and how many there are (RecommendVideoBean). */
    static JsonObject seriesPage(Store s, Req r, int seriesId) {
        List<JsonObject> works = rows(s, r, x -> published(x) && inSeries(s, x, seriesId), newest());
        JsonObject page = Json.page(works, r);
        JsonObject se = s.find("series", "seriesId", seriesId);
        page.addProperty("name", se == null ? "" : Json.s(se, "name"));
        page.addProperty("totalSeries", works.size());
        return page;
    }

    static List<JsonObject> rows(Store s, Req r, Predicate<JsonObject> p, Comparator<JsonObject> order) {
        return s.t("opus").stream().filter(p).sorted(order).map(o -> view(s, r, o)).collect(Collectors.toList());
    }

    static Comparator<JsonObject> newest() {
        return Comparator.comparing((JsonObject o) -> Json.i(o, "opusId")).reversed();
    }

    static Comparator<JsonObject> hottest() {
        return Comparator.comparing((JsonObject o) -> Json.i(o, "likeCount") * 10 + Json.i(o, "watchCount")).reversed()
                .thenComparing(newest());
    }

    static boolean published(JsonObject o) {
        return Json.i(o, "state") == PUBLISHED;
    }

    static JsonObject own(Store s, Req r, String opusId) {
        JsonObject o = s.get("opus", "opusId", Json.toInt(opusId, -1));
        if (!Json.is(o, "userId", r.myId())) throw new Fail(403, "只能操作自己的作品");
        return o;
    }

    static final String[] FIELDS = {"name", "introduce", "sortId", "tagName", "sourceType", "fileID", "playUrl", "duration",
            "size", "resCoverId", "isCreateCatalog", "isCreateExpand", "creationType", "expandState", "videoHash", "sourceOpusId",
            "recordId"};

    static Object publish(Store s, Req r) {
        JsonObject me = r.me();
        String name = r.param("name");
        if (name == null || name.trim().isEmpty()) throw new Fail(400, "作品标题不能为空");
        if (r.param("playUrl") == null && r.param("fileID") == null && r.param("recordId") == null)
            throw new Fail(400, "请先上传视频");
        String hash = r.param("videoHash");
        if (hash != null && !hash.isEmpty() && s.find("opus", "videoHash", hash) != null)
            throw new Fail(10021, "该视频已发布过，请勿重复发布");
        JsonObject sort = s.find("sorts", "id", r.integer("sortId", 0));
        JsonObject o = Json.take(new JsonObject(), r, FIELDS);
        o.addProperty("userId", Json.i(me, "userId"));
        // a work made from my live's recording (CreateRecordedActivity) names it by the play address recordedBroadcast gave
        JsonObject rec = o.has("recordId") ? null : s.find("liveRecords", "pullUrl", r.param("playUrl"));
        if (rec != null && Json.is(rec, "uid", Json.i(me, "userId"))) o.addProperty("recordId", Json.i(rec, "recordId"));
        o.addProperty("state", sort != null && Json.i(sort, "examine") == 1 ? REVIEWING : PUBLISHED);
        o.addProperty("coverUrl", coverUrl(s, r.param("resCoverId")));
        o.addProperty("likeCount", 0);
        o.addProperty("commentCount", 0);
        o.addProperty("collectCount", 0);
        o.addProperty("watchCount", 0);
        o.addProperty("createTime", Json.now());
        s.insert("opus", "opusId", o);
        return Json.i(o, "opusId");
    }

    static String coverUrl(Store s, String uploadId) {
        JsonObject u = uploadId == null ? null : s.find("uploads", "id", Json.toInt(uploadId, -1));
        return u == null ? "" : Json.s(u, "url");
    }

    /** Links work `expand` under work `opusId` when that work takes expansions (or belongs to the same user). */
    static void link(Store s, JsonObject me, int expand, int opusId) {
        JsonObject base = s.get("opus", "opusId", opusId);
        JsonObject mine = s.get("opus", "opusId", expand);
        if (!Json.is(mine, "userId", Json.i(me, "userId"))) throw new Fail(403, "只能拓展自己的作品");
        if (Json.i(base, "isCreateExpand") != 0 && !Json.is(base, "userId", Json.i(me, "userId")))
            throw new Fail(10022, "该作品未开放拓展");
        if (expand == opusId) throw new Fail(400, "不能拓展作品本身");
        boolean had = s.t("expands").stream().anyMatch(e -> Json.is(e, "opusId", opusId) && Json.is(e, "opusExpandId", expand));
        if (had) throw new Fail(10023, "已拓展过该作品");
        s.t("expands").add(Json.obj("opusId", opusId, "opusExpandId", expand, "userId", Json.i(me, "userId"), "createTime", Json.now()));
    }

    static List<JsonObject> expansions(Store s, Req r, int opusId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : s.t("expands")) {
            if (!Json.is(e, "opusId", opusId)) continue;
            JsonObject o = s.find("opus", "opusId", Json.i(e, "opusExpandId"));
            if (o == null) continue;
            JsonObject v = view(s, r, o);
            v.addProperty("opusExpandId", Json.i(o, "opusId"));
            v.addProperty("state", Json.i(o, "state"));
            rows.add(v);
        }
        return rows;
    }

    static List<JsonObject> catalogs(Store s, Predicate<JsonObject> p) {
        return s.t("catalogs").stream().filter(p).sorted(Comparator.comparing((JsonObject c) -> Json.i(c, "timeNode")))
                .map(c -> {
                    JsonObject v = Json.copy(c);
                    v.addProperty("catalogImageUrl", coverUrl(s, Json.s(c, "catalogImageId")));
                    return v;
                }).collect(Collectors.toList());
    }

    static Object saveCatalog(Store s, Req r, boolean add) {
        JsonObject me = r.me();
        String text = r.param("catalogContext");
        if (text == null || text.trim().isEmpty()) throw new Fail(400, "目录内容不能为空");
        int time = r.integer("timeNode", -1);
        if (add) {
            JsonObject o = s.get("opus", "opusId", r.integer("opusId", -1));
            if (Json.i(o, "isCreateCatalog") != 0 && !Json.is(o, "userId", Json.i(me, "userId")))
                throw new Fail(10024, "该作品未开放创建目录");
            if (time < 0 || time > Json.i(o, "duration") * 1000 && Json.i(o, "duration") > 0) throw new Fail(400, "时间节点超出视频时长");
            s.insert("catalogs", "id", Json.obj("opusId", Json.i(o, "opusId"), "userId", Json.i(me, "userId"),
                    "nickName", Json.s(me, "nickName"), "catalogContext", text, "timeNode", time,
                    "catalogImageId", r.integer("catalogImageId", 0), "createTime", Json.now()));
            return Res.ok("创建成功", null);
        }
        JsonObject c = s.get("catalogs", "id", r.integer("id", -1));
        if (!Json.is(c, "userId", Json.i(me, "userId"))) throw new Fail(403, "只能修改自己的目录");
        c.addProperty("catalogContext", text);
        c.addProperty("timeNode", time);
        c.addProperty("catalogImageId", r.integer("catalogImageId", 0));
        return Res.ok("修改成功", null);
    }

    /** My works that have at least one row of the given table under them, with that count (catalogCount). */
    static Object mineWith(Store s, Req r, String table, String field) {
        int me = r.myId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : s.t("opus")) {
            if (!Json.is(o, "userId", me)) continue;
            int id = Json.i(o, "opusId");
            long n = s.t(table).stream().filter(x -> Json.is(x, field, id)).count();
            if (n == 0) continue;
            JsonObject v = view(s, r, o);
            v.addProperty("catalogCount", n);
            rows.add(v);
        }
        return Json.page(rows, r);
    }

    static void register(Router on, Store s) {
        // publishing and managing works
        on.on(r -> publish(s, r), "/v1/opus/opusInfo/addOpus");
        on.on(r -> {
            JsonObject o = own(s, r, r.need("opusId"));
            // videoState 1: a new video; otherwise the work keeps its video (the app sends its fields empty)
            boolean video = r.integer("videoState", 1) == 1;
            Json.take(o, r, Arrays.stream(FIELDS).filter(k -> video || !List.of("fileID", "playUrl", "duration", "size").contains(k))
                    .toArray(String[]::new));
            // the cover changes only to an uploaded one (resCoverId -1: none was uploaded)
            String cover = coverUrl(s, r.param("resCoverId"));
            if (!cover.isEmpty()) o.addProperty("coverUrl", cover);
            JsonObject sort = s.find("sorts", "id", Json.i(o, "sortId"));
            o.addProperty("state", sort != null && Json.i(sort, "examine") == 1 ? REVIEWING : PUBLISHED);
            return Res.ok("修改成功", null);
        }, "/v1/opus/opusInfo/updOpus");
        on.on(r -> {
            JsonObject o = own(s, r, r.need("opusId"));
            int id = Json.i(o, "opusId");
            s.remove("opus", "opusId", id);
            s.t("comments").removeIf(c -> Json.is(c, "targetType", "opus") && Json.is(c, "targetId", id));
            s.t("catalogs").removeIf(c -> Json.is(c, "opusId", id));
            s.t("expands").removeIf(c -> Json.is(c, "opusId", id) || Json.is(c, "opusExpandId", id));
            s.t("relations").removeIf(c -> Json.is(c, "targetType", "opus") && Json.is(c, "relationId", id));
            return Res.ok("删除成功", null);
        }, "/v1/opus/opusInfo/delOpus/{opusId}");
        on.on(r -> {
            JsonObject o = s.get("opus", "opusId", Json.toInt(r.need("opusId"), -1));
            JsonObject me = r.user();
            if (!published(o) && (me == null || !Json.is(o, "userId", Json.i(me, "userId"))))
                throw new Fail(10025, "作品审核中或已下架");
            return view(s, r, o);
        }, "/v1/opus/opusInfo/queryOpusByOpusId/{opusId}", "v2/video/details/{id}", "v2/video/details/{id}/{type}");
        on.on(r -> {
            JsonObject o = own(s, r, r.need("opusId"));
            return Json.obj("opusId", Json.i(o, "opusId"), "state", Json.i(o, "state"),
                    "reason", Json.s(o, "examineOpinion"), "examineOpinion", Json.s(o, "examineOpinion"));
        }, "/v1/opus/opusInfo/queryExamineOpinion/{opusId}");

        // lists of works
        on.on(r -> {
            int sort = r.integer("sortId", 0);
            // the works tab asks for every category with sortId -1
            return Json.page(rows(s, r, o -> published(o) && (sort <= 0 || Json.is(o, "sortId", sort)), newest()), r);
        }, "/v1/opus/opusInfo/queryOpus");
        on.on(r -> {
            String user = r.need("userId", "uid");
            JsonObject me = r.user();
            boolean mine = me != null && Json.is(me, "userId", user);
            return Json.page(rows(s, r, o -> Json.is(o, "userId", user) && (mine || published(o)), newest()), r);
        }, "/v1/opus/opusManages/queryOpus", "v1/works/userWorks", "v1/course/userCourse");
        on.on(r -> {
            String name = r.str("name", "");
            return Json.page(rows(s, r, o -> published(o) && Json.s(o, "name").contains(name), hottest()), r);
        }, "/v1/opus/opusInfo/queryOpusByName");
        on.on(r -> {
            int me = r.myId(), state = r.integer("state", 0);
            return Json.page(rows(s, r, o -> Json.is(o, "userId", me) && (state == 0 || Json.is(o, "state", state)), newest()), r);
        }, "/v1/opus/opusManages/queryOpusByState");
        on.on(r -> {
            int me = r.myId();
            return Json.page(rows(s, r, o -> Json.is(o, "userId", me) && Json.i(o, "recordId") > 0, newest()), r);
        }, "/v1/opus/opusManages/queryRecordedBroadcastUserIdPage");
        on.on(r -> {
            // the production centre's comments (MyCommentItemAdapter): each comment on my works (its id, text, time and
            // writer's head) with its work
            int me = r.myId();
            List<JsonObject> rows = new ArrayList<>();
            s.t("comments").stream().filter(c -> Json.is(c, "targetType", "opus"))
                    .sorted(Comparator.comparing((JsonObject c) -> Json.i(c, "commentId")).reversed()).forEach(c -> {
                        JsonObject o = s.find("opus", "opusId", Json.i(c, "targetId"));
                        if (o == null || !Json.is(o, "userId", me)) return;
                        JsonObject v = view(s, r, o);
                        v.addProperty("id", Json.i(c, "commentId"));
                        v.addProperty("content", Json.s(c, "content"));
                        v.addProperty("headPortrait", Json.s(c, "headPortrait"));
                        v.addProperty("createTime", Json.s(c, "createTime"));
                        rows.add(v);
                    });
            return Json.page(rows, r);
        }, "/v1/opus/opusManages/queryCommentOpus");
        on.on(r -> mineWith(s, r, "catalogs", "opusId"), "/v1/opus/opusManages/queryCatalogOpus");
        on.on(r -> {
            // the production centre's expansions (MyExpandManageAdapter): each of my works that expands another, named
            // opusExpandId/opusExpandName, with the work it expands as opusId/opusName and that author's head
            int me = r.myId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : s.t("expands")) {
                JsonObject mine = s.find("opus", "opusId", Json.i(e, "opusExpandId")), base = s.find("opus", "opusId", Json.i(e, "opusId"));
                if (mine == null || base == null || !Json.is(mine, "userId", me)) continue;
                JsonObject v = view(s, r, mine);
                v.addProperty("opusExpandId", Json.i(mine, "opusId"));
                v.addProperty("opusExpandName", Json.s(mine, "name"));
                v.addProperty("opusId", Json.i(base, "opusId"));
                v.addProperty("opusName", Json.s(base, "name"));
                JsonObject author = s.find("users", "userId", Json.i(base, "userId"));
                v.addProperty("headPortrait", author == null ? "" : Json.s(author, "headPortrait"));
                rows.add(v);
            }
            return Json.page(rows, r);
        }, "/v1/opus/opusManages/queryExpandOpus");
        on.on(r -> {
            int id = r.integer("opusId", -1), sort = r.integer("sortId", 0);
            String tag = r.str("tagName", "");
            return Json.page(rows(s, r, o -> published(o) && !Json.is(o, "opusId", id)
                    && (sort == 0 || Json.is(o, "sortId", sort) || !tag.isEmpty() && tag.equals(Json.s(o, "tagName"))), hottest()), r);
        }, "/v1/opus/opusInfo/queryRecommendOpus");
        on.on(r -> {
            JsonObject o = s.get("opus", "opusId", Json.toInt(r.need("opusId"), -1));
            return seriesPage(s, r, Json.i(o, "seriesId"));
        }, "/v1/opus/series/querySeriesList/{opusId}");
        on.on(r -> seriesPage(s, r, Json.toInt(r.need("seriesId"), -1)),
                "/v1/opus/series/queryOpusListBySeriesId/{seriesId}", "v2/video/series/{seriesId}");
        on.on(r -> Json.obj("records", Json.arr(rows(s, r, x -> published(x) && inSeries(s, x, Json.toInt(r.need("seriesId"), -1)), newest()))),
                "v2/video/relation/{seriesId}");
        on.on(r -> Json.page(rows(s, r, Opus::published, hottest()), r), "v2/video/careChoose", "/v1/opus/opusInfo/careChoose");

        // home: the series (pid 0) or one series' sub-series (pid its id), each with its sub-series under list, and
        // anchors with their works
        on.on(r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject se : Json.where(s.t("series"), x -> Json.is(x, "pid", r.str("pid", "0")))) {
                JsonObject v = seriesView(s, r, se);
                v.add("list", Json.arr(Json.where(s.t("series"), x -> Json.is(x, "pid", Json.i(se, "seriesId"))).stream()
                        .map(x -> seriesView(s, r, x)).collect(Collectors.toList())));
                out.add(v);
            }
            return out;
        }, "v2/home/series");
        on.on(r -> {
            List<JsonObject> anchors = new ArrayList<>();
            for (JsonObject u : s.t("users")) {
                if (s.t("opus").stream().noneMatch(x -> published(x) && Json.is(x, "userId", Json.i(u, "userId")))) continue;
                anchors.add(Social.person(s, r, u));
            }
            return Json.obj("siftAnchorList", Json.arr(anchors));
        }, "v2/home/anchors2Series");

        // catalogs
        on.on(r -> saveCatalog(s, r, true), "/v1/opus/opusCatalog/addOpusCatalog");
        on.on(r -> saveCatalog(s, r, false), "/v1/opus/opusCatalog/updOpusCatalog");
        on.on(r -> {
            JsonObject c = s.get("catalogs", "id", Json.toInt(r.need("catalogId"), -1));
            JsonObject o = s.find("opus", "opusId", Json.i(c, "opusId"));
            int me = r.myId();
            if (!Json.is(c, "userId", me) && (o == null || !Json.is(o, "userId", me))) throw new Fail(403, "只能删除自己的目录");
            s.remove("catalogs", "id", Json.i(c, "id"));
            return Res.ok("删除成功", null);
        }, "/v1/opus/opusCatalog/delOpusCatalog/{catalogId}");
        on.on(r -> Json.page(catalogs(s, c -> Json.is(c, "opusId", r.integer("opusId", -1))), r),
                "/v1/opus/opusCatalog/queryOpusCatalogByOpusId");
        on.on(r -> {
            int me = r.myId();
            return Json.page(catalogs(s, c -> Json.is(c, "userId", me)), r);
        }, "/v1/opus/opusCatalog/queryOpusCatalogByUserId");

        // expansions
        on.on(r -> {
            link(s, r.me(), r.integer("opusExpandId", -1), r.integer("opusId", -1));
            return Res.ok("拓展成功", null);
        }, "/v1/opus/opusExpand/addOpusExpand");
        on.on(r -> Json.page(expansions(s, r, r.integer("opusId", -1)), r),
                "/v1/opus/opusExpand/queryOpusExpandLists", "/v1/opus/opusExpand/queryOpusExpandByOpusId");
        on.on(r -> {
            int me = r.myId(), base = r.integer("opusId", -1), expand = r.integer("opusExpandId", -1);
            JsonObject b = s.get("opus", "opusId", base), e = s.get("opus", "opusId", expand);
            if (!Json.is(b, "userId", me) && !Json.is(e, "userId", me)) throw new Fail(403, "只能解除自己作品的拓展");
            s.t("expands").removeIf(x -> Json.is(x, "opusId", base) && Json.is(x, "opusExpandId", expand));
            return Res.ok("已解除", null);
        }, "/v1/opus/opusExpand/unbindOpusExpand");

        // watching
        on.on(r -> {
            JsonObject o = s.get("opus", "opusId", Json.toInt(r.need("courseId"), -1));
            o.addProperty("watchCount", Json.i(o, "watchCount") + 1);
            JsonObject me = r.user();
            s.t("watchRecords").add(Json.obj("opusId", Json.i(o, "opusId"), "userId", me == null ? 0 : Json.i(me, "userId"),
                    "duration", r.integer("duration", 0), "startTime", r.str("startTime", Json.now())));
            return null;
        }, "v2/video/watchTime/{courseId}");
        on.on(r -> {
            JsonObject row = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : r.body.entrySet()) row.add(e.getKey(), e.getValue());
            row.addProperty("kind", r.path.endsWith("watchAv") ? "watchAv" : "videoPoint");
            s.t("points").add(row);
            return null;
        }, "/v1/opus/point/videoPoint", "/v1/opus/point/watchAv");

        // categories, tags, upload signature
        on.on(r -> sortTree(s), "/v1/opus/sortInfo/sortInfoList");
        on.on(r -> {
            // the label pickers read LiveLabelBean: ordinary and activity labels (labelId, labelName, labelType)
            JsonObject tags = Json.copy(s.config("tags"));
            JsonArray ordinary = new JsonArray();
            for (JsonElement t : tags.getAsJsonArray("records")) {
                JsonObject tag = t.getAsJsonObject();
                ordinary.add(Json.obj("labelId", Json.s(tag, "id"), "labelName", Json.s(tag, "tagName"), "labelType", 0));
            }
            tags.add("ordinary", ordinary);
            tags.add("activity", new JsonArray());
            return tags;
        }, "/v1/opus/tagInfo/getTagInfoList");
        on.on(r -> {
            r.me();
            return Json.obj("type", 0, "signature", UUID.randomUUID().toString());
        }, "/v1/opus/sortInfo/signature");

        // contest entries
        on.on(r -> Json.page(rows(s, r, o -> published(o) && Json.i(o, "eventId") > 0, hottest()), r), "/v3/op/event/opus/listA");
        on.on(r -> {
            int uid = Json.toInt(r.need("uid"), -1);
            boolean any = s.t("opus").stream().anyMatch(o -> Json.is(o, "userId", uid) && published(o));
            if (!any) throw new Fail(10020, "暂无可投稿的作品");
            return Res.ok("可以投稿", null);
        }, "/v3/op/event/opus/checkOpus");
        on.on(r -> {
            JsonObject me = r.me();
            int event = r.integer("eventId", 0);
            JsonObject o = s.get("opus", "opusId", r.integer("opusId", -1));
            if (event <= 0) throw new Fail(400, "缺少参数: eventId");
            o.addProperty("supportCount", Json.i(o, "supportCount") + 1);
            s.t("supports").add(Json.obj("userId", Json.i(me, "userId"), "opusId", Json.i(o, "opusId"), "eventId", event));
            return Res.ok("支持成功", null);
        }, "/v3/op/event/support/add");
        on.on(r -> {
            String event = r.need("eventId");
            JsonArray a = new JsonArray();
            s.t("supports").stream().filter(x -> Json.is(x, "eventId", event)).forEach(a::add);
            return Json.obj("eventId", event, "count", a.size(), "records", a);
        }, "/v3/op/event/vote/get");
    }
}
