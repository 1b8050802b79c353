/*
 * Shows one text page or the feedback form, chosen by the integer type extra that MineFragment
 * fills with the tapped menu position. initData resets the panels, then picks the title and text
 * in a switch. A second check on type then swaps the content frame for the form when type is 5.
 * The back icon and the submit button both just close the screen.
 */
package com.cz.recognization.business.normal.view;

import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cz.recognization.base.BaseActivity;
import com.cz.recognization.business.normal.presenter.NormalPresenter;
import com.rebwnf.ghsne.R;

public class NormalActivity extends BaseActivity<NormalPresenter> {

    /**
     * This default title stays when the intent is missing or its type matches no case.
     */
    private String title = "关于我们";
    private int type = 0;

    @BindView(R.id.tv_normal_title)
    TextView tvTitle;
    @BindView(R.id.tv_normal_no_msg)
    TextView tvNoMsg;
    @BindView(R.id.tv_normal_content)
    TextView tvContent;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();

        // Visibility is reset before the switch, so each case only changes what differs from a
        // plain text page.
        flContent.setVisibility(View.VISIBLE);
        tvContent.setVisibility(View.VISIBLE);
        tvNoMsg.setVisibility(View.GONE);

        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            switch (type) {
                case 0:
                    title = "关于我们";
                    tvContent.setText("证件通识别是一款多功能识别证件信息的软件，手机拍摄扫描即可一件识别证件信息，方便快捷，为用户生活提供方便！\n\n产品特点：识别率高，识别速度快，识别信息一键复制，支持多中证件信息识别！");
                    break;
                case 1:
                    title = "消息通知";
                    // The message case hides the content text and shows the empty-message view
                    // instead.
                    tvContent.setVisibility(View.GONE);
                    tvNoMsg.setVisibility(View.VISIBLE);
                    tvContent.setText("暂无消息");
                    break;
                case 2:
                    title = "联系我们";
                    tvContent.setText("客服邮箱：\nsupport@service.example");
                    break;
                case 3:
                    title = "隐私条款";
                    tvContent.setText(R.string.yinsi);
                    break;
                case 4:
                    title = "用户协议";
                    tvContent.setText(R.string.user_protocol);
                    break;
                // The form is shown by the check below.
                case 5: {
                    //意见反馈
                    title = "意见反馈";
                    break;
                }
            }
        }
        tvTitle.setText(title);

        // Done after the switch, so the layout choice does not depend on the cases: type 5 hides
        // flContent and shows llOpinion, and any other value does the reverse.
        if (type == 5) {
            flContent.setVisibility(View.GONE);
            llOpinion.setVisibility(View.VISIBLE);
        } else {
            flContent.setVisibility(View.VISIBLE);
            llOpinion.setVisibility(View.GONE);
            // Lets long texts such as the privacy terms scroll inside the TextView.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

    }

    @OnClick({R.id.iv_normal_back, R.id.btn_commit})
    public void onClick(View view) {
        // Submit and back share one branch: both finish the activity and do nothing else.
        switch (view.getId()) {
            case R.id.btn_commit:
            case R.id.iv_normal_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_normal;
    }

    @Override
    protected NormalPresenter initPresenter() {
        return null;
    }
}
