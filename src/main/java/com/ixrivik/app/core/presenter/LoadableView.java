package com.ixrivik.app.core.presenter;

import com.ixrivik.app.data.api.ApiErrorType;

/**
 * A view whose content is loading, empty or failed, as a StatefulPresenter sets it.
 */
public interface LoadableView {

    void showLoading();

    void showEmpty();

    void showError(ApiErrorType errorType);
}
