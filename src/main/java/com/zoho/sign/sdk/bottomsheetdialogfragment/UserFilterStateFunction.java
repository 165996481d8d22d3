/*
 * Reacts to network states of the user filter sheet by switching on the status ordinal to show
 * loading, an empty state, or the owner list. Unlike the action-number wrappers nearby, it has no
 * action field. Instead it holds the sheet and its view model directly, so the success branch can
 * rebind the owner list to the sheet's view lifecycle.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment;

import com.zoho.sign.sdk.bottomsheetdialogfragment.viewmodel.ZSSDKUserFilterViewModel;
import com.zoho.sign.sdk.extension.ZSSDKExtensionKt;
import com.zoho.sign.sdk.network.NetworkState;
import com.zoho.sign.sdk.network.NetworkStatus;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles network state changes of the user filter list.
 */
public final class UserFilterStateFunction implements Function1 {
    public final ZSSDKUserFilterBottomSheet sheet;
    public final ZSSDKUserFilterViewModel viewModel;

    public UserFilterStateFunction(ZSSDKUserFilterBottomSheet sheet,ZSSDKUserFilterViewModel viewModel) {
        this.sheet = sheet;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final NetworkState state = (NetworkState) obj;
        ZSSDKUserFilterBottomSheet.Companion companion = ZSSDKUserFilterBottomSheet.Companion;
        NetworkStatus status = state.getStatus();
        // Branches depend on NetworkStatus's declaration order, so reordering that enum changes
        // which branch runs. Ordinal 4 does nothing, 0 shows loading, 2 and 3 show the empty state
        // with the state's message, and 1 shows data. Any other ordinal throws
        // NoWhenBranchMatchedException.
        switch (status.ordinal()) {
            case 4:
                break;
            case 0:
                 sheet.showLoading();
                break;
            case 2:
                case 3:
                sheet.showEmptyState(state.getMessage());
                break;
            case 1:
                ZSSDKUserFilterViewModel viewModel = this.viewModel;
                // Removing the observers tied to the view lifecycle before observing again stops
                // repeated success states from stacking observers that would each call submitData.
                viewModel.getOwnerList().removeObservers(sheet.getViewLifecycleOwner());
                viewModel.getOwnerList().observe(sheet.getViewLifecycleOwner(), sheet::submitData);
                List currentList = (List) viewModel.getOwnerList().getValue();
                // Passes the list's size, or null when the list has no value yet, through
                // unboxIntOrZero to showSearchView. For example, a list of 3 owners gives
                // showSearchView(3).
                sheet.showSearchView(ZSSDKExtensionKt.unboxIntOrZero(currentList != null ? Integer.valueOf(currentList.size()) : null));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
