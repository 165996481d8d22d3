/*
 * Lists legacy monthly and yearly subscription plan ids.
 */
package com.zoho.android.documentscanner.inAppPurchase.helper

enum class OldDsSubscriptionPlans (val planId: String){
    MONTHLY("com.zoho.android.documentscanner.standard.subscription.monthly"),
    YEARLY("com.zoho.android.documentscanner.standard.subscription.yearly");

    companion object {
        /**
         * Exact, case-sensitive match against every entry; not an operator, so call it directly
         * rather than with in.
         */
        fun contains(planId: String): Boolean {
            return values().any { it.planId == planId }
        }
    }
}
