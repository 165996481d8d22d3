/*
 * Click handler for TrashFragment: code 0 runs onDeleteAllClicked and any other code runs
 * onRestoreAllClicked, so an unexpected code restores rather than deletes.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final class TrashClickListener implements View.OnClickListener {
    public final int action;
    public final TrashFragment fragment;

    public TrashClickListener(TrashFragment trashFragment, int i) {
        this.action = i;
        this.fragment = trashFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.onDeleteAllClicked();
                break;
            default:
                this.fragment.onRestoreAllClicked();
                break;
        }
    }
}
