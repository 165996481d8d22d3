/*
 * Builds, stores and syncs subscription state for the scanner app, combining Play Store purchases
 * with server plan data. Purchase receipts from `TransactionDetail` are turned into an
 * `APISubscription`, saved as JSON in `UserPreferences` with the sync counters reset, and
 * `syncPurchase` later reads that JSON back and sends it through a signed-in or guest path. Plans
 * are kept locally as `PaidPlanDetails`, whose expiry comes from the purchase time plus one month
 * or one year. Play Store queries open a fresh `CustomBillingProcessor` each time. Background work
 * and server replies go to listener and updater classes that get this instance.
 */
package com.zoho.android.documentscanner.inAppPurchase.iaplibrary

import com.google.gson.Gson
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.zoho.android.billing.TransactionDetail
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.inAppPurchase.helper.CustomBillingProcessor
import com.zoho.android.documentscanner.inAppPurchase.helper.DsFreePlan
import com.zoho.android.documentscanner.inAppPurchase.helper.DsSubscriptionPlans
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.FetchUserDetailsListener
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.SyncExecutor
import com.zoho.android.documentscanner.sync.callbacks.GuestPaidPlanCallback
import com.zoho.android.documentscanner.sync.callbacks.PlanOfferCallback
import com.zoho.android.documentscanner.sync.callbacks.SubscriptionCallback
import com.zoho.android.documentscanner.sync.models.APIPlaystoreReceipt
import com.zoho.android.documentscanner.sync.models.APISubscription
import com.zoho.android.documentscanner.sync.models.APISubscriptionCustomerData
import com.zoho.android.documentscanner.sync.models.APISubscriptionData
import com.zoho.android.documentscanner.sync.response.APIPlanGroup
import com.zoho.android.documentscanner.sync.response.APISupportedPlan
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.sync.response.PlanFeatureResponse
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.parseFeatureTemplatesAndSave as saveFeatureTemplates

class PaidUtils {

	/**
	 * Created on first access, so a `PaidUtils` that never touches feature metadata never builds a
	 * helper.
	 */
	val featureMetaDataHelper: FeatureMetaDataHelper by lazy {
		FeatureMetaDataHelper()
	}
	/**
	 * Every coroutine launched by this class runs on the IO dispatcher, so database and file work
	 * stays off the main thread; the caller returns before that work ends.
	 */
	private val coroutineScope = CoroutineScope(Dispatchers.IO)

	/**
	 * Uses the receipt stored inside a subscription. `productId` and `purchaseTime` must be
	 * non-null, or the `!!` below throws a NullPointerException.
	 */
	fun getPaidPlanFromReceipt(apiSubscription1: APISubscription) : PaidPlanDetails {
		val pp = PaidPlanDetails()

		val productId = apiSubscription1.subscriptionData.receiptJson.productId

		// A product id known to `DsSubscriptionPlans` maps to the shared scanner plan id; any
		// other product id is used as its own plan id.
		if (DsSubscriptionPlans.contains(productId.toString())) {
			pp.plan_name = productId
			pp.scanner_plan_id = DsSubscriptionPlans.SCANNER_PLAN_ID.planId
		} else {
			pp.plan_name = productId
			pp.scanner_plan_id = productId
		}
		pp.source = "PAID"
		pp.purchase_time = apiSubscription1.subscriptionData.receiptJson.purchaseTime

		// Any product id containing "monthly" expires one calendar month after purchase; every
		// other id, yearly or not, gets one year.
		pp.expiry_time = if (apiSubscription1.subscriptionData.receiptJson.productId!!.contains("monthly")) {
			getNextMonthDateForGivenDate(apiSubscription1.subscriptionData.receiptJson.purchaseTime!!);
		} else {
			getNextYearDateForGivenDate(apiSubscription1.subscriptionData.receiptJson.purchaseTime!!);
		}

		return pp
	}

	/**
	 * Builds a plan from a live Play Store transaction. Only the first product id is read, so the
	 * list must not be empty, and `plan_name` is left unset here.
	 */
	fun getPaidPlanFromReceipt(transactionDetail: TransactionDetail, expiryTime: Long? = null) : PaidPlanDetails {
		val pp = PaidPlanDetails()
		pp.scanner_plan_id = transactionDetail.productIds[0]
		pp.source = "PAID"
		pp.purchase_time = transactionDetail.purchaseTime
		// A non-null `expiryTime` from the caller always wins. Only when it is null does the
		// "monthly" check decide between month and year.
		pp.expiry_time = expiryTime ?: if (transactionDetail.productIds[0].contains("monthly")) {
			getNextMonthDateForGivenDate(transactionDetail.purchaseTime!!);
		} else {
			getNextYearDateForGivenDate(transactionDetail.purchaseTime!!);
		}
		return pp;

	}
	/**
	 * Describes the free tier. The scanner plan id is always the free id, while the display name
	 * can be overridden by `planId`.
	 */
	fun getPaidPlanFromReceiptForFreePlan(planId : String? = null) : PaidPlanDetails {
		val pp = PaidPlanDetails()
		pp.scanner_plan_id = DsFreePlan.FREE.planId
		pp.plan_name = planId ?: DsFreePlan.FREE.planId
		pp.source = "FREE"
		// -1 for both times marks a plan with no purchase or expiry moment.
		pp.purchase_time = -1
		pp.expiry_time = -1
		return pp
	}

	/**
	 * Builds the receipt payload the sync API expects and keeps it as the pending purchase for
	 * `syncPurchase`.
	 */
	fun getPurchaseReceipt(transactionDetails: TransactionDetail) : APISubscription {
		val playstoreReceipt = APIPlaystoreReceipt(
			transactionDetails.orderId,
			transactionDetails.packageName,
			transactionDetails.productIds[0],
			transactionDetails.purchaseTime,
			transactionDetails.purchaseState,
			transactionDetails.payload,
			transactionDetails.purchaseToken,
			transactionDetails.isAutoRenewal
		)

		//apiSubscriptionData
		val context = DocScanApplication.getContext()
		// The raw value goes into the top-level `APISubscription`, and its string form goes into
		// the customer data.
		val zsoidl = LocalPrefs(context).zsoid
		val zsoid = zsoidl.toString()

		val apiSubscriptionData = APISubscriptionData(
			"playstore",
			playstoreReceipt
		)

		Log.logDebug("DocScanSync DS_Billing", " apiSubscriptionData  ${Gson().toJson(apiSubscriptionData)}")

		// apiSubscriptionCustomerData
		val apiSubscriptionCustomerData: APISubscriptionCustomerData?
		if (ZLoginHelper.isSignedIn(DocScanApplication.getContext()) && ZLoginHelper.getCurrentUser(DocScanApplication.getContext()) != null) {
			val userInfo = ZLoginHelper.getCurrentUser(DocScanApplication.getContext())

			val username = userInfo!!.zuid
			val email = userInfo.displayName
			val cell = userInfo.displayName

			apiSubscriptionCustomerData = APISubscriptionCustomerData(
				username,
				transactionDetails.productIds[0],
				"121000",
				zsoid,
				email,
				cell
			)
		} else {
			apiSubscriptionCustomerData = null
		}

		Log.logDebug("DocScanSync DS_Billing", " apiSubscriptionCustomerData  ${Gson().toJson(apiSubscriptionCustomerData)}")

		// regId
		val regId: String? = if (ZLoginHelper.isSignedIn(DocScanApplication.getContext())) {
			null
		} else {
			(AppPreferences(DocScanApplication.getContext()).getFirebaseRegistrationId())
		}

		// rpId
		val rpId: String? = if (ZLoginHelper.isSignedIn(DocScanApplication.getContext())) {
			"121000"
		} else {
			null
		}

		//signature
		val signature = transactionDetails.signature

		//apiSubscription
		val apiBillingData = APISubscription(
			regId,
			rpId,
			zsoidl,
			apiSubscriptionCustomerData,
			apiSubscriptionData,
			signature
		)

		val userPreferences = UserPreferences(DocScanApplication.getContext())
		// The count is reset to 0 and the synced flag is cleared because `syncPurchase` returns
		// early when the flag is true or no receipt is stored.
		userPreferences.setPurchaseReceipt(Gson().toJson(apiBillingData))
		userPreferences.setPurchaseSyncAttempt(0)
		userPreferences.setPurchaseSyncedToZohoStore(false)

		return apiBillingData
	}

	/**
	 * The aliased import lets this member call the package-level function of the same name;
	 * without it the call would resolve to this member, because members take precedence, and the
	 * method would call itself forever.
	 */
	fun parseFeatureTemplatesAndSave(features: List<FeatureTemplate>?, startDate: Long?, endDate: Long?) {
		coroutineScope.launch(
			EmptyCoroutineContext,
			CoroutineStart.DEFAULT,
			block = { saveFeatureTemplates(features, startDate, endDate) }
		)
	}
	/*Fetch the current plan of Zoho user*/
	fun getCurrentUserPlan(
		needFeatureDetails: Boolean = false,
		existingPlanDetails: Boolean = false,
		context: Context,
		callback: PaidPlanDetailsCallback?
	) {
		// When no user is signed in, this returns without ever calling the callback.
		if (ZLoginHelper.isSignedIn(context)) {
			ZLoginHelper.getBDTData(context, object : FetchUserDetailsListener {
				override fun onSuccess(bdtData: UserDetails) {
					fetchCurrentPlanFromServer(bdtData, needFeatureDetails, existingPlanDetails, context, callback)
				}

				override fun onFailure(errMsg: String) {
					callback?.onFailed(null, errMsg)
				}
			})
		}
	}

	/**
	 * Returns the first two-letter country code found, trying the SIM, then the network, then the
	 * default locale. For example, an empty SIM value (length 0) with network "in" gives "IN"; if
	 * no source gives two letters, the result is "ALL".
	 */
	private fun getDeviceRegion(): String {
		val ctx = DocScanApplication.getContext()
		val tm = ctx.getSystemService(android.content.Context.TELEPHONY_SERVICE) as? TelephonyManager

		fun normalize(value: String?): String? =
			value?.uppercase(Locale.ROOT)

		val locales = sequenceOf(
			normalize(tm?.simCountryIso),
			normalize(tm?.networkCountryIso),
			normalize(Locale.getDefault().country)
		)

		return locales.firstOrNull { it?.length == 2 } ?: "ALL"
	}

	/* Fetch current plan of Guest Zoho Store user from server and compare with local playstore API in background thread*/

	fun getGuestPlanStatus(paidPlanDetails: PaidPlanDetails?, callback: PaidPlanDetailsCallback) {
		// With no local purchase, the guest plan is brought up to date from the server and the
		// callback then gets `onFailed(null, null)`. `invokeOnCompletion` fires whether the update
		// finished normally or with an exception.
		getCurrentPlanFromPlayStore { plans ->
			if (plans.isEmpty()) {
				coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block = { GuestPlanStatusUpdater(paidPlanDetails, this@PaidUtils).update() }) /* No plan is purchased locally.*/
				 .invokeOnCompletion {
					 callback.onFailed(null, null)
				 }
				return@getCurrentPlanFromPlayStore
			}

			val productIds = ArrayList<TransactionDetail>()

			// Keeps only the purchases whose product ids include the stored scanner plan id. A
			// null `paidPlanDetails` searches for null, so nothing matches and no status request
			// is made.
			for (details in plans) {
				val scannerProductId = paidPlanDetails?.scanner_plan_id
				if (details.productIds.contains(scannerProductId)) {
					productIds.add(details)
				}
			}
			if (productIds.size != 0) {
				// Only the first matching purchase is checked against the server.
				val plan = productIds[0]
				Log.logDebug("DocScanSync", "plan : ".plus(Gson().toJson(plan)))
				getUserPlanStatus(plan, paidPlanDetails, callback)
			}
		}
	}

	/*Get plan status from server for the local PlayStore purchase*/

	private fun getUserPlanStatus(availablePlan: TransactionDetail, paidPlanDetails: PaidPlanDetails?, iaCallBack: PaidPlanDetailsCallback) {

		// When offline or when no registration id is stored, this returns without calling
		// `iaCallBack`.
		if (isOnline()){
			val regID = AppPreferences(DocScanApplication.getContext()).getFirebaseRegistrationId()

			if (regID.isNullOrEmpty()) {
				return
			}

			val syncExecutor = SyncExecutor(DocScanApplication.getContext())
			val purchaseToken = availablePlan.purchaseToken
			val listener = UserPlanStatusListener(iaCallBack,paidPlanDetails,availablePlan,regID,this@PaidUtils)
			// Each request builds an unauthenticated client with a fresh random UUID, so no
			// request id is reused.
			val syncApi = syncExecutor.getApiClient().createUnauthSyncApi(UUID.randomUUID().toString())
			syncApi?.getGuestPaidPlanStatus(regID, purchaseToken)?.enqueue(GuestPaidPlanCallback(listener))
		}
	}

	fun sendMail(apiSubscription: APISubscription, bdtData: UserDetails) {
		val syncExecutor = SyncExecutor(DocScanApplication.getContext())
		val listener = PaidUtilsSendMailListener()
		syncExecutor.sendSubscriptionEmail(apiSubscription, bdtData, listener, UUID.randomUUID().toString())
	}

	/**
	 * The listener is set before `startConnection`, so it is in place when readiness is reported.
	 * Plans reach `onPlansFetched` through `CurrentPlanRestorer`, which runs on the IO scope.
	 */
	private fun getCurrentPlanFromPlayStore(
		onPlansFetched: (ArrayList<TransactionDetail>) -> Unit
	) {
		val context = DocScanApplication.getContext()
		val customBillingProcessor = CustomBillingProcessor(context)
		customBillingProcessor.setListener(object : CustomBillingProcessor.CustomBillingProcessorListener {

			override fun onBillingClientReady() {
				Log.logDebug("DocScanSync", "onBillingClientReady ")
				coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block = { CurrentPlanRestorer(customBillingProcessor, onPlansFetched).restore() })
				customBillingProcessor.endConnection()
			}
		})
		customBillingProcessor.startConnection()
	}

	/**
	 * Truncates toward zero: 299,999 ms gives 4, and a `d2` earlier than `d1` gives a negative
	 * count.
	 */
	private fun getTimeDiffInMinutes(d1: Date, d2: Date): Long {
		val diff = d2.time - d1.time
		return TimeUnit.MILLISECONDS.toMinutes(diff)
	}

	fun getActiveOffers(planId: String, callback: OffersFetchCallback?){
		val syncExecutor = SyncExecutor(DocScanApplication.getContext())
		// The platform sent is "android". The region follows `getDeviceRegion`, so a device with
		// no usable country code asks for "ALL".
		val platform = "Android".lowercase()
		val region = getDeviceRegion()

		val listener = PaidUtilsActiveOffersListener(callback)
		val syncApi = syncExecutor.getApiClient().createUnauthSyncApi(UUID.randomUUID().toString())
		syncApi?.getPlanOffers(planId, platform, region)?.enqueue(PlanOfferCallback(listener))
	}

	fun getFeaturesForScannerPlanId(scannerPlanID: String, callback: FeaturesFetchCallback?){
		val syncExecutor = SyncExecutor(DocScanApplication.getContext())
		val listener = FeaturesForPlanListener(callback)
		syncExecutor.getPlanFeature(scannerPlanID, listener, UUID.randomUUID().toString())
	}

	fun fetchCurrentPlanFromServer(
		bdtData: UserDetails,
		needFeatureDetails: Boolean,
		existingPlanDetails: Boolean,
		context: Context,
		callback: PaidPlanDetailsCallback?
	) {
		// This instance is handed to the listener, so server replies are handled through the same
		// `PaidUtils`.
		val zLoginAndAddOnsListener = PaidUtilsFetchCurrentPlanListener(callback,needFeatureDetails,this)

		SyncExecutor(context).getUserPlanDetails(
			needFeatureDetails, existingPlanDetails, bdtData,
			zLoginAndAddOnsListener,
			UUID.randomUUID().toString()
		)
	}

	fun isOnline(): Boolean {
		return InternetStateReceiver.isConnected(DocScanApplication.getContext())
	}

	/**
	 * Restores only the first transaction in the list, and an empty list does nothing. The store
	 * name and reseller id come from string resources, while `getPurchaseReceipt` builds the same
	 * payload from literals.
	 */
	fun restoreHandle(
		transactionDetails: List<TransactionDetail>,
		mActivity: FragmentActivity,
		bundle: Bundle?,
		paidUtilCallback: PaidUtilCallback?,
		triggeredByUser: Boolean
	) {
		if (transactionDetails.isEmpty()) {
			return
		}
		// Get the first purchase details for restore, and not handling more than one plan at a time.
		paidUtilCallback?.onGetSkuDetail(null)

		/*Collect the receipt data*/
		val playstoreReceipt = APIPlaystoreReceipt(
			transactionDetails[0].orderId,
			transactionDetails[0].packageName,
			transactionDetails[0].productIds[0],
			transactionDetails[0].purchaseTime,
			transactionDetails[0].purchaseState,
			transactionDetails[0].payload,
			transactionDetails[0].purchaseToken,
			transactionDetails[0].isAutoRenewal
		)

		val apiSubscriptionData = APISubscriptionData(
			mActivity.resources.getString(R.string.playstore_store_name),
			playstoreReceipt
		)

		val rpId = mActivity.resources.getString(R.string.reseller_id)
		val zsoidl = LocalPrefs(mActivity).zsoid
		val zsoid = zsoidl.toString()

		// apiSubscriptionCustomerData
		var apiSubscriptionCustomerData: APISubscriptionCustomerData? = null

		if (ZLoginHelper.isSignedIn(mActivity)) {
			if (ZLoginHelper.getCurrentUser(mActivity) != null) {
				val userInfo = ZLoginHelper.getCurrentUser(mActivity)
				apiSubscriptionCustomerData = APISubscriptionCustomerData(
					userInfo!!.zuid,
					transactionDetails[0].productIds[0],
					rpId,
					zsoid,
					userInfo.displayName,
					userInfo.displayName
				)
			}
		}

		// regId
		val regId: String? = if (ZLoginHelper.isSignedIn(mActivity)) {
			null
		} else {
			AppPreferences(DocScanApplication.getContext()).getFirebaseRegistrationId()
		}

		val signature = transactionDetails[0].signature

		val apibillingData = APISubscription(
			regId,
			rpId,
			zsoidl,
			apiSubscriptionCustomerData,
			apiSubscriptionData,
			signature
		)

		// As in `getPurchaseReceipt`, the reset flags let the `syncPurchase` call below go ahead
		// instead of returning early.
		val userPreferences = UserPreferences(mActivity)
		userPreferences.setPurchaseReceipt(Gson().toJson(apibillingData))
		userPreferences.setPurchaseSyncAttempt(0)
		userPreferences.setPurchaseSyncedToZohoStore(false)

		Log.logDebug("DocScanSync DS_Billing", "restorehandle called syncPurchase")

		syncPurchase(transactionDetails[0].purchaseTime,transactionDetails[0].productIds[0],bundle,paidUtilCallback)
	}

	/**
	 * Takes the plan name from the first supported plan's title, or null when the list is null or
	 * empty. Purchase and expiry are -1, as server-granted plans carry no store timing.
	 */
	fun savePremiumPlanForZohoUser(planDetails: APIPlanGroup) {

		val supportedPlan: APISupportedPlan? = if(planDetails.supported_plans.isNullOrEmpty()) null else planDetails.supported_plans!![0]

		val pp = PaidPlanDetails()
		pp.scanner_plan_id = planDetails.scanner_plan_id
		pp.plan_name = supportedPlan?.title
		pp.source = "PAID"
		pp.purchase_time = -1
		pp.expiry_time = -1
		// The argument is a `PaidPlanDetails`, not an `APIPlanGroup`, so this resolves to another
		// function and is not a call back into this method.
		coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block = { savePremiumPlanForZohoUser(pp) })
		return
	}

	/**
	 * `purchaseTime` and `planId` are only passed along to the listeners. The receipt itself
	 * always comes from preferences. Nothing happens while a sync is running, after one has
	 * succeeded, or when no receipt is stored.
	 */
	fun syncPurchase(purchaseTime: Long?, planId: String?, bundle: Bundle?, paidUtilCallback: PaidUtilCallback?){
		val context = DocScanApplication.getContext()
		val userPreferences = UserPreferences(context)

		if (userPreferences.isPurchaseBeingSynced || userPreferences.isPurchaseSyncedToZohoStore || userPreferences.getPurchaseReceipt() == null) {
			return
		}

		val apiSubcription = Gson().fromJson(userPreferences.getPurchaseReceipt(), APISubscription::class.java)
		Log.logDebug("DocScanSync DS_Billing", " apiSubcription  ${Gson().toJson(apiSubcription)}")

		if (ZLoginHelper.isSignedIn(DocScanApplication.getContext())) { // Signed in user
			Log.logDebug("DocScanSync DS_Billing", " Logged in user")

			// A count above 2 means the retries are used up, so the failure listener takes the
			// user data instead of another attempt.
			if (userPreferences.getPurchaseSyncAttempt() > 2) {
				ZLoginHelper.getBDTData(DocScanApplication.getContext(), SyncPurchaseFetchUserFailureListener(userPreferences,this,apiSubcription))
			} else {
				// Retries are throttled: attempt 2 waits 5 minutes, attempt 3 waits 15 minutes after the last one.
				if (userPreferences.getPurchaseSyncAttempt() == 1) {
					val lastAttemptedDate = Date(userPreferences.getPurchaseSyncLastAttemptedTime())
					val currentDate = Date()
					val diff = getTimeDiffInMinutes(lastAttemptedDate, currentDate)
					// Because minutes are truncated, a gap of 5 minutes 59 seconds counts as 5 and
					// is still refused; a retry goes ahead once at least six whole minutes have
					// passed.
					if (diff <= 5) {
						Log.logDebug("DocScanSync DS_Billing", "Purchase Sync attempt 2 cannot be tried within 5 mins")
						userPreferences.setPurchaseBeingSynced(false)
						paidUtilCallback?.onPurchaseFailure()
						return
					}
				}
				if (userPreferences.getPurchaseSyncAttempt() == 2) {
					val lastAttemptedDate = Date(userPreferences.getPurchaseSyncLastAttemptedTime())
					val currentDate = Date()
					val diff = getTimeDiffInMinutes(lastAttemptedDate, currentDate)
					// The same truncation applies: a retry is accepted only when at least 16 whole
					// minutes have passed since the last attempt.
					if (diff <= 15) {
						Log.logDebug("DocScanSync DS_Billing", "Purchase Sync attempt 3 cannot be tried within 15 mins")
						userPreferences.setPurchaseBeingSynced(false)
						paidUtilCallback?.onPurchaseFailure()
						return
					}
				}

				ZLoginHelper.getBDTData(DocScanApplication.getContext(),SyncPurchaseFetchUserListener(userPreferences,apiSubcription,this,paidUtilCallback,bundle))
			}

		} else { // Guest User
			Log.logDebug("DocScanSync DS_Billing", " Guest")
			// A guest receipt without a product id is left pending, and the being-synced flag is
			// not set.
			if (apiSubcription.subscriptionData.receiptJson.productId != null) {
				// The flag is set before the request is queued, so a second call arriving
				// meanwhile returns at the first check.
				userPreferences.setPurchaseBeingSynced(true)
				val listener = SyncPurchaseListener(userPreferences,this,apiSubcription,paidUtilCallback,bundle)
				val syncExecutor = SyncExecutor(DocScanApplication.getContext())
				val syncApi = syncExecutor.getApiClient().createUnauthSyncApi(UUID.randomUUID().toString())
				syncApi?.createGuestSubscription(Gson().toJson(apiSubcription))?.enqueue(SubscriptionCallback(listener))
			}
		}
	}

	fun checkAndRestorePurchaseAfterLogout() {

		// `PaidPlanDetailsHelper` is passed to each job as it stands.
		val helper = PaidPlanDetailsHelper

		// 1. Fetch current plan from Play Store.
		getCurrentPlanFromPlayStore { plans ->
			if (plans.isEmpty()) {
				return@getCurrentPlanFromPlayStore
			}
			for (details in plans) {
				val productId = details.productIds[0]
				val plan = details.orderId
				val purchaseTime = details.purchaseTime

				Log.logDebug("DocScanSync", "ID : $productId Plan : $plan purchase Time : $purchaseTime")

				Log.logDebug("DocScanSync", "SavePaidPlanDetails called 1")
				// One coroutine is started per purchase, so several purchases are restored side by
				// side, in no fixed order.
				coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, block = { PaidUtilsCheckAndRestorePurchaseAfterLogoutJob(helper, details).run() })

			}
		}
	}

	fun checkAndSyncPurchase(lifecycleOwner: LifecycleOwner) {
		Log.logDebug("DocScanSync DS_Billing", "checkAndSyncPurchase called syncPurchase")
		// Starts a sync with no purchase time or plan id and an empty bundle. Whether anything is
		// sent depends only on the stored receipt and its flags.
		syncPurchase(null,null,bundle=Bundle(),paidUtilCallback = PaidUtilsCheckAndSyncPurchaseListener())
	}

	/** The app's subscription plan id for a store product and billing period ("monthly" or "yearly"), or "" when it has none. */
	fun getPlan(productId: String, period: String): String =
		DsSubscriptionPlans.values().firstOrNull { it.planId == "$productId.$period" }?.planId ?: ""

	/**
	 * `Calendar.add` clamps the day of month, so a purchase on the 31st expires on the last day of
	 * the next month, for example the 30th.
	 */
	fun getNextMonthDateForGivenDate(purchaseDate: Long): Long {
		val calendar: Calendar = Calendar.getInstance()
		val date = Date(purchaseDate)
		try {
			calendar.time = date // date is converted to calendar
		} catch (e: Exception) {
			e.printStackTrace()
		}
		calendar.add(Calendar.MONTH, 1)
		return calendar.timeInMillis
	}

	/**
	 * A purchase on February 29 expires on February 28 of the next year, because `Calendar.add`
	 * clamps the day.
	 */
	fun getNextYearDateForGivenDate(purchaseDate: Long): Long {
		val calendar: Calendar = Calendar.getInstance()
		val date = Date(purchaseDate)
		try {
			calendar.time = date // date is converted to calendar
		} catch (e: Exception) {
			e.printStackTrace()
		}
		calendar.add(Calendar.YEAR, 1)
		return calendar.timeInMillis
	}

	/**
	 * Reads the bundled free-tier template from assets. Returns null when the JSON has no
	 * `feature_template` list.
	 */
	fun getOfflineFeatureListForFreeUsers(mContext: Context): List<FeatureTemplate>? {
		val response = Gson().fromJson(StorageUtils(mContext).readAsset("InAppPurchaseFiles/free_feature_template.json"), PlanFeatureResponse::class.java)

		return response.feature_template
	}

	/**
	 * Paid templates come first, followed by free ones. A file whose list is null adds nothing,
	 * and duplicates between the two files are kept.
	 */
	fun getOfflineFeatureListForPaidUsers(mContext: Context): List<FeatureTemplate>? {
		val featureTemplates: MutableList<FeatureTemplate> = ArrayList()

		/*Add PAID Features*/
		var response = Gson().fromJson(StorageUtils(mContext).readAsset("InAppPurchaseFiles/paid_feature_template.json"), PlanFeatureResponse::class.java)

		val paidFeatures = response.feature_template
		if (paidFeatures != null) {
			featureTemplates.addAll(paidFeatures)
		}

		/*Add FREE Features*/
		response = Gson().fromJson(StorageUtils(mContext).readAsset("InAppPurchaseFiles/free_feature_template.json"), PlanFeatureResponse::class.java)

		val freeFeatures = response.feature_template
		if (freeFeatures != null) {
			featureTemplates.addAll(freeFeatures)
		}

		return featureTemplates
	}

}
