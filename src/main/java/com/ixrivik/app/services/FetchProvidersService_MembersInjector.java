/*
 * Fills FetchProvidersService's injected field from a StatusService provider; the field's package
 * visibility is what lets this class in the same package assign it.
 */
package com.ixrivik.app.services;

import com.ixrivik.app.data.api.services.StatusService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FetchProvidersService_MembersInjector
  implements MembersInjector<FetchProvidersService> {
    private final Provider<StatusService> statusServiceProvider;

    public FetchProvidersService_MembersInjector(Provider<StatusService> statusServiceProvider) {
        assert statusServiceProvider != null;
        this.statusServiceProvider = statusServiceProvider;
    }

    @Override
    public void injectMembers( FetchProvidersService instance) {
        // Injecting into null fails fast with an explicit message rather than failing on the
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so sharing of instances depends on the provider.
        instance.statusService = statusServiceProvider.get();
    }

    public static MembersInjector<FetchProvidersService> create(
            Provider<StatusService> statusServiceProvider) {
        return new FetchProvidersService_MembersInjector(statusServiceProvider);
    }
}
