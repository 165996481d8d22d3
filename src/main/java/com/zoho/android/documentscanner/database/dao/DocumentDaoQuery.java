/*
 * Wraps one of thirteen DocumentDao_Impl calls that need only the dao and a connection as a Kotlin
 * Function1, so a caller can build it now and run it later on a connection. The constructor fixes
 * the dao and a kind code, and invoke switches on that code each time it runs, so one instance
 * always makes the same call. Whatever the chosen dao method returns is passed straight back.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

/**
 * DocumentDao_Impl calls that take no key, selected by kind. Only the dao is captured, and the
 * invoke argument is cast to androidx.sqlite.SQLiteConnection.
 */
public final class DocumentDaoQuery implements Function1 {

    /**
     * Selects the call: 0 through 11 map to the cases below in order, and any other value (12, 99
     * or a negative number) falls to getSyncedDocuments. For example, kind 8 runs clearTrash.
     */
    public final  int kind;

    /**
     * Passed as the first argument to the static helpers rather than used as a receiver.
     */
    public final DocumentDao_Impl dao;

    public DocumentDaoQuery(DocumentDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // The connection is not stored; it is cast afresh on each invoke, so one instance can run
        // on different connections.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.getAllDocuments(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DocumentDao_Impl.getDocumentCount(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return DocumentDao_Impl.getAllDocumentIds(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                return DocumentDao_Impl.getFirstDocument(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                return DocumentDao_Impl.getLastDocument(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 5:
                return DocumentDao_Impl.getDocumentNames(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 6:
                return DocumentDao_Impl.getDocumentPaths(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 7:
                return DocumentDao_Impl.getTrashedDocuments(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 8:
                return DocumentDao_Impl.clearTrash(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 9:
                return DocumentDao_Impl.deleteAllDocuments(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 10:
                return DocumentDao_Impl.getDocumentsWithoutFolder(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 11:
                return DocumentDao_Impl.getPendingDocuments(this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.getSyncedDocuments(this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
