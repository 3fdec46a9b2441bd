/*
 * Gives callers one getter for obtaining a SignInContract.SignInPresenter instance.
 */
package com.ixrivik.app.features.auth.signin;

public interface SignInComponent {

    SignInContract.SignInPresenter getPresenter();

}
