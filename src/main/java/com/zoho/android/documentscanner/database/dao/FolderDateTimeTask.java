/*
 * Captures a FolderDao_Impl, a Date and a long. On invoke it passes them, with the connection, to
 * one of four FolderDao_Impl date or trash calls chosen by kind.
 */
package com.zoho.android.documentscanner.database.dao;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class FolderDateTimeTask implements Function1 {

    /**
     * 0 calls updateModifiedDate, 1 updateCreatedDate and 2 moveToTrash. Anything else calls
     * restoreFromTrash, so kind 4 restores.
     */
    public final  int kind;

    public final FolderDao_Impl dao;
    public final Date date;
    public final long time;

    public FolderDateTimeTask(FolderDao_Impl dao, Date date, long time, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.date = date;
        this.time = time;
    }

    @Override
    public final Object invoke( Object obj) {
        // Every branch uses the same argument order: dao, date, time, connection.
        switch (this.kind) {
            case 0:
                return FolderDao_Impl.updateModifiedDate(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return FolderDao_Impl.updateCreatedDate(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return FolderDao_Impl.moveToTrash(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return FolderDao_Impl.restoreFromTrash(this.dao, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
