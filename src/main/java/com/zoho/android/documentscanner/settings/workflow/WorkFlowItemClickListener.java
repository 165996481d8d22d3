/*
 * Binds a click to an adapter operation on the holder captured at construction: code 0 calls
 * editWorkFlowTitle and any other code calls removeWorkFlowAction.
 */
package com.zoho.android.documentscanner.settings.workflow;

import android.view.View;

import androidx.recyclerview.widget.G0_2;

public final class WorkFlowItemClickListener implements View.OnClickListener {
    public final int type;
    public final WorkFlowActionAdapter adapter;
    /**
     * Fixed when the listener is made and handed to the adapter unchanged on each click.
     */
    public final G0_2 holder;

    public WorkFlowItemClickListener(WorkFlowActionAdapter workFlowActionAdapter, G0_2 holder, int i) {
        this.type = i;
        this.adapter = workFlowActionAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                WorkFlowActionAdapter.editWorkFlowTitle(this.adapter, this.holder);
                return;
            default:
                WorkFlowActionAdapter.removeWorkFlowAction(this.adapter, this.holder);
                return;
        }
    }
}
