/*
 * Runs an insert, update or delete of one WorkFlowItems on a connection passed to invoke, calling
 * the companion helpers of WorkFlowServiceItemDao_Impl.
 */
package com.zoho.android.documentscanner.database.dao;

import com.zoho.android.documentscanner.database.model.WorkFlowItems;

import kotlin.jvm.functions.Function1;

public final class WorkFlowServiceItemWriteTask implements Function1 {

    /**
     * 0 inserts and 1 updates; any other value deletes.
     */
    public final  int kind;

    public final WorkFlowServiceItemDao_Impl dao;
    public final WorkFlowItems item;

    public WorkFlowServiceItemWriteTask(WorkFlowServiceItemDao_Impl dao, WorkFlowItems item, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.item = item;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (this.kind) {
            case 0:
                // Only this branch passes the helper's result back to the caller.
                return WorkFlowServiceItemDao_Impl.Companion.insertItemInTransaction(this.dao, this.item, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                // Any result from the update or delete helper is dropped and kotlin.Unit.INSTANCE
                // is returned, so for these kinds the caller learns only that the call finished.
                WorkFlowServiceItemDao_Impl.Companion.updateItemInTransaction(this.dao, this.item, (androidx.sqlite.SQLiteConnection) obj);
                return kotlin.Unit.INSTANCE;
            default:
                WorkFlowServiceItemDao_Impl.Companion.deleteItemInTransaction(this.dao, this.item, (androidx.sqlite.SQLiteConnection) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
