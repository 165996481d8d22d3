/*
 * Confirm handler for a sign-document dialog that closes the dialog and then starts the
 * PDF-conversion completion step in the background. The fragment and a String are captured at
 * construction and handed to the coroutine body.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

import api.responsemeta.CoroutineLauncher;
import scope.CoroutineScopeFactory;

import kotlinx.coroutines.Dispatchers;

public final /* synthetic */ class SignDocumentDialogListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ PageEditFragment f$0;
    public final /* synthetic */ String f$1;

    public /* synthetic */ SignDocumentDialogListener(PageEditFragment pageEditFragment, String str) {
        this.f$0 = pageEditFragment;
        this.f$1 = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PageEditFragment pageEditFragment = this.f$0;
        String str = this.f$1;
        // The dialog is cancelled first, on the calling thread, before any background work is
        // started.
        dialogInterface.cancel();
        // Each click creates a new scope on Dispatchers.IO and launches the coroutine body built
        // from the fragment and the captured string. onClick therefore returns at once, without
        // waiting for the conversion.
        CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers.getIO()), null, null, new PageEditFragment$signDocument$1$pdfConversionCompleted$1$1(pageEditFragment, str, null), 3);
    }
}
