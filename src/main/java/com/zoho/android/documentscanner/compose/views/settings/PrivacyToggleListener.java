/*
 * Handles the two privacy switches. It copies the new value into a Compose MutableState so the
 * switch redraws, and saves it under one of two preference keys. It then passes the same
 * preferences object to updateAppticsTracking. kind picks the key: 0 writes crashReports and any
 * other value writes usageReports.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import androidx.compose.runtime.MutableState;

import com.zoho.android.documentscanner.utils.UserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyToggleListener implements Function1<Boolean, Unit> {
    /**
     * Picks the branch in invoke. Only 0 is special; 1, 2 or -1 all take the usageReports path.
     */
    public final int kind;
    public final UserPreferences preferences;
    public final MutableState<Boolean> flag;

    public PrivacyToggleListener(UserPreferences userPreferences, MutableState<Boolean> mutableState, int i) {
        this.kind = i;
        this.preferences = userPreferences;
        this.flag = mutableState;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Auto-unboxing throws NullPointerException if invoke receives null, before the state or
        // the preferences are touched.
        boolean booleanValue = obj;
        switch (this.kind) {
            case 0:
                Boolean valueOf = Boolean.valueOf(booleanValue);
                // The state is set before the preference is saved, so the switch shows the new
                // value even if saving throws.
                this.flag.setValue(valueOf);
                UserPreferences userPreferences = this.preferences;
                userPreferences.saveBoolean("crashReports", booleanValue);
                // Called after saveBoolean, so it gets the preferences object that was just
                // written.
                PrivacySecurityViewKt.updateAppticsTracking(userPreferences);
                return Unit.INSTANCE;
            default:
                Boolean valueOf2 = Boolean.valueOf(booleanValue);
                this.flag.setValue(valueOf2);
                UserPreferences userPreferences2 = this.preferences;
                userPreferences2.saveBoolean("usageReports", booleanValue);
                PrivacySecurityViewKt.updateAppticsTracking(userPreferences2);
                return Unit.INSTANCE;
        }
    }
}
