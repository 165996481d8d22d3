/*
 * Exposes fixed strings through companion getters: the RSA key factory name and SHA1withRSA
 * signature algorithm as java.security names, a public key string and a log tag; nothing here
 * performs a check.
 */
package com.zoho.android.documentscanner.inAppLibrary

class Security {
    companion object {
        private const val TAG = "IABUtil/Security"

        private const val KEY_FACTORY_ALGORITHM = "RSA"
        private const val SIGNATURE_ALGORITHM = "SHA1withRSA"
        private const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY"

        fun getKeyFactoryAlgorithm(): String {
            return KEY_FACTORY_ALGORITHM
        }

        fun getSignatureAlgorithm(): String {
            return SIGNATURE_ALGORITHM
        }

        fun getBase64EncodedPublicKey(): String {
            return BASE_64_ENCODED_PUBLIC_KEY
        }

        fun getTag(): String {
            return TAG
        }
    }

}
