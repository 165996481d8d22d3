/*
 * Defers a write of a single Folder through FolderDao_Impl until invoke supplies a connection,
 * with the kind of write chosen at construction.
 */
package com.zoho.android.documentscanner.database.dao;

import com.zoho.android.documentscanner.database.model.Folder;

import kotlin.jvm.functions.Function1;

public final class FolderWriteTask implements Function1 {

    /**
     * 0 calls insertFolder, 1 updateFolder and 2 deleteFolder; any other value calls upsertFolder.
     * Unlike the document and contact write tasks, the fallback here is upsert, not delete.
     */
    public final  int kind;

    public final FolderDao_Impl dao;
    /**
     * Held by reference, so the Folder's state at invoke time is what gets written.
     */
    public final Folder folder;

    public FolderWriteTask(FolderDao_Impl dao, Folder folder, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.folder = folder;
    }

    @Override
    public final Object invoke( Object obj) {
        switch (this.kind) {
            case 0:
                return FolderDao_Impl.insertFolder(this.dao, this.folder, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return FolderDao_Impl.updateFolder(this.dao, this.folder, (androidx.sqlite.SQLiteConnection) obj);
            case 2:
                return FolderDao_Impl.deleteFolder(this.dao, this.folder, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return FolderDao_Impl.upsertFolder(this.dao, this.folder, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
}
