/*
 * Carries a Date and a long id to one of two DAOs for the SQLiteConnection given to invoke. Class
 * id 0 casts this$0 to ReminderDao_Impl and calls updateUploadRemRemoteVer through its Companion.
 * Any other id casts it to TagDao_Impl and calls performUploadRemoteVerUpdate. Both branches
 * return Unit.INSTANCE.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.Date;

import kotlin.jvm.functions.Function1;

public final class ReminderDateTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    // a ReminderDao_Impl or a TagDao_Impl, depending on $r8$classId
    public final Object this$0;
    public final Date $newDueDate;
    public final long $notificationId;

    public ReminderDateTransaction(Object dao, Date newDueDate, long notificationId, int classId) {
        this.$r8$classId = classId;
        this.this$0 = dao;
        this.$newDueDate = newDueDate;
        this.$notificationId = notificationId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                ReminderDao_Impl reminderDao_Impl = (ReminderDao_Impl) this.this$0;
                // The Companion call takes the date before the id, while the TagDao_Impl call
                // below takes the connection first, then the date, then the id.
                ReminderDao_Impl.Companion.updateUploadRemRemoteVer(reminderDao_Impl, this.$newDueDate, this.$notificationId, (SQLiteConnection) connection);
                return kotlin.Unit.INSTANCE;
            default:
                TagDao_Impl tagDao_Impl = (TagDao_Impl) this.this$0;
                tagDao_Impl.performUploadRemoteVerUpdate((SQLiteConnection) connection, this.$newDueDate, this.$notificationId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
