/*
 * Forwards a checked-state change to one of two static CleanupActivity handlers, passing the
 * activity, the button and the new state. Type 0 goes to onSurroundingColorChecked and any other
 * value goes to onCustomColorChecked.
 */
package com.zoho.android.documentscanner.activities;

import android.widget.CompoundButton;

public final class CleanupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CleanupActivity activity;
    /**
     * Only 0 is distinct; every non-zero value selects the custom-color handler.
     */
    public final int type;

    public CleanupCheckedListener(CleanupActivity cleanupActivity, int i) {
        this.type = i;
        this.activity = cleanupActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CleanupActivity cleanupActivity;
        switch (this.type) {
            case 0:
                cleanupActivity = this.activity;
                CleanupActivity.onSurroundingColorChecked(cleanupActivity, compoundButton, z);
                break;
            default:
                cleanupActivity = this.activity;
                CleanupActivity.onCustomColorChecked(cleanupActivity, compoundButton, z);
                break;
        }
    }
}
