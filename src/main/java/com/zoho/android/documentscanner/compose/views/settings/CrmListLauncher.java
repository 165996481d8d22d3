/*
 * Opens a CRM selection screen through BusinessCardOptionsViewKt.openCrmOrLogin. That call
 * receives the target activity class and a sign-in prompt along with the captured context, title,
 * subtitle, settings activity and holder. Variant 0 targets the organization list with an
 * organization prompt; any other variant targets the module list with a module prompt.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.j0_2;

import android.content.Context;

import com.zoho.android.documentscanner.activities.CrmModulesListActivity;
import com.zoho.android.documentscanner.activities.CrmOrganizationsListActivity;
import com.zoho.android.documentscanner.compose.SettingsActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CrmListLauncher implements Function0 {
    public final int variant;
    public final SettingsActivityV2 activity;
    public final Context context;
    /**
     * Passed through untouched to openCrmOrLogin; this class never reads it.
     */
    public final j0_2 holder;
    public final String subtitle;
    public final String title;

    public CrmListLauncher(Context context, String title, String subtitle, SettingsActivityV2 settingsActivityV2, j0_2 holder, int variant) {
        this.variant = variant;
        this.context = context;
        this.title = title;
        this.subtitle = subtitle;
        this.activity = settingsActivityV2;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BusinessCardOptionsViewKt.openCrmOrLogin(this.context, this.title, this.subtitle, this.activity, this.holder, CrmOrganizationsListActivity.class, "Please sign in to choose organization.");
                return Unit.INSTANCE;
            default:
                // Every variant except 0 lands here, so a variant of 1, 5 or -1 all open the
                // module list.
                BusinessCardOptionsViewKt.openCrmOrLogin(this.context, this.title, this.subtitle, this.activity, this.holder, CrmModulesListActivity.class, "Please sign in to choose module.");
                return Unit.INSTANCE;
        }
    }
}
