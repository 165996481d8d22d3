/*
 * Each constant is one shared enum instance, and its description, trace and zuid are changeable
 * fields on it. Setting a trace or zuid on a code therefore changes it for every holder of that
 * constant until it is set again. getName returns the declared constant name, such as
 * "user_cancelled".
 */
package com.zoho.accounts.zohoaccounts;

/**
 * The outcomes the sign-in SDK reports. A constant carries a readable description, and a failure
 * may carry the throwable behind it and the account it concerns.
 */
public enum IAMErrorCodes {
    OK("Success"),
    general_error("Something went wrong"),
    NETWORK_ERROR("Network error"),
    iam_network_response_error("Unexpected response from the accounts server"),
    invalid_json_response("Invalid response from the accounts server"),
    user_cancelled("User cancelled"),
    user_cancelled_dc_selection("User cancelled data center selection"),
    user_already_logged_in("User already signed in"),
    INVALID_OAUTHTOKEN("Invalid OAuth token"),
    invalid_authtoken("Invalid auth token"),
    invalid_code("Invalid code"),
    inactive_refreshtoken("Inactive refresh token"),
    invalid_mobile_code("Invalid mobile code"),
    access_token_limit_reached("Access token limit reached"),
    scope_enhancement_failed("Scope enhancement failed"),
    scope_already_enhanced("Scope already enhanced"),
    seamless_enhance_failed("Seamless enhancement failed"),
    google_sign_in_failed("Google sign-in failed"),
    remote_token_error("Remote token error"),
    no_pending_notification("No pending notification"),
    authorization_failed("Authorization failed"),
    device_verification_failed("Device verification failed"),
    rooted_device("Rooted device"),
    close_account("Account closed");

    /**
     * This starts as the text given to the constructor. setDescription replaces it for every user
     * of the constant.
     */
    private String description;
    /**
     * The trace is null until setTrace is called, and it keeps the last throwable set on this
     * constant.
     */
    private Throwable trace;
    private String zuid;

    IAMErrorCodes(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Throwable getTrace() {
        return trace;
    }

    public void setTrace(Throwable trace) {
        this.trace = trace;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getName() {
        return name();
    }
}
