/*
 * Pairs a primitive id with a string and, when invoked with a connection, sends them to
 * updateNameById or updatePathById on DocumentDao_Impl.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

public final class DocumentIdKeyTask implements Function1 {

    /**
     * Only 0 picks updateNameById; any other value, not just 1, picks updatePathById.
     */
    public final  int kind;

    public final long id;
    public final String key;
    public final DocumentDao_Impl dao;

    public DocumentIdKeyTask(long id, String str, DocumentDao_Impl dao, int kind) {
        this.kind = kind;
        this.id = id;
        this.key = str;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // Because id is a primitive long it can never be null, but the string key can still be
        // null when it reaches the dao.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.updateNameById(this.id, this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.updatePathById(this.id, this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
