/*
 * Defers an insert, update or delete of a single Document through DocumentDao_Impl until a
 * connection is supplied to invoke.
 */
package com.zoho.android.documentscanner.database.dao;

import com.zoho.android.documentscanner.database.model.Document;

import kotlin.jvm.functions.Function1;

public final class DocumentWriteTask implements Function1 {

    /**
     * 0 is insertDocument and 1 is updateDocument. Any other value is deleteDocument, so kind 2
     * and kind 5 both delete.
     */
    public final  int kind;

    public final DocumentDao_Impl dao;
    /**
     * Stored by reference, not copied, so edits made to the Document before invoke are what the
     * dao receives.
     */
    public final Document document;

    public DocumentWriteTask(DocumentDao_Impl dao, Document document, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.document = document;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.insertDocument(this.dao, this.document, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DocumentDao_Impl.updateDocument(this.dao, this.document, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.deleteDocument(this.dao, this.document, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
