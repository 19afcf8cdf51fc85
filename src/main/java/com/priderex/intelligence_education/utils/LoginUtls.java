/*
 * Sends the user to the login screen, but only while the application object reports that no user
 * is logged in. When someone is already logged in, toLogin does nothing.
 */
package com.priderex.intelligence_education.utils;

import android.content.Context;
import android.content.Intent;

import com.priderex.intelligence_education.IntellApplication;
import com.priderex.intelligence_education.ui.activity.LoginActivity;

public class LoginUtls {
    public static void toLogin(Context context) {
        if (!IntellApplication.getApp().isLogin()) {
            //去登录界面
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }
}
