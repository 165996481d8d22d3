/*
 * Keeps track of which stored user is current and saves user records, with their JSON properties,
 * through the user DAO. The current user is held as a row id in an AtomicInteger. init loads it
 * from the database, and addUser replaces it whenever it updates or inserts a user.
 * getCurrentUser, getOrgTrackingStatus and getUpdateCounter all read that row id. addUser and
 * syncUserWithRetry share one Mutex, so a sync read waits for an add that is already in progress.
 * Properties are merged into a JSON object with "data" and "datatype" sections, and "updatedTime"
 * is refreshed only when a value is new or different.
 */
package com.zoho.apptics.core.user

import android.content.Context

import androidx.room.withTransaction

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsUser
import com.zoho.apptics.core.AppticsDBWrapper
import com.zoho.apptics.core.getAppticsId
import com.zoho.apptics.core.safeDbCall
import com.zoho.apptics.core.device.AppticsDeviceManager
import com.zoho.apptics.core.jwt.AppticsJwtManager
import com.zoho.apptics.core.moduleupdates.AppticsModuleUpdatesImpl
import com.zoho.apptics.core.network.AppticsNetwork

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal class AppticsUserManagerImpl constructor(private val context: Context,
                                                  private val appticsNetwork: AppticsNetwork,
                                                  internal val appticsDB: AppticsDBWrapper,
                                                  private val appticsJwtManager: AppticsJwtManager,
                                                  private val appticsDeviceManager: AppticsDeviceManager
) :
    AppticsUserManager {

    private var listener: AppticsUserChangeListener? = null

    /**
     * Held by addUser and syncUserWithRetry, so a sync reads the user only after a pending add or
     * update has finished its writes.
     */
    private val userMutex = Mutex()
    /**
     * Starts at -1 and stays there until init or addUser sets a real row id.
     */
    private var currentUserRowId = AtomicInteger(-1)


    companion object {
        const val FIRST_NAME_PROP = "first_name"
        const val LAST_NAME_PROP = "last_name"
        const val EMAIL_PROP = "email_address"
        const val CONTACT_NUMBER_PROP = "contact_number"
        const val TIMEZONE_PROP = "timezone"
        const val GENDER_PROP = "gender"
        const val LANGUAGE_PROP = "language"
        const val COUNTRY_PROP = "country"
        const val REGION_PROP = "region"
        const val CITY_PROP = "city"
        const val GEO_LOCATION_PROP = "geo_location"
        const val COMPANY_NAME_PROP = "company_name"
        const val ENGAGEMENT_SCORE_PROP = "engagement_score"
        const val DATE_OF_BIRTH_PROP = "date_of_birth"
        const val PLAN_TYPE_PROP = "plan_type"
    }

    /**
     * Returns before the lookup finishes, so an early getCurrentUser can still read row id -1. If
     * no user is marked current, the id is left unchanged.
     */
    override fun init() {
        CoroutineScope(Dispatchers.IO).launch {
            val currentUser = appticsDB.safeDbCall { userDao().getCurrentUser() }
            currentUser?.let { currentUserRowId.set(it.rowId) }
        }
    }



    override fun registerModuleUpdates(listener: AppticsModuleUpdatesImpl) {
        this@AppticsUserManagerImpl.listener = listener
    }


    override suspend fun addUser(appticsId: String, orgId: String?, appticsUserProperty: AppticsUser.AppticsUserProperty)  {
        // A blank appticsId, or an orgId that is non-null but blank, is only logged. A null orgId
        // is stored and looked up as "".
        if(appticsId.isBlank() || (orgId != null && orgId.isBlank())) {
            DebugLogger.logDebug("AppticsUser: Invalid user id or org id.")
        }else {
            withContext(Dispatchers.IO) {
                userMutex.withLock {
                    val userInfo = appticsDB.safeDbCall {
                        userDao().getUserWithId(appticsId, orgId ?: "")
                    }
                    // For an existing user, the merged properties and isCurrent=true are written
                    // through updateUserAndUpdateIsCurrent, and then that user's row id becomes
                    // current.
                    if (userInfo != null) {
                        userInfo.userProperties = updateUserProperties(userInfo, appticsUserProperty)
                        userInfo.isCurrent = true
                        appticsDB.safeDbCall { userDao().updateUserAndUpdateIsCurrent(userInfo) }
                        currentUserRowId.set(userInfo.rowId)
                    } else {
                        val newUserInfo = AppticsUserInfo(appticsId, context.getAppticsId(), true).also { it.orgId = orgId ?: "" }
                        newUserInfo.userProperties = updateUserProperties(null, appticsUserProperty)
                        // Only the newly inserted user stays marked as current.
                        val rowId = appticsDB.safeDbCall {
                            // Clearing every current flag and inserting the new user in one
                            // transaction means a failed insert also rolls back the clearing.
                            withTransaction {
                                userDao().setAllUsersNotCurrent()
                                userDao().insertUser(newUserInfo)
                            }
                        }
                        // If the call yields no row id, the previously held current row id is
                        // kept.
                        if (rowId != null) {
                            currentUserRowId.set(rowId.toInt())
                        }
                    }
                }
            }

        }
    }

    private fun updateUserProperties(user :AppticsUserInfo?, appticsUserProperty: AppticsUser.AppticsUserProperty) : String {
        // Merges the incoming properties into the stored JSON. Keys that are absent from the
        // incoming set stay in "data" untouched. For example, take stored data
        // {"plan_type":"free"} and incoming plan_type="free" plus a new key with value 5.
        // plan_type is unchanged, but the new key sets isDataChanged, so "datatype" gains "Number"
        // and updatedTime is reset. If every incoming value equals the stored one, updatedTime
        // keeps its old value.
        val props =  user?.userProperties?.let { JSONObject(it) } ?: JSONObject()
        var isDataChanged = false
        val data = props.optJSONObject("data") ?: JSONObject()
        val dataTypes = props.optJSONObject("datatype") ?: JSONObject()
        for ((key,value) in  appticsUserProperty.properties) {
            if(data.has(key)) {
                val oldValue = data.get(key)
                if(oldValue != value) {
                    //changed
                    isDataChanged = true
                    data.put(key,value)
                    dataTypes.put(key, getValueType(value))
                }
            }else {
                //newvalue
                isDataChanged = true
                data.put(key,value)
                dataTypes.put(key,getValueType(value))
            }
        }
        props.remove("data")
        props.remove("datatype")
        props.put("data", data)
        props.put("datatype", dataTypes)
        //if isDatachanged is true only then we update updatedTime
        if(isDataChanged) {
            //remove old key
            props.remove("updatedTime")
            //put newtime
            props.put("updatedTime", System.currentTimeMillis())
        }
        return props.toString()
    }

    /**
     * Any value type other than Boolean, Number or String throws. Because the merge runs before
     * any write in addUser, that user's write is skipped and the exception leaves addUser.
     */
    private fun getValueType(value : Any) : String {
        return when(value) {
            is Boolean -> "Boolean"
            is Number -> "Number"
            is String -> "String"
            else -> throw IllegalStateException("Unsupported data type: ${value::class.java.simpleName}")
        }
    }

    override suspend fun getCurrentUser(): AppticsUserInfo? {
        return withContext(Dispatchers.IO) {
            getUserWithRowId(currentUserRowId.get())
        }
    }

    /**
     * With no current user, tracking is reported as enabled (true).
     */
    override suspend fun getOrgTrackingStatus(): Boolean {
        val c = getCurrentUser()
        if(c == null) {
            return true
        }else {
            return c.isCustomerTracked
        }
    }

    /**
     * Takes userMutex, so the read waits until any running addUser releases it.
     */
    override suspend fun syncUserWithRetry(userRowId: Int, showLogs: Boolean): AppticsUserInfo? {
        return withContext(Dispatchers.IO) {
            userMutex.withLock {
                getUserWithRowId(userRowId)
            }
        }
    }

    override suspend fun getUserWithAppticsId(appticsId: String): AppticsUserInfo? {
        return appticsDB.safeDbCall {
            userDao().getUserWithAppticsId(appticsId)
        }
    }

    override suspend fun getUserWithRowId(userRowId: Int): AppticsUserInfo? {
        return appticsDB.safeDbCall {
            userDao().getUserWithRowId(userRowId)
        }
    }

    /**
     * Returns the live holder itself, not a snapshot, so callers see later changes to the current
     * row id and can also change it.
     */
    override fun getUpdateCounter(): AtomicInteger {
        return currentUserRowId
    }

    /**
     * The status is stored only for a non-null user whose orgId is non-empty; otherwise nothing is
     * written.
     */
    override suspend fun addOrgTrackingStatus(status: Boolean, user: AppticsUserInfo?) {
        user?.let {
            if(user.orgId.isNotEmpty()) {
                user.isCustomerTracked = status
                appticsDB.safeDbCall { userDao().updateUser(user) }
            }
        }
    }

    override suspend fun getUserWithId(userId: String, orgId: String?): AppticsUserInfo? {
        return appticsDB.safeDbCall {
            userDao().getUserWithId(userId, orgId ?: "")
        }
    }

    /**
     * Leaves currentUserRowId unchanged, even when the removed user was the current one.
     */
    override suspend fun removeUser(userId: String, orgId: String?) {
        withContext(Dispatchers.IO) {
            val userInfo = getUserWithId(userId, orgId)
            if (userInfo != null) {
                appticsDB.safeDbCall { userDao().deleteUser(userInfo) }
            }
        }
    }

    /**
     * The lookup and the fromOldSDK update run in one safeDbCall; if no user matches the
     * appticsId, nothing is written.
     */
    override suspend fun markUserIdAsObtainedFromOldSDK(appticsId: String) {
        withContext(Dispatchers.IO) {
            appticsDB.safeDbCall { userDao().getUserWithAppticsId(appticsId)?.let { it.fromOldSDK = true; userDao().updateUser(it) } }
        }

    }
}
