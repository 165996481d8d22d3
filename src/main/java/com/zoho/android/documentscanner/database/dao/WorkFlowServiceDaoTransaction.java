/*
 * Runs one of three workflow service queries without arguments on a WorkFlowServiceDao_Impl with
 * the SQLiteConnection given to invoke. Class id 0 queries all services, 1 pending services, and
 * any other value the service ids; the result is returned as Object for the caller to cast.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkFlowServiceDaoTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final WorkFlowServiceDao_Impl this$0;

    public WorkFlowServiceDaoTransaction(WorkFlowServiceDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return WorkFlowServiceDao_Impl.queryAllWorkFlowServices(this.this$0, (SQLiteConnection) connection);
            case 1:
                return WorkFlowServiceDao_Impl.queryPendingWorkFlowServices(this.this$0, (SQLiteConnection) connection);
            default:
                return WorkFlowServiceDao_Impl.queryWorkFlowServiceIds(this.this$0, (SQLiteConnection) connection);
        }
    }
}
