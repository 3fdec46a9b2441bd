package com.ixrivik.app.di;

import android.app.Application;

import com.squareup.b.t;
import com.squareup.okhttp.OkHttpClient;
import com.ixrivik.app.AnalyticsTracker;
import com.ixrivik.app.AppModule;
import com.ixrivik.app.AppModule_ProvideApplicationFactory;
import com.ixrivik.app.AppModule_ProvideTrackerFactory;
import com.ixrivik.app.AppModule_ProvideTwitterAuthFactory;
import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.SupremeApp_MembersInjector;
import com.ixrivik.app.preferences.BooleanPreference;
import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.PreferenceFactory;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.data.CrashlyticsModule;
import com.ixrivik.app.data.CrashlyticsModule_ProvideFabricFactory;
import com.ixrivik.app.data.DataModule;
import com.ixrivik.app.data.DataModule_ProvideDeliverySchedulerFactory;
import com.ixrivik.app.data.DataModule_ProvideGsonFactory;
import com.ixrivik.app.data.DataModule_ProvideHttpClientFactory;
import com.ixrivik.app.data.DataModule_ProvideProvidersRepositoryFactory;
import com.ixrivik.app.data.DataModule_ProvideSessionStoreFactory;
import com.ixrivik.app.data.SessionStore;
import com.ixrivik.app.data.SessionStoreImpl;
import com.ixrivik.app.data.SessionStoreImpl_MembersInjector;
import com.ixrivik.app.data.api.ApiModule;
import com.ixrivik.app.data.api.CardsServiceFactory;
import com.ixrivik.app.data.api.ClientFactory;
import com.ixrivik.app.data.api.ConverterFactory;
import com.ixrivik.app.data.api.CourseReviewsServiceFactory;
import com.ixrivik.app.data.api.CoursesServiceFactory;
import com.ixrivik.app.data.api.DealsServiceFactory;
import com.ixrivik.app.data.api.EndpointFactory;
import com.ixrivik.app.data.api.RequestInterceptorFactory;
import com.ixrivik.app.data.api.ReservationsServiceFactory;
import com.ixrivik.app.data.api.RestAdapterFactory;
import com.ixrivik.app.data.api.SearchServiceFactory;
import com.ixrivik.app.data.api.StatusServiceFactory;
import com.ixrivik.app.data.api.TeeTimesReservationServiceFactory;
import com.ixrivik.app.data.api.TeeTimesServiceFactory;
import com.ixrivik.app.data.api.UsersServiceFactory;
import com.ixrivik.app.data.api.services.CardsService;
import com.ixrivik.app.data.api.services.CourseReviewsService;
import com.ixrivik.app.data.api.services.CoursesService;
import com.ixrivik.app.data.api.services.DealsService;
import com.ixrivik.app.data.api.services.ReservationsService;
import com.ixrivik.app.data.api.services.SearchService;
import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.api.services.TeeTimesReservationService;
import com.ixrivik.app.data.api.services.TeeTimesService;
import com.ixrivik.app.data.api.services.UsersService;
import com.ixrivik.app.data.events.EventBus;
import com.ixrivik.app.data.events.EventBusModule;
import com.ixrivik.app.data.events.EventBusModule_ProvideEventBusFactory;
import com.ixrivik.app.data.images.ImageLoader;
import com.ixrivik.app.data.images.ImageModule;
import com.ixrivik.app.data.images.ImageModule_ProvideImageLoaderFactory;
import com.ixrivik.app.data.images.ImageModule_ProvidePicassoFactory;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.logging.LoggerModule_ProvideLoggerFactory;
import com.ixrivik.app.data.preferences.ContentTypeDealsPreferenceFactory;
import com.ixrivik.app.data.preferences.ContentTypeTeeTimesPreferenceFactory;
import com.ixrivik.app.data.preferences.CoursesSortPreferenceFactory;
import com.ixrivik.app.data.preferences.FcmTokenPreferenceFactory;
import com.ixrivik.app.data.preferences.MaxHourPreferenceFactory;
import com.ixrivik.app.data.preferences.MaxPricePreferenceFactory;
import com.ixrivik.app.data.preferences.MaxRadiusPreferenceFactory;
import com.ixrivik.app.data.preferences.MinHourPreferenceFactory;
import com.ixrivik.app.data.preferences.MinPricePreferenceFactory;
import com.ixrivik.app.data.preferences.MinRadiusPreferenceFactory;
import com.ixrivik.app.data.preferences.NoOfHolesPreferenceFactory;
import com.ixrivik.app.data.preferences.NoOfPlayersPreferenceFactory;
import com.ixrivik.app.data.preferences.PreferenceModule;
import com.ixrivik.app.data.preferences.ProvideSettingsFactory;
import com.ixrivik.app.data.preferences.ProvideSettingsSecondaryFactory;
import com.ixrivik.app.data.preferences.ProvideSettingsTertiaryFactory;
import com.ixrivik.app.data.preferences.RidingPreferenceFactory;
import com.ixrivik.app.data.preferences.RxPreferencesFactory;
import com.ixrivik.app.data.preferences.SearchFiltersShowPreferenceFactory;
import com.ixrivik.app.data.preferences.ShowIntroPreferenceFactory;
import com.ixrivik.app.data.preferences.StaySignedInPreferenceFactory;
import com.ixrivik.app.data.preferences.TeeTimesSortPreferenceFactory;
import com.ixrivik.app.data.preferences.UserAvatarPreferenceFactory;
import com.ixrivik.app.data.preferences.UserBirthdayPreferenceFactory;
import com.ixrivik.app.data.preferences.UserEmailPreferenceFactory;
import com.ixrivik.app.data.providers.ProvidersRepository;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationComponent;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationContract;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationModule;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationModule_ProvidePresenterFactory;
import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationModule_ProvideRepositoryFactory;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordComponent;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordContract;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordModule;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordModule_ProvidePresenterFactory;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordModule_ProvideRepositoryFactory;
import com.ixrivik.app.features.auth.signin.SignInComponent;
import com.ixrivik.app.features.auth.signin.SignInContract;
import com.ixrivik.app.features.auth.signin.SignInModule;
import com.ixrivik.app.features.auth.signin.SignInModule_ProvidePresenterFactory;
import com.ixrivik.app.features.auth.signin.SignInModule_ProvideRepositoryFactory;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteComponent;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteContract;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteModule;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteModule_ProvideInteractorFactory;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteModule_ProvidePresenterFactory;
import com.ixrivik.app.features.auth.signup.contactinfo.ContactInfoComponent;
import com.ixrivik.app.features.auth.signup.contactinfo.ContactInfoContract;
import com.ixrivik.app.features.auth.signup.contactinfo.ContactInfoModule;
import com.ixrivik.app.features.auth.signup.contactinfo.ContactInfoModule_ProvidePresenterFactory;
import com.ixrivik.app.features.auth.signup.contactinfo.ContactInfoModule_ProvideRepositoryFactory;
import com.ixrivik.app.features.reservation.complete.CompleteReservationContract;
import com.ixrivik.app.features.reservation.complete.PresenterFactory;
import com.ixrivik.app.features.reservation.complete.PresenterProvider;
import com.ixrivik.app.features.reservation.complete.ReservationFeatureModule;
import com.ixrivik.app.features.reservation.complete.ReservationInteractorFactory;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsComponent;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsContract;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsModule;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsPresenterFactory;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsRepositoryFactory;
import com.ixrivik.app.features.reservationlist.ReservationListComponent;
import com.ixrivik.app.features.reservationlist.ReservationListContract;
import com.ixrivik.app.features.reservationlist.ReservationListModule;
import com.ixrivik.app.features.reservationlist.ReservationListPresenterFactory;
import com.ixrivik.app.features.reservationlist.ReservationListRepositoryFactory;
import com.ixrivik.app.features.booking.reservation.ReservationComponent;
import com.ixrivik.app.features.reservation.ReservationContract;
import com.ixrivik.app.features.reservation.ReservationModule;
import com.ixrivik.app.features.reservation.ReservationPresenterFactory;
import com.ixrivik.app.features.reservation.ReservationRepositoryFactory;
import com.ixrivik.app.features.booking.teetime.BookingContract;
import com.ixrivik.app.features.booking.teetime.BookingModule;
import com.ixrivik.app.features.booking.teetime.BookingPresenterFactory;
import com.ixrivik.app.features.booking.teetime.BookingRepositoryFactory;
import com.ixrivik.app.features.booking.teetime.TeeTimesComponent;
import com.ixrivik.app.features.payments.addcard.AddCardComponent;
import com.ixrivik.app.features.payments.addcard.AddCardContract;
import com.ixrivik.app.features.payments.addcard.AddCardInteractorFactory;
import com.ixrivik.app.features.payments.addcard.AddCardModule;
import com.ixrivik.app.features.payments.addcard.AddCardPresenterFactory;
import com.ixrivik.app.features.payments.addcard.SpreedlyEndpointFactory;
import com.ixrivik.app.features.payments.addcard.SpreedlyRequestInterceptorFactory;
import com.ixrivik.app.features.payments.addcard.SpreedlyRestAdapterFactory;
import com.ixrivik.app.features.payments.addcard.SpreedlyServiceFactory;
import com.ixrivik.app.features.payments.addcard.api.SpreedlyService;
import com.ixrivik.app.features.payments.cards.CardsComponent;
import com.ixrivik.app.features.payments.cards.CardsContract;
import com.ixrivik.app.features.payments.cards.CardsModuleProvidePresenterFactory;
import com.ixrivik.app.features.payments.cards.CardsModuleProvideRepositoryFactory;
import com.ixrivik.app.features.payments.cards.PaymentCardsModule;
import com.ixrivik.app.features.payments.countries.CountriesComponent;
import com.ixrivik.app.features.payments.countries.CountriesContract;
import com.ixrivik.app.features.payments.countries.CountriesModelFactory;
import com.ixrivik.app.features.payments.countries.CountriesModule;
import com.ixrivik.app.features.payments.countries.CountriesPresenterFactory;
import com.ixrivik.app.features.payments.editcard.EditCardComponent;
import com.ixrivik.app.features.payments.editcard.EditCardContract;
import com.ixrivik.app.features.payments.editcard.EditCardModule;
import com.ixrivik.app.features.payments.editcard.EditCardModule_ProvideCardRepositoryFactory;
import com.ixrivik.app.features.payments.editcard.EditCardModule_ProvidePresenterFactory;
import com.ixrivik.app.features.reservations.completion.CompleteReservationActivity;
import com.ixrivik.app.features.reservations.completion.CompleteReservationActivityMembersInjector;
import com.ixrivik.app.features.reservations.preparation.BookingIntermediateScreenActivity;
import com.ixrivik.app.features.reservations.preparation.BookingIntermediateScreenActivityMembersInjector;
import com.ixrivik.app.features.reservations.preparation.TeeTimeDetailsActivity;
import com.ixrivik.app.features.reservations.preparation.TeeTimeDetailsActivityMembersInjector;
import com.ixrivik.app.features.splash.SplashComponent;
import com.ixrivik.app.features.splash.SplashContract;
import com.ixrivik.app.features.splash.SplashModule;
import com.ixrivik.app.features.splash.SplashModule_ProvidePresenterFactory;
import com.ixrivik.app.features.teetimes.TeeTimesContract;
import com.ixrivik.app.features.teetimes.TeeTimesFeatureComponent;
import com.ixrivik.app.features.teetimes.TeeTimesModule;
import com.ixrivik.app.features.teetimes.TeeTimesPresenterFactory;
import com.ixrivik.app.features.teetimes.TeeTimesRepositoryFactory;
import com.ixrivik.app.mvp.presenters.CourseReviewPresenter;
import com.ixrivik.app.mvp.presenters.CourseReviewPresenterInjector;
import com.ixrivik.app.mvp.presenters.CourseReviewsPresenter;
import com.ixrivik.app.mvp.presenters.CourseReviewsPresenterInjector;
import com.ixrivik.app.mvp.presenters.CoursesPresenter;
import com.ixrivik.app.mvp.presenters.CoursesPresenterInjector;
import com.ixrivik.app.mvp.presenters.PasswordChangePresenter;
import com.ixrivik.app.mvp.presenters.PasswordChangePresenterInjector;
import com.ixrivik.app.mvp.presenters.SearchPresenter;
import com.ixrivik.app.mvp.presenters.SearchPresenterInjector;
import com.ixrivik.app.mvp.presenters.UserProfilePresenter;
import com.ixrivik.app.mvp.presenters.UserProfilePresenterInjector;
import com.ixrivik.app.services.FetchProvidersService;
import com.ixrivik.app.services.FetchProvidersService_MembersInjector;
import com.ixrivik.app.ui.activities.AccountDetailsActivity;
import com.ixrivik.app.ui.activities.AccountDetailsActivityMembersInjector;
import com.ixrivik.app.ui.activities.CourseReviewActivity;
import com.ixrivik.app.ui.activities.CourseReviewActivityMembersInjector;
import com.ixrivik.app.ui.activities.CourseReviewDetailsActivity;
import com.ixrivik.app.ui.activities.CourseReviewDetailsActivityMembersInjector;
import com.ixrivik.app.ui.activities.CourseReviewsActivity;
import com.ixrivik.app.ui.activities.CourseReviewsActivityMembersInjector;
import com.ixrivik.app.ui.activities.CoursesActivity;
import com.ixrivik.app.ui.activities.CoursesActivityMembersInjector;
import com.ixrivik.app.ui.activities.DaysPagerActivity;
import com.ixrivik.app.ui.activities.DaysPagerActivityMembersInjector;
import com.ixrivik.app.ui.activities.DealDetailsActivity;
import com.ixrivik.app.ui.activities.DealDetailsActivityMembersInjector;
import com.ixrivik.app.ui.activities.HomeActivity;
import com.ixrivik.app.ui.activities.HomeActivityMembersInjector;
import com.ixrivik.app.ui.activities.MapActivity;
import com.ixrivik.app.ui.activities.MapActivityMembersInjector;
import com.ixrivik.app.ui.activities.OptionalCourseReviewActivity;
import com.ixrivik.app.ui.activities.OptionalCourseReviewActivityMembersInjector;
import com.ixrivik.app.ui.activities.TeeTimesActivity;
import com.ixrivik.app.ui.activities.TeeTimesActivityMembersInjector;
import com.ixrivik.app.ui.activities.WebViewActivity;
import com.ixrivik.app.ui.activities.WebViewActivityMembersInjector;
import com.ixrivik.app.ui.fragments.AccountFragment;
import com.ixrivik.app.ui.fragments.AccountFragment_MembersInjector;
import com.ixrivik.app.ui.fragments.CoursesFragment;
import com.ixrivik.app.ui.fragments.CoursesFragmentMembersInjector;
import com.ixrivik.app.ui.fragments.FilterFragment;
import com.ixrivik.app.ui.fragments.FilterFragmentMembersInjector;
import com.ixrivik.app.ui.fragments.SearchSettingsFragment;
import com.ixrivik.app.ui.fragments.SearchSettingsFragment_MembersInjector;
import com.ixrivik.app.ui.fragments.TeeTimesFragment;
import com.ixrivik.app.ui.fragments.TeeTimesFragmentMembersInjector;
import com.ixrivik.app.ui.fragments.YourReviewFragment;
import com.ixrivik.app.ui.fragments.YourReviewFragment_MembersInjector;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

/**
 * Object graph for the app. Every shared provider is created once in initialize and then handed to
 * the member injectors and to the per-screen component classes below. An instance can only come
 * from Builder.build(), which rejects a missing required module before this constructor runs.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Despite its name, this field holds the Logger provider. It is the most widely shared field: it
   * goes to many injectors and to every nested component except SplashComponentImpl, and
   * dataComponent() returns its value.
   */
  private e.a.a_2<Logger> courseProvider;

  /**
   * Application provider from AppModule. The tracker, the provider behind apiProvider and the
   * Fabric provider all take it, so it has to be assigned before any of them in initialize.
   */
  private e.a.a_2<Application> dataProvider;

  /**
   * AnalyticsTracker provider. applicationComponent() returns its value, and most activity and
   * fragment injectors receive it.
   */
  private e.a.a_2<AnalyticsTracker> appProvider;

  private e.a.a_2<OkHttpClient> okHttpClientProvider;

  /**
   * Built by ImageModule_ProvidePicassoFactory and typed as t. Several injectors (courses, tee
   * times, deal details, reviews, booking screens) receive this field directly, while
   * appDataProvider is built on top of it.
   */
  private e.a.a_2<t> apiProvider;

  private e.a.a_2<ImageLoader> appDataProvider;

  private e.a.a_2<com.twitter.sdk.android.core.n> twitterProvider;

  private e.a.a_2<d.a.a.a.c_2> fabricProvider;

  private e.a.a_2<PreferenceFactory> preferenceFactoryProvider;

  private e.a.a_2<BooleanPreference> staySignedInPreferenceProvider;

  private e.a.a_2<StringPreference> fcmTokenPreferenceProvider;

  /**
   * Built by ProvideSettingsTertiaryFactory. It is the only preference passed to the shared
   * RequestInterceptor, so every service built from restAdapterProvider depends on it. The
   * sign-in, sign-up-complete and contact-info providers take it as well.
   */
  private e.a.a_2<StringPreference> sessionTokenProvider;

  private e.a.a_2<IntegerPreference> provideSettingsProvider;

  private e.a.a_2<StringPreference> userEmailPreferenceProvider;

  private e.a.a_2<StringPreference> userAvatarPreferenceProvider;

  private e.a.a_2<StringPreference> provideSettingsSecondaryProvider;

  private e.a.a_2<StringPreference> userBirthdayPreferenceProvider;

  /**
   * Each injector field is created once in initialize and reused for every inject call of its
   * type. It is built from the provider fields as they stand at that moment.
   */
  private b.a_2<SupremeApp> supremeAppInjector;

  private e.a.a_2<Endpoint> endpointProvider;

  private e.a.a_2<Client> clientProvider;

  private e.a.a_2<com.google.gson.f_2> gsonProvider;

  private e.a.a_2<Converter> converterProvider;

  private e.a.a_2<RequestInterceptor> requestInterceptorProvider;

  private e.a.a_2<RestAdapter> restAdapterProvider;

  private e.a.a_2<StatusService> statusServiceProvider;

  private b.a_2<FetchProvidersService> fetchProvidersServiceInjector;

  private e.a.a_2<SessionStore> sessionStoreProvider;

  private e.a.a_2<IntegerPreference> minRadiusPreferenceProvider;

  private e.a.a_2<IntegerPreference> maxRadiusPreferenceProvider;

  private e.a.a_2<BooleanPreference> searchFiltersShowPreferenceProvider;

  private b.a_2<HomeActivity> homeActivityInjector;

  private e.a.a_2<SearchService> searchServiceProvider;

  private b.a_2<SearchPresenter> searchPresenterInjector;

  private e.a.a_2<StringPreference> coursesSortPreferenceProvider;

  private e.a.a_2<CoursesService> coursesServiceProvider;

  private e.a.a_2<DealsService> dealsServiceProvider;

  private e.a.a_2<ProvidersRepository> providersRepositoryProvider;

  private b.a_2<CoursesPresenter> coursesPresenterInjector;

  private e.a.a_2<BooleanPreference> contentTypeTeeTimesPreferenceProvider;

  private e.a.a_2<BooleanPreference> contentTypeDealsPreferenceProvider;

  private b.a_2<CoursesFragment> coursesFragmentInjector;

  private e.a.a_2<IntegerPreference> minPricePreferenceProvider;

  private e.a.a_2<IntegerPreference> maxPricePreferenceProvider;

  private e.a.a_2<IntegerPreference> minHourPreferenceProvider;

  private e.a.a_2<IntegerPreference> maxHourPreferenceProvider;

  private e.a.a_2<StringPreference> noOfPlayersPreferenceProvider;

  private e.a.a_2<StringPreference> noOfHolesPreferenceProvider;

  private e.a.a_2<StringPreference> ridingPreferenceProvider;

  private b.a_2<FilterFragment> filterFragmentInjector;

  private e.a.a_2<UsersService> usersServiceProvider;

  private b.a_2<CoursesActivity> coursesActivityInjector;

  private e.a.a_2<StringPreference> teeTimesSortPreferenceProvider;

  private b.a_2<TeeTimesActivity> teeTimesActivityInjector;

  private b.a_2<TeeTimesFragment> teeTimesFragmentInjector;

  private b.a_2<DealDetailsActivity> dealDetailsActivityInjector;

  private b.a_2<DaysPagerActivity> daysPagerActivityInjector;

  private b.a_2<CourseReviewsActivity> courseReviewsActivityInjector;

  private e.a.a_2<CourseReviewsService> courseReviewsServiceProvider;

  private b.a_2<CourseReviewsPresenter> courseReviewsPresenterInjector;

  private b.a_2<CourseReviewDetailsActivity> courseReviewDetailsActivityInjector;

  private b.a_2<AccountFragment> accountFragmentInjector;

  private b.a_2<PasswordChangePresenter> passwordChangePresenterInjector;

  private b.a_2<UserProfilePresenter> userProfilePresenterInjector;

  private b.a_2<OptionalCourseReviewActivity> optionalCourseReviewActivityInjector;

  private b.a_2<CourseReviewPresenter> courseReviewPresenterInjector;

  private b.a_2<SearchSettingsFragment> searchSettingsFragmentInjector;

  private b.a_2<SessionStoreImpl> sessionStoreImplInjector;

  private b.a_2<WebViewActivity> webViewActivityInjector;

  private b.a_2<AccountDetailsActivity> accountDetailsActivityInjector;

  private b.a_2<CourseReviewActivity> courseReviewActivityInjector;

  private b.a_2<YourReviewFragment> yourReviewFragmentInjector;

  private b.a_2<MapActivity> mapActivityInjector;

  private b.a_2<TeeTimeDetailsActivity> teeTimeDetailsActivityInjector;

  private b.a_2<CompleteReservationActivity> completeReservationActivityInjector;

  private b.a_2<BookingIntermediateScreenActivity> bookingIntermediateScreenActivityInjector;

  /**
   * Built by DataModule_ProvideDeliverySchedulerFactory. Every nested component's presenter
   * factory takes this field, but no injector in the outer component does.
   */
  private e.a.a_2<h.e_2> appRouterProvider;

  private e.a.a_2<EventBus> eventBusProvider;

  private e.a.a_2<CardsService> cardsServiceProvider;

  private e.a.a_2<TeeTimesService> teeTimesServiceProvider;

  private e.a.a_2<TeeTimesReservationService> teeTimesReservationServiceProvider;

  private e.a.a_2<ReservationsService> reservationsServiceProvider;

  /**
   * Read only by SplashComponentImpl.
   */
  private e.a.a_2<BooleanPreference> showIntroPreferenceProvider;

  /**
   * The assert only fires when assertions are enabled. Without them, a null builder would fail at
   * the first builder field read in initialize. The constructor is private and build() passes
   * itself, so the argument is not null on that path.
   */
  private AppComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. The logger, app, data, preference, API and event-bus modules must all be set on
   * the returned Builder before build(), or build() throws.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each provider field is read at the moment it is passed to a factory or
   * injector, so a field must be assigned above every line that passes it. If a line moves above
   * the assignment of one of its arguments, that argument is passed as null. The nested component
   * classes read these fields too, but only when they are constructed, which happens after this
   * method has returned.
   */
  private void initialize(final Builder builder) { 

    // Assigned first because many later factories and injectors take it.
    this.courseProvider = b.a.c_2.a(LoggerModule_ProvideLoggerFactory.create(builder.loggerModule));

    this.dataProvider = b.a.c_2.a(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // Takes dataProvider, so it must stay below that assignment.
    this.appProvider = b.a.c_2.a(AppModule_ProvideTrackerFactory.create(builder.appModule, dataProvider));

    // This one field feeds two paths: the image provider on the next line and clientProvider for
    // the API client. Changing it affects image loading and API calls alike.
    this.okHttpClientProvider = b.a.c_2.a(DataModule_ProvideHttpClientFactory.create(builder.dataModule));

    // Takes the Application, HTTP client and logger providers, so it must follow all three.
    this.apiProvider = b.a.c_2.a(ImageModule_ProvidePicassoFactory.create(builder.imageModule, dataProvider, okHttpClientProvider, courseProvider));

    this.appDataProvider = b.a.c_2.a(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule, apiProvider));

    this.twitterProvider = b.a.c_2.a(AppModule_ProvideTwitterAuthFactory.create(builder.appModule));

    // Needs dataProvider and twitterProvider. Its only consumer is supremeAppInjector.
    this.fabricProvider = b.a.c_2.a(CrashlyticsModule_ProvideFabricFactory.create(builder.crashlyticsModule, dataProvider, twitterProvider));

    // Every preference provider below is built from this one. It must precede the first of them.
    this.preferenceFactoryProvider = b.a.c_2.a(RxPreferencesFactory.create(builder.preferenceModule));

    this.staySignedInPreferenceProvider = b.a.c_2.a(StaySignedInPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.fcmTokenPreferenceProvider = b.a.c_2.a(FcmTokenPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // Must exist before requestInterceptorProvider is built further down.
    this.sessionTokenProvider = b.a.c_2.a(ProvideSettingsTertiaryFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.provideSettingsProvider = b.a.c_2.a(ProvideSettingsFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.userEmailPreferenceProvider = b.a.c_2.a(UserEmailPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.userAvatarPreferenceProvider = b.a.c_2.a(UserAvatarPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.provideSettingsSecondaryProvider = b.a.c_2.a(ProvideSettingsSecondaryFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.userBirthdayPreferenceProvider = b.a.c_2.a(UserBirthdayPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // Takes ten providers, all assigned above. A new dependency for SupremeApp has to be assigned
    // earlier in this method, not after this line.
    this.supremeAppInjector = SupremeApp_MembersInjector.create(courseProvider, fabricProvider, staySignedInPreferenceProvider, fcmTokenPreferenceProvider, sessionTokenProvider, provideSettingsProvider, userEmailPreferenceProvider, userAvatarPreferenceProvider, provideSettingsSecondaryProvider, userBirthdayPreferenceProvider);

    // Endpoint, client, converter and interceptor are the four inputs combined into
    // restAdapterProvider below.
    this.endpointProvider = b.a.c_2.a(EndpointFactory.create(builder.apiModule));

    // Wraps the same okHttpClientProvider the image provider uses.
    this.clientProvider = b.a.c_2.a(ClientFactory.create(builder.apiModule, okHttpClientProvider));

    this.gsonProvider = b.a.c_2.a(DataModule_ProvideGsonFactory.create(builder.dataModule));

    // Depends on gsonProvider from DataModule, assigned on the line above.
    this.converterProvider = b.a.c_2.a(ConverterFactory.create(builder.apiModule, gsonProvider));

    // The shared interceptor receives only sessionTokenProvider. The add-card component builds a
    // separate interceptor and does not use this field.
    this.requestInterceptorProvider = b.a.c_2.a(RequestInterceptorFactory.create(builder.apiModule, sessionTokenProvider));

    // Every service provider from the main API module reads this field. It must precede
    // statusServiceProvider and every later service provider, including those assigned at the end
    // of this method.
    this.restAdapterProvider = b.a.c_2.a(RestAdapterFactory.create(builder.apiModule, endpointProvider, clientProvider, converterProvider, requestInterceptorProvider));

    this.statusServiceProvider = b.a.c_2.a(StatusServiceFactory.create(builder.apiModule, restAdapterProvider));

    // FetchProvidersService receives nothing but the status service.
    this.fetchProvidersServiceInjector = FetchProvidersService_MembersInjector.create(statusServiceProvider);

    // DataModule builds the SessionStore without any other provider passed in. Many screen
    // injectors below take this field.
    this.sessionStoreProvider = b.a.c_2.a(DataModule_ProvideSessionStoreFactory.create(builder.dataModule));

    this.minRadiusPreferenceProvider = b.a.c_2.a(MinRadiusPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.maxRadiusPreferenceProvider = b.a.c_2.a(MaxRadiusPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.searchFiltersShowPreferenceProvider = b.a.c_2.a(SearchFiltersShowPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // HomeActivity shares the min and max radius providers with the courses presenter, courses
    // fragment and filter fragment injectors.
    this.homeActivityInjector = HomeActivityMembersInjector.create(sessionStoreProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, searchFiltersShowPreferenceProvider, appProvider);

    this.searchServiceProvider = b.a.c_2.a(SearchServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.searchPresenterInjector = SearchPresenterInjector.create(searchServiceProvider);

    this.coursesSortPreferenceProvider = b.a.c_2.a(CoursesSortPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.coursesServiceProvider = b.a.c_2.a(CoursesServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.dealsServiceProvider = b.a.c_2.a(DealsServiceFactory.create(builder.apiModule, restAdapterProvider));

    // Takes no other provider. The courses presenter, the course review details screen and the
    // reservation-details, tee-times and reservation components read it.
    this.providersRepositoryProvider = b.a.c_2.a(DataModule_ProvideProvidersRepositoryFactory.create(builder.dataModule));

    // Needs both the courses and deals services, so it must follow both.
    this.coursesPresenterInjector = CoursesPresenterInjector.create(coursesSortPreferenceProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, sessionStoreProvider, coursesServiceProvider, dealsServiceProvider, providersRepositoryProvider);

    this.contentTypeTeeTimesPreferenceProvider = b.a.c_2.a(ContentTypeTeeTimesPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.contentTypeDealsPreferenceProvider = b.a.c_2.a(ContentTypeDealsPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // The courses fragment receives apiProvider directly rather than the ImageLoader.
    this.coursesFragmentInjector = CoursesFragmentMembersInjector.create(apiProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, contentTypeTeeTimesPreferenceProvider, contentTypeDealsPreferenceProvider, sessionStoreProvider);

    this.minPricePreferenceProvider = b.a.c_2.a(MinPricePreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.maxPricePreferenceProvider = b.a.c_2.a(MaxPricePreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.minHourPreferenceProvider = b.a.c_2.a(MinHourPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.maxHourPreferenceProvider = b.a.c_2.a(MaxHourPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.noOfPlayersPreferenceProvider = b.a.c_2.a(NoOfPlayersPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.noOfHolesPreferenceProvider = b.a.c_2.a(NoOfHolesPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.ridingPreferenceProvider = b.a.c_2.a(RidingPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // The filter fragment takes nine preference providers, all assigned above. Seven of them also
    // go to sessionStoreImplInjector and searchSettingsFragmentInjector.
    this.filterFragmentInjector = FilterFragmentMembersInjector.create(minPricePreferenceProvider, maxPricePreferenceProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, minHourPreferenceProvider, maxHourPreferenceProvider, noOfPlayersPreferenceProvider, noOfHolesPreferenceProvider, ridingPreferenceProvider);

    this.usersServiceProvider = b.a.c_2.a(UsersServiceFactory.create(builder.apiModule, restAdapterProvider));

    // CoursesActivity, TeeTimesActivity and DaysPagerActivity receive the same session, FCM token,
    // users service, session store, image and tracker providers. Only the sort and content-type
    // preferences differ.
    this.coursesActivityInjector = CoursesActivityMembersInjector.create(sessionTokenProvider, fcmTokenPreferenceProvider, usersServiceProvider, sessionStoreProvider, apiProvider, appProvider, coursesSortPreferenceProvider, contentTypeTeeTimesPreferenceProvider, contentTypeDealsPreferenceProvider);

    this.teeTimesSortPreferenceProvider = b.a.c_2.a(TeeTimesSortPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.teeTimesActivityInjector = TeeTimesActivityMembersInjector.create(sessionTokenProvider, fcmTokenPreferenceProvider, usersServiceProvider, sessionStoreProvider, apiProvider, appProvider, teeTimesSortPreferenceProvider);

    this.teeTimesFragmentInjector = TeeTimesFragmentMembersInjector.create(teeTimesSortPreferenceProvider, sessionTokenProvider, sessionStoreProvider, apiProvider, appProvider, courseProvider);

    this.dealDetailsActivityInjector = DealDetailsActivityMembersInjector.create(apiProvider, appProvider);

    this.daysPagerActivityInjector = DaysPagerActivityMembersInjector.create(sessionTokenProvider, fcmTokenPreferenceProvider, usersServiceProvider, sessionStoreProvider, apiProvider, appProvider);

    this.courseReviewsActivityInjector = CourseReviewsActivityMembersInjector.create(sessionTokenProvider, provideSettingsProvider, apiProvider, appProvider, courseProvider);

    // One course reviews service provider feeds both the reviews list presenter and the single
    // review presenter injectors.
    this.courseReviewsServiceProvider = b.a.c_2.a(CourseReviewsServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.courseReviewsPresenterInjector = CourseReviewsPresenterInjector.create(courseReviewsServiceProvider);

    this.courseReviewDetailsActivityInjector = CourseReviewDetailsActivityMembersInjector.create(apiProvider, appProvider, providersRepositoryProvider);

    // The account fragment reads only the secondary settings, email and birthday preferences. The
    // user profile presenter injector also gets these and can write the same fields.
    this.accountFragmentInjector = AccountFragment_MembersInjector.create(provideSettingsSecondaryProvider, userEmailPreferenceProvider, userBirthdayPreferenceProvider);

    this.passwordChangePresenterInjector = PasswordChangePresenterInjector.create(usersServiceProvider, sessionTokenProvider);

    this.userProfilePresenterInjector = UserProfilePresenterInjector.create(usersServiceProvider, provideSettingsProvider, userEmailPreferenceProvider, userAvatarPreferenceProvider, provideSettingsSecondaryProvider, userBirthdayPreferenceProvider);

    this.optionalCourseReviewActivityInjector = OptionalCourseReviewActivityMembersInjector.create(provideSettingsProvider, appProvider);

    this.courseReviewPresenterInjector = CourseReviewPresenterInjector.create(courseReviewsServiceProvider);

    this.searchSettingsFragmentInjector = SearchSettingsFragment_MembersInjector.create(minPricePreferenceProvider, maxPricePreferenceProvider, minHourPreferenceProvider, maxHourPreferenceProvider, noOfPlayersPreferenceProvider, noOfHolesPreferenceProvider, ridingPreferenceProvider, coursesSortPreferenceProvider, sessionStoreProvider, appProvider);

    // DataModule's SessionStore factory receives none of these seven preference providers. A
    // SessionStoreImpl gets them only when inject(SessionStoreImpl) is called on it.
    this.sessionStoreImplInjector = SessionStoreImpl_MembersInjector.create(noOfPlayersPreferenceProvider, noOfHolesPreferenceProvider, ridingPreferenceProvider, minPricePreferenceProvider, maxPricePreferenceProvider, minHourPreferenceProvider, maxHourPreferenceProvider);

    this.webViewActivityInjector = WebViewActivityMembersInjector.create(appProvider);

    this.accountDetailsActivityInjector = AccountDetailsActivityMembersInjector.create(appProvider);

    this.courseReviewActivityInjector = CourseReviewActivityMembersInjector.create(appProvider);

    this.yourReviewFragmentInjector = YourReviewFragment_MembersInjector.create(appProvider);

    this.mapActivityInjector = MapActivityMembersInjector.create(appProvider);

    this.teeTimeDetailsActivityInjector = TeeTimeDetailsActivityMembersInjector.create(sessionStoreProvider, appProvider, courseProvider);

    this.completeReservationActivityInjector = CompleteReservationActivityMembersInjector.create(appProvider);

    this.bookingIntermediateScreenActivityInjector = BookingIntermediateScreenActivityMembersInjector.create(sessionStoreProvider, sessionTokenProvider, apiProvider, courseProvider);

    // The last six providers are read only by the nested component classes, never by an injector
    // above. The four service providers among them still have to stay below restAdapterProvider.
    this.appRouterProvider = b.a.c_2.a(DataModule_ProvideDeliverySchedulerFactory.create(builder.dataModule));

    this.eventBusProvider = b.a.c_2.a(EventBusModule_ProvideEventBusFactory.create(builder.eventBusModule));

    this.cardsServiceProvider = b.a.c_2.a(CardsServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.teeTimesServiceProvider = b.a.c_2.a(TeeTimesServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.teeTimesReservationServiceProvider = b.a.c_2.a(TeeTimesReservationServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.reservationsServiceProvider = b.a.c_2.a(ReservationsServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.showIntroPreferenceProvider = b.a.c_2.a(ShowIntroPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

  }

  /**
   * Returns the Logger from courseProvider, not a component object.
   */
  @Override
  public Logger dataComponent() {  
    return courseProvider.b();
  }

  /**
   * Returns the AnalyticsTracker from appProvider.
   */
  @Override
  public AnalyticsTracker applicationComponent() {  
    return appProvider.b();
  }

  /**
   * Returns the ImageLoader built on top of apiProvider.
   */
  @Override
  public ImageLoader networkComponent() {  
    return appDataProvider.b();
  }

  /**
   * Every inject method delegates to the single injector built for that type in initialize. No
   * injector is created per call.
   */
  @Override
  public void inject(SupremeApp supremeApp) {  
    supremeAppInjector.a(supremeApp);
  }

  @Override
  public void inject(FetchProvidersService fetchProvidersService) {  
    fetchProvidersServiceInjector.a(fetchProvidersService);
  }

  @Override
  public void inject(HomeActivity homeActivity) {  
    homeActivityInjector.a(homeActivity);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {  
    searchPresenterInjector.a(searchPresenter);
  }

  @Override
  public void inject(CoursesPresenter coursesPresenter) {  
    coursesPresenterInjector.a(coursesPresenter);
  }

  @Override
  public void inject(CoursesFragment coursesFragment) {  
    coursesFragmentInjector.a(coursesFragment);
  }

  @Override
  public void inject(FilterFragment filterFragment) {  
    filterFragmentInjector.a(filterFragment);
  }

  @Override
  public void inject(CoursesActivity coursesActivity) {  
    coursesActivityInjector.a(coursesActivity);
  }

  @Override
  public void inject(TeeTimesActivity teeTimesActivity) {  
    teeTimesActivityInjector.a(teeTimesActivity);
  }

  @Override
  public void inject(TeeTimesFragment teeTimesFragment) {  
    teeTimesFragmentInjector.a(teeTimesFragment);
  }

  @Override
  public void inject(DealDetailsActivity dealDetailsActivity) {  
    dealDetailsActivityInjector.a(dealDetailsActivity);
  }

  @Override
  public void inject(DaysPagerActivity daysPagerActivity) {  
    daysPagerActivityInjector.a(daysPagerActivity);
  }

  @Override
  public void inject(CourseReviewsActivity courseReviewsActivity) {  
    courseReviewsActivityInjector.a(courseReviewsActivity);
  }

  @Override
  public void inject(CourseReviewsPresenter courseReviewsPresenter) {  
    courseReviewsPresenterInjector.a(courseReviewsPresenter);
  }

  @Override
  public void inject(CourseReviewDetailsActivity courseReviewDetailsActivity) {  
    courseReviewDetailsActivityInjector.a(courseReviewDetailsActivity);
  }

  @Override
  public void inject(AccountFragment accountFragment) {  
    accountFragmentInjector.a(accountFragment);
  }

  @Override
  public void inject(PasswordChangePresenter passwordChangePresenter) {  
    passwordChangePresenterInjector.a(passwordChangePresenter);
  }

  @Override
  public void inject(UserProfilePresenter userProfilePresenter) {  
    userProfilePresenterInjector.a(userProfilePresenter);
  }

  @Override
  public void inject(OptionalCourseReviewActivity optionalCourseReviewActivity) {  
    optionalCourseReviewActivityInjector.a(optionalCourseReviewActivity);
  }

  @Override
  public void inject(CourseReviewPresenter courseReviewPresenter) {  
    courseReviewPresenterInjector.a(courseReviewPresenter);
  }

  @Override
  public void inject(SearchSettingsFragment searchSettingsFragment) {  
    searchSettingsFragmentInjector.a(searchSettingsFragment);
  }

  @Override
  public void inject(SessionStoreImpl sessionStoreImpl) {  
    sessionStoreImplInjector.a(sessionStoreImpl);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {  
    webViewActivityInjector.a(webViewActivity);
  }

  @Override
  public void inject(AccountDetailsActivity accountDetailsActivity) {  
    accountDetailsActivityInjector.a(accountDetailsActivity);
  }

  @Override
  public void inject(CourseReviewActivity courseReviewActivity) {  
    courseReviewActivityInjector.a(courseReviewActivity);
  }

  @Override
  public void inject(YourReviewFragment yourReviewFragment) {  
    yourReviewFragmentInjector.a(yourReviewFragment);
  }

  @Override
  public void inject(MapActivity mapActivity) {  
    mapActivityInjector.a(mapActivity);
  }

  @Override
  public void inject(TeeTimeDetailsActivity teeTimeDetailsActivity) {  
    teeTimeDetailsActivityInjector.a(teeTimeDetailsActivity);
  }

  @Override
  public void inject(CompleteReservationActivity completeReservationActivity) {  
    completeReservationActivityInjector.a(completeReservationActivity);
  }

  @Override
  public void inject(BookingIntermediateScreenActivity bookingIntermediateScreenActivity) {  
    bookingIntermediateScreenActivityInjector.a(bookingIntermediateScreenActivity);
  }

  /**
   * Each component method constructs a new component with a new module and new provider fields.
   * Only the outer provider fields are shared between calls.
   */
  @Override
  public SignInComponent signInComponent() {  
    return new SignInComponentImpl();
  }

  @Override
  public ResetPasswordComponent resetPasswordComponent() {  
    return new ResetPasswordComponentImpl();
  }

  @Override
  public ContactInfoComponent contactInfoComponent() {  
    return new ContactInfoComponentImpl();
  }

  @Override
  public SignUpCompleteComponent signUpCompleteComponent() {  
    return new SignUpCompleteComponentImpl();
  }

  @Override
  public ResendConfirmationComponent reconfirmComponent() {  
    return new ReconfirmComponentImpl();
  }

  @Override
  public CardsComponent cardsComponent() {  
    return new CardsComponentImpl();
  }

  /**
   * Unlike the others, this component takes its module from the caller. The endpoint and
   * interceptor inside it are built from that module.
   */
  @Override
  public AddCardComponent addCardComponent(AddCardModule cardsModule) {  
    return new AddCardComponentImpl(cardsModule);
  }

  /**
   * Returns the countries component, wired by PaymentsFlowComponentImpl.
   */
  @Override
  public CountriesComponent paymentsComponent() {  
    return new PaymentsFlowComponentImpl();
  }

  @Override
  public EditCardComponent editCardComponent() {  
    return new EditCardComponentImpl();
  }

  /**
   * Returns the booking component built from BookingModule.
   */
  @Override
  public TeeTimesComponent teeTimesComponent() {  
    return new BookingFlowComponentImpl();
  }

  /**
   * Returns the reservation component built from ReservationModule.
   */
  @Override
  public ReservationComponent coursesComponent() {  
    return new ProfileFlowComponentImpl();
  }

  /**
   * Returns the complete-reservation presenter component built from ReservationFeatureModule.
   */
  @Override
  public PresenterProvider dealsComponent() {  
    return new ForgotPasswordFlowComponentImpl();
  }

  /**
   * Returns the tee-times feature component built from TeeTimesModule.
   */
  @Override
  public TeeTimesFeatureComponent reservationComponent() {  
    return new RegisterFlowComponentImpl();
  }

  /**
   * Returns the reservation list component.
   */
  @Override
  public ReservationListComponent searchComponent() {  
    return new ReviewFlowComponentImpl();
  }

  /**
   * Returns the reservation details component.
   */
  @Override
  public ReservationDetailsComponent mapComponent() {  
    return new LoginFlowComponentImpl();
  }

  @Override
  public SplashComponent splashComponent() {  
    return new SplashComponentImpl();
  }

  /**
   * Needs only the router and the show-intro preference. It is the one nested component that takes
   * no logger.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private final SplashModule splashModule;

    private e.a.a_2<SplashContract.Presenter> presenterProvider;

    private SplashComponentImpl() {

      this.splashModule = new SplashModule();

      initialize();
    }

    private void initialize() {

      this.presenterProvider = b.a.c_2.a(SplashModule_ProvidePresenterFactory.create(splashModule, appRouterProvider, showIntroPreferenceProvider));

    }

    @Override
    public SplashContract.Presenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the reservation details repository and presenter. The repository must be assigned first
   * because the presenter factory receives repositoryProvider.
   */
  private final class LoginFlowComponentImpl implements ReservationDetailsComponent {
    private final ReservationDetailsModule reservationDetailsModule;

    private e.a.a_2<ReservationDetailsContract.Repository> repositoryProvider;

    private e.a.a_2<ReservationDetailsContract.Presenter> presenterProvider;

    private LoginFlowComponentImpl() {

      this.reservationDetailsModule = new ReservationDetailsModule();

      initialize();
    }

    private void initialize() {

      // The repository reads reservations, the providers repository and the logger. All three are
      // outer fields already set when this runs.
      this.repositoryProvider = b.a.c_2.a(ReservationDetailsRepositoryFactory.create(reservationDetailsModule, reservationsServiceProvider, providersRepositoryProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(ReservationDetailsPresenterFactory.create(reservationDetailsModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ReservationDetailsContract.Presenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the reservation list. The repository is built before the presenter that takes it.
   */
  private final class ReviewFlowComponentImpl implements ReservationListComponent {
    private final ReservationListModule reservationListModule;

    private e.a.a_2<ReservationListContract.Repository> repositoryProvider;

    private e.a.a_2<ReservationListContract.Presenter> presenterProvider;

    private ReviewFlowComponentImpl() {

      this.reservationListModule = new ReservationListModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(ReservationListRepositoryFactory.create(reservationListModule, reservationsServiceProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(ReservationListPresenterFactory.create(reservationListModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ReservationListContract.Presenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the tee-times feature screen from TeeTimesModule. The repository needs the tee-times
   * service and providers repository.
   */
  private final class RegisterFlowComponentImpl implements TeeTimesFeatureComponent {
    private final TeeTimesModule teeTimesModule;

    private e.a.a_2<TeeTimesContract.TeeTimesRepository> repositoryProvider;

    private e.a.a_2<TeeTimesContract.TeeTimesPresenter> presenterProvider;

    private RegisterFlowComponentImpl() {

      this.teeTimesModule = new TeeTimesModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(TeeTimesRepositoryFactory.create(teeTimesModule, teeTimesServiceProvider, providersRepositoryProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(TeeTimesPresenterFactory.create(teeTimesModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public TeeTimesContract.TeeTimesPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the complete-reservation presenter. The field named repositoryProvider holds the
   * ReservationInteractor that the presenter takes.
   */
  private final class ForgotPasswordFlowComponentImpl implements PresenterProvider {
    private final ReservationFeatureModule reservationFeatureModule;

    private e.a.a_2<CompleteReservationContract.ReservationInteractor> repositoryProvider;

    private e.a.a_2<CompleteReservationContract.CompleteReservationPresenter> presenterProvider;

    private ForgotPasswordFlowComponentImpl() {

      this.reservationFeatureModule = new ReservationFeatureModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(ReservationInteractorFactory.create(reservationFeatureModule, reservationsServiceProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(PresenterFactory.create(reservationFeatureModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public CompleteReservationContract.CompleteReservationPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the reservation screen. Its repository is the only one given both the tee-time
   * reservation service and the cards service.
   */
  private final class ProfileFlowComponentImpl implements ReservationComponent {
    private final ReservationModule reservationModule;

    private e.a.a_2<ReservationContract.ReservationRepository> repositoryProvider;

    private e.a.a_2<ReservationContract.ReservationPresenter> presenterProvider;

    private ProfileFlowComponentImpl() {

      this.reservationModule = new ReservationModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(ReservationRepositoryFactory.create(reservationModule, teeTimesReservationServiceProvider, cardsServiceProvider, providersRepositoryProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(ReservationPresenterFactory.create(reservationModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ReservationContract.ReservationPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the booking screen from BookingModule.
   */
  private final class BookingFlowComponentImpl implements TeeTimesComponent {
    private final BookingModule bookingModule;

    private e.a.a_2<BookingContract.BookingRepository> repositoryProvider;

    private e.a.a_2<BookingContract.BookingPresenter> presenterProvider;

    private BookingFlowComponentImpl() {

      this.bookingModule = new BookingModule();

      initialize();
    }

    private void initialize() {

      // The booking repository takes only the tee-times service, without a logger.
      this.repositoryProvider = b.a.c_2.a(BookingRepositoryFactory.create(bookingModule, teeTimesServiceProvider));

      this.presenterProvider = b.a.c_2.a(BookingPresenterFactory.create(bookingModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public BookingContract.BookingPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires card editing. The presenter depends on the card repository, so the repository is
   * assigned first.
   */
  private final class EditCardComponentImpl implements EditCardComponent {
    private final EditCardModule editCardModule;

    private e.a.a_2<EditCardContract.CardRepository> repositoryProvider;

    private e.a.a_2<EditCardContract.Presenter> presenterProvider;

    private EditCardComponentImpl() {

      this.editCardModule = new EditCardModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(EditCardModule_ProvideCardRepositoryFactory.create(editCardModule, cardsServiceProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(EditCardModule_ProvidePresenterFactory.create(editCardModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public EditCardContract.Presenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the countries list. Its only accessor is presenter(), not getPresenter().
   */
  private final class PaymentsFlowComponentImpl implements CountriesComponent {
    private final CountriesModule countriesModule;

    private e.a.a_2<CountriesContract.CountriesModel> modelProvider;

    private e.a.a_2<CountriesContract.CountriesPresenter> presenterProvider;

    private PaymentsFlowComponentImpl() {

      this.countriesModule = new CountriesModule();

      initialize();
    }

    private void initialize() {

      // The countries model is built from statusServiceProvider, the same field
      // FetchProvidersService receives.
      this.modelProvider = b.a.c_2.a(CountriesModelFactory.create(countriesModule, statusServiceProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(CountriesPresenterFactory.create(countriesModule, appRouterProvider, modelProvider, courseProvider));

    }

    @Override
    public CountriesContract.CountriesPresenter presenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Card entry gets its own API stack from the caller's AddCardModule, alongside the outer cards
   * service.
   */
  private final class AddCardComponentImpl implements AddCardComponent {
    private final AddCardModule addCardModule;

    /**
     * These three fields share names with outer fields and hide them inside this class. In
     * initialize, endpointProvider, requestInterceptorProvider and restAdapterProvider refer to
     * these fields. clientProvider and converterProvider still resolve to the outer ones.
     */
    private e.a.a_2<Endpoint> endpointProvider;

    private e.a.a_2<RequestInterceptor> requestInterceptorProvider;

    private e.a.a_2<RestAdapter> restAdapterProvider;

    private e.a.a_2<SpreedlyService> spreedlyServiceProvider;

    private e.a.a_2<AddCardContract.CardCreator> cardCreatorProvider;

    private e.a.a_2<AddCardContract.AddCardPresenter> addCardPresenterProvider;

    private AddCardComponentImpl(AddCardModule addCardModule) {

      this.addCardModule  = b.a.b_2.a(addCardModule);

      initialize();
    }

    private void initialize() {

      // Endpoint and interceptor must be assigned before the RestAdapter below reads them.
      this.endpointProvider = b.a.c_2.a(SpreedlyEndpointFactory.create(addCardModule));

      // Built from addCardModule alone, so sessionTokenProvider plays no part in this interceptor.
      this.requestInterceptorProvider = b.a.c_2.a(SpreedlyRequestInterceptorFactory.create(addCardModule));

      // This RestAdapter reuses the outer HTTP client and converter but uses this component's own
      // endpoint and interceptor.
      this.restAdapterProvider = b.a.c_2.a(SpreedlyRestAdapterFactory.create(addCardModule, endpointProvider, clientProvider, converterProvider, requestInterceptorProvider));

      this.spreedlyServiceProvider = b.a.c_2.a(SpreedlyServiceFactory.create(addCardModule, restAdapterProvider));

      // The card creator is given both the service built here and the outer cardsServiceProvider,
      // plus the user email preference.
      this.cardCreatorProvider = b.a.c_2.a(AddCardInteractorFactory.create(addCardModule, spreedlyServiceProvider, cardsServiceProvider, userEmailPreferenceProvider, courseProvider));

      this.addCardPresenterProvider = b.a.c_2.a(AddCardPresenterFactory.create(addCardModule, appRouterProvider, cardCreatorProvider, courseProvider));

    }

    @Override
    public AddCardContract.AddCardPresenter presenter() {  
      return addCardPresenterProvider.b();
    }

  }

  /**
   * Wires the saved-cards list from PaymentCardsModule. The repository comes first because the
   * presenter takes it.
   */
  private final class CardsComponentImpl implements CardsComponent {
    private final PaymentCardsModule paymentCardsModule;

    private e.a.a_2<CardsContract.CardsRepository> repositoryProvider;

    private e.a.a_2<CardsContract.CardsPresenter> presenterProvider;

    private CardsComponentImpl() {

      this.paymentCardsModule = new PaymentCardsModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(CardsModuleProvideRepositoryFactory.create(paymentCardsModule, cardsServiceProvider, courseProvider));

      this.presenterProvider = b.a.c_2.a(CardsModuleProvidePresenterFactory.create(paymentCardsModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public CardsContract.CardsPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires resend-confirmation. The repository takes the logger before the users service, so
   * argument order differs from the sign-in repository.
   */
  private final class ReconfirmComponentImpl implements ResendConfirmationComponent {
    private final ResendConfirmationModule resendConfirmationModule;

    private e.a.a_2<ResendConfirmationContract.ConfirmationRepository> repositoryProvider;

    private e.a.a_2<ResendConfirmationContract.ResendConfirmationPresenter> presenterProvider;

    private ReconfirmComponentImpl() {

      this.resendConfirmationModule = new ResendConfirmationModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(ResendConfirmationModule_ProvideRepositoryFactory.create(resendConfirmationModule, courseProvider, usersServiceProvider));

      this.presenterProvider = b.a.c_2.a(ResendConfirmationModule_ProvidePresenterFactory.create(resendConfirmationModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ResendConfirmationContract.ResendConfirmationPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires sign-up completion. The interactor is built first, since the presenter takes
   * interactorProvider.
   */
  private final class SignUpCompleteComponentImpl implements SignUpCompleteComponent {
    private final SignUpCompleteModule signUpCompleteModule;

    private e.a.a_2<SignUpCompleteContract.Interactor> interactorProvider;

    private e.a.a_2<SignUpCompleteContract.Presenter> presenterProvider;

    private SignUpCompleteComponentImpl() {

      this.signUpCompleteModule = new SignUpCompleteModule();

      initialize();
    }

    private void initialize() {

      // The interactor receives the stay-signed-in and session token preferences as well as the
      // users service.
      this.interactorProvider = b.a.c_2.a(SignUpCompleteModule_ProvideInteractorFactory.create(signUpCompleteModule, courseProvider, usersServiceProvider, staySignedInPreferenceProvider, sessionTokenProvider));

      // The sign-up-complete, contact-info and sign-in presenters are the only ones given
      // eventBusProvider.
      this.presenterProvider = b.a.c_2.a(SignUpCompleteModule_ProvidePresenterFactory.create(signUpCompleteModule, appRouterProvider, interactorProvider, courseProvider, eventBusProvider));

    }

    @Override
    public SignUpCompleteContract.Presenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires the contact info step of sign-up. The repository also receives sessionTokenProvider.
   */
  private final class ContactInfoComponentImpl implements ContactInfoComponent {
    private final ContactInfoModule contactInfoModule;

    private e.a.a_2<ContactInfoContract.ContactInfoRepository> repositoryProvider;

    private e.a.a_2<ContactInfoContract.ContactInfoPresenter> presenterProvider;

    private ContactInfoComponentImpl() {

      this.contactInfoModule = new ContactInfoModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(ContactInfoModule_ProvideRepositoryFactory.create(contactInfoModule, courseProvider, usersServiceProvider, sessionTokenProvider));

      this.presenterProvider = b.a.c_2.a(ContactInfoModule_ProvidePresenterFactory.create(contactInfoModule, appRouterProvider, repositoryProvider, courseProvider, eventBusProvider));

    }

    @Override
    public ContactInfoContract.ContactInfoPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires password reset. Its only accessor is presenter(), not getPresenter().
   */
  private final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final ResetPasswordModule resetPasswordModule;

    private e.a.a_2<ResetPasswordContract.RepositoryContract> repositoryProvider;

    private e.a.a_2<ResetPasswordContract.PresenterContract> presenterProvider;

    private ResetPasswordComponentImpl() {

      this.resetPasswordModule = new ResetPasswordModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(ResetPasswordModule_ProvideRepositoryFactory.create(resetPasswordModule, courseProvider, usersServiceProvider));

      this.presenterProvider = b.a.c_2.a(ResetPasswordModule_ProvidePresenterFactory.create(resetPasswordModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ResetPasswordContract.PresenterContract presenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Wires sign-in. The repository is given the users service, session token and stay-signed-in
   * preference. The presenter takes that repository, the router, the logger and the event bus.
   */
  private final class SignInComponentImpl implements SignInComponent {
    private final SignInModule signInModule;

    private e.a.a_2<SignInContract.SignInRepository> repositoryProvider;

    private e.a.a_2<SignInContract.SignInPresenter> presenterProvider;

    private SignInComponentImpl() {

      this.signInModule = new SignInModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = b.a.c_2.a(SignInModule_ProvideRepositoryFactory.create(signInModule, courseProvider, usersServiceProvider, sessionTokenProvider, staySignedInPreferenceProvider));

      this.presenterProvider = b.a.c_2.a(SignInModule_ProvidePresenterFactory.create(signInModule, appRouterProvider, repositoryProvider, courseProvider, eventBusProvider));

    }

    @Override
    public SignInContract.SignInPresenter getPresenter() {  
      return presenterProvider.b();
    }

  }

  /**
   * Six modules have setters. imageModule and crashlyticsModule have none, so build() always
   * creates them with their no-argument constructors.
   */
  public static final class Builder {
    private com.ixrivik.app.data.logging.LoggerModule loggerModule;

    private AppModule appModule;

    private DataModule dataModule;

    private ImageModule imageModule;

    private CrashlyticsModule crashlyticsModule;

    private PreferenceModule preferenceModule;

    private ApiModule apiModule;

    private EventBusModule eventBusModule;

    /**
     * Private; obtain one through AppComponentImpl.builder().
     */
    private Builder() {  
    }

    /**
     * Checks run in a fixed order (logger, app, data, then preference, API and event bus), and the
     * first missing module is the one named in the IllegalStateException. The two defaults are
     * stored in the builder's own fields. A second build() on the same builder therefore reuses
     * those module objects, along with every module set by the caller.
     */
    public AppComponent build() {  
      if (loggerModule == null) {
        throw new IllegalStateException(com.ixrivik.app.data.logging.LoggerModule.class.getCanonicalName() + " must be set");
      }

      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }

      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }

      // Default module, since no setter exists for it.
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }

      // Default module, since no setter exists for it.
      if (crashlyticsModule == null) {
        this.crashlyticsModule = new CrashlyticsModule();
      }

      if (preferenceModule == null) {
        throw new IllegalStateException(PreferenceModule.class.getCanonicalName() + " must be set");
      }

      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }

      if (eventBusModule == null) {
        throw new IllegalStateException(EventBusModule.class.getCanonicalName() + " must be set");
      }

      // Each call builds a complete new graph. Nothing in the shown code ties two components built
      // this way together, except the module objects they share.
      return new AppComponentImpl(this);
    }

    /**
     * Every setter returns this, so calls can be chained before build(). Calling a setter again
     * replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = b.a.b_2.a(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {  
      this.dataModule = b.a.b_2.a(dataModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {  
      this.preferenceModule = b.a.b_2.a(preferenceModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = b.a.b_2.a(apiModule);
      return this;
    }

    public Builder loggerModule(com.ixrivik.app.data.logging.LoggerModule loggerModule) {  
      this.loggerModule = b.a.b_2.a(loggerModule);
      return this;
    }

    public Builder eventBusModule(EventBusModule eventBusModule) {  
      this.eventBusModule = b.a.b_2.a(eventBusModule);
      return this;
    }

  }

}
