/*
 * Supplies the analytics SDK's endpoints, identifiers, keys and behaviour flags, each as a string.
 * Implementations can therefore return any stored text. Readers must parse values such as debug
 * mode, local data encryption or the default tracking status into numbers or booleans themselves.
 */
package com.zoho.apptics.core;

/**
 * The analytics SDK's configuration: each value as text; callers parse numbers and flags.
 */
public interface AppticsDataProcessor {
    String getBaseUrl();
    String getApiPath();
    String getDataCenter();
    String getDebugMode();
    String getDebugFlag();
    String getLocalDataEncryption();
    String getDefaultTrackingStatus();
    String getAnonymityType();
    String getDeviceType();
    String getAaid();
    String getAppId();
    String getAppticsAppId();
    String getAppticsId();
    String getAppVersionId();
    String getAppReleaseVersionId();
    String getPlatformId();
    String getFrameworkId();
    String getMapId();
    String getAppticsAccountKey();
    String getAppticsKey();
    String getJwtSecret();
    String getRsaPublicKey();
}
