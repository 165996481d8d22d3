/*
 * Turns strings into Base64 cipher text and back with Tink, after building each primitive from a
 * keyset that AndroidKeysetManager keeps in shared preferences. Callers first get an Aead or
 * DeterministicAead from getAead or getDaead. They then pass it, with the same associated data, to
 * the matching encrypt and decrypt pair; decrypting with other associated data fails. Every
 * GeneralSecurityException is rethrown as a SecurityException carrying the caller's message.
 */
package com.zoho.sign.sdk.crypto

import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.DeterministicAeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.zoho.sign.sdk.util.SignSDKUtil
import java.security.GeneralSecurityException

/**
 * Tink primitives of the encrypted SDK preferences. Each keyset is kept in the preference file
 * named by the associated data, under its alias, wrapped by the Android keystore key
 * masterKeyName. Cipher texts travel as Base64 text.
 */
object CryptoUtil {

    /**
     * prefFileName and keysetAlias go straight to withSharedPref; the template name only matters
     * when no keyset is stored yet under that alias.
     */
    private fun keysetHandle(masterKeyName: String, prefFileName: String, keysetAlias: String, template: String): KeysetHandle {
        // The flag lives on MasterKeys and is shared, so only the caller that flips it from false
        // to true registers the Tink configs, and later calls skip registration.
        if (MasterKeys.isTinkRegistered.compareAndSet(false, true)) {
            AeadConfig.register()
            DeterministicAeadConfig.register()
        }
        // build() reads the keyset stored under the alias. When none exists, it creates one from
        // the template and stores it encrypted by the keystore key, so the first call for a new
        // alias creates the key.
        return AndroidKeysetManager.Builder()
            .withSharedPref(SignSDKUtil.getInstance().applicationContext, keysetAlias, prefFileName)
            .withKeyTemplate(KeyTemplates.get(template))
            .withMasterKeyUri("android-keystore://$masterKeyName")
            .build()
            .keysetHandle
    }

    fun getAead(masterKeyName: String, associatedData: String, fileKeysetPrefAlias: String): Aead =
        keysetHandle(masterKeyName, associatedData, fileKeysetPrefAlias, "AES256_GCM").getPrimitive(Aead::class.java)

    fun getDaead(masterKeyName: String, associatedData: String, fileKeysetPrefAlias: String): DeterministicAead =
        keysetHandle(masterKeyName, associatedData, fileKeysetPrefAlias, "AES256_SIV").getPrimitive(DeterministicAead::class.java)

    /**
     * Kotlin's toByteArray and String(bytes) use UTF-8, and NO_WRAP keeps the Base64 text on one
     * line; with AES-GCM the output differs on each call for the same input.
     */
    fun encrypt(aead: Aead, plainText: String, associatedData: String, errorMessage: String): String = try {
        Base64.encodeToString(aead.encrypt(plainText.toByteArray(), associatedData.toByteArray()), Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        throw SecurityException(errorMessage, e)
    }

    /**
     * Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which this
     * catch does not wrap.
     */
    fun decrypt(aead: Aead, cipherText: String, associatedData: String, errorMessage: String): String = try {
        String(aead.decrypt(Base64.decode(cipherText, Base64.NO_WRAP), associatedData.toByteArray()))
    } catch (e: GeneralSecurityException) {
        throw SecurityException(errorMessage, e)
    }

    /**
     * Unlike encrypt, the same plain text and associated data always give the same Base64 text
     * under one keyset.
     */
    fun encryptDeterministically(daead: DeterministicAead, plainText: String, associatedData: String, errorMessage: String): String = try {
        Base64.encodeToString(daead.encryptDeterministically(plainText.toByteArray(), associatedData.toByteArray()), Base64.NO_WRAP)
    } catch (e: GeneralSecurityException) {
        throw SecurityException(errorMessage, e)
    }

    fun decryptDeterministically(daead: DeterministicAead, encryptedText: String, associatedData: String, errorMessage: String): String = try {
        String(daead.decryptDeterministically(Base64.decode(encryptedText, Base64.NO_WRAP), associatedData.toByteArray()))
    } catch (e: GeneralSecurityException) {
        throw SecurityException(errorMessage, e)
    }
}
