package com.cz.recognization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.recognization.business.index.view.IndexFragment;
import com.cz.recognization.business.main.view.MainActivity;
import com.cz.recognization.util.SharePreferenceUtils;
import com.rebwnf.ghsne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsHomeListAgreementAndSavesNameAndAvatar() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.ll_main) instanceof IndexFragment);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals("身份证", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(SharePreferenceUtils.getNickName().isEmpty());
        assertTrue(SharePreferenceUtils.getAvatar().matches("file:///android_asset/\\d+\\.png"));
    }
}
