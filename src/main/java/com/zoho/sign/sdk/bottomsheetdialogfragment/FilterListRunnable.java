/*
 * When run, passes a stored item list to one of two static callbacks of a filter sheet. The
 * callback is chosen by the action number, and the list, sheet and number are all fixed at
 * construction.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment;

import java.util.List;

/**
 * A Runnable task that hands loaded items to a filter bottom sheet.
 */
public final class FilterListRunnable implements Runnable {
    public final ZSSDKBaseBottomSheetDialogFragment fragment;
    public final List items;

    public FilterListRunnable(ZSSDKBaseBottomSheetDialogFragment fragment, List items, int action) {
        this.action = action;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void run() {
        // 0 casts the fragment to the base filter sheet, and any other value casts it to the
        // folder filter sheet. The fragment must match the chosen branch, or run throws
        // ClassCastException.
        switch (action) {
            case 0:
                ZSSDKFilterBaseBottomSheetDialogFragment.showFilterResults((ZSSDKFilterBaseBottomSheetDialogFragment) fragment, items);
                break;
            default:
                ZSSDKFolderFilterBottomSheet.onFoldersLoaded((ZSSDKFolderFilterBottomSheet) fragment, items);
        }
    }

    public final int action;
}
