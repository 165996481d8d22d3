/*
 * Binds a SyncDao_Impl and one Sync record for a write on the SQLiteConnection given to invoke.
 * Class id 0 deletes and 1 updates, both returning Unit.INSTANCE; any other id inserts and returns
 * the DAO's result unchanged.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.Sync;

import kotlin.jvm.functions.Function1;

public final class SyncTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final SyncDao_Impl this$0;
    public final Sync value;

    public SyncTransaction(SyncDao_Impl impl, Sync sync, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.value = sync;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Only the insert path yields a value, so callers that need a result must use an id other
        // than 0 or 1.
        switch (this.$r8$classId) {
            case 0:
                SyncDao_Impl.deleteSyncWith(this.this$0, this.value, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            case 1:
                SyncDao_Impl.updateSyncWith(this.this$0, this.value, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            default:
                return SyncDao_Impl.insertSyncWith(this.this$0, this.value, (SQLiteConnection) connection);
        }
    }
}
