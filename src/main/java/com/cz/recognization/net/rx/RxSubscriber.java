/*
 * Base observer for requests. onSubscribe keeps the Disposable and, when showDialog is set, shows
 * a progress dialog; onError and onComplete dismiss that dialog. Subclasses receive values through
 * _onNext and failures as a message through _onError.
 */
package com.cz.recognization.net.rx;

import android.app.ProgressDialog;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求的观察者：showDialog 为 true 时请求期间显示加载框
 */
public abstract class RxSubscriber<T> implements Observer<T> {
    private Context context;
    private boolean showDialog;
    private ProgressDialog dialog;
    private Disposable disposable;

    public RxSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (showDialog) {
            // The dialog is created on the thread that subscribes, so subscription must happen on
            // the main thread with an Activity context.
            dialog = ProgressDialog.show(context, null, "识别中…");
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // getMessage may be null, for example for an exception thrown without a message.
        _onError(e.getMessage());
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Disposable getDisposable() {
        return disposable;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
