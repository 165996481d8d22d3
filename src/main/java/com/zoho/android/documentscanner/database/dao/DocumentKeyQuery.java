/*
 * Runs one of six string-keyed DocumentDao_Impl calls against a connection passed to invoke. The
 * key, dao and kind are captured once, so the object can be built where the key is known and
 * executed later on whatever connection the caller opens.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

public final class DocumentKeyQuery implements Function1 {

    /**
     * 0 calls getDocumentsByName, 1 getDocumentByName, 2 getDocumentCountByName, 3 searchDocuments
     * and 4 getDocumentsByTag. Any other value, such as 5 or -1, takes deleteDocumentsByName.
     */
    public final  int kind;

    public final String key;
    public final DocumentDao_Impl dao;

    public DocumentKeyQuery(String key, DocumentDao_Impl dao, int kind) {
        this.kind = kind;
        this.key = key;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // The key goes first, then the dao and the connection; it is not trimmed or checked here.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.getDocumentsByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DocumentDao_Impl.getDocumentByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return DocumentDao_Impl.getDocumentCountByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                return DocumentDao_Impl.searchDocuments(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                return DocumentDao_Impl.getDocumentsByTag(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.deleteDocumentsByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
