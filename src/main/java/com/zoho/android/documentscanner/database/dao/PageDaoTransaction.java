/*
 * Wraps a PageDao_Impl to run one of five page list queries that need nothing beyond the
 * SQLiteConnection passed to invoke. Class id 0 queries pages pending OCR, 1 removed pages, 2 all
 * active pages, 3 not removed pages, and any other value pages needing upload.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PageDaoTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final PageDao_Impl this$0;

    public PageDaoTransaction(PageDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // Negative or out-of-range ids land on the upload query.
        switch (this.$r8$classId) {
            case 0:
                return PageDao_Impl.queryPagesPendingOcr(this.this$0, (SQLiteConnection) connection);
            case 1:
                return PageDao_Impl.getRemovedPages(this.this$0, (SQLiteConnection) connection);
            case 2:
                return PageDao_Impl.queryAllActivePages(this.this$0, (SQLiteConnection) connection);
            case 3:
                return PageDao_Impl.getNotRemovedPages(this.this$0, (SQLiteConnection) connection);
            default:
                return PageDao_Impl.getPagesNeedingUpload(this.this$0, (SQLiteConnection) connection);
        }
    }
}
