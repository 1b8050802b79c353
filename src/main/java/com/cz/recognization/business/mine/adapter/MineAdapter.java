/*
 * Renders each row of the mine menu from its label string. The row text is the label itself. The
 * icon comes from a two-step mapping: the label is turned into an index, and the index into a
 * drawable.
 */
package com.cz.recognization.business.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rebwnf.ghsne.R;

public class MineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MineAdapter() {
        super(R.layout.item_mine);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The index stays at -1 for any unrecognised label. No case below matches -1, so such rows
        // keep the default about_us icon.
        int index = -1;
        switch (item) {
            case "关于我们":
                index = 0;
                break;
            case "消息通知":
                index = 1;
                break;
            case "联系我们":
                index = 2;
                break;
            case "隐私条款":
                index = 3;
                break;
            case "用户协议":
                index = 4;
                break;
            case "意见反馈":
                index = 5;
                break;
            default:
                break;
        }
        int img = R.drawable.about_us;
        switch (index) {
            case 0:
                img = R.drawable.about_us;
                break;
            case 1:
                img = R.drawable.messages;
                break;
            case 2:
                img = R.drawable.contract_us;
                break;
            case 3:
                img = R.drawable.privacy_policy;
                break;
            case 4:
                img = R.drawable.user_agreement;
                break;
            case 5:
                img = R.drawable.response;
                break;
        }
        // The icon is set as the view's background resource, not as its image source.
        helper.setBackgroundRes(R.id.iv_mine_icon,img);
        helper.setText(R.id.tv_mine, item);

    }
}
