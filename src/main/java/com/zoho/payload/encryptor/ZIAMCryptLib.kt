/*
 * Guards an encrypted upload by making sure a server handshake is in place, then encrypting a
 * multipart request with CryptLib. handshake checks key expiry through KeyStoreHelper and lets
 * only one thread at a time run a handshake. isHandshakeValid decides whether that result allows
 * encryption. encryptMultipartRequest calls both in that order before it encrypts the body, the
 * optional params and a header, and it returns the handshake alongside so callers can see why
 * encryption was skipped.
 */
package com.zoho.payload.encryptor

import android.content.Context
import android.os.Looper
import android.util.Base64
import com.zoho.payload.encryptor.model.ErrorData
import com.zoho.payload.encryptor.model.HandshakeResponse
import com.zoho.payload.encryptor.model.ZCryptConfig
import java.io.ByteArrayOutputStream
import java.util.concurrent.Semaphore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer

object ZIAMCryptLib {

    /**
     * The single permit means at most one thread at a time gets past the expiry check into a
     * handshake.
     */
    val semaphore = Semaphore(1)

    @Throws(ZIAMCryptException::class)
    fun handshake(
        context: Context,
        zCryptConfig: ZCryptConfig
    ): HandshakeResponse {
        // The main thread is rejected with NETWORK_ON_MAIN_THREAD before any key check is made.
        if (Looper.getMainLooper().isCurrentThread) {
            throw ZIAMCryptException(ZIAMCryptCause.NETWORK_ON_MAIN_THREAD)
        }
        if (KeyStoreHelper.isKeyExpired(context, zCryptConfig)) {
            semaphore.acquire()
            // The expiry is checked again after acquiring, so a thread that waited while another
            // handshake ran finds the key fresh and skips its own.
            if (KeyStoreHelper.isKeyExpired(context, zCryptConfig)) {
                return CryptLib(zCryptConfig).performHandshake(
                    context = context,
                    baseURL = zCryptConfig.baseURL,
                    map = zCryptConfig.customParams
                )
            } else {
                // The key became valid while waiting for the semaphore:
                // release it and skip the handshake
                semaphore.release()
                return HandshakeResponse(error = ErrorData(IAMCryptErrorCodes.valid_client_public_key, null))
            }
        } else {
            // A still-valid key is reported as an error carrying valid_client_public_key, which
            // isHandshakeValid treats as success.
            return HandshakeResponse(error = ErrorData(IAMCryptErrorCodes.valid_client_public_key, null))
        }
    }

    fun encodeBase64(byte: ByteArray): String {
        return Base64.encodeToString(byte, Base64.NO_WRAP)
    }

    /**
     * The result is valid when a response carries a non-empty server public key, or when there is
     * no response and the error code is valid_client_public_key. For example, a null response with
     * a null error compares null against that code, so the result is false.
     */
    fun isHandshakeValid(handshakeResponse: HandshakeResponse): Boolean {
        if (handshakeResponse.response != null) {
            val publicKey = handshakeResponse.response?.optString(IAMConstants.serverPublicKeyKey)
            if (publicKey == null || publicKey.length <= 0) {
                return false
            }
        } else {
            if (IAMCryptErrorCodes.valid_client_public_key != handshakeResponse.error?.error) {
                return false
            }
        }
        return true
    }

    @Throws(ZIAMCryptException::class)
    fun encryptMultipartRequest(
        context: Context,
        config: ZCryptConfig,
        params: String?,
        requestBody: MultipartBody
    ): EncryptedRequestBodyWithParamsAndHandshake {
        if (Looper.getMainLooper().isCurrentThread) {
            throw ZIAMCryptException(ZIAMCryptCause.NETWORK_ON_MAIN_THREAD)
        }
        val handshakeResponse = handshake(context, config)
        if (isHandshakeValid(handshakeResponse)) {
            val encryptedParams: String?
            val encryptedHeader: String
            val cryptLib = CryptLib(config)
            // The encrypted body keeps the multipart content type and boundary of the original
            // request.
            val mediaType = "multipart/form-data; boundary=${requestBody.boundary}".toMediaType()
            val buffer = Buffer()
            // Serialises the whole multipart body, boundaries included, so it is encrypted as one
            // byte array.
            requestBody.writeTo(buffer)
            val byteOs = ByteArrayOutputStream()
            try {
                byteOs.write(buffer.readByteArray(buffer.size))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val requestByteArray = byteOs.toByteArray()
            val encryptedRequestBody = cryptLib.encryptData(requestByteArray)
            // Blank or null params are sent as null instead of as an encrypted empty string.
            if (params != null && params.isNotBlank()) {
                val stringByteArray = params.toByteArray(Charsets.UTF_8)
                val encryptedStringByteArray = cryptLib.encryptData(stringByteArray)
                encryptedParams = encodeBase64(encryptedStringByteArray)
            } else {
                encryptedParams = null
            }
            encryptedHeader = cryptLib.encryptHeader(context)

            return EncryptedRequestBodyWithParamsAndHandshake(
                encryptedData = EncryptedRequestBodyWithParams(
                    body = encodeBase64(encryptedRequestBody).toRequestBody(mediaType),
                    encryptedParams = encryptedParams,
                    header = encryptedHeader
                ),
                handshake = handshakeResponse
            )
        } else {
            // Encryption is skipped, and the caller gets the handshake response so it can inspect
            // the error.
            return EncryptedRequestBodyWithParamsAndHandshake(
                encryptedData = null,
                handshake = handshakeResponse
            )
        }
    }

    var canShowLogs: Boolean = false
        private set
}
