/*
 * Backs the main screen with random profile values and the service-agreement dialog. getNickName
 * and getAvatarPath both draw their numbers from getRandom, which includes both ends of its range.
 * showAgreeTips builds the dialog and rewrites the local links in its text so they open through
 * CustomUrlSpan. It keeps the dialog in a field so that the next call can cancel it first.
 */
package com.cz.recognization.business.main.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.cz.recognization.base.BasePresenter;
import com.cz.recognization.business.main.contract.MainContract;
import com.cz.recognization.util.CommonCallback;
import com.cz.recognization.util.CustomUrlSpan;
import com.rebwnf.ghsne.R;

import java.util.Random;

public class MainPresenter extends BasePresenter<MainContract.IView> implements MainContract.IPresenter {

    /**
     * Holds the last dialog built by showAgreeTips; the next call cancels it.
     */
    private AlertDialog alertDialog;

    public MainPresenter(MainContract.IView view) {
        super(view);
    }

    /**
     * Picks an entry at a random index from 0 to 98 inclusive, so only positions up to 98 can be
     * returned.
     */
    @Override
    public String getNickName() {
        String[] nickNames = new String[]{"烟酒情话","爱与自由","在劫难逃","今生所求","独往归途","如初不遇","北沐城歌","沦为旧友","人间失落","注定沧桑","及时行乐清风饮露","不羁的心",
                "生人勿近","归入庸俗","孤独与酒","一世长安","准备成熟","斟酌对话","宇宙浩瀚","无问西东","六根不净九九野马","六郎娇面","博你开心","九州山河","关于城府","好友关系","物价感观","不如告白","沸腾味道","一壶山泉","安稳先生七猫酒馆","得失守恒","三秋桂子","海的那边","第几只鬼","微观世界","身世相妨","庸人自扰","为你钟情","你别皱眉","稚于初心","浪荡不羁","一别两宽","青衫白发","倾城绝爱","安稳随心","夕颜若雪","念之森蓝","莫离ジ莫弃","青墨断笺","简简单单","阡南陌北","始終如一","浅夏初雨","一鹿有晗","旧人不覆","\u6d77\u95ca\u5172\u7b9c","你别皱眉","栀璃鸢年","盏茶作酒","伤感的四个字微信名字","蔷薇半夏","旧人阡陌","\u5932\u4eba\u5e36\u6bd2","善解人衣","感谢相遇","别来无恙づ","\u535f\u6d05\u84be\u607e","凭栏听雨","陌路花开♂","刻骨铭心","爱已入骨","不喜勿撩","似懂非懂","浅墨入画","浅陌初心","安之若素","陌上流桑ゞ","酷的要死","\u4e00\u7b19\u8459\u5b88","思念成风","孤单成性","旧事酒浓","形同陌路","别在敷衍","饮泪少女","残心念爱","旧人不归","青灯为伴","心有余罪","老街旧人","离人未归","封心♀葬愛","無話可說","若即若离","只剩沉默","泪落孤寂","旧人离梦","笑著流淚"};
        int index = getRandom(0, 98);
        Log.d(TAG, "getNickName: index = " + index);
        return nickNames[index];
    }

    @Override
    public String getAvatarPath() {
        String path = "file:///android_asset/" + getRandom(1, 200) + ".png";
        Log.d(TAG, "getAvatarPath: path = " + path);
        return path;
    }

    /**
     * Returns a value from min to max with both ends included. nextInt(max - min + 1) yields 0 to
     * max - min, and then min is added. For min 1 and max 200 this is nextInt(200) plus 1, giving
     * 1 to 200. If max - min + 1 is not positive, nextInt throws IllegalArgumentException.
     */
    @Override
    public int getRandom(int min, int max) {
        Random random = new Random();
        int mRandom = random.nextInt(max - min + 1) + min;
        Log.d(TAG, "getAvatarPath: random = " + mRandom);
        return mRandom;
    }

    /**
     * Shows a non-cancelable dialog. Its agree and disagree buttons close it and pass 1 or 0 to
     * callback, with null as the second argument.
     */
    @Override
    public Dialog showAgreeTips(Context context, CommonCallback callback) {
        // Cancels any dialog left from an earlier call, so only the newest one stays on screen.
        if (alertDialog != null) {
            alertDialog.cancel();
        }

        View dialogView = View.inflate(context, R.layout.dialog_agree, null);
        final TextView tvContent = dialogView.findViewById(R.id.tv_content);
        String text = "<font color=\"#222222\">请你务必认真阅读，充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供数据，分析等服务所要获取的权限信息。你可以阅读</font><font color=\"#1F93FF\"><a href= \"file:///android_asset/html/user.html\">《服务协议》</a ></font><font color=\"#222222\">和</font><font color=\"#1F93FF\"><a href=\"file:///android_asset/html/secret.html\">《隐私政策》</a ></font><font color=\"#222222\">了解详细信息。如您同意请点击“同意”开始接受我们的服务。</font>";
        // Html.fromHtml turns the font tags into colour spans and the two anchors into URLSpan
        // objects over the bracketed titles.
        tvContent.setText(Html.fromHtml(text));
        //设置文本可点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置 url 可点击
        CharSequence shownText = tvContent.getText();
        // If the shown text is not spannable or holds no URLSpan, the links are left as fromHtml
        // produced them.
        if (shownText instanceof Spannable) {
            int end = shownText.length();
            // Start and end offsets are read from this original spannable, because the builder's
            // link spans are removed.
            Spannable spannable = (Spannable) tvContent.getText();
            URLSpan[] urlSpans = spannable.getSpans(0, end, URLSpan.class);
            if (urlSpans.length != 0) {
                //循环遍历并拦截 所有file://开头的链接
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(shownText);
                for (URLSpan urlSpan : urlSpans) {
                    String url = urlSpan.getURL();
                    spannableStringBuilder.removeSpan(urlSpan);// the colour spans stay

                            /*先判断链接，是否是自己定义的的本地协议内容*/
                    if (url.indexOf("file://") == 0) {
                        // A URL that contains user gets the service-agreement title, and every
                        // other local link gets the privacy title. For example, user.html maps to
                        // 服务协议 and secret.html maps to 隐私协议.
                        String title = "隐私协议";
                        if (url.contains("user")) {
                            title = "服务协议";
                        }
                        CustomUrlSpan customUrlSpan = new CustomUrlSpan(context, url, title);
                        spannableStringBuilder.setSpan(customUrlSpan, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                // The rewritten copy replaces the text, so taps now reach CustomUrlSpan instead of
                // the default URL handling.
                tvContent.setText(spannableStringBuilder);
            }
        }

        // Because of setCancelable(false), back presses and outside touches do not close the
        // dialog; only the two buttons below dismiss it.
        alertDialog = new AlertDialog.Builder(context).setCancelable(false).setView(dialogView).create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.dialog_transparent));
        alertDialog.show();

        dialogView.findViewById(R.id.tv_agree).setOnClickListener(v -> {
            alertDialog.cancel();
            callback.onResult(1, null);
        });
        dialogView.findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            alertDialog.cancel();
            callback.onResult(0, null);
        });

        return alertDialog;
    }
}
