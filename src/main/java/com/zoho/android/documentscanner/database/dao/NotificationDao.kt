/*
 * Declares the Notification operations: insert returning a row id, lookup by id or by model type
 * and id, and delete.
 */
package com.zoho.android.documentscanner.database.dao

import com.zoho.android.documentscanner.database.model.Notification

interface NotificationDao {

    fun insertNotification(notification: Notification): Long

    fun getNotificationById(id: Long): Notification?

    fun getNotificationByModel(modelType: Int, modelId: Long): Notification?

    fun deleteNotification(notification: Notification)
}
