/*
 * Holds one account as the SDK keeps it: the zuid is the only final field, the constructor sets
 * the identity and state flags, and the setters fill the profile fields later. getDCLData works
 * out the data center from the accounts URL and the location meta. isCurrentUser compares the zuid
 * with IAMOAuth2SDKImpl.currentUser(), and getPhoto passes this account to
 * IAMOAuth2SDKImpl.fetchPhoto. UserFetchListener reports a fetch of these details as either the
 * data or an error code.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.HashMap;

/**
 * A signed-in account as the SDK stores it: its id (zuid), names, data center (location), the
 * accounts server it signs in with, the scopes granted and its state flags.
 */
public class UserData {

    /**
     * Told when the account's details have been fetched (or could not be).
     */
    public interface UserFetchListener {
        void onFetchSucceeded(UserData userData);

        void onFetchFailed(IAMErrorCodes errorCode);
    }

    /**
     * The data center of an account: its location code, its base domain and whether service
     * URLs take the location as a prefix.
     */
    public static class DCLData {
        private final String location;
        private final String baseDomain;
        /**
         * True only when the location meta JSON has "prefix" set true; see getDCLData.
         */
        private final boolean prefixed;

        public DCLData(String location, String baseDomain, boolean prefixed) {
            this.location = location;
            this.baseDomain = baseDomain;
            this.prefixed = prefixed;
        }

        public String getLocation() {
            return location;
        }

        public String getBaseDomain() {
            return baseDomain;
        }

        public boolean isPrefixed() {
            return prefixed;
        }
    }

    /**
     * Accounts are matched by this value, as in isCurrentUser.
     */
    private final String zuid;
    private String email;
    private String displayName;
    private boolean isSSOAccount;
    private String location;
    private String currScopes;
    private String accountsUrl;
    private boolean signedIn;
    private String appLockStatus;
    private boolean mfaWithBioMetricConfigured;
    private boolean mfaSetupCompleted;
    private String firstName;
    private String lastName;
    private boolean enhancedVersion;
    private String locale;
    private String gender;
    private String timeZone;
    private String profilePicUpdatedTime;
    private String profileUpdatedTime;
    private String locationMeta;
    /**
     * Null until setUserExtras is called; the getter returns the stored map itself, not a copy.
     */
    private HashMap<String, String> userExtras;

    /**
     * enhancedVersion starts false, and locale, gender, time zone, update times, location meta and
     * extras start null until their setters run.
     */
    public UserData(String zuid, String email, String displayName, boolean isSSOAccount,
                    String location, String currScopes, String accountsUrl, boolean signedIn,
                    String appLockStatus, boolean mfaWithBioMetricConfigured,
                    boolean mfaSetupCompleted, String firstName, String lastName) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.isSSOAccount = isSSOAccount;
        this.location = location;
        this.currScopes = currScopes;
        this.accountsUrl = accountsUrl;
        this.signedIn = signedIn;
        this.appLockStatus = appLockStatus;
        this.mfaWithBioMetricConfigured = mfaWithBioMetricConfigured;
        this.mfaSetupCompleted = mfaSetupCompleted;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public String getZuid() {
        return zuid;
    }

    /**
     * Returns the same value as getZuid, just as getLoginId returns the email.
     */
    public String getUserId() {
        return zuid;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginId() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isSSOAccount() {
        return isSSOAccount;
    }

    /**
     * An account signed in through the accounts server itself, not handed over by another app.
     */
    public boolean isIamUser() {
        // Always the opposite of isSSOAccount, while needsClientId returns that flag unchanged.
        return !isSSOAccount;
    }

    public String getLocation() {
        return location;
    }

    public String getCurrScopes() {
        return currScopes;
    }

    public void setCurrScopes(String currScopes) {
        this.currScopes = currScopes;
    }

    public String getAccountsUrl() {
        return accountsUrl;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
    }

    public String getAppLockStatus() {
        return appLockStatus;
    }

    public boolean isMfaWithBioMetricConfigured() {
        return mfaWithBioMetricConfigured;
    }

    public boolean isMfaSetupCompleted() {
        return mfaSetupCompleted;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isEnhancedVersion() {
        return enhancedVersion;
    }

    public void setEnhancedVersion(boolean enhancedVersion) {
        this.enhancedVersion = enhancedVersion;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getProfilePicUpdatedTime() {
        return profilePicUpdatedTime;
    }

    public void setProfilePicUpdatedTime(String profilePicUpdatedTime) {
        this.profilePicUpdatedTime = profilePicUpdatedTime;
    }

    public String getProfileUpdatedTime() {
        return profileUpdatedTime;
    }

    public void setProfileUpdatedTime(String profileUpdatedTime) {
        this.profileUpdatedTime = profileUpdatedTime;
    }

    public String getLocationMeta() {
        return locationMeta;
    }

    public void setLocationMeta(String locationMeta) {
        this.locationMeta = locationMeta;
    }

    public HashMap<String, String> getUserExtras() {
        return userExtras;
    }

    public void setUserExtras(HashMap<String, String> userExtras) {
        this.userExtras = userExtras;
    }

    /**
     * A client id is sent with requests for an account signed in through another app.
     */
    public boolean needsClientId() {
        return isSSOAccount;
    }

    public boolean isCurrentUser() {
        // With no current user, or a null zuid on this account, the result is false rather than an
        // exception.
        UserData current = IAMOAuth2SDKImpl.currentUser();
        return current != null && zuid != null && zuid.equals(current.getZuid());
    }

    /**
     * The data center of this account, read from its accounts URL (https://accounts.<domain>)
     * and its location meta (JSON with "prefix" when the location prefixes service URLs).
     */
    public DCLData getDCLData() {
        String domain = accountsUrl == null ? null : android.net.Uri.parse(accountsUrl).getHost();
        if (domain != null && domain.startsWith("accounts.")) {
            // The prefix is stripped, so the example host becomes "zoho.com"; a host without the
            // prefix is kept whole.
            domain = domain.substring("accounts.".length());
        }
        boolean prefixed = false;
        if (locationMeta != null) {
            try {
                // The meta {"prefix":true} gives true; a missing key gives the default, false.
                prefixed = new org.json.JSONObject(locationMeta).optBoolean("prefix", false);
            } catch (org.json.JSONException ignored) {
                // Meta that is not valid JSON counts as not prefixed, just as a null meta does.
                prefixed = false;
            }
        }
        // The location is passed on as stored, even when it is null.
        return new DCLData(location, domain, prefixed);
    }

    /**
     * Loads the account's photo for callers that show it; see IAMOAuth2SDKImpl.
     */
    public void getPhoto(Context context, com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary.PhotoFetchCallback callback, boolean forceFetch) {
        // The fetch runs in fetchPhoto, which receives forceFetch unchanged; this method only
        // passes the account along.
        IAMOAuth2SDKImpl.getInstance(context).fetchPhoto(this, callback, forceFetch);
    }
}
