/*
 * Handles the reply to the user storage consumption request for one queued sync record. On
 * failure, it saves the error code on the record as its status and reports the record's sync type
 * to the API call listener, on the processor's scope. On success, it goes through the feature
 * consumptions on the IO dispatcher. For the storage feature it writes the value into the stored
 * storage row, or inserts a row if none exists. For the sign feature it saves the count in app
 * preferences. Separately, it deletes the sync record and reports -1. The two success coroutines
 * are launched independently, so their order is not fixed.
 */
package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.StorageData
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.GetUserStorageConsumption
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Headers

/**
 * One instance is made per request; the request ID is used only in the log lines.
 */
internal class StorageConsumptionListener(
    private val syncRecord: Sync,
    private val processor: SyncProcessor,
    private val apiCallListener: ApiCallListener,
    private val requestID: String
) :
    SyncListener {

    override fun onFailure(errorCode: Int?, errorMessage: String?) {
        Log.logDebug("DocScanSync", "API CALL : getUserStorageConsumption, REQUEST ID : $requestID, ERROR CODE : $errorCode, ERROR MESSAGE : $errorMessage")
        processor.getCoroutineScope().launch {
            val syncHelper = processor.getSyncHelper()
            // A null error code falls back to 5031, so the stored status is never null.
            syncRecord.status = errorCode ?: 5031
            syncHelper.updateSync(syncRecord)
            // Passes the record's sync type, where onSuccess passes -1.
            apiCallListener.onErrorCode(syncRecord.syncType)
        }
    }

    override fun onSuccess(response: Any?, headers: Headers) {
        // A reply of any other type becomes null, so the loop below does nothing, but the record
        // is still deleted.
        val getStorageConsumptions = response as? GetUserStorageConsumption
        // Uses a new IO scope rather than the processor's scope, so this work is not ordered with
        // the deletion launched below.
        CoroutineScope(Dispatchers.IO).launch {
            getStorageConsumptions?.featureConsumptions?.forEach { featureConsumption ->
                if (featureConsumption.featureID == "com.zoho.scanner.storage") {
                    featureConsumption.consumptions.forEach { consumption ->
                        val storageData = processor.getStorageHelper().getStorageData()
                        if (storageData != null) {
                            // "null" and empty values are stored as zero
                            storageData.storageValue = when {
                                consumption.value.contentEquals("null") -> "0"
                                consumption.value.contentEquals("") -> "0"
                                else -> consumption.value
                            }
                            // Only the value changes here; the existing storage type is kept even
                            // if the consumption's user type differs.
                            processor.getStorageHelper().updateStorageData(storageData)
                        } else {
                            // Runs only when no row exists yet; the storage type comes from the
                            // consumption's user type.
                            processor.getStorageHelper().insertStorageData(
                                StorageData(
                                    storageType = consumption.userType,
                                    storageValue = when {
                                        consumption.value.contentEquals("null") -> "0"
                                        consumption.value.contentEquals("") -> "0"
                                        else -> consumption.value
                                    }
                                )
                            )
                        }
                    }
                } else if (featureConsumption.featureID == "com.zoho.scanner.document.sign") {
                    // Values that do not parse as a number, such as "null" or empty, are stored as zero. The
                    // last consumption in the list sets the count.
                    featureConsumption.consumptions.forEach { consumption ->
                        processor.getAppPref().setSignedDocumentsCount(consumption.value.toIntOrNull() ?: 0)
                    }
                }
            }
        }
        // Runs whether or not the reply parsed, so a successful call always removes the sync
        // record.
        processor.getCoroutineScope().launch {
            this@StorageConsumptionListener.processor.getSyncHelper().deleteSync(syncRecord)
            apiCallListener.onErrorCode(-1)
        }
    }
}
