package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

/**
 * DocumentDao_Impl calls that take no key, selected by kind. Only the dao is captured, and the
 * invoke argument is cast to K3.a_2.
 */
public final class DocumentDaoQuery implements Function1 {

    public final  int kind;

    public final DocumentDao_Impl dao;

    public DocumentDaoQuery(DocumentDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // Cases 0 to 11 are matched exactly, and 8 and 9 are the destructive ones (clearTrash,
        // deleteAllDocuments). Kind 12 and every unmatched value reach getSyncedDocuments, so
        // renumbering cases changes what existing callers run.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.getAllDocuments(this.dao, (K3.a_2) obj);
            case 1:
                return DocumentDao_Impl.getDocumentCount(this.dao, (K3.a_2) obj);
            case 2:
                return DocumentDao_Impl.getAllDocumentIds(this.dao, (K3.a_2) obj);
            case 3:
                return DocumentDao_Impl.getFirstDocument(this.dao, (K3.a_2) obj);
            case 4:
                return DocumentDao_Impl.getLastDocument(this.dao, (K3.a_2) obj);
            case 5:
                return DocumentDao_Impl.getDocumentNames(this.dao, (K3.a_2) obj);
            case 6:
                return DocumentDao_Impl.getDocumentPaths(this.dao, (K3.a_2) obj);
            case 7:
                return DocumentDao_Impl.getTrashedDocuments(this.dao, (K3.a_2) obj);
            case 8:
                return DocumentDao_Impl.clearTrash(this.dao, (K3.a_2) obj);
            case 9:
                return DocumentDao_Impl.deleteAllDocuments(this.dao, (K3.a_2) obj);
            case 10:
                return DocumentDao_Impl.getDocumentsWithoutFolder(this.dao, (K3.a_2) obj);
            case 11:
                return DocumentDao_Impl.getPendingDocuments(this.dao, (K3.a_2) obj);
            default:
                return DocumentDao_Impl.getSyncedDocuments(this.dao, (K3.a_2) obj);
        }
    }
}
