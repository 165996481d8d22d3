/*
 * Packages string-keyed lookups and a delete on WorkFlowServiceItemDao_Impl as a Function1, so the
 * caller can run them later on a connection.
 */
package com.zoho.android.documentscanner.database.dao;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of three key-based calls on the dao, chosen by kind. The argument to invoke is cast to
 * androidx.sqlite.SQLiteConnection.
 */
public final class WorkFlowServiceItemKeyQuery implements Function1 {

    /**
     * 0 calls getItemsByKey and 1 getItemByKey. Any other value calls deleteItemsByKey, so kind 2
     * and kind -1 both delete.
     */
    public final  int kind;

    public final WorkFlowServiceItemDao_Impl dao;

    public WorkFlowServiceItemKeyQuery(String key, WorkFlowServiceItemDao_Impl dao, int kind) {
        this.kind = kind;
        this.key = key;
        this.dao = dao;
    }

    @Override
    public final Object invoke( Object obj) {
        // The key goes first, then the dao and the connection, and the dao's result is returned
        // unchanged.
        switch (this.kind) {
            case 0:
                return WorkFlowServiceItemDao_Impl.getItemsByKey(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            case 1:
                return WorkFlowServiceItemDao_Impl.getItemByKey(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
            default:
                return WorkFlowServiceItemDao_Impl.deleteItemsByKey(this.key, this.dao, (androidx.sqlite.SQLiteConnection) obj);
        }
    }
    /**
     * Declared after invoke but assigned in the constructor like the other final fields; where a
     * field sits in the source does not change that.
     */
    public final  String key;
}
