package com.zoho.accounts.zohoaccounts;

/**
 * A row of TokenRefreshInfo: when an account's token was last refreshed for a given reason.
 */
public class TokenRefreshInfo {
    public String ZUID;
    public String tokenRefreshReason;
    public long lastTokenRefreshTime;

    public TokenRefreshInfo(String ZUID, String tokenRefreshReason, long lastTokenRefreshTime) {
        this.ZUID = ZUID;
        this.tokenRefreshReason = tokenRefreshReason;
        this.lastTokenRefreshTime = lastTokenRefreshTime;
    }
}
