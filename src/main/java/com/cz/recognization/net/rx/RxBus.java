/*
 * A process-wide event bus keyed by tag. Each register call adds a new serialized PublishSubject
 * under its tag and returns it as an Observable. post delivers content to every subject under the
 * tag, and unregister removes one subject or the whole tag. A PublishSubject does not replay, so
 * subscribers get only events posted after they subscribe.
 */
package com.cz.recognization.net.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * rxjava的bus封装
 */
public class RxBus {

    /**
     * The concurrent map and copy-on-write lists let post iterate while other threads register or
     * unregister, without a ConcurrentModificationException.
     */
    private ConcurrentHashMap<Object,List<Subject>> subjectMapper = new ConcurrentHashMap<>();
    private static  RxBus instance = null;

    /**
     * The method is synchronized so the lazy singleton is created only once across threads.
     */
    public static synchronized RxBus getInstance() {

        if(null == instance) {
            instance = new RxBus();
        }

        return instance;
    }
    private RxBus() {}

    //只需要传入Observable和subscribe()中要传入的参数即可
    public RxBus OnEvent(Observable<?> observable,Consumer<Object> consumer){
        // Delivers events to the consumer on the main thread. Supplying an error consumer keeps
        // errors from RxJavaPlugins' default handler, which would crash the app; they are only
        // printed. The returned Disposable is discarded.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });

        return RxBus.getInstance();
    }
    public <T> Observable<T> register(Object tag) {
        List<Subject> subjectList = subjectMapper.get(tag);
        if(null == subjectList) {
            subjectList = new CopyOnWriteArrayList<>();
            // If another thread installed a list for this tag first, putIfAbsent returns it, and
            // that list is used instead.
            List<Subject> existing = subjectMapper.putIfAbsent(tag, subjectList);
            if(null != existing) subjectList = existing;
        }
        // toSerialized lets onNext be called from several threads at once.
        Subject<T> subject = PublishSubject.<T>create().toSerialized();
        subjectList.add(subject);

        return subject;
    }

    public void unregister(Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if(null != subjects) {
            // The subjects are dropped without onComplete, so existing subscribers stay subscribed
            // but receive nothing more.
            subjectMapper.remove(tag);
        }
    }

    public RxBus unregister(Object tag, Observable<?> observable) {
        if(null == observable)
            return RxBus.getInstance();

        List<Subject> subjects = subjectMapper.get(tag);
        if(null != subjects) {
            // The argument must be the same Observable that register returned for this tag, or
            // nothing is removed.
            subjects.remove(observable);

            if(isEmpty(subjects)) {
                subjectMapper.remove(tag);
            }
        }

        return RxBus.getInstance();
    }


    public void post(Object content) {
        // Uses the class name as the tag: post(new Foo()) reaches subscribers registered with
        // Foo.class.getName(), not those registered with Foo.class.
        post(content.getClass().getName(), content);
    }


    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void post(Object tag, Object content) {
        List<Subject> subjectList = subjectMapper.get(tag);
        // Posting to a tag with no subjects does nothing.
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
            }
        }
    }
    public static boolean isEmpty(Collection<Subject> collection){
        return null == collection || collection.isEmpty();
    }
}
