/*
 * Wraps the androidx BiometricPrompt so an activity can run a biometric check and learn the
 * outcome through FingerPrintListener. startAuthentication builds the prompt on first use with
 * this object as its callback. The framework then calls back on the shared executor. Each callback
 * re-posts to the activity's UI thread and goes through the companion's dispatchError or
 * notifySuccess. A null listener turns every outcome into a no-op.
 */
package com.zoho.android.documentscanner.applock.biometric

import android.annotation.SuppressLint
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import java.util.concurrent.Executors

/**
 * Responsible for handling fingerprint related functionalities.
 */
@SuppressLint("NewApi")
class BiometricPrintHandler(
    private val appContext: FragmentActivity,
    private val fingerPrintListener: FingerPrintListener?,
) : BiometricPrompt.AuthenticationCallback() {

    /**
     * Receives one call per finished attempt, always on the UI thread; every error method gets the
     * framework's message text.
     */
    interface FingerPrintListener {
        fun onSuccess()
        fun onLockout(errString: String)
        fun onCanceled(errString: String)
        fun onError(errString: String)
        fun onNegativeButton(errString: String)
    }

    /**
     * Created on first access, which here is startAuthentication, with this handler as its own
     * callback.
     */
    private val biometricPrompt: BiometricPrompt by lazy {
        createBiometricPrompt(this)
    }

    /**
     * Title and cancel-button text come from resources; tapping that button arrives as
     * ERROR_NEGATIVE_BUTTON and goes to onNegativeButton.
     */
    private var promptInfo: BiometricPrompt.PromptInfo? =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(
                appContext.getString(R.string.use_biometric) ,
            )
            .setNegativeButtonText(
                appContext.getString(R.string.cancel),
            )
            .build()

    fun startAuthentication() {
        biometricPrompt.authenticate(promptInfo!!)
    }


    /**
     * Arrives on promptExecutor, so the UI-thread hop lets listeners update views directly.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        super.onAuthenticationError(errorCode, errString)
        appContext.runOnUiThread {
            dispatchError(
                errorCode, this, errString
            )
        }
    }

    override fun onAuthenticationSucceeded(
        result: BiometricPrompt.AuthenticationResult
    ) {
        super.onAuthenticationSucceeded(result)

        appContext.runOnUiThread {
            notifySuccess(this)
        }
    }

    companion object {
        /**
         * Shared by every handler, so callbacks from different prompts run one at a time.
         */
        private val promptExecutor = Executors.newSingleThreadExecutor()

        /**
         * Routes lockout, user cancel and the cancel button to their own listener methods; every
         * other error code goes to onError.
         */
        fun dispatchError(
            errorCode: Int,
            handler: BiometricPrintHandler,
            errString: CharSequence
        ) {
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT -> handler.fingerPrintListener?.onLockout(
                    errString as String
                )

                BiometricPrompt.ERROR_USER_CANCELED -> handler.fingerPrintListener?.onCanceled(
                    errString as String
                )

                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> handler.fingerPrintListener?.onNegativeButton(
                    errString as String
                )

                else -> handler.fingerPrintListener?.onError(errString as String)
            }
        }

        fun notifySuccess(handler: BiometricPrintHandler) {
            handler.fingerPrintListener?.onSuccess()
        }

        /**
         * All prompts share one single-thread executor; callbacks run there, not on the UI
         * thread.
         */
        fun createBiometricPrompt(handler: BiometricPrintHandler): BiometricPrompt {
            return BiometricPrompt(
                handler.appContext,
                promptExecutor,
                handler,
            )
        }
    }

}
