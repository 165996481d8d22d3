/*
 * Reports whether the engagement DAO counts any stored stats, treating null as zero.
 */
package com.zoho.apptics.core.engage

import com.zoho.apptics.core.AppticsDB

private suspend fun AppticsDB.isEngagementDataAvailable(): Boolean = (engagementDao().getAllStats() ?: 0) > 0
