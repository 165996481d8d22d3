/*
 * Groups a plan's name, id and list of Feature entries.
 */
package com.zoho.android.documentscanner.inAppPurchase

internal class Plan {
    val planName: String = ""
    val planId: String = ""
    val features: ArrayList<Feature> = ArrayList()
}
