/*
 * Answers each AppticsDataProcessor query from string resources by calling value() afresh on every
 * call with nothing cached, so a result changes only if the resources or context do. Three getters
 * are aliases that call another getter, so each pair always agrees. Three plain methods return
 * fixed text without consulting resources.
 */
package com.zoho.apptics.core;

import com.zoho.apptics.core.di.AppticsCoreGraph;

/**
 * The analytics configuration, read from the app's string resources (apptics_*), so the keys of
 * a registered app come with its resources; before the graph has a context, or without a
 * resource, each value is its plain default. Numeric and boolean values come back as text.
 */
public class AppticsResourceProcessor implements AppticsDataProcessor {

    /**
     * Catching RuntimeException covers both a NullPointerException from an unset context and
     * Resources.NotFoundException for a missing ID, and it also turns any other runtime failure in
     * the lookup into the fallback.
     */
    private static String value(int resId, String fallback) {
        try {
            return AppticsCoreGraph.appContext.getString(resId);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override public String getBaseUrl() { return value(R.string.apptics_base_url, "https://apptics.zoho.in"); }
    @Override public String getApiPath() { return value(R.string.apptics_api_path, ""); }
    @Override public String getDataCenter() { return value(R.string.apptics_data_center, ""); }
    @Override public String getDebugMode() { return value(R.string.apptics_debug_mode, "false"); }
    /**
     * Reads the same resource as getDebugMode, so the two can never differ.
     */
    @Override public String getDebugFlag() { return getDebugMode(); }
    @Override public String getLocalDataEncryption() { return value(R.string.apptics_local_data_encryption, "false"); }
    @Override public String getDefaultTrackingStatus() { return value(R.string.apptics_default_tracking_status, "0"); }
    @Override public String getAnonymityType() { return value(R.string.apptics_anonymity_type, "0"); }
    @Override public String getDeviceType() { return value(R.string.apptics_device_type, ""); }
    @Override public String getAaid() { return value(R.string.apptics_aaid, ""); }
    /**
     * getAppId and getAppticsAppId share one resource; likewise, getAppticsId returns the app
     * version ID value.
     */
    @Override public String getAppId() { return getAppticsAppId(); }
    @Override public String getAppticsAppId() { return value(R.string.apptics_app_id, ""); }
    @Override public String getAppticsId() { return getAppVersionId(); }
    @Override public String getAppVersionId() { return value(R.string.apptics_app_version_id, ""); }
    @Override public String getAppReleaseVersionId() { return value(R.string.apptics_app_release_version_id, ""); }
    @Override public String getPlatformId() { return value(R.string.apptics_platform_id, ""); }
    @Override public String getFrameworkId() { return value(R.string.apptics_framework_id, ""); }
    @Override public String getMapId() { return value(R.string.apptics_map_id, ""); }
    @Override public String getAppticsAccountKey() { return value(R.string.apptics_account_key, ""); }
    @Override public String getAppticsKey() { return value(R.string.apptics_key, ""); }
    @Override public String getJwtSecret() { return value(R.string.apptics_jwt_secret, ""); }
    @Override public String getRsaPublicKey() { return value(R.string.apptics_rsa_public_key, ""); }

    /**
     * These three return constants fixed in code, so they ignore resources and context entirely,
     * even before a context exists.
     */
    public String getPackageName() {
        return "com.zoho.android.documentscanner";
    }

    public String getVersionCode() {
        return "1";
    }

    public String isEnabled() {
        return "true";
    }
}
