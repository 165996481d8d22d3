/*
 * Holds a list of Plan entries that only this module can see.
 */
package com.zoho.android.documentscanner.inAppPurchase

import java.util.ArrayList

class AllPlans {
    internal val plans: ArrayList<Plan> = ArrayList()
}
