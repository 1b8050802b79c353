/*
 * Static helpers shared by screens: the authorization value for the recognition service, a static
 * Bitmap handed from the recognise flow to the result screen, app exit, loading images from
 * assets, and copying to the clipboard.
 */
package com.cz.recognization.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * 通用工具
 */
public class CommonUtil {
    /**
     * 识别服务的 authorization 头：把 your_app_code 换成您自己的 AppCode
     */
    public static final String APP_CODE = "APPCODE your_app_code";
    /**
     * 识别页交给结果页的图片
     */
    public static Bitmap bitmap;

    /**
     * 结束当前任务中的所有页面，退出应用
     */
    public static void exitApp(Activity activity) {
        // finishAffinity closes this activity and every activity below it in the task that has the
        // same affinity.
        activity.finishAffinity();
    }

    /**
     * 从 assets 读取图片，fileName 可带 file:///android_asset/ 前缀；读不到时返回 null
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName.replace("file:///android_asset/", ""))) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 复制文本到剪贴板
     */
    public static void copy2Clipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
