package com.ixrivik.app.data;

/**
 * In SessionStoreImpl, the setters change memory only, and loadPreferences overwrites every value
 * from stored preferences.
 */
public interface SessionStore {
    void loadPreferences();
    void refreshExpiry();

    long getExpiry();
    void setExpiry(long expiry);

    String getSessionToken();
    void setSessionToken(String sessionToken);

    String getRefreshToken();
    void setRefreshToken(String refreshToken);

    int getSizeLimit();
    void setSizeLimit(int sizeLimit);

    int getRetryCount();
    void setRetryCount(int retryCount);

    int getTimeout();
    void setTimeout(int timeout);

    int getVersion();
    void setVersion(int version);

    String getDeviceId();
    void setDeviceId(String deviceId);
}
