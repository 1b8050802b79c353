/*
 * Supplies the mine screen's six fixed menu labels, as a new list on each call.
 */
package com.cz.recognization.business.mine.presenter;

import com.cz.recognization.base.BasePresenter;
import com.cz.recognization.business.mine.contract.MineContract;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineContract.IView> implements MineContract.IPresenter {
    public MinePresenter(MineContract.IView view) {
        super(view);
    }

    @Override
    public List<String> getListData() {
        // Order matters: each label's index becomes the type that NormalActivity switches on, so
        // reordering here changes which page opens.
        List<String> list = new ArrayList<>();
        list.add("关于我们");
        list.add("消息通知");
        list.add("联系我们");
        list.add("隐私条款");
        list.add("用户协议");
        list.add("意见反馈");
        return list;

    }
}
