/*
 * Key-value settings store over Android SharedPreferences. It offers typed get and put by key, key
 * removal, a separate fingerprint map, two postponed-day savers and an analytics-enabled check.
 */
package com.galvelio.mobile.utils;

import android.content.SharedPreferences;

public interface BiltPreferences {
    void saveLaterDelayToPostponedDay();
    void saveRateItDelayToPostponedDay();
    void putString(String key, String value);
    /**
     * getInt, getLong and one-argument getString take no default, so the result for a missing key
     * is up to the implementation.
     */
    int getInt(String key);
    void putInt(String key, int value);
    long getLong(String key);
    String getString(String key);
    String getString(String key, String defaultValue);
    boolean getBoolean(String key, boolean defaultValue);
    /**
     * Exposes the underlying SharedPreferences for reads and writes outside these typed helpers.
     */
    SharedPreferences getPreferences();
    void removeKey(String key);
    void putLong(String key, long value);
    void addFingerprintMap(String key);
    void clearFingerPrintMap();
    String getValueFingerprintMap();
    void removeKeyFingerprintMap();
    boolean containsKeyInMap();
    void putBoolean(String key, boolean value);
    boolean isAnalyticsEnabled();
}
