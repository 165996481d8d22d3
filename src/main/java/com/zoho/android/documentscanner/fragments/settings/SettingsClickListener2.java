/*
 * Click listener whose action code picks one of three responses. Code 0 records the email-template
 * selection analytics event. Code 1 does nothing. Any other code dismisses the sign-document
 * dialog.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.tags.TagsInfoView;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.utils.SignDocumentDialog;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int action;

    public SettingsClickListener2(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i2 = EmailTemplateFragment.$stable;
                Analytics analytics = Analytics.INSTANCE;
                ZAEvents.SETTINGS_EMAIL_TEMPLATE.INSTANCE.getClass();
                String event = ZAEvents.SETTINGS_EMAIL_TEMPLATE.INSTANCE.getEMAIL_TEMPLATE_SELECT();
                analytics.getClass();
                // Only the analytics event is recorded here; no screen change follows from this
                // listener.
                Analytics.trackEvent(event);
                break;
            case 1:
                int i3 = TagsInfoView.$stable;
                // The click is deliberately a no-op for this code.
                break;
            default:
                // Dismissal goes through the dialog's shared singleton, so the clicked view is not
                // needed.
                SignDocumentDialog.INSTANCE.dismissDialog();
                break;
        }
    }
}
