/*
 * Runnable that, when run, forwards to one of two static FingerPrintDialog handlers chosen by a
 * fixed mode: mode 0 calls handleSuccess and any other mode calls showErrorState.
 */
package com.zoho.android.documentscanner.applock;

public final class DialogActionRunnable implements Runnable {
    public final FingerPrintDialog dialog;
    public final int mode;

    public DialogActionRunnable(FingerPrintDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final int m = mode;
        final FingerPrintDialog d = dialog;
        if (m == 0) {
            FingerPrintDialog.handleSuccess(d);
        } else {
            FingerPrintDialog.showErrorState(d);
        }
    }
}
