package com.ixrivik.app.data;

import com.ixrivik.app.preferences.IntegerPreference;
import com.ixrivik.app.preferences.StringPreference;
import com.ixrivik.app.util.AppUtils;

import java.util.concurrent.TimeUnit;

/**
 * Holds session values in memory only. Fields take the stored preference values only when
 * loadPreferences runs, and the setters never write back to the preferences.
 */
public class SessionStoreImpl implements SessionStore {

    private long expiry;
    private String sessionToken;
    private String refreshToken;
    private int sizeLimit;
    private int retryCount;
    private int timeout;
    private int version;
    private String deviceId;

    StringPreference sessionTokenPref;
    StringPreference refreshTokenPref;
    StringPreference deviceIdPref;
    IntegerPreference sizeLimitPref;
    IntegerPreference retryCountPref;
    IntegerPreference timeoutPref;
    IntegerPreference versionPref;

    /**
     * The preference fields must already be injected before this runs, or loadPreferences throws
     * NullPointerException. The expiry floor is set before the stored values are read.
     */
    public void initialize() {
        refreshExpiry();
        loadPreferences();
    }

    @Override
    public void loadPreferences() {
        sessionToken = sessionTokenPref.get();
        refreshToken = refreshTokenPref.get();
        deviceId = deviceIdPref.get();
        sizeLimit = sizeLimitPref.get();
        retryCount = retryCountPref.get();
        timeout = timeoutPref.get();
        version = versionPref.get();
    }

    @Override
    public void refreshExpiry() {
        // The expiry only moves forward; while AppUtils.isEveningHour() holds, its floor is one day ahead.
        long now;
        if (AppUtils.isEveningHour()) {
            now = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
        } else {
            now = System.currentTimeMillis();
        }
        // Example: an expiry still at 0 is raised to the computed floor, while an expiry already
        // later than the floor is kept unchanged.
        if (expiry < now) {
            expiry = now;
        }
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    /**
     * Sets any value, including one in the past. The next refreshExpiry call raises it again if it
     * is below the floor.
     */
    @Override
    public void setExpiry(long expiry) {
        this.expiry = expiry;
    }

    @Override
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    @Override
    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public int getSizeLimit() {
        return sizeLimit;
    }

    @Override
    public void setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public int getTimeout() {
        return timeout;
    }

    @Override
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
