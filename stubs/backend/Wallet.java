/*
 * Part of the backend stand-in (see BackendServer): AIC (the app's points) with its ledger and claimable
 * rewards, stock exchanged from AIC, the cash balance with Alipay binding and withdrawals, tasks, medals,
 * growth, the penalty score and its redemption, daily sign-in, guessing events, and paid courses with their
 * orders. Orders stay unpaid: no payment is ever confirmed here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

final class Wallet {
    private Wallet() {
    }

    /** Adds (or with a negative amount takes) AIC and writes the ledger line. */
    static void credit(Store s, JsonObject user, int amount, String reason) {
        int now = Json.i(user, "aic") + amount;
        if (now < 0) throw new Fail(10050, "AIC余额不足");
        user.addProperty("aic", now);
        s.insert("aicLogs", "id", Json.obj("userId", Json.i(user, "userId"), "amount", Math.abs(amount),
                "budgetType", amount >= 0 ? 1 : 2, "reason", reason, "balance", now, "createTime", Json.now()));
    }

    /**
     * My statement as AICListActivity reads it (RecordMyAic: aicCount signed, aicTime, description), newest first,
     * of the chosen time (startTime inclusive, endTime exclusive) and side (inoutType 0 in, 1 out; else budgetType
     * 1 in, 2 out), with the time's totals in and out.
     */
    static Object ledger(Store s, Req r) {
        int me = r.myId(), io = r.integer("inoutType", -1), budget = io >= 0 ? io + 1 : r.integer("budgetType", 0);
        String from = r.str("startTime", ""), to = r.str("endTime", "");
        List<JsonObject> mine = s.t("aicLogs").stream().filter(x -> Json.is(x, "userId", me)
                && Json.s(x, "createTime").compareTo(from) >= 0 && (to.isEmpty() || Json.s(x, "createTime").compareTo(to) < 0))
                .sorted(Comparator.comparing((JsonObject x) -> Json.i(x, "id")).reversed()).collect(Collectors.toList());
        int in = mine.stream().filter(x -> Json.is(x, "budgetType", 1)).mapToInt(x -> Json.i(x, "amount")).sum();
        int out = mine.stream().filter(x -> Json.is(x, "budgetType", 2)).mapToInt(x -> Json.i(x, "amount")).sum();
        List<JsonObject> rows = mine.stream().filter(x -> budget == 0 || Json.is(x, "budgetType", budget))
                .map(x -> Json.obj("aicCount", Json.is(x, "budgetType", 2) ? -Json.i(x, "amount") : Json.i(x, "amount"),
                        "aicTime", Json.s(x, "createTime"), "description", Json.s(x, "reason"), "aicInCount", in, "aicOutCount", out))
                .collect(Collectors.toList());
        int aic = Json.i(r.me(), "aic");
        return Json.obj("totalAic", aic, "totalInCount", in, "totalOutCount", out, "aicCount", rows.size(), "aic", aic, "list", Json.page(rows, r));
    }

    /** A pending reward past its expiry. */
    static boolean unclaimable(JsonObject pending) {
        String expire = Json.s(pending, "expireTime");
        return expire != null && expire.compareTo(Json.now()) < 0;
    }

    /** Claims one pending reward of mine that has not expired. */
    static JsonObject claim(Store s, Req r, JsonObject pending) {
        JsonObject me = r.me();
        if (!Json.is(pending, "userId", Json.i(me, "userId"))) throw new Fail(403, "不能领取别人的奖励");
        if (Json.i(pending, "state") != 0) throw new Fail(10051, "已领取");
        String expire = Json.s(pending, "expireTime");
        if (expire != null && expire.compareTo(Json.now()) < 0) throw new Fail(10052, "已过期");
        pending.addProperty("state", 1);
        pending.addProperty("claimTime", Json.now());
        credit(s, me, Json.i(pending, "amount"), Json.s(pending, "reason"));
        return pending;
    }

    /**
     * A monthly creator reward as the creator centre's rows read it (CreatorCenterInnerBean): id, money, state 10
     * claimable (count: days left) / 20 claimed (receiveTime: the day) / 0 expired (receiveTime: the day it expired).
     */
    static JsonObject creatorRow(JsonObject x) {
        JsonObject v = Json.copy(x);
        String expire = Json.s(x, "expireTime");
        boolean expired = Json.i(x, "state") == 0 && expire != null && expire.compareTo(Json.now()) < 0;
        v.addProperty("id", Json.i(x, "aicId"));
        v.addProperty("money", Json.i(x, "amount"));
        v.addProperty("state", Json.i(x, "state") == 1 ? 20 : expired ? 0 : 10);
        v.addProperty("count", expire == null || expired ? 0
                : java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire.substring(0, 10))));
        v.addProperty("date", Json.s(x, "reason"));
        String day = Json.i(x, "state") == 1 ? Json.s(x, "claimTime") : expire;
        v.addProperty("receiveTime", day == null ? "" : day.substring(0, 10));
        return v;
    }

    static List<JsonObject> pending(Store s, Req r, String kind) {
        int me = r.myId();
        return s.t("aicPending").stream().filter(x -> Json.is(x, "userId", me) && (kind == null || Json.is(x, "kind", kind)))
                .sorted(Comparator.comparing((JsonObject x) -> Json.i(x, "aicId")).reversed()).collect(Collectors.toList());
    }

    static JsonObject stock(Store s, JsonObject me) {
        JsonObject cfg = s.config("stock");
        return Json.obj("stock", Json.i(me, "stock"), "aic", Json.i(me, "aic"), "rate", Json.i(cfg, "aicPerStock"),
                "price", Json.s(cfg, "price"));
    }

    /** Turns AIC into stock at the configured rate; whole shares only. */
    static Object exchange(Store s, Req r, int aic) {
        JsonObject me = r.me();
        int rate = Json.i(s.config("stock"), "aicPerStock");
        if (aic <= 0 || rate <= 0 || aic % rate != 0) throw new Fail(400, "兑换数量需为" + rate + "的整数倍");
        credit(s, me, -aic, "兑换股票");
        me.addProperty("stock", Json.i(me, "stock") + aic / rate);
        s.insert("stockLogs", "id", Json.obj("userId", Json.i(me, "userId"), "stock", aic / rate, "aic", aic, "createTime", Json.now()));
        return Res.ok("兑换成功", "兑换成功");
    }

    /** Turns stock back into AIC at the configured rate (ExchangeStockActivity's stock-to-AIC direction). */
    static Object unexchange(Store s, Req r, int stock) {
        JsonObject me = r.me();
        int rate = Json.i(s.config("stock"), "aicPerStock");
        if (stock <= 0 || stock > Json.i(me, "stock")) throw new Fail(10049, "可兑换的证书不足");
        me.addProperty("stock", Json.i(me, "stock") - stock);
        credit(s, me, stock * rate, "证书兑换");
        s.insert("stockLogs", "id", Json.obj("userId", Json.i(me, "userId"), "stock", -stock, "aic", stock * rate, "createTime", Json.now()));
        return Res.ok("兑换成功", "兑换成功");
    }

    /** What the exchange page and the mine page read (ExchangeNedDatBean): my AIC and stock and the AIC a share costs. */
    static JsonObject exchangeInfo(Store s, JsonObject me) {
        return Json.obj("aicCount", Json.i(me, "aic"), "stockCount", Json.i(me, "stock"), "unLockStockCount", Json.i(me, "stock"),
                "proportion", Json.i(s.config("stock"), "aicPerStock"));
    }

    /** The catalogue rows of the medals this user holds. */
    static List<JsonObject> userMedals(Store s, String uid) {
        return Json.where(s.t("medals"), m -> s.t("userMedals").stream()
                .anyMatch(x -> Json.is(x, "userId", uid) && Json.is(x, "medalConfigId", Json.i(m, "medalConfigId"))));
    }

    static JsonObject binding(JsonObject me) {
        return Json.obj("isBinding", Json.s(me, "alipayAccount") == null ? 0 : 1, "account", Json.s(me, "alipayAccount"),
                "wealth", Json.s(me, "wealth"), "balance", Json.s(me, "wealth"),
                // what the balance screen reads (AlipayBindingBean)
                "bindAlipay", Json.s(me, "alipayAccount") != null, "userMoney", Json.s(me, "wealth"), "usableMoney", Json.s(me, "wealth"));
    }

    static JsonObject guessEvent(Store s, int id) {
        return s.get("guessEvents", "guessEventInfoId", id);
    }

    /** The event with its current match (the first not ended, else the last) as one GuessEventInfo. */
    static JsonObject eventView(Store s, JsonObject e) {
        JsonArray matches = e.getAsJsonArray("matches");
        JsonObject m = matches.get(matches.size() - 1).getAsJsonObject();
        for (JsonElement x : matches)
            if (Json.i(x.getAsJsonObject(), "matchStatus") != 2) {
                m = x.getAsJsonObject();
                break;
            }
        JsonObject v = Json.copy(e);
        v.remove("matches");
        for (String k : m.keySet())
            if (!k.equals("options") && !k.equals("stream")) v.add(k, m.get(k));
        return v;
    }

    static JsonObject eventOf(Store s, int matchId) {
        for (JsonObject e : s.t("guessEvents"))
            for (JsonElement m : e.getAsJsonArray("matches"))
                if (Json.is(m.getAsJsonObject(), "guessEventMatchId", matchId)) return e;
        throw new Fail(404, "比赛不存在");
    }

    /** The event's guessers, most guesses first (no match is settled here, so none has a win rate yet). */
    static List<JsonObject> ranking(Store s, int event) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : s.t("users")) {
            long n = s.t("bets").stream().filter(b -> Json.is(b, "userId", Json.i(u, "userId")) && Json.is(b, "guessEventInfoId", event)).count();
            if (n > 0) rows.add(Json.obj("userId", Json.i(u, "userId"), "nickName", Json.s(u, "nickName"),
                    "headPortraitUrl", Json.s(u, "headPortrait"), "bettingNumber", n, "winningProbability", 0));
        }
        rows.sort(Comparator.comparing((JsonObject o) -> Json.i(o, "bettingNumber")).reversed());
        for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("ranking", i + 1);
        return rows;
    }

    static JsonObject match(Store s, int matchId) {
        for (JsonObject e : s.t("guessEvents"))
            for (JsonElement m : e.getAsJsonArray("matches"))
                if (Json.is(m.getAsJsonObject(), "guessEventMatchId", matchId)) return m.getAsJsonObject();
        throw new Fail(404, "比赛不存在");
    }

    static int betsToday(Store s, int user) {
        String day = LocalDate.now().toString();
        return (int) s.t("bets").stream().filter(b -> Json.is(b, "userId", user) && Json.s(b, "createTime").startsWith(day)).count();
    }

    static JsonObject paidCourse(Store s, String id) {
        return s.get("paidCourses", "id", Json.toInt(id, -1));
    }

    static JsonObject hour(Store s, String hourId) {
        for (JsonObject c : s.t("paidCourses"))
            for (JsonElement h : c.getAsJsonArray("hours"))
                if (Json.is(h.getAsJsonObject(), "hourId", hourId)) return h.getAsJsonObject();
        throw new Fail(404, "课时不存在");
    }

    /**
     * A lesson for this user under the names of the course module's GaoSingleCourseBean (price in yuan) and with
     * its free flag as the lesson lists read it: 1 free, 2 playable (bought, or this week's free watch of a
     * weekly-free lesson), 0 locked; the video address only when it may be played.
     */
    static JsonObject lessonView(Store s, JsonObject me, JsonObject course, JsonObject hour) {
        JsonObject h = Json.copy(hour);
        int user = me == null ? 0 : Json.i(me, "userId");
        boolean free = Json.i(h, "free") == 1;
        boolean open = me != null && (bought(s, user, course, h) || Json.is(h, "weeklyFree", true) && s.t("freeWatches").stream()
                .anyMatch(x -> Json.is(x, "userId", user) && Json.is(x, "hourId", Json.i(h, "hourId")) && Json.is(x, "week", week())));
        h.addProperty("free", free ? 1 : open ? 2 : 0);
        if (!free && !open) h.remove("videoUrl");
        h.addProperty("id", Json.i(h, "hourId"));
        h.addProperty("name", Json.s(h, "title"));
        if (h.has("videoUrl")) h.addProperty("url", Json.s(h, "videoUrl"));
        h.addProperty("amount", Json.i(h, "price") / 100.0);
        h.addProperty("peopleCount", s.t("courseBrowses").stream().filter(x -> Json.is(x, "hourId", Json.i(h, "hourId"))).count());
        return h;
    }

    static String week() {
        return LocalDate.now().getYear() + "-" + LocalDate.now().get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    }

    static JsonObject courseOf(Store s, JsonObject hour) {
        for (JsonObject c : s.t("paidCourses"))
            for (JsonElement h : c.getAsJsonArray("hours"))
                if (Json.is(h.getAsJsonObject(), "hourId", Json.i(hour, "hourId"))) return c;
        throw new Fail(404, "课时不存在");
    }

    /** An order as the order lists read it (prices in yuan): a course order (MyOrdersItemBean) or a sponsorship (SimpleSponsorBean). */
    static JsonObject orderView(Store s, JsonObject o) {
        boolean paid = Json.is(o, "state", "paid");
        double yuan = Json.i(o, "amount") / 100.0;
        if (Json.i(o, "type") == 3)
            return Json.obj("id", Json.i(o, "orderId"), "orderNo", Json.s(o, "orderNo"), "goodsName", Json.s(o, "title"),
                    "remarks", Json.s(o, "remarks"), "price", yuan, "createTime", Json.s(o, "createTime"), "state", paid ? 3 : 1);
        JsonObject c = Json.i(o, "type") == 2 ? paidCourse(s, Json.s(o, "courseId")) : courseOf(s, hour(s, Json.s(o, "hourId")));
        return Json.obj("orderId", Json.s(o, "orderNo"), "courseName", Json.s(c, "title"),
                "hourName", Json.i(o, "type") == 2 ? "全部课时" : Json.s(o, "title"), "createTime", Json.s(o, "createTime"),
                "amount", yuan, "status", paid ? 2 : 1);
    }

    static boolean bought(Store s, int user, JsonObject course, JsonObject hour) {
        return s.t("orders").stream().anyMatch(o -> Json.is(o, "userId", user) && Json.is(o, "state", "paid")
                && (Json.is(o, "courseId", Json.i(course, "id")) && Json.is(o, "type", 2)
                || hour != null && Json.is(o, "hourId", Json.i(hour, "hourId"))));
    }

    static JsonObject newOrder(Store s, JsonObject me, int amountFen, JsonObject fields) {
        fields.addProperty("userId", Json.i(me, "userId"));
        fields.addProperty("amount", amountFen);
        fields.addProperty("state", "unpaid");
        fields.addProperty("orderNo", UUID.randomUUID().toString().replace("-", ""));
        fields.addProperty("createTime", Json.now());
        return s.insert("orders", "orderId", fields);
    }

    /** Since when my score has been on its side of the critical value: the change that crossed it last, else my registration. */
    static String scoreTime(Store s, JsonObject me) {
        int critical = Json.i(s.config("score"), "critical"), score = Json.i(me, "score");
        List<JsonObject> logs = Json.where(s.t("scoreLogs"), x -> Json.is(x, "userId", Json.i(me, "userId")));
        for (JsonObject l : logs) score -= Json.i(l, "score");
        String since = Json.s(me, "createTime");
        for (JsonObject l : logs) {
            boolean over = score >= critical;
            score += Json.i(l, "score");
            if (over != score >= critical) since = Json.s(l, "createTime");
        }
        return since;
    }

    static void register(Router on, Store s) {
        // AIC
        on.on(r -> ledger(s, r), "v2/wallet/aic/detail", "v2/wallet/award/manage/myAic");
        on.on(r -> Json.i(s.get("users", "userId", Json.toInt(r.need("uid"), -1)), "aic"), "/v3/op/user/wallet/creditNum");
        on.on(r -> Json.i(r.me(), "aic"), "/v1/opus/guessEvent/queryUserUsableAic");
        on.on(r -> {
            // the AIC waiting to be claimed in the receive centre (AcitivityFetchAICListActivity's rows: aicId,
            // aicCount, aicTime, description); the creator centre has the creator rewards, the header the dividend
            List<JsonObject> rows = Json.where(pending(s, r, null), x -> Json.i(x, "state") == 0 && !unclaimable(x)
                    && !Json.is(x, "kind", "creator") && !Json.is(x, "kind", "bearing"));
            return Json.obj("totalAic", Json.i(r.me(), "aic"), "list", Json.page(rows.stream().map(x -> Json.obj("aicId", String.valueOf(Json.i(x, "aicId")),
                    "aicCount", Json.i(x, "amount"), "aicTime", Json.s(x, "createTime"), "description", Json.s(x, "reason"))).collect(Collectors.toList()), r));
        }, "v2/wallet/aic/receiveCenter");
        on.on(r -> {
            String kind = r.need("type");
            int n = 0;
            for (JsonObject p : pending(s, r, kind)) {
                if (Json.i(p, "state") != 0 || Json.s(p, "expireTime") != null && Json.s(p, "expireTime").compareTo(Json.now()) < 0) continue;
                claim(s, r, p);
                n += Json.i(p, "amount");
            }
            if (n == 0) throw new Fail(10053, "没有可领取的AIC");
            return Res.ok("成功领取" + n + "AIC", "成功领取" + n + "AIC");
        }, "v2/wallet/aic/fetch");
        on.on(r -> {
            JsonObject p = claim(s, r, s.get("aicPending", "aicId", Json.toInt(r.need("aicId"), -1)));
            return Res.ok("成功领取" + Json.i(p, "amount") + "AIC", "成功领取" + Json.i(p, "amount") + "AIC");
        }, "v2/wallet/aic/fetchNew", "v2/wallet/aic/receiveBearing/{aicId}");
        on.on(r -> {
            List<JsonObject> rows = pending(s, r, "creator");
            // the centre's figures (CreatorCenterListBean): 累计 all creator rewards given, 本月发布 those of the current
            // issue (not past their expiry), claimed or not; no course or micro-share minutes are counted here
            int total = rows.stream().mapToInt(x -> Json.i(x, "amount")).sum();
            int month = rows.stream().filter(x -> !unclaimable(x)).mapToInt(x -> Json.i(x, "amount")).sum();
            return Json.obj("totalAic", total, "publishAic", month, "courseAic", 0, "courseTime", 0, "shareAic", 0, "shareTime", 0,
                    "list", Json.page(rows.stream().map(Wallet::creatorRow).collect(Collectors.toList()), r));
        }, "v2/wallet/creator/center");
        on.on(r -> {
            claim(s, r, s.get("aicPending", "aicId", Json.toInt(r.need("id", "recordId", "aicId"), -1)));
            return Res.ok("领取成功", null);
        }, "v2/wallet/creator/fetchAic");

        // stock
        on.on(r -> stock(s, r.me()), "v2/wallet/stock/info", "v2/wallet/stock/shareInfo");
        on.on(r -> {
            int me = r.myId();
            return Json.page(Json.where(s.t("stockLogs"), x -> Json.is(x, "userId", me)), r);
        }, "v2/wallet/stock/list");
        on.on(r -> {
            // my certificates (MyStockListOutBean): the lines of my exchanges, and the dividend waiting for me
            // (aicDrawYesterdayDTO, receiveStatus 10 while it may be claimed)
            JsonObject me = r.me();
            List<JsonObject> rows = Json.where(s.t("stockLogs"), x -> Json.is(x, "userId", Json.i(me, "userId")));
            JsonObject dividend = pending(s, r, "bearing").stream().filter(x -> !unclaimable(x)).findFirst().orElse(null);
            return Json.obj("totalStock", Json.i(me, "stock"),
                    "totalInCount", rows.stream().mapToInt(x -> Math.max(0, Json.i(x, "stock"))).sum(),
                    "totalOutCount", rows.stream().mapToInt(x -> Math.max(0, -Json.i(x, "stock"))).sum(),
                    "aicDrawYesterdayDTO", dividend == null ? Json.obj("aicId", 0, "aicMoney", 0, "receiveStatus", 0)
                            : Json.obj("aicId", Json.i(dividend, "aicId"), "aicMoney", Json.i(dividend, "amount"), "receiveStatus", Json.i(dividend, "state") == 0 ? 10 : 20),
                    "list", Json.page(rows.stream().map(x -> Json.obj("description", Json.i(x, "stock") > 0 ? "AIC兑换证书" : "证书兑换AIC",
                            "stockCount", Json.i(x, "stock"), "stockTime", Json.s(x, "createTime"))).collect(Collectors.toList()), r));
        }, "v2/wallet/stock/mine");
        on.on(r -> exchange(s, r, r.integer("aicMoney", 0)), "v2/wallet/stock/exchange");
        // ExchangeStockActivity sends the AIC to spend (type 0) or the shares to turn back into AIC (type 1)
        on.on(r -> r.integer("type", 0) == 1 ? unexchange(s, r, r.integer("count", 0)) : exchange(s, r, r.integer("count", 0)),
                "v2/wallet/stock/aicExchange");
        on.on(r -> exchangeInfo(s, r.me()), "/v1/opus/award/manage/exchange/returnMsg");

        // cash balance and Alipay
        on.on(r -> binding(r.me()), "/v1/opus/alipay/queryUserAlipayBing/{start}", "/v1/opus/userWithdrawal/queryWealth");
        on.on(r -> {
            JsonObject me = r.me();
            String code = r.need("authCode");
            me.addProperty("alipayAccount", "alipay:" + code);
            return Res.ok("绑定成功", null);
        }, "/v1/opus/alipay/alipayAuth");
        on.on(r -> {
            r.me().remove("alipayAccount");
            return Res.ok("解绑成功", null);
        }, "/v1/opus/alipay/userAlipayUnBing");
        on.on(r -> {
            JsonObject me = r.me();
            if (Json.s(me, "alipayAccount") == null) throw new Fail(10054, "请先绑定支付宝");
            double cash, wealth = Double.parseDouble(Json.s(me, "wealth"));
            try {
                cash = Double.parseDouble(r.need("cashOut"));
            } catch (NumberFormatException e) {
                throw new Fail(400, "提现金额不正确");
            }
            if (cash < 1) throw new Fail(10055, "单次提现不少于1元");
            if (cash > wealth) throw new Fail(10056, "余额不足");
            me.addProperty("wealth", String.format("%.2f", wealth - cash));
            // a line of the balance statement as BalanceDetailAdapter reads it: a withdrawal (rewardType 1) going out
            // (flowType 1), in progress (cashOutState 0) until Alipay pays it, which never happens here
            s.insert("wealthLogs", "id", Json.obj("userId", Json.i(me, "userId"), "rewardType", 1, "flowType", 1,
                    "cashOut", String.format("%.2f", cash), "cashOutState", 0, "cashOutTime", Json.now(), "reviewComments", ""));
            return Res.ok("提现申请已提交", null);
        }, "/v1/opus/userWithdrawal/wealthWithdrawal");
        on.on(r -> {
            int me = r.myId();
            String month = r.str("month", "");
            return Json.page(s.t("wealthLogs").stream().filter(x -> Json.is(x, "userId", me) && Json.s(x, "cashOutTime").startsWith(month))
                    .sorted(Comparator.comparing((JsonObject x) -> Json.s(x, "cashOutTime")).reversed()).collect(Collectors.toList()), r);
        }, "/v1/opus/userWithdrawal/queryWealthList");

        // tasks, medals, growth, certification
        on.on(r -> s.t("tasks"), "v3/task/task/getAll");
        on.on(r -> {
            String uid = r.need("uid");
            return Json.where(s.t("taskDone"), x -> Json.is(x, "userId", uid));
        }, "v3/task/task/funUse");
        on.on(r -> {
            int me = r.myId();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : s.t("tasks")) {
                JsonObject v = Json.copy(t);
                v.addProperty("finish", s.t("taskDone").stream().anyMatch(x -> Json.is(x, "userId", me) && Json.is(x, "taskId", Json.i(t, "taskId"))) ? 1 : 0);
                rows.add(v);
            }
            return Json.obj("records", Json.arr(rows), "list", Json.arr(rows));
        }, "v2/wallet/task/list");
        // the medal catalogue: each row one medal at one rank (medalConfigId), type 1 ordinary, 2 upgrade
        on.on(r -> s.t("medals"), "v3/task/madel/getMedalAllList");
        on.on(r -> {
            // the user's medals as MyNewMedalActivity reads them (MyMedalResultBean): ordinary and upgrade apart
            List<JsonObject> mine = userMedals(s, r.need("uid"));
            return Json.obj("medalGeneral", Json.arr(Json.where(mine, m -> Json.i(m, "type") == 1)),
                    "medalUp", Json.arr(Json.where(mine, m -> Json.i(m, "type") == 2)));
        }, "v3/task/madel/selMedalAllByUid");
        on.on(r -> {
            // the level whose growth threshold the user has reached, as MineNewFragment reads it (levelName, subName)
            String uid = r.param("uid");
            JsonObject u = uid == null ? r.me() : s.get("users", "userId", Json.toInt(uid, -1));
            int growth = Json.i(u, "growth");
            JsonObject level = new JsonObject();
            for (JsonElement l : s.configList("growthLevels"))
                if (growth >= Json.i(l.getAsJsonObject(), "growth")) level = l.getAsJsonObject();
            return Json.obj("growthValue", growth, "levelName", Json.s(level, "levelName"), "subName", Json.s(level, "subName"),
                    "aicCount", Json.i(u, "aic"), "stockCount", Json.i(u, "stock"), "userId", Json.i(u, "userId"));
        }, "v3/task/wealth/getWealth");
        on.on(r -> {
            JsonObject u = s.get("users", "userId", Json.toInt(r.need("uid"), -1));
            // certify: the credits of the tasks the user has done (UserCertifyBean)
            int certify = 0;
            for (JsonObject t : s.t("tasks"))
                if (s.t("taskDone").stream().anyMatch(x -> Json.is(x, "userId", Json.i(u, "userId")) && Json.is(x, "taskId", Json.i(t, "taskId"))))
                    certify += Json.i(t, "certify");
            return Json.obj("certify", certify, "status", Json.i(u, "status"), "teacherStatus", Json.i(u, "teacherStatus"),
                    "volunteerStatus", Json.i(u, "volunteerStatus"), "realName", Json.s(u, "realName"));
        }, "/v3/op/user/wallet/getCertify");
        on.on(r -> {
            // how many of the user's medals are of each rank (the profile's MedalBean: primary, middle, senior)
            List<JsonObject> mine = userMedals(s, r.str("userId", String.valueOf(r.myId())));
            String[][] grades = {{"primary", "初级"}, {"middle", "中级"}, {"senior", "高级"}};
            JsonObject out = new JsonObject();
            for (int i = 0; i < grades.length; i++) {
                int rank = i + 1;
                out.add(grades[i][0], Json.obj("name", grades[i][1], "count", mine.stream().filter(m -> Json.i(m, "medalRank") == rank).count()));
            }
            return out;
        }, "v2/pay/app/user/medal");

        // penalty score and its redemption with AIC
        on.on(r -> {
            JsonObject me = r.me();
            return Json.obj("score", Json.i(me, "score"), "critical", Json.i(s.config("score"), "critical"), "scoreTime", scoreTime(s, me));
        }, "v2/book/app/mascot/user/score");
        // my score and a page of its changes, newest first
        on.on(r -> {
            JsonObject me = r.me();
            List<JsonObject> logs = Json.where(s.t("scoreLogs"), x -> Json.is(x, "userId", Json.i(me, "userId")));
            java.util.Collections.reverse(logs);
            return Json.obj("score", Json.i(me, "score"), "log", Json.page(logs, r).get("records"));
        }, "v2/book/app/mascot/user/score/log");
        // the AIC I hold and the cost of each penalty point, highest point first (one cost for every point here)
        on.on(r -> Json.obj("AIC", Json.i(r.me(), "aic"),
                "RULE", Json.arr(java.util.Collections.singletonList(Json.obj("VALUE", Json.i(s.config("score"), "aicPerScore"))))),
                "v2/book/app/mascot/redeem/rule");
        on.on(r -> {
            JsonObject me = r.me();
            int score = r.integer("score", 0), aic = r.integer("aic", 0);
            int perScore = Json.i(s.config("score"), "aicPerScore");
            if (score <= 0 || score > Json.i(me, "score")) throw new Fail(10057, "可兑换的分数不足");
            if (aic != score * perScore) throw new Fail(10058, "兑换所需AIC不正确");
            credit(s, me, -aic, "兑换扣分");
            me.addProperty("score", Json.i(me, "score") - score);
            s.insert("scoreLogs", "id", Json.obj("userId", Json.i(me, "userId"), "score", -score, "fromType", "AIC兑换", "reason", "AIC兑换", "createTime", Json.now()));
            return Res.ok("兑换成功", Json.obj("aic", Json.i(me, "aic"), "score", Json.i(me, "score")));
        }, "v2/wallet/award/manage/redeem/score");

        // daily sign-in
        // the app reads the rewards of days 1-7 at indexes 1-7 (index 0 is no day)
        on.on(r -> {
            JsonArray days = new JsonArray();
            days.add(Json.obj("day", 0, "aic", 0));
            days.addAll(s.configList("signRewards"));
            return days;
        }, "v1/opus/admin/sign/params");
        on.on(r -> {
            int me = r.myId();
            String today = LocalDate.now().toString();
            List<JsonObject> mine = Json.where(s.t("signs"), x -> Json.is(x, "userId", me));
            int streak = 0;
            for (LocalDate d = LocalDate.now(); ; d = d.minusDays(1)) {
                String day = d.toString();
                if (mine.stream().anyMatch(x -> Json.is(x, "day", day))) streak++;
                else if (!day.equals(today)) break;
                if (streak == 0 && !day.equals(today)) break;
            }
            boolean signed = mine.stream().anyMatch(x -> Json.is(x, "day", today));
            return Json.obj("signDays", streak, "todaySign", signed ? 1 : 0, "signYN", signed);
        }, "v1/opus/app/sign/query/queryUserSign");
        on.on(r -> {
            JsonObject me = r.me();
            String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
            List<JsonObject> mine = Json.where(s.t("signs"), x -> Json.is(x, "userId", Json.i(me, "userId")));
            if (mine.stream().anyMatch(x -> Json.is(x, "day", today))) throw new Fail(10059, "今天已经签到过了");
            JsonObject last = mine.stream().filter(x -> Json.is(x, "day", yesterday)).findFirst().orElse(null);
            int streak = last == null ? 1 : Json.i(last, "streak") % 7 + 1;
            JsonArray rewards = s.configList("signRewards");
            int aic = rewards.size() >= streak ? Json.i(rewards.get(streak - 1).getAsJsonObject(), "aic") : 0;
            s.t("signs").add(Json.obj("userId", Json.i(me, "userId"), "day", today, "streak", streak));
            if (aic > 0) credit(s, me, aic, "签到奖励");
            return Res.ok("签到成功，获得" + aic + "AIC", Json.obj("streak", streak, "aic", aic));
        }, "v1/opus/app/sign/query/userSign");

        // guessing events, in GuessEventInfo's forms (WorldCupActivity, QuizDialog, the home page's guessing item)
        on.on(r -> eventView(s, guessEvent(s, r.integer("guessEventInfoId", -1))), "/v1/opus/guessEvent/queryGuessEventInfo");
        on.on(r -> {
            JsonObject m = match(s, r.integer("guessEventMatchId", -1));
            JsonArray out = new JsonArray();
            List<JsonObject> bets = Json.where(s.t("bets"), b -> Json.is(b, "guessEventMatchId", Json.i(m, "guessEventMatchId")));
            for (JsonElement o : m.getAsJsonArray("options")) {
                JsonObject v = o.getAsJsonObject().deepCopy();
                long on_ = bets.stream().filter(b -> Json.is(b, "guessEventOptionId", Json.i(v, "guessEventOptionId"))).count();
                v.addProperty("percentage", bets.isEmpty() ? 0 : Math.round(on_ * 100.0 / bets.size()));
                out.add(v);
            }
            return out;
        }, "/v1/opus/guessEvent/queryGuessEventProportion");
        on.on(r -> {
            int me = r.myId(), matchId = r.integer("guessEventMatchId", -1);
            JsonObject e = eventOf(s, matchId);
            JsonObject mine = ranking(s, Json.i(e, "guessEventInfoId")).stream().filter(x -> Json.is(x, "userId", me)).findFirst().orElse(null);
            long times = s.t("bets").stream().filter(b -> Json.is(b, "userId", me) && Json.is(b, "guessEventMatchId", matchId)).count();
            return Json.obj("bettingNumber", times, "ranking", mine == null ? 0 : Json.i(mine, "ranking"), "winningProbability", 0);
        }, "/v1/opus/guessEvent/queryUserRecord");
        on.on(r -> ranking(s, r.integer("guessEventInfoId", -1)), "/v1/opus/guessEvent/guessRankingList");
        on.on(r -> Math.max(0, Json.i(r.me(), "adBets")), "/v1/opus/guessEvent/usableBettingAd");
        on.on(r -> Math.max(0, Json.i(s.config("guess"), "dailyTimes") - betsToday(s, r.myId())), "/v1/opus/guessEvent/todayGuessRemainingTimes");
        // the last ad watched, in epoch milliseconds ("0" for none)
        on.on(r -> String.valueOf(Json.millis(Json.s(r.me(), "lastWatchAd"))), "/v1/opus/guessEvent/lastTimeWatchAd");
        on.on(r -> {
            JsonObject me = r.me();
            int matchId = r.integer("guessEventMatchId", -1);
            match(s, matchId);
            int interval = Json.i(eventOf(s, matchId), "adIntervalTime") * 60;
            long last = Json.millis(Json.s(me, "lastWatchAd")), now = System.currentTimeMillis();
            if (last > 0 && now - last < interval * 1000L) throw new Fail(10060, "观看广告过于频繁");
            if (r.integer("viewingDuration", 0) <= 0) throw new Fail(400, "观看时长不正确");
            me.addProperty("lastWatchAd", Json.now());
            me.addProperty("adBets", Json.i(me, "adBets") + Math.max(1, Json.i(s.config("guess"), "adCoinsPerAd")));
            return Res.ok("获得投注次数", null);
        }, "/v1/opus/guessEvent/watchAd");
        on.on(r -> {
            // a stake (bettingNumber) on an option, in AIC (bettingType 1) or in coins earned by watching ads (2)
            JsonObject me = r.me();
            int option = r.integer("guessEventOptionId", -1), stake = r.integer("bettingNumber", 0), type = r.integer("bettingType", 1);
            JsonObject m = null, e = null;
            for (JsonObject ev : s.t("guessEvents"))
                for (JsonElement x : ev.getAsJsonArray("matches"))
                    for (JsonElement o : x.getAsJsonObject().getAsJsonArray("options"))
                        if (Json.is(o.getAsJsonObject(), "guessEventOptionId", option)) {
                            m = x.getAsJsonObject();
                            e = ev;
                        }
            if (m == null) throw new Fail(404, "竞猜选项不存在");
            if (stake <= 0) throw new Fail(400, "投注数量不正确");
            if (Json.i(e, "infoStatus") == 2 || Json.i(m, "matchStatus") == 2 || Json.s(m, "endTime").compareTo(Json.now()) < 0
                    || Json.s(m, "startTime").compareTo(Json.now()) > 0) throw new Fail(10064, "不在竞猜时间内");
            if (betsToday(s, Json.i(me, "userId")) >= Json.i(s.config("guess"), "dailyTimes")) throw new Fail(10061, "今日竞猜次数已用完");
            if (type == 2) {
                if (Json.i(me, "adBets") < stake) throw new Fail(10062, "广告竞猜不足");
                me.addProperty("adBets", Json.i(me, "adBets") - stake);
            } else {
                credit(s, me, -stake, "竞猜投注");
            }
            s.t("bets").add(Json.obj("userId", Json.i(me, "userId"), "guessEventInfoId", Json.i(e, "guessEventInfoId"),
                    "guessEventMatchId", Json.i(m, "guessEventMatchId"), "guessEventOptionId", option, "aic", stake,
                    "byAd", type == 2, "createTime", Json.now()));
            return Res.ok("投注成功", null);
        }, "/v1/opus/guessEvent/guessBetting");
        on.on(r -> {
            JsonObject m = match(s, r.integer("guessEventMatchId", -1));
            String stream = Json.s(m, "stream");
            if (stream == null) throw new Fail(10063, "该比赛没有直播");
            return "rtmp://" + Live.host(r) + "/live/" + stream;
        }, "/v1/opus/guessEvent/generateAvPullUrl");

        // paid courses (VideoApi) and orders: nothing here ever marks an order paid
        on.on(r -> {
            // the course package page asks without an id (VideoPresent.getGaoCourseDetails): it is the first course
            JsonObject c = Json.copy(r.param("id") == null ? s.t("paidCourses").get(0) : paidCourse(s, r.param("id")));
            c.remove("hours");
            c.addProperty("price", Json.i(c, "price") / 100.0);
            c.addProperty("peopleCount", s.t("courseBrowses").stream().filter(x -> Json.is(x, "courseId", Json.i(c, "id")))
                    .map(x -> Json.i(x, "userId")).distinct().count());
            c.addProperty("buyCount", s.t("orders").stream().filter(o -> Json.is(o, "state", "paid") && Json.is(o, "courseId", Json.i(c, "id"))).count());
            return c;
        }, "v2/wallet/app/course/course/detail");
        on.on(r -> {
            JsonObject c = paidCourse(s, r.need("id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement h : c.getAsJsonArray("hours")) rows.add(lessonView(s, r.user(), c, h.getAsJsonObject()));
            return Json.page(rows, r);
        }, "v2/wallet/app/course/list/courseHour");
        on.on(r -> {
            JsonObject h = hour(s, r.need("id", "hourId"));
            return lessonView(s, r.me(), courseOf(s, h), h);
        }, "v2/wallet/app/course/courseHour/detail");
        on.on(r -> {
            JsonObject me = r.me();
            return s.t("orders").stream().anyMatch(o -> Json.is(o, "userId", Json.i(me, "userId")) && Json.is(o, "type", 2) && Json.is(o, "state", "paid")) ? 1 : 0;
        }, "v2/pay/app/isPayAll");
        on.on(r -> {
            JsonObject me = r.me();
            JsonObject h = hour(s, r.need("hourId"));
            // a free lesson's watch record (CourseListFrament.updWatchStatus), which makes it one of my lessons
            if (Json.i(h, "free") == 1) {
                if (s.t("freeWatches").stream().noneMatch(x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "hourId", Json.i(h, "hourId"))))
                    s.t("freeWatches").add(Json.obj("userId", Json.i(me, "userId"), "hourId", Json.i(h, "hourId")));
                return Json.s(h, "videoUrl");
            }
            if (!Json.is(h, "weeklyFree", true)) throw new Fail(10064, "该课时不能免费观看");
            String week = week();
            boolean used = s.t("freeWatches").stream().anyMatch(x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "week", week));
            if (used) throw new Fail(10065, "本周免费观看次数已用完");
            s.t("freeWatches").add(Json.obj("userId", Json.i(me, "userId"), "hourId", Json.i(h, "hourId"), "week", week));
            return Json.s(h, "videoUrl");
        }, "v2/pay/ali/free");
        on.on(r -> {
            JsonObject me = r.me();
            int type = r.integer("type", 1);
            String id = r.need("id");
            JsonObject fields;
            int price;
            if (type == 2) {
                JsonObject c = paidCourse(s, id);
                price = Json.i(c, "price");
                fields = Json.obj("type", 2, "courseId", Json.i(c, "id"), "title", Json.s(c, "title"));
            } else {
                JsonObject h = hour(s, id);
                if (Json.i(h, "free") == 1) throw new Fail(10066, "免费课时无需购买");
                price = Json.i(h, "price");
                fields = Json.obj("type", 1, "hourId", Json.i(h, "hourId"), "title", Json.s(h, "title"));
            }
            return Json.i(newOrder(s, me, price, fields), "orderId");
        }, "v2/pay/ali/create/order");
        on.on(r -> {
            JsonObject o = s.get("orders", "orderId", r.integer("orderId", -1));
            if (!Json.is(o, "userId", r.myId())) throw new Fail(403, "不是你的订单");
            return "app_id=stand-in&biz_content={\"out_trade_no\":\"" + Json.s(o, "orderNo") + "\",\"total_amount\":\""
                    + String.format("%.2f", Json.i(o, "amount") / 100.0) + "\"}";
        }, "v2/pay/ali/android/pay");
        on.on(r -> {
            int me = r.myId();
            return Json.page(s.t("orders").stream().filter(o -> Json.is(o, "userId", me) && Json.i(o, "type") <= 2)
                    .map(o -> orderView(s, o)).collect(Collectors.toList()), r);
        }, "v2/pay/app/order/list");
        on.on(r -> {
            int me = r.myId();
            return Json.page(s.t("orders").stream().filter(o -> Json.is(o, "userId", me) && Json.is(o, "type", 3))
                    .map(o -> orderView(s, o)).collect(Collectors.toList()), r);
        }, "/v1/opus/order/queryGoodsOrder");
        on.on(r -> {
            // my lessons as MyCoursesListAdapter reads them: bought (free 0) or watched free this week (free 1)
            JsonObject me = r.me();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.t("paidCourses"))
                for (JsonElement e : c.getAsJsonArray("hours")) {
                    JsonObject h = e.getAsJsonObject();
                    boolean bought = bought(s, Json.i(me, "userId"), c, h);
                    boolean tried = s.t("freeWatches").stream().anyMatch(x -> Json.is(x, "userId", Json.i(me, "userId")) && Json.is(x, "hourId", Json.i(h, "hourId")));
                    if (bought || tried)
                        mine.add(Json.obj("id", Json.i(h, "hourId"), "courseTitle", Json.s(c, "title"), "hourTitle", Json.s(h, "title"),
                                "cover", Json.s(c, "cover"), "duration", Json.i(h, "duration"), "free", bought ? 0 : 1));
                }
            return Json.page(mine, r);
        }, "v2/pay/app/study/list");
        on.on(r -> Json.page(Social.comments(s, "course", r.need("id")), r), "v2/wallet/app/course/list/comment");
        on.on(r -> {
            paidCourse(s, r.need("id"));
            return Res.ok("评论成功", Json.i(Social.addComment(s, r.me(), "course", r.need("id"), r.param("content"), 0), "commentId"));
        }, "v2/wallet/app/course/add/comment");
        on.on(r -> {
            JsonObject me = r.me();
            s.t("courseBrowses").add(Json.take(Json.obj("userId", Json.i(me, "userId")), r, "courseId", "hourId", "duration", "startTime", "endTime"));
            return null;
        }, "v2/wallet/app/course/add/courseBrowse");
        on.on(r -> {
            JsonObject me = r.me();
            int amount = (int) Math.round(Double.parseDouble(r.str("money", r.str("amount", "0"))) * 100);
            if (amount <= 0) throw new Fail(400, "金额不正确");
            JsonObject o = newOrder(s, me, amount, Json.obj("type", 3, "title", r.str("goodsName", "赞助")));
            boolean wx = r.path.contains("wxpay");
            return wx ? Json.obj("appid", "stand-in", "partnerid", "stand-in", "prepayid", Json.s(o, "orderNo"),
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", "")
                    : "out_trade_no=" + Json.s(o, "orderNo") + "&total_amount=" + String.format("%.2f", amount / 100.0);
        }, "/v1/opus/payment/getAliPayOrderStr", "/v1/opus/payment/wxpay/appPay");
    }
}
