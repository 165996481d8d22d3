/*
 * Fetches plan lists and their feature lists from the server through SyncExecutor, then hands them
 * back either through lambdas or through LiveData. getSupportedPlansForSource sends one
 * unauthenticated request for a plan source, and each scanner plan id in the reply starts a
 * second, nested request through getFeaturesForScannerPlanId. The free and premium fetchers keep
 * only titled features that list "android" or list no platforms at all, and on failure they only
 * write a debug log. getSupportedPlansFromServer instead gathers results into featureMap and
 * planMap, which both of its requests share and which this class only adds to.
 */
package com.zoho.android.documentscanner.inAppPurchase.helper

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.FeaturesFetchCallback
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.callbacks.PlanDetailsCallback
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.APIPlanGroup
import com.zoho.android.documentscanner.sync.response.APISupportedPlan
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.sync.response.PlanDetailsResponse
import com.zoho.android.documentscanner.sync.response.PlanFeatureResponse
import com.zoho.android.documentscanner.utils.Log
import java.util.UUID
import okhttp3.Headers

class PlanFetchFromServerHelper(private val mContext: Context) {

    /**
     * Lazy, so the executor is built from mContext on the first plan request;
     * getFeaturesForScannerPlanId does not use it and builds its own from the application context.
     */
    private val syncExecutor: SyncExecutor by lazy { SyncExecutor(mContext) }

    /**
     * Maps a scanner plan id to the Android-relevant feature titles of that plan, filled only by
     * the nested callbacks in getSupportedPlansFromServer.
     */
    internal var featureMap:HashMap<String, ArrayList<String>> = HashMap()
    /**
     * Maps a scanner plan id to its supported plans; an id returned by both the PAID and FREE
     * requests keeps whichever reply was stored last.
     */
    internal var planMap:HashMap<String, ArrayList<APISupportedPlan>> = HashMap()

    /**
     * Receives the featureMap instance itself rather than a snapshot, so later puts are visible to
     * anyone holding the posted value.
     */
    var featureMapLiveData = MutableLiveData<HashMap<String, ArrayList<String>>>()
    var planMapLiveData = MutableLiveData<HashMap<String, ArrayList<APISupportedPlan>>>()

    /**
     * Each call uses a fresh random UUID as the id for the unauthenticated API; if the client
     * returns a null API the safe calls skip enqueue and the listener is never called.
     */
    private fun getSupportedPlansForSource(source: String, listener : SyncListener){
        val tempUniqueId:String = UUID.randomUUID().toString()
        syncExecutor.getApiClient().createUnauthSyncApi(tempUniqueId)?.getSupportedPlans(
            "android", source)?.enqueue(
            PlanDetailsCallback(
                listener
            )
        )
    }

    /**
     * A reply that is not a PlanFeatureResponse still counts as success and passes a null list to
     * onFeaturesFetched; with a null callback the request is still sent and its result is dropped.
     */
    fun getFeaturesForScannerPlanId(scannerPlanID: String, callback: FeaturesFetchCallback?) {
        val docScanApplication: Context = DocScanApplication.getContext()
        val syncExecutor = SyncExecutor(docScanApplication)
        val syncListener: SyncListener = object : SyncListener {
            override fun onFailure(errorCode: Int?, errorMessage: String?) {
                callback?.let { it.onFetchFailed(errorCode, errorMessage) }
            }

            override fun onSuccess(response: Any?, headers: Headers) {
                val planFeatureResponse = response as? PlanFeatureResponse
                callback?.let {
                    it.onFeaturesFetched(
                        planFeatureResponse?.feature_template
                    )
                }
            }
        }
        val tempUniqueId: String = UUID.randomUUID().toString()
        syncExecutor.getPlanFeature(scannerPlanID, syncListener, tempUniqueId)
    }

    /**
     * The lambda runs only when the FREE reply has exactly one plan detail with a non-null scanner
     * plan id; zero or several details, or any failure, end silently apart from a log line.
     */
    fun getFreePlanFromServer(onFetched :(String,List<FeatureTemplate>) -> Unit){
        getSupportedPlansForSource("FREE", object :SyncListener{
            override fun onFailure(
                errorCode: Int?,
                errorMessage: String?
            ) {
                Log.logDebug("DocScanSync", "Failed $errorCode and $errorMessage")
            }

            override fun onSuccess(
                response: Any?,
                headers: Headers
            ) {
                val planDetailsResponse: PlanDetailsResponse? = response as? PlanDetailsResponse
                planDetailsResponse?.let { it ->
                    it.plan_details?.apply {
                        if (this.size == 1) this[0].scanner_plan_id?.let { planId ->
                            getFeaturesForScannerPlanId(planId,
                                object :FeaturesFetchCallback{
                                    override fun onFeaturesFetched(
                                        featureList: List<FeatureTemplate>?
                                    ) {
                                        // Keep titled features meant for Android, or for every platform when none are listed
                                        val filteredList = mutableListOf<FeatureTemplate>()
                                        // Because apply returns its receiver, the elvis branch
                                        // runs only when feature_supported_platforms is null. For
                                        // example, platforms ["ios"] is dropped, ["android",
                                        // "ios"] with a title is kept, null platforms with a title
                                        // is kept, and any feature with a null title is dropped.
                                        featureList?.forEach {featureTemplate ->
                                            featureTemplate.feature_supported_platforms?.apply {
                                                if (this.contains("android")){
                                                    featureTemplate.feature_title?.let {
                                                        filteredList.add(featureTemplate)
                                                    }
                                                }
                                            }?:featureTemplate.feature_title?.let {
                                                filteredList.add(featureTemplate)
                                            }
                                        }
                                        onFetched(planId,filteredList)
                                    }

                                    override fun onFetchFailed(errorCode: Int?, errorMessage: String?) {
                                        Log.logDebug("DocScanSync", "Failed $errorCode and $errorMessage")
                                    }

                                })
                        }
                    }
                }

            }
        })
    }
    /**
     * Signed-in users ask for the PAID source and everyone else for GUEST_PAID; only the first
     * plan detail is used, and any others in the reply are ignored.
     */
    fun getPremiumPlanFromServer(onFetched :(APIPlanGroup,List<FeatureTemplate>) -> Unit){
        getSupportedPlansForSource(if(
            ZLoginHelper.isSignedIn(mContext)
        )
            "PAID" else "GUEST_PAID", object :SyncListener{
            override fun onFailure(
                errorCode: Int?,
                errorMessage: String?
            ) {
                Log.logDebug("DocScanSync", "Failed $errorCode and $errorMessage")
            }

            override fun onSuccess(
                response: Any?,
                headers: Headers
            ) {
                val planDetailsResponse: PlanDetailsResponse? = response as? PlanDetailsResponse
                planDetailsResponse?.let { it ->
                    it.plan_details?.apply {
                        // An empty plan_details list or a null scanner_plan_id on the first entry
                        // means onFetched is never called.
                        if (this.isNotEmpty()) this[0].scanner_plan_id?.let { planId ->
                            getFeaturesForScannerPlanId(planId,
                                object :FeaturesFetchCallback{
                                    override fun onFeaturesFetched(
                                        featureList: List<FeatureTemplate>?
                                    ) {
                                        val filteredList = mutableListOf<FeatureTemplate>()
                                        // Same filter as the free plan: a feature is kept when it
                                        // has a title and its platforms are null or contain
                                        // "android".
                                        featureList?.forEach {featureTemplate ->
                                            featureTemplate.feature_supported_platforms?.apply {
                                                if (this.contains("android")){
                                                    featureTemplate.feature_title?.let {
                                                        filteredList.add(featureTemplate)
                                                    }
                                                }
                                            }?:featureTemplate.feature_title?.let {
                                                filteredList.add(featureTemplate)
                                            }
                                        }
                                        // Passes the first plan group, the same one whose scanner
                                        // plan id was used for the feature request.
                                        onFetched(this@apply[0],filteredList)
                                    }

                                    override fun onFetchFailed(errorCode: Int?, errorMessage: String?) {
                                        Log.logDebug("DocScanSync", "Failed $errorCode and $errorMessage")

                                    }

                                })
                        }
                    }
                }

            }
        })
    }

    /**
     * Starts PAID and FREE requests that share one listener, so both replies merge into the same
     * two maps in whatever order the network completes them.
     */
    fun getSupportedPlansFromServer(){
        val callback = object : SyncListener {
            override fun onFailure(
                errorCode: Int?,
                errorMessage: String?
            ) {
                Log.logDebug("DocScanSync", "Failed $errorCode and $errorMessage")
            }

            override fun onSuccess(
                response: Any?,
                headers: Headers
            ) {
                val planDetailsResponse: PlanDetailsResponse? = response as? PlanDetailsResponse
                planDetailsResponse?.let { it ->
                    it.plan_details?.let {
                        for (details in it) {
                            details.scanner_plan_id?.let { planId ->
                                getFeaturesForScannerPlanId(planId, object :FeaturesFetchCallback{
                                    override fun onFeaturesFetched(
                                        featureList: List<FeatureTemplate>?
                                    ) {
                                        // A null feature list adds nothing to featureMap, which
                                        // keeps its size below planMap's and holds back the
                                        // LiveData post.
                                        if (featureList != null) {
                                            val features = ArrayList<String>()
                                            featureList.forEach { featureTemplate ->
                                                featureTemplate.apply {
                                                    val featurePlatForms = feature_supported_platforms
                                                    featurePlatForms?.let {
                                                        if (it.contains("android")){
                                                            feature_title?.let {title ->
                                                                features.add(title)
                                                            }
                                                        }
                                                    } ?: feature_title
                                                        ?.let {title ->
                                                            features.add(title)
                                                        }
                                                }
                                            }
                                            // For example, if PAID returns two plans, planMap has
                                            // size 2 and the post happens when the second feature
                                            // list arrives; when FREE later adds a third plan, its
                                            // feature reply posts again with all three.
                                            featureMap.put(planId, features)
                                            // Publish once every fetched plan has its features
                                            if (planMap.size == featureMap.size) {
                                                featureMapLiveData.postValue(featureMap)
                                            }
                                        }
                                    }

                                    override fun onFetchFailed(errorCode: Int?, errorMessage: String?) {
                                        Log.logDebug("DocScanSync", "Failed $errorCode and $errorMessage")
                                    }

                                })
                                // A null supported_plans list is stored as an empty list, so the
                                // plan still counts toward planMap's size.
                                val supportedPlans = ArrayList<APISupportedPlan>()
                                details.supported_plans?.let { it1 -> supportedPlans.addAll(it1) }
                                planMap.put(planId, supportedPlans)
                            }
                        }
                    }
                }
                // Posted once for each source reply, so observers may get the map twice, the
                // second time with both sources merged in.
                planMapLiveData.postValue(planMap)
            }
        }
        getSupportedPlansForSource("PAID", callback)
        getSupportedPlansForSource("FREE", callback)
    }
}
