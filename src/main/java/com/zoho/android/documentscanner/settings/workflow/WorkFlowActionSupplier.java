/*
 * Supplies one of two values from a workflow action adapter through its static accessors: code 0
 * gives the file listing and any other code the local preferences. The accessor is called again on
 * every invoke.
 */
package com.zoho.android.documentscanner.settings.workflow;

import kotlin.jvm.functions.Function0;

public final class WorkFlowActionSupplier implements Function0 {
    public final int type;
    public final WorkFlowActionAdapter adapter;

    public WorkFlowActionSupplier(WorkFlowActionAdapter workFlowActionAdapter, int i) {
        this.type = i;
        this.adapter = workFlowActionAdapter;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return WorkFlowActionAdapter.listFiles(this.adapter);
            default:
                return WorkFlowActionAdapter.getLocalPrefs(this.adapter);
        }
    }
}
