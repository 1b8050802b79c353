/*
 * Shows the index screen: an auto-playing banner of three bundled images above a list of category
 * labels. initData reads the labels through the presenter that initPresenter creates. A tap on a
 * row is posted on the default EventBus as a CommonBus carrying the one-based row number and the
 * label. Banner taps are only logged.
 */
package com.cz.recognization.business.index.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cz.recognization.base.BaseFragment;
import com.cz.recognization.business.index.adapter.TypeAdapter;
import com.cz.recognization.business.index.contract.IndexContract;
import com.cz.recognization.business.index.presenter.IndexPresenter;
import com.cz.recognization.util.CommonBus;
import com.rebwnf.ghsne.R;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndexFragment extends BaseFragment<IndexPresenter> implements IndexContract.IView, OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private TypeAdapter adapter;


    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    /**
     * Creates the presenter with this fragment as its view; initData later reads the labels
     * through the inherited presenter field.
     */
    @Override
    protected IndexPresenter initPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The asset URLs are plain strings, which MyLoader relies on when it casts each path to
        // String.
        images.add("file:///android_asset/banner1.png");
        images.add("file:///android_asset/banner2.png");
        images.add("file:///android_asset/banner3.png");

        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new MyLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        // Each image stays for 3000 milliseconds before auto-play moves to the next one.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        // start is called after every setter, so the banner starts with all of them applied.
        banner.setIndicatorGravity(BannerConfig.CENTER)
                .setOnBannerListener(this)
                .start();

        adapter = new TypeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The presenter returns a new list on each call, so the adapter gets its own copy of the
        // fourteen labels.
        adapter.setNewData(presenter.getListData());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns the label of the tapped row, and the cast below holds because
                // every item is a String.
                Object type = adapter.getItem(position);
                Log.d(TAG, "onItemClick: position = " + position + ", type = " + type);

                // Numbers are one-based: tapping the third row, position 2, posts 3 together with
                // "行驶证".
                EventBus.getDefault().post(new CommonBus(position + 1, (String) type));
            }
        });
    }

    /**
     * Only logs the zero-based index of the tapped banner image.
     */
    @Override
    public void OnBannerClick(int position) {
        Log.i(TAG, "你点了第" + position + "张轮播图");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    /**
     * Loads each banner image with Glide. path must be a String, which holds for the asset URLs
     * set in initData.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Log.e(TAG, "displayImage path: " + path);
            Log.e(TAG, "displayImage imageView: " + imageView);
            Glide.with(context).load((String)path).into(imageView);
        }
    }
}
