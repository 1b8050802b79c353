/*
 * Robolectric tests of the main screen. A first start shows the banner, the kinds list, the
 * agreement dialog and the saved profile values. Agreeing records consent only once, while
 * disagreeing finishes the activity. The agreement links open WebViewActivity, the bottom tabs
 * swap fragments and tab colours, and tapping a kind opens the recognise tab. The presenter's
 * random helper covers both inclusive bounds.
 */
package com.cz.recognization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.recognization.business.index.view.IndexFragment;
import com.cz.recognization.business.main.presenter.MainPresenter;
import com.cz.recognization.business.main.view.MainActivity;
import com.cz.recognization.business.mine.view.MineFragment;
import com.cz.recognization.business.recognize.view.RecognizeFragment;
import com.cz.recognization.business.webview.WebViewActivity;
import com.cz.recognization.util.CustomUrlSpan;
import com.cz.recognization.util.SharePreferenceUtils;
import com.rebwnf.ghsne.R;
import com.youth.banner.Banner;

import java.util.HashSet;
import java.util.Set;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeListAgreementAndSavesNameAndAvatar() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ImageView banner = (ImageView) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0);
        // The banner image loads off the main thread, so the looper is idled until a drawable
        // appears.
        AppDriver.await(() -> banner.getDrawable() != null);
        assertNotNull(banner.getDrawable());

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ll_main) instanceof IndexFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Fourteen kinds, matching the kind codes 0 to 13 used by the recognise and result tests.
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("身份证", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText());
        // The agreement dialog appears on a first start without any click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(SharePreferenceUtils.getNickName().isEmpty());
        // The avatar is stored as an asset URL of a numbered png, the form that
        // CommonUtil.getImageFromAssetsFile accepts.
        assertTrue(SharePreferenceUtils.getAvatar().matches("file:///android_asset/\\d+\\.png"));
    }

    @Test
    public void agreementRecordsConsentAndShowsOnlyOnTheFirstStart() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.click(dialog.findViewById(R.id.tv_agree));
        assertFalse(dialog.isShowing());
        // Consent is recorded as the string shi under the key en in the preferences file hei.
        assertEquals("shi", activity.getSharedPreferences("hei", 0).getString("en", null));
        assertFalse(activity.isFinishing());

        Robolectric.setupActivity(MainActivity.class);
        // Shown dialogs accumulate across both starts within one test, so a count of one means the
        // second start showed no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void disagreeingLeavesTheApp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Disagreeing finishes the activity rather than only closing the dialog.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        CustomUrlSpan[] links = text.getSpans(0, text.length(), CustomUrlSpan.class);
        // The spans are ordered with the user agreement first and the privacy agreement second, as
        // the intents below show.
        assertEquals(2, links.length);
        links[1].onClick(content);
        Intent secret = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/html/secret.html", secret.getStringExtra("webview_url"));
        assertEquals("隐私协议", secret.getStringExtra("webview_title"));
        links[0].onClick(content);
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), user.getComponent().getClassName());

        // Feeds the captured intent to a real WebViewActivity to check that it shows the title,
        // loads the url and closes on back.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, user).setup().get();
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_webview_title)).getText().toString());
        assertEquals("file:///android_asset/html/user.html", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        AppDriver.click(page.findViewById(R.id.iv_webview_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void bottomTabsSwapTheFragmentAndTheHighlight() {
        MainActivity activity = AppDriver.startAndAgree();
        AppDriver.click(activity.findViewById(R.id.ll_main_mine));
        assertTrue(shown(activity) instanceof MineFragment);
        // The selected tab's text uses #1F93FF and the other tabs use #8D8D8D.
        assertEquals(Color.parseColor("#1F93FF"), ((TextView) activity.findViewById(R.id.tv_menu_mine)).getCurrentTextColor());
        assertEquals(Color.parseColor("#8D8D8D"), ((TextView) activity.findViewById(R.id.tv_menu_index)).getCurrentTextColor());

        AppDriver.click(activity.findViewById(R.id.ll_main_recognize));
        Fragment recognize = shown(activity);
        assertTrue(recognize instanceof RecognizeFragment);
        // Tapping the tab that is already selected keeps the same fragment instance instead of
        // replacing it.
        AppDriver.click(activity.findViewById(R.id.ll_main_recognize));
        assertTrue(recognize == shown(activity));

        AppDriver.click(activity.findViewById(R.id.ll_main_index));
        assertTrue(shown(activity) instanceof IndexFragment);
        assertEquals(Color.parseColor("#8D8D8D"), ((TextView) activity.findViewById(R.id.tv_menu_camera)).getCurrentTextColor());
    }

    @Test
    public void tappingAKindOpensTheRecogniseTab() {
        MainActivity activity = AppDriver.startAndAgree();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Position 6 is an arbitrary kind; tapping it switches to the recognise tab and highlights
        // the camera label.
        AppDriver.click(list.findViewHolderForAdapterPosition(6).itemView);
        assertTrue(shown(activity) instanceof RecognizeFragment);
        assertEquals(Color.parseColor("#1F93FF"), ((TextView) activity.findViewById(R.id.tv_menu_camera)).getCurrentTextColor());
    }

    @Test
    public void randomReachesBothBoundsAndNeverBeyond() {
        // getRandom needs no view, so null is passed.
        MainPresenter presenter = new MainPresenter(null);
        Set<Integer> seen = new HashSet<>();
        // With 500 draws from three values, the chance of missing one is about 3 times (2/3)^500,
        // far too small to flake; the set also proves that nothing falls outside 1 to 3.
        for (int i = 0; i < 500; i++) {
            seen.add(presenter.getRandom(1, 3));
        }
        assertEquals(Set.of(1, 2, 3), seen);
    }

    /**
     * Returns the fragment currently in the ll_main container.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_main);
    }
}
