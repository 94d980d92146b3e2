/*
 * Persists app-wide flags, a version string and three metadata maps in one private
 * SharedPreferences file, through a lazily created singleton. Boolean flags are stored directly,
 * while maps are turned into JSON with Gson on write and parsed back on read. Every setter opens
 * an editor, writes one key and commits it with apply, so getters see the new value at once while
 * the disk write happens in the background.
 */
package com.garvirio.emee.data.source.local.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class SharedPreferenceRepository {

    /**
     * These key strings are what is stored on the device; changing one makes values saved under
     * the old key unreadable.
     */
    private static final String FIRST_TIME_INSTALL_PREFERENCE = "first time instal";
    private static final String FIRST_TIME_OPENED_PREFERENCE = "first time opened";
    private static final String FIRST_TIME_ON_BOARDING = "first time on boarding";
    private static final String OPENED_ON_BOARDING = "opened on boarding";
    private static final String SKIPPED_REGISTER_PREFERENCE = "skipped register shared preference";
    private static final String SKIPPED_OPTIN_PREFERENCE = "skipped optin shared preference";
    private static final String AUTH_METADATA_PREFERENCE = "auth metadata shared preference";
    private static final String ANALYTICS_METADATA_PREFERENCE = "analytics metadata shared preference";
    private static final String PENDO_METADATA_PREFERENCE = "pendo metadata shared preference";
    private static final String TAG_REDIRECTION_PREFERENCE = "tag redirection shared preference";
    private static final String OLD_VERSION_PREFERENCE = "old version";
    private SharedPreferences preferences;
    /**
     * Shared by all callers; created by the first getInstance call and never replaced.
     */
    private static SharedPreferenceRepository instance;

    /**
     * Private so that getInstance is the only way to obtain the repository.
     */
    private SharedPreferenceRepository(Context context) {
        preferences = context.getSharedPreferences("Auth0 Shared Preference", Context.MODE_PRIVATE);
    }

    /**
     * Only the context from the first call is used; once the instance exists, later contexts are
     * ignored. Only the SharedPreferences object taken from it is kept.
     */
    public static SharedPreferenceRepository getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceRepository(context);
        }

        return instance;
    }

    public Map<String, String> getAnalyticsMetadata() {
        String map = preferences.getString(ANALYTICS_METADATA_PREFERENCE, "");
        // The anonymous TypeToken subclass carries the generic Map<String, String> type to Gson at
        // runtime, which a plain Map.class could not do.
        return new Gson().fromJson(map, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public Map<String, Object> getAuthMetadata() {
        String map = preferences.getString(AUTH_METADATA_PREFERENCE, "");
        // With Object values Gson picks each value's Java type from the JSON, so numbers saved as
        // int or long come back as Double.
        return new Gson().fromJson(map, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    /**
     * Install and opened flags default to true, so both read as first-time until false is stored;
     * the onboarding, skipped and redirection flags default to false.
     */
    public boolean isFirstTimeInstall() {
        return preferences.getBoolean(FIRST_TIME_INSTALL_PREFERENCE, true);
    }

    public boolean isFirstTimeOpened() {
        return preferences.getBoolean(FIRST_TIME_OPENED_PREFERENCE, true);
    }

    public boolean isSkippedRegister() {
        return preferences.getBoolean(SKIPPED_REGISTER_PREFERENCE, false);
    }

    public boolean isFirstTimeOnBoarding() {
        return preferences.getBoolean(FIRST_TIME_ON_BOARDING, false);
    }

    public boolean isOpenedOnBoarding() {
        return preferences.getBoolean(OPENED_ON_BOARDING, false);
    }

    /**
     * Returns an empty string until setOldVersion has stored a value.
     */
    public String getOldVersion() {
        return preferences.getString(OLD_VERSION_PREFERENCE, "");
    }

    public Map<String, String> getPendoMetadata() {
        String map = preferences.getString(PENDO_METADATA_PREFERENCE, "");
        return new Gson().fromJson(map, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public boolean isTagRedirection() {
        return preferences.getBoolean(TAG_REDIRECTION_PREFERENCE, false);
    }

    /**
     * Gson serializes the whole map into one JSON string under a single key, replacing any earlier
     * map rather than merging with it.
     */
    public void setAnalyticsMetadata(Map<String, String> metadata) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ANALYTICS_METADATA_PREFERENCE, new Gson().toJson(metadata));
        editor.apply();
    }

    public void setAuthMetadata(Map<String, Object> metadata) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(AUTH_METADATA_PREFERENCE, new Gson().toJson(metadata));
        editor.apply();
    }

    public void setFirstTimeInstall(boolean isFirstTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_TIME_INSTALL_PREFERENCE, isFirstTime);
        editor.apply();
    }

    public void setFirstTimeOpened(boolean isFirstTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_TIME_OPENED_PREFERENCE, isFirstTime);
        editor.apply();
    }

    public void setSkippedRegister(boolean isSkipped) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SKIPPED_REGISTER_PREFERENCE, isSkipped);
        editor.apply();
    }

    public void setFirstTimeOnBoarding(boolean isFirstTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(FIRST_TIME_ON_BOARDING, isFirstTime);
        editor.apply();
    }

    public void setOpenedOnBoarding(boolean isOpenedOnBoarding) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(OPENED_ON_BOARDING, isOpenedOnBoarding);
        editor.apply();
    }

    public void setOldVersion(String version) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(OLD_VERSION_PREFERENCE, version);
        editor.apply();
    }

    public void setPendoMetadata(Map<String, String> metadata) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PENDO_METADATA_PREFERENCE, new Gson().toJson(metadata));
        editor.apply();
    }

    public void setTagRedirection(boolean redirection) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(TAG_REDIRECTION_PREFERENCE, redirection);
        editor.apply();
    }

    public void setSkippedOptin(boolean isSkipped) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SKIPPED_OPTIN_PREFERENCE, isSkipped);
        editor.apply();
    }
}
