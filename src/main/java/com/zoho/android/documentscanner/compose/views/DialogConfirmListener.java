/*
 * Turns an Android dialog button click into a call to a Function1 with a Boolean answer. The
 * variant given at construction picks both the answer and whether the listener closes the dialog
 * itself.
 */
package com.zoho.android.documentscanner.compose.views;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    // even values report true, odd ones false; only 0 and 1 dismiss the dialog themselves
    public final int variant;
    /**
     * Called once per click with the chosen Boolean, and its return value is ignored.
     */
    public final Function1 $onResult;

    public DialogConfirmListener(Function1 function1, int variant) {
        this.variant = variant;
        this.$onResult = function1;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Values 0, 2, 4 and 6 send TRUE. Values 1, 3 and 5 send FALSE, and so does every value
        // that reaches the default branch, such as 8 or a negative number.
        switch (variant) {
            case 0:
                {
                    this.$onResult.invoke(Boolean.TRUE);
                    // This dismiss call comes after the callback, so the callback runs before the
                    // listener closes the dialog.
                    dialogInterface.dismiss();
                    return;
                }
            case 1:
                {
                    this.$onResult.invoke(Boolean.FALSE);
                    dialogInterface.dismiss();
                    return;
                }
            case 2:
                {
                    // From 2 onward no dismiss call is made here.
                    this.$onResult.invoke(Boolean.TRUE);
                    return;
                }
            case 3:
                {
                    this.$onResult.invoke(Boolean.FALSE);
                    return;
                }
            case 4:
                {
                    this.$onResult.invoke(Boolean.TRUE);
                    return;
                }
            case 5:
                {
                    this.$onResult.invoke(Boolean.FALSE);
                    return;
                }
            case 6:
                {
                    this.$onResult.invoke(Boolean.TRUE);
                    return;
                }
            default:
                {
                    this.$onResult.invoke(Boolean.FALSE);
                    return;
                }
        }
    }
}
