/*
 * Handles field clicks on the business-card screens, where the meaning of target and argument
 * depends on the variant. Variant 0 dials the card's phone, 1 to 3 forward an edit-field binding
 * to the edit activity's phone, email or website handler, and the default opens a URL with a VIEW
 * intent. If the variant and the objects passed in don't match, the click throws a
 * ClassCastException.
 */
package com.zoho.android.documentscanner.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.databinding.ItemEditEmailFieldBinding;
import com.zoho.android.documentscanner.databinding.ItemEditPhoneFieldBinding;
import com.zoho.android.documentscanner.databinding.ItemEditWebsiteFieldBinding;
import com.zoho.android.documentscanner.sync.response.PhoneNumber;
import com.zoho.android.documentscanner.utils.Analytics;

public final class BusinessCardFieldClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Its type varies by variant: an activity for 0 to 3, and the URL string for the default.
     */
    public final Object target;
    /**
     * This is the payload for variants 0 to 3, but it is the launching WebViewActivity in the
     * default case, so the roles of the two fields swap there.
     */
    public final Object argument;

    public BusinessCardFieldClickListener(int i, Object target, Object argument) {
        this.variant = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.variant) {
            case 0:
                // The event is tracked before dialling, whether or not a number is present.
                Analytics.trackEvent(ZAEvents.BUSINESS_CARD_DETAILS.getActionCall());
                PhoneNumber phoneNumber = (PhoneNumber) argument;
                // A null PhoneNumber still reaches dialPhone, as a null number.
                String number = phoneNumber != null ? phoneNumber.getNumber() : null;
                ((BusinessCardDetailsActivity) target).dialPhone(number);
                return;
            case 1:
                EditBusinessCardDetailsActivity.onPhoneFieldClick((EditBusinessCardDetailsActivity) target, (ItemEditPhoneFieldBinding) argument);
                return;
            case 2:
                EditBusinessCardDetailsActivity.onEmailFieldClick((EditBusinessCardDetailsActivity) target, (ItemEditEmailFieldBinding) argument);
                return;
            case 3:
                EditBusinessCardDetailsActivity.onWebsiteFieldClick((EditBusinessCardDetailsActivity) target, (ItemEditWebsiteFieldBinding) argument);
                return;
            default:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((String) target));
                ((WebViewActivity) argument).startActivity(intent);
                return;
        }
    }
}
