/*
 * Base fragment for screens that pair with a presenter. onCreateView inflates the layout from
 * getLayoutId and binds its views with ButterKnife. onViewCreated then sets TAG, creates the
 * presenter and calls initData. onDestroyView releases the ButterKnife binding.
 */
package com.cz.recognization.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

/**
 * 这是一个Fragment基类，负责布局加载、视图绑定和presenter的创建
 * P -> presenter
 */
public abstract class BaseFragment<P extends BaseIPresenter> extends Fragment implements BaseIView{
    private static final int MSG_AD = 1;
    /**
     * logcat 标记
     */
    protected String TAG = "";
    /**
     * presenter
     */
    protected P presenter;
    private Unbinder unbinder;
    private final long DELAY_2AD;

    public BaseFragment() {
        DELAY_2AD = 120000L;
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself;
        // container must be non-null, since its context is used.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        Log.i(TAG, "onViewCreated: ");
        // The presenter is created only once the view exists, so initData overrides can use both.
        presenter = initPresenter();
        initData(view, savedInstanceState);
    }

    /**
     * 在fragment填充之后，执行
     *
     * @param fragmentView             fragment视图
     * @param savedInstanceState 一般为空
     */
    protected void initData(View fragmentView, Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if a subclass overrides onCreateView without binding.
        if (unbinder != null){
            unbinder.unbind();
        }
    }
}
