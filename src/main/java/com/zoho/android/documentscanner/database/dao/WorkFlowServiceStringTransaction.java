/*
 * Runs one of three name-keyed workflow service calls on WorkFlowServiceDao_Impl with the
 * SQLiteConnection given to invoke. Class id 0 finds a service by name, 1 deletes by name, and any
 * other value finds services by prefix.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class WorkFlowServiceStringTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final String $name;
    public final WorkFlowServiceDao_Impl this$0;

    public WorkFlowServiceStringTransaction(String name, WorkFlowServiceDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.$name = name;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return WorkFlowServiceDao_Impl.findServiceByName(this.$name, this.this$0, (SQLiteConnection) connection);
            case 1:
                // Case 1 writes through deleteServiceByName, yet its result is returned the same
                // way as the lookups' results.
                return WorkFlowServiceDao_Impl.deleteServiceByName(this.$name, this.this$0, (SQLiteConnection) connection);
            default:
                return WorkFlowServiceDao_Impl.findServicesByPrefix(this.$name, this.this$0, (SQLiteConnection) connection);
        }
    }
}
