/*
 * Tests the recognise flow against a MockWebServer. A camera photo for a kind is posted to that
 * kind's route with the authorization header and a base64 image, and a success reply opens
 * ResultActivity. A refused or failed reply shows an error toast, and a cancelled photo shows a
 * different one. Every kind code from 0 to 13 maps to its own route and body, and operateRes
 * accepts only an explicit success flag.
 */
package com.cz.recognization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.cz.recognization.business.data.CardBody;
import com.cz.recognization.business.data.IDBody;
import com.cz.recognization.business.data.LicensePlateBody;
import com.cz.recognization.business.data.NormalBody;
import com.cz.recognization.business.data.OthersBody;
import com.cz.recognization.business.main.view.MainActivity;
import com.cz.recognization.business.recognize.presenter.RecognizePresenter;
import com.cz.recognization.business.recognize.view.RecognizeFragment;
import com.cz.recognization.business.result.view.ResultActivity;
import com.cz.recognization.net.rx.RxManager;
import com.cz.recognization.util.CommonUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecognizeTest {
    /**
     * Each test instance gets a fresh mock server; replies are queued in order and each request
     * consumes one.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Publishes the server's root URL as the ocr.url system property; the request checks below
        // rely on the app sending its requests there.
        System.setProperty("ocr.url", server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ocr.url");
        server.shutdown();
    }

    @Test
    public void photoOfAKindGoesToItsRouteAndSuccessOpensResult() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"reg_num\":\"R0417\"}"));
        MainActivity activity = AppDriver.startAndAgree();
        IntentForResult camera = AppDriver.openKindAndCamera(activity, 3);
        // Opening the kind asks for the camera permission before the capture intent is started.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Only the low 16 bits are compared, because a request started from a fragment carries its
        // own code there, with fragment bits added above.
        assertEquals(1, camera.requestCode & 0xffff);

        // A second fragment created for kind 13 must not change the kind of the fragment being
        // shown, so the request below still uses kind 3's business licence route.
        RecognizeFragment.newInstance(13, "其他"); // another fragment keeps the shown one's kind
        AppDriver.handPhoto(activity, camera.intent, Activity.RESULT_OK);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/rest/160601/ocr/ocr_business_license.json", request.getPath());
        // The authorization header carries APP_CODE, and no urlname header is sent.
        assertEquals(CommonUtil.APP_CODE, request.getHeader("authorization"));
        assertNull(request.getHeader("urlname"));
        // The body is JSON whose image field holds the encoded photo.
        assertFalse(new JSONObject(request.getBody().readUtf8()).getString("image").isEmpty());
        Intent[] next = new Intent[1];
        AppDriver.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ResultActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(3, next[0].getIntExtra("pic_type", -1));
        // pic_result carries the raw reply JSON, so reg_num survives intact.
        assertEquals("R0417", new JSONObject(next[0].getStringExtra("pic_result")).getString("reg_num"));
        // No log line may contain the authorization value or the reply's reg_num.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertFalse(log.msg, log.msg.contains(CommonUtil.APP_CODE) || log.msg.contains("R0417"));
        }
    }

    @Test
    public void refusalErrorAndCancelledPhotoShowTheirMessages() throws Exception {
        // Queued replies: first a JSON refusal, then an HTTP 500; both must end in the same error
        // toast.
        server.enqueue(new MockResponse().setBody("{\"success\":false}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        MainActivity activity = AppDriver.startAndAgree();
        IntentForResult camera = AppDriver.openKindAndCamera(activity, 0);
        // Each round hands over a photo, waits until the toast count reaches the round number, and
        // reopens the camera, since each result consumes its pending request.
        for (int shown = 1; shown <= 2; shown++) {
            AppDriver.handPhoto(activity, camera.intent, Activity.RESULT_OK);
            int count = shown;
            AppDriver.await(() -> ShadowToast.shownToastCount() == count);
            assertEquals("识别错误，请重试", ShadowToast.getTextOfLatestToast());
            camera = AppDriver.camera(activity);
        }
        // A cancelled capture shows its own toast and starts no result screen.
        AppDriver.handPhoto(activity, camera.intent, Activity.RESULT_CANCELED);
        assertEquals("没有拍照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachKindGoesToItsOwnRouteWithItsBody() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        List<Integer> answered = new ArrayList<>();
        // The callback records the kind on success and -1 on failure, so a wrong status shows up
        // in the list.
        RecognizePresenter presenter = new RecognizePresenter((type, status, json, pic) -> answered.add(status ? type : -1));
        // Encoding with the presenter itself yields the exact image string it will send, so the
        // bodies can be compared as JSON text.
        String image = presenter.bitmapToBase64(bitmap);
        // The row index is the kind code. Kinds 0 to 2 send IDBody with side face, 4 sends
        // CardBody, 11 sends LicensePlateBody, 13 sends OthersBody, and the rest send NormalBody.
        Object[][] routes = {
                {"/rest/160601/ocr/ocr_idcard.json", new IDBody(image, "face")},
                {"/rest/160601/ocr/ocr_driver_license.json", new IDBody(image, "face")},
                {"/rest/160601/ocr/ocr_vehicle.json", new IDBody(image, "face")},
                {"/rest/160601/ocr/ocr_business_license.json", new NormalBody(image)},
                {"/rest/160601/ocr/ocr_business_card.json", new CardBody(image)},
                {"/rest/160601/ocr/ocr_bank_card.json", new NormalBody(image)},
                {"/rest/160601/ocr/ocr_passport.json", new NormalBody(image)},
                {"/api/predict/ocr_household_register", new NormalBody(image)},
                {"/api/predict/ocr_official_seal", new NormalBody(image)},
                {"/api/predict/ocr_taxi", new NormalBody(image)},
                {"/api/predict/ocr_train_ticket", new NormalBody(image)},
                {"/rest/160601/ocr/ocr_vehicle_plate.json", new LicensePlateBody(true, image)},
                {"/api/predict/ocr_vin", new NormalBody(image)},
                {"/api/predict/ocr_general", new OthersBody(image)},
        };
        for (int type = 0; type < routes.length; type++) {
            server.enqueue(new MockResponse().setBody("{\"success\":true}"));
            presenter.getPicInfo(activity, new RxManager(), type, bitmap);
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals(routes[type][0], request.getPath());
            // Bodies are compared as Gson output, so field names and order must match Gson's
            // serialisation of each body class.
            assertEquals(new Gson().toJson(routes[type][1]), request.getBody().readUtf8());
            int count = type + 1;
            // Replies arrive on the io thread, so the looper is idled until this kind's callback
            // has run.
            AppDriver.await(() -> answered.size() == count);
            assertEquals(type, (int) answered.get(type));
        }
    }

    @Test
    public void onlyAnExplicitSuccessCountsAsRecognised() {
        RecognizePresenter presenter = new RecognizePresenter((type, status, json, pic) -> { });
        Gson gson = new Gson();
        // Only a JSON object whose success is true counts; false, a missing flag, an array and
        // null all fail.
        assertTrue(presenter.operateRes(gson.fromJson("{\"success\":true}", Object.class)));
        assertFalse(presenter.operateRes(gson.fromJson("{\"success\":false}", Object.class)));
        assertFalse(presenter.operateRes(gson.fromJson("{\"name\":\"a\"}", Object.class)));
        assertFalse(presenter.operateRes(gson.fromJson("[{\"success\":true}]", Object.class)));
        assertFalse(presenter.operateRes((Object) null));
    }
}
