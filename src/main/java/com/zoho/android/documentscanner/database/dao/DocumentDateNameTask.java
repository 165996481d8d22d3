/*
 * Wraps a rename or a path update on DocumentDao_Impl as a Function1 over a connection, carrying a
 * string, a Date and a long. Which of the two calls runs depends only on which constructor built
 * the object.
 */
package com.zoho.android.documentscanner.database.dao;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class DocumentDateNameTask implements Function1 {

    public final  int kind;

    public final DocumentDao_Impl dao;
    public final Date date;
    public final String name;
    public final long time;

    /**
     * The string-first argument order sets kind 0, so invoke calls renameDocument.
     */
    public DocumentDateNameTask( String str, DocumentDao_Impl dao, Date date, long time) {
        this.kind = 0;
        this.name = str;
        this.dao = dao;
        this.date = date;
        this.time = time;
    }

    /**
     * The dao-first argument order sets kind 1, so invoke calls updateDocumentPath. Both
     * constructors fill the same fields.
     */
    public DocumentDateNameTask( DocumentDao_Impl dao, Date date, String str, long time) {
        this.kind = 1;
        this.dao = dao;
        this.date = date;
        this.name = str;
        this.time = time;
    }

    @Override
    public final Object invoke( Object obj) {
        // In both calls time comes first, then the connection, the dao, the name and the date.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.renameDocument(this.time, (androidx.sqlite.SQLiteConnection) obj, this.dao, this.name, this.date);
            default:
                return DocumentDao_Impl.updateDocumentPath(this.time, (androidx.sqlite.SQLiteConnection) obj, this.dao, this.name, this.date);
        }
    }
}
