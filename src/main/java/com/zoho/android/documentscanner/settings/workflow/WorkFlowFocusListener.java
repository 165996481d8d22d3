/*
 * Forwards focus changes on an adapter's views. Code 0 calls hideKeyboard with the view on every
 * change, whether focus was gained or lost, and any other code passes the view and focus state to
 * onEmailFieldFocusChanged.
 */
package com.zoho.android.documentscanner.settings.workflow;

import android.view.View;

public final class WorkFlowFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final WorkFlowActionAdapter adapter;

    public WorkFlowFocusListener(WorkFlowActionAdapter workFlowActionAdapter, int i) {
        this.type = i;
        this.adapter = workFlowActionAdapter;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                WorkFlowActionAdapter.hideKeyboard(this.adapter, view);
                return;
            default:
                WorkFlowActionAdapter.onEmailFieldFocusChanged(this.adapter, view, hasFocus);
                return;
        }
    }
}
