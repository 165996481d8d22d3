/*
 * Provides AES-GCM encryption under a key returned by the native library, plus RSA encryption and
 * decryption with a key pair kept in preferences. generateKeyPairIfMissing must have stored both
 * keys before encryptWithPublicKey or decryptWithPrivateKey run, because both read the key with a
 * force-unwrap. Ciphertexts are URL-safe Base64, and decodeBase64 accepts either Base64 alphabet
 * so it can read keys and ciphertexts from either source.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.util.Base64
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    internal const val AES = "AES"
    internal const val AES_GCM = "AES/GCM/NoPadding"
    internal const val LIB_NAME = "native-iam-lib"

    // JNI function declaration
    private external fun getkey(): String

    // Encrypts with the key provided by the native library
    fun encryptWithNativeKey(data: ByteArray): String {
        val key = getkey()
        return encryptAesGcm(key, data)
    }

    fun decryptWithPrivateKey(context: Context, cipherText: String): String {
        // Throws NullPointerException if no private key is stored.
        val privateKeyString = PreferenceHelper.getString(context, "privatekey")
        val decodedKey = decodeBase64(privateKeyString!!)

        val keySpec = PKCS8EncodedKeySpec(decodedKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val privateKey = keyFactory.generatePrivate(keySpec)

        // With the 2048-bit keys generated below, PKCS#1 padding limits one block to 256 - 11 =
        // 245 bytes of UTF-8 plaintext.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val decryptedBytes = cipher.doFinal(decodeBase64(cipherText))
        return String(decryptedBytes, StandardCharsets.UTF_8)
    }


    fun encryptWithPublicKey(context: Context, plainText: String): String {
        val publicKeyString = PreferenceHelper.getString(context, "publickey")
        val decodedKey = decodeBase64(publicKeyString!!)

        val keySpec = X509EncodedKeySpec(decodedKey)
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)

        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))

        return Base64.encodeToString(encryptedBytes, Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun generateKeyPairIfMissing(context: Context) {
        try {
            // If either half is missing, both are regenerated, so the stored public and private
            // keys always belong to the same pair.
            val isPublicKeyAvailable = PreferenceHelper.getString(context, "publickey") != null
           val isPrivateKeyAvailable = PreferenceHelper.getString(context, "privatekey") != null

            if (!isPublicKeyAvailable || !isPrivateKeyAvailable) {
                val keyGen = KeyPairGenerator.getInstance("RSA")
                keyGen.initialize(2048)

                val keyPair = keyGen.generateKeyPair()
                val publicKeyEncoded = Base64.encodeToString(keyPair.public.encoded, Base64.URL_SAFE or Base64.NO_WRAP)
                val privateKeyEncoded = Base64.encodeToString(keyPair.private.encoded, Base64.URL_SAFE or Base64.NO_WRAP)

                try {
                    // The encrypted preference store is tried first; if building or writing it
                    // throws, the key falls back to plain PreferenceHelper storage.
                    EncryptedSharedPreferenceBuilder(context).getEncryptedPreferences()
                        .edit().putString("publickey", publicKeyEncoded).apply()
                } catch (exception: Exception) {
                    LogUtil.logException(exception)
                    PreferenceHelper.putString(context, "publickey", publicKeyEncoded)
                }

                try {
                    EncryptedSharedPreferenceBuilder(context).getEncryptedPreferences()
                        .edit().putString("privatekey", privateKeyEncoded).apply()
                } catch (exception: Exception) {
                    LogUtil.logException(exception)
                    PreferenceHelper.putString(context, "privatekey", privateKeyEncoded)
                }
            }

        }catch (exception:Exception){
            // Failures are only logged, so a caller learns of them later when the key read in
            // encrypt or decrypt is null.
            LogUtil.logError(exception, context)
        }
    }


    fun encryptAesGcm(key: String, data: ByteArray): String {
        // The key string's UTF-8 bytes are the raw AES key, so it must encode to 16, 24 or 32
        // bytes, or init throws.
        val secretKey = SecretKeySpec(key.toByteArray(), AES)
        val cipher = Cipher.getInstance(AES_GCM)

        // A fresh random 12-byte IV on each call keeps GCM from reusing a nonce under the same
        // key.
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)

        val gcmSpec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmSpec)

        val encryptedBytes = cipher.doFinal(data)
        // The output is the IV followed by the ciphertext and a 16-byte tag. For example, 20 bytes
        // of data give 12 + 20 + 16 = 48 bytes, which become 64 Base64 characters.
        val result = ByteBuffer.allocate(iv.size + encryptedBytes.size)
        result.put(iv)
        result.put(encryptedBytes)
        return Base64.encodeToString(result.array(), Base64.URL_SAFE or Base64.NO_WRAP)
    }

    fun decodeBase64(base64Key: String): ByteArray {
        // '-' and '_' occur only in the URL-safe alphabet, so that alphabet is tried first when
        // either is present. Otherwise standard Base64 is tried first, with the other alphabet as
        // the fallback. If both decodes fail, the second exception propagates.
        return if (base64Key.contains("-") || base64Key.contains("_")) {
            try {
                Base64.decode(base64Key, Base64.URL_SAFE or Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                Base64.decode(base64Key, Base64.NO_WRAP)
            }
        } else {
            try {
                Base64.decode(base64Key, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                Base64.decode(base64Key, Base64.URL_SAFE or Base64.NO_WRAP)
            }
        }
    }
}
