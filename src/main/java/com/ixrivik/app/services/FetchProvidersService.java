/*
 * Downloads the provider list from StatusService and rewrites the stored provider rows through the
 * content resolver. onCreate injects statusService; each onStartCommand subscribes to providers(),
 * passes every response to saveProviders on an io thread, and stops the service for that start id
 * on completion or error. Binding is not offered.
 */
package com.ixrivik.app.services;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;

import com.ixrivik.app.SupremeApp;
import com.ixrivik.app.util.RetryWithDelay;
import com.ixrivik.app.data.api.rates.ProviderModel;
import com.ixrivik.app.data.api.responses.ProvidersResponse;
import com.ixrivik.app.data.api.services.StatusService;
import com.ixrivik.app.data.provider.contracts.ProviderContract;

import rx.Observer;
import rx.schedulers.Schedulers;
import timber.log.Timber;

import java.util.List;

import javax.inject.Inject;

public class FetchProvidersService extends Service {

    @Inject
    StatusService statusService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before onStartCommand, which dereferences statusService.
        SupremeApp.from(getApplicationContext()).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // Every start command opens its own request, so two quick starts fetch twice; the retry
        // policy comes from RetryWithDelay.
        statusService.providers()
                .retryWhen(new RetryWithDelay(5, 5000))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<ProvidersResponse>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("--------- onComplete");
                        // stopSelf(startId) stops the service only if no later start has arrived,
                        // so an earlier request finishing cannot cut short a newer one.
                        stopSelf(startId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged and the service is stopped as on completion.
                        Timber.w(e, "--------- Whoops on error!");
                        stopSelf(startId);
                    }

                    @Override
                    public void onNext(ProvidersResponse providersResponse) {
                        saveProviders(providersResponse.providers);
                    }
                });

        // Asks the system to recreate the service after it is killed; the intent argument is never
        // read, so a restart with a null intent still fetches.
        return START_STICKY;
    }

    private void saveProviders(List<ProviderModel> providerList) {
        // A null list leaves stored rows untouched; an empty list still runs the delete and
        // inserts nothing.
        if (providerList != null) {
            getContentResolver().delete(ProviderContract.CONTENT_URI, "", null);
            // One ContentValues is reused: every pass puts the same sixteen keys, so no value from
            // the previous provider carries over. For three providers this is one delete followed
            // by three separate inserts.
            ContentValues values = new ContentValues();
            int size = providerList.size();
            for (int i = 0; i < size; i++) {
                ProviderModel provider = providerList.get(i);
                values.put("code", provider.code);
                values.put("name", provider.name);
                values.put("id", provider.id);
                values.put("url", provider.url);
                values.put("support_url", provider.supportUrl);
                values.put("support_phone", provider.supportPhone);
                values.put("support_email", provider.supportEmail);
                values.put("support_hours", provider.supportHours);
                values.put("terms_and_conditions_url", provider.termsAndConditionsUrl);
                values.put("has_promo_code", provider.hasPromoCode? 1:0);
                values.put("logo_1x_small", provider.logo1xSmall);
                values.put("logo_1x_big", provider.logo1xBig);
                values.put("logo_1x_huge", provider.logo1xHuge);
                values.put("logo_2x_small", provider.logo2xSmall);
                values.put("logo_2x_big", provider.logo2xBig);
                values.put("logo_2x_huge", provider.logo2xHuge);
                getContentResolver().insert(ProviderContract.CONTENT_URI, values);
            }
        }
    }

}
