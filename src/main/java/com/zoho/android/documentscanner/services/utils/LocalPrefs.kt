/*
 * Keeps the app's account, cloud-service and upload settings in one private SharedPreferences
 * file. Account-linked values such as the service user mails, ids, edition, display name and the
 * dropBoxCreds entry go through DataEncryption. They use a key that is created lazily on first use
 * and stored in the same file. Others, such as email, orgid, zuid, zsoid, the server id, merging
 * ids and the name template, are stored plain. Getters taking showFullEmail decrypt first and then
 * optionally pass the result through maskEmail. Writes use apply, and the later members are
 * aliases and properties that forward to these getters and setters.
 */
package com.zoho.android.documentscanner.services.utils

import android.content.Context
import android.content.SharedPreferences
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.settings.template.TemplateModel
import kotlin.math.absoluteValue

class LocalPrefs constructor(private val context: Context) {
    /**
     * Name of the single file every getter and setter here reads and writes; changing it loses
     * access to everything already stored, the encryption key included.
     */
    private val PREFERENCE = "com.zoho.cloud.preferences"
    val acsEncryption: DataEncryption by lazy {
        DataEncryption()
    }
    /**
     * Resolved on the first encrypted read or write; by lazy makes the lookup, and any generation,
     * happen once per instance, after which the same key is reused.
     */
    val key: String by lazy {
        getOrCreateEncryptionKey(this)
    }
    /**
     * Each value lives under exactly these strings, so renaming one leaves data saved under the
     * old name unreachable.
     */
    private val dropBoxAccessToken = "DROP_BOX_ACCESS_TOKEN"
    private val zohoAccessToken = "ZOHO_ACCESS_TOKEN"
    private val gDriveUser = "G_DRIVE_USER_NAME"
    private val dropBoxUser = "DROP_BOX_USER_NAME"
    private val dropBoxCreds = "DROP_BOX_CREDS"
    private val oneDriveUser = "ONE_DRIVE_USER_NAME"
    private val zohoAccountUser = "ZOHO_ACCOUNT_USER_NAME"
    private val zohoAccountDisplayName = "ZOHO_ACCOUNT_DISPLAY_NAME"
    private val zohoWorkDriveEditionKey = "ZOHO_WorkDrive_EDITION"
    private val autoUpload = "AUTO_UPLOAD"
    private val nameTemplateKey = "NAME_TEMPLATE"
    private val zohoPrivateSpaceIdKey = "PRIVATE_SPACE_ID"
    private val zohoNotebookIdKey = "NOTE_BOOK_DEFAULT_ID"
    private val zohoExpenseOrgIdKey = "ZOHO_EXPENSE_DEFAULT_ORG_ID"
    private val zohoAccountIdKey = "ZOHO_ACCOUNT_ID"
    private val zohoOneUser = "ZOHO_ONE_USER"
    private val zohoZillumUser = "ZOHO_ZILLUM_USER"
    /**
     * The generated encryption key itself is stored here, unencrypted, in the same file as the
     * values it protects.
     */
    private val encryptionKey = "encryptionKey"
    private val registeredServerId = "registeredServerId"
    private val email = "email"
    private val orgid = "orgid"
    private val zsoidKey = "zsoid"
    private val zuid = "zuid"
    /**
     * A prefix only; each merging id gets its own key made of this prefix, "_" and the reference
     * number.
     */
    private val mergingDocIds = "mergingDocIds"
    private val isScopeEnhancementNeeded = "isScopeEnhancementNeeded"

    /** Whether PDFs are built with the PDF-library generator (PdfGeneration); off unless set. */
    fun usePDFLibVersion(): Boolean = getPreferences().getBoolean("usePDFLibVersion", false)

    /**
     * Boolean flags read false until something writes them.
     */
    fun isZohoZillumUser(): Boolean {
        return getPreferences().getBoolean(zohoZillumUser, false)
    }

    fun isAutoUpload(): Boolean {
        return getPreferences().getBoolean(autoUpload, false)
    }

    /**
     * Decrypts with the shared key; a missing entry reaches decrypt as null, and the result then
     * depends on DataEncryption.
     */
    fun getDropBoxCreds() : String? {
        return acsEncryption.decrypt(getPreferences().getString(dropBoxCreds, null), key)
    }

    fun getDropBoxUser(showFullEmail: Boolean): String? {
        val dropboxMailId = acsEncryption.decrypt(getPreferences().getString(dropBoxUser, null), key)
        if (showFullEmail){
            return dropboxMailId
        }
        else{
            return maskEmail(dropboxMailId)
        }
    }

    /**
     * Unlike the service user mails, this address is returned as stored, with no decryption or
     * masking.
     */
    fun getEmail(): String? {
        return getPreferences().getString(email, null)
    }

    fun getZohoExpenseOrgId(): String? {
        return acsEncryption.decrypt(getPreferences().getString(zohoExpenseOrgIdKey, null), key)
    }

    fun getGDriveUser(showFullEmail: Boolean): String? {
        val gDriveMailId = acsEncryption.decrypt(getPreferences().getString(gDriveUser, null), key)
        if (showFullEmail){
            return gDriveMailId
        }
        else{
            return maskEmail(gDriveMailId)
        }
    }

    /**
     * Looked up on every call; Android hands back the same cached instance for a given name, so
     * all calls share one in-memory copy.
     */
    fun getPreferences(): SharedPreferences {
        return context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE)
    }

    /**
     * Example: ref 42 reads the key "mergingDocIds_42"; null when nothing was stored for that
     * reference.
     */
    fun getMergingDocId(mergingRef: Long): String? {
        return getPreferences().getString("$mergingDocIds${"_"}${mergingRef}", null)
    }

    /**
     * With no saved template this returns a default built from TemplateModel's date and time
     * placeholders without storing it, so hasNameTemplate stays false.
     */
    fun getNameTemplate(): String? {
        if (getPreferences().getString(nameTemplateKey, null) == null) {
            val model = TemplateModel(context)
            return "ZohoScanner%d$ " + model.datePlaceholder + " " + model.timePlaceholder
        } else {
            var template = getPreferences().getString(nameTemplateKey, null)
            val zCustom = context.getString(R.string.zcustom)
            // A saved template still holding the zcustom text gets it replaced by the custom_text
            // resource and written back, so later reads find the replaced form and skip this step.
            if (template != null && template.contains(zCustom)) {
                template = template.replace(zCustom, context.getText(R.string.custom_text).toString())
                setNameTemplate(template)
            }
            return template
        }

    }

    fun getOneDriveUser(showFullEmail: Boolean): String? {
        val oneDriveMailId = acsEncryption.decrypt(getPreferences().getString(oneDriveUser, null), key)
        if (showFullEmail){
            return oneDriveMailId
        }
        else{
            return maskEmail(oneDriveMailId)
        }
    }

    /**
     * Returns the stored key, or generates one with DataEncryption and saves it. If the file is
     * cleared, a new key is made, and entries encrypted earlier would then be decrypted with a
     * different key.
     */
    fun getOrCreateEncryptionKey(prefs: LocalPrefs): String {
        var encryptionKey = prefs.getPreferences().getString(prefs.encryptionKey, null)
        if (encryptionKey == null) {
            encryptionKey = prefs.acsEncryption.generateRandomToken()
            // apply writes to disk later but updates the in-memory map at once, so a following
            // read in this process sees the same key.
            prefs.getPreferences().edit().putString(prefs.encryptionKey, encryptionKey).apply()
        }
        return encryptionKey
    }

    fun getOrgid(): String? {
        return getPreferences().getString(orgid, null)
    }

    fun getZohoPrivateSpaceId(): String? {
        return acsEncryption.decrypt(getPreferences().getString(zohoPrivateSpaceIdKey, null), key)
    }

    fun getRegisteredServerId(): String? {
        return getPreferences().getString(registeredServerId, null)
    }

    fun getZsoid(): String? {
        return getPreferences().getString(zsoidKey, null)
    }

    fun getZuid(): String? {
        return getPreferences().getString(zuid, null)
    }

    fun getZohoAccountDisplayName(): String? {
        return acsEncryption.decrypt(getPreferences().getString(zohoAccountDisplayName, null), key)
    }

    fun getZohoAccountUser(showFullEmail: Boolean): String? {
        val zohoMailId = acsEncryption.decrypt(getPreferences().getString(zohoAccountUser, null), key)
        if (showFullEmail){
            return zohoMailId
        }
        else{
            return maskEmail(zohoMailId)
        }
    }

    fun getZohoAccountId(): String? {
        return acsEncryption.decrypt(getPreferences().getString(zohoAccountIdKey, null), key)
    }

    fun getZohoWorkDriveEdition(): String? {
        return acsEncryption.decrypt(getPreferences().getString(zohoWorkDriveEditionKey, null), key)
    }

    fun getZohoNotebookId(): String? {
        return acsEncryption.decrypt(getPreferences().getString(zohoNotebookIdKey, null), key)
    }

    /**
     * Checks the raw entry, so it is false exactly when getNameTemplate falls back to its default.
     */
    fun hasNameTemplate(): Boolean {
        return getPreferences().getString(nameTemplateKey, null) != null
    }

    /**
     * Stores whatever encrypt returns for null instead of removing the entry.
     */
    fun clearDropBoxAccessToken(){
        val accessToken = acsEncryption.encrypt(null, key)
        getPreferences().edit().putString(dropBoxAccessToken, accessToken).apply()
    }

    fun isScopeEnhancementNeeded(): Boolean {
        return getPreferences().getBoolean(isScopeEnhancementNeeded, false)
    }

    fun isZohoOneUser(): Boolean {
        return getPreferences().getBoolean(zohoOneUser, false)
    }


    fun setAutoUpload(value: Boolean){
        getPreferences().edit().putBoolean(autoUpload, value).apply()
    }

    /**
     * Accepts any value and stores its toString form encrypted; a null value reaches encrypt as
     * null.
     */
    fun setDropBoxCreds(value: Any?) {
        val accessToken = acsEncryption.encrypt(value?.toString(), key)
        getPreferences().edit().putString(dropBoxCreds, accessToken).apply()
    }

    fun setDropBoxUser(value: String?){
        val mailId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(dropBoxUser, mailId).apply()
    }

    fun setEmail(value: String?){
        getPreferences().edit().putString(email, value).apply()
    }

    fun setZohoExpenseOrgId(value: String?) {
        val expenseOrgId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoExpenseOrgIdKey, expenseOrgId).apply()
    }

    fun setGDriveUser(value: String?){
        val mailId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(gDriveUser, mailId).apply()
    }

    /**
     * A null value removes that reference's entry, since putString with null acts as remove in
     * SharedPreferences.
     */
    fun setMergingDocId(mergingRef: Long, value: String?){
        getPreferences().edit().putString("$mergingDocIds${"_"}${mergingRef}", value).apply()
    }

    /**
     * Written unencrypted and without the zcustom rewrite; that rewrite only happens on read in
     * getNameTemplate.
     */
    fun setNameTemplate(value: String?){
        getPreferences().edit().putString(nameTemplateKey, value).apply()
    }

    fun setZohoNotebookId(value: String?){
        val noteBoookId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoNotebookIdKey, noteBoookId).apply()
    }

    fun setOneDriveUser(value: String?){
        val mailId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(oneDriveUser, mailId).apply()
    }

    /**
     * An empty string saved here still leaves isOrganizationUser false, the same as no value.
     */
    fun setOrgid(value: String?){
        getPreferences().edit().putString(orgid, value).apply()
    }

    fun setZohoPrivateSpaceId(value: String?){
        val privateSpaceId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoPrivateSpaceIdKey, privateSpaceId).apply()
    }

    fun setRegisteredServerId(value: String?){
        getPreferences().edit().putString(registeredServerId, value).apply()
    }

    fun setScopeEnhancementNeeded(value: Boolean){
        getPreferences().edit().putBoolean(isScopeEnhancementNeeded, value).apply()
    }

    fun setZsoid(value: String?){
        getPreferences().edit().putString(zsoidKey, value).apply()
    }

    fun setZuid(value: String?){
        getPreferences().edit().putString(zuid, value).apply()
    }

    fun setZohoAccountDisplayName(value: String?){
        val displayName = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoAccountDisplayName, displayName).apply()
    }

    fun setZohoAccountUser(value: String?){
        val zohoMailId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoAccountUser, zohoMailId).apply()
    }

    fun setZohoAccountId(value: String?){
        val accountId = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoAccountIdKey, accountId).apply()
    }

    fun setZohoOneUser(value: Boolean){
        getPreferences().edit().putBoolean(zohoOneUser, value).apply()
    }

    fun setZohoWorkDriveEdition(value: String?){
        val edition = acsEncryption.encrypt(value, key)
        getPreferences().edit().putString(zohoWorkDriveEditionKey, edition).apply()
    }

    fun setZohoZillumUser(value: Boolean){
        getPreferences().edit().putBoolean(zohoZillumUser, value).apply()
    }

    fun isZillumUser(): Boolean = isZohoZillumUser()

    fun setIsZillumUser(value: Boolean) = setZohoZillumUser(value)

    /** Set when the app was opened from the mail suite's link for the signed-in user. */
    fun setFromZillum(value: Boolean) {
        // Written plain under a literal key rather than one of the named fields above, and nothing
        // in this class reads it back.
        getPreferences().edit().putBoolean("fromZillum", value).apply()
    }

    /**
     * These one-line functions only forward to the account, drive and auto-upload methods above,
     * so they share the same storage, encryption and masking.
     */
    fun getUserEmail(showFullEmail: Boolean): String? = getZohoAccountUser(showFullEmail)

    fun getAccountUser(showFullEmail: Boolean): String? = getZohoAccountUser(showFullEmail)

    fun getAccountUserEmail(showFullEmail: Boolean): String? = getZohoAccountUser(showFullEmail)

    fun getZohoAccountUserName(showFullEmail: Boolean): String? = getZohoAccountUser(showFullEmail)

    fun getGDriveUserName(showFullEmail: Boolean): String? = getGDriveUser(showFullEmail)

    fun getDropBoxUserName(showFullEmail: Boolean): String? = getDropBoxUser(showFullEmail)

    fun getOneDriveUserName(showFullEmail: Boolean): String? = getOneDriveUser(showFullEmail)

    fun setAutoUploadStatus(value: Boolean) = setAutoUpload(value)

    /** True when sign-in stored an organisation id for the user. */
    val isOrganizationUser: Boolean
        get() = !getOrgid().isNullOrEmpty()
    /**
     * Aliases; isOrgUser keeps the rule that a null or empty orgid means no organisation, and
     * isSuiteUser just reads the zohoOneUser flag.
     */
    val isOrgUser: Boolean get() = isOrganizationUser
    val isSuiteUser: Boolean get() = isZohoOneUser()
    /** Whether the cloud lists leave out personal folders. */
    val cloudListPreference: Boolean get() = isZohoZillumUser()


    /* Property names for the values above, as the cloud screens read and write them. */
    var zohoPrivateSpaceId: String?
        @JvmName("zohoPrivateSpaceIdValue") get() = getZohoPrivateSpaceId()
        /**
         * Without the JvmName renames, each property's generated getter and setter would have the
         * same JVM signatures as the get and set functions above, and the class would not compile.
         */
        @JvmName("assignZohoPrivateSpaceId") set(value) = setZohoPrivateSpaceId(value)
    var zohoExpenseOrgId: String?
        @JvmName("zohoExpenseOrgIdValue") get() = getZohoExpenseOrgId()
        @JvmName("assignZohoExpenseOrgId") set(value) = setZohoExpenseOrgId(value)
    var zohoWorkDriveEdition: String?
        @JvmName("zohoWorkDriveEditionValue") get() = getZohoWorkDriveEdition()
        @JvmName("assignZohoWorkDriveEdition") set(value) = setZohoWorkDriveEdition(value)
    var zsoid: String?
        @JvmName("zsoidValue") get() = getZsoid()
        @JvmName("assignZsoid") set(value) = setZsoid(value)
    var zohoNotebookId: String?
        @JvmName("zohoNotebookIdValue") get() = getZohoNotebookId()
        @JvmName("assignZohoNotebookId") set(value) = setZohoNotebookId(value)
    var zohoAccountId: String?
        @JvmName("zohoAccountIdValue") get() = getZohoAccountId()
        @JvmName("assignZohoAccountId") set(value) = setZohoAccountId(value)
    /**
     * Reading this property goes through getNameTemplate, so it may return the unsaved default or
     * rewrite a stored template that holds zcustom.
     */
    var nameTemplate: String?
        @JvmName("nameTemplateValue") get() = getNameTemplate()
        @JvmName("assignNameTemplate") set(value) = setNameTemplate(value)

    companion object {

        // Replaces the latter part of the address's local part with asterisks
        private fun maskEmail(email: String?): String? {
            if (email != null) {
                // Without an '@' the whole string counts as the local part, e.g. "abcd" keeps two
                // characters and becomes "ab**".
                val atIndex = email.indexOf('@').takeIf { it != -1 } ?: email.length
                // Keeps the first half of the local part, at least one character. A local part of
                // 2 or 3 halves to below 2, so step is 1, e.g. "abc@x" becomes "a**@x"; one of
                // length 8 keeps four.
                val step = atIndex.div(2).absoluteValue.takeIf { it >= 2 } ?: 1
                val prefix = email.substring(step, atIndex)
                val mask = buildString {
                    for (i in 1..prefix.length) append("*")
                }
                // Only the prefix's own range is starred; the rest of the address is kept. A
                // one-character local part gives an empty prefix and
                // the address is returned unchanged.
                return email.replaceRange(step, atIndex, mask)
            }
            // A null address stays null, so callers can pass an absent decrypted value straight
            // through.
            return null
        }

    }
}
