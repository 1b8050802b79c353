/*
 * Collects each request's Disposable in one CompositeDisposable, so all the subscriptions are held
 * in a single place.
 */
package com.cz.recognization.net.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 保存请求的 Disposable
 */
public class RxManager {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
