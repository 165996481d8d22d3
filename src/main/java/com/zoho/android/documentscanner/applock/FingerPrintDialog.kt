/*
 * Shows a full-screen app-lock dialog that unlocks with a fingerprint. When the view is created it
 * checks the device lock, permission and enrolled fingerprints, then makes an AES key in the
 * Android keystore that needs user authentication. It wraps a cipher set up with that key in a
 * CryptoObject and hands it to a FingerPrintHandler. The handler reports back through showHelp,
 * showError, onSuccess2 and showLockout, which update the status text and icon and pass results to
 * a FingerDialogListener. A blurred background bitmap read from storage fills the window and is
 * recycled when the flow ends.
 */
package com.zoho.android.documentscanner.applock

import android.Manifest
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FingerprintDialogContainerBinding
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils

import androidx.core.content.ContextCompat

import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

class FingerPrintDialog : DialogFragment(), FingerPrintHandler.FingerPrintListener, View.OnClickListener {
        /**
         * Acts only while a context is attached: shows msg in white and posts
         * mResetErrorTextRunnable to bring back the sensor hint after ERROR_TIMEOUT_MILLIS (2000
         * ms). Earlier posts are not removed, so each message queues its own reset.
         */
        fun showStatusMessage(msg: String?) {
        if (context != null) {
            if (mBinding.fingerprintIcon == null || mBinding.fingerprintStatus == null) {
                return
            }
            mBinding.fingerprintStatus.setText(msg)
            mBinding.fingerprintStatus.setTextColor(mBinding.fingerprintStatus.resources.getColor(android.R.color.white, null))
            mBinding.fingerprintStatus.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS)
        }
    }

    /**
     * Help hints from the sensor are shown the same way as errors.
     */
    override fun showHelp(msg: String?) {
        showStatusMessage(msg)
    }

    /**
     * Drops errors that arrive after the fragment has left its activity.
     */
    override fun showError(msg: String?) {
        if (activity == null) {
            return
        }
        showStatusMessage(msg)
    }

    override fun onSuccess2() {
        // Removes any pending reset so the sensor hint cannot overwrite the authenticated text.
        mBinding.fingerprintStatus.removeCallbacks(mResetErrorTextRunnable)
        mBinding.fingerprintIcon.setImageDrawable(resources.getDrawable(2131231511))

        mBinding.fingerprintStatus.setTextColor(mBinding.fingerprintStatus.resources.getColor(android.R.color.white, null))
        mBinding.fingerprintStatus.text = mBinding.fingerprintStatus.resources.getString(R.string.applock_hint_fingerprint_authenticated)
        // The 500 ms delay keeps the authenticated state on screen before the listener's onSuccess
        // runs and the background bitmap is freed.
        mBinding.fingerprintIcon.postDelayed({
            if (fingerDialogListener != null) {
                fingerDialogListener!!.onSuccess()
            }
            if (backGroundBlur != null) {
                backGroundBlur!!.bitmap?.recycle()
            }
        }, 500L)
    }

    /**
     * Stops the handler's authentication and records in AppLockPreferences that fingerprint
     * attempts have expired. It then shows a toast, tells the listener onDone and frees the
     * background bitmap.
     */
    override fun showLockout(msg: String?) {
        if (helper != null) {
            helper!!.cancelAuthentication()
        }
        AppLockPreferences.getInstance(requireActivity()).setFingerPrintAttemptExpired(true)
        Toast.makeText(activity, R.string.applock_lockout_message, Toast.LENGTH_LONG).show()
        if (fingerDialogListener != null) {
            fingerDialogListener!!.onDone()
        }
        if (backGroundBlur != null) {
            backGroundBlur!!.bitmap?.recycle()
        }
    }


    /**
     * Lazy, so one Runnable instance is both posted and removed. removeCallbacks matches by that
     * instance.
     */
    private val mResetErrorTextRunnable by lazy {
        Runnable {
            try {
                // The delayed runnable can fire after the fragment has left its activity, so it
                // returns early then.
                if (activity == null) return@Runnable
                mBinding.fingerprintStatus.setTextColor(requireActivity().getColor(2131100944))
                mBinding.fingerprintStatus.text = mBinding.fingerprintStatus.resources?.getString(R.string.applock_hint_fingerprint_sensor)
                mBinding.fingerprintIcon.setImageResource(R.drawable.ic_fp_40px)
            } catch (e: NullPointerException) {
                Log.logWarning("FingerPrint", "fingerPrint null in some case")
            }
        }
    }



    /**
     * Only second_dialog_button is handled. It ends the flow with onDone rather than onCancel.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.second_dialog_button -> {
                if (fingerDialogListener != null) {
                    fingerDialogListener!!.onDone()
                }
                if (backGroundBlur != null) {
                    backGroundBlur!!.bitmap?.recycle()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment's fields, such as helper, cipher and backGroundBlur, across
        // configuration changes.
        retainInstance = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A match-parent RelativeLayout gives the dialog content that fills the window.
        val mContentView = RelativeLayout(activity)
        mContentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back press reports onCancel to the listener and recycles the background before the
        // default handling runs.
        val dialog = object : Dialog(requireActivity()) {
            override fun onBackPressed() {
                if (fingerDialogListener != null) {
                    fingerDialogListener!!.onCancel()
                }
                if (backGroundBlur != null) {
                    backGroundBlur!!.bitmap?.recycle()
                }
                super.onBackPressed()
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(mContentView) // insert our content to the dialog

        // The host activity must be an AppLockActivity, or the cast throws. It picks the blurred
        // snapshot saved for the settings entry or for the activity entry.
        val fileName = if (((activity) as AppLockActivity).isCalledFromSetting()) "setting_blur_bg.png"
        else "activity_blur_bg.png"
        val path = StorageUtils.currentStoringPath + fileName
        // createFromPath yields null when the file is missing or unreadable. backGroundBlur is
        // then null, and every recycle call is skipped by its null check.
        backGroundBlur = Drawable.createFromPath(path) as BitmapDrawable?
        dialog.window!!.setBackgroundDrawable(backGroundBlur)
        // Makes the dialog window cover the whole screen so the blurred snapshot hides the app
        // behind it.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }

    /**
     * Each device check below only shows a toast on failure and does not stop the key and
     * authentication steps.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        mBinding = FingerprintDialogContainerBinding.inflate(inflater, null, false)
        mBinding.secondDialogButton.setOnClickListener(this)
        // Both casts use as on a nullable result, so they throw if no activity is attached.
        keyguardManager = activity?.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        fingerprintManager = activity?.getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager
        if (!keyguardManager!!.isKeyguardSecure) {
            // Show a message that the user hasn't set up a fingerprint or lock screen.
            Toast.makeText(activity, R.string.applock_screen_lock_secure_message, Toast.LENGTH_LONG).show()
        }
        if (ContextCompat.checkSelfPermission(requireActivity(),
                        Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, R.string.applock_set_up_fingerprint, Toast.LENGTH_LONG).show()
        }
        if (!fingerprintManager!!.hasEnrolledFingerprints()) {
            Toast.makeText(activity, R.string.applock_register_one_fingerprint, Toast.LENGTH_LONG).show()
        }
        // Creates the key under KEY_NAME each time the view is built. A failure only shows a
        // toast, and initCipher then reads whatever key the store holds.
        try {
            createKey()
        } catch (e: Exception) {
            Toast.makeText(activity, R.string.applock_unable_to_create_key, Toast.LENGTH_LONG).show()
        }
        if (initCipher()) {
            cryptoObject = FingerprintManager.CryptoObject(cipher!!)
        }
        // Authentication starts only when the cipher is ready. When initCipher returns false, no
        // handler is made and the sensor is not used.
        if (initCipher()) {
            cryptoObject = FingerprintManager.CryptoObject(cipher!!)
            helper = FingerPrintHandler(requireActivity(), this)
            helper!!.startAuthentication(fingerprintManager!!, cryptoObject!!)
        }
        return mBinding.root
    }



    /**
     * Returns false when the key is missing or was permanently invalidated, for example after fingerprints
     * are added or removed. Every other keystore or cipher failure is rethrown as a
     * RuntimeException.
     */
    fun initCipher(): Boolean {
        // The AES/CBC/PKCS7 transformation must match the block mode and padding given to the key
        // in createKey.
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get Cipher", e)
        }
        try {
            // Relies on keyStore having been set by createKey. If it is still null, the !! throws
            // before any of the catches apply.
            keyStore!!.load(null)
            val key = keyStore!!.getKey(KEY_NAME,
                    null) as SecretKey? ?: return false
            // The key needs user authentication, so this cipher becomes usable once the
            // fingerprint scan, passed as a CryptoObject, succeeds.
            cipher!!.init(Cipher.ENCRYPT_MODE, key)
            return true
        } catch (e: KeyPermanentlyInvalidatedException) {
            return false
        } catch (e: KeyStoreException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: CertificateException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: UnrecoverableKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: IOException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to init Cipher", e)
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        }
    }


    /**
     * Calls the superclass and frees the bitmap only while a fragment manager is attached.
     * Authentication is cancelled in every case so the sensor stops listening.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (fragmentManager != null) {
            super.onDismiss(dialog)
            if (backGroundBlur != null) {
                backGroundBlur!!.bitmap?.recycle()
            }
        }
        if (helper != null) {
            helper!!.cancelAuthentication()
        }
    }

    @Throws(IOException::class, InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class,
            NoSuchProviderException::class, CertificateException::class)
    /**
     * If the keystore lookup fails, the error is only printed and keyStore keeps its previous
     * value.
     */
    fun createKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        keyStore!!.load(null)
        // Makes an encrypt/decrypt AES key with CBC and PKCS7 padding that needs user
        // authentication. generateKey replaces any existing entry under the same alias.
        keyGenerator!!.init(KeyGenParameterSpec.Builder(KEY_NAME,
                KeyProperties.PURPOSE_ENCRYPT or
                        KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build())
        keyGenerator!!.generateKey()
    }



    /**
     * onSuccess follows a successful scan after a 500 ms delay. onDone follows a lockout or the
     * second button, and onCancel follows a back press.
     */
    interface FingerDialogListener {
        fun onSuccess()
        fun onDone()
        fun onCancel()
    }

    /**
     * Set in onCreateView. The status and reset methods read it, so it must be set before the
     * handler reports anything.
     */
    private lateinit var mBinding: FingerprintDialogContainerBinding
    private var cryptoObject: FingerprintManager.CryptoObject? = null
    private var helper: FingerPrintHandler? = null
    private var keyguardManager: KeyguardManager? = null
    private var fingerprintManager: FingerprintManager? = null
    private var keyStore: KeyStore? = null
    private var keyGenerator: KeyGenerator? = null
    private var cipher: Cipher? = null
    private var fingerDialogListener: FingerDialogListener? = null
    /**
     * Holds the blurred window background. It is recycled when the flow ends and may stay null if
     * the file could not be read.
     */
    var backGroundBlur: BitmapDrawable? = null

    companion object {
        /**
         * Keystore alias shared by createKey, which writes it, and initCipher, which reads it.
         */
        private const val KEY_NAME = "app_lock_key"
        /**
         * Delay before a help or error message reverts to the default sensor hint.
         */
        private const val ERROR_TIMEOUT_MILLIS: Long = 2000
    }
}
