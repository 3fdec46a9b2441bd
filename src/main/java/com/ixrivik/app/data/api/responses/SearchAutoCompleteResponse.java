/*
 * Gson target for auto_complete_results from searchAutoComplete, plus the inherited error.
 * toString renders the list through ErrorLogger.listToString instead of the list's own toString.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.AutoCompleteModel;
import com.ixrivik.app.common.util.ErrorLogger;

import java.util.List;

public class SearchAutoCompleteResponse extends ErrorResponse {
    @SerializedName("auto_complete_results")
    public List<AutoCompleteModel> autoCompleteResults;

    @Override
    public String toString() {
        return "SearchAutoCompleteResponse{" +
                "autoCompleteResults=" + ErrorLogger.listToString(autoCompleteResults) +
                '}';
    }
}
