/*
 * Action run against AppticsDB that returns every stored crash row from crashDao.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

internal class IsExceptionDataAvailableAction : suspend AppticsDB.() -> List<CrashStats> {
    override suspend fun invoke(appticsDB: AppticsDB) = appticsDB.crashDao().getAllCrashes()
}
