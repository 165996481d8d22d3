/*
 * Wraps the core user manager in suspend functions that run each lookup or write on the IO
 * dispatcher. Every read starts from the manager's current-user record and reshapes it into an id,
 * an id/org pair, a tracking flag, or AppticsUserData with properties parsed from stored JSON.
 * Writes add a user with either an org or a property set. Removal is launched in a new background
 * scope, so removeUser and removeCurrentUser return before it finishes.
 */
package com.zoho.apptics.common

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.di.AppticsCoreGraph
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal object AppticsUser {
    data class AppticsUserProperty(
        val properties: Map<String, Any> = emptyMap()
    )

    class AppticsUserPropertyBuilder {
        private val properties = mutableMapOf<String, Any>()
    }

    internal suspend fun getCurrentUser(): String? {
        return withContext(Dispatchers.IO) {
            AppticsCoreGraph.appticsUserManager
                .getCurrentUser()?.userId
        }
    }

    internal suspend fun getCurrentUserInfo(): AppticsUserData? {
        return withContext(Dispatchers.IO) {
            val userInfo = AppticsCoreGraph.appticsUserManager.getCurrentUser()
            userInfo?.let {
                val userId = it.userId
                // An empty orgId becomes null, so callers see no org rather than an empty string.
                val orgId = it.orgId.takeIf { org -> org.isNotEmpty() }

                // Parse user properties JSON
                val userProperty = it.userProperties?.let { propertiesJson ->
                    val jsonObject = try {
                        JSONObject(propertiesJson)
                    } catch (e: Exception) {
                        // Malformed JSON is logged and yields a null userProperty instead of
                        // throwing to the caller.
                        DebugLogger.logError("AppticsUser: Error parsing user properties JSON", e)
                        null
                    }
                    jsonObject?.let { json ->
                        val dataObject = json.optJSONObject("data") ?: JSONObject()

                        // Convert JSONObject data to Map<String, Any>
                        val propertiesMap = mutableMapOf<String, Any>()
                        // Values are copied exactly as org.json returns them, so nested objects
                        // stay JSONObject or JSONArray.
                        dataObject.keys().forEach { key ->
                            propertiesMap[key] = dataObject.get(key)
                        }

                        AppticsUserProperty(propertiesMap)
                    }
                }

                AppticsUserData(userId, orgId, userProperty)
            }
        }
    }

    internal suspend fun getCurrentUserOrgTrackingStatus(): Boolean {
        return withContext(Dispatchers.IO) {
            AppticsCoreGraph.appticsUserManager
                .getCurrentUser()
                ?.isCustomerTracked ?: true
        }
    }

    internal suspend fun getCurrentUserWithOrgId(): Pair<String?, String?>? {
        return withContext(Dispatchers.IO) {
            val user = AppticsCoreGraph.appticsUserManager
                .getCurrentUser()

            user?.let {
                // Unlike getCurrentUserInfo, an empty orgId is returned as it is, not turned into
                // null.
                it.userId to it.orgId
            }
        }
    }

    internal suspend fun isUserPresent(userId: String, orgId: String): Boolean {
        return withContext(Dispatchers.IO) {
            AppticsCoreGraph.appticsUserManager
                .getUserWithId(userId, orgId) != null
        }
    }

    internal suspend fun removeCurrentUser() {
        withContext(Dispatchers.IO) {
            val userInfo = AppticsCoreGraph.appticsUserManager.getCurrentUser()
            userInfo?.let {
                // removeUser only launches the work, so this returns before the removal completes.
                removeUser(it.userId, it.orgId)
            }
        }
    }

    // Removal runs in the background on the IO dispatcher.
    internal fun removeUser(userId: String, orgId: String?) {
        // The launched Job is discarded, so no caller can await or cancel the removal.
        CoroutineScope(Dispatchers.IO).launch {
            AppticsCoreGraph.appticsUserManager.removeUser(userId, orgId)
        }
    }

    internal suspend fun setUser(userId: String, userProperty: AppticsUserProperty) {
        withContext(Dispatchers.IO) {
            // The org is passed as null, so this user is stored without one.
            AppticsCoreGraph.appticsUserManager
                .addUser(userId, null, userProperty)
        }
    }

    internal suspend fun setUserWithOrgId(userId: String, orgId: String) {
        withContext(Dispatchers.IO) {
            // Stores an empty property set alongside the org.
            AppticsCoreGraph.appticsUserManager
                .addUser(userId, orgId, AppticsUserProperty())
        }
    }
}
