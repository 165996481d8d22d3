package com.zoho.payload.encryptor

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.zoho.payload.encryptor.model.ZCryptConfig
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey

/**
 * The client's RSA key pair, kept in the Android key store under the config's keystoreTag.
 */
object KeyStoreHelper {
    private const val KEY_STORE = "AndroidKeyStore"

    private fun keyStore() = KeyStore.getInstance(KEY_STORE).apply { load(null) }

    /**
     * A new handshake is due when there is no key pair or no server key yet, or when the expiry
     * the server gave (milliseconds) has passed.
     */
    fun isKeyExpired(context: Context, config: ZCryptConfig): Boolean {
        val prefs = EncryptedSharedPref()
        if (!keyStore().containsAlias(config.keystoreTag) || prefs.getString2(context, config.serverPublicKeyTag).isNullOrEmpty()) return true
        val expiry = prefs.getString2(context, IAMConstants.clientExpiryKey)?.toLongOrNull() ?: return true
        return expiry <= System.currentTimeMillis()
    }

    /**
     * The X.509 public key, Base64 without line breaks; the pair is made on first use.
     */
    fun getOrCreatePublicKey(context: Context, config: ZCryptConfig): String? {
        val keyStore = keyStore()
        if (!keyStore.containsAlias(config.keystoreTag)) {
            KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, KEY_STORE).apply {
                initialize(
                    KeyGenParameterSpec.Builder(config.keystoreTag, KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(IAMConstants.sizeValue.toInt())
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                        .build()
                )
            }.generateKeyPair()
        }
        val publicKey = keyStore.getCertificate(config.keystoreTag)?.publicKey ?: return null
        return Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
    }

    fun getPrivateKey(context: Context, keystoreTag: String): PrivateKey =
        keyStore().getKey(keystoreTag, null) as PrivateKey
}
