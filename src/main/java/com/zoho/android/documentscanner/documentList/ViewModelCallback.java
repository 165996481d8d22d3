/*
 * Kotlin one-argument function used as an update callback for the view model. Modes 0 to 3 rebuild
 * the combined list, and modes 4 and above refresh the displayed list. The received value is cast
 * to its expected type but not otherwise read, so only the arrival of a value matters here.
 */
package com.zoho.android.documentscanner.documentList;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewModelCallback implements Function1 {

    // Modes 0-3 refresh the combined list, the others update the displayed list
    public final int mode;
    public final NewDocumentListViewModel viewModel;

    public ViewModelCallback(NewDocumentListViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                // Modes 0, 1 and 2 expect a List; a non-null value of another type throws
                // ClassCastException at the cast even though the list is not used.
                List list = (List) obj;
                NewDocumentListViewModel.refreshCombinedList(viewModel);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) obj;
                NewDocumentListViewModel.refreshCombinedList(viewModel);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) obj;
                NewDocumentListViewModel.refreshCombinedList(viewModel);
                return Unit.INSTANCE;
            }
            case 3: {
                // Mode 3 expects FilterCategories rather than a list but triggers the same
                // combined-list refresh.
                FilterCategories categories = (FilterCategories) obj;
                NewDocumentListViewModel.refreshCombinedList(viewModel);
                return Unit.INSTANCE;
            }
            case 4: {
                // Modes 4 and 5 expect a List, mode 6 a String and any other mode an Integer. Each
                // of them calls updateDisplayedList.
                List list = (List) obj;
                NewDocumentListViewModel.updateDisplayedList(viewModel);
                return Unit.INSTANCE;
            }
            case 5: {
                List list = (List) obj;
                NewDocumentListViewModel.updateDisplayedList(viewModel);
                return Unit.INSTANCE;
            }
            case 6: {
                String text = (String) obj;
                NewDocumentListViewModel.updateDisplayedList(viewModel);
                return Unit.INSTANCE;
            }
            default: {
                // A null value passes every cast in this switch, so a null input still triggers
                // the update.
                Integer value = (Integer) obj;
                NewDocumentListViewModel.updateDisplayedList(viewModel);
                return Unit.INSTANCE;
            }
        }
    }
}
