/*
 * Captures everything one workflow service row needs: a WorkFlowItems entry, a ListItem, the
 * selection flag, a list of ListItem values, and seven callbacks for select, edit, move, delete,
 * toggle, title change and action. Invoking it with a composer forwards all eleven captured values
 * unchanged, in constructor order, to ServiceItemKt.ServiceItem together with j_2.Q(1). Every
 * field is final, so repeated invocations pass the same references each time.
 */
package com.zoho.android.documentscanner.compose.views.settings.workflowactionitems;

import N0.j_2;
import N0.n_2;

import com.zoho.android.documentscanner.database.model.WorkFlowItems;
import com.zoho.android.documentscanner.services.ListItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ServiceItemContent implements Function2 {
    public final boolean $isSelected;
    public final Function1 $onAction;
    public final Function1 $onDelete;
    /**
     * onEdit and onMove take no argument (Function0), while the other five callbacks are
     * Function1.
     */
    public final Function0 $onEdit;
    public final Function0 $onMove;
    public final Function1 $onSelect;
    public final Function1 $onTitleChange;
    public final Function1 $onToggle;
    public final WorkFlowItems $workFlowItem;
    public final ListItem $workFolderItem;
    public final List $workFolderItems;

    // changed is not used
    public ServiceItemContent(WorkFlowItems workFlowItem, ListItem workFolderItem, boolean isSelected, List workFolderItems, Function1 onSelect, Function0 onEdit, Function0 onMove, Function1 onDelete, Function1 onToggle, Function1 onTitleChange, Function1 onAction, int changed) {
        this.$workFlowItem = workFlowItem;
        this.$workFolderItem = workFolderItem;
        this.$isSelected = isSelected;
        this.$workFolderItems = workFolderItems;
        this.$onSelect = onSelect;
        this.$onEdit = onEdit;
        this.$onMove = onMove;
        this.$onDelete = onDelete;
        this.$onToggle = onToggle;
        this.$onTitleChange = onTitleChange;
        this.$onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        ((Integer) changedArg).intValue();
        ServiceItemKt.ServiceItem(this.$workFlowItem, this.$workFolderItem, this.$isSelected, this.$workFolderItems, this.$onSelect, this.$onEdit, this.$onMove, this.$onDelete, this.$onToggle, this.$onTitleChange, this.$onAction, composer, j_2.Q(1));
        return Unit.INSTANCE;
    }
}
