/*
 * Forwards the dismissal of the privacy policy dialog to PrivacyPolicyAlert's static handler,
 * passing the alert it was built with.
 */
package com.zoho.android.documentscanner.widgets;

import android.content.DialogInterface;

public final class PrivacyPolicyDismissListener implements DialogInterface.OnDismissListener {

    public final PrivacyPolicyAlert alert;

    public PrivacyPolicyDismissListener(PrivacyPolicyAlert privacyPolicyAlert) {
        this.alert = privacyPolicyAlert;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The dialog argument is unused; only the stored alert reaches the handler.
        PrivacyPolicyAlert.handleDismiss(this.alert);
    }
}
