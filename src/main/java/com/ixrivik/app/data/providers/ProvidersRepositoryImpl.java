/*
 * Loads every row of the provider content table into a map keyed by code and answers lookups from
 * that map. The constructor wraps the load in a deferred, cached Observable, so the query runs at
 * first subscription and later subscribers get the same map. getProvider looks up a code directly,
 * while getCourseDetails scans all the values for a matching id.
 */
package com.ixrivik.app.data.providers;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.ixrivik.app.data.model.CourseDetails;
import com.ixrivik.app.data.provider.contracts.ProviderContract;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import java.util.Collections;
import java.util.Map;

public class ProvidersRepositoryImpl implements ProvidersRepository {

    /**
     * Emits one map and completes. An exception thrown while loading is cached as well, so later
     * subscribers get the same error and the query is not run again.
     */
    private final Observable<Map<String, CourseDetails>> providersCache;

    public ProvidersRepositoryImpl(final Context context) {
        // The provider table is read once, on first subscription, and the resulting map is cached.
        providersCache = Observable.defer(createProvidersLoader(context)).cache();
    }

    /**
     * Builds the loader that defer calls. No scheduler is applied, so the query runs on whatever
     * thread subscribes first.
     */
    private Func0<Observable<Map<String, CourseDetails>>> createProvidersLoader(final Context context) {
        return new Func0<Observable<Map<String, CourseDetails>>>() {
            @Override
            public Observable<Map<String, CourseDetails>> call() {
                Observable<Map<String, CourseDetails>> loadProviders;
                // A null projection requests every column, which the getColumnIndex lookups below
                // rely on.
                Cursor cursor = context.getContentResolver().query(ProviderContract.CONTENT_URI, null, null, null, null);
                // With no cursor, the cache holds an empty map, so both lookups emit null for
                // every key.
                if (cursor == null) {
                    loadProviders = Observable.just(Collections.<String, CourseDetails>emptyMap());
                } else {
                    Map<String, CourseDetails> map = new ArrayMap<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // CourseDetails holds a provider under its own names: getName() is the
                        // code and getCity() the name. has_promo_code becomes true only when the
                        // column holds exactly 1. Any other value, including 2, gives false.
                        CourseDetails provider = CourseDetails.builder()
                                .setName(cursor.getString(cursor.getColumnIndex("code")))
                                .setCity(cursor.getString(cursor.getColumnIndex("name")))
                                .setId(cursor.getInt(cursor.getColumnIndex("id")))
                                .setAddress(cursor.getString(cursor.getColumnIndex("url")))
                                .setState(cursor.getString(cursor.getColumnIndex("support_url")))
                                .setZipCode(cursor.getString(cursor.getColumnIndex("support_phone")))
                                .setPhone(cursor.getString(cursor.getColumnIndex("support_email")))
                                .setWebsite(cursor.getString(cursor.getColumnIndex("support_hours")))
                                .setEmail(cursor.getString(cursor.getColumnIndex("terms_and_conditions_url")))
                                .setActive(cursor.getInt(cursor.getColumnIndex("has_promo_code")) == 1)
                                .setDescription(cursor.getString(cursor.getColumnIndex("logo_1x_small")))
                                .setImageUrl(cursor.getString(cursor.getColumnIndex("logo_1x_big")))
                                .setLatitude(cursor.getString(cursor.getColumnIndex("logo_1x_huge")))
                                .setLongitude(cursor.getString(cursor.getColumnIndex("logo_2x_small")))
                                .setSlug(cursor.getString(cursor.getColumnIndex("logo_2x_big")))
                                .setTimezone(cursor.getString(cursor.getColumnIndex("logo_2x_huge")))
                                .build();
                        // Keyed by provider code. When two rows share a code, the later row
                        // replaces the earlier one.
                        map.put(provider.getName(), provider);
                    }
                    // Closed once every row has been copied into the map, since the emitted map
                    // does not reference the cursor.
                    cursor.close();
                    loadProviders = Observable.just(map);
                }
                return loadProviders;
            }
        };
    }

    @Override
    public Observable<CourseDetails> getProvider(final String code) {
        // With an unknown or null code, map.get returns null and that null is emitted as the
        // single item.
        return providersCache.map(new Func1<Map<String, CourseDetails>, CourseDetails>() {
            @Override
            public CourseDetails call(Map<String, CourseDetails> map) {
                return map.get(code);
            }
        });
    }

    @Override
    public Observable<CourseDetails> getCourseDetails(final int providerId) {
        return providersCache.map(new Func1<Map<String, CourseDetails>, CourseDetails>() {
            @Override
            public CourseDetails call(Map<String, CourseDetails> map) {
                // Linear scan over all providers on each call. If two entries share an id, which
                // one is found first depends on the map's iteration order.
                for (CourseDetails provider : map.values()) {
                    if (provider.getId() == providerId) {
                        return provider;
                    }
                }
                // No match emits null rather than an error or an empty Observable, so subscribers
                // must check for null.
                return null;
            }
        });
    }

}
