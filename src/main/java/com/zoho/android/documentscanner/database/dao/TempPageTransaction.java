/*
 * Pairs a TempPageDao_Impl with one TempPage and, with the SQLiteConnection given to invoke,
 * inserts it for class id 0 or updates it for any other id. Both DAO results are returned
 * unchanged, so the type the caller gets depends on the id.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.TempPage;

import kotlin.jvm.functions.Function1;

public final class TempPageTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final TempPageDao_Impl this$0;
    /**
     * Held as given; both branches use the same object.
     */
    public final TempPage tempPage;

    public TempPageTransaction(TempPageDao_Impl impl, TempPage tempPage, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.tempPage = tempPage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return TempPageDao_Impl.insertTempPage(this.this$0, this.tempPage, (SQLiteConnection) connection);
            default:
                return TempPageDao_Impl.updateTempPage(this.this$0, this.tempPage, (SQLiteConnection) connection);
        }
    }
}
