package com.ixrivik.app.core.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rx.schedulers.TestScheduler;
import rx.subjects.PublishSubject;

public class ViewPresenterTest {

    @Test
    public void detachingTheViewDropsItsSubscriptions() {
        final PublishSubject<Object> results = PublishSubject.create();
        ViewPresenter<Object> presenter = new ViewPresenter<Object>(new TestScheduler()) {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
                addSubscription(results.subscribe());
            }
        };

        presenter.onResult(new Object());
        assertTrue(results.hasObservers());

        presenter.onComplete();
        assertFalse(results.hasObservers());
    }
}
