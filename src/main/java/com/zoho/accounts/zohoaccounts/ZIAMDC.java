package com.zoho.accounts.zohoaccounts;

import android.content.Context;

/**
 * A data center the user can sign in to: its location code, accounts server and the name shown
 * when the user picks one.
 */
public final class ZIAMDC {

    private static final ZIAMDC US = new ZIAMDC("us", "https://accounts.zoho.com", "United States");
    private static final ZIAMDC CHINA = new ZIAMDC("cn", "https://accounts.zoho.com.cn", "China");

    private final String location;
    private final String baseUrl;
    private final String displayName;

    public ZIAMDC(String location, String baseUrl, String displayName) {
        this.location = location;
        this.baseUrl = baseUrl;
        this.displayName = displayName;
    }

    public static ZIAMDC getUSDC() {
        return US;
    }

    public static ZIAMDC getChinaDC() {
        return CHINA;
    }

    public String getLocation() {
        return location;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getDisplayName(Context context) {
        return displayName;
    }
}
