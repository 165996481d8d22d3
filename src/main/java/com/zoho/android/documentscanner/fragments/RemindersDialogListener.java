/*
 * View click handler tied to one reminders filter dialog: code 0 selects no filter, 1 the overdue
 * filter and any other code the upcoming filter. The fragment receives the dialog captured at
 * construction rather than the clicked view, so a listener acts only on the dialog it was built
 * with.
 */
package com.zoho.android.documentscanner.fragments;

import android.app.Dialog;
import android.view.View;

public final class RemindersDialogListener implements View.OnClickListener {
    public final int action;
    public final RemindersFragment fragment;
    public final Dialog dialog;

    public RemindersDialogListener(RemindersFragment remindersFragment, Dialog dialog, int i) {
        this.action = i;
        this.fragment = remindersFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                (this.fragment).selectNoneFilter( this.dialog);
                break;
            case 1:
                (this.fragment).selectOverdueFilter( this.dialog);
                break;
            default:
                (this.fragment).selectUpcomingFilter( this.dialog);
                break;
        }
    }
}
