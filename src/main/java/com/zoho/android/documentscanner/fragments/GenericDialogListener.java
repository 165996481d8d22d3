/*
 * Dialog click handler for several unrelated targets, held as Object and cast by the action code
 * passed in. Codes 0 to 4 each have a case, and every other code treats the object as a
 * TrashFragment.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;

import kotlin.jvm.functions.Function1;

public final class GenericDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                // The dialog is dismissed before re-login starts, and re-login runs only when the
                // sheet is still attached, since getActivity returns null otherwise.
                dialogInterface.dismiss();
                DocumentDetailsBottomSheet sheet = (DocumentDetailsBottomSheet) this.fragment;
                FragmentActivity activity = sheet.getActivity();
                if (activity != null) {
                    ZLoginHelper.reLogin(activity, new DocumentDetailsBottomSheet$onClick$1$1$1(dialogInterface, sheet));
                }
                break;
            case 1:
                // Only this case uses the clicked position: item 0 sends "overdue", and any other
                // position sends "upcoming" to the stored callback before the dialog is dismissed.
                String filter = i == 0 ? "overdue" : "upcoming";
                ((Function1) this.fragment).invoke(filter);
                dialogInterface.dismiss();
                break;
            case 2:
                ((PageEditCallback) this.fragment).invoke();
                break;
            case 3:
                RemindersStatusFragment.onDeleteConfirmed((RemindersStatusFragment) this.fragment, dialogInterface);
                break;
            case 4:
                SignedDocumentsFragment.onDeleteConfirmed((SignedDocumentsFragment) this.fragment, dialogInterface);
                break;
            default:
                ((TrashFragment) this.fragment).onDeleteFolderConfirmed(dialogInterface);
                break;
        }
    }

    public GenericDialogListener(Object obj, int i) {
        this.action = i;
        this.fragment = obj;
    }
}
