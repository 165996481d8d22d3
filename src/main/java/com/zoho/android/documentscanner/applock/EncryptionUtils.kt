package com.zoho.android.documentscanner.applock

import android.util.Base64
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * Salted hashing for the app-lock passcode and the security answers: PBKDF2 with HMAC-SHA256.
 * Salts travel as Base64 strings; hashes are returned Base64-encoded.
 */
object EncryptionUtils {
    private const val ALGORITHM = "PBKDF2WithHmacSHA256"
    private const val ITERATIONS = 10000
    private const val KEY_LENGTH_BITS = 256
    private const val SALT_LENGTH_BYTES = 16

    fun generateSalt(): ByteArray {
        val salt = ByteArray(SALT_LENGTH_BYTES)
        SecureRandom().nextBytes(salt)
        return salt
    }

    fun toBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    /**
     * The same password and Base64 salt always give the same hash.
     */
    fun hashPassword(password: String, base64Salt: String): String =
        toBase64(pbkdf2(password.toCharArray(), Base64.decode(base64Salt, Base64.NO_WRAP)))

    /**
     * Derives the synced form of a local hash with the server's salt (taken as text).
     */
    fun deriveKey(hash: String, serverSalt: String): String =
        toBase64(pbkdf2(hash.toCharArray(), serverSalt.toByteArray(Charsets.UTF_8)))

    private fun pbkdf2(secret: CharArray, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(secret, salt, ITERATIONS, KEY_LENGTH_BITS)
        try {
            return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }
}
