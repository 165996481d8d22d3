/*
 * Renders SettingsViewKt.SettingsSectionHeader with the captured text and size.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsTextSizeLambda implements Function2 {
    public final String text;
    public final float textSize;
    public final int changedFlags;

    public SettingsTextSizeLambda(String str, float f, int i, int i2) {
        this.text = str;
        this.textSize = f;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        N0.n_2 composer = (N0.n_2) obj;
        ((Integer) obj2).getClass();
        // Computed from the constant 1. The stored changedFlags are passed after it unchanged.
        int updateChangedFlags = N0.j_2.Q(1);
        SettingsViewKt.SettingsSectionHeader(this.text, this.textSize, composer, updateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
