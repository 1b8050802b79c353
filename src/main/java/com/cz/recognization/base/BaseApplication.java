/*
 * Stores the application context statically in onCreate so static helpers can use it; getContext
 * returns null before onCreate runs.
 */
package com.cz.recognization.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存 application 的 context 供工具类使用
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
