/*
 * Encrypts outgoing query strings, bodies and multipart requests, and decrypts responses, through
 * the payload encryption library. It uses a shared context, preferences store and crypt config,
 * which must all be initialized before any method runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException. Each encrypt method gets a handshake response and then
 * saves its WAF id to preferences, so the wafId getter reflects the latest handshake that returned
 * one. setAuthHeaders changes the config's custom params, which later calls use. Decryption takes
 * a key supplied by the caller instead of any stored state.
 */
package com.zoho.notebook_api_kit.encryption

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.util.Base64
import androidx.core.content.edit
import com.zoho.payload.encryptor.CryptLib
import com.zoho.payload.encryptor.EncryptedData
import com.zoho.payload.encryptor.EncryptedDataMap
import com.zoho.payload.encryptor.EncryptedDataMapWithHandshake
import com.zoho.payload.encryptor.EncryptedDataWithHandshake
import com.zoho.payload.encryptor.EncryptedRequestBodyWithParams
import com.zoho.payload.encryptor.ZIAMCryptCause
import com.zoho.payload.encryptor.ZIAMCryptException
import com.zoho.payload.encryptor.ZIAMCryptLib
import com.zoho.payload.encryptor.model.HandshakeResponse
import com.zoho.payload.encryptor.model.ZCryptConfig
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import okhttp3.MultipartBody

class PayloadEncryptionUtil {

    private lateinit var context: Context
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var cryptConfig: ZCryptConfig

    companion object {
        private var instance : PayloadEncryptionUtil? = null

        /**
         * The first two are header names used by WafHeadersSetter. The last two are the keys of
         * the map built in encryptRequestMap, and RequestEncryptionHandler reads them back.
         */
        const val WAF_ENCRYPTION_KEY = "waf-encryption-key"
        const val WAF_ENCRYPTION_ID = "waf-encryption-id"
        const val QUERY_STRING = "queryString"
        const val REQUEST_BODY = "requestBody"
    }

    /**
     * Stores the id only when it is non-null and not blank, so a handshake without one keeps the
     * previously saved id instead of erasing it.
     */
    fun saveWafId(handshakeResponse: HandshakeResponse?) {
        val wafId = handshakeResponse?.response?.optString(WAF_ENCRYPTION_ID)

        if (!wafId.isNullOrBlank()) {
            sharedPreferences.edit {
                putString("current_waf_id", wafId)
            }
        }
    }
    /**
     * The Base64 decode runs before the try, so malformed input escapes as the decoder's own
     * exception, not as a crypt exception. Library crypt exceptions pass through unchanged, and
     * any other failure is wrapped with DECRYPTION_ERROR.
     */
    fun decryptPayload(encryptedPayload: String, wafKey: String) : ByteArray {
        val encryptedBytes = Base64.decode(encryptedPayload, Base64.NO_WRAP)
        val cryptLib = CryptLib(cryptConfig)
        try {
            val decryptedBytes = cryptLib.decryptData(context, encryptedBytes, wafKey)
            return decryptedBytes
        } catch (ex: ZIAMCryptException) {
            throw ex
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ZIAMCryptException(ZIAMCryptCause.DECRYPTION_ERROR, ex)
        }
    }

    @Throws(
        IOException::class,
        InterruptedException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        CertificateException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Returns null when the library throws ZIAMCryptException. The checked exceptions listed above
     * are not caught and reach the caller. The WAF id is saved only when the library call
     * succeeds.
     */
    fun encryptMultipartRequest(queryString: String? = null, parts: MultipartBody): EncryptedRequestBodyWithParams? {
        return try {
            val encryptedPayloadWithHandshake  = ZIAMCryptLib.encryptMultipartRequest(context, cryptConfig, queryString, parts)
            saveWafId(encryptedPayloadWithHandshake.handshake)
            return encryptedPayloadWithHandshake.encryptedData
        } catch (ex: ZIAMCryptException) {
            return null
        }
    }

    /**
     * Encrypts the query string and the body separately under the same two keys, and
     * Base64-encodes each one. Throws NETWORK_ON_MAIN_THREAD before any handshake when called on
     * the main thread. If the handshake is invalid, it returns null but still saves any WAF id the
     * handshake carried.
     */
    fun encryptRequestMap(queryString: String? = null, requestBody: String): EncryptedDataMap? {
        val requestMap = HashMap<String, Any>()
        requestMap[QUERY_STRING] = queryString.toString()
        requestMap[REQUEST_BODY] = requestBody
        val encryptedPayloadWithHandshake = if (Looper.getMainLooper().isCurrentThread) {
            throw ZIAMCryptException(ZIAMCryptCause.NETWORK_ON_MAIN_THREAD, null)
        } else {
            val handshakeResponse = ZIAMCryptLib.handshake(context, cryptConfig)
            if (ZIAMCryptLib.isHandshakeValid(handshakeResponse)){
                val cryptLib = CryptLib(cryptConfig)
                val encryptedMap = LinkedHashMap<String, String>()
                requestMap.forEach { (key, value) ->
                    val encryptedValue = if (value is ByteArray) {
                        val encryptedBytes = cryptLib.encryptData(value)
                        ZIAMCryptLib.encodeBase64(encryptedBytes)
                    } else {
                        val encryptedBytes = cryptLib.encryptData(value.toString().encodeToByteArray())
                        ZIAMCryptLib.encodeBase64(encryptedBytes)
                    }
                    encryptedMap[key] = encryptedValue
                }
                // The header is encrypted once per call, after the values, with the same CryptLib
                // instance.
                val encryptedHeader = cryptLib.encryptHeader(context)
                EncryptedDataMapWithHandshake(EncryptedDataMap(encryptedMap, encryptedHeader), handshakeResponse)
            }  else {
                EncryptedDataMapWithHandshake(null, handshakeResponse)
            }
        }
        saveWafId(encryptedPayloadWithHandshake.handshake)
        return encryptedPayloadWithHandshake.encryptedData
    }

    /**
     * Encrypts a single string. A null argument yields an empty body but still produces an
     * encrypted header. It follows the same main-thread rule and handshake handling as
     * encryptRequestMap.
     */
    fun encryptData(queryString: String? = null): EncryptedData? {
        val encryptedPayloadWithHandshake = if (Looper.getMainLooper().isCurrentThread) {
            throw ZIAMCryptException(ZIAMCryptCause.NETWORK_ON_MAIN_THREAD, null)
        } else {
            val handshakeResponse = ZIAMCryptLib.handshake(context, cryptConfig)
            if (ZIAMCryptLib.isHandshakeValid(handshakeResponse)){
                val cryptLib = CryptLib(cryptConfig)
                val encryptedBody = queryString?.let {
                    val encryptedBytes = cryptLib.encryptData(it.toByteArray())
                    ZIAMCryptLib.encodeBase64(encryptedBytes)
                } ?: ""
                val encryptedHeader = cryptLib.encryptHeader(context)
                EncryptedDataWithHandshake(EncryptedData(encryptedBody, encryptedHeader), handshakeResponse)
            }  else {
                EncryptedDataWithHandshake(null, handshakeResponse)
            }
        }
        saveWafId(encryptedPayloadWithHandshake.handshake)
        return encryptedPayloadWithHandshake.encryptedData
    }

    /**
     * Replaces the whole customParams map on each call, so earlier custom params are dropped. The
     * orgId is sent as its decimal string.
     */
    fun setAuthHeaders(orgId: Long, token: String) {
        cryptConfig.customParams = hashMapOf("orgId" to orgId.toString(), "Authorization" to token)
    }

    /**
     * Null until a handshake has returned a non-blank WAF id. The value is read from preferences
     * on every access.
     */
    val wafId: String?
        get() = sharedPreferences.getString("current_waf_id", null)
}
