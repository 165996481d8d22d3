/*
 * Binds a PaidPlanDetailsDao_Impl and one PaidPlanDetails record for a write on the
 * SQLiteConnection given to invoke. Class id 0 inserts the record through the DAO's Companion and
 * any other value deletes it. Both branches discard whatever the DAO call yields and return
 * Unit.INSTANCE, so callers get no row id or count back.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.PaidPlanDetails;

import kotlin.jvm.functions.Function1;

public final class PaidPlanDetailsTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final PaidPlanDetails $paidPlanDetails;
    public final PaidPlanDetailsDao_Impl this$0;

    public PaidPlanDetailsTransaction(PaidPlanDetailsDao_Impl impl, PaidPlanDetails paidPlanDetails, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$paidPlanDetails = paidPlanDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                // The DAO is handed to the Companion helper as its first argument, ahead of the
                // record and the connection.
                PaidPlanDetailsDao_Impl paidPlanDetailsDao_Impl = this.this$0;
                PaidPlanDetailsDao_Impl.Companion.insertPaidPlanDetailsInTransaction(paidPlanDetailsDao_Impl, this.$paidPlanDetails, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            default:
                PaidPlanDetailsDao_Impl paidPlanDetailsDao_Impl2 = this.this$0;
                PaidPlanDetailsDao_Impl.Companion.deletePaidPlanDetailsInTransaction(paidPlanDetailsDao_Impl2, this.$paidPlanDetails, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
        }
    }
}
