/*
 * Starts the CRM organizations request once the user's details are known, giving one new request
 * id both to the executor call and to CrmOrganizationsSyncListener, so results and errors from
 * that call can be matched in the logs.
 */
package com.zoho.android.documentscanner.activities

import android.widget.Toast
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.edit.utils.ProgressIndicator
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID

/** Receives the user's details and then requests the CRM organizations. */
class CrmOrganizationsUserDetailsListener(
  private val activity: BusinessCardDetailsActivity,
) : FetchUserDetailsListener {

  override fun onSuccess(bdtData: UserDetails) {
    // The id is created per call, so each organizations request gets its own.
    val requestId = UUID.randomUUID().toString()
    Log.logDebug("DocScanSync", "API CALL : getCrmOrganizations, REQUEST ID : $requestId")
    activity.syncExecutor.getCrmOrganizations(
      bdtData,
      CrmOrganizationsSyncListener(activity, requestId),
      requestId,
    )
  }

  /**
   * When the user-details fetch fails, no organizations request is made; the progress indicator is
   * dismissed and the error is logged.
   */
  override fun onFailure(errMsg: String) {
    ProgressIndicator.dismiss()
    Log.logError("DocScanSync", "API CALL : getUserDetails, ERROR MESSAGE : $errMsg")
    W_2.v(
      activity,
      R.string.crm_org_load_failed,
      BusinessCardDetailsActivity.getActivityContext(activity),
      Toast.LENGTH_LONG
    )
  }
}
