/*
 * Renders one of two workflow action list composables, chosen by $id. The bundle, both Function1
 * callbacks and the view model are passed straight through. The first invoke argument is cast to
 * the composer type, and the second must be a non-null Integer, though its value is ignored.
 */
package com.zoho.android.documentscanner.compose.views;

import android.os.Bundle;

import com.zoho.android.documentscanner.compose.views.settings.WorkFlowActionListViewKt;
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkFlowActionListInvoker implements Function2 {

    public final int $id;
    public final Bundle $bundle;
    public final Function1 $onAction;
    public final Function1 $onToggle;
    public final WorkFlowActionViewModel $model;

    public WorkFlowActionListInvoker(Bundle bundle, Function1 function1, Function1 onToggle, WorkFlowActionViewModel workFlowActionViewModel, int i, int i2) {
        // $id is taken from the last constructor argument, i2.
        this.$id = i2;
        this.$bundle = bundle;
        this.$onAction = function1;
        this.$onToggle = onToggle;
        this.$model = workFlowActionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                {
                    N0.n_2 composer = (N0.n_2) obj;
                    ((Integer) obj2).getClass();
                    // The value returned by N0.j_2.Q(1) is passed as the composable's final
                    // argument, independent of the incoming Integer.
                    int changed = N0.j_2.Q(1);
                    WorkFlowActionListView2Kt.WorkFlowActionListView2(this.$bundle, this.$onAction, this.$onToggle, this.$model, composer, changed);
                    break;
                }
            // Any $id other than 0 renders WorkFlowActionListView from the settings package
            // instead of WorkFlowActionListView2.
            default:
                {
                    N0.n_2 composer = (N0.n_2) obj;
                    ((Integer) obj2).getClass();
                    int changed = N0.j_2.Q(1);
                    WorkFlowActionListViewKt.WorkFlowActionListView(this.$bundle, this.$onAction, this.$onToggle, this.$model, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
