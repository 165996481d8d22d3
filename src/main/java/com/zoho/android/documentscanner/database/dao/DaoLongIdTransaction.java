/*
 * Binds a long id and a DAO so that a lookup can run against a SQLiteConnection passed to invoke.
 * Class id 0 calls PageDao_Impl for pages pending auto upload, 1 for the first page of a document,
 * and any other value reads the document's tags through DocumentTagJoinDao_Impl.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DaoLongIdTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final long $id;
    // a PageDao_Impl or a DocumentTagJoinDao_Impl, depending on $r8$classId
    public final Object this$0;

    public DaoLongIdTransaction(long id, Object dao, int classId) {
        this.$r8$classId = classId;
        this.$id = id;
        this.this$0 = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // this$0 is cast to whatever DAO type the chosen case needs, so a mismatched id and dao
        // pair fails with ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                return PageDao_Impl.getPagesPendingAutoUpload(this.$id, (PageDao_Impl) this.this$0, (SQLiteConnection) connection);
            case 1:
                return PageDao_Impl.getFirstPageByDocumentId(this.$id, (PageDao_Impl) this.this$0, (SQLiteConnection) connection);
            default:
                return DocumentTagJoinDao_Impl.queryTagsForDocument(this.$id, (DocumentTagJoinDao_Impl) this.this$0, (SQLiteConnection) connection);
        }
    }
}
