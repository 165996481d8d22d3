/*
 * A click listener for the type filter sheet: action 0 clears the selection and any other action
 * submits the new type, both through static helpers that take the sheet.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import android.view.View;

/**
 * TypeFilterClickListener dispatches click actions of the type filter sheet.
 */
public final class TypeFilterClickListener implements View.OnClickListener {
    public final ZSSDKTypeFilterBottomSheet sheet;

    public TypeFilterClickListener(ZSSDKTypeFilterBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        final ZSSDKTypeFilterBottomSheet sheet = this.sheet;
        // Every number except 0 submits, so a negative or unused number behaves like the submit
        // button.
        switch (action) {
            case 0:
                 ZSSDKTypeFilterBottomSheet.clearSelection(sheet);
                break;
            default:
                 ZSSDKTypeFilterBottomSheet.submitNewType(sheet);
        }
    }

    public final int action;
}
