package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

/**
 * One data center the login screen offers, with its sign-up page and the extra parameters sent
 * with the sign-in request.
 */
public class ZIAMLoginModel {

    private final ZIAMDC dc;
    private final String signUpUrl;
    private final HashMap<String, String> preRegistrationParams;
    private boolean enabled = true;

    public ZIAMLoginModel(ZIAMDC dc, String signUpUrl, HashMap<String, String> preRegistrationParams) {
        this.dc = dc;
        this.signUpUrl = signUpUrl;
        this.preRegistrationParams = preRegistrationParams;
    }

    public ZIAMDC getDc() {
        return dc;
    }

    public ZIAMDC getDataCenter() {
        return dc;
    }

    public String getSignUpUrl() {
        return signUpUrl;
    }

    public HashMap<String, String> getPreRegistrationParams() {
        return preRegistrationParams;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
