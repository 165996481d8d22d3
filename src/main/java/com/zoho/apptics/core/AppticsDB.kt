/*
 * Declares the Room database whose generated implementation supplies one DAO per table group.
 * Callers obtain the opened database through AppticsDBWrapper.getInstance and then pick the DAO
 * for the data they read or write. Crash, non-fatal and ANR records each have their own DAO,
 * although they share the exceptions package.
 */
package com.zoho.apptics.core

import androidx.room.RoomDatabase
import com.zoho.apptics.core.device.DeviceDao
import com.zoho.apptics.core.engage.EngagementDao
import com.zoho.apptics.core.exceptions.ANRDao
import com.zoho.apptics.core.exceptions.CrashDao
import com.zoho.apptics.core.exceptions.NonFatalDao
import com.zoho.apptics.core.feedback.AttachmentDao
import com.zoho.apptics.core.feedback.FeedbackDao
import com.zoho.apptics.core.jwt.JwtDao
import com.zoho.apptics.core.user.UserDao
import com.zoho.apptics.pns.PNStatsDao

/**
 * The analytics database (apptics-core.db, schema version 10): device, token, user, engagement,
 * crash, non-fatal, ANR, feedback, attachment and push-notification tables.
 */
internal abstract class AppticsDB : RoomDatabase() {
    abstract fun deviceDao(): DeviceDao
    abstract fun userDao(): UserDao
    abstract fun jwtDao(): JwtDao
    abstract fun engagementDao(): EngagementDao
    abstract fun nonFatalDao(): NonFatalDao
    abstract fun crashDao(): CrashDao
    abstract fun feedbackDao(): FeedbackDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun anrDao(): ANRDao
    /**
     * Push-notification statistics are reached through a DAO from the pns package rather than a
     * core one.
     */
    abstract fun pnStatsDao(): PNStatsDao
}
