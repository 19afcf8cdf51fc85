/*
 * Part of the backend stand-in (see BackendServer): follows, fans, other users' pages, comments and replies,
 * likes, praise and collections. Each like, comment and follow leaves a message for the user it concerns.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Social {
    private Social() {
    }

    /** Whether I follow the target, as the follow buttons read the follow calls' answers: 0 following, 3 not. */
    static int followStatus(Store s, int me, int target) {
        return follows(s, me, target) ? 0 : 3;
    }

    /** The follow state of a row of a people list (fans, follows, anchors): 0 following each other, 1 following, 3 not. */
    static int listStatus(Store s, int me, int target) {
        if (!follows(s, me, target)) return 3;
        return follows(s, target, me) ? 0 : 1;
    }

    static boolean follows(Store s, int user, int target) {
        return s.t("follows").stream().anyMatch(f -> Json.is(f, "userId", user) && Json.is(f, "targetUserId", target));
    }

    static int follow(Store s, JsonObject me, String targetText) {
        int my = Json.i(me, "userId"), target = Json.toInt(targetText, -1);
        JsonObject t = s.get("users", "userId", target);
        if (my == target) throw new Fail(400, "不能关注自己");
        if (!follows(s, my, target)) {
            s.t("follows").add(Json.obj("userId", my, "targetUserId", target, "createTime", Json.now()));
            Messages.notify(s, Json.i(t, "userId"), "attention", me, Json.obj("content", "关注了你"));
        }
        return followStatus(s, my, target);
    }

    static int unfollow(Store s, JsonObject me, String targetText) {
        int my = Json.i(me, "userId"), target = Json.toInt(targetText, -1);
        s.get("users", "userId", target);
        s.t("follows").removeIf(f -> Json.is(f, "userId", my) && Json.is(f, "targetUserId", target));
        return 3;
    }

    /** Follows when not following, else stops: the FBean the older screens read. */
    static JsonObject toggleFollow(Store s, JsonObject me, String target) {
        if (follows(s, Json.i(me, "userId"), Json.toInt(target, -1))) {
            return Json.obj("status", unfollow(s, me, target), "message", "已取消关注");
        }
        return Json.obj("status", follow(s, me, target), "message", "关注成功");
    }

    /** The user's counters, worked out from what the store holds. */
    static JsonObject withCounts(Store s, JsonObject u) {
        int id = Json.i(u, "userId");
        JsonObject v = Json.copy(u);
        v.addProperty("myFans", s.t("follows").stream().filter(f -> Json.is(f, "targetUserId", id)).count());
        v.addProperty("myAttention", s.t("follows").stream().filter(f -> Json.is(f, "userId", id)).count());
        v.addProperty("myCollect", s.t("relations").stream().filter(f -> Json.is(f, "userId", id) && Json.is(f, "kind", "collect")).count());
        v.addProperty("mySubscribe", s.t("subscriptions").stream().filter(f -> Json.is(f, "userId", id)).count());
        v.addProperty("likeOpusCount", s.t("relations").stream().filter(f -> Json.is(f, "userId", id) && Json.is(f, "kind", "like")).count());
        v.addProperty("commentOpusCount", s.t("comments").stream().filter(f -> Json.is(f, "userId", id)).count());
        v.addProperty("opusCount", s.t("opus").stream().filter(f -> Json.is(f, "userId", id)).count());
        return v;
    }

    /** Another user as a row of a people list, with my follow state towards them. */
    static JsonObject person(Store s, Req r, JsonObject u) {
        JsonObject v = Accounts.view(withCounts(s, u));
        v.remove("phone");
        v.remove("phoneNumber");
        JsonObject me = r.user();
        int st = me == null ? 3 : listStatus(s, Json.i(me, "userId"), Json.i(u, "userId"));
        v.addProperty("status", st);
        v.addProperty("attention", st == 3 ? 0 : 1);
        v.addProperty("isFollow", st == 3 ? 0 : 1);
        v.addProperty("fansNum", Json.i(v, "myFans"));
        // his works as his page lists them to others: those under review are his own to see
        if (me == null || !Json.is(me, "userId", Json.i(u, "userId")))
            v.addProperty("opusCount", s.t("opus").stream().filter(f -> Json.is(f, "userId", Json.i(u, "userId")) && Opus.published(f)).count());
        return v;
    }

    static Object followList(Store s, Req r, boolean fans) {
        int my = r.myId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : s.t("follows")) {
            if (!Json.is(f, fans ? "targetUserId" : "userId", my)) continue;
            JsonObject u = s.find("users", "userId", Json.i(f, fans ? "userId" : "targetUserId"));
            if (u == null) continue;
            JsonObject p = person(s, r, u);
            p.addProperty("id", Json.s(u, "userId"));
            p.addProperty("createTime", Json.s(f, "createTime"));
            rows.add(p);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "createTime")).reversed());
        return Json.page(rows, r);
    }

    static JsonObject otherUser(Store s, Req r, String id) {
        return person(s, r, s.get("users", "userId", Json.toInt(id, -1)));
    }

    // ---- comments ----

    static JsonObject addComment(Store s, JsonObject me, String targetType, String targetId, String content, int replyTo) {
        if (content == null || content.trim().isEmpty()) throw new Fail(400, "评论内容不能为空");
        if (content.length() > 500) throw new Fail(400, "评论内容过长");
        JsonObject target = Opus.target(s, targetType, targetId);
        JsonObject c = s.insert("comments", "commentId", Json.obj("targetType", targetType, "targetId", Json.toInt(targetId, 0),
                "userId", Json.i(me, "userId"), "nickName", Json.s(me, "nickName"), "headPortrait", Json.s(me, "headPortrait"),
                "content", content, "replyTo", replyTo, "createTime", Json.now()));
        c.addProperty("id", Json.i(c, "commentId"));
        if (target != null) {
            target.addProperty("commentCount", Json.i(target, "commentCount") + 1);
            int owner = Json.i(target, "userId");
            if (owner != 0 && owner != Json.i(me, "userId")) Messages.notify(s, owner, "comment", me,
                    Json.obj("content", content, "targetId", Json.toInt(targetId, 0), "targetType", targetType));
        }
        return c;
    }

    static List<JsonObject> comments(Store s, String targetType, String targetId) {
        return s.t("comments").stream()
                .filter(c -> Json.is(c, "targetType", targetType) && Json.is(c, "targetId", Json.toInt(targetId, -1)))
                .sorted(Comparator.comparing((JsonObject o) -> Json.i(o, "commentId")).reversed())
                .collect(Collectors.toList());
    }

    /** Comments as the comment lists read them (SimpleCommentBean): the writer's teacher and volunteer badges. */
    static List<JsonObject> commentRows(Store s, List<JsonObject> comments) {
        return comments.stream().map(c -> {
            JsonObject v = Json.copy(c);
            JsonObject u = s.find("users", "userId", Json.i(c, "userId"));
            v.addProperty("isTeacher", Json.i(u, "teacherStatus") == 1 ? 1 : 0);
            v.addProperty("isParticuler", Json.i(u, "volunteerStatus") == 1 ? 1 : 0);
            return v;
        }).collect(Collectors.toList());
    }

    static Object deleteComment(Store s, Req r, String commentId) {
        JsonObject c = s.get("comments", "commentId", Json.toInt(commentId, -1));
        JsonObject target = Opus.target(s, Json.s(c, "targetType"), Json.s(c, "targetId"));
        int me = r.myId();
        if (!Json.is(c, "userId", me) && (target == null || !Json.is(target, "userId", me)))
            throw new Fail(403, "只能删除自己的评论或自己作品下的评论");
        s.remove("comments", "commentId", Json.i(c, "commentId"));
        if (target != null) target.addProperty("commentCount", Math.max(0, Json.i(target, "commentCount") - 1));
        return Res.ok("删除成功", null);
    }

    // ---- likes and collections ----

    static boolean has(Store s, int user, String kind, String type, int id) {
        return s.t("relations").stream().anyMatch(x -> Json.is(x, "userId", user) && Json.is(x, "kind", kind)
                && Json.is(x, "targetType", type) && Json.is(x, "relationId", id));
    }

    /** Sets a like or collection on or off; on counts once however often it is sent. */
    static boolean setRelation(Store s, JsonObject me, String kind, String type, String idText, boolean on) {
        int user = Json.i(me, "userId"), id = Json.toInt(idText, -1);
        JsonObject target = Opus.target(s, type, idText);
        if (target == null) throw new Fail(404, "内容不存在");
        boolean had = has(s, user, kind, type, id);
        String counter = kind.equals("like") ? "likeCount" : "collectCount";
        if (on && !had) {
            s.t("relations").add(Json.obj("userId", user, "kind", kind, "targetType", type, "relationId", id, "createTime", Json.now()));
            target.addProperty(counter, Json.i(target, counter) + 1);
            if (kind.equals("like") && Json.i(target, "userId") != user)
                Messages.notify(s, Json.i(target, "userId"), "praise", me, Json.obj("targetId", id, "targetType", type, "content", "赞了你的作品"));
        } else if (!on && had) {
            s.t("relations").removeIf(x -> Json.is(x, "userId", user) && Json.is(x, "kind", kind)
                    && Json.is(x, "targetType", type) && Json.is(x, "relationId", id));
            target.addProperty(counter, Math.max(0, Json.i(target, counter) - 1));
        }
        return on;
    }

    static void register(Router on, Store s) {
        // follows
        on.on(r -> toggleFollow(s, r.me(), r.need("uid")), "v1/user/attention/focus", "v2/user/attention/focus");
        on.on(r -> toggleFollow(s, r.me(), r.need("attentionUserId")), "v2/user/attention/focus/{attentionUserId}");
        on.on(r -> Res.ok("关注成功", follow(s, r.me(), r.need("attentionUserId"))), "/v5/user/attention/focus");
        on.on(r -> Res.ok("已取消关注", unfollow(s, r.me(), r.need("attentionUserId"))), "/v5/user/attention/unfocus");
        on.on(r -> {
            JsonObject me = r.user();
            return me == null ? 3 : followStatus(s, Json.i(me, "userId"), Json.toInt(r.need("targetUserId"), -1));
        }, "/v5/user/attention/followState");
        on.on(r -> followList(s, r, false), "v1/user/attention/myFocus", "v2/user/attention/myFocus", "/v5/user/attention/myFocus");
        on.on(r -> followList(s, r, true), "v1/user/attention/myFans", "v2/user/attention/myFans", "/v5/user/attention/myFans");

        // other users
        on.on(r -> otherUser(s, r, r.need("uid")), "v1/user/userInfo/other");
        on.on(r -> otherUser(s, r, r.need("userId")), "v2/user/pcenter/{userId}", "/v1/opus/user/queryOtherUser/{userId}");
        on.on(r -> {
            JsonObject me = r.user();
            List<JsonObject> rows = s.t("users").stream()
                    .filter(u -> s.t("opus").stream().anyMatch(o -> Json.is(o, "userId", Json.i(u, "userId"))))
                    .filter(u -> me == null || !Json.is(u, "userId", Json.i(me, "userId")))
                    .map(u -> {
                        // the anchor lists (AnchorListSortActivity) read 2 for an anchor I do not follow
                        JsonObject p = person(s, r, u);
                        if (Json.i(p, "status") == 3) p.addProperty("status", 2);
                        return p;
                    }).collect(Collectors.toList());
            return Json.page(rows, r);
        }, "v2/user/anchor/recList", "v2/course/user/manage/anchor/list");

        // interactions (comments on a user's page) and their replies
        on.on(r -> {
            JsonObject c = addComment(s, r.me(), "user", r.need("targetId"), r.param("content"), 0);
            return Res.ok("评论成功", String.valueOf(Json.i(c, "commentId")));
        }, "v1/interaction/add");
        on.on(r -> Json.page(Json.where(comments(s, "user", r.need("otherUserId")), c -> Json.i(c, "replyTo") == 0), r),
                "v1/interaction/list");
        on.on(r -> Json.page(Json.where(s.t("comments"), c -> Json.is(c, "replyTo", Json.toInt(r.need("interactionId"), -1))), r),
                "v1/interaction/reply");

        // comments on videos and works; an open course's are asked for by its id as a work's (one numbering: Store.insert)
        on.on(r -> Json.page(commentRows(s, comments(s, "opus", r.need("courseId"))), r), "v2/video/comments/{courseId}");
        on.on(r -> Json.page(commentRows(s, comments(s, "opus", r.need("opusId"))), r), "/v1/opus/comment/queryCommentByOpusId");
        on.on(r -> Res.ok("评论成功", String.valueOf(Json.i(addComment(s, r.me(), "opus", r.need("courseId"), r.param("content"), 0), "commentId"))),
                "v2/video/comment/add");
        on.on(r -> Res.ok("评论成功", Json.i(addComment(s, r.me(), "opus", r.need("opusId"), r.param("content"), 0), "commentId")),
                "/v1/opus/comment/addComment");
        on.on(r -> {
            String type = r.str("type", "1").equals("2") ? "book" : "opus";
            return Res.ok("评论成功", String.valueOf(Json.i(addComment(s, r.me(), type, r.need("targetId"), r.param("content"), 0), "commentId")));
        }, "v2/comment/add");
        on.on(r -> deleteComment(s, r, r.need("commentId")), "/v1/opus/comment/delComment/{commentId}");

        // likes, praise, collections (state 0 sets, 2 undoes)
        on.on(r -> Res.ok(setRelation(s, r.me(), "like", "opus", r.need("relationId"), r.integer("state", 0) != 2) ? "点赞成功" : "取消点赞", null),
                "/v1/opus/userRelation/like");
        on.on(r -> Res.ok(setRelation(s, r.me(), "collect", "opus", r.need("relationId"), r.integer("state", 0) != 2) ? "收藏成功" : "取消收藏", null),
                "/v1/opus/userRelation/collect");
        on.on(r -> {
            JsonObject me = r.me();
            boolean on2 = !has(s, Json.i(me, "userId"), "like", "opus", Json.toInt(r.need("courseId"), -1));
            return Res.ok(setRelation(s, me, "like", "opus", r.need("courseId"), on2) ? "点赞成功" : "取消点赞", null);
        }, "v2/video/praise/{courseId}", "v2/video/praise/{courseId}/{type}");
        on.on(r -> {
            JsonObject me = r.me();
            boolean on2 = !has(s, Json.i(me, "userId"), "collect", "opus", Json.toInt(r.need("videoId"), -1));
            return Res.ok(setRelation(s, me, "collect", "opus", r.need("videoId"), on2) ? "收藏成功" : "取消收藏", null);
        }, "v2/video/collect/{videoId}");
        on.on(r -> {
            int me = r.myId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : s.t("relations"))
                if (Json.is(x, "userId", me) && Json.is(x, "kind", "collect")) {
                    JsonObject o = Opus.target(s, Json.s(x, "targetType"), Json.s(x, "relationId"));
                    if (o != null) rows.add(Opus.view(s, r, o));
                }
            return Json.page(rows, r);
        }, "v1/collection/works", "v1/collection/cloudCourse");
    }
}
