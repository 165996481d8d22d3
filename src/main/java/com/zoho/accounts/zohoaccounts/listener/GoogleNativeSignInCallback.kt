/*
 * Extends the token callback with a private flag for a Google sign-up user, false until set.
 */
package com.zoho.accounts.zohoaccounts.listener

import com.zoho.accounts.zohoaccounts.IAMTokenCallback

public abstract class GoogleNativeSignInCallback : IAMTokenCallback() {
    private var isGoogleSignUpUser = false

    fun setGoogleSignUpUser(signUpUser: Boolean) {
        isGoogleSignUpUser = signUpUser
    }
}
