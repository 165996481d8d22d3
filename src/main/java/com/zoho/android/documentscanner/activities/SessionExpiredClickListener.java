/*
 * Handles the two choices on the session-expired screen: variant 0 starts a fresh login and any
 * other value continues as a guest. Both branches log the choice under the "SessionExpired" tag
 * before acting.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.utils.Log;

public final class SessionExpiredClickListener implements View.OnClickListener {
    public final int variant;
    public final SessionExpiredActivity activity;

    public SessionExpiredClickListener(SessionExpiredActivity sessionExpiredActivity, int i) {
        this.variant = i;
        this.activity = sessionExpiredActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionExpiredActivity sessionExpiredActivity = this.activity;
        switch (this.variant) {
            case 0:
                // The re-login path leaves the activity open; only the guest path finishes it
                // here.
                Log.Companion.logDebug("SessionExpired", "SessionExpiry ::> User clicked on re-login");
                SessionExpiredActivity$onCreate$1$1 loginCallback = new SessionExpiredActivity$onCreate$1$1(sessionExpiredActivity);
                ZLoginHelper.login(sessionExpiredActivity, loginCallback);
                return;
            default:
                Log.Companion.logDebug("SessionExpired", "SessionExpiry ::> User clicked on continue as guest");
                // The guest flag is saved before finish, and finish only schedules the close, so
                // the analytics event below still runs.
                sessionExpiredActivity.getAppPreferences().setGuestUser(true);
                sessionExpiredActivity.finish();
                String continueAsGuest = ZAEvents.OnBoarding_Screen.getContinueAsGuest();
                Analytics.trackEvent(continueAsGuest);
                return;
        }
    }
}
