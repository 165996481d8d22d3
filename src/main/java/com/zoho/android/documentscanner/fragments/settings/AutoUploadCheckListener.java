/*
 * Sends on/off changes from switches in the auto-upload settings to one of two static handlers on
 * the fragment, passing along the switch and its new checked state. Action 0 goes to the Wi-Fi
 * handler.
 */
package com.zoho.android.documentscanner.fragments.settings;

import android.widget.CompoundButton;

public final class AutoUploadCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final AutoUploadSettingsFragment fragment;

    public AutoUploadCheckListener(AutoUploadSettingsFragment autoUploadSettingsFragment, int i) {
        this.action = i;
        this.fragment = autoUploadSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        AutoUploadSettingsFragment autoUploadSettingsFragment = this.fragment;
        switch (this.action) {
            case 0:
                AutoUploadSettingsFragment.onWifiSwitchChanged(autoUploadSettingsFragment, compoundButton, z);
                break;
            // Any action other than 0 reaches the auto-upload handler, so an unexpected code is
            // treated as the auto-upload switch.
            default:
                AutoUploadSettingsFragment.onAutoUploadSwitchChanged(autoUploadSettingsFragment, compoundButton, z);
                break;
        }
    }
}
