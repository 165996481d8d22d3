/*
 * Resets the SDK's stored state on the IO dispatcher in two strengths. The data-center reset wipes
 * the main preferences and each registered module's preferences, restores the random id, key and
 * optionally the tracking status, records the new base data center, and then empties every
 * database table. The plain reset leaves preferences alone and clears only device, user and JWT
 * rows. All database work runs through the wrapper's safeDbCall.
 */
package com.zoho.apptics.core

import android.content.Context
import android.content.SharedPreferences
import androidx.room.withTransaction
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.Apptics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ResetAppticsImpl(
    private val context: Context,
    private val preference: SharedPreferences,
    private val appticsDBWrapper: AppticsDBWrapper
) : ResetApptics {

    /**
     * Method to reset SDK when the DC is switched
     * **/
    override suspend fun resetAsync() {
        DebugLogger.logDebug("ResetApptics: resetAsync called")
        withContext(Dispatchers.IO) {
            DebugLogger.logDebug("ResetApptics: Call to reset")
            // These values are read before clearAllPref runs, because the clear would erase them.
            // A missing tracking status falls back to 4.
            val randomId = preference.getString("randomId", null)
            val key = preference.getString("key", null)
            val deviceTrackingStatus = preference.getInt("deviceTrackingStatus", 4)

            clearAllPref()

            // Restore the values that must survive the reset and store the new base DC.
            val editor = preference.edit()
            if (randomId != null) {
                editor.putString("randomId", randomId)
            }
            if (key != null) {
                editor.putString("key", key)
            }

            // When the flag is off, the tracking status is not written back, so it is absent after
            // the reset.
            if (Apptics.retainUserPreferenceOnReset) {
                editor.putInt("deviceTrackingStatus", deviceTrackingStatus)
            }

            editor.putString("base_dc", getAppticsDataProcessor().getDataCenter())
            editor.apply()

            appticsDBWrapper.safeDbCall {
                clearAllTables()
            }
            DebugLogger.logDebug("ResetApptics: Reset done")
        }
    }

    /**
     * Method to reset SDK, clears the device, user and JWT data
     * **/
    override suspend fun reset() {
        withContext(Dispatchers.IO) {
            appticsDBWrapper.safeDbCall {
                // The transaction makes the three clears commit or roll back together, so device,
                // user and JWT data stay consistent.
                withTransaction {
                    deviceDao().resetDevices()
                    userDao().resetUsers()
                    jwtDao().clear()
                }
            }
            DebugLogger.logDebug("ResetApptics: Reset completed")
        }
    }

    private suspend fun resetAll() = withContext(Dispatchers.IO) {
        clearAllPref()
        appticsDBWrapper.safeDbCall {
            clearAllTables()
        }
    }

    private suspend fun clearAllPref() {
        withContext(Dispatchers.IO) {
            val editor = preference.edit()
            editor.clear()
            editor.apply()

            // The main preferences clear does not reach module preferences, so each module's
            // editor is cleared separately.
            for (module in AppticsModule.modulesRegistry) {
                val moduleEditor = module.getModulePreferences().edit()
                moduleEditor.clear()
                moduleEditor.apply()
            }
        }
    }

}
