/*
 * Gson target for one bookable tee time: ids, currency, a list of player counts, rate text,
 * formatted and parsed tee-off times, amenities, and a nested special rate and provider.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;
import java.util.Date;
import java.util.List;

public class TeeTimeModel
{
    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "course_id")
    public int courseId;

    @SerializedName(value = "currency")
    public String currency;

    /**
     * A list rather than a single count. It is null when the key is absent.
     */
    @SerializedName(value = "players")
    public List<Integer> players;

    @SerializedName(value = "rate")
    public String rate;

    @SerializedName(value = "tee_off_at_formatted")
    public String teeOffAtFormatted;

    /**
     * The value is held as a Date, so the text must be accepted by the Gson instance's date
     * parsing. teeOffAtFormatted keeps the display text separately.
     */
    @SerializedName(value = "tee_off_at_iso8601")
    public Date teeOffAtIso8601;

    @SerializedName(value = "amenities")
    public List<String> amenities;

    @SerializedName(value = "special_rate")
    public SpecialRateModel specialRate;

    @SerializedName(value = "provider")
    public ProviderModel provider;

    /**
     * Labels use the JSON key names rather than the field names, and specialRate is left out of
     * the output.
     */
    @Override
    public String toString() {
        return "TeeTime{" +
                "id=" + id +
                ", course_id=" + courseId +
                ", currency='" + currency + '\'' +
                ", players=" + players +
                ", rate='" + rate + '\'' +
                ", tee_off_at_formatted=" + teeOffAtFormatted +
                ", tee_off_at_iso8601=" + teeOffAtIso8601 +
                ", amenities=" + amenities +
                ", provider=" + provider +
                '}';
    }
}
