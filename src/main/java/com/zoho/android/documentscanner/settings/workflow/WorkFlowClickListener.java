/*
 * Turns a view click into one of two workflow adapter actions, chosen at construction: code 0
 * calls the companion's onAddActionClicked, and any other code calls pickEmailContact.
 */
package com.zoho.android.documentscanner.settings.workflow;

import android.view.View;

public final class WorkFlowClickListener implements View.OnClickListener {
    public final int type;
    public final WorkFlowActionAdapter adapter;

    public WorkFlowClickListener(WorkFlowActionAdapter workFlowActionAdapter, int i) {
        this.type = i;
        this.adapter = workFlowActionAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WorkFlowActionAdapter.Companion.onAddActionClicked(this.adapter);
                return;
            default:
                WorkFlowActionAdapter.pickEmailContact(this.adapter);
                return;
        }
    }
}
