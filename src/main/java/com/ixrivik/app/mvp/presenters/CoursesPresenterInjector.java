package com.ixrivik.app.mvp.presenters;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.api.services.CoursesService;
import com.ixrivik.app.data.api.services.DealsService;
import com.ixrivik.app.data.providers.ProvidersRepository;

/**
 * Sets all seven injected fields of CoursesPresenter in a single pass, fetching each one from its
 * own provider.
 */
public final class CoursesPresenterInjector implements b.a_2<CoursesPresenter> {
  private final e.a.a_2<StringPreference> sessionProvider;
  /**
   * searchPreferences and locationPreferences are both IntegerPreference, so only their position
   * tells them apart. Swapping them at create still compiles but crosses the two values.
   */
  private final e.a.a_2<IntegerPreference> searchPreferencesProvider;
  private final e.a.a_2<IntegerPreference> locationPreferencesProvider;
  private final e.a.a_2<SessionStore> filtersProvider;
  private final e.a.a_2<CoursesService> coursesServiceProvider;
  private final e.a.a_2<DealsService> dealsServiceProvider;
  private final e.a.a_2<ProvidersRepository> courseRepositoryProvider;

  public CoursesPresenterInjector(
      e.a.a_2<StringPreference> sessionProvider,
      e.a.a_2<IntegerPreference> searchPreferencesProvider,
      e.a.a_2<IntegerPreference> locationPreferencesProvider,
      e.a.a_2<SessionStore> filtersProvider,
      e.a.a_2<CoursesService> coursesServiceProvider,
      e.a.a_2<DealsService> dealsServiceProvider,
      e.a.a_2<ProvidersRepository> courseRepositoryProvider) {

    // These asserts run only when assertions are enabled; otherwise a null provider fails later,
    // at injection.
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
  public void a(CoursesPresenter instance) {
    // A null instance is rejected before any of the fields is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.session = sessionProvider.b();
    instance.searchPreferences = searchPreferencesProvider.b();
    instance.locationPreferences = locationPreferencesProvider.b();
    instance.filters = filtersProvider.b();
    instance.coursesService = coursesServiceProvider.b();
    instance.dealsService = dealsServiceProvider.b();
    instance.courseRepository = courseRepositoryProvider.b();
  }

  /**
   * The arguments must be given in the same order as the constructor's parameters.
   */
  public static b.a_2<CoursesPresenter> create(e.a.a_2<StringPreference> sessionProvider, e.a.a_2<IntegerPreference> searchPreferencesProvider, e.a.a_2<IntegerPreference> locationPreferencesProvider, e.a.a_2<SessionStore> filtersProvider, e.a.a_2<CoursesService> coursesServiceProvider, e.a.a_2<DealsService> dealsServiceProvider, e.a.a_2<ProvidersRepository> courseRepositoryProvider) {
    return new CoursesPresenterInjector(sessionProvider, searchPreferencesProvider, locationPreferencesProvider, filtersProvider, coursesServiceProvider, dealsServiceProvider, courseRepositoryProvider);
  }
}
