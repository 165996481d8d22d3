/*
 * Lists the legacy one-time purchase plan id; contains does exact, case-sensitive matching against
 * it.
 */
package com.zoho.android.documentscanner.inAppPurchase.helper

enum class OldDsOnetimePlans(val planId: String) {
    ONETIME("com.zoho.android.documentscanner.standard.ot");

    companion object {
        fun contains(planId: String): Boolean {
            return values().any { it.planId == planId }
        }
    }
}
