/*
 * Runs one of two tag queries without arguments as instance calls on a TagDao_Impl, using the
 * SQLiteConnection given to invoke: class id 0 queries unsynced tags and any other value queries
 * tags that are not removed.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TagDaoTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final TagDao_Impl this$0;

    public TagDaoTransaction(TagDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return this.this$0.queryUnsyncedTags((SQLiteConnection) connection);
            default:
                return this.this$0.queryUnremovedTags((SQLiteConnection) connection);
        }
    }
}
