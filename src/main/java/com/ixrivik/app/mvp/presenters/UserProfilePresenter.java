/*
 * Shows the user profile from saved preferences at once and then, if a user id is saved, refreshes
 * it from the users service and saves the result. showLoading renders the cached values.
 * loadCurrentUser writes the server response into the same preferences before asking the view to
 * redraw, and clearSavedUser wipes them all. The stored values are not what the field names
 * suggest: usernamePref holds the e-mail, emailPref holds the picture URL, and locationPref holds
 * bornOn.
 */
package com.ixrivik.app.mvp.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.core.presenter.BasePresenter;
import com.ixrivik.app.data.api.responses.UserResponse;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.ui.views.ProfileView;

import retrofit.RetrofitError;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Observer;
import timber.log.Timber;

/**
 * Presenter for the user profile
 */
public class UserProfilePresenter extends BasePresenter<ProfileView> {

    UsersService usersService;

    /**
     * A value of 0 means no saved user, and showLoading then skips the network refresh.
     */
    IntegerPreference userIdPref;

    StringPreference usernamePref;

    StringPreference emailPref;

    StringPreference fullNamePref;

    StringPreference locationPref;

    public UserProfilePresenter(ProfileView view, Context context) {
        super(view);
        // Fills the service and all five preferences; every other method reads them, so they must
        // not be called before this runs.
        SupremeApp.from(context).getAppComponent().inject(this);
    }

    @Override
    public void showLoading() {
        super.showLoading();

        // The cached display name is shown before any request, so the screen is not blank while
        // loading.
        showDisplayName();

        // Show the saved data
        if (!TextUtils.isEmpty(emailPref.get())) {
            // emailPref holds the picture URL, which showName expects.
            getView().showName(emailPref.get());
        }

        // showUser needs both a cached e-mail and a cached picture.
        if (!TextUtils.isEmpty(usernamePref.get()) && !TextUtils.isEmpty(emailPref.get())) {
            getView().showUser();
        }

        // Without a saved id only the cached values are shown, and no request is made.
        if (userIdPref.get() != 0) {
            loadCurrentUser();
        }
    }

    public void loadCurrentUser() {
        addSubscription(usersService.currentUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(applyLoading())
                .subscribe(new Observer<UserResponse>() {


                    @Override
                    public void onCompleted() {
                        Timber.d("--------- onComplete");
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t, "--------- Whoops on error!");

                        // Only an HTTP 401 reaches the view. Other failures are just logged, and
                        // the cached values already shown stay on screen.
                        if (t instanceof RetrofitError) {
                            if (((RetrofitError) t).getKind() == RetrofitError.Kind.HTTP &&
                                    ((RetrofitError) t).getResponse().getStatus() == 401) {
                                getView().onUnauthorized();
                            }
                        }
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {

                        // Save the data
                        usernamePref.set(userResponse.user.email);
                        // The picture URL is stored in emailPref, matching what showLoading later
                        // passes to showName.
                        emailPref.set(userResponse.user.avatarUrl);

                        // Joins the non-empty first and last names with one space. "Ann" and "Lee"
                        // give "Ann Lee"; only "Lee" gives "Lee". If both are empty, the full name
                        // is cleared so showDisplayName falls back to the e-mail.
                        StringBuilder str = new StringBuilder();
                        if (!TextUtils.isEmpty(userResponse.user.firstName)) {
                            str.append(userResponse.user.firstName);
                        }
                        if (!TextUtils.isEmpty(userResponse.user.lastName)) {
                            if (str.length() > 0) {
                                str.append(" ");
                            }
                            str.append(userResponse.user.lastName);
                        }
                        if (str.length() > 0) {
                            fullNamePref.set(str.toString());
                        } else {
                            fullNamePref.clear();
                        }
                        // bornOn is what this preference receives.
                        locationPref.set(userResponse.user.bornOn);

                        // Saving a non-zero id here makes later showLoading calls refresh from the
                        // server.
                        userIdPref.set(userResponse.user.id);

                        // The preferences are written first so that showDisplayName reads the
                        // fresh full name and e-mail rather than the old cache.
                        showDisplayName();
                        getView().showName(userResponse.user.avatarUrl);
                        getView().showUser();
                        getView().onUserLoaded();
                    }
                }));
    }

    /**
     * Clears every value that showLoading and showDisplayName read, including the id that gates
     * the refresh.
     */
    public void clearSavedUser() {
        usernamePref.clear();
        emailPref.clear();
        fullNamePref.clear();
        locationPref.clear();

        userIdPref.clear();
    }

    /**
     * Prefers the full name. If it is empty, shows the e-mail as stored, which may itself be
     * empty.
     */
    private void showDisplayName() {
        if (!TextUtils.isEmpty(fullNamePref.get())) {
            getView().showEmail(fullNamePref.get());
        } else {
            getView().showEmail(usernamePref.get());
        }
    }

}
