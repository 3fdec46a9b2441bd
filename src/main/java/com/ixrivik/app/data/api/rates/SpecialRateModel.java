/*
 * Optional type and description of a special rate on a tee time. Both fields are marked @Nullable,
 * so readers must expect null.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;
import javax.annotation.Nullable;

public class SpecialRateModel
{
    @SerializedName(value = "type")
    @Nullable
    public String type;

    @SerializedName(value = "desc")
    @Nullable
    public String desc;

}
