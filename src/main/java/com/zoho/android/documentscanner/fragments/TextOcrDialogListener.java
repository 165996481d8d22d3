/*
 * Dialog button handler for the text OCR screen, choosing among seven behaviours by the action
 * code set at construction. Codes 1 and 3 leave the screen through closeScreen, codes 0, 4, 5 and
 * the default cancel the dialog and stay, and code 2 hands the dialog to
 * onConflictDialogCancelled.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;
import android.widget.Toast;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

import api.responsemeta.CoroutineLauncher;

import kotlinx.coroutines.Dispatchers;

import scopes.ScopeFactory;

public final class TextOcrDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TextOcrServiceFragment fragment;

    public TextOcrDialogListener(TextOcrServiceFragment textOcrServiceFragment, int i) {
        this.action = i;
        this.fragment = textOcrServiceFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // Launches a coroutine on a scope built on the IO dispatcher and cancels the
                // dialog right away, without waiting for the coroutine to finish.
                CoroutineLauncher.launch(ScopeFactory.create(Dispatchers.getIO()), null, null,
                        new TextOcrServiceFragment$showRemoteDataConflictDialog$2$1(this.fragment, null), 3);
                dialogInterface.cancel();
                break;
            case 1:
                this.fragment.saveChanges();
                this.fragment.closeScreen();
                break;
            case 2:
                TextOcrServiceFragment.onConflictDialogCancelled(this.fragment, dialogInterface);
                break;
            case 3:
                // Edits are discarded first: the edited blocks are cleared and the adapter redrawn
                // before the toast and the close.
                this.fragment.getEditedBlocks().clear();
                this.fragment.getTextAdapter().notifyDataSetChanged();
                Toast.makeText(this.fragment.requireContext(), this.fragment.getString(2131951840), 0).show();
                this.fragment.closeScreen();
                break;
            case 4:
                this.fragment.openSubscriptionActivity(1, "action_ocr");
                String event = ZAEvents.OCR_PAID.getUpgradeEvent();
                Analytics.trackEvent(event);
                dialogInterface.cancel();
                break;
            case 5:
                // Online OCR starts only when the fragment reports it is online, and the dialog is
                // cancelled either way; code 5 and the default branch behave identically.
                if (this.fragment.isOnline()) {
                    this.fragment.startOnlineOcr();
                }
                dialogInterface.cancel();
                break;
            default:
                if (this.fragment.isOnline()) {
                    this.fragment.startOnlineOcr();
                }
                dialogInterface.cancel();
                break;
        }
    }
}
