/*
 * Receives FingerprintManager authentication results and turns each into a call on a
 * FingerPrintListener, or into a long English Toast when none was given. startAuthentication opens
 * a scan with a new CancellationSignal, and cancelAuthentication stops it through that same
 * signal, so cancel has an effect only after a start. The listener passed in is a
 * FingerPrintDialog, which therefore implements FingerPrintListener; its showError, showHelp,
 * showLockout and onSuccess2 receive the system's messages as plain strings.
 */
package com.zoho.android.documentscanner.applock

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.CancellationSignal
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R

@TargetApi(Build.VERSION_CODES.M)
class FingerPrintHandler(
    appContext: FragmentActivity,
    fingerPrintListener: FingerPrintDialog?
) : FingerprintManager.AuthenticationCallback() {

    private var cancellationSignal: CancellationSignal? = null
    private val appContext: Context
    private val fingerPrintListener: FingerPrintListener?

    fun startAuthentication(manager: FingerprintManager, cryptoObject: FingerprintManager.CryptoObject) {
        // A new signal replaces the old one on every call, even when the permission check then
        // returns, so cancelAuthentication only reaches the latest scan.
        cancellationSignal = CancellationSignal()
        if (!(ContextCompat.checkSelfPermission(
                appContext,
                Manifest.permission.USE_FINGERPRINT
            ) == PackageManager.PERMISSION_GRANTED)) {
            // Without USE_FINGERPRINT the scan never starts and no callback of this class fires,
            // so the caller hears nothing.
            return
        }
        // Flags 0 and a null Handler: callbacks arrive on the main looper, with this object as the
        // AuthenticationCallback.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null)
    }


    fun cancelAuthentication() {
        val cancellationSignal = this.cancellationSignal
        cancellationSignal?.cancel()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        val clsFingerPrintListener = fingerPrintListener
        if (clsFingerPrintListener != null) {
            // 7 is FingerprintManager.FINGERPRINT_ERROR_LOCKOUT (too many tries) and goes to
            // showLockout; every other error, cancellation included, goes to showError.
            if (errorCode == 7) {
                clsFingerPrintListener.showLockout(errString.toString())
            } else {
                clsFingerPrintListener.showError(errString.toString())
            }

        } else {
            Toast.makeText(
                appContext,
                "Authentication error\n$errString",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onAuthenticationFailed() {
        val clsFingerPrintListener = fingerPrintListener
        if (clsFingerPrintListener != null) {
            val string = appContext.getString(R.string.wrong_fingerprint)
            clsFingerPrintListener.showError(string)
        } else {
            Toast.makeText(
                appContext,
                "Authentication failed.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        val clsFingerPrintListener = fingerPrintListener
        if (clsFingerPrintListener != null) {
            clsFingerPrintListener.showHelp(helpString.toString())
        } else {
            Toast.makeText(
                appContext,
                "Authentication help\n$helpString",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        val clsFingerPrintListener = fingerPrintListener
        if (clsFingerPrintListener != null) {
            clsFingerPrintListener.onSuccess2()
        } else {
            Toast.makeText(
                appContext,
                "Authentication succeeded.",
                Toast.LENGTH_LONG
            ).show()
        }
    }


    init {
        this.appContext = appContext
        this.fingerPrintListener = fingerPrintListener
    }

    interface FingerPrintListener {
        fun onSuccess2()
        fun showError(message: String?)
        fun showHelp(message: String?)
        fun showLockout(message: String?)
    }
}
