/*
 * Supplies the index screen's fixed list of category labels.
 */
package com.cz.recognization.business.index.presenter;

import com.cz.recognization.base.BasePresenter;
import com.cz.recognization.business.index.contract.IndexContract;

import java.util.ArrayList;
import java.util.List;

public class IndexPresenter extends BasePresenter<IndexContract.IView> implements IndexContract.IPresenter {

    public IndexPresenter(IndexContract.IView view) {
        super(view);
    }

    /**
     * Builds a new list of fourteen labels on each call. IndexFragment posts position plus one
     * with each label, so this order fixes every label's number: the first entry maps to 1 and the
     * last to 14.
     */
    @Override
    public List<String> getListData() {
        List<String> listData = new ArrayList<>();
        listData.add("身份证");
        listData.add("驾驶证");
        listData.add("行驶证");
        listData.add("营业执照");
        listData.add("名片");
        listData.add("银行卡");
        listData.add("护照");
        listData.add("户口页");
        listData.add("公章");
        listData.add("出租车机打发票");
        listData.add("火车票");
        listData.add("车牌");
        listData.add("vin码");
        listData.add("其他");
        return listData;
    }
}
