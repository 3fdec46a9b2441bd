package com.ixrivik.app.ui.views;

/**
 * Userprofile view interface
 */
public interface ProfileView {

    /**
     * Receives the URL of the user's picture.
     */
    void showName(String name);

    /**
     * Receives the full name, or the e-mail when no full name is saved.
     */
    void showEmail(String email);

    /**
     * UserProfilePresenter calls this only on an HTTP 401 while loading the current user.
     */
    void onUnauthorized();

    void showUser();

    void onUserLoaded();
}
