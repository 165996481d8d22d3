/*
 * Writes the given non-fatal stats back through the non-fatal DAO's update.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

internal suspend fun AppticsDB.loadNonFatalsByIds(nonFatals: List<NonFatalStats>){
    nonFatalDao().update(nonFatals)
}
