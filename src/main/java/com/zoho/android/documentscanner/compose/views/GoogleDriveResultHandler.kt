/*
 * Forwards the data Intent from a successful Google sign-in result to a GoogleClientService,
 * reached either through a CloudServicesHelper or directly depending on the branch. Any result
 * code other than RESULT_OK is ignored.
 */
package com.zoho.android.documentscanner.compose.views

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.zoho.android.documentscanner.compose.helper.CloudServicesHelper
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService

/**
 * Passes a successful Google sign-in result to [GoogleClientService].
 *
 * [serviceLazy] holds a [CloudServicesHelper] when [branch] is 1 and a
 * [GoogleClientService] for every other branch.
 */
class GoogleDriveResultHandler(
    private val serviceLazy: Lazy<Any>,
    private val branch: Int
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        when (branch) {
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The cast relies on the caller pairing branch 1 with a CloudServicesHelper.
                    // Any other type throws ClassCastException when the lazy value is first read.
                    val helper = serviceLazy.value as CloudServicesHelper
                    helper.getGoogleClientService().handleSignInResult(result.data!!)
                }
            }

            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val service = serviceLazy.value as GoogleClientService
                    service.handleSignInResult(result.data!!)
                }
            }
        }
    }
}
