/*
 * Gson target for tee times at one course: the tee_times list, the course object and the inherited
 * error.
 */
package com.ixrivik.app.data.api.responses;

import com.google.gson.annotations.SerializedName;
import com.ixrivik.app.data.api.rates.CourseModel;
import com.ixrivik.app.data.api.rates.TeeTimeModel;
import com.ixrivik.app.common.util.ErrorLogger;

import java.util.List;

public class TeeTimeResponse extends ErrorResponse {
    @SerializedName("tee_times")
    public List<TeeTimeModel> teeTimes;

    @SerializedName("course")
    public CourseModel course;

    /**
     * Tee times print via ErrorLogger.listToString; the course uses CourseModel's toString.
     */
    @Override
    public String toString() {
        return "TeeTimeResponse{" +
                "teeTimes=" + ErrorLogger.listToString(teeTimes) +
                ", course=" + course +
                '}';
    }
}
