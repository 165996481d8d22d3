/*
 * A no-argument Kotlin function that returns a value read from the action type filter sheet,
 * chosen by the action number set at construction.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import kotlin.jvm.functions.Function0;

public final class ActionTypeFilterFunction implements Function0 {
    public final ZSSDKActionTypeFilterBottomSheet sheet;

    public ActionTypeFilterFunction(ZSSDKActionTypeFilterBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        final ZSSDKActionTypeFilterBottomSheet sheet = this.sheet;
        // 0 returns getSelectedActionType's result, and any other number returns
        // isClearFilterShown's result.
        switch (action) {
            case 0:
                return ZSSDKActionTypeFilterBottomSheet.getSelectedActionType(sheet);
            default:
                return ZSSDKActionTypeFilterBottomSheet.isClearFilterShown(sheet);
        }
    }

    public final int action;
}
