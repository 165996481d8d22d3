/*
 * Lists current premium plan identifiers and offers exact-match lookup of a raw id against them.
 */
package com.zoho.android.documentscanner.inAppPurchase.helper

enum class DsSubscriptionPlans(val planId: String) {
    MONTHLY("com.zoho.scanner.premium.monthly"),
    YEARLY("com.zoho.scanner.premium.yearly"),
    SCANNER_PLAN_ID("com.zoho.scanner.premium");

    companion object {
        /**
         * Declared as an operator, so "id in DsSubscriptionPlans" works; matching is exact and
         * case-sensitive.
         */
        operator fun contains(planId: String): Boolean {
            return values().any { it.planId == planId }
        }
    }
}
