/*
 * Link span for spannable text that, when tapped, starts WebViewActivity with the url and title
 * passed as extras.
 */
package com.cz.recognization.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cz.recognization.business.webview.WebViewActivity;

/**
 * 可点击的链接，点击后在 WebViewActivity 中打开 url，并显示 title
 */
public class CustomUrlSpan extends ClickableSpan {
    private Context context;
    private String url;
    private String title;

    public CustomUrlSpan(Context context, String url, String title) {
        this.context = context;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The keys webview_url and webview_title must match the keys WebViewActivity reads; the
        // agreement-link test checks both.
        intent.putExtra("webview_url", url);
        intent.putExtra("webview_title", title);
        context.startActivity(intent);
    }
}
