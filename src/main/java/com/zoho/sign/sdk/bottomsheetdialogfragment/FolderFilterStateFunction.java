/*
 * A one-argument Kotlin function reused for three folder filter sheet callbacks, chosen by the
 * action number. Action 0 ignores the argument and refreshes the sheet's view model, 1 takes a
 * folder list, and 2 or any other number takes a network state.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import com.zoho.sign.sdk.network.NetworkState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles text, folder list and network state callbacks of the folder filter sheet.
 */
public final class FolderFilterStateFunction implements Function1 {
    public final ZSSDKFolderFilterBottomSheet sheet;

    public FolderFilterStateFunction(ZSSDKFolderFilterBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object value) {
        ZSSDKFolderFilterBottomSheet sheet = this.sheet;
        // Cases 1 and default return the static helper's result directly, while case 0 leaves the
        // switch and returns Unit.
        switch (action) {
            case 0:
                 sheet.getViewModel().refresh();
                 break;
            case 1:
                // The argument is cast to List, so a value of another type throws
                // ClassCastException.
                return ZSSDKFolderFilterBottomSheet.onFolderListChanged(sheet, (List) value);
            default:
                return ZSSDKFolderFilterBottomSheet.onFolderStateChanged(sheet, (NetworkState) value);
        }
        return Unit.INSTANCE;
    }

    public final int action;
}
