package com.zoho.apptics.core.moduleupdates

import androidx.lifecycle.MutableLiveData
import com.zoho.apptics.core.AppticsModule
import org.json.JSONObject

/**
 * Implementations expose the fetched updates and answer per-module queries.
 */
internal interface AppticsModuleUpdates {
    fun getUpdates(): MutableLiveData<JSONObject?>
    suspend fun refreshUpdates(isForced: Boolean)
    suspend fun fetchUpdatesForModule(module: AppticsModule.Modules) : JSONObject?
}
