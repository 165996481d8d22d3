/*
 * Renders one settings section from a shared SettingsViewModel, chosen by variant: camera settings
 * for 0, the support section for 1, and the theme view for any other value. The composer arrives
 * as p1, and each section receives j_2.Q(1) rather than the incoming Integer.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.j_2;
import N0.n_2;

import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreferenceScreenLambda implements Function2 {
    public final int variant;
    public final SettingsViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        n_2 composer = (n_2) p1;
        ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                CameraSettingsViewKt.CameraSettingsContent(this.viewModel, composer, j_2.Q(1));
                return Unit.INSTANCE;
            case 1:
                SettingsViewKt.SupportSection(this.viewModel, composer, j_2.Q(1));
                return Unit.INSTANCE;
            default:
                ThemeViewKt.ThemeView(this.viewModel, composer, j_2.Q(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The middle int is not stored; only variant and the view model are kept.
     */
    public PreferenceScreenLambda(SettingsViewModel settingsViewModel, int unused, int variant) {
        this.variant = variant;
        this.viewModel = settingsViewModel;
    }
}
