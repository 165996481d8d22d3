/*
 * Kotlin Function0 callback bound to a SettingsActivityV2 that does one of three fixed actions,
 * chosen by mode. Mode 0 opens the subscription screen, mode 1 sends a back press through the
 * activity's back dispatcher, and any other mode restarts the app at the document list. Every path
 * returns Unit.
 */
package com.zoho.android.documentscanner.compose;

import android.content.Intent;

import com.zoho.android.documentscanner.activities.DocumentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActivityAction implements Function0 {
    public final int mode;
    public final SettingsActivityV2 activity;

    public SettingsActivityAction(SettingsActivityV2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SettingsActivityV2 a = activity;
        switch (mode) {
            case 0:
                int i = SettingsActivityV2.$stable;
                a.openSubscriptionActivity(1, "action_workflow");
                return Unit.INSTANCE;
            case 1:
                int i2 = SettingsActivityV2.$stable;
                a.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            default:
                int i3 = SettingsActivityV2.$stable;
                Intent intent = new Intent(a, DocumentListActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the existing task before
                // DocumentListActivity starts, so back cannot return to settings; the launch is
                // marked with isLoggedOut set to true.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("isLoggedOut", true);
                a.startActivity(intent);
                // Finishes this activity after the launch has been requested.
                a.finish();
                return Unit.INSTANCE;
        }
    }
}
