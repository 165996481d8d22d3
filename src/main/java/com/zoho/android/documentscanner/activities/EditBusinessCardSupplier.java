/*
 * No-argument callback that returns a value from the business card edit screen: provideValue for
 * action 0, provideOtherValue for any other action. Each invoke calls the screen again, and
 * nothing is cached.
 */
package com.zoho.android.documentscanner.activities;

import kotlin.jvm.functions.Function0;

public final class EditBusinessCardSupplier implements Function0 {
    public final int action;
    public final EditBusinessCardDetailsActivity activity;

    public EditBusinessCardSupplier(EditBusinessCardDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                return EditBusinessCardDetailsActivity.provideValue(this.activity);
            }
            default: {
                return EditBusinessCardDetailsActivity.provideOtherValue(this.activity);
            }
        }
    }
}
