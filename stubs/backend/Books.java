/*
 * Part of the backend stand-in (see BackendServer): books (categories, search, details, subscriptions,
 * comments, the anchors who teach them), book recommendation ("荐书": only for users holding the recommender
 * badge, a daily cap, review), recommendation tasks, book-info corrections, reports, and schools.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Books {
    private Books() {
    }

    static JsonObject view(Store s, Req r, JsonObject b) {
        JsonObject v = Json.copy(b);
        int id = Json.i(b, "bookId");
        v.addProperty("id", id);
        v.addProperty("subNum", s.t("subscriptions").stream().filter(x -> Json.is(x, "bookId", id)).count());
        JsonObject me = r.user();
        v.addProperty("isSub", me != null && subscribed(s, Json.i(me, "userId"), id) ? 1 : 0);
        v.addProperty("commentNum", s.t("comments").stream().filter(c -> Json.is(c, "targetType", "book") && Json.is(c, "targetId", id)).count());
        // the same figures under the names of the book module's RecordBokBeanV2
        v.addProperty("userSubscribed", Json.i(v, "isSub"));
        v.addProperty("subscriptionNumber", Json.i(v, "subNum"));
        v.addProperty("commentNumber", Json.i(v, "commentNum"));
        v.addProperty("coverUrl", Json.s(b, "cover"));
        // the cover gallery (SealDisplayActivity from the cover): the cover and the title page
        com.google.gson.JsonArray covers = new com.google.gson.JsonArray();
        for (String k : new String[]{"cover", "titlePage"}) if (emptyToNull(Json.s(b, k)) != null) covers.add(Json.s(b, k));
        v.add("coverList", covers);
        // the details page (BokDetailActivity) shows the category by name and, while the book lacks its author,
        // introduction or catalogue (completeStatus 0), offers to complete it
        JsonObject cat = s.find("bookCategories", "id", Json.s(b, "category"));
        v.addProperty("category", cat == null ? "" : Json.s(cat, "name"));
        v.addProperty("catalogContent", emptyToNull(Json.s(b, "catalog")));
        boolean complete = emptyToNull(Json.s(b, "author")) != null && emptyToNull(Json.s(b, "intro")) != null
                && emptyToNull(Json.s(b, "catalog")) != null;
        v.addProperty("completeStatus", complete ? 1 : 0);
        return v;
    }

    /** A school as the app's SchoolBean reads it: invited, how many have invited it; status, whether I have. */
    static JsonObject school(Store s, Req r, JsonObject x) {
        JsonObject v = Json.copy(x);
        JsonObject me = r.user();
        v.addProperty("status", me != null && s.t("schoolInvites").stream()
                .anyMatch(i -> Json.is(i, "userId", Json.i(me, "userId")) && Json.is(i, "collegeId", Json.i(x, "collegeId"))));
        return v;
    }

    /** The book a request names, by bookId or by ISBN. */
    static JsonObject bookOf(Store s, Req r) {
        if (r.param("bookId") != null) return s.get("books", "bookId", Json.toInt(r.param("bookId"), -1));
        String isbn = r.need("isbn");
        return s.t("books").stream().filter(b -> Json.is(b, "isbn", isbn)).findFirst().orElseThrow(() -> new Fail(404, "没有这本书"));
    }

    static String emptyToNull(String v) {
        return v == null || v.isEmpty() ? null : v;
    }

    static boolean subscribed(Store s, int user, int book) {
        return s.t("subscriptions").stream().anyMatch(x -> Json.is(x, "userId", user) && Json.is(x, "bookId", book));
    }

    static List<JsonObject> books(Store s, Req r, Predicate<JsonObject> p) {
        return s.t("books").stream().filter(p).sorted(Comparator.comparing((JsonObject b) -> Json.i(b, "hot")).reversed())
                .map(b -> view(s, r, b)).collect(Collectors.toList());
    }

    /** The recommender's allowance: refused (10040) without the badge. */
    static JsonObject authority(Store s, Req r) {
        JsonObject me = r.me();
        if (Json.i(me, "recommender") != 1) throw new Fail(10040, "仅持有股东勋章的用户可以荐书");
        JsonObject cfg = s.config("recommend");
        String day = LocalDate.now().toString();
        long today = s.t("bookRecs").stream().filter(x -> Json.is(x, "userId", Json.i(me, "userId"))
                && Json.s(x, "createTime").startsWith(day)).count();
        return Json.obj("maxRecommend", Json.i(cfg, "maxRecommend"), "basicAic", Json.i(cfg, "basicAic"),
                "todayRecommend", today, "surplus", Math.max(0, Json.i(cfg, "maxRecommend") - today));
    }

    /** The time a recommender has to finish a recommendation once its ISBN check passed, in seconds. */
    static final int RECOMMEND_SECONDS = 7200;

    /** My reservation of this ISBN, while its time runs (else null). */
    static JsonObject reservation(Store s, int user, String isbn) {
        return s.t("bookTests").stream().filter(x -> Json.is(x, "userId", user) && Json.is(x, "isbn", isbn) && left(x) > 0)
                .findFirst().orElse(null);
    }

    static long left(JsonObject test) {
        return RECOMMEND_SECONDS - (System.currentTimeMillis() - Json.millis(Json.s(test, "startTime"))) / 1000;
    }

    /**
     * The ISBN check before recommending a book (MyRecBokTestBean): 501 with the book when the platform has it, 502
     * while someone else recommends it or it waits for review; else the recommendation is reserved for me, and I get
     * the time left and the reward of each part of it.
     */
    static Object bookTest(Store s, Req r) {
        int me = r.myId();
        String isbn = r.need("isbn"), name = r.need("bookName", "name");
        JsonObject b = s.t("books").stream().filter(x -> Json.is(x, "isbn", isbn)).findFirst().orElse(null);
        if (b != null) throw new Fail(501, "该教材已存在", Json.obj("bookId", Json.i(b, "bookId")));
        boolean taken = s.t("bookTests").stream().anyMatch(x -> Json.is(x, "isbn", isbn) && !Json.is(x, "userId", me) && left(x) > 0)
                || s.t("bookRecs").stream().anyMatch(x -> Json.is(x, "isbn", isbn) && Json.i(x, "state") == 0);
        if (taken) throw new Fail(502, "该教材正在被推荐");
        JsonObject test = reservation(s, me, isbn);
        if (test == null) {
            s.t("bookTests").removeIf(x -> Json.is(x, "userId", me) && Json.is(x, "isbn", isbn));
            test = Json.obj("userId", me, "isbn", isbn, "bookName", name, "startTime", Json.now());
            s.t("bookTests").add(test);
        }
        int aic = Json.i(s.config("recommend"), "basicAic");
        return Json.obj("status", 1, "message", "可以推荐", "bookId", 0, "countdownTime", left(test),
                "authorAic", aic, "contentAic", aic, "directoryAic", aic);
    }

    static Object recommend(Store s, Req r) {
        JsonObject auth = authority(s, r);
        if (Json.i(auth, "surplus") <= 0) throw new Fail(10041, "今日荐书次数已用完");
        JsonObject me = r.me();
        String name = r.need("bookName", "name");
        boolean again = s.t("bookRecs").stream().anyMatch(x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "bookName", name)
                && Json.i(x, "state") != 2);
        if (again) throw new Fail(10042, "您已推荐过这本书");
        // the second step (GoBooksRecmmendSecondStepActivity) sends what the recommender filled in of the book
        JsonObject rec = Json.take(new JsonObject(), r, "isbn", "author", "publisher", "publishTime", "classify", "content",
                "directory", "cover", "titlePage", "predictAic", "status", "taskId");
        rec.addProperty("bookName", name);
        rec.addProperty("userId", Json.i(me, "userId"));
        rec.addProperty("state", 0);
        rec.addProperty("createTime", Json.now());
        s.t("bookTests").removeIf(x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "isbn", Json.s(rec, "isbn")));
        return Res.ok("推荐成功，等待审核", Json.i(s.insert("bookRecs", "id", rec), "id"));
    }

    static JsonObject ownRec(Store s, Req r) {
        JsonObject rec = s.get("bookRecs", "id", r.integer("id", r.integer("recommendId", -1)));
        if (!Json.is(rec, "userId", r.myId())) throw new Fail(403, "只能操作自己的荐书");
        return rec;
    }

    static JsonObject missionView(Store s, JsonObject t) {
        JsonObject b = s.find("books", "bookId", Json.i(t, "bookId"));
        int state = Json.i(t, "state");
        return Json.obj("id", Json.i(t, "taskId"), "type", 0, "status", state >= 3 ? 1 : 0, "reportStatus", 0, "level", Math.min(4, state),
                "bookName", b == null ? Json.s(t, "title") : Json.s(b, "name"), "isbn", b == null ? "" : Json.s(b, "isbn"),
                "cover", b == null ? "" : Json.s(b, "cover"), "predictAic", Json.i(t, "reward"), "alreadyAic", state >= 3 ? Json.i(t, "reward") : 0);
    }

    static JsonObject task(Store s, Req r) {
        return s.get("bcTasks", "taskId", r.integer("taskId", r.integer("id", -1)));
    }

    static List<JsonObject> userRank(Store s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.t("users")) {
            long n = s.t(table).stream().filter(x -> Json.is(x, "userId", Json.i(u, "userId")) && Json.i(x, "state") == 1).count();
            if (n > 0) rows.add(Json.obj("userId", Json.i(u, "userId"), "nickName", Json.s(u, "nickName"),
                    "headPortrait", Json.s(u, "headPortrait"), "count", n));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.i(o, "count")).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
        return rows;
    }

    static void register(Router on, Store s) {
        on.on(r -> s.t("bookCategories"), "v2/book/app/book/categories", "v2/book/app/classify/list");
        on.on(r -> {
            String cat = r.str("category", ""), name = r.str("name", "");
            return Json.page(books(s, r, b -> (cat.isEmpty() || cat.equals("0") || Json.is(b, "category", cat))
                    && (name.isEmpty() || Json.s(b, "name").contains(name))), r);
        }, "v2/book/app/book/search");
        on.on(r -> view(s, r, s.get("books", "bookId", Json.toInt(r.need("bookId"), -1))), "v2/book/app/book/details");
        on.on(r -> {
            int me = r.myId();
            return Json.page(books(s, r, b -> subscribed(s, me, Json.i(b, "bookId"))), r);
        }, "v2/book/app/book/mySubscribed");
        on.on(r -> {
            JsonObject me = r.user();
            int my = me == null ? 0 : Json.i(me, "userId");
            List<JsonObject> rows = books(s, r, b -> true);
            rows.sort(Comparator.comparing((JsonObject b) -> subscribed(s, my, Json.i(b, "bookId")) ? 0 : 1));
            return Json.page(rows, r);
        }, "v2/book/app/book/recSub");
        on.on(r -> {
            int me = r.myId(), book = Json.i(s.get("books", "bookId", Json.toInt(r.need("bookId"), -1)), "bookId");
            if (subscribed(s, me, book)) {
                s.t("subscriptions").removeIf(x -> Json.is(x, "userId", me) && Json.is(x, "bookId", book));
                return Res.ok("已取消订阅", "已取消订阅");
            }
            s.t("subscriptions").add(Json.obj("userId", me, "bookId", book, "createTime", Json.now()));
            return Res.ok("订阅成功", "订阅成功");
        }, "v2/book/app/book/subscribe");
        on.on(r -> Res.ok("评论成功", Json.i(Social.addComment(s, r.me(), "book", r.need("bookId", "targetId"), r.param("content"), 0), "commentId")),
                "v2/book/app/comment/add");
        on.on(r -> Json.page(Social.comments(s, "book", r.need("bookId", "targetId")), r), "v2/book/app/comment/list");
        on.on(r -> {
            int book = Json.toInt(r.need("bookId"), -1);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : s.t("users")) {
                // with how many lives on the book each has on air (RecordAnchor.liveVideoCount, the rows of his list)
                long lives = s.t("courses").stream().filter(c -> Json.is(c, "bookId", book) && Json.is(c, "userId", Json.i(u, "userId"))
                        && Json.is(c, "status", 1)).count();
                if (lives == 0) continue;
                JsonObject p = Social.person(s, r, u);
                p.addProperty("liveVideoCount", lives);
                rows.add(p);
            }
            return rows;
        }, "v2/book/app/anchor/list/{bookId}");
        // as PopAnchorListAdapter reads them (status 1 live, 2 recorded, 3 uploaded): his courses on the book on air; a
        // booked course has nothing to watch yet, an ended one no recording here
        on.on(r -> Json.page(Live.courses(s, c -> Json.is(c, "userId", r.need("userId")) && Json.is(c, "bookId", r.need("bookId"))
                && Json.is(c, "status", 1)), r), "v2/book/app/anchor/live/{userId}/{bookId}");

        // recommending books
        on.on(r -> authority(s, r), "v2/book/app/recommend/checkAuthority");
        on.on(r -> bookTest(s, r), "v2/book/app/recommend/bookTest");
        on.on(r -> recommend(s, r), "v2/book/app/recommend/commit", "v2/book/app/bc/recommend/to");
        on.on(r -> {
            // leaving the recommendation after its check (GoBooksRecmmendActivity) gives the ISBN up
            int me = r.myId();
            String isbn = r.need("isbn");
            s.t("bookTests").removeIf(x -> Json.is(x, "userId", me) && Json.is(x, "isbn", isbn));
            return Res.ok("已取消", "已取消");
        }, "v2/book/app/recommend/cancel");
        on.on(r -> {
            JsonObject rec = ownRec(s, r);
            if (Json.i(rec, "state") != 2) throw new Fail(10043, "只能删除未通过的荐书");
            s.remove("bookRecs", "id", Json.i(rec, "id"));
            return Res.ok("已删除", "已删除");
        }, "v2/book/app/bc/recommend/delUnPass");
        on.on(r -> {
            int me = r.myId();
            return Json.page(Json.where(s.t("bookRecs"), x -> Json.is(x, "userId", me)), r);
        }, "v2/book/app/bc/recommend/mine");
        on.on(r -> ownRec(s, r), "v2/book/app/bc/recommend/detail");
        on.on(r -> {
            // whether the book is on the shelf ("1") or taken off it ("0"), as MySubActivity reads it
            JsonObject b = s.find("books", "bookId", Json.toInt(r.need("bookId"), -1));
            return b != null && Json.i(b, "onShelf") == 1 ? "1" : "0";
        }, "v2/book/app/bc/checkBookSelf/{bookId}");
        on.on(r -> Json.obj("records", Json.arr(userRank(s, "bookRecs"))), "v2/book/app/bc/recoRank");
        on.on(r -> {
            List<JsonObject> rank = userRank(s, "bookRecs");
            int me = r.myId();
            JsonObject mine = rank.stream().filter(x -> Json.is(x, "userId", me)).findFirst().orElse(Json.obj("userId", me, "count", 0, "rank", 0));
            mine.add("records", Json.arr(rank));
            return mine;
        }, "v2/book/app/bc/rank");

        // recommendation tasks: open (0) → accepted (1) → submitted (2) → passed (3)
        on.on(r -> Json.page(Json.where(s.t("bcTasks"), t -> Json.i(t, "state") == 0), r), "v2/book/app/bc/task/pool");
        on.on(r -> task(s, r), "v2/book/app/bc/task/detail");
        // the book module's missions: the same tasks in the form of its MissionBean, found by the book's ISBN; they are
        // recommend missions, the list's type 0 (MyMissionsActivity's tabs: 0 recommend, 1 complete)
        on.on(r -> Json.page(s.t("bcTasks").stream().filter(t -> Json.i(t, "state") == 0 || Json.is(t, "acceptUserId", r.myId()))
                .map(t -> missionView(s, t)).filter(m -> Json.is(m, "type", r.str("type", "0"))).collect(Collectors.toList()), r),
                "v2/book/app/mission/list");
        on.on(r -> {
            String isbn = r.need("isbn");
            return s.t("bcTasks").stream().map(t -> missionView(s, t)).filter(m -> Json.is(m, "isbn", isbn)).findFirst()
                    .orElseThrow(() -> new Fail(404, "任务不存在"));
        }, "v2/book/app/mission/detail");
        on.on(r -> {
            JsonObject t = task(s, r);
            authority(s, r);
            if (Json.i(t, "state") != 0) throw new Fail(10044, "任务已被领取");
            t.addProperty("state", 1);
            t.addProperty("acceptUserId", r.myId());
            return t;
        }, "v2/book/app/bc/task/accept");
        on.on(r -> {
            JsonObject t = task(s, r);
            if (!Json.is(t, "acceptUserId", r.myId()) || Json.i(t, "state") != 1) throw new Fail(10045, "只能放弃自己领取且未提交的任务");
            t.addProperty("state", 0);
            t.remove("acceptUserId");
            return Res.ok("已放弃", "已放弃");
        }, "v2/book/app/bc/task/cancel");
        on.on(r -> {
            JsonObject t = task(s, r);
            if (!Json.is(t, "acceptUserId", r.myId()) || Json.i(t, "state") != 1) throw new Fail(10045, "只能提交自己领取的任务");
            Json.take(t, r, "content", "bookName", "reason");
            t.addProperty("state", 2);
            t.addProperty("commitTime", Json.now());
            return Res.ok("提交成功", "提交成功");
        }, "v2/book/app/bc/task/commit");
        on.on(r -> {
            int me = r.myId();
            return Json.where(s.t("bcTasks"), t -> Json.is(t, "acceptUserId", me) && Json.i(t, "state") == 2);
        }, "v2/book/app/bc/task/waitToCom");
        on.on(r -> {
            int me = r.myId();
            return Json.page(Json.where(s.t("bcTasks"), t -> Json.is(t, "acceptUserId", me) && Json.i(t, "state") == 1), r);
        }, "v2/book/app/bc/draft");
        on.on(r -> {
            int me = r.myId();
            return Json.page(Json.where(s.t("bcTasks"), t -> Json.is(t, "acceptUserId", me) && Json.i(t, "state") >= 2), r);
        }, "v2/book/app/bc/check/mine");

        // corrections to a book's information (the book module names the book by its ISBN)
        on.on(r -> {
            authority(s, r);
            JsonObject b = bookOf(s, r);
            // the completion task: what the book already has, and the reward of each missing part
            JsonObject cfg = s.config("recommend");
            // the completion page shows the category by name, as the details page does
            JsonObject cat = s.find("bookCategories", "id", Json.s(b, "category"));
            return Json.obj("isbn", Json.s(b, "isbn"), "bookName", Json.s(b, "name"), "classify", cat == null ? "" : Json.s(cat, "name"),
                    "cover", Json.s(b, "cover"), "author", Json.s(b, "author"), "publisher", Json.s(b, "publisher"),
                    "publishTime", Json.s(b, "publishTime"), "content", emptyToNull(Json.s(b, "intro")),
                    "directory", emptyToNull(Json.s(b, "catalog")), "bookAuthorAic", Json.i(cfg, "basicAic"),
                    "bookContentAic", Json.i(cfg, "basicAic"), "bookDirectoryAic", Json.i(cfg, "basicAic"),
                    "countdownTime", 7200);
        }, "v2/book/app/opt/verify");
        on.on(r -> {
            authority(s, r);
            JsonObject b = bookOf(s, r);
            JsonObject opt = Json.take(new JsonObject(), r, "name", "author", "publisher", "publishTime", "intro", "content",
                    "directory", "isbn", "cover", "titlePage", "predictAic", "status");
            opt.addProperty("bookId", Json.i(b, "bookId"));
            opt.addProperty("userId", r.myId());
            opt.addProperty("state", 0);
            s.insert("bookOpts", "id", opt);
            return Res.ok("提交成功", opt.get("id"));
        }, "v2/book/app/opt/commit");
        on.on(r -> {
            JsonObject o = r.param("id") != null ? s.get("bookOpts", "id", r.integer("id", -1))
                    : s.t("bookOpts").stream().filter(x -> Json.is(x, "isbn", r.need("isbn")) && Json.is(x, "userId", r.myId())
                    && Json.i(x, "state") == 0).findFirst().orElseThrow(() -> new Fail(404, "没有审核中的修改"));
            if (!Json.is(o, "userId", r.myId()) || Json.i(o, "state") != 0) throw new Fail(10045, "只能撤回自己审核中的修改");
            s.remove("bookOpts", "id", Json.i(o, "id"));
            return Res.ok("已撤回", null);
        }, "v2/book/app/opt/cancel");

        // reports: one open report per part of a book (model 0 catalogue, 1 intro, 2 author/press, 3 name/category);
        // the model answer has bit 1<<model set for each part under report, as ReportMainActivity reads it (15: all);
        // a report as my records read it (MyReportRecordBean): the book reported as content, status 10 in progress
        // (20 accepted, 30 rejected)
        on.on(r -> s.t("bookReports").stream().filter(x -> Json.is(x, "bookId", Json.toInt(r.need("bookId"), -1)) && Json.i(x, "status") == 10)
                .mapToInt(x -> 1 << Json.i(x, "model")).reduce(0, (a, b) -> a | b), "v2/book/app/report/model");
        on.on(r -> {
            int me = r.myId();
            JsonObject b = s.get("books", "bookId", Json.toInt(r.need("bookId"), -1));
            int model = r.integer("model", 0);
            if (s.t("bookReports").stream().anyMatch(x -> Json.is(x, "bookId", Json.i(b, "bookId")) && Json.i(x, "model") == model
                    && Json.i(x, "status") == 10))
                throw new Fail(10046, "该内容已有人举报，正在处理中");
            s.insert("bookReports", "id", Json.obj("userId", me, "bookId", Json.i(b, "bookId"), "content", Json.s(b, "name"), "model", model,
                    "reason", r.str("reason", r.str("content", "")), "status", 10, "createTime", Json.now()));
            return Res.ok("举报成功", null);
        }, "v2/book/app/report/submit");
        on.on(r -> {
            int me = r.myId();
            return Json.page(Json.where(s.t("bookReports"), x -> Json.is(x, "userId", me)), r);
        }, "v2/book/app/report/list");
        on.on(r -> Json.page(Json.where(s.t("bookReports"), x -> Json.i(x, "status") == 20), r), "v2/book/app/report/illegal");

        // schools
        on.on(r -> Json.page(s.t("regions").stream().map(x -> new JsonPrimitive(Json.s(x, "name"))).collect(Collectors.toList()), r),
                "v2/school/app/region/list");
        on.on(r -> {
            String q = r.need("nameOrRegion");
            // a province or city named in full, as a phone's location names it (浙江省, 杭州市), is its region too
            String region = q.replaceAll("(.+)[省市]$", "$1");
            return Json.page(s.t("schools").stream().filter(x -> Json.s(x, "name").contains(q) || Json.is(x, "province", q)
                    || Json.is(x, "city", q) || Json.is(x, "region", q) || Json.is(x, "province", region)
                    || Json.is(x, "city", region)).map(x -> school(s, r, x)).collect(Collectors.toList()), r);
        }, "v2/school/app/college/search/{nameOrRegion}");
        on.on(r -> {
            String q = r.str("name", "");
            return s.t("regions").stream().map(x -> Json.s(x, "name")).filter(n -> n.contains(q)).collect(Collectors.toList());
        }, "v2/school/app/province/lenovo");
        on.on(r -> Json.page(s.t("schools").stream().sorted(Comparator.comparing((JsonObject x) -> Json.i(x, "hot")).reversed())
                .map(x -> school(s, r, x)).collect(Collectors.toList()), r), "v2/school/app/province/hot");
        on.on(r -> school(s, r, s.get("schools", "collegeId", Json.toInt(r.need("collegeId"), -1))), "v2/school/app/college/details");
        on.on(r -> {
            int me = r.myId();
            JsonObject school = s.get("schools", "collegeId", Json.toInt(r.need("collegeId"), -1));
            boolean again = s.t("schoolInvites").stream().anyMatch(x -> Json.is(x, "userId", me) && Json.is(x, "collegeId", Json.i(school, "collegeId")));
            if (again) throw new Fail(10047, "您已邀请过该学校");
            s.t("schoolInvites").add(Json.obj("userId", me, "collegeId", Json.i(school, "collegeId"), "createTime", Json.now()));
            school.addProperty("invited", Json.i(school, "invited") + 1);
            return Res.ok("邀请成功", "邀请成功");
        }, "v2/school/app/college/invite");
    }
}
