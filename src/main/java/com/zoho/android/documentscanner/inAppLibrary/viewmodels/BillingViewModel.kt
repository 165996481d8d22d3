package com.zoho.android.documentscanner.inAppLibrary.viewmodels

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.zoho.android.documentscanner.inAppLibrary.BillingRepository
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.inAppLibrary.localdb.CachedPurchase
import com.zoho.android.documentscanner.inAppLibrary.BillingListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking

/*
* This view model basically is a wrapper of the BillingRepository
* It will basically get the SkuDetails for both kinds of purchases
* and expose them as a livedata for the views..
*/
class BillingViewModel(application: Application) :
    AndroidViewModel(application) {
    private val LOG_TAG = "BillingViewModel"

    /* Scope owned by this view model, cancelled in onCleared */
    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)
    private var repository: BillingRepository

    //will hold the different SKU liveData of both kinds of purchases
    val subsSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>


    init {
        //get the instance of the repository
        repository = BillingRepository.getInstance() ?: synchronized(BillingRepository){
            BillingRepository.getInstance() ?: BillingRepository(application)
                .also { instance ->
                    BillingRepository.setInstance(instance)
                }
        }

        //initiate the data source connections in the repository
        repository.startDataSourceConnections()

        subsSkuDetailsListLiveData = repository.subsSkuDetailsListLiveData
        inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData
    }

    /* Removes the given purchase, blocking on the IO dispatcher until done */
    fun deletePurchase(purchase: CachedPurchase) {
        // Blocks the calling thread until the IO work finishes.
        runBlocking(Dispatchers.IO) {
            repository.cachePurchase(purchase)
        }
    }

    fun getPurchaseDetails(): List<CachedPurchase>? {
        // Blocks the caller until the cached list is read on the IO dispatcher, so a main-thread
        // call stalls the UI for that long.
        return runBlocking(Dispatchers.IO) {
            repository.getCachedPurchases()
        }
    }


    /**
     * Launch the billing flow for the given SKU.
     *
     * @param activity active activity to launch our billing flow from
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchPurchaseFlow(activity, augmentedSkuDetails)
    }

    /* Hands the listener on to the repository */
    fun attachListener(listener: BillingListener) {
        repository.setBillingListener(listener)
    }

    /* The listener (none with null) hears the purchase and restore results */
    fun setPurchaseListener(listener: BillingListener?) {
        repository.setBillingListener(listener)
    }

    /* Restores the purchases; the listener hears when the query has finished */
    fun queryPurchases(listener: BillingListener) {
        repository.setBillingListener(listener)
        repository.queryPurchasesAsync()
    }

    override fun onCleared() {
        super.onCleared()
        Log.d(LOG_TAG, "onCleared")
        // Closes the connections opened in init; the shared repository instance is not cleared
        // here.
        repository.endDataSourceConnections()
        viewModelScope.coroutineContext.cancel()
    }
}
