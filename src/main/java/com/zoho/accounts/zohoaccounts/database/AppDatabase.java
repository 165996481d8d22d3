/*
 * Abstract Room database that declares one accessor for each of four DAOs; the database
 * implementation supplies their bodies.
 */
package com.zoho.accounts.zohoaccounts.database;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   public abstract UserDao getUserDao();
   public abstract TokenRefreshDao getTokenRefreshDao();
   public abstract TokenDao getTokenDao();
   public abstract MicsCacheDao getMicsCacheDao();
}
