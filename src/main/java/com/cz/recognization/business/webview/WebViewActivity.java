/*
 * Shows a web page under a title bar. onCreate sets the layout and runs init to look up the
 * WebView and the title TextView, then runs initData, which uses those fields, so the order
 * matters. initData reads the "webview_title" and "webview_url" extras, sets the title and loads
 * the page. The back icon closes the activity.
 */
package com.cz.recognization.business.webview;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rebwnf.ghsne.R;

/**
 * webview页面
 */
public class WebViewActivity extends AppCompatActivity {

    /**
     * Tag for log output, taken from the runtime class name.
     */
    String TAG = getClass().getSimpleName();

    WebView webView;
    TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        init();
        initData();
        findViewById(R.id.iv_webview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        webView = findViewById(R.id.webview);
        textView = findViewById(R.id.tv_webview_title);

    }

    /**
     * Both extras are optional. A null Intent leaves title and url null, and the defaults below
     * apply.
     */
    private void initData() {
        Intent intent = getIntent();
        String url = null;
        String title = null;
        if (intent != null){
           title = intent.getStringExtra("webview_title");
           url = intent.getStringExtra("webview_url");
        }
        Log.d(TAG, "onCreate: title = " + title+", url = " + url);
        // A missing or empty title keeps the title text from the layout.
        if (!TextUtils.isEmpty(title)){
            textView.setText(title);
        }
        WebSettings webSettings = webView.getSettings();
        // Together with the wide viewport, the page is laid out at its own viewport width and then
        // zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // A transparent background lets the layout behind the WebView show through until the page
        // paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // A missing or empty url falls back to a fixed default page, so the WebView always loads
        // something.
        if (TextUtils.isEmpty(url)){
            url = "https://www.baidu.com/";
            webView.loadUrl(url);
        }else {
            webView.loadUrl(url);
        }

    }
}
