/*
 * Mutable holder for one network call's outcome: OkHttp headers, a success flag, a parsed JSON
 * body, an exception and an error code. There are only plain getters and setters, with no
 * validation. Every field stays null or false until it is set, so a reader should check isSuccess
 * and test for null before use.
 */
package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;

import okhttp3.Headers;

import org.json.JSONObject;

public class IAMNetworkResponse {
    private Headers headers;
    /**
     * Starts false, so a response that is never marked reads as unsuccessful.
     */
    private boolean success;
    private JSONObject response;
    private Exception exception;
    private IAMErrorCodes iamErrorCodes;

    public final Headers getHeaders() {
        return headers;
    }

    public final void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final JSONObject getResponse() {
        return response;
    }

    public final void setResponse(JSONObject response) {
        this.response = response;
    }

    public final Exception getException() {
        return exception;
    }

    public final void setException(Exception exception) {
        this.exception = exception;
    }

    public final IAMErrorCodes getIamErrorCodes() {
        return iamErrorCodes;
    }

    public final void setIamErrorCodes(IAMErrorCodes iamErrorCodes) {
        this.iamErrorCodes = iamErrorCodes;
    }

}
