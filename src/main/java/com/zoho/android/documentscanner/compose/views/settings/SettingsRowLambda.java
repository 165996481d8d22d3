/*
 * When invoked with a composer, renders SettingsViewKt.SettingsItemWithSwitch using the title,
 * subtitle, enabled, checked and onClick values captured at construction.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsRowLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean checked;
    public final Function1 onClick;
    /**
     * Passed as the final argument to SettingsItemWithSwitch, after the value computed in invoke.
     */
    public final int changedFlags;

    public SettingsRowLambda(String str, String str2, boolean z, boolean z2, Function1 function1, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.checked = z2;
        this.onClick = function1;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N0.n_2 composer = (N0.n_2) obj;
        ((Integer) obj2).getClass();
        // Always computed from the constant 1, not from the incoming integer or from changedFlags.
        int updateChangedFlags = N0.j_2.Q(1);
        SettingsViewKt.SettingsItemWithSwitch(this.title, this.subtitle, this.enabled, this.checked, this.onClick, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
