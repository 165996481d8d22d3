/*
 * Hands a plan id and an optional plan list to loadFreePlanCoroutine on the IO dispatcher, so the
 * caller never waits for that work.
 */
package com.zoho.android.documentscanner.viewmodels

import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FreePlanCallback(settingsViewModel: SettingsViewModel) : (String, List<*>?) -> Unit {
    private val settingsViewModel = settingsViewModel
    override fun invoke(planId: String, purchasePlan: List<*>?) {
        // When the list is null, purchasePlan?.size.toString() gives the text "null", so the log
        // line is still written.
        Log.logDebug("DocScanSync PurchasePlans", "loadFreePlan getFreePlanFromServer "+planId+" -- "+purchasePlan?.size.toString())
        // A new scope with no parent job is made on each call, so invoke returns at once and the
        // launched work is not cancelled with any view model.
        CoroutineScope(Dispatchers.IO).launch {
            loadFreePlanCoroutine(purchasePlan, settingsViewModel, planId)
        }
    }
}
