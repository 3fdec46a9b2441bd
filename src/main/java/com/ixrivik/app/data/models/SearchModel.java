package com.ixrivik.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixrivik.app.data.api.rates.AutoCompleteModel;

/**
 * The chosen search suggestion, kept in intents and saved state.
 */
public class SearchModel implements Parcelable {

    public Integer id;
    public String slug;
    public String label;
    public String type;
    public Double latitude;
    public Double longitude;

    public static SearchModel from(AutoCompleteModel model) {
        SearchModel search = new SearchModel();
        search.id = model.id;
        search.slug = model.slug;
        search.label = model.label;
        search.type = model.type;
        search.latitude = model.latitude;
        search.longitude = model.longitude;
        return search;
    }

    public boolean isCity() {
        return "City".equals(type);
    }

    public boolean isZipcode() {
        return "Zipcode".equals(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(slug);
        dest.writeString(label);
        dest.writeString(type);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    public static final Creator<SearchModel> CREATOR = new Creator<SearchModel>() {
        @Override
        public SearchModel createFromParcel(Parcel in) {
            SearchModel search = new SearchModel();
            search.id = (Integer) in.readValue(Integer.class.getClassLoader());
            search.slug = in.readString();
            search.label = in.readString();
            search.type = in.readString();
            search.latitude = (Double) in.readValue(Double.class.getClassLoader());
            search.longitude = (Double) in.readValue(Double.class.getClassLoader());
            return search;
        }

        @Override
        public SearchModel[] newArray(int size) {
            return new SearchModel[size];
        }
    };
}
