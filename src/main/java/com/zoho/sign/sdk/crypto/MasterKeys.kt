/*
 * Creates and checks keys held in the Android Keystore. An AES-256 GCM key is made in two steps:
 * building its parameter spec, then passing that spec to generateKey. An RSA key pair is made
 * directly from an alias, with a one-year self-signed certificate. No key is ever returned; later
 * code finds keys again by alias, which keyExists checks.
 */
package com.zoho.sign.sdk.crypto

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import java.io.IOException
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

import javax.crypto.KeyGenerator
import javax.security.auth.x500.X500Principal

object MasterKeys {
    /**
     * Shared process-wide flag that starts false; AtomicBoolean lets threads read and set it
     * without locking.
     */
    val isTinkRegistered = AtomicBoolean(false)
    /**
     * Only builds the spec for an encrypt/decrypt key under keyAlias; no key exists until this
     * spec is given to generateKey. GCM needs no block padding, hence ENCRYPTION_PADDING_NONE.
     */
    fun createAES256GCMKeyGenParameterSpec(keyAlias: String): KeyGenParameterSpec {
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()
        return keyGenParameterSpec
    }

    @Throws(GeneralSecurityException::class)
    fun generateNonMKey(context: Context, keyAlias: String) {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 1)
        val spec: AlgorithmParameterSpec = KeyPairGeneratorSpec.Builder(context)
            .setAlias(keyAlias)
            .setSubject(X500Principal("CN=$keyAlias"))
            .setSerialNumber(BigInteger.ONE)
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()
        // Each lower-level exception is rewrapped, so callers only have to handle
        // GeneralSecurityException.
        try {
            val kpg = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            kpg.initialize(spec)
            kpg.generateKeyPair()
        } catch (e: NoSuchAlgorithmException) {
            throw GeneralSecurityException(e)
        } catch (e: NoSuchProviderException) {
            throw GeneralSecurityException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            throw GeneralSecurityException(e)
        }
    }

    @Throws(GeneralSecurityException::class)
    fun generateKey(keyGenParameterSpec: KeyGenParameterSpec) {
        val keyGenerator =
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyGenerator.init(keyGenParameterSpec)
        keyGenerator.generateKey()
    }

    @Throws(GeneralSecurityException::class, IOException::class)
    fun keyExists(keyAlias: String): Boolean {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The keystore must be loaded before it can be queried, and AndroidKeyStore is loaded with
        // null since it takes no stream or password.
        keyStore.load(null)
        return keyStore.containsAlias(keyAlias)
    }

}
