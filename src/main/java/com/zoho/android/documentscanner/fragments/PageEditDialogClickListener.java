/*
 * Positive-action and confirm handlers for PageEditFragment dialogs, selected by $r8$classId,
 * which unlike the other listeners comes first in the constructor. Branches open subscription,
 * start login, run OCR, handle reminder choices, delete documents or images, clear a signed
 * document, or close the sign progress. Several branches delegate to static methods on
 * PageEditFragment.Companion and pass the dialog along, so closing the dialog is up to those
 * methods.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;
import com.zoho.android.documentscanner.utils.Analytics;

public final /* synthetic */ class PageEditDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PageEditFragment f$0;

    public /* synthetic */ PageEditDialogClickListener(int i, PageEditFragment pageEditFragment) {
        this.$r8$classId = i;
        this.f$0 = pageEditFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PageEditFragment pageEditFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                PageEditFragment.Companion companion = PageEditFragment.Companion;
                // The subscription screen opens before the dialog is cancelled, using source code
                // 1 and the "/storage" tag.
                pageEditFragment.openSubscriptionActivity(1, "/storage");
                dialogInterface.cancel();
                return;
            case 1:
                PageEditFragment.Companion companion4 = PageEditFragment.Companion;
                // The dialog is dismissed before login starts. Login runs only while the fragment
                // has an activity, so if the fragment is detached the click just closes the
                // dialog.
                dialogInterface.dismiss();
                FragmentActivity activity = pageEditFragment.getActivity();
                if (activity != null) {
                    ZLoginHelper.INSTANCE.login(activity, new LoginAlertListener(dialogInterface, pageEditFragment));
                }
                return;
            case 2:
                PageEditFragment.Companion.startTextOcr(dialogInterface, pageEditFragment);
                return;
            case 3:
                // Id 3 is the only branch that uses the clicked index i, since reminder choices
                // come from list items rather than a single button.
                PageEditFragment.Companion.handleReminderSelection(i, pageEditFragment);
                return;
            case 4:
                PageEditFragment.Companion.confirmDeleteDocument(dialogInterface, pageEditFragment);
                return;
            case 5:
                PageEditFragment.Companion companion2 = PageEditFragment.Companion;
                Analytics analytics = Analytics.INSTANCE;
                ZAEvents.DOCUMENT_PREVIEW_DELETE.INSTANCE.getClass();
                analytics.getClass();
                // Logs the proceed half of the DOCUMENT_PREVIEW_DELETE event, the pair of
                // CancelDialogClickListener id 6. It then closes the dialog before deleteDocument
                // runs, so deletion never runs while the dialog is still open.
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.INSTANCE.getDELETE_ACTION_PROCEED());
                dialogInterface.cancel();
                pageEditFragment.deleteDocument();
                return;
            case 6:
                PageEditFragment.Companion companion3 = PageEditFragment.Companion;
                // Marks the OCR paid popup in the fragment's preferences before logging the
                // cancel, so the mark is stored even though the user declined.
                pageEditFragment.getPreferences().markOcrPaidPopUp();
                Analytics analytics2 = Analytics.INSTANCE;
                ZAEvents.OCR_PAID.INSTANCE.getClass();
                analytics2.getClass();
                Analytics.trackEvent(ZAEvents.OCR_PAID.INSTANCE.getOCR_PAID_POPUP_CANCEL());
                dialogInterface.cancel();
                return;
            case 7:
                PageEditFragment.Companion.handleDeleteImageConfirm(dialogInterface, pageEditFragment);
                return;
            case 8:
                PageEditFragment.Companion.clearSignedDocument(dialogInterface, pageEditFragment);
                return;
            default:
                // Ids 9 and up (cancel of the sign size warning) close the dialog and the
                // progress shown while the PDF was made.
                dialogInterface.cancel();
                pageEditFragment.dismissProgressDialog();
                return;
        }
    }
}
