/*
 * Runs a tag lookup keyed by one primitive long on TagDao_Impl with the SQLiteConnection given to
 * invoke: class id 0 queries the tags of a document, and any other value queries the tag with that
 * id.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TagLongTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * The same long serves as a document id in case 0 and as a tag id otherwise.
     */
    public final long $tagId;
    public final TagDao_Impl this$0;

    public TagLongTransaction(long tagId, TagDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.$tagId = tagId;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return this.this$0.queryTagsForDocument((SQLiteConnection) connection, this.$tagId);
            default:
                return this.this$0.queryTagById((SQLiteConnection) connection, this.$tagId);
        }
    }
}
