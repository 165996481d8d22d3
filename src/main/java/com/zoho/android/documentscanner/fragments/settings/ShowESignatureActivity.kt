/*
 * Opens the e-signature area from settings by asking the sign SDK for the current user's details.
 * The settings progress dialog is dismissed on both response and failure. A user with a non-empty
 * account id goes to the sign profile activity, one without gets the SDK's create-account page,
 * and null details do nothing. Only failure code 9041 shows an alert, built on the fragment's
 * shared alertBuilder with an OK button handled by the fragment's click listener. If signSdk or
 * its SDK is null, no request is made.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SignSDKProfileActivity
import com.zoho.android.documentscanner.utils.Log
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser

suspend fun showESignatureActivity(newSettingsFragment: NewSettingsFragment) {
    newSettingsFragment.signSdk?.getSignSdk()?.getCurrentUserDetail(object :
        ZSSDKResponseCallback<DomainUser> {
        override fun onResponse(userDetails: DomainUser?, message: String) {
            NewSettingsFragment.dismissProgressDialog(newSettingsFragment)
            Log.logDebug("SignSDK", " getCurrentUserDetails onSuccess")

            userDetails?.let {
                if (!TextUtils.isEmpty(it.accountId)) {
                    newSettingsFragment.startActivity(
                        Intent(
                            newSettingsFragment.mActivity!!,
                            SignSDKProfileActivity::class.java
                        )
                    )
                } else {
                    // No sign account yet: open the account creation page
                    newSettingsFragment.signSdk!!.getSignSdk()?.let { sdk ->
                        sdk.launchCreateSignAccountPage((newSettingsFragment.mActivity as AppCompatActivity).supportFragmentManager)
                    }
                }
            }
        }
        override fun onLoadingMessage(loadingMessage: String) {
        }

        override fun onFailure(exception: ZSSDKFailureException) {
            NewSettingsFragment.dismissProgressDialog(newSettingsFragment)
            Log.logDebug("SignSDK", " getCurrentUserDetails onfailed : ${exception.message}")

            if (exception.errorCode == 9041) {
                newSettingsFragment.alertBuilder?.setMessage(
                    newSettingsFragment.mActivity!!.getString(R.string.signsdk_error_alert_content)
                )?.setPositiveButton(
                    R.string.contacts_ok,
                    NewSettingsDialogClickListener(newSettingsFragment, 2)
                )
                val dataDialogStable = newSettingsFragment.alertBuilder?.create()
                dataDialogStable?.show()
            }
        }
    }, "")
}
