/*
 * A click listener for the folder filter sheet whose behaviour is fixed by the action number it is
 * built with.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import android.view.View;

/**
 * FolderFilterClickListener dispatches click actions of the folder filter sheet.
 */
public final class FolderFilterClickListener implements View.OnClickListener {
    public final ZSSDKFolderFilterBottomSheet sheet;

    public FolderFilterClickListener(ZSSDKFolderFilterBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        final ZSSDKFolderFilterBottomSheet sheet = this.sheet;
        // 0 calls getSelectedActionType on the sheet and every other number calls
        // invokeAddNewFolder, so one number other than 0 is enough to reach the second branch.
        switch (action) {
            case 0:
                ZSSDKFolderFilterBottomSheet.getSelectedActionType(sheet);
                break;
            default:
                 ZSSDKFolderFilterBottomSheet.invokeAddNewFolder(sheet);
        }
    }

    public final int action;
}
