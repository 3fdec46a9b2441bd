/*
 * Short reservation record: a numeric id, a course name, and a Date decoded from the datetime key.
 * That value must match a date format Gson accepts.
 */
package com.ixrivik.app.data.api.rates;

import com.google.gson.annotations.SerializedName;
import java.util.Date;

public class ReservationSummary
{
    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "course_name")
    public String courseName;

    @SerializedName(value = "datetime")
    public Date datetime;
}
