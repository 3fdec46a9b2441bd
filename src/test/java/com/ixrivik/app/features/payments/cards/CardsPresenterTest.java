/*
 * Tests CardsPresenter without Android. A fake repository returns whatever result the fields hold
 * at call time, and Schedulers.immediate runs the work on the calling thread, so every call has
 * happened by the time the asserts run. The view and logger are proxies that append each method
 * name and its arguments to calls. attach clears calls after attaching, so each assert sees only
 * what the action under test did.
 */
package com.ixrivik.app.features.payments.cards;

import com.ixrivik.app.data.api.ApiErrorType;
import com.ixrivik.app.data.logging.Logger;
import com.ixrivik.app.data.model.CancelReservationResult;
import com.ixrivik.app.data.model.CreditCard;
import com.ixrivik.app.data.model.DeleteAccountResult;
import com.ixrivik.app.data.model.ReservationsResult;

import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class CardsPresenterTest {

    /**
     * Each entry is the method name followed by its arguments, which is the shape call() builds
     * for comparison.
     */
    private final List<List<Object>> calls = new ArrayList<>();
    private ReservationsResult fetched;
    private CancelReservationResult deleted;
    private DeleteAccountResult madePrimary;

    private final CardsContract.CardsRepository repository = new CardsContract.CardsRepository() {
        @Override public Observable<ReservationsResult> fetchCards() {
            // fetched is read when fetchCards is called, so setting it before the action is
            // enough.
            return Observable.just(fetched);
        }

        @Override public Observable<CancelReservationResult> deleteCard(long cardId) {
            return Observable.just(deleted);
        }

        @Override public Observable<DeleteAccountResult> setPrimaryCard(long cardId) {
            return Observable.just(madePrimary);
        }
    };

    /** Records each call made on it, by name and arguments. */
    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override public Object invoke(Object proxy, Method method, Object[] args) {
                List<Object> call = new ArrayList<>();
                call.add(method.getName());
                // A method with no parameters passes null args, which is recorded as a bare name.
                call.addAll(args == null ? new ArrayList<>() : Arrays.asList(args));
                calls.add(call);
                return null;
            }
        }));
    }

    private CardsPresenter attach(CreditCard... cards) {
        fetched = ReservationsResult.builder().setSuccess(true).setReservations(asList(cards)).build();
        CardsPresenter presenter = new CardsPresenter(Schedulers.immediate(), repository, recorder(Logger.class));
        presenter.attachView(recorder(CardsContract.CardsView.class));
        // Clearing here drops the calls that attachView itself made.
        calls.clear();
        return presenter;
    }

    private static CreditCard card(long id, boolean isDefault) {
        return CreditCard.builder().setId(id).setDefault(isDefault).build();
    }

    private List<Object> call(Object... nameAndArgs) {
        return asList(nameAndArgs);
    }

    @Test
    public void primaryIsTheDefaultCardElseTheFirstAndNoCardsClearTheScreen() {
        CreditCard a = card(1, false), b = card(2, true), c = card(3, false);
        attach(a, b, c).loadCards();
        // Card b is the default, so it goes on top and a and c stay in their order below.
        assertEquals(asList(call("showPrimaryCard", b), call("showOtherCards", asList(a, c)), call("log", "--------- onComplete")), calls);

        attach(a, c).loadCards();
        // With no default, the first card, a, is put on top.
        assertEquals(asList(call("showPrimaryCard", a), call("showOtherCards", asList(c)), call("log", "--------- onComplete")), calls);

        attach().loadCards();
        // An empty list shows a cleared screen and no primary or other cards.
        assertEquals(asList(call("showCardsCleared"), call("log", "--------- onComplete")), calls);
    }

    @Test
    public void deleteReloadsOrShowsTheErrorWithItsCode() {
        CardsPresenter presenter = attach(card(1, true));
        deleted = CancelReservationResult.builder().setSuccess(true).build();
        presenter.deleteCard(1);
        // A successful delete hides the progress it showed and asks the view to reload.
        assertEquals(asList(call("showProgress"), call("hideProgress"), call("onReloadRequested"), call("log", "--------- onComplete")), calls);

        calls.clear();
        deleted = CancelReservationResult.builder().setSuccess(false).setErrorType(ApiErrorType.DATA_INPUT)
                .setErrorCode(404).setErrorMessage("Credit card not found").build();
        presenter.deleteCard(1);
        // Index 2 is the call after showProgress and hideProgress; the error passes on the type,
        // code and message from the result unchanged.
        assertEquals(call("showDeleteError", ApiErrorType.DATA_INPUT, 404, "Credit card not found"), calls.get(2));
    }

    @Test
    public void makeDefaultReloads() {
        CardsPresenter presenter = attach(card(1, true), card(2, false));
        madePrimary = DeleteAccountResult.builder().setSuccess(true).build();
        presenter.makePrimary(2);
        // Making a card the default shows no progress first; success hides progress and asks the
        // view to retry the load.
        assertEquals(asList(call("hideProgress"), call("onRetry"), call("log", "--------- onComplete")), calls);
    }
}
