/*
 * Binds a StorageDataDao_Impl and one StorageData row for a write on the SQLiteConnection given to
 * invoke. Class id 0 updates, 1 deletes and any other value inserts, each through the DAO's
 * Companion. Every branch returns Unit.INSTANCE, so no row id or affected count reaches the
 * caller.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.StorageData;

import kotlin.jvm.functions.Function1;

public final class StorageDataTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final StorageDataDao_Impl this$0;
    public final StorageData value;

    public StorageDataTransaction(StorageDataDao_Impl impl, StorageData storageData, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.value = storageData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // The default case is the insert, so any id other than 0 or 1 adds the row.
        switch (this.$r8$classId) {
            case 0:
                StorageDataDao_Impl.Companion.updateStorageDataInTransaction(this.this$0, this.value, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            case 1:
                StorageDataDao_Impl.Companion.deleteStorageDataInTransaction(this.this$0, this.value, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            default:
                StorageDataDao_Impl.Companion.insertStorageDataInTransaction(this.this$0, this.value, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
        }
    }
}
