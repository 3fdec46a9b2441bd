/*
 * Dagger members injector for UserProfilePresenter. It holds one provider per injected field and
 * copies each provider's value into the matching package-private field when injectMembers runs.
 * The constructor and create take the providers in a fixed order, and that order decides which
 * preference lands in which field. The presenter's constructor triggers this through the app
 * component, so all six fields are set before any presenter method uses them.
 */
package com.ixrivik.app.mvp.presenters;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.api.services.UsersService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfilePresenterInjector implements MembersInjector<UserProfilePresenter> {

    private final Provider<UsersService> usersServiceProvider;
    private final Provider<IntegerPreference> userIdPrefProvider;
    /**
     * The four StringPreference providers share one type, so only their argument position keeps
     * them apart. Swapping two of them still compiles but stores a preference in the wrong field.
     */
    private final Provider<StringPreference> usernamePrefProvider;
    private final Provider<StringPreference> emailPrefProvider;
    private final Provider<StringPreference> fullNamePrefProvider;
    private final Provider<StringPreference> locationPrefProvider;

    public UserProfilePresenterInjector(Provider<UsersService> usersServiceProvider,
                                        Provider<IntegerPreference> userIdPrefProvider,
                                        Provider<StringPreference> usernamePrefProvider,
                                        Provider<StringPreference> emailPrefProvider,
                                        Provider<StringPreference> fullNamePrefProvider,
                                        Provider<StringPreference> locationPrefProvider) {
        // These asserts only run when assertions are enabled; otherwise a null provider is caught
        // only when get() is called during injection.
        assert usersServiceProvider != null;
        this.usersServiceProvider = usersServiceProvider;
        assert userIdPrefProvider != null;
        this.userIdPrefProvider = userIdPrefProvider;
        assert usernamePrefProvider != null;
        this.usernamePrefProvider = usernamePrefProvider;
        assert emailPrefProvider != null;
        this.emailPrefProvider = emailPrefProvider;
        assert fullNamePrefProvider != null;
        this.fullNamePrefProvider = fullNamePrefProvider;
        assert locationPrefProvider != null;
        this.locationPrefProvider = locationPrefProvider;
    }

    /**
     * Static factory that passes its arguments straight through in the same order as the
     * constructor.
     */
    public static MembersInjector<UserProfilePresenter> create(Provider<UsersService> usersServiceProvider,
                                                               Provider<IntegerPreference> userIdPrefProvider,
                                                               Provider<StringPreference> usernamePrefProvider,
                                                               Provider<StringPreference> emailPrefProvider,
                                                               Provider<StringPreference> fullNamePrefProvider,
                                                               Provider<StringPreference> locationPrefProvider) {
        return new UserProfilePresenterInjector(usersServiceProvider,
                userIdPrefProvider,
                usernamePrefProvider,
                emailPrefProvider,
                fullNamePrefProvider,
                locationPrefProvider);
    }

    @Override
    public void injectMembers(UserProfilePresenter instance) {
        // Rejecting null up front gives a clear message instead of a failure on the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called once per injection, in field order, so shared or fresh
        // instances depend on the providers' scopes.
        instance.usersService = usersServiceProvider.get();
        instance.userIdPref = userIdPrefProvider.get();
        instance.usernamePref = usernamePrefProvider.get();
        instance.emailPref = emailPrefProvider.get();
        instance.fullNamePref = fullNamePrefProvider.get();
        instance.locationPref = locationPrefProvider.get();
    }
}
