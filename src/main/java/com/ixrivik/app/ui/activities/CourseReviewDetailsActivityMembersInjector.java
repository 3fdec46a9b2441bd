/*
 * Injects three fields of a CourseReviewDetailsActivity, each pulled from its own Provider held
 * since construction: Picasso into picasso, AnalyticsTracker into analytics and
 * ProvidersRepository into providerRepository.
 */
package com.ixrivik.app.ui.activities;

import com.squareup.picasso.Picasso;

import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.data.providers.ProvidersRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CourseReviewDetailsActivityMembersInjector
    implements MembersInjector<CourseReviewDetailsActivity> {
  private final Provider<Picasso> bus;

  private final Provider<AnalyticsTracker> app;

  private final Provider<ProvidersRepository> reviewStore;

  public CourseReviewDetailsActivityMembersInjector(
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<ProvidersRepository> reviewStore) {
    assert bus != null;
    this.bus = bus;
    assert app != null;
    this.app = app;
    assert reviewStore != null;
    this.reviewStore = reviewStore;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only returns the new
   * injector typed as a MembersInjector.
   */
  public static MembersInjector<CourseReviewDetailsActivity> create(
      Provider<Picasso> bus,
      Provider<AnalyticsTracker> app,
      Provider<ProvidersRepository> reviewStore) {
    return new CourseReviewDetailsActivityMembersInjector(bus, app, reviewStore);
  }

  @Override
  public void injectMembers(CourseReviewDetailsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if one provider's get() throws, the earlier fields stay
    // assigned and the later ones keep their prior values.
    instance.picasso = bus.get();
    instance.analytics = app.get();
    instance.providerRepository = reviewStore.get();
  }
}
