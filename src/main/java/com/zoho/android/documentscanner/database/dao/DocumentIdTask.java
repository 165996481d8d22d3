/*
 * Holds a primitive document id and a kind, and on invoke runs the matching DocumentDao_Impl call
 * with that id on the given connection.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

public final class DocumentIdTask implements Function1 {

    /**
     * 0 calls getDocumentById and 1 deleteDocumentById. Every other value calls
     * getPagesByDocumentId, so kind 2 and kind 7 both fetch pages.
     */
    public final  int kind;

    public final long id;
    public final DocumentDao_Impl dao;

    public DocumentIdTask(long id, DocumentDao_Impl dao, int kind) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.getDocumentById(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DocumentDao_Impl.deleteDocumentById(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.getPagesByDocumentId(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
