/*
 * Assembles the app's object graph by wiring module factories into providers and members
 * injectors. The Builder collects module instances, build() checks that the required ones are
 * present, and the private constructor runs initialize(), which creates every shared provider in
 * dependency order. Most providers are wrapped in ScopedProvider, so each object is created on its
 * first get() and then reused for the life of the component. Each inject method passes an
 * activity, fragment, service, presenter or store to a prebuilt MembersInjector that fills its
 * fields from those shared providers. The feature-screen methods each return a new inner-class
 * subcomponent that builds its own module, repository and presenter on top of the outer providers.
 */
package com.ixrivik.app.di;

import android.app.Application;

import com.squareup.picasso.Picasso;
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
import com.ixrivik.app.features.auth.signup.contactinfo.SignUpContactInfoContract;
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
import com.ixrivik.app.features.reservation.ReservationComponent;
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
import com.ixrivik.app.ui.fragments.CoursesFragment_MembersInjector;
import com.ixrivik.app.ui.fragments.FilterFragment;
import com.ixrivik.app.ui.fragments.FilterFragment_MembersInjector;
import com.ixrivik.app.ui.fragments.SearchSettingsFragment;
import com.ixrivik.app.ui.fragments.SearchSettingsFragment_MembersInjector;
import com.ixrivik.app.ui.fragments.TeeTimesFragment;
import com.ixrivik.app.ui.fragments.TeeTimesFragment_MembersInjector;
import com.ixrivik.app.ui.fragments.YourReviewFragment;
import com.ixrivik.app.ui.fragments.YourReviewFragment_MembersInjector;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import io.fabric.sdk.android.Fabric;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Several field names here do not match the types they supply (courseProvider yields a Logger,
 * appProvider an AnalyticsTracker, appRouterProvider a Scheduler), so read each field by its
 * generic type. Every field is assigned exactly once, in initialize(), and never changes after
 * that.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Supplies the one Logger instance. It is the most widely shared provider: it goes into Picasso,
   * several screen injectors and most feature repositories and presenters, and dataComponent()
   * returns it.
   */
  private Provider<Logger> courseProvider;

  /**
   * Supplies the Application taken from AppModule. The tracker, Picasso and Fabric are each built
   * from it, so it has to be assigned before any of them.
   */
  private Provider<Application> dataProvider;

  /**
   * Supplies the single AnalyticsTracker, built from the Application. It is injected into most
   * activities and several fragments, and applicationComponent() returns it.
   */
  private Provider<AnalyticsTracker> appProvider;

  /**
   * One OkHttpClient shared by the Picasso factory and the Retrofit Client factory. Because the
   * provider is scoped, image requests and API calls go through the same client object.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Built by ImageModule_ProvidePicassoFactory and typed as Picasso. Several injectors (courses, tee
   * times, deal details, reviews, booking screens) receive this field directly, while
   * appDataProvider is built on top of it.
   */
  private Provider<Picasso> apiProvider;

  /**
   * ImageLoader built on top of apiProvider. No injector in this class receives it; it is
   * reachable only through networkComponent().
   */
  private Provider<ImageLoader> appDataProvider;

  /**
   * Twitter auth config from AppModule. Its only consumer in this class is the Fabric factory.
   */
  private Provider<TwitterAuthConfig> twitterProvider;

  /**
   * Fabric instance built from the Application and the Twitter config. Only the SupremeApp
   * injector receives it.
   */
  private Provider<Fabric> fabricProvider;

  /**
   * Base factory for every preference provider below. Each preference factory takes this provider,
   * so every preference object comes from the same PreferenceFactory instance.
   */
  private Provider<PreferenceFactory> preferenceFactoryProvider;

  private Provider<BooleanPreference> staySignedInPreferenceProvider;

  private Provider<StringPreference> fcmTokenPreferenceProvider;

  /**
   * StringPreference built by ProvideSettingsTertiaryFactory. It feeds the Retrofit request
   * interceptor, several activity and presenter injectors, and the sign-in, sign-up and
   * contact-info repositories.
   */
  private Provider<StringPreference> sessionTokenProvider;

  /**
   * IntegerPreference built by ProvideSettingsFactory. It goes to SupremeApp, the course reviews
   * screens and the user profile presenter.
   */
  private Provider<IntegerPreference> provideSettingsProvider;

  private Provider<StringPreference> userEmailPreferenceProvider;

  private Provider<StringPreference> userAvatarPreferenceProvider;

  /**
   * StringPreference built by ProvideSettingsSecondaryFactory. It is shared by SupremeApp,
   * AccountFragment and UserProfilePresenter, so all three work on the same preference object.
   */
  private Provider<StringPreference> provideSettingsSecondaryProvider;

  private Provider<StringPreference> userBirthdayPreferenceProvider;

  /**
   * Injector for the Application subclass. It is built from ten providers and used only by
   * inject(SupremeApp).
   */
  private MembersInjector<SupremeApp> supremeAppInjector;

  /**
   * The four providers from here to requestInterceptorProvider are the inputs of
   * restAdapterProvider. AddCardComponentImpl declares its own fields named endpointProvider,
   * requestInterceptorProvider and restAdapterProvider, which hide these three inside that class.
   */
  private Provider<Endpoint> endpointProvider;

  private Provider<Client> clientProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Converter> converterProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  /**
   * The one RestAdapter from which every API service provider below is created, so all services
   * share one endpoint, client, converter and interceptor.
   */
  private Provider<RestAdapter> restAdapterProvider;

  /**
   * Status service from the shared RestAdapter. FetchProvidersService and the countries model in
   * PaymentsFlowComponentImpl both use it.
   */
  private Provider<StatusService> statusServiceProvider;

  private MembersInjector<FetchProvidersService> fetchProvidersServiceInjector;

  /**
   * SessionStore from DataModule, built with no other providers. It is separate from
   * sessionStoreImplInjector, which fills preference fields on a SessionStoreImpl passed to
   * inject(SessionStoreImpl).
   */
  private Provider<SessionStore> sessionStoreProvider;

  /**
   * Min and max radius preferences go to the home activity, courses presenter, courses fragment
   * and filter fragment. Because both are scoped, those screens all share the same two preference
   * objects.
   */
  private Provider<IntegerPreference> minRadiusPreferenceProvider;

  private Provider<IntegerPreference> maxRadiusPreferenceProvider;

  private Provider<BooleanPreference> searchFiltersShowPreferenceProvider;

  private MembersInjector<HomeActivity> homeActivityInjector;

  private Provider<SearchService> searchServiceProvider;

  private MembersInjector<SearchPresenter> searchPresenterInjector;

  private Provider<StringPreference> coursesSortPreferenceProvider;

  private Provider<CoursesService> coursesServiceProvider;

  private Provider<DealsService> dealsServiceProvider;

  /**
   * ProvidersRepository from DataModule. It goes to the courses presenter, the review details
   * activity and four feature subcomponents.
   */
  private Provider<ProvidersRepository> providersRepositoryProvider;

  private MembersInjector<CoursesPresenter> coursesPresenterInjector;

  private Provider<BooleanPreference> contentTypeTeeTimesPreferenceProvider;

  private Provider<BooleanPreference> contentTypeDealsPreferenceProvider;

  private MembersInjector<CoursesFragment> coursesFragmentInjector;

  private Provider<IntegerPreference> minPricePreferenceProvider;

  private Provider<IntegerPreference> maxPricePreferenceProvider;

  private Provider<IntegerPreference> minHourPreferenceProvider;

  private Provider<IntegerPreference> maxHourPreferenceProvider;

  private Provider<StringPreference> noOfPlayersPreferenceProvider;

  private Provider<StringPreference> noOfHolesPreferenceProvider;

  private Provider<StringPreference> ridingPreferenceProvider;

  private MembersInjector<FilterFragment> filterFragmentInjector;

  private Provider<UsersService> usersServiceProvider;

  private MembersInjector<CoursesActivity> coursesActivityInjector;

  private Provider<StringPreference> teeTimesSortPreferenceProvider;

  private MembersInjector<TeeTimesActivity> teeTimesActivityInjector;

  private MembersInjector<TeeTimesFragment> teeTimesFragmentInjector;

  private MembersInjector<DealDetailsActivity> dealDetailsActivityInjector;

  private MembersInjector<DaysPagerActivity> daysPagerActivityInjector;

  private MembersInjector<CourseReviewsActivity> courseReviewsActivityInjector;

  private Provider<CourseReviewsService> courseReviewsServiceProvider;

  private MembersInjector<CourseReviewsPresenter> courseReviewsPresenterInjector;

  private MembersInjector<CourseReviewDetailsActivity> courseReviewDetailsActivityInjector;

  private MembersInjector<AccountFragment> accountFragmentInjector;

  private MembersInjector<PasswordChangePresenter> passwordChangePresenterInjector;

  private MembersInjector<UserProfilePresenter> userProfilePresenterInjector;

  private MembersInjector<OptionalCourseReviewActivity> optionalCourseReviewActivityInjector;

  private MembersInjector<CourseReviewPresenter> courseReviewPresenterInjector;

  private MembersInjector<SearchSettingsFragment> searchSettingsFragmentInjector;

  private MembersInjector<SessionStoreImpl> sessionStoreImplInjector;

  private MembersInjector<WebViewActivity> webViewActivityInjector;

  private MembersInjector<AccountDetailsActivity> accountDetailsActivityInjector;

  private MembersInjector<CourseReviewActivity> courseReviewActivityInjector;

  private MembersInjector<YourReviewFragment> yourReviewFragmentInjector;

  private MembersInjector<MapActivity> mapActivityInjector;

  private MembersInjector<TeeTimeDetailsActivity> teeTimeDetailsActivityInjector;

  private MembersInjector<CompleteReservationActivity> completeReservationActivityInjector;

  private MembersInjector<BookingIntermediateScreenActivity> bookingIntermediateScreenActivityInjector;

  /**
   * Scheduler from DataModule_ProvideDeliverySchedulerFactory. Every subcomponent's presenter
   * factory receives it, and no injector in this class does.
   */
  private Provider<Scheduler> appRouterProvider;

  /**
   * EventBus from EventBusModule. Only the sign-in, contact-info and sign-up-complete presenters
   * receive it.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * The cards, tee times, tee time reservation and reservations services are created after all
   * injectors. Only subcomponents use them, and a subcomponent can be created only after
   * construction has finished, so their position in initialize() does not matter.
   */
  private Provider<CardsService> cardsServiceProvider;

  private Provider<TeeTimesService> teeTimesServiceProvider;

  private Provider<TeeTimesReservationService> teeTimesReservationServiceProvider;

  private Provider<ReservationsService> reservationsServiceProvider;

  /**
   * Show-intro preference. Only the splash presenter uses it.
   */
  private Provider<BooleanPreference> showIntroPreferenceProvider;

  /**
   * Private, so a component can only come from Builder.build(), which always passes itself. The
   * assert only does anything when assertions are enabled.
   */
  private AppComponentImpl(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for constructing the component. The returned Builder must have its required
   * modules set before build() is called.
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each factory's create() receives the current value of the provider fields it depends on, so a
   * field must be assigned before any line that passes it on. If two lines were swapped so a
   * dependency came later, the factory would hold null and fail only when get() is first called.
   * Nothing is instantiated here; objects are created lazily on the first get() of each
   * ScopedProvider.
   */
  private void initialize(final Builder builder) { 

    // Assigned first because Picasso, several screen injectors and the subcomponents all take this
    // Logger provider.
    this.courseProvider = ScopedProvider.create(LoggerModule_ProvideLoggerFactory.create(builder.loggerModule));

    this.dataProvider = ScopedProvider.create(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // The tracker factory receives dataProvider itself, not the Application, so the Application is
    // requested only when the tracker is first created.
    this.appProvider = ScopedProvider.create(AppModule_ProvideTrackerFactory.create(builder.appModule, dataProvider));

    // The HTTP client needs nothing besides DataModule. Both apiProvider and clientProvider take
    // it, so it must come before both.
    this.okHttpClientProvider = ScopedProvider.create(DataModule_ProvideHttpClientFactory.create(builder.dataModule));

    // Picasso depends on the Application, the shared HTTP client and the Logger, and all three are
    // assigned above. apiProvider is passed directly to many screen injectors further down.
    this.apiProvider = ScopedProvider.create(ImageModule_ProvidePicassoFactory.create(builder.imageModule, dataProvider, okHttpClientProvider, courseProvider));

    // The image loader receives the scoped Picasso provider, so any Picasso it obtains through
    // apiProvider is the same cached instance that the screens are injected with.
    this.appDataProvider = ScopedProvider.create(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule, apiProvider));

    this.twitterProvider = ScopedProvider.create(AppModule_ProvideTwitterAuthFactory.create(builder.appModule));

    // Fabric combines the Application with the Twitter config assigned just above.
    this.fabricProvider = ScopedProvider.create(CrashlyticsModule_ProvideFabricFactory.create(builder.crashlyticsModule, dataProvider, twitterProvider));

    // Must come before the many preference providers below, which all capture this provider in
    // their create() call.
    this.preferenceFactoryProvider = ScopedProvider.create(RxPreferencesFactory.create(builder.preferenceModule));

    this.staySignedInPreferenceProvider = ScopedProvider.create(StaySignedInPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.fcmTokenPreferenceProvider = ScopedProvider.create(FcmTokenPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // The value behind sessionTokenProvider. Assigning it here, ahead of the interceptor and the
    // auth subcomponents, lets them all capture a non-null provider.
    this.sessionTokenProvider = ScopedProvider.create(ProvideSettingsTertiaryFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.provideSettingsProvider = ScopedProvider.create(ProvideSettingsFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.userEmailPreferenceProvider = ScopedProvider.create(UserEmailPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.userAvatarPreferenceProvider = ScopedProvider.create(UserAvatarPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.provideSettingsSecondaryProvider = ScopedProvider.create(ProvideSettingsSecondaryFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.userBirthdayPreferenceProvider = ScopedProvider.create(UserBirthdayPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // Arguments are matched by position to the injector's create() signature. Several adjacent
    // ones are StringPreference providers, so swapping two of them would still compile and inject
    // the wrong preference into SupremeApp.
    this.supremeAppInjector = SupremeApp_MembersInjector.create(courseProvider, fabricProvider, staySignedInPreferenceProvider, fcmTokenPreferenceProvider, sessionTokenProvider, provideSettingsProvider, userEmailPreferenceProvider, userAvatarPreferenceProvider, provideSettingsSecondaryProvider, userBirthdayPreferenceProvider);

    this.endpointProvider = ScopedProvider.create(EndpointFactory.create(builder.apiModule));

    // Wraps the shared OkHttpClient as a Retrofit Client. AddCardComponentImpl reuses this same
    // provider for its own RestAdapter.
    this.clientProvider = ScopedProvider.create(ClientFactory.create(builder.apiModule, okHttpClientProvider));

    this.gsonProvider = ScopedProvider.create(DataModule_ProvideGsonFactory.create(builder.dataModule));

    // Converter built from the Gson assigned just above. AddCardComponentImpl also reuses it.
    this.converterProvider = ScopedProvider.create(ConverterFactory.create(builder.apiModule, gsonProvider));

    // The interceptor receives the provider from ProvideSettingsTertiaryFactory. Every request
    // made through restAdapterProvider passes through this interceptor, while the add-card adapter
    // uses its own.
    this.requestInterceptorProvider = ScopedProvider.create(RequestInterceptorFactory.create(builder.apiModule, sessionTokenProvider));

    // Combines endpoint, client, converter and interceptor. All four must already be assigned, and
    // every service provider below is created from this adapter.
    this.restAdapterProvider = ScopedProvider.create(RestAdapterFactory.create(builder.apiModule, endpointProvider, clientProvider, converterProvider, requestInterceptorProvider));

    this.statusServiceProvider = ScopedProvider.create(StatusServiceFactory.create(builder.apiModule, restAdapterProvider));

    // The background service needs only the status service, so its injector is built as soon as
    // that provider exists.
    this.fetchProvidersServiceInjector = FetchProvidersService_MembersInjector.create(statusServiceProvider);

    this.sessionStoreProvider = ScopedProvider.create(DataModule_ProvideSessionStoreFactory.create(builder.dataModule));

    this.minRadiusPreferenceProvider = ScopedProvider.create(MinRadiusPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.maxRadiusPreferenceProvider = ScopedProvider.create(MaxRadiusPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.searchFiltersShowPreferenceProvider = ScopedProvider.create(SearchFiltersShowPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // The home activity gets the session store, the radius pair, the filter-visibility flag and
    // the tracker. These are the same scoped objects the courses and filter screens receive.
    this.homeActivityInjector = HomeActivityMembersInjector.create(sessionStoreProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, searchFiltersShowPreferenceProvider, appProvider);

    this.searchServiceProvider = ScopedProvider.create(SearchServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.searchPresenterInjector = SearchPresenterInjector.create(searchServiceProvider);

    this.coursesSortPreferenceProvider = ScopedProvider.create(CoursesSortPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.coursesServiceProvider = ScopedProvider.create(CoursesServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.dealsServiceProvider = ScopedProvider.create(DealsServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.providersRepositoryProvider = ScopedProvider.create(DataModule_ProvideProvidersRepositoryFactory.create(builder.dataModule));

    // Seven providers are passed by position. The min and max radius providers have the same type,
    // so their order must match the injector's parameters or the two values would be swapped.
    this.coursesPresenterInjector = CoursesPresenterInjector.create(coursesSortPreferenceProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, sessionStoreProvider, coursesServiceProvider, dealsServiceProvider, providersRepositoryProvider);

    this.contentTypeTeeTimesPreferenceProvider = ScopedProvider.create(ContentTypeTeeTimesPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.contentTypeDealsPreferenceProvider = ScopedProvider.create(ContentTypeDealsPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // Mixes the Picasso provider with preferences. The two content-type flags assigned just above
    // must exist first.
    this.coursesFragmentInjector = CoursesFragment_MembersInjector.create(apiProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, contentTypeTeeTimesPreferenceProvider, contentTypeDealsPreferenceProvider, sessionStoreProvider);

    this.minPricePreferenceProvider = ScopedProvider.create(MinPricePreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.maxPricePreferenceProvider = ScopedProvider.create(MaxPricePreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.minHourPreferenceProvider = ScopedProvider.create(MinHourPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.maxHourPreferenceProvider = ScopedProvider.create(MaxHourPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.noOfPlayersPreferenceProvider = ScopedProvider.create(NoOfPlayersPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.noOfHolesPreferenceProvider = ScopedProvider.create(NoOfHolesPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    this.ridingPreferenceProvider = ScopedProvider.create(RidingPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // Nine preference providers are passed by position. The price, radius and hour arguments each
    // come in min-then-max pairs of the same type, so reordering them would still compile but
    // would swap the values.
    this.filterFragmentInjector = FilterFragment_MembersInjector.create(minPricePreferenceProvider, maxPricePreferenceProvider, minRadiusPreferenceProvider, maxRadiusPreferenceProvider, minHourPreferenceProvider, maxHourPreferenceProvider, noOfPlayersPreferenceProvider, noOfHolesPreferenceProvider, ridingPreferenceProvider);

    // Users service, created here because the courses, tee times and days-pager activities below
    // and the auth subcomponents all need it.
    this.usersServiceProvider = ScopedProvider.create(UsersServiceFactory.create(builder.apiModule, restAdapterProvider));

    // Takes both the courses sort preference and the two content-type flags, which are shared with
    // CoursesFragment and CoursesPresenter through the same scoped providers.
    this.coursesActivityInjector = CoursesActivityMembersInjector.create(sessionTokenProvider, fcmTokenPreferenceProvider, usersServiceProvider, sessionStoreProvider, apiProvider, appProvider, coursesSortPreferenceProvider, contentTypeTeeTimesPreferenceProvider, contentTypeDealsPreferenceProvider);

    this.teeTimesSortPreferenceProvider = ScopedProvider.create(TeeTimesSortPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

    // Same first six inputs as the courses activity, followed by the tee times sort preference
    // assigned just above.
    this.teeTimesActivityInjector = TeeTimesActivityMembersInjector.create(sessionTokenProvider, fcmTokenPreferenceProvider, usersServiceProvider, sessionStoreProvider, apiProvider, appProvider, teeTimesSortPreferenceProvider);

    // Receives the tee times sort preference shared with TeeTimesActivity, so changes made on one
    // screen are seen by the other through the same object.
    this.teeTimesFragmentInjector = TeeTimesFragment_MembersInjector.create(teeTimesSortPreferenceProvider, sessionTokenProvider, sessionStoreProvider, apiProvider, appProvider, courseProvider);

    this.dealDetailsActivityInjector = DealDetailsActivityMembersInjector.create(apiProvider, appProvider);

    // Gets the same six leading providers as the courses and tee times activities but no sort
    // preference.
    this.daysPagerActivityInjector = DaysPagerActivityMembersInjector.create(sessionTokenProvider, fcmTokenPreferenceProvider, usersServiceProvider, sessionStoreProvider, apiProvider, appProvider);

    // Uses the ProvideSettingsFactory preference alongside the Picasso, tracker and Logger
    // providers.
    this.courseReviewsActivityInjector = CourseReviewsActivityMembersInjector.create(sessionTokenProvider, provideSettingsProvider, apiProvider, appProvider, courseProvider);

    this.courseReviewsServiceProvider = ScopedProvider.create(CourseReviewsServiceFactory.create(builder.apiModule, restAdapterProvider));

    // Only the reviews service is injected. The single-review presenter at 553 gets the same
    // scoped service.
    this.courseReviewsPresenterInjector = CourseReviewsPresenterInjector.create(courseReviewsServiceProvider);

    this.courseReviewDetailsActivityInjector = CourseReviewDetailsActivityMembersInjector.create(apiProvider, appProvider, providersRepositoryProvider);

    // Reads the secondary settings, email and birthday preferences, which are the same objects the
    // user profile presenter writes through.
    this.accountFragmentInjector = AccountFragment_MembersInjector.create(provideSettingsSecondaryProvider, userEmailPreferenceProvider, userBirthdayPreferenceProvider);

    this.passwordChangePresenterInjector = PasswordChangePresenterInjector.create(usersServiceProvider, sessionTokenProvider);

    // Six providers are passed by position. Four of them are StringPreference providers, so their
    // order must follow the injector's parameters exactly.
    this.userProfilePresenterInjector = UserProfilePresenterInjector.create(usersServiceProvider, provideSettingsProvider, userEmailPreferenceProvider, userAvatarPreferenceProvider, provideSettingsSecondaryProvider, userBirthdayPreferenceProvider);

    this.optionalCourseReviewActivityInjector = OptionalCourseReviewActivityMembersInjector.create(provideSettingsProvider, appProvider);

    this.courseReviewPresenterInjector = CourseReviewPresenterInjector.create(courseReviewsServiceProvider);

    // Ten providers, including the full set of search filter preferences and the courses sort
    // preference. These are shared with FilterFragment, SessionStoreImpl and CoursesPresenter.
    this.searchSettingsFragmentInjector = SearchSettingsFragment_MembersInjector.create(minPricePreferenceProvider, maxPricePreferenceProvider, minHourPreferenceProvider, maxHourPreferenceProvider, noOfPlayersPreferenceProvider, noOfHolesPreferenceProvider, ridingPreferenceProvider, coursesSortPreferenceProvider, sessionStoreProvider, appProvider);

    // Seven preference providers, the same scoped objects the filter and search settings fragments
    // use. A value written through a fragment's preference object is therefore seen through the
    // store's object. Order matters because several arguments share a type.
    this.sessionStoreImplInjector = SessionStoreImpl_MembersInjector.create(noOfPlayersPreferenceProvider, noOfHolesPreferenceProvider, ridingPreferenceProvider, minPricePreferenceProvider, maxPricePreferenceProvider, minHourPreferenceProvider, maxHourPreferenceProvider);

    // The five injectors from here to mapActivityInjector each take only the tracker.
    this.webViewActivityInjector = WebViewActivityMembersInjector.create(appProvider);

    this.accountDetailsActivityInjector = AccountDetailsActivityMembersInjector.create(appProvider);

    this.courseReviewActivityInjector = CourseReviewActivityMembersInjector.create(appProvider);

    this.yourReviewFragmentInjector = YourReviewFragment_MembersInjector.create(appProvider);

    this.mapActivityInjector = MapActivityMembersInjector.create(appProvider);

    this.teeTimeDetailsActivityInjector = TeeTimeDetailsActivityMembersInjector.create(sessionStoreProvider, appProvider, courseProvider);

    this.completeReservationActivityInjector = CompleteReservationActivityMembersInjector.create(appProvider);

    // The booking intermediate screen gets the session store, the session token preference,
    // Picasso and the Logger.
    this.bookingIntermediateScreenActivityInjector = BookingIntermediateScreenActivityMembersInjector.create(sessionStoreProvider, sessionTokenProvider, apiProvider, courseProvider);

    // Scheduler given to every subcomponent's presenter. Nothing in initialize() depends on it, so
    // it can sit this late.
    this.appRouterProvider = ScopedProvider.create(DataModule_ProvideDeliverySchedulerFactory.create(builder.dataModule));

    this.eventBusProvider = ScopedProvider.create(EventBusModule_ProvideEventBusFactory.create(builder.eventBusModule));

    this.cardsServiceProvider = ScopedProvider.create(CardsServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.teeTimesServiceProvider = ScopedProvider.create(TeeTimesServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.teeTimesReservationServiceProvider = ScopedProvider.create(TeeTimesReservationServiceFactory.create(builder.apiModule, restAdapterProvider));

    this.reservationsServiceProvider = ScopedProvider.create(ReservationsServiceFactory.create(builder.apiModule, restAdapterProvider));

    // Assigned last; only SplashComponentImpl reads it, and only after construction.
    this.showIntroPreferenceProvider = ScopedProvider.create(ShowIntroPreferenceFactory.create(builder.preferenceModule, preferenceFactoryProvider));

  }

  /**
   * Returns the cached Logger; every call returns the same instance.
   */
  @Override
  public Logger dataComponent() {  
    return courseProvider.get();
  }

  /**
   * Returns the cached AnalyticsTracker created from the Application on first use.
   */
  @Override
  public AnalyticsTracker applicationComponent() {  
    return appProvider.get();
  }

  /**
   * Returns the cached ImageLoader. The first call also forces creation of Picasso and its inputs
   * if no screen has created them yet.
   */
  @Override
  public ImageLoader networkComponent() {  
    return appDataProvider.get();
  }

  /**
   * Fills the Application's fields from the ten providers captured at 459. It should run before
   * the app reads any injected field, since unset fields stay null.
   */
  @Override
  public void inject(SupremeApp supremeApp) {  
    supremeAppInjector.injectMembers(supremeApp);
  }

  /**
   * Gives the background service the shared status service, the same instance the countries model
   * uses.
   */
  @Override
  public void inject(FetchProvidersService fetchProvidersService) {  
    fetchProvidersServiceInjector.injectMembers(fetchProvidersService);
  }

  @Override
  public void inject(HomeActivity homeActivity) {  
    homeActivityInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {  
    searchPresenterInjector.injectMembers(searchPresenter);
  }

  @Override
  public void inject(CoursesPresenter coursesPresenter) {  
    coursesPresenterInjector.injectMembers(coursesPresenter);
  }

  @Override
  public void inject(CoursesFragment coursesFragment) {  
    coursesFragmentInjector.injectMembers(coursesFragment);
  }

  @Override
  public void inject(FilterFragment filterFragment) {  
    filterFragmentInjector.injectMembers(filterFragment);
  }

  @Override
  public void inject(CoursesActivity coursesActivity) {  
    coursesActivityInjector.injectMembers(coursesActivity);
  }

  @Override
  public void inject(TeeTimesActivity teeTimesActivity) {  
    teeTimesActivityInjector.injectMembers(teeTimesActivity);
  }

  @Override
  public void inject(TeeTimesFragment teeTimesFragment) {  
    teeTimesFragmentInjector.injectMembers(teeTimesFragment);
  }

  @Override
  public void inject(DealDetailsActivity dealDetailsActivity) {  
    dealDetailsActivityInjector.injectMembers(dealDetailsActivity);
  }

  @Override
  public void inject(DaysPagerActivity daysPagerActivity) {  
    daysPagerActivityInjector.injectMembers(daysPagerActivity);
  }

  @Override
  public void inject(CourseReviewsActivity courseReviewsActivity) {  
    courseReviewsActivityInjector.injectMembers(courseReviewsActivity);
  }

  @Override
  public void inject(CourseReviewsPresenter courseReviewsPresenter) {  
    courseReviewsPresenterInjector.injectMembers(courseReviewsPresenter);
  }

  @Override
  public void inject(CourseReviewDetailsActivity courseReviewDetailsActivity) {  
    courseReviewDetailsActivityInjector.injectMembers(courseReviewDetailsActivity);
  }

  @Override
  public void inject(AccountFragment accountFragment) {  
    accountFragmentInjector.injectMembers(accountFragment);
  }

  @Override
  public void inject(PasswordChangePresenter passwordChangePresenter) {  
    passwordChangePresenterInjector.injectMembers(passwordChangePresenter);
  }

  @Override
  public void inject(UserProfilePresenter userProfilePresenter) {  
    userProfilePresenterInjector.injectMembers(userProfilePresenter);
  }

  @Override
  public void inject(OptionalCourseReviewActivity optionalCourseReviewActivity) {  
    optionalCourseReviewActivityInjector.injectMembers(optionalCourseReviewActivity);
  }

  @Override
  public void inject(CourseReviewPresenter courseReviewPresenter) {  
    courseReviewPresenterInjector.injectMembers(courseReviewPresenter);
  }

  @Override
  public void inject(SearchSettingsFragment searchSettingsFragment) {  
    searchSettingsFragmentInjector.injectMembers(searchSettingsFragment);
  }

  /**
   * Fills a SessionStoreImpl passed in by the caller. This does not affect the SessionStore
   * returned by sessionStoreProvider, which comes from DataModule.
   */
  @Override
  public void inject(SessionStoreImpl sessionStoreImpl) {  
    sessionStoreImplInjector.injectMembers(sessionStoreImpl);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {  
    webViewActivityInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(AccountDetailsActivity accountDetailsActivity) {  
    accountDetailsActivityInjector.injectMembers(accountDetailsActivity);
  }

  @Override
  public void inject(CourseReviewActivity courseReviewActivity) {  
    courseReviewActivityInjector.injectMembers(courseReviewActivity);
  }

  @Override
  public void inject(YourReviewFragment yourReviewFragment) {  
    yourReviewFragmentInjector.injectMembers(yourReviewFragment);
  }

  @Override
  public void inject(MapActivity mapActivity) {  
    mapActivityInjector.injectMembers(mapActivity);
  }

  @Override
  public void inject(TeeTimeDetailsActivity teeTimeDetailsActivity) {  
    teeTimeDetailsActivityInjector.injectMembers(teeTimeDetailsActivity);
  }

  @Override
  public void inject(CompleteReservationActivity completeReservationActivity) {  
    completeReservationActivityInjector.injectMembers(completeReservationActivity);
  }

  @Override
  public void inject(BookingIntermediateScreenActivity bookingIntermediateScreenActivity) {  
    bookingIntermediateScreenActivityInjector.injectMembers(bookingIntermediateScreenActivity);
  }

  /**
   * Each call builds a new subcomponent with a new module and new scoped providers. The sign-in
   * presenter is therefore reused only within one returned component, while the users service and
   * preferences it depends on stay app-wide.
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
   * Unlike the other factories, this one takes its module from the caller. A null module makes the
   * subcomponent constructor throw a NullPointerException through Preconditions.checkNotNull.
   */
  @Override
  public AddCardComponent addCardComponent(AddCardModule cardsModule) {  
    return new AddCardComponentImpl(cardsModule);
  }

  /**
   * Returns a CountriesComponent backed by PaymentsFlowComponentImpl, which is new on every call.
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
   * Returns a TeeTimesComponent backed by BookingFlowComponentImpl.
   */
  @Override
  public TeeTimesComponent teeTimesComponent() {  
    return new BookingFlowComponentImpl();
  }

  /**
   * Returns a ReservationComponent backed by ProfileFlowComponentImpl.
   */
  @Override
  public ReservationComponent coursesComponent() {  
    return new ProfileFlowComponentImpl();
  }

  /**
   * Returns a PresenterProvider backed by ForgotPasswordFlowComponentImpl, whose presenter handles
   * reservation completion.
   */
  @Override
  public PresenterProvider dealsComponent() {  
    return new ForgotPasswordFlowComponentImpl();
  }

  /**
   * Returns a TeeTimesFeatureComponent backed by RegisterFlowComponentImpl.
   */
  @Override
  public TeeTimesFeatureComponent reservationComponent() {  
    return new RegisterFlowComponentImpl();
  }

  /**
   * Returns a ReservationListComponent backed by ReviewFlowComponentImpl.
   */
  @Override
  public ReservationListComponent searchComponent() {  
    return new ReviewFlowComponentImpl();
  }

  /**
   * Returns a ReservationDetailsComponent backed by LoginFlowComponentImpl.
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
   * Non-static inner class, so initialize() can read the outer component's provider fields. Only
   * the presenter is scoped here, which means repeated getPresenter() calls on one instance return
   * the same presenter.
   */
  private final class SplashComponentImpl implements SplashComponent {
    private final SplashModule splashModule;

    private Provider<SplashContract.Presenter> presenterProvider;

    private SplashComponentImpl() {

      this.splashModule = new SplashModule();

      initialize();
    }

    private void initialize() {

      // The splash presenter combines the shared scheduler with the show-intro preference.
      this.presenterProvider = ScopedProvider.create(SplashModule_ProvidePresenterFactory.create(splashModule, appRouterProvider, showIntroPreferenceProvider));

    }

    @Override
    public SplashContract.Presenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Reservation details subcomponent. The repository is created before the presenter because the
   * presenter factory captures repositoryProvider.
   */
  private final class LoginFlowComponentImpl implements ReservationDetailsComponent {
    private final ReservationDetailsModule reservationDetailsModule;

    private Provider<ReservationDetailsContract.Repository> repositoryProvider;

    private Provider<ReservationDetailsContract.Presenter> presenterProvider;

    private LoginFlowComponentImpl() {

      this.reservationDetailsModule = new ReservationDetailsModule();

      initialize();
    }

    private void initialize() {

      // The repository draws on the reservations service, the providers repository and the Logger,
      // all app-wide singletons from the outer component.
      this.repositoryProvider = ScopedProvider.create(ReservationDetailsRepositoryFactory.create(reservationDetailsModule, reservationsServiceProvider, providersRepositoryProvider, courseProvider));

      // If this line ran before the repository line, the presenter factory would capture a null
      // repositoryProvider.
      this.presenterProvider = ScopedProvider.create(ReservationDetailsPresenterFactory.create(reservationDetailsModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ReservationDetailsContract.Presenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Reservation list subcomponent. It follows the same repository-then-presenter order as the
   * other subcomponents.
   */
  private final class ReviewFlowComponentImpl implements ReservationListComponent {
    private final ReservationListModule reservationListModule;

    private Provider<ReservationListContract.Repository> repositoryProvider;

    private Provider<ReservationListContract.Presenter> presenterProvider;

    private ReviewFlowComponentImpl() {

      this.reservationListModule = new ReservationListModule();

      initialize();
    }

    private void initialize() {

      // Unlike the details repository, this one does not take the providers repository.
      this.repositoryProvider = ScopedProvider.create(ReservationListRepositoryFactory.create(reservationListModule, reservationsServiceProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(ReservationListPresenterFactory.create(reservationListModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ReservationListContract.Presenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Tee times feature subcomponent, whose repository is backed by the shared tee times service.
   */
  private final class RegisterFlowComponentImpl implements TeeTimesFeatureComponent {
    private final TeeTimesModule teeTimesModule;

    private Provider<TeeTimesContract.TeeTimesRepository> repositoryProvider;

    private Provider<TeeTimesContract.TeeTimesPresenter> presenterProvider;

    private RegisterFlowComponentImpl() {

      this.teeTimesModule = new TeeTimesModule();

      initialize();
    }

    private void initialize() {

      // Uses the same tee times service instance as BookingFlowComponentImpl, because both read
      // the outer scoped provider.
      this.repositoryProvider = ScopedProvider.create(TeeTimesRepositoryFactory.create(teeTimesModule, teeTimesServiceProvider, providersRepositoryProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(TeeTimesPresenterFactory.create(teeTimesModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public TeeTimesContract.TeeTimesPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Reservation completion subcomponent. Its repositoryProvider field holds an interactor built by
   * ReservationInteractorFactory.
   */
  private final class ForgotPasswordFlowComponentImpl implements PresenterProvider {
    private final ReservationFeatureModule reservationFeatureModule;

    private Provider<CompleteReservationContract.ReservationInteractor> repositoryProvider;

    private Provider<CompleteReservationContract.CompleteReservationPresenter> presenterProvider;

    private ForgotPasswordFlowComponentImpl() {

      this.reservationFeatureModule = new ReservationFeatureModule();

      initialize();
    }

    private void initialize() {

      // The interactor needs only the reservations service and the Logger.
      this.repositoryProvider = ScopedProvider.create(ReservationInteractorFactory.create(reservationFeatureModule, reservationsServiceProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(PresenterFactory.create(reservationFeatureModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public CompleteReservationContract.CompleteReservationPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Reservation subcomponent whose repository combines two services with the providers repository.
   */
  private final class ProfileFlowComponentImpl implements ReservationComponent {
    private final ReservationModule reservationModule;

    private Provider<ReservationContract.ReservationRepository> repositoryProvider;

    private Provider<ReservationContract.ReservationPresenter> presenterProvider;

    private ProfileFlowComponentImpl() {

      this.reservationModule = new ReservationModule();

      initialize();
    }

    private void initialize() {

      // Takes both the tee time reservation service and the cards service, which are the same
      // cards service instance used by the card subcomponents.
      this.repositoryProvider = ScopedProvider.create(ReservationRepositoryFactory.create(reservationModule, teeTimesReservationServiceProvider, cardsServiceProvider, providersRepositoryProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(ReservationPresenterFactory.create(reservationModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ReservationContract.ReservationPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Booking subcomponent, the only one whose repository is built without the Logger.
   */
  private final class BookingFlowComponentImpl implements TeeTimesComponent {
    private final BookingModule bookingModule;

    private Provider<BookingContract.BookingRepository> repositoryProvider;

    private Provider<BookingContract.BookingPresenter> presenterProvider;

    private BookingFlowComponentImpl() {

      this.bookingModule = new BookingModule();

      initialize();
    }

    private void initialize() {

      // The repository depends solely on the shared tee times service.
      this.repositoryProvider = ScopedProvider.create(BookingRepositoryFactory.create(bookingModule, teeTimesServiceProvider));

      this.presenterProvider = ScopedProvider.create(BookingPresenterFactory.create(bookingModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public BookingContract.BookingPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Card editing subcomponent. It exposes its presenter through presenter() rather than
   * getPresenter().
   */
  private final class EditCardComponentImpl implements EditCardComponent {
    private final EditCardModule editCardModule;

    private Provider<EditCardContract.CardRepository> repositoryProvider;

    private Provider<EditCardContract.Presenter> presenterProvider;

    private EditCardComponentImpl() {

      this.editCardModule = new EditCardModule();

      initialize();
    }

    private void initialize() {

      // The card repository draws on the shared cards service and the Logger.
      this.repositoryProvider = ScopedProvider.create(EditCardModule_ProvideCardRepositoryFactory.create(editCardModule, cardsServiceProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(EditCardModule_ProvidePresenterFactory.create(editCardModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public EditCardContract.Presenter presenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Countries subcomponent. Its model, not a repository, feeds the presenter.
   */
  private final class PaymentsFlowComponentImpl implements CountriesComponent {
    private final CountriesModule countriesModule;

    private Provider<CountriesContract.CountriesModel> modelProvider;

    private Provider<CountriesContract.CountriesPresenter> presenterProvider;

    private PaymentsFlowComponentImpl() {

      this.countriesModule = new CountriesModule();

      initialize();
    }

    private void initialize() {

      // The model is built from the shared status service, the same one FetchProvidersService
      // receives.
      this.modelProvider = ScopedProvider.create(CountriesModelFactory.create(countriesModule, statusServiceProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(CountriesPresenterFactory.create(countriesModule, appRouterProvider, modelProvider, courseProvider));

    }

    @Override
    public CountriesContract.CountriesPresenter presenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Inside this class, endpointProvider, requestInterceptorProvider and restAdapterProvider refer
   * to its own fields, which hide the outer ones of the same name. clientProvider,
   * converterProvider and the other providers still refer to the outer component. As a result,
   * this RestAdapter shares the HTTP client and converter but has its own endpoint and
   * interceptor.
   */
  private final class AddCardComponentImpl implements AddCardComponent {
    private final AddCardModule addCardModule;

    private Provider<Endpoint> endpointProvider;

    private Provider<RequestInterceptor> requestInterceptorProvider;

    private Provider<RestAdapter> restAdapterProvider;

    private Provider<SpreedlyService> spreedlyServiceProvider;

    private Provider<AddCardContract.CardCreator> cardCreatorProvider;

    private Provider<AddCardContract.AddCardPresenter> addCardPresenterProvider;

    private AddCardComponentImpl(AddCardModule addCardModule) {

      // Keeps the caller's module, so endpoint and interceptor settings can differ per call to
      // addCardComponent().
      this.addCardModule  = Preconditions.checkNotNull(addCardModule);

      initialize();
    }

    private void initialize() {

      // Fully qualified because the api package has a factory with the same simple name. This one
      // builds the endpoint from AddCardModule.
      this.endpointProvider = ScopedProvider.create(com.ixrivik.app.features.payments.addcard.EndpointFactory.create(addCardModule));

      // Also fully qualified for the same reason. The interceptor here comes from AddCardModule
      // alone and does not take the session token preference.
      this.requestInterceptorProvider = ScopedProvider.create(com.ixrivik.app.features.payments.addcard.RequestInterceptorFactory.create(addCardModule));

      // Mixes this class's endpoint and interceptor with the outer client and converter. The two
      // local providers must be assigned above, or the factory would capture null.
      this.restAdapterProvider = ScopedProvider.create(com.ixrivik.app.features.payments.addcard.RestAdapterFactory.create(addCardModule, endpointProvider, clientProvider, converterProvider, requestInterceptorProvider));

      // Spreedly service created from the local adapter, not the shared one.
      this.spreedlyServiceProvider = ScopedProvider.create(SpreedlyServiceFactory.create(addCardModule, restAdapterProvider));

      // The card creator uses both the local Spreedly service and the outer cards service, plus
      // the user email preference and the Logger.
      this.cardCreatorProvider = ScopedProvider.create(AddCardInteractorFactory.create(addCardModule, spreedlyServiceProvider, cardsServiceProvider, userEmailPreferenceProvider, courseProvider));

      // The presenter receives the scoped card creator, so it is given the same creator instance
      // on every get() within this subcomponent.
      this.addCardPresenterProvider = ScopedProvider.create(AddCardPresenterFactory.create(addCardModule, appRouterProvider, cardCreatorProvider, courseProvider));

    }

    @Override
    public AddCardContract.AddCardPresenter presenter() {  
      return addCardPresenterProvider.get();
    }

  }

  /**
   * Card list subcomponent, built on the shared cards service.
   */
  private final class CardsComponentImpl implements CardsComponent {
    private final PaymentCardsModule paymentCardsModule;

    private Provider<CardsContract.CardsRepository> repositoryProvider;

    private Provider<CardsContract.CardsPresenter> presenterProvider;

    private CardsComponentImpl() {

      this.paymentCardsModule = new PaymentCardsModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = ScopedProvider.create(CardsModuleProvideRepositoryFactory.create(paymentCardsModule, cardsServiceProvider, courseProvider));

      this.presenterProvider = ScopedProvider.create(CardsModuleProvidePresenterFactory.create(paymentCardsModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public CardsContract.CardsPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Resend-confirmation subcomponent. Note that its repository factory takes the Logger before the
   * users service.
   */
  private final class ReconfirmComponentImpl implements ResendConfirmationComponent {
    private final ResendConfirmationModule resendConfirmationModule;

    private Provider<ResendConfirmationContract.ConfirmationRepository> repositoryProvider;

    private Provider<ResendConfirmationContract.ResendConfirmationPresenter> presenterProvider;

    private ReconfirmComponentImpl() {

      this.resendConfirmationModule = new ResendConfirmationModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = ScopedProvider.create(ResendConfirmationModule_ProvideRepositoryFactory.create(resendConfirmationModule, courseProvider, usersServiceProvider));

      this.presenterProvider = ScopedProvider.create(ResendConfirmationModule_ProvidePresenterFactory.create(resendConfirmationModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ResendConfirmationContract.ResendConfirmationPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Sign-up completion subcomponent, built from an interactor and a presenter that also receives
   * the event bus.
   */
  private final class SignUpCompleteComponentImpl implements SignUpCompleteComponent {
    private final SignUpCompleteModule signUpCompleteModule;

    private Provider<SignUpCompleteContract.Interactor> interactorProvider;

    private Provider<SignUpCompleteContract.Presenter> presenterProvider;

    private SignUpCompleteComponentImpl() {

      this.signUpCompleteModule = new SignUpCompleteModule();

      initialize();
    }

    private void initialize() {

      // The interactor gets the stay-signed-in and session token preferences, the same objects
      // SupremeApp and the sign-in repository use.
      this.interactorProvider = ScopedProvider.create(SignUpCompleteModule_ProvideInteractorFactory.create(signUpCompleteModule, courseProvider, usersServiceProvider, staySignedInPreferenceProvider, sessionTokenProvider));

      // Five providers, ending with the shared event bus. The interactor must already be assigned.
      this.presenterProvider = ScopedProvider.create(SignUpCompleteModule_ProvidePresenterFactory.create(signUpCompleteModule, appRouterProvider, interactorProvider, courseProvider, eventBusProvider));

    }

    @Override
    public SignUpCompleteContract.Presenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Contact-info subcomponent. Its presenter also receives the event bus.
   */
  private final class ContactInfoComponentImpl implements ContactInfoComponent {
    private final ContactInfoModule contactInfoModule;

    private Provider<SignUpContactInfoContract.ContactInfoRepository> repositoryProvider;

    private Provider<SignUpContactInfoContract.ContactInfoPresenter> presenterProvider;

    private ContactInfoComponentImpl() {

      this.contactInfoModule = new ContactInfoModule();

      initialize();
    }

    private void initialize() {

      // The repository takes the session token preference in addition to the users service.
      this.repositoryProvider = ScopedProvider.create(ContactInfoModule_ProvideRepositoryFactory.create(contactInfoModule, courseProvider, usersServiceProvider, sessionTokenProvider));

      this.presenterProvider = ScopedProvider.create(ContactInfoModule_ProvidePresenterFactory.create(contactInfoModule, appRouterProvider, repositoryProvider, courseProvider, eventBusProvider));

    }

    @Override
    public SignUpContactInfoContract.ContactInfoPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Reset-password subcomponent. It exposes its presenter through presenter().
   */
  private final class ResetPasswordComponentImpl implements ResetPasswordComponent {
    private final ResetPasswordModule resetPasswordModule;

    private Provider<ResetPasswordContract.RepositoryContract> repositoryProvider;

    private Provider<ResetPasswordContract.PresenterContract> presenterProvider;

    private ResetPasswordComponentImpl() {

      this.resetPasswordModule = new ResetPasswordModule();

      initialize();
    }

    private void initialize() {

      this.repositoryProvider = ScopedProvider.create(ResetPasswordModule_ProvideRepositoryFactory.create(resetPasswordModule, courseProvider, usersServiceProvider));

      this.presenterProvider = ScopedProvider.create(ResetPasswordModule_ProvidePresenterFactory.create(resetPasswordModule, appRouterProvider, repositoryProvider, courseProvider));

    }

    @Override
    public ResetPasswordContract.PresenterContract presenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Sign-in subcomponent. Its repository and presenter are scoped to this instance.
   */
  private final class SignInComponentImpl implements SignInComponent {
    private final SignInModule signInModule;

    private Provider<SignInContract.SignInRepository> repositoryProvider;

    private Provider<SignInContract.SignInPresenter> presenterProvider;

    private SignInComponentImpl() {

      this.signInModule = new SignInModule();

      initialize();
    }

    private void initialize() {

      // Takes both the session token and stay-signed-in preferences, shared with SupremeApp and
      // the sign-up interactor.
      this.repositoryProvider = ScopedProvider.create(SignInModule_ProvideRepositoryFactory.create(signInModule, courseProvider, usersServiceProvider, sessionTokenProvider, staySignedInPreferenceProvider));

      // Presenter with the shared scheduler, the repository, the Logger and the event bus.
      this.presenterProvider = ScopedProvider.create(SignInModule_ProvidePresenterFactory.create(signInModule, appRouterProvider, repositoryProvider, courseProvider, eventBusProvider));

    }

    @Override
    public SignInContract.SignInPresenter getPresenter() {  
      return presenterProvider.get();
    }

  }

  /**
   * Collects module instances for build(). The outer class reads these private fields directly
   * during initialize().
   */
  public static final class Builder {
    /**
     * Fully qualified because the type is referenced by its full name rather than by an import.
     */
    private com.ixrivik.app.data.logging.LoggerModule loggerModule;

    private AppModule appModule;

    private DataModule dataModule;

    private ImageModule imageModule;

    private CrashlyticsModule crashlyticsModule;

    private PreferenceModule preferenceModule;

    private ApiModule apiModule;

    private EventBusModule eventBusModule;

    private Builder() {  
    }

    /**
     * Checks the modules in a fixed order and throws IllegalStateException naming the first
     * missing required one. Six modules are required; the image and crashlytics modules get
     * default instances. For example, a builder with only appModule set fails on the logger module
     * check.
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

      // This builder has no setter for the image module, so the component always gets this default
      // instance.
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }

      // Likewise, there is no setter for the crashlytics module, so a new CrashlyticsModule is
      // always created here.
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

      // The factories capture the module objects during construction, so calling a setter on this
      // builder afterwards does not change an existing component. Calling build() again creates a
      // separate component with its own scoped instances.
      return new AppComponentImpl(this);
    }

    /**
     * Each setter rejects null with a NullPointerException, replaces any earlier value and returns
     * the builder for chaining.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {  
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder preferenceModule(PreferenceModule preferenceModule) {  
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required; build() throws if it is never called.
     */
    public Builder loggerModule(com.ixrivik.app.data.logging.LoggerModule loggerModule) {  
      this.loggerModule = Preconditions.checkNotNull(loggerModule);
      return this;
    }

    /**
     * Required as well. The event bus it supplies is used only by the auth subcomponents.
     */
    public Builder eventBusModule(EventBusModule eventBusModule) {  
      this.eventBusModule = Preconditions.checkNotNull(eventBusModule);
      return this;
    }

  }

}
