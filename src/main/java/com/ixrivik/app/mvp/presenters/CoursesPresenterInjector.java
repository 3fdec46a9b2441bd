/*
 * Sets the seven dependency fields of a CoursesPresenter from seven Providers, calling get() on
 * each once for every injectMembers call. The constructor and create take the providers in the
 * same fixed order and keep them. injectMembers then copies a fresh value from each provider into
 * the matching package-private field. CoursesPresenter needs this step before loadCourses, because
 * its constructor sets none of these fields.
 */
package com.ixrivik.app.mvp.presenters;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.services.CoursesService;
import com.ixrivik.app.data.api.services.DealsService;
import com.ixrivik.app.data.providers.ProvidersRepository;

public final class CoursesPresenterInjector implements MembersInjector<CoursesPresenter> {
  private final Provider<StringPreference> sessionProvider;
  /**
   * Two providers share the type Provider<IntegerPreference>, and only their position in the
   * constructor and create separates search from location; swapping those arguments still compiles
   * and swaps the values sent to the services.
   */
  private final Provider<IntegerPreference> searchPreferencesProvider;
  private final Provider<IntegerPreference> locationPreferencesProvider;
  private final Provider<SessionStore> filtersProvider;
  private final Provider<CoursesService> coursesServiceProvider;
  private final Provider<DealsService> dealsServiceProvider;
  private final Provider<ProvidersRepository> courseRepositoryProvider;

  public CoursesPresenterInjector(
      Provider<StringPreference> sessionProvider,
      Provider<IntegerPreference> searchPreferencesProvider,
      Provider<IntegerPreference> locationPreferencesProvider,
      Provider<SessionStore> filtersProvider,
      Provider<CoursesService> coursesServiceProvider,
      Provider<DealsService> dealsServiceProvider,
      Provider<ProvidersRepository> courseRepositoryProvider) {

    // Assertions run only when enabled, so a null provider can otherwise get through and fail with
    // a NullPointerException at injection time.
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert searchPreferencesProvider != null;
    this.searchPreferencesProvider = searchPreferencesProvider;
    assert locationPreferencesProvider != null;
    this.locationPreferencesProvider = locationPreferencesProvider;
    assert filtersProvider != null;
    this.filtersProvider = filtersProvider;
    assert coursesServiceProvider != null;
    this.coursesServiceProvider = coursesServiceProvider;
    assert dealsServiceProvider != null;
    this.dealsServiceProvider = dealsServiceProvider;
    assert courseRepositoryProvider != null;
    this.courseRepositoryProvider = courseRepositoryProvider;
  }

  @Override
  public void injectMembers(CoursesPresenter instance) {
    // A null presenter is rejected before any of the seven assignments is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.get();
    instance.searchPreferences = searchPreferencesProvider.get();
    instance.locationPreferences = locationPreferencesProvider.get();
    instance.filters = filtersProvider.get();
    instance.coursesService = coursesServiceProvider.get();
    instance.dealsService = dealsServiceProvider.get();
    instance.courseRepository = courseRepositoryProvider.get();
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static MembersInjector<CoursesPresenter> create(Provider<StringPreference> sessionProvider, Provider<IntegerPreference> searchPreferencesProvider, Provider<IntegerPreference> locationPreferencesProvider, Provider<SessionStore> filtersProvider, Provider<CoursesService> coursesServiceProvider, Provider<DealsService> dealsServiceProvider, Provider<ProvidersRepository> courseRepositoryProvider) {
    return new CoursesPresenterInjector(sessionProvider, searchPreferencesProvider, locationPreferencesProvider, filtersProvider, coursesServiceProvider, dealsServiceProvider, courseRepositoryProvider);
  }
}
