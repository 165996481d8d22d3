/*
 * Keeps the app-lock settings in one private SharedPreferences file, with an in-memory field for
 * each setting. These settings include passcode hashes and salts, security questions and answers,
 * hint text, session and lockout flags, start times, the attempt counter and the fingerprint
 * choice. A getter loads its field from storage on first use and then returns the cached value.
 * Most setters clear the field and write to storage, so the next get reads the new value.
 * getInstance holds one shared object for the process, and AppLockService uses it to set and clear
 * the blocked-lockout flag.
 */
package com.zoho.android.documentscanner.applock

import android.content.Context
import android.text.TextUtils
import androidx.biometric.BiometricManager
import java.util.Date

/**
 * Every read and write opens the same file by name with MODE_PRIVATE through the Context held
 * here. Objects obtained from getInstance all use the Context passed on the first call.
 */
class AppLockPreferences(private val context: Context) {

    /**
     * These caches count only null as "not loaded". An empty string read from storage (what
     * getStringPreference returns for a missing key) is therefore kept and not read again until
     * the matching setter sets the field back to null.
     */
    private var securityQuestion1: String? = null
    private var securityQuestion2: String? = null
    private var securityQuestion3: String? = null
    private var securityAnswer1: String? = null
    private var securityAnswer2: String? = null
    private var securityAnswer3: String? = null
    private var securitySalt: String? = null

    /**
     * Caches checked with TextUtils.isEmpty work differently. While the stored value is missing or
     * empty, the field stays empty, so each call reads SharedPreferences again until a non-empty
     * value has been written.
     */
    private var hintAnswerCache: String? = null
    private var hintQuestionCache: String? = null
    /**
     * Boolean caches use null to mean "not loaded". Once read, both true and false stay cached
     * until the matching setter resets the field.
     */
    private var lockMode: Boolean? = null
    private var appLock: Boolean? = null
    private var cameraResume: Boolean? = null
    private var passCodeLock: Boolean? = null


    private var lockHashPwdCache: String? = null
    private var lockUserSaltCache: String? = null
    private var currentTimeForAppLockCache: String? = null
    private var currentTimeForAppLockBlockedCache: String? = null
    private var oldHashPwd: String? = null
    /**
     * Int caches also stay null until their first read, which replaces a missing value with a
     * default.
     */
    private var passwordAttemptCache: Int? = null
    private var lockSessionExpired: Boolean? = null
    private var passwordHintCache: String? = null
    private var remotelockHashPwdCache: String? = null
    private var lockSessionIntervalCache: Int? = null
    private var appLockSessionExpired: Boolean? = null
    private var passwordTypeCache: String? = null
    private var eligibleToStartSession: Boolean? = null
    private var appLockCertainTime: Boolean? = null
    private var appLockBlockedCertainTime: Boolean? = null
    private var fingerPrintAttemptExpired: Boolean? = null
    private var useFingerPrint: Boolean? = null
    private var eventFromApp: Boolean? = null
    private var oneTimePasswordAsked: Boolean? = null
    private var isUpdateSecurityQuestionAlertShown: Boolean? = null
    private val mTrue = "true"
    private val mFalse = "false"

    /**
     * The setters clear the cache and then write. SharedPreferences.apply updates the in-memory
     * map at once and writes to disk later, so a getter called right after this reads the new
     * value. Passing null to putString removes the key, so a later get returns "".
     */
    fun setSecurityQuestion1(securityQuestion1: String?) {
        this.securityQuestion1 = null
        putStringPreference("securityQuestion1", securityQuestion1)
    }

    fun getSecurityQuestion1(): String? {
        if (securityQuestion1 == null) {
            securityQuestion1 = getStringPreference("securityQuestion1")
        }
        return securityQuestion1
    }

    fun setSecurityQuestion2(securityQuestion2: String?) {
        this.securityQuestion2 = null
        putStringPreference("securityQuestion2", securityQuestion2)
    }

    fun getSecurityQuestion2(): String? {
        if (securityQuestion2 == null) {
            securityQuestion2 = getStringPreference("securityQuestion2")
        }
        return securityQuestion2
    }

    fun setSecurityQuestion3(securityQuestion3: String?) {
        this.securityQuestion3 = null
        putStringPreference("securityQuestion3", securityQuestion3)
    }

    fun getSecurityQuestion3(): String? {
        if (securityQuestion3 == null) {
            securityQuestion3 = getStringPreference("securityQuestion3")
        }
        return securityQuestion3
    }

    fun setSecurityAnswer1(securityAnswer1: String?) {
        this.securityAnswer1 = null
        putStringPreference("securityAnswer1", securityAnswer1)
    }

    fun getSecurityAnswer1(): String? {
        if (securityAnswer1 == null) {
            securityAnswer1 = getStringPreference("securityAnswer1")
        }
        return securityAnswer1
    }

    fun setSecurityAnswer2(securityAnswer2: String?) {
        this.securityAnswer2 = null
        putStringPreference("securityAnswer2", securityAnswer2)
    }

    fun getSecurityAnswer2(): String? {
        if (securityAnswer2 == null) {
            securityAnswer2 = getStringPreference("securityAnswer2")

        }
        return securityAnswer2
    }

    fun setSecurityAnswer3(securityAnswer3: String?) {
        this.securityAnswer3 = null
        putStringPreference("securityAnswer3", securityAnswer3)
    }

    fun getSecurityAnswer3(): String? {
        if (securityAnswer3 == null) {
            securityAnswer3 = getStringPreference("securityAnswer3")
        }
        return securityAnswer3
    }

    fun setSecuritySalt(securitySalt: String?) {
        this.securitySalt = null
        putStringPreference("securitySalt", securitySalt)
    }

    fun getSecuritySalt(): String? {
        if (securitySalt == null) {
            securitySalt = getStringPreference("securitySalt")
        }
        return securitySalt
    }

    /**
     * This class has no setter for the hint answer or hint question. Both getters only read the
     * keys named in AppLockConstants.
     */
    fun getHintAnswer(): String? {
        if (TextUtils.isEmpty(hintAnswerCache)) {
            hintAnswerCache = getStringPreference(AppLockConstants.PREF_APP_LOCK_HINT_ANSWER)
        }
        return hintAnswerCache
    }

    fun getHintQuestion(): String? {
        if (TextUtils.isEmpty(hintQuestionCache)) {
            hintQuestionCache = getStringPreference(AppLockConstants.PREF_APP_LOCK_HINT_QUESTION)
        }
        return hintQuestionCache
    }

    /**
     * isLockMode is read-only here and is false while its key has never been written.
     */
    val isLockMode: Boolean
        get() {
            if (lockMode == null) {
                lockMode = getBooleanPreference(AppLockConstants.PREF_LOCK_MODE_STATUS)
            }
            return lockMode!!
        }

    /**
     * Unlike most setters, this stores the new value straight into the cache instead of clearing
     * it. The cached value and the stored value therefore agree at once.
     */
    fun setAppLock(isAppLockEnabled: Boolean) {
        appLock = isAppLockEnabled
        putBooleanPreference(AppLockConstants.PREF_APP_LOCK_STATUS, isAppLockEnabled)
    }

    /**
     * The setter has its own JVM name because the default name, setAppLock(boolean), would clash
     * with the function above. Assigning isAppLock from Kotlin still runs setAppLock.
     */
    var isAppLock: Boolean
        @JvmName("setAppLockProperty") set(value) = setAppLock(value)
        get() {
            if (appLock == null) {
                appLock = getBooleanPreference(AppLockConstants.PREF_APP_LOCK_STATUS)
            }
            return appLock!!
        }

    fun setCameraResume(isCameraResume: Boolean) {
        cameraResume = null
        putBooleanPreference(AppLockConstants.PREF_RESUME_CAMERA_ACTIVITY, isCameraResume)
    }

    val isCameraResume: Boolean
        get() {
            if (cameraResume == null) {
                cameraResume = getBooleanPreference(AppLockConstants.PREF_RESUME_CAMERA_ACTIVITY)
            }
            return cameraResume!!
        }

    /**
     * Like setAppLock, this writes the value into the cache directly instead of setting it to
     * null.
     */
    fun setPassCodeLock(isPassCodeLockEnabled: Boolean) {
        passCodeLock = isPassCodeLockEnabled
        putBooleanPreference(AppLockConstants.PREF_PASSCODE_STATUS, isPassCodeLockEnabled)
    }

    /**
     * The JVM name on this setter avoids a clash with setPassCodeLock(boolean). The getter returns
     * false while the key is missing.
     */
    var isPassCodeLock: Boolean
        @JvmName("setPassCodeLockProperty") set(value) = setPassCodeLock(value)
        get() {
            if (passCodeLock == null) {
                passCodeLock = getBooleanPreference(AppLockConstants.PREF_PASSCODE_STATUS)
            }
            return passCodeLock!!
        }

    fun getLockHashPwd(): String? {
        if (TextUtils.isEmpty(lockHashPwdCache)) {
            lockHashPwdCache = getStringPreference(AppLockConstants.PREFERENCE_LOCK_HASH_PWD)
        }
        return lockHashPwdCache
    }

    /**
     * Clearing the cache here is required. getLockHashPwd only reloads while its field is empty,
     * so without this step it would keep returning the previous hash.
     */
    fun setLockHashPwd(lockHashPwd: String) {
        this.lockHashPwdCache = null
        putStringPreference(AppLockConstants.PREFERENCE_LOCK_HASH_PWD, lockHashPwd)
    }

    fun getLockUserSalt(): String? {
        if (TextUtils.isEmpty(lockUserSaltCache)) {
            lockUserSaltCache = getStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SALT)
        }
        return lockUserSaltCache
    }

    fun setLockUserSalt(userSalt: String) {
        lockUserSaltCache = null
        putStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SALT, userSalt)
    }

    /**
     * The server salt goes under its own key. There is no cache field and no getter for it in this
     * class.
     */
    fun setLockSalt(userServerSalt: String) {
        putStringPreference(AppLockConstants.PREFERENCE_LOCK_USER_SERVER_SALT, userServerSalt)
    }

    /**
     * The value is stored exactly as given, and the getter returns that string, so the caller
     * decides its format. Passing null removes the key.
     */
    fun setCurrentTimeForAppLock(currentTimeForAppLock: String?) {
        this.currentTimeForAppLockCache = null
        putStringPreference(
            AppLockConstants.PREFERENCE_APP_LOCK_CERTAIN_TIME_START,
            currentTimeForAppLock
        )
    }

    fun getCurrentTimeForAppLock(): String {
        if (TextUtils.isEmpty(currentTimeForAppLockCache)) {
            currentTimeForAppLockCache =
                getStringPreference(AppLockConstants.PREFERENCE_APP_LOCK_CERTAIN_TIME_START)
        }
        return currentTimeForAppLockCache ?: Date().time.toString()
    }

    fun setCurrentTimeForAppLockBlocked(currentTimeForAppLockBlocked: String?) {
        this.currentTimeForAppLockBlockedCache = null
        putStringPreference(
            AppLockConstants.PREFERENCE_APP_LOCK__BLOCKED_CERTAIN_TIME_START,
            currentTimeForAppLockBlocked
        )
    }

    fun getCurrentTimeForAppLockBlocked(): String {
        if (TextUtils.isEmpty(currentTimeForAppLockBlockedCache)) {
            currentTimeForAppLockBlockedCache =
                getStringPreference(AppLockConstants.PREFERENCE_APP_LOCK__BLOCKED_CERTAIN_TIME_START)
        }
        return currentTimeForAppLockBlockedCache ?: Date().time.toString()
    }

    /**
     * Like the current hash, the previous hash is cached once it is non-empty and is cleared only
     * by setOldHashPwd.
     */
    fun getOldHashPwd(): String? {
        if (TextUtils.isEmpty(oldHashPwd)) {
            oldHashPwd = getStringPreference(AppLockConstants.PREFERENCE_LOCK_OLD_HASH_PWD)
        }
        return oldHashPwd
    }

    fun setOldHashPwd(oldHashPwd: String) {
        this.oldHashPwd = null
        putStringPreference(AppLockConstants.PREFERENCE_LOCK_OLD_HASH_PWD, oldHashPwd)
    }

    /**
     * Int values skip the string and boolean helpers and use the editor directly. The write itself
     * is still an asynchronous apply.
     */
    fun setPasswordAttempt(passwordAttempt: Int) {
        this.passwordAttemptCache = null
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt("passwordAttempt", passwordAttempt)
        editor.apply()
    }

    /**
     * A missing key reads as -1, which becomes 0. For example, nothing stored gives 0 attempts and
     * a stored 3 gives 3. A stored -1 also reads as 0.
     */
    fun getPasswordAttempt(): Int {
        if (passwordAttemptCache == null) {
            val pref =
                context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
            val isLocked = pref.getInt("passwordAttempt", -1)
            passwordAttemptCache = if (isLocked != -1) isLocked else 0
        }
        return passwordAttemptCache!!
    }

    /**
     * The session-expired flag is cleared here and reloaded on the next read of
     * isLockSessionExpired. That getter returns false while the key is missing.
     */
    fun setLockSessionExpired(isLockSessionExpired: Boolean) {
        lockSessionExpired = null
        putBooleanPreference(AppLockConstants.PREFERENCE_LOCK_SESSION_STATUS, isLockSessionExpired)
    }

    var isLockSessionExpired: Boolean
        @JvmName("setLockSessionExpiredProperty") set(value) = setLockSessionExpired(value)
        get() {
            if (lockSessionExpired == null) {
                lockSessionExpired =
                    getBooleanPreference(AppLockConstants.PREFERENCE_LOCK_SESSION_STATUS)
            }
            return lockSessionExpired!!
        }

    fun getPasswordHint(): String? {
        if (TextUtils.isEmpty(passwordHintCache)) {
            passwordHintCache = getStringPreference(AppLockConstants.PREFERENCE_PASSWORD_HINT)
        }
        return passwordHintCache
    }

    fun setPasswordHint(passwordHint: String) {
        this.passwordHintCache = null
        putStringPreference(AppLockConstants.PREFERENCE_PASSWORD_HINT, passwordHint)
    }

    /**
     * The remote-lock hash is handled like the local hash: it is cached once non-empty and
     * reloaded after setRemotelockHashPwd clears it.
     */
    fun getRemotelockHashPwd(): String? {
        if (TextUtils.isEmpty(remotelockHashPwdCache)) {
            remotelockHashPwdCache =
                getStringPreference(AppLockConstants.PREFERENCE_REMOTE_LOCK_HASH_PWD)
        }
        return remotelockHashPwdCache
    }

    fun setRemotelockHashPwd(remotelockHashPwd: String) {
        this.remotelockHashPwdCache = null
        putStringPreference(AppLockConstants.PREFERENCE_REMOTE_LOCK_HASH_PWD, remotelockHashPwd)
    }

    fun setLockSessionInterval(isLockSessionInterval: Int) {
        lockSessionIntervalCache = null
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putInt(AppLockConstants.PREFERENCE_LOCK_SESSION_INTERVALS, isLockSessionInterval)
        editor.apply()
    }

    /**
     * If no interval was ever stored, the getter falls back to
     * AppLockConstants.DEFAULT_SESSION_DELAY. For example, nothing stored gives that default and a
     * stored 5 gives 5. A stored -1 also falls back to the default.
     */
    fun getLockSessionInterval(): Int {
        if (lockSessionIntervalCache == null) {
            val isLockSessionInterval = AppLockConstants.DEFAULT_SESSION_DELAY
            val pref = context.getSharedPreferences(
                Companion.PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE
            )
            val savedSessionInterval =
                pref.getInt(AppLockConstants.PREFERENCE_LOCK_SESSION_INTERVALS, -1)
            lockSessionIntervalCache = if (savedSessionInterval != -1) savedSessionInterval else isLockSessionInterval
        }
        return lockSessionIntervalCache!!
    }


    /**
     * This flag defaults to true while its key has never been written, so the app-lock session
     * counts as expired until something stores false. isLockSessionExpired, by contrast, defaults
     * to false.
     */
    var isAppLockSessionExpired: Boolean
        @JvmName("setAppLockSessionExpiredProperty") set(value) = setAppLockSessionExpired(value)
        get() {
            if (appLockSessionExpired == null) {
                appLockSessionExpired =
                    getBooleanPreferenceOrDefault(AppLockConstants.PREFERENCE_APP_LOCK_SESSION_STATUS, true)
            }
            return appLockSessionExpired!!
        }

    fun setAppLockSessionExpired(isLockSessionExpired: Boolean) {
        appLockSessionExpired = null
        putBooleanPreference(AppLockConstants.PREFERENCE_APP_LOCK_SESSION_STATUS, isLockSessionExpired)
    }

    /**
     * The password type is cached once non-empty. Setting it clears the cache so the next
     * getPasswordType reads the new string.
     */
    fun setPasswordType(passwordType: String) {
        this.passwordTypeCache = null
        putStringPreference(AppLockConstants.PREFERENCE_PASSWORD_TYPE, passwordType)
    }

    fun getPasswordType(): String? {
        if (TextUtils.isEmpty(passwordTypeCache)) {
            passwordTypeCache = getStringPreference(AppLockConstants.PREFERENCE_PASSWORD_TYPE)
        }
        return passwordTypeCache
    }

    fun setEligibleToStartSession(eligibleToStartSession: Boolean) {
        this.eligibleToStartSession = null
        putBooleanPreference(AppLockConstants.PREF_START_SESSION, eligibleToStartSession)
    }

    /**
     * This default of false gives the same result as getBooleanPreference: false when the key is
     * missing, otherwise the stored value.
     */
    var isEligibleToStartSession: Boolean
        @JvmName("setEligibleToStartSessionProperty") set(value) = setEligibleToStartSession(value)
        get() {
            if (eligibleToStartSession == null) {
                eligibleToStartSession =
                    getBooleanPreferenceOrDefault(AppLockConstants.PREF_START_SESSION, false)
            }
            return eligibleToStartSession!!
        }

    fun setAppLockCertainTime(appLockCertainTime: Boolean) {
        this.appLockCertainTime = null
        putBooleanPreference(AppLockConstants.PREF_APP_LOCK_CERTAIN_SESSION, appLockCertainTime)
    }

    /**
     * isAppLockCertainTime reads through getBooleanPreference, so it returns false until a value
     * has been stored.
     */
    var isAppLockCertainTime: Boolean
        @JvmName("setAppLockCertainTimeProperty") set(value) = setAppLockCertainTime(value)
        get() {
            if (appLockCertainTime == null) {
                appLockCertainTime =
                    getBooleanPreference(AppLockConstants.PREF_APP_LOCK_CERTAIN_SESSION)
            }
            return appLockCertainTime!!
        }

    /**
     * AppLockService calls this with true when a lockout starts and with false when its delayed
     * message runs. The getter below defaults to false.
     */
    fun setAppLockBlockedCertainTime(appLockBlockedCertainTime: Boolean) {
        this.appLockBlockedCertainTime = null
        putBooleanPreference(
            AppLockConstants.PREF_APP_LOCK_BLOCKED_CERTAIN_SESSION,
            appLockBlockedCertainTime
        )
    }

    var isAppLockBlockedCertainTime: Boolean
        @JvmName("setAppLockBlockedCertainTimeProperty") set(value) = setAppLockBlockedCertainTime(value)
        get() {
            if (appLockBlockedCertainTime == null) {
                appLockBlockedCertainTime = getBooleanPreferenceOrDefault(
                    AppLockConstants.PREF_APP_LOCK_BLOCKED_CERTAIN_SESSION,
                    false
                )
            }
            return appLockBlockedCertainTime!!
        }

    fun setFingerPrintAttemptExpired(fingerPrintAttemptExpired: Boolean) {
        this.fingerPrintAttemptExpired = null
        putBooleanPreference(
            AppLockConstants.PREF_FINGER_PRINT_ATTEMPT_EXPIRED,
            fingerPrintAttemptExpired
        )
    }

    /**
     * This getter also returns false until the flag is first written.
     */
    var isFingerPrintAttemptExpired: Boolean
        @JvmName("setFingerPrintAttemptExpiredProperty") set(value) = setFingerPrintAttemptExpired(value)
        get() {
            if (fingerPrintAttemptExpired == null) {
                fingerPrintAttemptExpired = getBooleanPreferenceOrDefault(
                    AppLockConstants.PREF_FINGER_PRINT_ATTEMPT_EXPIRED,
                    false
                )
            }
            return fingerPrintAttemptExpired!!
        }

    fun setUseFingerPrint(useFingerPrint: Boolean) {
        this.useFingerPrint = null
        putBooleanPreference(AppLockConstants.PREF_USE_FINGER_PRINT, useFingerPrint)
    }

    /**
     * BiometricManager is built from the context passed to this call, not from the stored one. The
     * result is cached, so if no choice is stored and biometric enrollment changes later, the
     * first computed default stays until setUseFingerPrint resets the field.
     */
    fun isUseFingerPrint(context: Context): Boolean {
        if (useFingerPrint == null) {
            // Without a stored choice, fingerprint use defaults to biometric availability
            val enrolled = BiometricManager.from(context).canAuthenticate() ==
                    BiometricManager.BIOMETRIC_SUCCESS
            useFingerPrint = getBooleanPreferenceOrDefault(
                AppLockConstants.PREF_USE_FINGER_PRINT, enrolled
            )
        }
        return useFingerPrint!!
    }

    fun setEventFromApp(eventFromApp: Boolean) {
        this.eventFromApp = null
        putBooleanPreference(AppLockConstants.KEY_EVENT_FROM_APP, eventFromApp)
    }

    /**
     * The getter returns false while the key is missing.
     */
    val isEventFromApp: Boolean
        get() {
            if (eventFromApp == null) {
                eventFromApp = getBooleanPreference(AppLockConstants.KEY_EVENT_FROM_APP)
            }
            return eventFromApp!!
        }

    /**
     * This only ever writes true, and nothing in this class sets the flag back to false.
     */
    fun setOneTimePasswordAsked() {
        oneTimePasswordAsked = null
        putBooleanPreference(AppLockConstants.PREFERENCE_ONE_TIME_PASSWORD, true)
    }

    /**
     * The declared type is nullable, but after loading the value is true or false, since a missing
     * key defaults to false.
     */
    fun isUpdateSecurityQuestionAlertShown(): Boolean? {
        if (null == isUpdateSecurityQuestionAlertShown) {
            isUpdateSecurityQuestionAlertShown =
                getBooleanPreferenceOrDefault("updateSecurityQuestionAlert", false)
        }
        return isUpdateSecurityQuestionAlertShown
    }

    /**
     * Like setOneTimePasswordAsked, this can only record true.
     */
    fun setUpdateSecurityQuestionAlertShown() {
        isUpdateSecurityQuestionAlertShown = null
        putBooleanPreference("updateSecurityQuestionAlert", true)
    }

    /**
     * Each call fetches the preferences by name. Within one process, getSharedPreferences returns
     * the same object for a name, so this does not reload the file each time.
     */
    fun putStringPreference(key: String, value: String?) {
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putString(key, value)
        editor.apply()
    }

    fun putBooleanPreference(key: String, value: Boolean) {
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * A missing key returns "", so the result is never null. If the key holds a non-string value,
     * SharedPreferences.getString throws ClassCastException.
     */
    fun getStringPreference(key: String?): String {
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        return pref.getString(key, "")!!
    }

    /**
     * A missing key and a stored false both give false. Use getBooleanPreferenceOrDefault when the
     * two must be told apart.
     */
    fun getBooleanPreference(key: String): Boolean {
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        return pref.getBoolean(key, false)
    }

    /**
     * contains() separates "never written" from "written as false". For example, with default
     * true, a missing key gives true while a stored false gives false.
     */
    fun getBooleanPreferenceOrDefault(key: String, defaultValue: Boolean): Boolean {
        val pref =
            context.getSharedPreferences(Companion.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE)
        return if (pref.contains(key)) getBooleanPreference(key) else defaultValue
    }

    // Property access to the settings above, for callers that read or write them as properties.
    @get:JvmName("hintAnswerValue")
    val hintAnswer: String?
        get() = getHintAnswer()
    @get:JvmName("hintQuestionValue")
    val hintQuestion: String?
        get() = getHintQuestion()
    @get:JvmName("lockHashPwdValue")
    val lockHashPwd: String?
        get() = getLockHashPwd()
    @get:JvmName("lockUserSaltValue")
    val lockUserSalt: String?
        get() = getLockUserSalt()
    @get:JvmName("currentTimeForAppLockValue")
    val currentTimeForAppLock: String
        get() = getCurrentTimeForAppLock()
    @get:JvmName("currentTimeForAppLockBlockedValue")
    val currentTimeForAppLockBlocked: String
        get() = getCurrentTimeForAppLockBlocked()
    @get:JvmName("lockSessionIntervalValue")
    val lockSessionInterval: Int
        get() = getLockSessionInterval()
    /**
     * Reads and writes go through getPasswordAttempt and setPasswordAttempt, so a missing key
     * still reads as 0.
     */
    @get:JvmName("passwordAttemptValue")
    @set:JvmName("passwordAttemptUpdate")
    var passwordAttempt: Int
        get() = getPasswordAttempt()
        set(value) { setPasswordAttempt(value) }
    /**
     * Assigning null does nothing: the stored hint stays as it was. Calling putStringPreference
     * with null would instead remove the key.
     */
    @get:JvmName("passwordHintValue")
    @set:JvmName("passwordHintUpdate")
    var passwordHint: String?
        get() = getPasswordHint()
        set(value) { value?.let { setPasswordHint(it) } }
    /**
     * Like passwordHint, a null assignment is ignored and the remote hash is left unchanged.
     */
    @get:JvmName("remotelockHashPwdValue")
    @set:JvmName("remotelockHashPwdUpdate")
    var remotelockHashPwd: String?
        get() = getRemotelockHashPwd()
        set(value) { value?.let { setRemotelockHashPwd(it) } }
    /**
     * A null assignment leaves the stored password type unchanged.
     */
    @get:JvmName("passwordTypeValue")
    @set:JvmName("passwordTypeUpdate")
    var passwordType: String?
        get() = getPasswordType()
        set(value) { value?.let { setPasswordType(it) } }

    companion object {
        /**
         * All instances share this file name, so every setting above lives in the same preferences
         * file.
         */
        private const val PREFERENCE_FILE_NAME = "com.zoho.bcr.applockpreference"
        /**
         * This flag lives only in memory and is never written to preferences, so it goes back to
         * false when the process restarts. The setter's JVM name avoids a clash with the
         * setDisableAppLockForWhile function below.
         */
        @set:JvmName("setDisableAppLockForWhileValue")
        var isDisableAppLockForWhile = false

        @JvmStatic
        fun setDisableAppLockForWhile(disableIt: Boolean) {
            isDisableAppLockForWhile = disableIt
        }
        private var appLockPreferences: AppLockPreferences? = null

        /**
         * The first Context passed is the one kept. Later calls return the same object and ignore
         * their argument.
         */
        fun getInstance(context: Context): AppLockPreferences {
            if (null == appLockPreferences) {
                appLockPreferences = AppLockPreferences(context)
            }
            return appLockPreferences!!
        }
    }
}
