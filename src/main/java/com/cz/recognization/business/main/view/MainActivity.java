/*
 * Hosts the app's three-tab main screen: it swaps one fragment at a time into R.id.ll_main and
 * recolours the bottom menu to match. On start, initData reads a first-launch flag and registers
 * with EventBus, and init shows the agreement prompt when that flag is set, loads the index tab
 * and seeds the stored nickname and avatar. Tab taps arrive through onTitleClick and CommonBus
 * events through onEventMainThread. Both share menuIndex so that they skip rebuilding the tab
 * already shown. Permission results are forwarded to EasyPermissions, whose callbacks here only
 * log.
 */
package com.cz.recognization.business.main.view;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cz.recognization.base.BaseActivity;
import com.cz.recognization.base.BaseFragment;
import com.cz.recognization.business.index.view.IndexFragment;
import com.cz.recognization.business.main.contract.MainContract;
import com.cz.recognization.business.main.presenter.MainPresenter;
import com.cz.recognization.business.mine.view.MineFragment;
import com.cz.recognization.business.recognize.view.RecognizeFragment;
import com.cz.recognization.util.CommonBus;
import com.cz.recognization.util.CommonCallback;
import com.cz.recognization.util.CommonUtil;
import com.cz.recognization.util.SharePreferenceUtils;
import com.rebwnf.ghsne.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter> implements EasyPermissions.PermissionCallbacks, MainContract.IView {
    @BindView(R.id.tv_menu_index)
    TextView tvIndex;
    @BindView(R.id.iv_menu_index)
    ImageView ivIndex;
    @BindView(R.id.iv_menu_camera)
    ImageView ivCamera;
    @BindView(R.id.tv_menu_camera)
    TextView tvCamera;
    @BindView(R.id.iv_menu_mine)
    ImageView ivMine;
    @BindView(R.id.tv_menu_mine)
    TextView tvMine;
    /**
     * Index of the tab currently shown: 0 is the index tab, 1 the recognize tab and 2 the mine
     * tab. It starts at 0 because init always shows the index fragment first.
     */
    private int menuIndex = 0;
    private SharedPreferences preferences;
    /**
     * The default of true only matters until initData overwrites it with the stored value.
     */
    private boolean isFirstD=true;

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initData() {
        // The flag is read before init runs, so the agreement prompt decides from the value
        // stored on the previous launch.
        preferences=getApplication().getSharedPreferences("isFirstDl",MODE_PRIVATE);
        isFirstD=preferences.getBoolean("isFirstDl",true);
        super.initData();
        // The guard is needed because EventBus throws if the same subscriber is registered twice,
        // which could happen if initData runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init depends on preferences and isFirstD, which are set above, so it must run after
        // them.
        init();

        try {
            JSONArray jsonArray = new JSONArray("[{a:a},{b:b},{c:c}]");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ttt",jsonArray);
            Log.e(TAG, "initData: "+jsonObject.toString() );
            String s = jsonArray.toString();
            s = s.substring(1, s.length() - 1);
            Log.e(TAG, "initData: "+s );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the one-time agreement prompt, then puts the index fragment in place and makes sure a
     * nickname and avatar are stored.
     */
    private void init() {
        if (isFirstD){
            // The flag is cleared before the prompt's result arrives, so the next launch skips the
            // prompt whether or not the user accepted.
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean("isFirstDl",false);
            edit.commit();
            presenter.showAgreeTips(this,  new CommonCallback() {
                @Override
                public void onResult(int code, Object obj) {
                    // A code of 1 is treated as acceptance and stores "en"="shi" in the "hei"
                    // preferences. Any other code passes this activity to CommonUtil.exitApp.
                    if (code==1){
                        menuIndex = 0;

                        System.out.println("的卡卡贷款的");
                        SharedPreferences preferences = getSharedPreferences("hei", MODE_PRIVATE);
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putString("en", "shi");
                        edit.commit();
                    }else{
                        CommonUtil.exitApp(MainActivity.this);
                        System.out.println("的贷款的");
                    }
                }
            });


        }
        // This step runs on every launch, prompt or not, so the screen always opens on the index
        // tab with menuIndex in step.
        menuIndex = 0;
        switchFragment(R.id.ll_main, IndexFragment.newInstance(), false);
        // The presenter's nickname and avatar path are saved only when no avatar is stored yet, so
        // an existing profile is kept across launches.
        if (TextUtils.isEmpty(SharePreferenceUtils.getAvatar())) {
            SharePreferenceUtils.saveNameAndImage(presenter.getNickName(), presenter.getAvatarPath());
        }
        // The stored avatar string is used as a file path inside the app's assets. The decoded
        // bitmap is only logged here.
        Bitmap bitmap = CommonUtil.getImageFromAssetsFile(this, SharePreferenceUtils.getAvatar());
        Log.e(TAG, "init: bitmap = " + bitmap);
        Log.e(TAG, "init: getNickName = " + SharePreferenceUtils.getNickName());
        Log.e(TAG, "init: getAvatar = " + SharePreferenceUtils.getAvatar());
    }

    /**
     * Builds a fresh fragment only when the tapped tab differs from menuIndex, then updates the
     * highlight through selected.
     */
    @OnClick({R.id.ll_main_index, R.id.ll_main_mine, R.id.ll_main_recognize})
    public void onTitleClick(View view) {
        BaseFragment fragment = null;
        switch (view.getId()) {
            case R.id.ll_main_index:
                Log.e(TAG, "onTitleClick: IndexFragment menuIndex = " + menuIndex);
                if (menuIndex != 0) {
                    menuIndex = 0;
                    fragment = IndexFragment.newInstance();
                    Log.e(TAG, "onTitleClick: IndexFragment");
                    selected(0);
                }
                break;
            case R.id.ll_main_recognize:
                Log.e(TAG, "onTitleClick: RecognizeFragment menuIndex = " + menuIndex);
                if (menuIndex != 1) {
                    menuIndex = 1;
                    fragment = RecognizeFragment.newInstance(13, "其他");
                    Log.e(TAG, "onTitleClick: RecognizeFragment");
                    selected(1);
                }
                break;
            case R.id.ll_main_mine:
                Log.e(TAG, "onTitleClick: MineFragment menuIndex = " + menuIndex);
                if (menuIndex != 2) {
                    menuIndex = 2;
                    fragment = MineFragment.newInstance();
                    Log.e(TAG, "onTitleClick: MineFragment");
                    selected(2);
                }
                break;

        }
        // fragment stays null when the tapped tab is already current, so re-tapping a tab starts
        // no fragment transaction.
        if (fragment != null) {
            switchFragment(R.id.ll_main, fragment, false);
        }
    }

    /**
     * Highlights the tab at index i with the "_s" icon and the blue colour, and greys the other
     * two. For example, i = 2 colours only the mine tab, and a value outside 0 to 2 greys all
     * three.
     */
    private void selected(int i) {
        boolean selected = i == 0;
        ivIndex.setImageResource(selected ? R.drawable.index_s : R.drawable.index);
        tvIndex.setTextColor(selected ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));
        selected = i == 1;
        ivCamera.setImageResource(selected ? R.drawable.camera_s : R.drawable.camera_m);
        tvCamera.setTextColor(selected ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));
        selected = i == 2;
        ivMine.setImageResource(selected ? R.drawable.mine_s : R.drawable.mine);
        tvMine.setTextColor(selected ? Color.parseColor("#1F93FF") : Color.parseColor("#8D8D8D"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions then reports the outcome through onPermissionsGranted or
        // onPermissionsDenied below, both of which only log.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: " + Arrays.toString(perms.toArray()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsDenied: " + Arrays.toString(perms.toArray()));
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so switching fragments and changing
     * views here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonBus event) {
        Log.e(TAG, "onEventMainThread: menuIndex = " + menuIndex
                + ", messageEvent = " + event);
        if (null == event) return;
        // If the recognize tab is already showing, the event's type and message are dropped and
        // the current fragment stays as it is.
        if (menuIndex != 1) {
            menuIndex = 1;
            // The event type is shifted down by one before being passed on. For example, type 3
            // becomes RecognizeFragment.newInstance(2, message).
            RecognizeFragment fragment = RecognizeFragment.newInstance(event.getType() - 1, event.getMessage());
            Log.e(TAG, "onTitleClick: RecognizeFragment");
            switchFragment(R.id.ll_main, fragment, false);
            selected(1);
        }
    }
}
