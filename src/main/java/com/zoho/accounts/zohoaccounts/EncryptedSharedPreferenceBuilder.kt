/*
 * Supplies a SharedPreferences backed by EncryptedSharedPreferences, and falls back to the plain
 * stored preferences when the encrypted file cannot be opened. getEncryptedPreferences first
 * checks a persisted failure flag, then opens the file lazily through openPreferencesWithRecovery
 * and caches the result. Recovery calls createEncryptedPreferences. On each failure it deletes the
 * encrypted file and retries, and after three failures it sets the flag, so later calls from any
 * instance go straight to the plain preferences.
 */
package com.zoho.accounts.zohoaccounts

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.io.File

internal class EncryptedSharedPreferenceBuilder(private val context: Context) {

    private var encryptedSharedPreferences: SharedPreferences? = null
    /**
     * Counts failed creation attempts for this instance only; it is not persisted.
     */
    private var failureCounter=0
    fun getEncryptedPreferences(): SharedPreferences {
        // Nothing here ever clears this flag.
        val isFailed=PreferenceHelper.getStoredPref(context).getBoolean("enc_pref_failed",false)
        if(isFailed){
           return PreferenceHelper.getStoredPref(context)
        }
        if(encryptedSharedPreferences==null)
            encryptedSharedPreferences=openPreferencesWithRecovery()
        return encryptedSharedPreferences!!
    }

    fun createEncryptedPreferences(): SharedPreferences {
        context.applicationContext
        val aes256Gcm = MasterKey.KeyScheme.AES256_GCM
        val keyAlias: String

        // Only ordinal 0 builds a key. Any other ordinal throws IllegalArgumentException, which
        // openPreferencesWithRecovery catches like any other failure.
        when(aes256Gcm.ordinal){
            0 -> {
                val build = KeyGenParameterSpec.Builder(
                    "_androidx_security_master_key_",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()

                if (build == null) {
                    throw NullPointerException("KeyGenParameterSpec was null after build() check")
                }

                // getOrCreate returns the existing keystore key under this alias or generates one
                // from the AES-256 GCM, no-padding spec.
                keyAlias = MasterKeys.getOrCreate(build)
            }
            else -> {
                throw IllegalArgumentException("Unsupported scheme: $aes256Gcm")
            }
        }
            val preferenceName = context.getString(R.string.Encrypted_shared_preference)
            // Preference keys are encrypted with AES256_SIV and values with AES256_GCM, in a file
            // named by the string resource.
            return EncryptedSharedPreferences.create(
                preferenceName,
                keyAlias,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        }


    fun openPreferencesWithRecovery(): SharedPreferences {
        // Trace: three failures raise the counter to 1, 2 and 3, so the fourth call skips this
        // block and falls back; at most three creation attempts are made.
        if (failureCounter < 3) {
            try {
                return createEncryptedPreferences()
            } catch (e: Exception) {
                failureCounter++
                LogUtil.logException(e,context)

                try {
                    // Removing the encrypted XML from shared_prefs lets the retry start from an
                    // empty file, so every value stored there is lost. An exception here ends
                    // recovery with RuntimeException instead of falling back.
                    val dir = File(context.filesDir.parent+"/shared_prefs")
                    File(dir, "${context.getString(R.string.Encrypted_shared_preference)}.xml").delete()
                } catch (ex: Exception) {
                    LogUtil.logException(ex,context)
                    throw RuntimeException("Failed to delete SharedPreferences: ${ex.message}", ex)
                }

                // Retry opening
                return openPreferencesWithRecovery()
            }
        }
        // Persisted, so every later getEncryptedPreferences call returns the plain preferences.
        PreferenceHelper.getStoredPref(context).edit().putBoolean("enc_pref_failed",true).apply()
        return PreferenceHelper.getStoredPref(context)
    }

}
