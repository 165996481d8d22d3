/*
 * Opens an external action from a business-card detail value (email, website or address), picking
 * the action by the variant set at construction. Each branch tracks an analytics event before
 * delegating to the activity. Variant 2 and the default behave identically, both opening the map
 * with the same event.
 */
package com.zoho.android.documentscanner.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

import kotlin.text.StringsKt;

public final class BusinessCardLinkClickListener implements View.OnClickListener {
    public final int variant;
    public final BusinessCardDetailsActivity activity;
    public final String value;

    public BusinessCardLinkClickListener(BusinessCardDetailsActivity businessCardDetailsActivity, String value, int i) {
        this.variant = i;
        this.activity = businessCardDetailsActivity;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BusinessCardDetailsActivity businessCardDetailsActivity = this.activity;
        String value = this.value;
        switch (this.variant) {
            case 0:
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.getActionMail());
                businessCardDetailsActivity.openEmailComposer(value);
                return;
            case 1:
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.getActionWebsite());
                // The event is already tracked at this point, so a null or blank website still
                // counts as a click but launches nothing.
                if (value != null) {
                    String trimmed = StringsKt.trim(value).toString();
                    if (trimmed != null) {
                        // Whitespace-only input such as "   " trims to an empty string of length 0
                        // and is dropped here, so no intent is built.
                        if (trimmed.length() <= 0) {
                            trimmed = null;
                        }
                        if (trimmed != null) {
                            // Prefix https:// when no scheme is given
                            String url;
                            if (!StringsKt.Z(trimmed, "http://") && !StringsKt.Z(trimmed, "https://")) {
                                url = "https://" + trimmed;
                            } else {
                                url = trimmed;
                            }
                            businessCardDetailsActivity.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        }
                    }
                }
                return;
            case 2:
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.getActionLocation());
                businessCardDetailsActivity.openMap(value);
                return;
            default:
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.getActionLocation());
                businessCardDetailsActivity.openMap(value);
                return;
        }
    }
}
