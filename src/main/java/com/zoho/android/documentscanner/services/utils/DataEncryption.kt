package com.zoho.android.documentscanner.services.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class DataEncryption {

    private var secretKey: SecretKeySpec? = null
    private val transformation = "AES/ECB/PKCS5Padding"  // Only AES in ECB mode with PKCS5 padding
    private val secureRandom = SecureRandom()

    /**
     * Encrypts plain text using AES encryption.
     *
     * @param strToEncrypt The plaintext string to encrypt.
     * @param secret The secret key used for encryption.
     * @return The encrypted string in Base64 format, or null if an error occurs.
     */
    fun encrypt(strToEncrypt: String?, secret: String): String? {
        strToEncrypt?.let {
            try {
                deriveKey(secret)
                val cipher = Cipher.getInstance(transformation)
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                val encryptedBytes = cipher.doFinal(it.toByteArray(StandardCharsets.UTF_8))
                return Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
            } catch (e: Exception) {
                println("Error while encrypting: $e")
            }
        }
        return null
    }

    /**
     * Decrypts encrypted text using AES decryption.
     *
     * @param strToDecrypt The encrypted string in Base64 format.
     * @param secret The secret key used for decryption.
     * @return The decrypted plaintext string, or null if an error occurs.
     */
    fun decrypt(strToDecrypt: String?, secret: String): String? {
        strToDecrypt?.let {
            try {
                deriveKey(secret)
                val cipher = Cipher.getInstance(transformation)
                cipher.init(Cipher.DECRYPT_MODE, secretKey)
                val decodedBytes = Base64.decode(it, Base64.DEFAULT)
                val decryptedBytes = cipher.doFinal(decodedBytes)
                return String(decryptedBytes, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                println("Error while decrypting: $e")
            }
        }
        return null
    }

    /**
     * Generates a cryptographically secure random 256-bit token.
     *
     * @return A Base64-encoded token string.
     */
    fun generateRandomToken(): String {
        val tokenBytes = ByteArray(256 / 8) // 256 bits = 32 bytes
        secureRandom.nextBytes(tokenBytes)
        return Base64.encodeToString(tokenBytes, Base64.NO_WRAP)
    }

    /**
     * Derives a 128-bit AES key from the provided secret using SHA-1 and stores it for later use.
     *
     * @param secret The secret string used to derive the key.
     */
    fun deriveKey(secret: String) {
        try {
            val sha: MessageDigest = MessageDigest.getInstance("SHA-1")
            val key: ByteArray = sha.digest(secret.toByteArray(StandardCharsets.UTF_8))
            // Get the first 16 bytes (128 bits) of the hash
            val truncatedKey = key.copyOf(16)
            secretKey = SecretKeySpec(truncatedKey, "AES")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
    }
}
