/*
 * Renders one of two settings sub-screens as a two-argument content lambda. Variant 0 draws
 * BusinessCardOptionsView and any other variant draws EmailTemplateView, each given the captured
 * callback, the settings activity and the composer that arrives as p1.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.j_2;
import N0.n_2;

import com.zoho.android.documentscanner.compose.SettingsActivityV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionsScreenLambda implements Function2 {
    public final int variant;
    public final Function0 callback;
    public final SettingsActivityV2 activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                // The incoming Integer is not forwarded; both screens receive j_2.Q(1) as their
                // last argument instead.
                BusinessCardOptionsViewKt.BusinessCardOptionsView(this.callback, this.activity, composer, j_2.Q(1));
                return Unit.INSTANCE;
            default:
                EmailTemplateViewKt.EmailTemplateView(this.callback, this.activity, composer, j_2.Q(1));
                return Unit.INSTANCE;
        }
    }

    public OptionsScreenLambda(Function0 callback, SettingsActivityV2 settingsActivityV2, int unused, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.activity = settingsActivityV2;
    }
}
