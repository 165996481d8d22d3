package com.zoho.sign.sdk.preferences

import android.content.Context
import android.content.SharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.zoho.sign.sdk.crypto.CryptoUtil
import com.zoho.sign.sdk.util.SignSDKUtil

abstract class BasePreference(val preferenceFileName: String) {


    companion object {
        /**
         * Key names and values use separate keyset aliases, so each has its own keyset.
         */
        const val KEY_KEYSET_ALIAS = "__zoho_sign_sdk_security_crypto_encrypted_prefs_key_keyset__"
        const val VALUE_KEYSET_ALIAS = "__zoho_sign_sdk_security_crypto_encrypted_prefs_value_keyset__"
    }

    /**
     * override this property in the child class if you want to customize the `MasterKey` name
     *
     * Default: `_sign_sdk_security_master_key_`
     */
    protected open val masterKeyName: String = "_sign_sdk_security_master_key_"

    // Crypto stuff
    private val cryptoUtil = CryptoUtil
    @Transient
    private var _aead: Aead? = null
    @Transient
    private var _daead: DeterministicAead? = null

    /**
     * used to encrypt & decrypt a preference value
     */
    private val aead: Aead
        get() = _aead ?: synchronized(lock) {
            // Built once and kept in _aead; clearAll nulls it so the next access builds it again.
            return cryptoUtil.getAead(
                masterKeyName = masterKeyName,
                associatedData = preferenceFileName,
                fileKeysetPrefAlias = VALUE_KEYSET_ALIAS
            ).also { _aead = it }
        }
    /**
     * used to encrypt & decrypt a preference key
     */
    private val daead: DeterministicAead
        get() = _daead ?: synchronized(lock) {
            return cryptoUtil.getDaead(
                masterKeyName = masterKeyName,
                associatedData = preferenceFileName,
                fileKeysetPrefAlias = KEY_KEYSET_ALIAS
            ).also { _daead = it }
        }

    /**
     * Deterministic encryption turns the same plain key into the same cipher text every time,
     * which lets stored entries be looked up by encrypted key.
     */
    fun encryptKey(plainKey: String) = cryptoUtil.encryptDeterministically(
        daead = daead,
        plainText = plainKey,
        associatedData = preferenceFileName,
        errorMessage = "error while decrypting preference key"
    )

    fun decryptKey(encryptedKey: String) = cryptoUtil.decryptDeterministically(
        daead = daead,
        encryptedText = encryptedKey,
        associatedData = preferenceFileName,
        errorMessage = "error while encrypting preference key"
    )

    /**
     * AEAD decryption only succeeds with the associated data used at encryption, here the
     * preference file name.
     */
    fun decryptValue(encryptedValue: String, associatedData: String) = cryptoUtil.decrypt(
        aead = aead,
        cipherText = encryptedValue,
        associatedData = associatedData,
        errorMessage = "error while decrypting preference value"
    )

    fun encryptValue(json: String, associatedData: String) = cryptoUtil.encrypt(
        aead = aead,
        plainText = json,
        associatedData = associatedData,
        errorMessage = "error while encrypting preference value"
    )


    /**
     * Lazy initialize [Context.getSharedPreferences],
     * so it'll be initialized only when needed
     */
    val prefs: Lazy<SharedPreferences> = lazy {
        SignSDKUtil.getInstance().applicationContext.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE)
    }

    /**
     * Used for thread safety when encrypting & decrypting a value
     */
    private val lock = Any()

    /**
     * Whether to encrypt the key name of the shared preference or not.
     */
    abstract val shouldEncryptKey: Boolean

    /**
     * Whether to encrypt the value or not.
     */
    abstract val shouldEncryptValue: Boolean

    /**
     * Runs under the same lock as the crypto getters. Dropping _aead and _daead makes the next use
     * rebuild them. The manager caches must be reset too, or they keep returning values that were
     * just removed.
     */
    open fun clearAll() = synchronized(lock) {
        _aead = null
        _daead = null
        prefs.value.edit().clear().apply()
        // clearing all the caches
        booleanPreferenceManager.resetCache()
        stringPreferenceManager.resetCache()
        intPreferenceManager.resetCache()
        longPreferenceManager.resetCache()
    }

    /**
     * use them for accessing the property values
     */
    protected val booleanPreferenceManager = BooleanPreferenceManager()
    /**
     * Each BasePreference has its own managers, so their caches are never shared between
     * preference files.
     */
    protected val stringPreferenceManager = StringPreferenceManager()
    protected val intPreferenceManager = IntPreferenceManager()
    protected val longPreferenceManager = LongPreferenceManager()
}
