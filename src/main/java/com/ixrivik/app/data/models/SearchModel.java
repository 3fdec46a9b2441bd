/*
 * Copies the six fields of an AutoCompleteModel into a Parcelable holder and answers, from its
 * type string, whether the pick is a city or a zip code. It round-trips through a Parcel by
 * writing the six values with writeValue and reading them back in the same order.
 */
package com.ixrivik.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivik.app.data.api.rates.AutoCompleteModel;

/**
 * The autocomplete suggestion the user picked, kept across screens and state saves.
 */
public class SearchModel implements Parcelable {

    public Integer id;
    public String slug;
    public String label;
    public String type;
    public Double latitude;
    public Double longitude;

    /**
     * Copies references field by field; a null model throws NullPointerException.
     */
    public static SearchModel from(AutoCompleteModel model) {
        SearchModel searchModel = new SearchModel();
        searchModel.id = model.id;
        searchModel.slug = model.slug;
        searchModel.label = model.label;
        searchModel.type = model.type;
        searchModel.latitude = model.latitude;
        searchModel.longitude = model.longitude;
        return searchModel;
    }

    public boolean isCity() {
        // An exact, case-sensitive match called on the literal, so a null type gives false, and so
        // does "city".
        return "City".equals( type );
    }

    public boolean isZipcode() {
        return "Zipcode".equals( type );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(slug);
        dest.writeValue(label);
        dest.writeValue(type);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    public static final Parcelable.Creator<SearchModel> CREATOR = new Parcelable.Creator<SearchModel>() {

        @Override
        public SearchModel createFromParcel(Parcel source) {
            // Reads must follow writeToParcel's order. writeValue records nulls, so a missing id
            // or coordinate comes back null rather than zero.
            ClassLoader classLoader = SearchModel.class.getClassLoader();
            SearchModel searchModel = new SearchModel();
            searchModel.id = (Integer) source.readValue(classLoader);
            searchModel.slug = (String) source.readValue(classLoader);
            searchModel.label = (String) source.readValue(classLoader);
            searchModel.type = (String) source.readValue(classLoader);
            searchModel.latitude = (Double) source.readValue(classLoader);
            searchModel.longitude = (Double) source.readValue(classLoader);
            return searchModel;
        }

        @Override
        public SearchModel[] newArray(int size) {
            return new SearchModel[size];
        }
    };
}
