/*
 * Runs a page lookup keyed by one boxed Long against the SQLiteConnection handed to invoke. Class
 * id 0 finds pages pending OCR, 1 finds a page by id, and any other value lists the pages of a
 * document, each passing the same Long.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PageDaoLongTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * Being a boxed Long, this may hold null, which is forwarded to the DAO as is.
     */
    public final Long $pageId;
    public final PageDao_Impl this$0;

    public PageDaoLongTransaction(Long pageId, PageDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.$pageId = pageId;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return PageDao_Impl.findPagesPendingOcr(this.$pageId, this.this$0, (SQLiteConnection) connection);
            case 1:
                return PageDao_Impl.findPageById(this.$pageId, this.this$0, (SQLiteConnection) connection);
            default:
                return PageDao_Impl.getPagesByDocumentId(this.$pageId, this.this$0, (SQLiteConnection) connection);
        }
    }
}
