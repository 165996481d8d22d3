/*
 * Routes a switch toggle in the settings screen to one of three fragment handlers, chosen at
 * construction: 0 goes to dark theme, 1 to start-with-camera, and any other code to
 * save-to-gallery. The button and its new checked state are passed through.
 */
package com.zoho.android.documentscanner.settings;

import android.widget.CompoundButton;

public final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final SettingsFragment fragment;

    public SettingsCheckedChangeListener(SettingsFragment settingsFragment, int i) {
        this.type = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        int i = this.type;
        SettingsFragment settingsFragment = this.fragment;
        // Handlers also run when code changes the state through setChecked, not only when the user
        // taps.
        switch (i) {
            case 0:
                SettingsFragment.onDarkThemeChanged(settingsFragment, compoundButton, checked);
                return;
            case 1:
                SettingsFragment.onStartWithCameraChanged(settingsFragment, compoundButton, checked);
                return;
            default:
                SettingsFragment.onSaveToGalleryChanged(settingsFragment, compoundButton, checked);
                return;
        }
    }
}
