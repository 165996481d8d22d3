/*
 * Builds a DropBoxClientService for one of two workflow action list screens, chosen by $id. The
 * service's callback holds the view model and both states, so login results can update that
 * screen. The Context comes from the application rather than an Activity.
 */
package com.zoho.android.documentscanner.compose.views;

import N0.k0_2;

import android.content.Context;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.compose.views.settings.WorkFlowActionListViewKt$WorkFlowActionListView$dropBoxClientService$2$1$1;
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.jvm.functions.Function0;

public final class DropBoxServiceFactory implements Function0 {

    public final int $id;
    public final WorkFlowActionViewModel $model;
    public final k0_2 $stateOne;
    public final k0_2 $stateTwo;

    public DropBoxServiceFactory(WorkFlowActionViewModel workFlowActionViewModel, k0_2 stateOne, k0_2 stateTwo, int i) {
        this.$id = i;
        this.$model = workFlowActionViewModel;
        this.$stateOne = stateOne;
        this.$stateTwo = stateTwo;
    }

    @Override
    public final Object invoke() {
        // The application context outlives any single screen, so a service held beyond the
        // composable does not keep an Activity alive.
        Context context = DocScanApplication.Companion.getContext();
        WorkFlowActionViewModel workFlowActionViewModel = this.$model;
        k0_2 stateOne = this.$stateOne;
        k0_2 stateTwo = this.$stateTwo;
        switch (this.$id) {
            case 0:
                // Id 0 uses the callback for WorkFlowActionListView2, and any other id uses the
                // settings WorkFlowActionListView callback. Both pass false as the third argument.
                return new DropBoxClientService(context, new WorkFlowActionListView2Kt$WorkFlowActionListView2$dropBoxClientService$2$1$1(workFlowActionViewModel, stateOne, stateTwo), false);
            default:
                return new DropBoxClientService(context, new WorkFlowActionListViewKt$WorkFlowActionListView$dropBoxClientService$2$1$1(workFlowActionViewModel, stateOne, stateTwo), false);
        }
    }
}
