/*
 * Tests the mine tab and the info pages. The tab shows the saved nickname, the avatar and six
 * rows, and tapping a row opens NormalActivity with the row position as its type. NormalActivity
 * then lays out privacy text, an empty notice list or a feedback form depending on that type.
 */
package com.cz.recognization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.recognization.business.main.view.MainActivity;
import com.cz.recognization.business.normal.view.NormalActivity;
import com.cz.recognization.util.SharePreferenceUtils;
import com.rebwnf.ghsne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineTabShowsNicknameAndRowsThatOpenTheirPage() throws InterruptedException {
        MainActivity activity = AppDriver.startAndAgree();
        AppDriver.click(activity.findViewById(R.id.ll_main_mine));
        assertEquals(SharePreferenceUtils.getNickName(), ((TextView) activity.findViewById(R.id.iv_mine_nickname)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recyclerview_mine);
        // Six rows; position 5 is the feedback row, which has an icon background.
        assertEquals(6, rows.getAdapter().getItemCount());
        View feedback = rows.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_mine)).getText().toString());
        assertNotNull(feedback.findViewById(R.id.iv_mine_icon).getBackground());
        ImageView avatar = activity.findViewById(R.id.iv_mine_avatar);
        // The avatar loads asynchronously, so the looper is idled until the view has a drawable.
        AppDriver.await(() -> avatar.getDrawable() != null);
        assertNotNull(avatar.getDrawable());
        AppDriver.click(feedback);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalActivity.class.getName(), page.getComponent().getClassName());
        // The type extra equals the tapped row's position, 5 here.
        assertEquals(5, page.getIntExtra("type", -1));
    }

    @Test
    public void infoPagesShowTheirViewsAndClose() {
        NormalActivity privacy = open(3);
        assertEquals("隐私条款", text(privacy, R.id.tv_normal_title));
        // Type 3 shows the yinsi string resource and hides the opinion form.
        assertEquals(privacy.getString(R.string.yinsi), text(privacy, R.id.tv_normal_content));
        assertEquals(View.GONE, privacy.findViewById(R.id.ll_opinion).getVisibility());
        // The back arrow finishes the page.
        AppDriver.click(privacy.findViewById(R.id.iv_normal_back));
        assertTrue(privacy.isFinishing());

        NormalActivity notices = open(1);
        // Type 1 shows the no-message placeholder in place of the content text.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.tv_normal_no_msg).getVisibility());
        assertEquals(View.GONE, notices.findViewById(R.id.tv_normal_content).getVisibility());

        NormalActivity feedback = open(5);
        assertEquals("意见反馈", text(feedback, R.id.tv_normal_title));
        assertEquals(View.GONE, feedback.findViewById(R.id.fl_content).getVisibility());
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.ll_opinion).getVisibility());
        // Submitting feedback closes the page.
        AppDriver.click(feedback.findViewById(R.id.btn_commit));
        assertTrue(feedback.isFinishing());
    }

    /**
     * Builds NormalActivity with the type extra and runs it through setup, so its views are laid
     * out before any assertion.
     */
    private static NormalActivity open(int type) {
        return Robolectric.buildActivity(NormalActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    private static String text(NormalActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
