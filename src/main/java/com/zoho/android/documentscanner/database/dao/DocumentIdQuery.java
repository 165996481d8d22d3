/*
 * Runs one of four folder-id DocumentDao_Impl calls as a Function1 against a connection, with the
 * id and kind fixed at construction.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

public final class DocumentIdQuery implements Function1 {

    public final  int kind;

    /**
     * This is a boxed Long, so a null id is stored and passed on to the dao as is.
     */
    public final Long id;
    public final DocumentDao_Impl dao;

    public DocumentIdQuery(Long id, DocumentDao_Impl dao, int kind) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // 0 calls getDocumentsByFolderId, 1 getDocumentCountByFolderId and 2
        // getFirstDocumentByFolderId. Any other kind falls to deleteDocumentsByFolderId, so an
        // unexpected kind reaches the delete call instead of failing.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.getDocumentsByFolderId(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DocumentDao_Impl.getDocumentCountByFolderId(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return DocumentDao_Impl.getFirstDocumentByFolderId(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.deleteDocumentsByFolderId(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
