/*
 * Shared DialogInterface.OnClickListener for the cancel or negative buttons of dialogs in many
 * fragments and in TranslateActivity. The integer given to the constructor is kept in $r8$classId
 * and selects the branch on every click. Most branches cancel the dialog, ids 2, 16 and 21 dismiss
 * it instead, and ids 1, 17 and 19 return without touching it. Ids 6, 8 and 14 also record an
 * Analytics cancel event before closing.
 */
package com.zoho.android.documentscanner.fragments;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.fragments.settings.NameTemplateFragment;
import com.zoho.android.documentscanner.fragments.settings.NewSettingsFragment;
import com.zoho.android.documentscanner.fragments.settings.SwitchStorageFragment;
import com.zoho.android.documentscanner.fragments.settings.WorkflowActionFragment;
import com.zoho.android.documentscanner.translate.TranslateActivity;
import com.zoho.android.documentscanner.utils.Analytics;

public final /* synthetic */ class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ CancelDialogClickListener(int i) {
        this.$r8$classId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // There are branches for ids 0 through 21, and a default for any other value that also
        // cancels.
        switch (this.$r8$classId) {
            case 0:
                PageEditFragment.Companion companion = PageEditFragment.Companion;
                // cancel() runs any OnCancelListener set on the dialog before dismissing it,
                // whereas the dismiss() used by ids 2, 16 and 21 skips that listener.
                dialogInterface.cancel();
                return;
            case 1:
                PageEditFragment.Companion companion2 = PageEditFragment.Companion;
                return;
            case 2:
                PageEditFragment.Companion companion3 = PageEditFragment.Companion;
                dialogInterface.dismiss();
                return;
            case 3:
                PageEditFragment.Companion companion4 = PageEditFragment.Companion;
                dialogInterface.cancel();
                return;
            case 4:
                PageEditFragment.Companion companion5 = PageEditFragment.Companion;
                dialogInterface.cancel();
                return;
            case 5:
                PageEditFragment.Companion companion6 = PageEditFragment.Companion;
                dialogInterface.cancel();
                return;
            case 6:
                PageEditFragment.Companion companion7 = PageEditFragment.Companion;
                // Id 6 logs the DOCUMENT_PREVIEW_DELETE cancel action. It pairs with
                // PageEditDialogClickListener id 5, which logs the proceed action of the same
                // event group.
                Analytics analytics = Analytics.INSTANCE;
                ZAEvents.DOCUMENT_PREVIEW_DELETE.INSTANCE.getClass();
                analytics.getClass();
                Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.INSTANCE.getDELETE_ACTION_CANCEL());
                dialogInterface.cancel();
                return;
            case 7:
                PageEditFragment.Companion companion8 = PageEditFragment.Companion;
                dialogInterface.cancel();
                return;
            case 8:
                PageEditFragment.Companion companion9 = PageEditFragment.Companion;
                // Id 8 logs the page-level counterpart, DOCUMENT_PAGE_DELETE cancel, and then
                // cancels like id 6.
                Analytics analytics2 = Analytics.INSTANCE;
                ZAEvents.DOCUMENT_PAGE_DELETE.INSTANCE.getClass();
                analytics2.getClass();
                Analytics.trackEvent(ZAEvents.DOCUMENT_PAGE_DELETE.INSTANCE.getDELETE_ACTION_CANCEL());
                dialogInterface.cancel();
                return;
            case 9:
                PageEditFragment.Companion companion10 = PageEditFragment.Companion;
                dialogInterface.cancel();
                return;
            case 10:
                dialogInterface.cancel();
                return;
            case 11:
                int i2 = RemindersStatusFragment.$stable;
                dialogInterface.cancel();
                return;
            case 12:
                int i3 = SignedDocumentsFragment.$stable;
                dialogInterface.cancel();
                return;
            case 13:
                int i4 = TaggedDocListFragment.$stable;
                dialogInterface.cancel();
                return;
            case 14:
                int i5 = TextOcrServiceFragment.$stable;
                // Id 14 logs that the OCR upgrade popup was cancelled. PageEditDialogClickListener
                // id 6 logs a different OCR_PAID cancel event and additionally marks the popup in
                // preferences, which this branch does not do.
                Analytics analytics3 = Analytics.INSTANCE;
                ZAEvents.OCR_PAID.INSTANCE.getClass();
                analytics3.getClass();
                Analytics.trackEvent(ZAEvents.OCR_PAID.INSTANCE.getOCR_PAID_POPUP_UPGRADE_CANCEL());
                dialogInterface.cancel();
                return;
            case 15:
                TrashFragment.Companion companion11 = TrashFragment.Companion;
                dialogInterface.cancel();
                return;
            case 16:
                int i6 = NameTemplateFragment.$stable;
                dialogInterface.dismiss();
                return;
            case 17:
                int i8 = NewSettingsFragment.$stable;
                return;
            case 18:
                int i7 = SwitchStorageFragment.$stable;
                dialogInterface.cancel();
                return;
            case 19:
                int i9 = WorkflowActionFragment.$stable;
                return;
            case 20:
                // Id 20 is the only branch that uses the button index i. It forwards both the
                // dialog and i to TranslateActivity's static handler, so closing the dialog is
                // left to that handler.
                TranslateActivity.onOcrPaidCancelClicked$lambda$9(dialogInterface, i);
                return;
            case 21:
                dialogInterface.dismiss();
                return;
            // Any id above 21, or any negative id, ends here and cancels the dialog.
            default:
                dialogInterface.cancel();
                return;
        }
    }
}
