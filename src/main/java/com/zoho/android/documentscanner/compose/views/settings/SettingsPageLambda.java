/*
 * Composable content for a privacy-related settings page, called with a composer and a
 * changed-flags integer. When the skip check passes, it builds a top bar from SettingsTopBarLambda
 * with kind 3 and a body from PrivacySettingsContent, then hands both to A1_2.a. Otherwise it
 * calls V on the composer instead. The fields are only carried here to be forwarded to the body;
 * this class reads none of them itself except the context.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import K0.A1_2;

import N0.k0_2;

import android.content.Context;

import com.zoho.android.documentscanner.utils.AppPreferences;
import com.zoho.android.documentscanner.utils.UserPreferences;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsPageLambda implements Function2 {
    public final Context context;
    public final UserPreferences userPreferences;
    public final AppPreferences appPreferences;
    public final SettingsViewModel viewModel;
    public final k0_2 state;
    public final k0_2 state2;
    public final List list;
    public final k0_2 state3;

    public SettingsPageLambda(Context context, UserPreferences userPreferences, AppPreferences appPreferences, SettingsViewModel settingsViewModel, k0_2 mutableState, k0_2 mutableState2, List list, k0_2 mutableState3) {
        this.context = context;
        this.userPreferences = userPreferences;
        this.appPreferences = appPreferences;
        this.viewModel = settingsViewModel;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.list = list;
        this.state3 = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        N0.n_2 composer = (N0.n_2) obj;
        // Only the two low bits are tested. For intValue 2, (2 & 3) == 2, so the second argument
        // is false. For 0, 1 or 3 it is true. Separately, intValue & 1 passes bit 0 on its own.
        int intValue = ((Integer) obj2).intValue();
        N0.N_2 composerImpl = (N0.N_2) composer;
        // Emit the scaffold unless this group can be skipped
        if (composerImpl.S(intValue & 1, (intValue & 3) != 2)) {
            Context context = this.context;
            // The same context goes to both the top bar and the body.
            X0.q_2 topBar = X0.r_2.e(-1918176663, new SettingsTopBarLambda(context, 3), composer);
            // All eight captured values go into PrivacySettingsContent in constructor order. If
            // parameters are reordered or added there, both constructors must change together.
            A1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, X0.r_2.e(1303573502, new PrivacySettingsContent(context, this.userPreferences, this.appPreferences, this.viewModel, this.state, this.state2, this.list, this.state3), composer), composer, 805306416, 509);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
