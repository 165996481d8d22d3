/*
 * Runs when CSV sharing fails. On the main thread, it calls W_2.v with the activity, the
 * error_sharing_business_card string resource, the activity's context and 0.
 */
package com.zoho.android.documentscanner.activities

import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.R

// Used by: BusinessCardDetailsActivity.shareBusinessCardAsCsv
internal class BusinessCardDetailsActivityShareBusinessCardAsCsv1_2(
    private val activity: BusinessCardDetailsActivity
) {
    suspend fun run() {
        W_2.v(
            activity, R.string.error_sharing_business_card,
            activity.context, 0
        )
    }
}
