/*
 * Part of the backend stand-in (see BackendServer): each user's messages. Likes, comments, follows and a
 * followed anchor going live leave one here (see Social and Live); the seed may hold system and work-review
 * messages. Lists come newest first, ten at a time, paged by the id of the last message seen; reading a list
 * marks what it shows as read.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

final class Messages {
    private Messages() {
    }

    static void notify(Store s, int toUser, String type, JsonObject from, JsonObject extra) {
        JsonObject m = Json.copy(extra);
        m.addProperty("userId", toUser);
        m.addProperty("type", type);
        m.addProperty("fromUserId", Json.i(from, "userId"));
        m.addProperty("nickName", Json.s(from, "nickName"));
        m.addProperty("headPortrait", Json.s(from, "headPortrait"));
        m.addProperty("read", false);
        m.addProperty("createTime", Json.now());
        s.insert("messages", "messageId", m).addProperty("id", Json.i(m, "messageId"));
    }

    /** A message in the form of the app's message DTOs: every field they read, none left null. */
    static JsonObject dto(Store s, JsonObject m) {
        int target = Json.i(m, "targetId");
        JsonObject opus = "book".equals(Json.s(m, "targetType")) ? null : s.find("opus", "opusId", target);
        String content = Json.s(m, "content") == null ? "" : Json.s(m, "content");
        String title = opus != null ? Json.s(opus, "name") : Json.s(m, "title") == null ? "" : Json.s(m, "title");
        String cover = opus != null ? Json.s(opus, "coverUrl") : "";
        return Json.obj("id", Json.i(m, "messageId"), "userId", Json.i(m, "fromUserId"), "loginId", Json.i(m, "userId"),
                "nickName", Json.s(m, "nickName") == null ? "" : Json.s(m, "nickName"),
                "headPortrait", Json.s(m, "headPortrait") == null ? "" : Json.s(m, "headPortrait"),
                "content", content, "contentId", target, "videoId", Json.i(m, "roomId") != 0 ? Json.i(m, "roomId") : target,
                "title", title, "liveTitle", content, "bookName", title, "cover", cover, "img", cover,
                "complainId", target, "type", "book".equals(Json.s(m, "targetType")) ? 2 : 1,
                // likes, comments and lives going on carry their time in epoch milliseconds (MsgListAdapter reads a
                // number); the other kinds keep the date text
                "createTime", java.util.Arrays.asList("praise", "comment", "liveAttention").contains(Json.s(m, "type"))
                        ? String.valueOf(Json.millis(Json.s(m, "createTime"))) : Json.s(m, "createTime"),
                "readType", m.get("read").getAsBoolean() ? 1 : 0);
    }

    static List<JsonObject> mine(Store s, int user, String type) {
        return s.t("messages").stream().filter(m -> Json.is(m, "userId", user) && (type == null || Json.is(m, "type", type)))
                .sorted(Comparator.comparing((JsonObject m) -> Json.i(m, "messageId")).reversed()).collect(Collectors.toList());
    }

    static long unread(Store s, int user, String type) {
        return mine(s, user, type).stream().filter(m -> !m.get("read").getAsBoolean()).count();
    }

    /**
     * Ten messages of a type older than the given id (or the newest ten), marked read as they are handed out. Each
     * comes as the message service sends it (MessageApi's NewMessageBean): its id and, as content, the DTO as JSON.
     */
    static List<JsonObject> slice(Store s, Req r, String type) {
        int before = Json.toInt(r.param("messageId"), Integer.MAX_VALUE);
        List<JsonObject> rows = mine(s, r.myId(), type).stream().filter(m -> Json.i(m, "messageId") < before).limit(10)
                .collect(Collectors.toList());
        List<JsonObject> out = rows.stream().map(m -> Json.obj("id", Json.i(m, "messageId"), "type", type,
                "createTime", Json.s(m, "createTime"), "content", dto(s, m).toString())).collect(Collectors.toList());
        rows.forEach(m -> m.addProperty("read", true));
        return out;
    }

    /**
     * A system message as the production centre's message list reads it (ProductMessageBean): read or not as
     * activeFlag 2 or 0, and a work-review message as dataType 19 whose msgData is a JSON text (title, explain,
     * remarks, operationType 1 a notice / 2 rejected, "去整改" / 3, isJump 0 opens the centre / 1 only marks read).
     * A message may bring its own dataType and msgData; otherwise its content is the explanation of a notice.
     */
    static JsonObject productMessage(JsonObject m) {
        JsonObject v = Json.copy(m);
        v.addProperty("activeFlag", m.get("read").getAsBoolean() ? 2 : 0);
        if (!m.has("dataType")) v.addProperty("dataType", 19);
        if (!m.has("msgData")) {
            String content = Json.s(m, "content") == null ? "" : Json.s(m, "content");
            v.addProperty("msgData", Json.obj("opusId", Json.i(m, "targetId"), "title", "作品审核通知", "explain", content,
                    "remarks", "", "operationType", 1, "isJump", 1).toString());
        }
        return v;
    }

    static void register(Router on, Store s) {
        on.on(r -> {
            int me = r.myId();
            JsonObject out = new JsonObject();
            String[][] kinds = {{"praise", "messagePraiseDTOList"}, {"comment", "messageCommentDTOList"},
                    {"liveAttention", "messageLiveAttentionDTOList"}, {"system", "messageSystemHintDTOList"},
                    {"operation", "messageOperationInformDTOList"}, {"complain", "messageComplainFeedbackDTOList"},
                    {"subscription", "messageSubscriptionDTOList"}};
            for (String[] k : kinds)
                out.add(k[1], Json.arr(mine(s, me, k[0]).stream().map(m -> dto(s, m)).collect(Collectors.toList())));
            return out;
        }, "v2/user/manage/message/hint");
        // my unread count of each kind, in the order of the app's kinds (MainVM.BOTTOMTYPE_*: system, operation,
        // complaint feedback, subscription, praise, comment, live attention, platform)
        on.on(r -> {
            int me = r.myId();
            return java.util.stream.Stream.of("system", "operation", "complain", "subscription", "praise", "comment", "liveAttention", "plat")
                    .map(k -> unread(s, me, k)).collect(Collectors.toList());
        }, "/v2/message/consumer/query/queryMessageState");
        for (String type : new String[]{"praise", "comment", "liveAttention"}) {
            on.on(r -> slice(s, r, type), "/v2/message/consumer/query/message/" + type,
                    "/v2/message/consumer/query/message/" + type + "/{messageId}");
        }

        // work-review and other system messages (the production centre)
        on.on(r -> {
            int me = r.myId();
            return Json.obj("messageCount", unread(s, me, "system"));
        }, "/v1/opus/systemMessage/queryCount");
        on.on(r -> Json.page(mine(s, r.myId(), "system").stream().map(Messages::productMessage).collect(Collectors.toList()), r),
                "/v1/opus/systemMessage/queryListPage");
        on.on(r -> {
            JsonObject m = s.get("messages", "messageId", r.integer("id", -1));
            if (!Json.is(m, "userId", r.myId())) throw new Fail(403, "不是你的消息");
            m.addProperty("read", true);
            return Res.ok("已读", null);
        }, "/v1/opus/systemMessage/updateReadState");
    }
}
