package com.ixrivik.app.core.presenter;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * A BasePresenter that puts its LoadableView in the loading, empty or error state.
 */
public abstract class StatefulPresenter<V extends LoadableView> extends BasePresenter<V> {

    protected StatefulPresenter(V view) {
        super(view);
    }

    protected void setLoading() {
        getView().showLoading();
    }

    protected void setEmpty() {
        getView().showEmpty();
    }

    protected void setError(ApiErrorType errorType) {
        getView().showError(errorType);
    }
}
