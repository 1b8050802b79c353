/*
 * Lets the user photograph a document of one preset kind, sends the picture to a presenter for
 * recognition, and then opens the result screen. A host creates the fragment through newInstance,
 * and initData reads the kind back from the arguments. A tap on the recognize image asks the
 * presenter to start the camera. onActivityResult passes the returned bitmap to the presenter,
 * which answers through returnPicInfo. Each onStart first requests whichever listed permissions
 * are not yet granted.
 */
package com.cz.recognization.business.recognize.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.OnClick;

import com.cz.recognization.base.BaseFragment;
import com.cz.recognization.business.recognize.contract.RecognizeContract;
import com.cz.recognization.business.recognize.presenter.RecognizePresenter;
import com.cz.recognization.business.result.view.ResultActivity;
import com.cz.recognization.net.rx.RxManager;
import com.cz.recognization.util.CommonUtil;
import com.rebwnf.ghsne.R;

import java.util.ArrayList;
import java.util.List;

public class RecognizeFragment extends BaseFragment<RecognizePresenter> implements RecognizeContract.IView {

    /**
     * Each instance's own kind, read from its arguments in initData.
     */
    private int type;
    private String typeStr;
    /**
     * Handed to the presenter with each recognition request; this fragment only creates it and
     * never reads it itself.
     */
    private RxManager rxManager = new RxManager();
    private static final int PERMISSION_REQUEST = 1001;
    /**
     * Rebuilt on every initPermissions call, so it holds only the permissions still missing at
     * that moment.
     */
    List<String> permissionsList = new ArrayList<>();
    /**
     * Each entry is checked in initPermissions and granted ones are left out of the request, so
     * when all of them are granted no request is made.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Writes the arguments to a Bundle, which the fragment keeps when it is recreated.
     */
    public static RecognizeFragment newInstance(int typePos, String typeName) {
        RecognizeFragment fragment = new RecognizeFragment();
        Bundle args = new Bundle();
        args.putInt("type", typePos);
        args.putString("typeStr", typeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recognize;
    }

    @Override
    protected RecognizePresenter initPresenter() {
        return new RecognizePresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: requestCode = " + requestCode + ", resultCode = " + resultCode);
        // Any result other than RESULT_OK shows the no-photo toast, whatever the request code.
        // When the result is OK, request code 1 is the only one acted on.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The image is read from the result extras under the key data. A null bitmap
                    // is ignored, and no recognition request is sent.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    Log.e(TAG, "onActivityResult: bitmap = " + bitmap);
                    if (bitmap != null) {
                        // The type passed on here is this instance's own.
                        presenter.getPicInfo(getContext(), rxManager, type, bitmap);
                    }
                    break;
            }
        } else {
            Toast.makeText(getActivity(), "没有拍照", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        // Runs before super.onStart and again on every start, so permissions revoked while the
        // fragment was stopped are requested again.
        initPermissions();
        super.onStart();
    }

    private void initPermissions() {
        // Clearing first stops entries left from an earlier start from being requested twice.
        permissionsList.clear();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
            }
        }
        //申请权限
        if (!permissionsList.isEmpty()) {
            //有权限没有通过，需要申请
            String[] p = permissionsList.toArray(new String[permissionsList.size()]);
            ActivityCompat.requestPermissions(getActivity(), p, PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only delegates. The grant results are not read here, and onClick starts the camera
        // without checking them.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // The arguments are only filled when the fragment came from newInstance, and these keys
        // must match the ones written there.
        type = getArguments().getInt("type");
        typeStr = getArguments().getString("typeStr");
    }

    @OnClick(R.id.iv_recognize)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_recognize:
                presenter.startCamera(this);
                break;
        }
    }

    @Override
    public void returnPicInfo(int typePic, boolean res, String result, Bitmap bitmap) {
        // Success needs both the flag and a non-empty text. A true flag with an empty result still
        // shows the retry toast.
        if (res && !TextUtils.isEmpty(result)) {
            // The bitmap goes into a shared static field rather than into the Intent. The text and
            // the kind travel as the extras pic_result and pic_type.
            CommonUtil.bitmap = bitmap;
            Intent intent = new Intent(getActivity(), ResultActivity.class);
            intent.putExtra("pic_result", result);
            intent.putExtra("pic_type", typePic);
            getActivity().startActivity(intent);
        } else {
            Toast.makeText(getContext(), "识别错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }
}
