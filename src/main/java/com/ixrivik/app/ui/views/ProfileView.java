package com.ixrivik.app.ui.views;

/**
 * Userprofile view interface
 */
public interface ProfileView {

    /**
     * Receives the full name, or the e-mail when no full name is saved.
     */
    void showEmail(String name);

    void showProfilePicture(String pictureUrl);

    /**
     * UserProfilePresenter calls this only on an HTTP 401 while loading the current user.
     */
    void onUnauthorized();

    void onDataLoaded();

    void onRefreshComplete();
}
