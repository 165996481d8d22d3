/*
 * Turns a choice from a list dialog on the business-card screen into an action, using the clicked
 * index to pick from the list captured at construction. Variant 0 treats the list as PhoneNumber
 * entries and dials the chosen one. Any other value treats it as strings and opens an email
 * composer for the chosen one.
 */
package com.zoho.android.documentscanner.activities;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.sync.response.PhoneNumber;

import java.util.List;

public final class SyncCompletionHandler implements DialogInterface.OnClickListener {
    public final int variant;
    public final BusinessCardDetailsActivity activity;
    public final List items;

    public SyncCompletionHandler(BusinessCardDetailsActivity businessCardDetailsActivity, List list, int i) {
        this.variant = i;
        this.activity = businessCardDetailsActivity;
        this.items = list;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BusinessCardDetailsActivity businessCardDetailsActivity = this.activity;
        List list = this.items;
        switch (this.variant) {
            case 0:
                // The index is the tapped row: tapping the second of two numbers gives 1 and
                // list.get(1). A list shorter than the dialog's rows would throw
                // IndexOutOfBoundsException.
                PhoneNumber phoneNumber = (PhoneNumber) list.get(i);
                businessCardDetailsActivity.dialPhone(phoneNumber != null ? phoneNumber.getNumber() : null);
                return;
            default:
                businessCardDetailsActivity.openEmailComposer((String) list.get(i));
                return;
        }
    }
}
