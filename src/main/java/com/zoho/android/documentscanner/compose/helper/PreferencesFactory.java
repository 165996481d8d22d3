/*
 * Makes a preferences object chosen by $id, building a new instance on every invoke call.
 */
package com.zoho.android.documentscanner.compose.helper;

import android.app.Activity;

import com.zoho.android.documentscanner.utils.AppPreferences;
import com.zoho.android.documentscanner.utils.UserPreferences;

import kotlin.jvm.functions.Function0;

public final class PreferencesFactory implements Function0 {

    public final int $id;
    public final Activity $context;

    public PreferencesFactory(Activity activity, int i) {
        this.$id = i;
        this.$context = activity;
    }

    @Override
    public final Object invoke() {
        // Id 0 gives UserPreferences; any other id gives AppPreferences.
        switch (this.$id) {
            case 0:
                return new UserPreferences(this.$context);
            default:
                return new AppPreferences(this.$context);
        }
    }
}
