package com.zoho.apptics.core.exceptions

import org.json.JSONObject

internal interface ExceptionManager{
    /**
     * The flags pick immediate sending, storage if sending fails, and session scope.
     */
    suspend fun addException(exceptionJson: JSONObject,sendImmediately:Boolean,storeOnFailure:Boolean,isSessionExceptions:Boolean)
    suspend fun syncCrashes()
    suspend fun syncExceptions()
    suspend fun sendStoredExceptions()
    fun clearExceptions()
}
