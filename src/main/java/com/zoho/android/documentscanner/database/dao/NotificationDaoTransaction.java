/*
 * Pairs a NotificationDao_Impl with one Notification. When invoked with a SQLiteConnection, it
 * deletes the notification for class id 0 and inserts it for any other id. The DAO result is
 * returned unchanged, so its type depends on which branch ran.
 */
package com.zoho.android.documentscanner.database.dao;

import androidx.sqlite.SQLiteConnection;

import com.zoho.android.documentscanner.database.model.Notification;

import kotlin.jvm.functions.Function1;

public final class NotificationDaoTransaction implements Function1 {
    // selects the DAO call made by invoke
    public final int $r8$classId;
    /**
     * Both branches use this same object, stored by reference as given.
     */
    public final Notification $notification;
    public final NotificationDao_Impl this$0;

    public NotificationDaoTransaction(NotificationDao_Impl impl, Notification notification, int classId) {
        this.$r8$classId = classId;
        this.this$0 = impl;
        this.$notification = notification;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object connection) {
        switch (this.$r8$classId) {
            case 0:
                return NotificationDao_Impl.deleteNotificationInTx(this.this$0, this.$notification, (SQLiteConnection) connection);
            default:
                return NotificationDao_Impl.insertNotificationInTx(this.this$0, this.$notification, (SQLiteConnection) connection);
        }
    }
}
