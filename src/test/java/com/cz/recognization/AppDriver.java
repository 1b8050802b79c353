package com.cz.recognization;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cz.recognization.business.main.view.MainActivity;
import com.rebwnf.ghsne.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user does: start, agree, tap a kind, take a photo.
 */
public class AppDriver {

    public static MainActivity startAndAgree() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Dismisses the first-start agreement dialog so later taps reach the main screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree));
        return activity;
    }

    /** Taps the kind at this position of the home list, then the camera button; gives the camera's request. */
    public static IntentForResult openKindAndCamera(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // drops the permission request that the recognise tab starts
        }
        return camera(activity);
    }

    /** Taps the recognise tab's camera button; gives the camera's request. */
    public static IntentForResult camera(Activity activity) {
        click(activity.findViewById(R.id.iv_recognize));
        // Pops one intent off the plain started-activity queue; the camera request is then read
        // from the for-result queue.
        shadowOf(activity).getNextStartedActivity();
        // Pass this back to handPhoto so that receiveResult matches the pending request.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    public static void handPhoto(Activity activity, Intent cameraIntent, int resultCode) {
        // The bitmap goes under the "data" extra, as ACTION_IMAGE_CAPTURE returns its thumbnail
        // there.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        // resultCode picks the path: RESULT_OK sends the photo for recognition, RESULT_CANCELED
        // does not.
        shadowOf(activity).receiveResult(cameraIntent, resultCode, data);
    }

    /** Clicks, then idles so that ButterKnife's debounce lets the next click through. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, as replies come from the io thread. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds; on timeout it returns quietly, so callers
        // assert afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }
}
