/*
 * Names the one free plan and its plan identifier string.
 */
package com.zoho.android.documentscanner.inAppPurchase.helper

enum class DsFreePlan(val planId: String) {
    FREE("com.zoho.scanner.essential")
}
