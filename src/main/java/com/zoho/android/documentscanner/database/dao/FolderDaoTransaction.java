/*
 * Wraps a FolderDao_Impl so that one of eight folder queries without arguments can run against the
 * SQLiteConnection handed to invoke. The class id picks the query: 0 removed folders, 1 not
 * removed, 2 needing upload, 3 active ordered, 4 trashed but not removed, 5 all active ordered, 6
 * active root folders; any other value runs queryFolderByFixedName.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class FolderDaoTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final FolderDao_Impl this$0;

    public FolderDaoTransaction(FolderDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        // The DAO result is returned as Object exactly as given, so the caller must cast it to the
        // type of the query it chose.
        switch (this.$r8$classId) {
            case 0:
                return FolderDao_Impl.queryRemovedFolders(this.this$0, (SQLiteConnection) connection);
            case 1:
                return FolderDao_Impl.queryNotRemovedFolders(this.this$0, (SQLiteConnection) connection);
            case 2:
                return FolderDao_Impl.queryFoldersNeedingUpload(this.this$0, (SQLiteConnection) connection);
            case 3:
                return FolderDao_Impl.queryActiveOrdered(this.this$0, (SQLiteConnection) connection);
            case 4:
                return FolderDao_Impl.queryTrashedNotRemoved(this.this$0, (SQLiteConnection) connection);
            case 5:
                return FolderDao_Impl.queryAllActiveOrdered(this.this$0, (SQLiteConnection) connection);
            case 6:
                return FolderDao_Impl.queryActiveRootFolders(this.this$0, (SQLiteConnection) connection);
            default:
                return FolderDao_Impl.queryFolderByFixedName(this.this$0, (SQLiteConnection) connection);
        }
    }
}
