/*
 * Returns the non-fatal DAO's rows whose ids are in the given list.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

internal fun AppticsDB.filterNonFatalStatsByRowIds(rowIds: ArrayList<Int>)= nonFatalDao().getNonFatalsWithRowIds(rowIds)
