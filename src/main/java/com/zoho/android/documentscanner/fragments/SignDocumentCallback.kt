/*
 * Handles the Sign SDK's current-user response. On success it stores the default organization id
 * and the email in LocalPrefs. It then fetches user settings on an IO coroutine, passing along the
 * name, password, uri and path captured at construction. On failure it closes the progress dialog
 * on the main thread and may show an alert.
 */
package com.zoho.android.documentscanner.fragments

import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Log
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignDocumentCallback(
    private val fragment: PageEditFragment,
    private val name: String,
    private val password: Void?,
    private val uri: Uri?,
    private val path: String?
): ZSSDKResponseCallback<DomainUser> {
    override fun onLoadingMessage(loadingMessage: String) {

    }

    override fun onResponse(response: DomainUser?, message: String) {
        val user = response
        Log.logDebug(
            "SignSDK",
            " getCurrentUserDetails onSuccess"
        )
        if (user?.organizations != null) {
            // Every organization marked default is written, so if several are marked, the last one
            // in the list wins.
            for (i in user.organizations!!.indices) {
                if (user.organizations!![i].isDefault) {
                    val orgId =
                        user.organizations!![i].orgId
                    Log.logDebug(
                        "SignSDK",
                        " Default org id : $orgId"
                    )
                    LocalPrefs(DocScanApplication.getContext()).setOrgid(orgId)
                }
            }
        }
        // The email is saved only when both the profile and its email are present.
        if (user?.userProfile != null && user.userProfile!!.email != null) {
            val email =
                user.userProfile!!.email
            LocalPrefs(DocScanApplication.getContext()).setEmail(email)
        }
        // Settings are fetched even when response is null, so fetchUserSettings can receive a null
        // user.
        CoroutineScope(Dispatchers.IO).launch {
            fragment.fetchUserSettings(user, name, password, uri, path)
        }
    }

    override fun onFailure(exception: ZSSDKFailureException) {
        Log.logDebug(
            "SignSDK",
            " getCurrentUserDetails onfailed : " + exception.errorMessage
        )
        // Dismissing the dialog and building the alert touch views, so both run on
        // Dispatchers.Main.
        CoroutineScope(Dispatchers.Main).launch {
            fragment.dismissProgressDialog()

            // Only error code 9041 is reported to the user in a dialog
            if (exception.errorCode == 9041) {
                // requireContext throws if the fragment is no longer attached when this coroutine
                // runs.
                val context = fragment.requireContext()
                val builder = AlertDialog.Builder(fragment.requireContext(), 2132017515)
                builder.setMessage(context.getString(2131952997))
                builder.setPositiveButton(2131952671, DialogClickListener(1))
                builder.create().show()
            }
        }
    }

}
