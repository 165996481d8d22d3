/*
 * Binds a ScanConfig, a File and the ScanActivity into a Function2. Its invoke() forwards them,
 * plus the two call arguments, to onCreate$k for kind 0 or to showThemedScanContent$k for any
 * other kind.
 */
package com.zoho.scanner.engine.ui;

import N0.n_2;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class ScanActivityFunction implements Function2 {
    public final ScanActivity $activity;
    public final ScanConfig $config;
    public final File $retainDir;
    public final int kind;

    public ScanActivityFunction(ScanConfig scanConfig, File file, ScanActivity scanActivity, int r) {
        this.kind = r;
        this.$config = scanConfig;
        this.$retainDir = file;
        this.$activity = scanActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both casts run before the switch, so a wrong argument type fails whatever the kind.
        n_2 composer = (n_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ScanActivity.onCreate$k(this.$config, this.$retainDir, this.$activity, composer, intValue);
            default:
                return ScanActivity.showThemedScanContent$k(this.$config, this.$retainDir, this.$activity, composer, intValue);
        }
    }
}
