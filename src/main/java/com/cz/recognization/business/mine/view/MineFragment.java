/*
 * Shows the user's saved nickname and circular avatar above a list of menu entries taken from
 * MinePresenter, and opens NormalActivity when an entry is tapped. initData wires the RecyclerView
 * to a MineAdapter, fills it and registers the click listener. The tapped row's position is passed
 * on as the intent's type extra, so the list order and NormalActivity's cases must stay aligned.
 */
package com.cz.recognization.business.mine.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cz.recognization.base.BaseFragment;
import com.cz.recognization.business.mine.adapter.MineAdapter;
import com.cz.recognization.business.mine.contract.MineContract;
import com.cz.recognization.business.mine.presenter.MinePresenter;
import com.cz.recognization.business.normal.view.NormalActivity;
import com.cz.recognization.util.SharePreferenceUtils;
import com.rebwnf.ghsne.R;

/**
 * 我的
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.IView {

    private MineAdapter adapter;

    @BindView(R.id.iv_mine_nickname)
    TextView tvNickName;

    @BindView(R.id.iv_mine_avatar)
    ImageView ivAvatar;

    @BindView(R.id.recyclerview_mine)
    RecyclerView recyclerView;


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        adapter = new MineAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Fills the list with the presenter's labels, and the adapter rows keep their order, so
        // row position equals label index.
        adapter.setNewData(presenter.getListData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is only logged; navigation depends on position alone, e.g. tapping the
                // third row (position 2) sends type 2 and opens the contact page.
                Object type = adapter.getItem(position);
                Log.d(TAG, "onItemClick: position = " + position + ", type = " + type);
                startActivity(position != 5, position);
            }
        });
        // Nickname and avatar come from shared preferences, and Glide crops the avatar to a circle
        // before showing it.
        tvNickName.setText(SharePreferenceUtils.getNickName());
        Glide.with(getActivity()).load(SharePreferenceUtils.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);
    }


    @Override
    public void startActivity(boolean isNormal, int type) {
        // Only the type travels in the intent; NormalActivity reads it with a default of 0, so a
        // missing extra shows the about page.
        Intent intent = new Intent(getActivity(),NormalActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }
}
