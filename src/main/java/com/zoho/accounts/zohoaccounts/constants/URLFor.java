/*
 * Static constants only, in two groups: string codes and int codes. The int codes run 0 to 2, and
 * OTHERS is -1.
 */
package com.zoho.accounts.zohoaccounts.constants;

public final class URLFor {
    public final static String SIGN_IN = "SIGN_IN";
    public final static String SIGN_UP = "SIGN_UP";
    public final static String GSIGNIN = "GSignIn";
    public final static String GSIGNUP = "GSignUp";
    public final static String GNS = "GNS";
    public final static int LOGIN = 0;
    public final static int SIGNUP = 1;
    public final static int GLOGIN = 2;
    public final static String OTHERLOGIN = "Others";
    /**
     * -1 sits outside the 0..2 range of LOGIN, SIGNUP and GLOGIN, so it cannot collide with them.
     */
    public final static int OTHERS = -1;
}
