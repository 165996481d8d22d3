/*
 * Keeps the SDK's persisted settings as delegated properties on one shared instance. Each property
 * carries its storage key and default in a PreferenceEntry annotation. Reads and writes go through
 * the preference managers it delegates to. Both keys and values are marked for encryption. The
 * guest URL falls back to the service URL when nothing is stored for it.
 */
package com.zoho.sign.sdk.preferences

import kotlin.reflect.KProperty

internal class SignSDKPreference : BasePreference("sign_sdk_preferences") {

    companion object {
        @Volatile
        private var INSTANCE: SignSDKPreference? = null

        fun getInstance() = INSTANCE ?: synchronized(this) {
            INSTANCE ?: SignSDKPreference().also {
                INSTANCE = it
            }
        }

    }

    inner class ServiceUrlPreferenceManager : AnyPreferenceManager<String>() {
        /**
         * The default comes from the property's annotation, so the service URL reads as its
         * declared defaultString until something is saved.
         */
        override fun getDefaultValue(property: KProperty<*>): String = property.defaultString
    }

    inner class GuestServiceUrlPreferenceManager : AnyPreferenceManager<String>() {
        override fun getDefaultValue(property: KProperty<*>): String = property.defaultString
        /**
         * The first read with an empty stored value copies the current serviceUrl and writes it
         * back. Later reads return that saved copy even if serviceUrl changes afterwards. Setting
         * guestServiceUrl to "" makes the next read copy it again.
         */
        override fun getValue(thisRef: BasePreference, property: KProperty<*>): String {
            var t = super.getValue(thisRef, property)
            // With no guest URL stored, fall back to the service URL and save it
            if(t.isEmpty()){
                t = serviceUrl
                guestServiceUrl = t
            }
            return t
        }
    }

    /**
     * These must stay above the delegated properties below, because Kotlin initializes properties
     * in declaration order and each delegate is captured when its property initializes.
     */
    private val serviceUrlPreferenceManager = ServiceUrlPreferenceManager()
    private val guestServiceUrlPreferenceManager = GuestServiceUrlPreferenceManager()


    override val shouldEncryptKey: Boolean
        get() = true
    override val shouldEncryptValue: Boolean
        get() = true

    @PreferenceEntry(preferenceKey = "service_url", defaultString = "https://sign.zoho.com")
    var serviceUrl by serviceUrlPreferenceManager

    @PreferenceEntry(preferenceKey = "guest_service_url", defaultString = "")
    var guestServiceUrl by guestServiceUrlPreferenceManager

    @PreferenceEntry(preferenceKey = "is_admin", defaultBoolean = false)
    var isAdmin by booleanPreferenceManager

    @PreferenceEntry(preferenceKey = "attachment_feature_enabled", defaultBoolean = false)
    var isAttachmentEnabled by booleanPreferenceManager

    @PreferenceEntry(preferenceKey = "signAccount", defaultString = "")
    var signAccount by stringPreferenceManager

    @PreferenceEntry(preferenceKey = "userLoginEmail", defaultString = "")
    var userLoginEmail by stringPreferenceManager

    @PreferenceEntry(preferenceKey = "zuid", defaultString = "")
    var ZUID by stringPreferenceManager

    @PreferenceEntry(preferenceKey = "documentDownloadId", defaultLong = 0L)
    var documentDownloadId by longPreferenceManager

    @PreferenceEntry(preferenceKey = "expirationDays", defaultInt = 1)
    var expirationDays by intPreferenceManager

    @PreferenceEntry(preferenceKey = "inPersonSigningEnabled", defaultBoolean = false)
    var inPersonSigningEnabled by booleanPreferenceManager

    @PreferenceEntry(preferenceKey = "approverEnabled", defaultBoolean = false)
    var approverEnabled by booleanPreferenceManager

    @PreferenceEntry(preferenceKey = "scrollAutomaticallyToNextField", defaultBoolean = true)
    var isScrollAutomaticallyToNextField by booleanPreferenceManager

    @PreferenceEntry(preferenceKey = "scopeName", defaultString = "SignSDK.Default")
    var scopeName by stringPreferenceManager

    @PreferenceEntry(preferenceKey = "appRatingRedirectedTime", defaultLong = 0L)
    var inAppReviewRedirectedTime by longPreferenceManager

    @PreferenceEntry(preferenceKey = "showInAppReview", defaultBoolean = false)
    var showInAppReview by booleanPreferenceManager

    @PreferenceEntry(preferenceKey = "appUiMode", defaultInt = 2)
    var appUiMode by intPreferenceManager
}
