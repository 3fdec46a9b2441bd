package com.ixrivik.app.ui.views;

/**
 * Userprofile view interface
 */
public interface ProfileView {

    /**
     * Receives the username when no full name is saved.
     */
    void showName(String name);

    void showEmail(String email);

    /**
     * UserProfilePresenter calls this only on an HTTP 401 while loading the current user.
     */
    void onUnauthorized();

    void showUser();

    void onUserLoaded();
}
