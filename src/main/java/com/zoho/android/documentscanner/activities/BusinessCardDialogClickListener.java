/*
 * Handles dialog button presses for the business card details screen, with kind picking the
 * dialog. Kind 0 is an export choice where which 0 exports as CSV and 1 as vCard. Kinds 1 and 2
 * confirm deletion or trashing, and any other kind dismisses the dialog and starts login.
 */
package com.zoho.android.documentscanner.activities;

import Md.I_2;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails;

import api.responsemeta.p4_2;

import kotlinx.coroutines.Dispatchers;

public final class BusinessCardDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final BusinessCardDetailsActivity target;
    public BusinessCardDialogClickListener(BusinessCardDetailsActivity target, int kind){this.kind=kind;this.target=target;}
    /**
     * For kind 0, which values other than 0 and 1 do nothing.
     */
    @Override public final void onClick(DialogInterface dialog, int which){switch(kind){ case 0:{switch (which) {
                case 0: {
                    BusinessCardDetails details = target.getBusinessCardDetails();
                    // Without loaded details there is nothing to export, so the choice is ignored
                    // silently.
                    if (details != null) {
                        // Export runs on the IO dispatcher.
                        p4_2.c(I_2.a(Dispatchers.getIO()), null, null,
                                new BusinessCardDetailsActivity$exportBusinessCardToDownloads$1(target,
                                BusinessCardDetailsActivity.BusinessCardExportFormat.CSV, details, null), 3);
                    }
                    break;
                }
                case 1: {
                    BusinessCardDetails details = target.getBusinessCardDetails();
                    if (details != null) {
                        // Same launch as the CSV branch; only the export format differs.
                        p4_2.c(I_2.a(Dispatchers.getIO()), null, null,
                                new BusinessCardDetailsActivity$exportBusinessCardToDownloads$1(target,
                                BusinessCardDetailsActivity.BusinessCardExportFormat.VCARD, details, null), 3);
                    }
                    break;
                }
            }break;} case 1:BusinessCardDetailsActivity.onDocumentDeleteConfirmed(dialog, target);break;case 2:BusinessCardDetailsActivity.onDocumentTrashConfirmed(dialog, target);break;default:{dialog.dismiss();
            ZLoginHelper.login(target, new BusinessCardDetailsActivity$showLoginAlert$1$1(dialog, target));}break;}}
}
