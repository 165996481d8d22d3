/*
 * Runs one of five page lookups keyed by a single string against the SQLiteConnection given to
 * invoke. Class id 0 finds a page by unique name, 1 by remote page file id, 2 queries by unique
 * name, 3 gets the previous page, and any other value gets the next page.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PageDaoStringTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * This is not always a unique name: case 1 passes the same string as a remote page file id.
     */
    public final String $uniqueName;
    public final PageDao_Impl this$0;

    public PageDaoStringTransaction(String uniqueName, PageDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.$uniqueName = uniqueName;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return PageDao_Impl.findPageByUniqueName(this.$uniqueName, this.this$0, (SQLiteConnection) connection);
            case 1:
                return PageDao_Impl.findByRemotePageFileId(this.$uniqueName, this.this$0, (SQLiteConnection) connection);
            case 2:
                return PageDao_Impl.queryByUniqueName(this.$uniqueName, this.this$0, (SQLiteConnection) connection);
            case 3:
                return PageDao_Impl.getPreviousPage(this.$uniqueName, this.this$0, (SQLiteConnection) connection);
            default:
                return PageDao_Impl.getNextPage(this.$uniqueName, this.this$0, (SQLiteConnection) connection);
        }
    }
}
