/*
 * Lists the factory methods through which the application component hands out feature components,
 * grouped as auth, payments, reservation and splash. Only addCardComponent takes an argument, an
 * AddCardModule, so a caller building that component must supply the module instance; every other
 * factory is called with no arguments. The interface is package-private, so code outside this
 * package reaches these methods through AppComponent, which extends it.
 */
package com.ixrivik.app.di;

import com.ixrivik.app.features.auth.reconfirm.ResendConfirmationComponent;
import com.ixrivik.app.features.auth.resetpassword.ResetPasswordComponent;
import com.ixrivik.app.features.auth.signin.SignInComponent;
import com.ixrivik.app.features.auth.signup.complete.SignUpCompleteComponent;
import com.ixrivik.app.features.auth.signup.contactinfo.ContactInfoComponent;
import com.ixrivik.app.features.reservation.ReservationComponent;
import com.ixrivik.app.features.reservation.complete.PresenterProvider;
import com.ixrivik.app.features.reservationlist.ReservationListComponent;
import com.ixrivik.app.features.teetimes.TeeTimesFeatureComponent;
import com.ixrivik.app.features.booking.teetime.TeeTimesComponent;
import com.ixrivik.app.features.payments.addcard.AddCardComponent;
import com.ixrivik.app.features.payments.addcard.AddCardModule;
import com.ixrivik.app.features.payments.cards.CardsComponent;
import com.ixrivik.app.features.payments.countries.CountriesComponent;
import com.ixrivik.app.features.payments.editcard.EditCardComponent;
import com.ixrivik.app.features.reservationdetails.ReservationDetailsComponent;
import com.ixrivik.app.features.splash.SplashComponent;

/**
 * Contains component exposures for feature modules.
 *
 */
interface FeatureComponent {

    // Features and dependencies
    AddCardComponent addCardComponent(AddCardModule module);

    // auth
    SignInComponent signInComponent();
    ResetPasswordComponent resetPasswordComponent();
    ContactInfoComponent contactInfoComponent();
    SignUpCompleteComponent signUpCompleteComponent();
    ResendConfirmationComponent reconfirmComponent();

    // payments
    CardsComponent cardsComponent();
    /**
     * paymentsComponent is the factory that returns a CountriesComponent.
     */
    CountriesComponent paymentsComponent();
    EditCardComponent editCardComponent();

    // reservation
    TeeTimesComponent teeTimesComponent();
    /**
     * Each method here is keyed by its return type, not its name: call coursesComponent to get a
     * ReservationComponent, dealsComponent for a PresenterProvider, and mapComponent for a
     * ReservationDetailsComponent.
     */
    ReservationComponent coursesComponent();
    PresenterProvider dealsComponent();
    TeeTimesFeatureComponent reservationComponent();
    ReservationListComponent searchComponent();
    ReservationDetailsComponent mapComponent();

    // Splash
    SplashComponent splashComponent();
}
