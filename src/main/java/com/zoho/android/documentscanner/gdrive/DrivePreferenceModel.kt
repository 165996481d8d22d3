/*
 * Plain mutable holder for app-lock settings (salt, hashed password, hints, session and
 * fingerprint flags) and for general preferences such as name and email templates, theme, OCR and
 * translation languages and opening with the camera; it has no behavior, and each field starts as
 * null, false or the default session delay.
 */
package com.zoho.android.documentscanner.gdrive

import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage

class DrivePreferenceModel {
    var lockUserSalt: String? = null
    var lockHashPwd: String? = null
    var hintQuestion: String? = null
    var hintAnswer: String? = null
    var passCodeLock: Boolean = false
    var appLock = false
    var lockSessionExpired = false
    var appLockCertainTime : Boolean = false
    var currentTimeForAppLock: String? = null
    var passwordType: String? = null
    var passwordHint: String?= null
    var eligibleToStartSession: Boolean = false
    var eventFromApp: Boolean = false
    var cameraResume: Boolean = false
    var lockSessionInterval: Int = AppLockConstants.DEFAULT_SESSION_DELAY

    var nameTemplate: String? = null
    var emailTemplate: String? = null
    var darkTheme: Boolean = false
    var currentTheme: String? = null
    var ocrSelectedLangList: List<OcrLanguage?>? = null
    var translateLanguage: List<Language?>? = null
    var openWithCamera: Boolean = false
    /**
     * Nullable, so an unset fingerprint choice stays distinct from an explicit false.
     */
    var useFingerPrint: Boolean? = null
    var fingerPrintAttemptExpired: Boolean = false

}
