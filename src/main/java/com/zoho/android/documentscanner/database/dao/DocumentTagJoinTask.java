/*
 * Wraps an insert or a delete of one DocumentTagJoin through DocumentTagJoinDao_Impl as a
 * Function1 over a connection.
 */
package com.zoho.android.documentscanner.database.dao;

import com.zoho.android.documentscanner.database.model.DocumentTagJoin;

import kotlin.jvm.functions.Function1;

public final class DocumentTagJoinTask implements Function1 {

    /**
     * 0 inserts via insertTagJoin. Every other value deletes via deleteTagJoin, so any kind but 0
     * removes the join.
     */
    public final  int kind;

    public final DocumentTagJoinDao_Impl dao;
    /**
     * Held by reference, so changes made to the DocumentTagJoin after construction are seen when
     * invoke runs.
     */
    public final DocumentTagJoin tagJoin;

    public DocumentTagJoinTask(DocumentTagJoinDao_Impl dao, DocumentTagJoin tagJoin, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.tagJoin = tagJoin;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (this.kind) {
            case 0:
                return DocumentTagJoinDao_Impl.insertTagJoin(this.dao, this.tagJoin, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentTagJoinDao_Impl.deleteTagJoin(this.dao, this.tagJoin, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
