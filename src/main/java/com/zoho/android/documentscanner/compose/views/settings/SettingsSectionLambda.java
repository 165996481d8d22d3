/*
 * Renders SettingsViewKt.SettingsItem with every captured value and the composer it is given.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsSectionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Integer iconRes;
    public final Function0 onClick;
    public final boolean enabled;
    public final k1.m modifier;
    public final Z1.f_2 colors;
    /**
     * Unlike the other wrappers in this package, this value is fed into the flags computed in
     * invoke.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged as SettingsItem's last argument.
     */
    public final int defaultFlags;

    public SettingsSectionLambda(String str, String str2, Integer num, Function0 function0, boolean z, k1.m modifier, Z1.f_2 colors, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.iconRes = num;
        this.onClick = function0;
        this.enabled = z;
        this.modifier = modifier;
        this.colors = colors;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N0.n_2 composer = (N0.n_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is ORed into the stored flags before conversion. For example, changedFlags 6
        // becomes 7 and 7 stays 7.
        int updateChangedFlags = N0.j_2.Q(this.changedFlags | 1);
        SettingsViewKt.SettingsItem(this.title, this.subtitle, this.iconRes, this.onClick, this.enabled, this.modifier, this.colors, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
