/*
 * Groups app-lock values in one Kotlin object: session delay numbers, SharedPreferences key names,
 * intent extra keys, action codes and request codes. The object only declares values and never
 * reads or writes them, so each caller must use the exact name and number given here. Entries
 * marked const val are compile-time constants, which Kotlin allows in annotations and in when
 * branches. Plain val entries are read through the object at run time.
 */
package com.zoho.android.documentscanner.applock

object AppLockConstants {

    /**
     * This is a count, not a time.
     */
    const val PASSWORD_ATTEMPT_COUNT = 5
    /**
     * Session delays start at zero for EVERY_TIME and grow in steps of ONE_MINUTE: THREE_MINUTE =
     * 3 × 60000 = 180000, and TEN_MINUTE = 10 × 60000 = 600000.
     */
    val EVERY_TIME = 0
    val ONE_MINUTE = 60000
    val THREE_MINUTE = 180000
    val FIVE_MINUTE = 300000
    val TEN_MINUTE = 600000
    /**
     * This value is private and negative, so it lies outside the zero-and-up range of the public
     * delays, and code outside this object cannot read it.
     */
    private val UNTIL_OPEN = -1
    /**
     * The default takes the value of EVERY_TIME, so it is zero, and changing EVERY_TIME changes
     * the default with it.
     */
    val DEFAULT_SESSION_DELAY = EVERY_TIME

    // SharedPreferences
    val PREFERENCE_LOCK_USER_SALT = "lockUserSalt"
    /**
     * Each key string names one stored entry, and the strings are all distinct, so a new key must
     * not reuse an existing string.
     */
    val PREFERENCE_LOCK_USER_SERVER_SALT = "lockUserServerSalt"
    val PREFERENCE_LOCK_HASH_PWD = "lockHashPassword"
    val PREFERENCE_LOCK_OLD_HASH_PWD = "lockOldHashPassword"
    val PREF_APP_LOCK_STATUS = "APP_LOCK_STATUS"
    private val PREF_TEMP_APP_LOCK_STATUS = "TEMP_APP_LOCK_STATUS"
    val PREF_PASSCODE_STATUS = "PASSCODE_LOCK_STATUS"
    val PREF_LOCK_MODE_STATUS = "PREF_LOCK_MODE_STATUS"
    val PREF_APP_LOCK_CERTAIN_SESSION = "APP_LOCK_CERTAIN_SESSION"
    val PREF_APP_LOCK_BLOCKED_CERTAIN_SESSION =
        "APP_LOCK_BLOCKED_CERTAIN_SESSION"
    val PREFERENCE_APP_LOCK_CERTAIN_TIME_START = "lockCertainTimeStart"
    val PREFERENCE_APP_LOCK__BLOCKED_CERTAIN_TIME_START =
        "appLockBlockForCertainTimeStart"
    val PREF_START_SESSION = "PREF_START_SESSION"
    val PREFERENCE_ONE_TIME_PASSWORD = "oneTimePassword"
    val PREF_RESUME_CAMERA_ACTIVITY = "PREF_RESUME_CAMERA_ACTIVITY"
    val PREF_APP_LOCK_HINT_ANSWER = "PREF_APP_LOCK_HINT_ANSWER"
    val PREF_APP_LOCK_HINT_QUESTION = "PREF_APP_LOCK_HINT_QUESTION"
    val PREF_USE_FINGER_PRINT = "PREF_USE_FINGER_PRINT"
    val PREFERENCE_LOCK_SESSION_INTERVALS = "lockSessionIntervals"
    val PREFERENCE_REMOTE_LOCK_HASH_PWD = "serverlockHashPassword"

    // Arguments
    val ACTION_ENABLE_APP_LOCK_MODE_TOGGLE = 24
    /**
     * Action codes run from 24 to 29 in steps of one across the ACTION_* values, so a new action
     * needs a number outside that run.
     */
    val ACTION_CHANGE_PASSWORD = 25
    val ACTION_ENABLE_FINGER_PRINT = 26
    /**
     * This result code and the three request codes below form the block 1040 to 1043.
     */
    val APP_LOCK_ACTIVITY_RESULT_CODE = 1040
    val KEY_IS_PIN = "isPin"
    val KEY_ACTION_TYPE = "actionType"
    val KEY_COME_FROM_SETTING = "isComeFromSettings"
    val KEY_IS_APPLOCK = "isAppLock"
    val KEY_IS_PASSCODE_LOCK = "isPassCodeLock"
    val KEY_ID = "id"
    val KEY_IS_LOCK = "isLock"
    val KEY_SECURITY_QUESTION = "KeySecurityQuestion"
    val KEY_CURRENT_PWD = "KeyCurrentPwd"
    /**
     * The lock-type numbers 1 to 4 are private, so code outside this object cannot refer to them.
     */
    private val APP_LOCK_PATTERN = 1
    private val APP_LOCK_PIN = 2
    private val APP_LOCK_PASSWORD = 3
    private val APP_LOCK_SIX_DIGIT_PIN = 4
    val PREFERENCE_PASSWORD_HINT = "passwordHint"
    val PREFERENCE_PASSWORD_TYPE = "passwordType"
    val PREFERENCE_LOCK_SESSION_STATUS = "PREFERENCE_LOCK_SESSION_STATUS"
    val PREFERENCE_APP_LOCK_SESSION_STATUS = "PREFERENCE_APP_LOCK_SESSION_STATUS"
    val PREF_FINGER_PRINT_ATTEMPT_EXPIRED = "PREF_FINGER_PRINT_ATTEMPT_EXPIRED"
    val KEY_FINGER_VALIDATED = "fingerValidated"
    val FOLDER_OR_DOCUMENT_LOCKED = "folderOrDocumentLocked"
    val BACK_TO_DOCUMENT_LOCK = "backToDocumentListActivity"
    val BACK_TO_FOLDER_LOCK = "backToFolderContentActivity"
    /**
     * This holds the same 60000 as ONE_MINUTE, but the two are separate values, so editing one
     * leaves the other unchanged.
     */
    val APP_LOCK_INTERVAL = 60000

    val KEY_SESSION_EXPIRE_TYPE = "sessionExpireType"
    private val FRAGMENT_FINGERPRINT = "FingerPrintDialog"
    val ACTION_CHANGE_INTERVALS = 27

    val ACTION_SET_SECURITY_QUESTIONS = 28
    val ACTION_UPDATE_SECURITY_QUESTIONS = 29;

    const val SET_SECURITY_QUESTIONS_REQUEST_CODE = 1041
    const val UPDATE_SECURITY_QUESTIONS_REQUEST_CODE = 1042
    const val VERIFY_SECURITY_QUESTIONS_REQUEST_CODE = 1043

    val APP_LOCK_KEY = 0x65 // 101
    /**
     * Senders and receivers must use this exact action string to match.
     */
    val APP_LOCK_SESSION_BROADCAST =
        "com.zoho.cardscanner.android.applock.session.resultBroadcast"
    val KEY_EVENT_FROM_APP = "isEventFromApp"

    const val KEY_SELECTED_QUESTIONS = "selectedQuestions"
    const val KEY_CURRENT_QUESTION = "currentQuestion"
    const val KEY_IS_MANDATORY = "isMandatory"
    const val KEY_PASSCODE_OBJECT = "passcodeObject"
    const val PREFERENCE_SECURITY_SALT = "securitySalt"
    /**
     * The security questions and answers are stored as three numbered key pairs, and the salt has
     * its own separate key.
     */
    const val PREFERENCE_SECURITY_QUESTION_1 = "securityQuestion1"
    const val PREFERENCE_SECURITY_ANSWER_1 = "securityAnswer1"
    const val PREFERENCE_SECURITY_QUESTION_2 = "securityQuestion2"
    const val PREFERENCE_SECURITY_ANSWER_2 = "securityAnswer2"
    const val PREFERENCE_SECURITY_QUESTION_3 = "securityQuestion3"
    const val PREFERENCE_SECURITY_ANSWER_3 = "securityAnswer3"
    const val PREFERENCE_PASSWORD_ATTEMPT = "passwordAttempt"

    const val PREFERENCE_UPDATE_SECURITY_QUESTION_ALERT = "updateSecurityQuestionAlert"
}
