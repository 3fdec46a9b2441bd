/*
 * Exposes the signup-completion presenter from a dependency graph.
 */
package com.ixrivik.app.features.auth.signup.complete;

public interface SignUpCompleteComponent {
    SignUpCompleteContract.Presenter getPresenter();
}
