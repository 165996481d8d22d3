/*
 * Applies one write for a single WorkFlow through WorkFlowServiceDao_Impl's Companion, using the
 * SQLiteConnection given to invoke. Class id 0 returns what insertAndGetId yields, 1 updates and 2
 * deletes (each returning Unit.INSTANCE), and any other value runs insertReplaceAndGetId and
 * returns its result.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.WorkFlow;

import kotlin.jvm.functions.Function1;

public final class WorkFlowServiceEntityTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * The same WorkFlow reference is handed to whichever Companion method the id selects.
     */
    public final WorkFlow $flow;
    public final WorkFlowServiceDao_Impl this$0;

    public WorkFlowServiceEntityTransaction(WorkFlowServiceDao_Impl impl, WorkFlow flow, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$flow = flow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return WorkFlowServiceDao_Impl.Companion.insertAndGetId(this.this$0, this.$flow, (SQLiteConnection) connection);
            case 1:
                WorkFlowServiceDao_Impl.Companion.updateWorkFlowEntity(this.this$0, this.$flow, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            case 2:
                WorkFlowServiceDao_Impl.Companion.deleteWorkFlowEntity(this.this$0, this.$flow, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            default:
                return WorkFlowServiceDao_Impl.Companion.insertReplaceAndGetId(this.this$0, this.$flow, (SQLiteConnection) connection);
        }
    }
}
