/*
 * Holds the result of one token fetch: either a token with its expiry and a ready Authorization
 * header, or an error status with a null token and no headers. The copy constructor copies another
 * result's fields and header entries, and a null source becomes a general_error result.
 */
package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

/**
 * An access token with its expiry, or the error code of a failed fetch (then the token is null).
 */
public class IAMToken {

    private final String token;
    private final long expiresIn;
    private final IAMErrorCodes status;
    /**
     * getHeaders returns this map itself, so a caller's changes show up in this token.
     */
    private final HashMap<String, String> headers = new HashMap<>();

    public IAMToken(String token) {
        // -1 marks an unknown expiry.
        this(token, -1);
    }

    public IAMToken(String token, long expiresIn) {
        this.token = token;
        this.expiresIn = expiresIn;
        this.status = IAMErrorCodes.OK;
        // With a null token the status stays OK and the headers stay empty; the token "abc" gives
        // "Zoho-oauthtoken abc".
        if (token != null) {
            headers.put("Authorization", "Zoho-oauthtoken " + token);
        }
    }

    public IAMToken(IAMToken other) {
        this.token = other == null ? null : other.token;
        this.expiresIn = other == null ? -1 : other.expiresIn;
        this.status = other == null ? IAMErrorCodes.general_error : other.status;
        if (other != null) {
            this.headers.putAll(other.headers);
        }
    }

    public IAMToken(IAMErrorCodes status) {
        this.token = null;
        this.expiresIn = -1;
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public IAMErrorCodes getStatus() {
        return status;
    }

    /**
     * Returns the same value as getStatus.
     */
    public IAMErrorCodes getErrorCode() {
        return status;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }
}
