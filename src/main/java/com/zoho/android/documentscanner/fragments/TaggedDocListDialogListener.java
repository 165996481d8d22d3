/*
 * Dialog button handler for TaggedDocListFragment: code 0 sends a back press through the
 * activity's OnBackPressedDispatcher and then cancels the dialog, and any other code hands the
 * dialog to onDunDialogAction.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

public final class TaggedDocListDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TaggedDocListFragment fragment;

    public TaggedDocListDialogListener(TaggedDocListFragment taggedDocListFragment, int i) {
        this.action = i;
        this.fragment = taggedDocListFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Going through the dispatcher lets registered back callbacks run, and
                // requireActivity throws if the fragment is detached.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                dialogInterface.cancel();
                break;
            default:
                TaggedDocListFragment.onDunDialogAction(this.fragment, dialogInterface);
                break;
        }
    }
}
