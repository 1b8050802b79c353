/*
 * Each kind is printed with its index, which is the value -Dkind takes; after the photo the app
 * either starts another screen or shows a toast, and the test prints whichever comes.
 */
package com.cz.recognization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.recognization.business.index.adapter.TypeAdapter;
import com.cz.recognization.business.main.view.MainActivity;
import com.cz.recognization.business.result.view.ResultActivity;
import com.rebwnf.ghsne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric and prints what it shows (README). With -Dkind=N it taps the
 * N-th kind, takes a photo and prints the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = AppDriver.startAndAgree();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            System.out.println(i + " " + ((TypeAdapter) list.getAdapter()).getItem(i));
        }
        String kind = System.getProperty("kind");
        if (kind == null) {
            return;
        }
        // A kind that is not a whole number makes Integer.parseInt throw NumberFormatException and
        // fail the test.
        AppDriver.handPhoto(activity, AppDriver.openKindAndCamera(activity, Integer.parseInt(kind)).intent, Activity.RESULT_OK);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the started intent; polling stops at the
        // first started activity or toast.
        AppDriver.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null || ShadowToast.getLatestToast() != null);
        if (next[0] == null) {
            System.out.println(ShadowToast.getTextOfLatestToast());
            return;
        }
        // Robolectric records the started intent without launching it, so the result screen is
        // built here from that intent.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next[0]).setup().get();
        System.out.println(((TextView) result.findViewById(R.id.tv_res_content)).getText());
    }
}
