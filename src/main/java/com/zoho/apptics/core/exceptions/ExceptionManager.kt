package com.zoho.apptics.core.exceptions

import org.json.JSONObject

internal interface ExceptionManager{
    /**
     * The flags tell a crash from a non-fatal, whether it is the last crash, and an ANR.
     */
    suspend fun addException(exceptionJson: JSONObject, isFatal: Boolean, isLastCrash: Boolean, isAnr: Boolean)
    suspend fun syncCrashes()
    suspend fun syncExceptions(): Boolean
    suspend fun sendStoredExceptions()
    fun clearExceptions()
}
