/*
 * Base activity for screens that pair with a presenter. onCreate sets the content view from
 * getLayoutId, creates the presenter with initPresenter, binds views with ButterKnife and then
 * calls initData. switchFragment swaps the fragment shown in a container view. onDestroy
 * unregisters the activity from the default EventBus.
 */
package com.cz.recognization.base;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cz.recognization.base.Interface.BaseIPresenter;
import com.cz.recognization.base.Interface.BaseIView;

import org.greenrobot.eventbus.EventBus;

/**
 * 这是一个Activity基类，负责布局加载、fragment的替换和EventBus的注销
 * P -> presenter
 */
public abstract class BaseActivity<P extends BaseIPresenter> extends AppCompatActivity implements BaseIView{

    /**
     * logcat 标记
     */
    protected String TAG = "";
    /**
     * presenter
     */
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();
    protected abstract P initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks up views in
        // that layout.
        setContentView(getLayoutId());
        presenter = initPresenter();
        unbinder = ButterKnife.bind(this);
        // initData runs last, so overrides can use both the presenter and the bound views;
        // overrides must call super, or TAG stays an empty string.
        initData();
    }

    protected void initData() {
        TAG = getClass().getSimpleName();
        Log.i(TAG, "initData: ");
    }

    /**
     * fragment的切换跳转
     *
     * @param layoutViewId fragment的ViewId
     * @param nextFragment 需要跳转的fragment
     * @param add2Stack    是否加入栈内
     */
    public void switchFragment(int layoutViewId, BaseFragment nextFragment, boolean add2Stack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(layoutViewId, nextFragment);
        if (add2Stack) {
            transaction.addToBackStack(nextFragment.getTag());
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved;
        // the change is then lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        Log.i(TAG, "switchFragment: 跳转到：" + nextFragment.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check skips activities that never registered with EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
