/*
 * Inserts an ANR stats row through the DAO and returns its row id as an Int.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.addANRStatsRowId(anrStats: ANRStats) = anrDao().insertAnrStats(anrStats).toInt()
