/*
 * Turns a click on one of the action-type sheet's options into a RecipientActionType passed to
 * notifyActionSelected: modes 0 to 4 give SIGN, VIEW, INPERSONSIGN, APPROVER and WITNESSSIGN in
 * that order.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.View;

import com.zoho.sign.sdk.extension.RecipientActionType;

public final class RecipientActionTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final ZSSDKRecipientActionTypeBottomSheet sheet;

    public RecipientActionTypeClickListener(ZSSDKRecipientActionTypeBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                this.sheet.notifyActionSelected(RecipientActionType.SIGN);
                break;
            case 1:
                this.sheet.notifyActionSelected(RecipientActionType.VIEW);
                break;
            case 2:
                this.sheet.notifyActionSelected(RecipientActionType.INPERSONSIGN);
                break;
            case 3:
                this.sheet.notifyActionSelected(RecipientActionType.APPROVER);
                break;
            case 4:
                this.sheet.notifyActionSelected(RecipientActionType.WITNESSSIGN);
                break;
            // Any other mode, such as 5 or -1, yields MANAGE, so an unknown mode reports MANAGE
            // rather than failing.
            default:
                this.sheet.notifyActionSelected(RecipientActionType.MANAGE);
                break;
        }
    }
}
