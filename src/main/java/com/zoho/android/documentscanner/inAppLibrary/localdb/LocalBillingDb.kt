/*
 * Room database exposing purchase and product-detail DAOs, with one shared instance built lazily
 * by getDatabase.
 */
package com.zoho.android.documentscanner.inAppLibrary.localdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class LocalBillingDb : RoomDatabase() {

    abstract fun purchaseDao(): PurchaseDao

    abstract fun augmentedSkuDetailsDao(): AugmentedSkuDetailsDao

    companion object {

        private const val DATABASE_NAME = "purchase_db"

        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        fun getDatabase(context: Context): LocalBillingDb {
            // The unlocked volatile read serves later calls cheaply; the locked recheck stops two
            // racing threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: run {
                    // Using applicationContext keeps the singleton from holding an Activity.
                    val builder = Room.databaseBuilder(context.applicationContext,
                        LocalBillingDb::class.java,
                        DATABASE_NAME)
                    // allow destructive migration instead of requiring migrations
                    builder.fallbackToDestructiveMigration(true)
                    val instance = builder.build()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
