/*
 * Registers a JCA provider named AndroidKeyStore that offers a KeyStore and an AES KeyGenerator
 * backed by one shared in-memory map from alias to key. When the generator is initialised with a
 * spec that names a keystore alias, the key it generates is stored under that alias. The KeyStore
 * then returns that key from getKey. Only secret keys are held: certificate lookups return null or
 * false, and raw-byte or certificate entries throw. Nothing is written to disk, so keys last only
 * as long as the JVM.
 */
package com.zoho.sign.sdk

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

// Test stand-in for the device's Android Keystore, which the JVM has not: the older e-sign SDK's
// encrypted preferences (SignSDKPreference, through Tink's AndroidKeysetManager) wrap their keyset
// with an AES key kept there. Holds the AES keys Tink generates in memory, by alias.
object TestAndroidKeyStore {
    /**
     * Shared by every Store and Generator instance. ConcurrentHashMap lets different threads read
     * and write it without extra locking.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    fun install() {
        // The provider is added once per JVM, at the end of the provider list. Later calls find it
        // by name and do nothing.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(KeystoreProvider())
    }

    class KeystoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory Android Keystore for tests") {
        init {
            // Each entry maps a service type and algorithm to a class name. The JCA creates these
            // classes by reflection, so they need public no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation date is stored, so any known alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * The aliases are copied at the time of the call, so later additions or removals do not
         * show in the enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Load and store do nothing, because all state lives in the map.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        /**
         * Stays null until the spec-based init runs. Until then, generated keys are returned but
         * not stored.
         */
        private var alias: String? = null
        /**
         * Key size in bits: 256 unless an init call sets another.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        // KeyGenParameterSpec read by reflection: the provider stays registered in the JVM, and a
        // later Robolectric sandbox loads its own copy of the android classes.
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Both getters must exist on the spec's class, otherwise getMethod throws
            // NoSuchMethodException.
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }
        /**
         * Only the size changes here. Any alias set by an earlier spec init stays in effect.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun engineGenerateKey(): SecretKey {
            // size/8 random bytes, so 256 bits gives a 32-byte key. The key is stored before being
            // returned only when an alias is set.
            val key = SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES")
            alias?.let { keys[it] = key }
            return key
        }
    }
}
