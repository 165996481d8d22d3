/*
 * Shows onboarding as a ComposeView that renders NewOnBoardingComposable with this fragment passed
 * in. The fragment offers a progress dialog, a way to open the document list and two factories for
 * login listeners. Both kinds of listener hide the dialog on any result. On success they turn off
 * onboarding, mark the user as not a guest, log an analytics event and open the document list.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.widgets.ProgressDialog

class NewOnBoardingFragment : BaseFragment() {

    /**
     * Built lazily from mActivity, which throws if null at first use; calling hideProgressDialog
     * before any show still creates the dialog, only to dismiss it.
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(mActivity!!) }
    val appPref: AppPreferences by lazy { AppPreferences(requireContext()) }

    companion object {
        fun hideProgressDialog(fragment: NewOnBoardingFragment) {
            fragment.progressDialog.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                NewOnBoardingComposable(this@NewOnBoardingFragment)
            }
        }
    }

    fun openDocumentList() {
        val intent = Intent(mActivity, DocumentListActivity::class.java)
        // With CLEAR_TOP, an existing DocumentListActivity in the task has the activities above it
        // finished and is brought forward; otherwise a new one starts.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        mActivity!!.startActivity(intent)
    }

    fun showProgressDialog() {
        // The isShowing check keeps repeated calls from showing the dialog a second time.
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    // Handles the result of signing in with a Zoho account
    fun loginForZoho(): ZLoginHelper.LoginListener = object : ZLoginHelper.LoginListener {
        // Each call returns a new listener. On failure errMsg is not used, and the user simply
        // stays on this screen.
        override fun onLoginFailure(errMsg: String) {
            hideProgressDialog(this@NewOnBoardingFragment)
        }

        // token and baseDomain are not used here.
        override fun onLoginSuccess(token: String, baseDomain: String) {
            hideProgressDialog(this@NewOnBoardingFragment)
            appPref.setShowOnBoardingPreference(false)
            appPref.clearShowPreviousUsersOnBoarding()
            appPref.setGuestUser(false)
            Analytics.trackEvent(ZAEvents.OnBoarding_Screen.SIGN_IN)
            openDocumentList()
        }
    }

    // Handles the result of signing in with Google
    fun signInWithGoogle(): ZLoginHelper.LoginListener = object : ZLoginHelper.LoginListener {
        override fun onLoginFailure(errMsg: String) {
            hideProgressDialog(this@NewOnBoardingFragment)
        }

        // Same steps as the Zoho success path, logging the Google sign-in event instead.
        override fun onLoginSuccess(token: String, baseDomain: String) {
            hideProgressDialog(this@NewOnBoardingFragment)
            appPref.setShowOnBoardingPreference(false)
            appPref.clearShowPreviousUsersOnBoarding()
            appPref.setGuestUser(false)
            Analytics.trackEvent(ZAEvents.OnBoarding_Screen.GOOGLE_SIGN_IN)
            openDocumentList()
        }
    }
}
