/*
 * Encrypts outgoing payloads with AES-GCM under a random 32-byte key and 12-byte IV made once per
 * instance, and sends that key and IV to the server inside an RSA-OAEP (SHA-256) header built from
 * the stored server public key. performHandshake must run before encryptHeader: it makes sure a
 * keystore key pair exists, stores and posts the client public key, then saves the server public
 * key and client expiry that encryptHeader later reads back. Incoming data goes the other way:
 * decryptHeader unwraps a server header with the keystore private key into a key and IV, and
 * decryptData uses them for AES-GCM decryption.
 */
package com.zoho.payload.encryptor

import android.content.Context
import android.util.Base64
import com.zoho.payload.encryptor.model.HandshakeResponse
import com.zoho.payload.encryptor.model.ZCryptConfig
import com.zoho.payload.encryptor.network.ApiImpl
import com.zoho.payload.encryptor.network.ApiService
import com.zoho.payload.encryptor.network.KtorClient
import com.zoho.payload.encryptor.util.PrefHelper
import kotlinx.coroutines.runBlocking
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.MGF1ParameterSpec
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec

internal class CryptLib(private val zCryptConfig: ZCryptConfig) {

    /**
     * Wraps this instance's AES key and IV for the server. It needs the server public key saved by
     * a successful performHandshake; if nothing is stored under serverPublicKeyTag, the !! throws
     * NullPointerException.
     */
    fun encryptHeader(context: Context): String {
        val cipher = javax.crypto.Cipher.getInstance(
            "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
        )
        // Sets SHA-256 for both the OAEP digest and MGF1, matching the spec decryptHeader uses.
        val oaep = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA256,
            PSource.PSpecified.DEFAULT
        )
        val s = EncryptedSharedPref().getString2(context, zCryptConfig.serverPublicKeyTag)!!
        // The stored key is Base64 text with no line wraps, holding the X.509 SubjectPublicKeyInfo
        // DER that X509EncodedKeySpec expects.
        val b = Base64.decode(s, Base64.NO_WRAP)
        val spec = X509EncodedKeySpec(b)
        val factory = KeyFactory.getInstance("RSA")
        val key = factory.generatePublic(spec)
        cipher.init(Cipher.ENCRYPT_MODE, key, oaep)
        // The plaintext is the key followed by the IV, 32 + 12 = 44 bytes; decryptHeader splits it
        // in this same order.
        val bytes1 = cipher.doFinal(encryptionKeys.first + encryptionKeys.second)
        return ZIAMCryptLib.encodeBase64(bytes1)
    }

    /**
     * Recovers the key and IV from encryptedHeader, then runs AES-GCM with a 128-bit tag.
     * cipherArray must end with its 16-byte tag, and a tag mismatch fails doFinal.
     */
    fun decryptData(
        context: Context,
        cipherArray: ByteArray,
        encryptedHeader: String
    ): ByteArray {
        try {
            val decryptedKeys = decryptHeader(context, zCryptConfig, encryptedHeader)
            val key = decryptedKeys.first
            val iv2 = decryptedKeys.second
            val cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding")
            val spec = GCMParameterSpec(128, iv2)
            cipher.init(Cipher.DECRYPT_MODE, key, spec)
            val bytes = cipher.doFinal(cipherArray)
            return bytes
        } catch (e: ZIAMCryptException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            throw ZIAMCryptException(ZIAMCryptCause.DECRYPTION_ERROR, e)
        }
    }

    /**
     * Encrypts with the instance key and IV. The output is the input plus a 16-byte tag, so 100
     * bytes in gives 116 bytes out; the receiver gets the key and IV from encryptHeader's header.
     */
    fun encryptData(dataToBeEncrypted: ByteArray): ByteArray {
        val secretKeySpec = SecretKeySpec(encryptionKeys.first, "AES")
        val spec = GCMParameterSpec(128, encryptionKeys.second)
        val cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, spec)
        val bytes = cipher.doFinal(dataToBeEncrypted)
        return bytes
    }

    private var apiClient:ApiService
    private val encryptionKeys:Pair<ByteArray,ByteArray>
    private val lock: ReentrantLock

    init {
        val httpClient = KtorClient.httpClient
        apiClient = ApiImpl(httpClient)
        val key = ByteArray(32)
        val iv = ByteArray(12)

        // A single SecureRandom fills the key first and then the IV; both stay fixed for the life
        // of this instance.
        SecureRandom().let { secureRandom ->
            secureRandom.nextBytes(key)
            secureRandom.nextBytes(iv)
        }
        encryptionKeys = Pair(key, iv)
        lock = ReentrantLock()
    }

    /**
     * Blocks the calling thread for the network exchange and returns the server's
     * HandshakeResponse whether or not it reports an error.
     */
    fun performHandshake(context: Context, baseURL:String, map: HashMap<String,String>?): HandshakeResponse {
        try {
            // Any failure here, including a null public key hitting the !!, is reported as
            // KEY_GENERATION_ERROR before any network call is made.
            val publicKey =
                KeyStoreHelper.getOrCreatePublicKey(context,zCryptConfig)
            PrefHelper.storeValue(
                context,
                zCryptConfig.clientPublicKeyTag,
                publicKey!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
            throw ZIAMCryptException(ZIAMCryptCause.KEY_GENERATION_ERROR,e)
        }

        val response = runBlocking {
            // Reads back the client public key under the same tag that was just stored.
            val publicKey =
                EncryptedSharedPref().getString2(
                    context,
                    zCryptConfig.clientPublicKeyTag
                )
            val handshake =
                apiClient.performHandshake(context, baseURL, zCryptConfig.scope, publicKey!!, map)
            val serverPublicKey =
                handshake.response?.optString(IAMConstants.iamServerPublicKeyKey)
            // Stores values only on a clean response with a non-empty server key. Otherwise
            // nothing is saved and whatever was stored before stays in place.
            if (handshake.error == null && serverPublicKey != null && serverPublicKey.isNotEmpty()) {
                PrefHelper.storeValue(
                    context,
                    IAMConstants.clientExpiryKey,
                    handshake.response?.optString(IAMConstants.clientExpiryKey)!!
                )
                PrefHelper.storeValue(
                    context,
                    zCryptConfig.serverPublicKeyTag,
                    serverPublicKey
                )
            }
            // Reached only if apiClient.performHandshake returned without throwing, whatever the
            // result inside the handshake.
            ZIAMCryptLib.semaphore.release()
            return@runBlocking handshake
        }
        return response
    }


    companion object{
        /**
         * Decrypt the header to get AES Key and IV
         */
        @Throws(ZIAMCryptException::class)
        fun decryptHeader(
            context: Context,
            zCryptConfig: ZCryptConfig,
            headerData: String
        ): Pair<SecretKey, ByteArray> {
            // A failed keystore lookup, Base64 decode or RSA decryption is wrapped as
            // HEADER_DECRYPTION_ERROR.
            val decryptedHeader = try {
                val decryptCipher: Cipher = javax.crypto.Cipher.getInstance(
                    "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
                )

                val oaep = OAEPParameterSpec(
                    "SHA-256",
                    "MGF1",
                    MGF1ParameterSpec.SHA256,
                    PSource.PSpecified.DEFAULT
                )
                val privateKey = KeyStoreHelper.getPrivateKey(
                    context,
                    zCryptConfig.keystoreTag
                )
                decryptCipher.init(
                    Cipher.DECRYPT_MODE,
                    privateKey,
                    oaep
                )
                val headerDecodedBytes = android.util.Base64.decode(headerData, android.util.Base64.NO_WRAP)
                decryptCipher.doFinal(headerDecodedBytes)
            } catch (e: Exception) {
                e.printStackTrace()
                throw ZIAMCryptException(ZIAMCryptCause.HEADER_DECRYPTION_ERROR, e)
            }
            // Bytes 0–31 become the AES key and bytes 32–43 the IV; any later bytes are ignored. A
            // plaintext shorter than 44 bytes makes ByteBuffer.get throw BufferUnderflowException.
            val buffer: ByteBuffer = ByteBuffer.wrap(decryptedHeader)
            val key = ByteArray(32)
            buffer.get(key, 0, key.size)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val iv2 = ByteArray(12)
            buffer.get(iv2, 0, iv2.size)
            return Pair(secretKeySpec, iv2)
        }
    }
}
