package com.ixrivik.app.core.presenter;

import com.ixrivik.app.common.callbacks.Callbacks;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that a view attaches to and detaches from, delivering results on the given scheduler.
 */
public abstract class ViewPresenter<V> implements Callbacks.Callback<V> {

    private final Scheduler scheduler;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private V value;

    protected ViewPresenter(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * Subclasses start their work here, after calling super.
     */
    public void attachView(V view) {
        value = view;
    }

    /**
     * The presenter can be attached again afterwards.
     */
    public void detachView() {
        subscriptions.clear();
        value = null;
    }

    public void destroy() {
        subscriptions.unsubscribe();
        value = null;
    }

    protected V getValue() {
        return value;
    }

    protected Scheduler getScheduler() {
        return scheduler;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Lets items through only while a view is attached.
     */
    protected <T> Observable.Transformer<T, T> applyLoadingGate() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.filter(new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T item) {
                        return value != null;
                    }
                });
            }
        };
    }
}
