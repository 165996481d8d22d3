/*
 * Applies one write for a single Page using a PageDao_Impl and the SQLiteConnection passed to
 * invoke. Class id 0 inserts the page, 1 deletes it and any other value updates it; the DAO's
 * result is returned unchanged.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.Page;

import kotlin.jvm.functions.Function1;

public final class PageDaoEntityTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final Page $page;
    public final PageDao_Impl this$0;

    public PageDaoEntityTransaction(PageDao_Impl impl, Page page, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$page = page;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Because the default branch is the update, an id outside 0 and 1 never reaches insert or
        // delete.
        switch (this.$r8$classId) {
            case 0:
                return PageDao_Impl.insertPage(this.this$0, this.$page, (SQLiteConnection) connection);
            case 1:
                return PageDao_Impl.deletePage(this.this$0, this.$page, (SQLiteConnection) connection);
            default:
                return PageDao_Impl.updatePageInTransaction(this.this$0, this.$page, (SQLiteConnection) connection);
        }
    }
}
