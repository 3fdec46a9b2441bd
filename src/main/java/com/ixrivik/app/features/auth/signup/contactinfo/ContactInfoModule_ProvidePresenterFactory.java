/*
 * Dagger factory for the contact-info presenter. It keeps the module and four providers, and get()
 * fetches one value from each provider and passes them to module.createPresenter.
 * Preconditions.checkNotNull rejects a null presenter. The static create method does the same as
 * calling the constructor.
 */
package com.ixrivik.app.features.auth.signup.contactinfo;

import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.logging.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Each get() builds a new presenter from the module and the four providers.
 */
public final class ContactInfoModule_ProvidePresenterFactory implements Factory<SignUpContactInfoContract.ContactInfoPresenter> {
  private final ContactInfoModule module;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<SignUpContactInfoContract.ContactInfoRepository> repositoryProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EventBus> eventBusProvider;

  public ContactInfoModule_ProvidePresenterFactory(
      ContactInfoModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<SignUpContactInfoContract.ContactInfoRepository> repositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<EventBus> eventBusProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and fails later, as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SignUpContactInfoContract.ContactInfoPresenter get() {
    // The providers are asked on every call, so whether the scheduler, repository, logger and bus
    // are shared between presenters depends on how each provider is scoped.
    return Preconditions.checkNotNull(
        module.createPresenter(schedulerProvider.get(), repositoryProvider.get(), loggerProvider.get(), eventBusProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignUpContactInfoContract.ContactInfoPresenter> create(
      ContactInfoModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<SignUpContactInfoContract.ContactInfoRepository> repositoryProvider,
      Provider<Logger> loggerProvider,
      Provider<EventBus> eventBusProvider) {
    return new ContactInfoModule_ProvidePresenterFactory(module, schedulerProvider, repositoryProvider, loggerProvider, eventBusProvider);
  }
}
