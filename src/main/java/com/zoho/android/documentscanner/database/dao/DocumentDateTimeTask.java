/*
 * Carries a Date and a long into one of four DocumentDao_Impl date or trash calls, run later as a
 * Function1 against a connection the caller supplies. The kind given at construction decides the
 * call, and the other fields are handed through unchanged.
 */
package com.zoho.android.documentscanner.database.dao;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class DocumentDateTimeTask implements Function1 {

    /**
     * 0 selects updateModifiedDate, 1 updateCreatedDate and 2 moveToTrash. Every other value
     * selects restoreFromTrash, so kind 3 and kind -1 both restore.
     */
    public final  int kind;

    public final DocumentDao_Impl dao;
    public final Date date;
    public final long time;

    public DocumentDateTimeTask(DocumentDao_Impl dao, Date date, long time, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.date = date;
        this.time = time;
    }

    @Override
    public final Object invoke( Object obj) {
        // Every branch passes the arguments in the order dao, date, time, connection, so the same
        // captured values serve any kind.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.updateModifiedDate(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return DocumentDao_Impl.updateCreatedDate(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return DocumentDao_Impl.moveToTrash(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return DocumentDao_Impl.restoreFromTrash(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
