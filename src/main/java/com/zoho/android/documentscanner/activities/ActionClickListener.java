/*
 * Routes a dialog button click to one of two handlers picked by the type fixed at construction.
 * Type 1 casts the target to PageEditFragment and passes it the position, the dialog and the
 * clicked button index. Every other type casts the target to ZSSDKCustomProgressDialogFragment and
 * notifies it with the position only.
 */
package com.zoho.android.documentscanner.activities;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.fragments.PageEditFragment;
import com.zoho.sign.sdk.fragment.ZSSDKCustomProgressDialogFragment;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int position;
    // Selects which target handles the click
    public final int type;
    /**
     * Its class must match the type, because onClick casts without checking; a mismatch fails with
     * ClassCastException at click time, not at construction.
     */
    public final Object target;

    public ActionClickListener(int i, int i2, Object obj) {
        this.type = i2;
        this.target = obj;
        this.position = i;
    }

    /**
     * Shortcut for the fragment case, the same as new ActionClickListener(pos, 1, fragment).
     */
    public ActionClickListener(int pos,PageEditFragment fragment) {
        this.type = 1;
        this.position = pos;
        this.target = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ZSSDKCustomProgressDialogFragment zSSDKCustomProgressDialogFragment;
        switch (this.type) {
            case 1:
                PageEditFragment fragment = (PageEditFragment) this.target;
                PageEditFragment.handleOcrTypeSelection(position, fragment,dialogInterface, i);
                break;
            default:
                zSSDKCustomProgressDialogFragment = (ZSSDKCustomProgressDialogFragment) this.target;
                zSSDKCustomProgressDialogFragment.notifyDialogClick(zSSDKCustomProgressDialogFragment, this.position);
                break;
        }
    }
}
