/*
 * Gson target for the providers list from the status endpoint, plus the inherited error; toString
 * renders the list via ErrorLogger.listToString.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.ProviderModel;
import com.ixrivik.app.common.util.ErrorLogger;

import java.util.List;

public class ProvidersResponse extends ErrorResponse {
    @SerializedName("providers")
    public List<ProviderModel> providers;

    @Override
    public String toString() {
        return "ProvidersResponse{" +
                "providers=" + ErrorLogger.listToString(providers) +
                '}';
    }
}
