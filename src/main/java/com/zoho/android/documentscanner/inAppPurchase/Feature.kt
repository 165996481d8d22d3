/*
 * Holds one feature's name, its on/off state and a service limit, which is -1 by default.
 */
package com.zoho.android.documentscanner.inAppPurchase

class Feature {
    var featureName:String = ""
    var featureEnabled:Boolean = false
    var service_limit:Int = -1
}
