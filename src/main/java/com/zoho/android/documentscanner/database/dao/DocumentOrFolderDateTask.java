/*
 * Sets a boolean flag, with a date and a time, through either a document dao or a folder dao; kind
 * decides which dao type is used when invoke runs.
 */
package com.zoho.android.documentscanner.database.dao;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class DocumentOrFolderDateTask implements Function1 {

    public final  int kind;

    public final Date date;
    public final boolean flag;
    /**
     * Typed as Object so one class can serve both DocumentDao_Impl and FolderDao_Impl. Kind must
     * match the owner's real type: a mismatch throws ClassCastException only when invoke runs, not
     * at construction.
     */
    public final Object owner;
    public final long time;

    public DocumentOrFolderDateTask(boolean flag, Object owner, Date date, long time, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.owner = owner;
        this.date = date;
        this.time = time;
    }

    @Override
    public final Object invoke( Object obj) {
        // 0 casts owner to DocumentDao_Impl; any other kind casts it to FolderDao_Impl.
        switch (this.kind) {
            case 0:
                return DocumentDao_Impl.setDocumentFlag(this.flag, (DocumentDao_Impl) this.owner, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return FolderDao_Impl.setFolderFlag(this.flag, (FolderDao_Impl) this.owner, this.date, this.time, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
