/*
 * Runs one of six id-based FolderDao_Impl calls on a connection given to invoke, with the id, dao
 * and kind captured at construction. This lets a caller prepare the call with a primitive folder
 * id and run it later.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

public final class FolderIdQuery implements Function1 {

    /**
     * 0 calls getFolderById, 1 getSubfolders, 2 getSubfolderCount, 3 deleteFolderById and 4
     * getDocumentCountInFolder. Any other value, such as 5 or -1, calls getFolderPath.
     */
    public final  int kind;

    public final long id;
    public final FolderDao_Impl dao;

    public FolderIdQuery(long id, FolderDao_Impl dao, int kind) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // Each branch passes id, dao and connection in that order and returns the dao's result as
        // is.
        switch (this.kind) {
            case 0:
                return FolderDao_Impl.getFolderById(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return FolderDao_Impl.getSubfolders(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return FolderDao_Impl.getSubfolderCount(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                return FolderDao_Impl.deleteFolderById(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 4:
                return FolderDao_Impl.getDocumentCountInFolder(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return FolderDao_Impl.getFolderPath(this.id, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
