/*
 * Shows one recognition result. It reads the raw result text and a type code from the launching
 * Intent and hands both to the presenter, which returns the text to display. That text goes into a
 * scrollable TextView, next to the image held in the static CommonUtil.bitmap, and the copy button
 * puts it on the clipboard. When the page is destroyed it recycles and clears that shared bitmap.
 */
package com.cz.recognization.business.result.view;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cz.recognization.base.BaseActivity;
import com.cz.recognization.business.result.contract.ResultContract;
import com.cz.recognization.business.result.presenter.ResultPresenter;
import com.cz.recognization.util.CommonUtil;
import com.rebwnf.ghsne.R;

/**
 * 识别结果页面
 */
public class ResultActivity extends BaseActivity<ResultPresenter> implements ResultContract.IView {


    /**
     * Holds the text after the presenter has processed it, so the copy button copies the formatted
     * text and not the raw extra.
     */
    private String result;
    @BindView(R.id.iv_res_pic)
    ImageView ivPic;
    @BindView(R.id.tv_res_content)
    TextView tvContent;

    @Override
    protected ResultPresenter initPresenter() {
        return new ResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_result;
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // 13 is the fallback type code. The same value is passed to getIntExtra, so a null Intent
        // and a missing "pic_type" extra give the same type.
        int pic_type = 13;
        if (intent != null) {
            result = intent.getStringExtra("pic_result");
            pic_type = intent.getIntExtra("pic_type",13);
        }
        Log.e(TAG, "initData: type -= "+pic_type);
        // The raw extra can be null here. The presenter's output replaces it, and both the display
        // and the clipboard use that output.
        result = presenter.operateResult(pic_type, result);
        showRes(tvContent,result);
        // Lets long text scroll inside the TextView itself without an enclosing ScrollView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The image is optional: with no shared bitmap, the layout's default image stays.
        if (CommonUtil.bitmap != null){
            ivPic.setImageBitmap(CommonUtil.bitmap);
        }
    }


    /**
     * ButterKnife wires both ids to this single method, and the switch tells them apart by view
     * id.
     */
    @OnClick({R.id.iv_res_back,R.id.btn_res_copy})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_res_back:
                finish();
                break;
            case R.id.btn_res_copy:
                CommonUtil.copy2Clipboard(this,result);
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recycled bitmap cannot be drawn, so the field is nulled right after recycling to keep
        // a later screen from using it.
        if (CommonUtil.bitmap != null){
            CommonUtil.bitmap.recycle();
            System.gc();
            CommonUtil.bitmap = null;
        }
    }

    @Override
    public void showRes(TextView textView,String res) {
        // On null or empty text it returns early, and the TextView keeps the text from the layout.
        if (textView == null || TextUtils.isEmpty(res)){
            return;
        }
        textView.setText(res);
    }
}
