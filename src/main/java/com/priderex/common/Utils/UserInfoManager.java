package com.priderex.common.Utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.priderex.common.constant.Constant;
import com.zalbenex.beans.UserBean;

/**
 * The logged-in user: the token and the user's info (as JSON) kept in {@link SpUtil}. Logged in
 * means a token is stored; {@link #logout()} clears both.
 */
public class UserInfoManager {
    private static final UserInfoManager ins = new UserInfoManager();
    private final Gson gson = new Gson();

    private UserInfoManager() {
    }

    public static UserInfoManager getIns() {
        return ins;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** The stored token, "" when logged out. */
    public String getToken() {
        return SpUtil.Companion.getIns().getContent(Constant.SP_TOKEN_KEY);
    }

    public void putToken(String token) {
        SpUtil.Companion.getIns().putContent(Constant.SP_TOKEN_KEY, token == null ? "" : token);
    }

    /** Stores the user's info, given as the JSON of a {@link UserBean}. */
    public void putUserInfo(String userInfoJson) {
        SpUtil.Companion.getIns().putContent(Constant.SP_USERINFO_KEY, userInfoJson == null ? "" : userInfoJson);
    }

    /** The stored user, or null when none is stored (or it can't be read). */
    public UserBean getUserInfo() {
        String json = SpUtil.Companion.getIns().getContent(Constant.SP_USERINFO_KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, UserBean.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Forgets the token and the user's info. */
    public void logout() {
        SpUtil.Companion.getIns().removeContent(Constant.SP_TOKEN_KEY);
        SpUtil.Companion.getIns().removeContent(Constant.SP_USERINFO_KEY);
    }
}
