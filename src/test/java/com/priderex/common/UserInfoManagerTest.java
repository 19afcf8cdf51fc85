package com.priderex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.constant.Constant;
import com.zalbenex.beans.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in user lives in SpUtil: login stores token and user, logout forgets both. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {

    @Test
    public void logsInReportsTheUserAndLogsOut() {
        UserInfoManager manager = UserInfoManager.getIns();
        manager.logout(); // SpUtil outlives a test: start logged out whatever ran before
        assertFalse(manager.isLogin());
        assertNull(manager.getUserInfo());

        UserBean user = new UserBean();
        user.setUserId(42);
        user.setNickName("小明");
        manager.putToken("tok-42");
        manager.putUserInfo(new Gson().toJson(user));

        assertTrue(manager.isLogin());
        assertEquals("tok-42", manager.getToken());
        assertEquals(42, manager.getUserInfo().getUserId());
        assertEquals("小明", manager.getUserInfo().getNickName());
        assertEquals("tok-42", SpUtil.Companion.getIns().getContent(Constant.SP_TOKEN_KEY));

        manager.logout();
        assertFalse(manager.isLogin());
        assertNull(manager.getUserInfo());
        assertEquals("", SpUtil.Companion.getIns().getContent(Constant.SP_USERINFO_KEY));
    }

    @Test
    public void aUserWithoutTokenIsNotLoggedInAndBadJsonReadsAsNoUser() {
        UserInfoManager manager = UserInfoManager.getIns();
        manager.putUserInfo("{not json");
        assertNull(manager.getUserInfo());
        manager.putToken(null);
        assertFalse(manager.isLogin());
    }
}
