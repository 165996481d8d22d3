/*
 * Runs one reminder lookup keyed by a boxed Long through ReminderDao_Impl's Companion on the
 * SQLiteConnection given to invoke. Class id 0 finds by reminder id, 1 finds an active reminder by
 * that id, and any other value finds by model id.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ReminderLongTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * Cases 0 and 1 use this as a reminder id and the default case uses it as a model id; a null
     * value is forwarded.
     */
    public final Long $owner;
    public final ReminderDao_Impl this$0;

    public ReminderLongTransaction(Long owner, ReminderDao_Impl impl, int classId) {
        this.$r8$classId = classId;
        this.$owner = owner;
        this.this$0 = impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return ReminderDao_Impl.Companion.findByReminderId(this.$owner, this.this$0, (SQLiteConnection) connection);
            case 1:
                return ReminderDao_Impl.Companion.findActiveByReminderId(this.$owner, this.this$0, (SQLiteConnection) connection);
            default:
                return ReminderDao_Impl.Companion.findByModelId(this.$owner, this.this$0, (SQLiteConnection) connection);
        }
    }
}
