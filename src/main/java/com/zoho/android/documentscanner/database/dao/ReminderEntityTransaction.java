/*
 * Applies one write for a single Reminder through ReminderDao_Impl's Companion, using the
 * SQLiteConnection given to invoke. Class id 0 inserts and returns the Companion's result. Class
 * id 1 updates, and 2 or any other value deletes, both returning Unit.INSTANCE.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.Reminder;

import kotlin.jvm.functions.Function1;

public final class ReminderEntityTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    public final Reminder $reminder;
    public final ReminderDao_Impl this$0;

    public ReminderEntityTransaction(ReminderDao_Impl impl, Reminder reminder, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$reminder = reminder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                // Only the insert branch passes on a DAO result; callers of the other two get
                // nothing back but Unit.
                return ReminderDao_Impl.Companion.insertReminder(this.$reminder, this.this$0, (SQLiteConnection) connection);
            case 1:
                ReminderDao_Impl.Companion.updateReminder(this.$reminder, this.this$0, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            default:
                ReminderDao_Impl.Companion.deleteReminder(this.$reminder, this.this$0, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
        }
    }
}
