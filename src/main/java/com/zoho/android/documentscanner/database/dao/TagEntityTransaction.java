/*
 * Applies one write for a single Tag as instance calls on TagDao_Impl, using the SQLiteConnection
 * given to invoke. Class id 0 inserts and returns the DAO result; 1 deletes and any other value
 * updates, both returning Unit.INSTANCE.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.Tag;

import kotlin.jvm.functions.Function1;

public final class TagEntityTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final Tag $tag;
    public final TagDao_Impl this$0;

    public TagEntityTransaction(TagDao_Impl impl, Tag tag, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$tag = tag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                // The perform methods take the connection first and the tag second.
                return this.this$0.performInsert((SQLiteConnection) connection, this.$tag);
            case 1:
                this.this$0.performDelete((SQLiteConnection) connection, this.$tag);
                return kotlin.Unit.INSTANCE;
            default:
                this.this$0.performUpdate((SQLiteConnection) connection, this.$tag);
                return kotlin.Unit.INSTANCE;
        }
    }
}
