package com.ixrivik.app.core.presenter;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of a view handed in at construction. showLoading starts its work (start is the same
 * call), detach drops the subscriptions made so far (stop is the same call), and setNotLoading
 * clears the loading flag (release and destroy are the same call).
 */
public abstract class BasePresenter<V> {

    private final V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean loading;

    protected BasePresenter(V view) {
        this.view = view;
    }

    protected V getView() {
        return view;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Subclasses subscribe to their view here; the base has nothing to start.
     */
    public void showLoading() {
    }

    /**
     * The presenter can be started again afterwards.
     */
    public void detach() {
        subscriptions.clear();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setNotLoading() {
        loading = false;
    }

    public void start() {
        showLoading();
    }

    public void stop() {
        detach();
    }

    public void release() {
        setNotLoading();
    }

    public void destroy() {
        setNotLoading();
    }

    /**
     * Marks the presenter as loading from subscription until the observable ends.
     */
    protected <T> Observable.Transformer<T, T> applyLoading() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                loading = true;
                            }
                        })
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                loading = false;
                            }
                        });
            }
        };
    }
}
