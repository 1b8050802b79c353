/*
 * Persists the nickname and avatar as strings in the private preferences file named user, reopened
 * through the application context on each call.
 */
package com.cz.recognization.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cz.recognization.base.BaseApplication;

/**
 * 保存昵称和头像
 */
public class SharePreferenceUtils {
    private static final String NICK_NAME = "nick_name";
    private static final String AVATAR = "avatar";

    private static SharedPreferences getPreferences() {
        // Depends on BaseApplication.onCreate having run; before that, getContext returns null.
        return BaseApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void saveNameAndImage(String name, String image) {
        getPreferences().edit().putString(NICK_NAME, name).putString(AVATAR, image).apply();
    }

    public static String getNickName() {
        // Unset values read back as the empty string, not null.
        return getPreferences().getString(NICK_NAME, "");
    }

    public static String getAvatar() {
        return getPreferences().getString(AVATAR, "");
    }
}
