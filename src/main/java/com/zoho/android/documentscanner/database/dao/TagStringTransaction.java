/*
 * Runs one of three tag lookups keyed by a single string on TagDao_Impl, using the
 * SQLiteConnection given to invoke. Class id 0 matches names with a like query, 1 finds by tag
 * name, and any other value finds by remote tag id.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class TagStringTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * Despite its name, any id other than 0 or 1 passes this string as a remote tag id.
     */
    public final String $tagName;
    public final TagDao_Impl this$0;

    public TagStringTransaction(String tagName, TagDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.$tagName = tagName;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return this.this$0.queryTagsByNameLike((SQLiteConnection) connection, this.$tagName);
            case 1:
                return this.this$0.queryTagByTagName((SQLiteConnection) connection, this.$tagName);
            default:
                return this.this$0.queryTagByRemoteTagId((SQLiteConnection) connection, this.$tagName);
        }
    }
}
