/*
 * Chains the plan lookup onto the user-details fetch: once user details arrive, it requests the
 * user's plan from SyncExecutor and routes the answer through CurrentPlanSyncListener with the
 * same callback and flags.
 */
package com.zoho.android.documentscanner.inAppPurchase

import android.content.Context
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidPlanDetailsCallback
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.SyncExecutor
import java.util.UUID

/**
 * Handles the result of fetching the user details and then requests the current user plan.
 */
class CurrentUserPlanListener(
    private val context: Context,
    private val needFeatureDetails: Boolean,
    private val existingPlanDetails: Boolean,
    private val callback: PaidPlanDetailsCallback?,
    private val fragment: NewInAppSubsFragment
) : FetchUserDetailsListener {

    override fun onFailure(errMsg: String) {
        // No response code exists at this stage, so null is passed along with the message.
        callback?.onFailed(null, errMsg)
    }

    override fun onSuccess(bdtData: UserDetails) {
        val syncListener = CurrentPlanSyncListener(callback, needFeatureDetails, fragment)
        // A new random UUID string is sent with every request.
        SyncExecutor(context).getUserPlanDetails(
            needFeatureDetails,
            existingPlanDetails,
            bdtData,
            syncListener,
            UUID.randomUUID().toString()
        )
    }
}
