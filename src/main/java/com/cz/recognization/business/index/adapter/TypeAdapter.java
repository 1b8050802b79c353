/*
 * Binds each kind name string to the tv_type text of one item_type row; the list items come from
 * whoever sets the adapter's data.
 */
package com.cz.recognization.business.index.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rebwnf.ghsne.R;

/**
 * 首页的证件类型列表
 */
public class TypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TypeAdapter() {
        super(R.layout.item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
    }
}
