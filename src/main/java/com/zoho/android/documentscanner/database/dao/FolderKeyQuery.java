/*
 * Runs one of five string-keyed FolderDao_Impl calls as a Function1 over a connection, with the
 * key and the choice of call fixed when the object is built.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

public final class FolderKeyQuery implements Function1 {

    /**
     * 0 calls getFolderByName, 1 getFoldersByName, 2 getFolderCountByName and 3 searchFolders. Any
     * other value, whether 4, higher or negative, calls deleteFoldersByName, so out-of-range kinds
     * reach the delete.
     */
    public final  int kind;

    public final String key;
    public final FolderDao_Impl dao;

    public FolderKeyQuery(String key, FolderDao_Impl dao, int kind) {
        this.kind = kind;
        this.key = key;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // The key is passed through untouched, so a null key reaches the dao.
        switch (this.kind) {
            case 0:
                return FolderDao_Impl.getFolderByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return FolderDao_Impl.getFoldersByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return FolderDao_Impl.getFolderCountByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 3:
                return FolderDao_Impl.searchFolders(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return FolderDao_Impl.deleteFoldersByName(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
