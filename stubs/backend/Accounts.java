/*
 * Part of the backend stand-in (see BackendServer): accounts. Verify codes (kept per phone and purpose, used
 * once), registration, password and code login with a session token, a lock-out count for wrong passwords,
 * frozen accounts, profile changes, password change and reset, phone change, real-name, account removal,
 * migration from the old app, and file uploads.
 */
package backend;

import com.google.gson.JsonObject;

final class Accounts {
    private Accounts() {
    }

    static final String REGISTER = "register", LOGIN = "login", RESET = "reset";

    /** What the app may see of a user: everything but the password. */
    static JsonObject view(JsonObject u) {
        JsonObject v = Json.copy(u);
        v.remove("passWord");
        v.addProperty("phoneNumber", Json.s(u, "phone"));
        v.addProperty("id", Json.i(u, "userId"));
        return v;
    }

    /** The signed-in view of a user: the public view plus a new session token. */
    static JsonObject signedIn(Store s, JsonObject u) {
        u.addProperty("errorPwdCount", 0);
        JsonObject v = view(u);
        v.addProperty("token", s.openSession(Json.i(u, "userId")));
        return v;
    }

    static String phone(Req r, String... keys) {
        String p = r.need(keys).replace(" ", "");
        if (!p.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return p;
    }

    static String sendCode(Store s, String phone, String purpose) {
        boolean known = s.find("users", "phone", phone) != null;
        if (REGISTER.equals(purpose) && known) throw new Fail(10001, "该手机号已注册");
        if (!REGISTER.equals(purpose) && !known) throw new Fail(10002, "该手机号未注册");
        s.sendCode(phone, purpose);
        return "验证码已发送";
    }

    static void checkCode(Store s, String phone, String purpose, String code) {
        if (!s.useCode(phone, purpose, code)) throw new Fail(10003, "验证码错误或已失效");
    }

    static void checkNewPassword(String pwd) {
        if (pwd == null || pwd.length() < 6 || pwd.length() > 20) throw new Fail(400, "密码需为6-20位");
    }

    static JsonObject create(Store s, String phone, String pwd) {
        checkNewPassword(pwd);
        JsonObject u = Json.obj("phone", phone, "passWord", pwd, "nickName", "用户" + phone.substring(7),
                "headPortrait", "", "selfSignature", "", "userSex", 0, "userBirthday", "", "userArea", "",
                "status", 0, "frozen", false, "errorPwdCount", 0, "teacherStatus", 0, "volunteerStatus", 0,
                "isBindWx", 0, "isBindYzb", 0, "thirdPrimarykey", "", "aic", 0, "wealth", 0, "score", 0,
                "tokenDuration", 0, "createTime", Json.now());
        return s.insert("users", "userId", u);
    }

    static JsonObject register(Store s, String phone, String pwd, String code) {
        if (s.find("users", "phone", phone) != null) throw new Fail(10001, "该手机号已注册");
        checkCode(s, phone, REGISTER, code);
        return create(s, phone, pwd);
    }

    /** Password login: a wrong password counts (code 12005 carries the count), a frozen account is refused with 405. */
    static JsonObject passwordLogin(Store s, String phone, String pwd) {
        JsonObject u = s.find("users", "phone", phone);
        if (u == null) throw new Fail(10002, "该手机号未注册");
        if (u.get("frozen").getAsBoolean()) throw new Fail(405, "账号已冻结");
        if (!pwd.equals(Json.s(u, "passWord"))) {
            int n = Json.i(u, "errorPwdCount") + 1;
            u.addProperty("errorPwdCount", n);
            throw new Fail(12005, "密码错误", Json.obj("errorPwdCount", n));
        }
        return signedIn(s, u);
    }

    static JsonObject codeLogin(Store s, String phone, String code) {
        JsonObject u = s.find("users", "phone", phone);
        if (u == null) throw new Fail(10002, "该手机号未注册");
        checkCode(s, phone, LOGIN, code);
        if (u.get("frozen").getAsBoolean()) throw new Fail(405, "账号已冻结");
        return signedIn(s, u);
    }

    /** Phone + code sent for binding: signs in the phone's account (made with the password if new) and binds the third-party key. */
    static JsonObject bindLogin(Store s, Req r) {
        String phone = phone(r, "phoneNumber");
        checkCode(s, phone, REGISTER, r.param("code"));
        JsonObject u = s.find("users", "phone", phone);
        if (u == null) u = create(s, phone, r.param("passWord"));
        if (u.get("frozen").getAsBoolean()) throw new Fail(405, "账号已冻结");
        u.addProperty("thirdPrimarykey", r.str("thirdPrimarykey", ""));
        return signedIn(s, u);
    }

    static Object changePassword(Req r, String oldPwd, String newPwd, String again) {
        JsonObject u = r.me();
        if (!Json.is(u, "passWord", oldPwd)) throw new Fail(10004, "原密码错误");
        if (again != null && !again.equals(newPwd)) throw new Fail(400, "两次输入的密码不一致");
        checkNewPassword(newPwd);
        u.addProperty("passWord", newPwd);
        return view(u);
    }

    static Object resetPassword(Store s, String phone, String code, String pwd, String again) {
        JsonObject u = s.find("users", "phone", phone);
        if (u == null) throw new Fail(10002, "该手机号未注册");
        if (again != null && !again.equals(pwd)) throw new Fail(400, "两次输入的密码不一致");
        checkCode(s, phone, RESET, code);
        checkNewPassword(pwd);
        u.addProperty("passWord", pwd);
        u.addProperty("errorPwdCount", 0);
        s.closeSessions(Json.i(u, "userId"));
        return Res.ok("密码已重置", null);
    }

    /** Copies the sent profile fields (under any of the names the app's versions use) onto the signed-in user. */
    static JsonObject updateProfile(Store s, Req r) {
        JsonObject u = r.me();
        String[][] names = {{"nickName"}, {"headPortrait"}, {"selfSignature"}, {"userSex", "sex"},
                {"userBirthday", "birthday"}, {"userArea", "area"}};
        for (String[] n : names) {
            String v = r.any(n);
            if (v != null) {
                if (n[0].equals("nickName") && v.trim().isEmpty()) throw new Fail(400, "昵称不能为空");
                if (n[0].equals("userSex")) u.addProperty(n[0], Json.toInt(v, 0));
                // the profile screen sends the id its upload was answered with (upLoadFileV5): the picture's address
                else if (n[0].equals("headPortrait") && v.matches("\\d+")) u.addProperty(n[0], Opus.coverUrl(s, v));
                else u.addProperty(n[0], v);
            }
        }
        return u;
    }

    static Object upload(Store s, Req r, boolean asId) {
        if (r.files.isEmpty()) throw new Fail(400, "没有文件");
        Req.Upload f = r.files.get(0);
        JsonObject row = s.insert("uploads", "id", Json.obj("fileName", f.fileName, "contentType", f.contentType,
                "size", f.bytes.length, "userId", r.user() == null ? 0 : Json.i(r.user(), "userId")));
        // a file's address on this server (BackendServer serves the kept bytes), as a storage service answers it
        String url = "http://" + r.headers.getOrDefault("host", "127.0.0.1") + "/files/" + Json.i(row, "id") + "/" + f.fileName;
        row.addProperty("url", url);
        row.addProperty("bytes", java.util.Base64.getEncoder().encodeToString(f.bytes));
        return asId ? (Object) Json.i(row, "id") : url;
    }

    /** The old app's account not yet moved that belongs to this device or to the signed-in user's phone. */
    static JsonObject oldAccount(Store s, Req r) {
        JsonObject me = r.user();
        for (JsonObject old : s.t("oldAccounts")) {
            if (Json.is(old, "migrated", true)) continue;
            if (me != null && Json.is(old, "phone", Json.s(me, "phone"))) return old;
            for (com.google.gson.JsonElement d : old.getAsJsonArray("devices"))
                for (String h : new String[]{"imei", "deviceid", "android-uuid"})
                    if (!r.headers.getOrDefault(h, "").isEmpty() && d.getAsString().equals(r.headers.get(h))) return old;
        }
        throw new Fail(10010, "没有可迁移的账号");
    }

    static void register(Router on, Store s) {
        // verify codes
        on.on(r -> Res.ok(sendCode(s, phone(r, "phone"), REGISTER), null),
                "v1/user/verificationCode/getCode", "v2/user/verificationCode/getCode");
        on.on(r -> Res.ok(sendCode(s, phone(r, "phone"), RESET), null),
                "v1/user/verificationCode/getResetCode", "v2/user/verificationCode/getResetCode");
        on.on(r -> {
            int type = r.integer("pageType", 0);
            String purpose = type == 1 ? LOGIN : type == 2 ? RESET : REGISTER;
            return Res.ok(sendCode(s, phone(r, "phoneNumber"), purpose), null);
        }, "/v5/user/verificationCode/getCode");

        // registration
        on.on(r -> Res.ok("注册成功", view(register(s, phone(r, "phoneNumber"), r.param("passWord"), r.param("code")))),
                "/v5/user/register/register");
        on.on(r -> Res.ok("注册成功", view(register(s, phone(r, "phone", "userName"), r.param("passWord"), r.param("token")))),
                "v1/user/register/register", "v2/user/register/register");

        // login
        on.on(r -> {
            String phone = phone(r, "phoneNumber");
            if (r.integer("type", 2) == 1) return codeLogin(s, phone, r.param("code"));
            return passwordLogin(s, phone, r.str("passWord", ""));
        }, "/v5/user/login/login");
        on.on(r -> passwordLogin(s, phone(r, "userName", "phone"), r.str("passWord", "")),
                "v1/user/login/login", "v2/user/login/login");
        on.on(r -> bindLogin(s, r), "/v5/user/login/loginByYun", "/v5/user/login/loginByWx");
        // The carrier one-tap and WeChat services cannot be had here: their tokens are never accepted.
        on.on(r -> {
            throw new Fail(10005, "一键登录校验失败");
        }, "/v5/user/login/checkYun");
        on.on(r -> {
            throw new Fail(10006, "微信授权校验失败");
        }, "/v5/user/login/checkWx", "/v5/user/userBinding/bindingWeChar", "/v5/user/userBinding/bindingYzb");
        on.on(r -> {
            JsonObject u = r.me();
            u.addProperty("tokenDuration", Json.i(u, "tokenDuration") + Json.toInt(r.param("duration"), 0));
            return Res.ok("续期成功", "续期成功");
        }, "/v5/user/login/addTokenDuration");

        // the signed-in user
        on.on(r -> {
            JsonObject u = r.param("token") != null && r.headers.get("token") == null
                    ? s.userByToken(r.param("token")) : r.user();
            if (u == null) throw new Fail(401, "请先登录");
            return view(Social.withCounts(s, u));
        }, "v1/user/userInfo/getUserInfo", "v2/user/userInfo/getUserInfo", "/v5/user/userInfo/getUserInfo");
        on.on(r -> view(updateProfile(s, r)), "v1/user/userInfo/modify", "v1/user/userInfo/modifyYun");
        on.on(r -> {
            updateProfile(s, r);
            return Res.ok("修改成功", "修改成功");
        }, "v1/user/userInfo/updSecurityMsg", "v2/user/userInfo/updSecurityMsg", "/v5/user/userInfo/updUserInfo");

        // passwords
        on.on(r -> changePassword(r, r.param("oldPassWord"), r.param("newPassWord"), r.param("retPassWord")),
                "v1/user/password/modifyPwd", "v2/user/password/modifyPwd", "/v5/user/password/modifyPwd");
        on.on(r -> resetPassword(s, phone(r, "phone"), r.param("code"), r.param("newPassword"), r.param("retPassword")),
                "v1/user/password/foundPwd", "v2/user/password/foundPwd");
        on.on(r -> resetPassword(s, phone(r, "phoneNumber"), r.param("code"), r.param("passWord"), null),
                "/v5/user/password/foundPwd");

        // account settings (MyInfoApi)
        on.on(r -> {
            int type = r.integer("pageType", 0);
            String phone = phone(r, "phoneNumber");
            // the account screens send pageType 2 both for the account's own phone and for the new number a phone
            // change moves to; a new number gets the code the change (updPhone) checks
            boolean known = s.find("users", "phone", phone) != null;
            String purpose = type == 1 ? LOGIN : type == 2 ? (known ? RESET : REGISTER) : REGISTER;
            String sent = sendCode(s, phone, purpose);
            // the screens that check the account's own phone (ChangePhoneActivity, VerifyAccountActivity) compare the
            // typed code with the answer's data: this service answers the code it sent there; a new number's code
            // only its SMS brings, and the change checks it
            return Res.ok(sent, known ? s.lastCodeSentTo(phone) : null);
        }, "/v5/user/verificationCode/checkUserByPhone");
        on.on(r -> {
            JsonObject u = r.me();
            String phone = phone(r, "phoneNumber");
            if (!Json.is(u, "phone", r.need("oldPhoneNumber"))) throw new Fail(400, "原手机号不正确");
            if (Json.i(u, "isBindYzb") == 1) throw new Fail(10007, "已绑定云账本，不能更换手机号");
            if (s.find("users", "phone", phone) != null) throw new Fail(10001, "该手机号已注册");
            checkCode(s, phone, REGISTER, r.param("code"));
            u.addProperty("phone", phone);
            return Res.ok("更换成功", null);
        }, "/v5/user/userBinding/updPhone");
        on.on(r -> {
            JsonObject u = r.me();
            u.addProperty(r.integer("thirdType", 0) == 1 ? "isBindYzb" : "isBindWx", 0);
            return Res.ok("解绑成功", null);
        }, "/v5/user/userBinding/unBundle");
        on.on(r -> {
            JsonObject u = r.me();
            if (r.path.endsWith("2")) {
                String phone = Json.s(u, "phone");
                if (!phone.equals(r.param("phone"))) throw new Fail(400, "手机号与账号不符");
                if (!s.useCode(phone, LOGIN, r.param("code")) && !s.useCode(phone, RESET, r.param("code")))
                    throw new Fail(10003, "验证码错误或已失效");
            }
            int id = Json.i(u, "userId");
            s.closeSessions(id);
            s.remove("users", "userId", id);
            s.t("follows").removeIf(f -> Json.is(f, "userId", id) || Json.is(f, "targetUserId", id));
            return Res.ok("账号已注销", null);
        }, "/v5/user/register/cancelAccount", "v5/user/register/cancelAccount2");
        on.on(r -> {
            JsonObject u = r.me();
            String name = r.need("name"), idCard = r.need("idNum");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式不正确");
            u.addProperty("realName", name);
            u.addProperty("status", 1);
            return Res.ok("认证成功", null);
        }, "/v5/user/userAuth/realNameAuth");

        // migration from the old app, which the login screen offers while signed out when the old app is on the
        // device: the old app's account kept for this device (its IMEI, device id or android-uuid, the headers the
        // app sends) or for the signed-in user's phone moves once, and the answer signs its account in.
        on.on(r -> {
            oldAccount(s, r);
            return Res.ok("可迁移", true);
        }, "migrate/check");
        on.on(r -> {
            JsonObject old = oldAccount(s, r);
            JsonObject u = s.find("users", "phone", Json.s(old, "phone"));
            if (u == null) {
                u = create(s, Json.s(old, "phone"), Json.s(old, "passWord"));
                u.addProperty("nickName", Json.s(old, "nickName"));
            }
            if (u.get("frozen").getAsBoolean()) throw new Fail(405, "账号已冻结");
            old.addProperty("migrated", true);
            u.addProperty("aic", Json.i(u, "aic") + Json.i(old, "aic"));
            JsonObject in = signedIn(s, u);
            return Json.obj("userId", Json.i(in, "userId"), "token", Json.s(in, "token"));
        }, "migrate/action");

        // uploads
        on.on(r -> upload(s, r, false), "v1/upload/uploadFile", "v3/liveRoom/upload/uploadFile",
                "/v3/op/app/uploadFile");
        on.on(r -> upload(s, r, true), "v1/upload/uploadFileV1", "v2/upload/uploadFile", "/v5/user/upload/uploadFile");
    }
}
