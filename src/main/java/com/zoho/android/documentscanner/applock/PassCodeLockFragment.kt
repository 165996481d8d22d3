/*
 * Shows the app-lock options screen and hands each option tap to the hosting activity through
 * AppLockInterface, which does the actual work. The host is checked in onAttach, the binding is
 * made in onCreateView, and the five option views get this fragment as their click listener in
 * onViewCreated, so taps only arrive once all three have run.
 */
package com.zoho.android.documentscanner.applock

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.databinding.FragAppLockOptionsBinding

class PassCodeLockFragment : Fragment(), View.OnClickListener {

    private var mAppLockInterface: AppLockInterface? = null
    private lateinit var mBinding: FragAppLockOptionsBinding

    /**
     * Uses the deprecated Activity overload; a host that is not an AppLockInterface makes
     * attaching fail with IllegalStateException.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mAppLockInterface = if (activity is AppLockInterface) {
            activity
        } else {
            throw IllegalStateException("Must implement AppLockInterface")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragAppLockOptionsBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the soft keyboard hidden while this screen shows; the mode is set on the
        // activity's window, so it stays after the fragment leaves.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        mBinding.appLockOptPin.setOnClickListener(this)
        mBinding.appLockOptNone.setOnClickListener(this)
        mBinding.appLockOptPattern.setOnClickListener(this)
        mBinding.appLockOptPassword.setOnClickListener(this)
        mBinding.appLockOptSixDigit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (mAppLockInterface != null) {
            // Pin dismisses the lock, password changes it, pattern sets a pattern, six digit opens the fingerprint dialog.
            // None turns a set passcode off (after asking for it), or goes back when there is none.
            if (v.id == mBinding.appLockOptNone.id) {
                // The stored flag is read at tap time, so the choice follows the current passcode
                // state rather than the one at creation.
                if (AppLockPreferences.getInstance(requireContext()).isPassCodeLock) mAppLockInterface?.setAppLockEnabled(false)
                else mAppLockInterface?.onLockScreenShown()
            } else if (v.id == mBinding.appLockOptPin.id) {
                mAppLockInterface?.onLockDismissed()
            } else if (v.id == mBinding.appLockOptPassword.id) {
                mAppLockInterface?.onPasswordChanged()
            } else if (v.id == mBinding.appLockOptPattern.id) {
                mAppLockInterface?.showPatternFragment(true)
            } else if(v.id == mBinding.appLockOptSixDigit.id) {
                mAppLockInterface?.showFingerPrintDialog()
            }
        }
    }
}
