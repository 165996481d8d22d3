/*
 * Callback for the business card edit screen. Action 0 takes an Integer index and passes it to
 * onItemSelected; any other action takes a Uri and passes it to onUriReceived. Either way it
 * returns that handler's result.
 */
package com.zoho.android.documentscanner.activities;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class EditBusinessCardFunction implements Function1 {
    public final int action;
    public final EditBusinessCardDetailsActivity activity;

    public EditBusinessCardFunction(EditBusinessCardDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.action) {
            case 0: {
                // A null or non-Integer argument throws here, on the cast or the unboxing.
                int p1 = ((Integer) o).intValue();
                return EditBusinessCardDetailsActivity.onItemSelected(this.activity, p1);
            }
            default: {
                Uri uri = (Uri) o;
                return EditBusinessCardDetailsActivity.onUriReceived(this.activity, uri);
            }
        }
    }
}
