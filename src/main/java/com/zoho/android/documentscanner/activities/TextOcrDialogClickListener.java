/*
 * Dialog button handler for the OCR service screen. Kind 0 opens the subscription page for OCR and
 * logs the upgrade. Kind 1 saves edited pages, kind 2 empties the editable page list and refreshes
 * its adapter, and any other kind retries OCR.
 */
package com.zoho.android.documentscanner.activities;

import android.content.DialogInterface;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

public final class TextOcrDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TextOcrServiceActivity target;
    public TextOcrDialogClickListener(TextOcrServiceActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final void onClick(DialogInterface dialog, int which){switch(kind){ case 0:{target.openSubscriptionActivity(1, "action_ocr");
            Analytics.trackEvent(ZAEvents.OCR_PAID.getPopupUpgradeOk());
            // The adapter must be notified after clearing, or it keeps showing the removed pages.
            dialog.cancel();}break;case 1:target.saveEditedPages();break;case 2:{target.getEditablePageList().clear();
            // Kinds 3 and up retry OCR only when online; offline the activity finishes, and the
            // dialog is cancelled either way.
            target.getTextOcrPageAdapter().notifyDataSetChanged();}break;case 3:{if (target.isOnline()) {
                target.detectOcr();
            } else {
                target.finish();
            }
            dialog.cancel();}break;default:{if (target.isOnline()) {
                target.detectOcr();
            } else {
                target.finish();
            }
            dialog.cancel();}break;}}
}
