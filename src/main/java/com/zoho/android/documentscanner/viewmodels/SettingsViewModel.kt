package com.zoho.android.documentscanner.viewmodels

import android.app.Application
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.accounts.zohoaccounts.CloseAccountDialogFragment
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SignSDKProfileActivity
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.inAppPurchase.iaplibrary.PaidUtils
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.sync.response.FeatureTemplate
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.interfaces.ZSSDKResponseCallback
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

/**
 * State of the settings screens: the switches and theme read from the preferences, the signed-in
 * user's profile picture, and the last settings item clicked, which the screen handles and then
 * clears.
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    val appPrefs = AppPreferences(application)
    val userPrefs = UserPreferences(application)

    private val _settingsUiState = MutableStateFlow(SettingsUiState())
    val settingsUiState: StateFlow<SettingsUiState> = _settingsUiState.asStateFlow()
    val uiState: StateFlow<SettingsUiState> get() = settingsUiState

    private val _profileImageBitmap = MutableStateFlow<Bitmap?>(null)
    val profileImageBitmap: StateFlow<Bitmap?> = _profileImageBitmap.asStateFlow()

    private val _isLoggedIn = MutableStateFlow(ZLoginHelper.isSignedIn(application))
    val isLoggedIn: StateFlow<Boolean> = _isLoggedIn.asStateFlow()

    private val _currentPlan = MutableStateFlow<PaidPlanDetails?>(null)
    /** The stored plan of the user; null until one is read. */
    val currentPlan: StateFlow<PaidPlanDetails?> = _currentPlan.asStateFlow()

    /** Values handed from one settings screen to the next, by screen name. */
    val arguments = HashMap<String, Any?>()

    init {
        refreshUiState()
        refreshProfileData()
        refreshCurrentPlan()
    }

    fun refreshCurrentPlan() {
        viewModelScope.launch(Dispatchers.IO) {
            _currentPlan.value = PaidPlanDetailsHelper.getAllPaidPlanDetails()?.firstOrNull()
        }
    }

    /** Paid while the stored plan is any plan other than the free one; an expired one is not kept. */
    fun isPaidUser(): Boolean {
        val plan = _currentPlan.value ?: return false
        val notExpired = plan.expiry_time?.let { it > System.currentTimeMillis() } ?: true
        return plan.scanner_plan_id != null && plan.scanner_plan_id != SubscriptionManager.SCANNER_FREE_PLAN_ID && notExpired
    }

    fun isPremiumUser(): Boolean = isPaidUser() && _currentPlan.value?.scanner_plan_id == SubscriptionManager.SCANNER_PREMIUM_PLAN_ID

    /** After a logout the free plan's features are fetched and stored again. */
    fun loadFreePlan() {
        PlanFetchFromServerHelper(getApplication()).getFreePlanFromServer(FreePlanCallback(this))
    }

    /** Reads every setting shown on the screen again from the preferences. */
    fun refreshUiState() {
        _settingsUiState.update {
            it.copy(
                startWithCamera = appPrefs.isCameraLaunchPreference(),
                cropAfterScan = appPrefs.isCropAfterScan(),
                saveToGallery = appPrefs.getSaveToGalleryPreference(),
                themeCode = appPrefs.getThemePreference(),
                isDarkMode = userPrefs.isDarkTheme,
                isSystemTheme = userPrefs.isUseSystemTheme,
            )
        }
    }

    fun onSettingsClick(action: SettingsAction) {
        updateSettingsClickListener(SettingsClickListener.OnClick(action, true))
    }

    /** Null clears the click once the screen has handled it. */
    fun updateSettingsClickListener(listener: SettingsClickListener?) {
        _settingsUiState.update { it.copy(settingsClickListener = listener) }
    }

    fun handleClick(listener: SettingsClickListener) = updateSettingsClickListener(listener)

    fun updateDarkMode(enabled: Boolean) {
        userPrefs.setDarkTheme(enabled)
        AppCompatDelegate.setDefaultNightMode(
            if (enabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
        refreshUiState()
    }

    /** Following the system theme leaves the night mode to the device setting. */
    fun updateSystemTheme(enabled: Boolean) {
        userPrefs.saveBoolean("useSystemTheme", enabled)
        AppCompatDelegate.setDefaultNightMode(
            when {
                enabled -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                userPrefs.isDarkTheme -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        refreshUiState()
    }

    /** The theme colour code, e.g. "#2979FF", that the settings theme maps to its colours. */
    fun applyTheme(themeCode: String) {
        appPrefs.setThemePreference(themeCode)
        refreshUiState()
    }

    fun refreshLoginState() {
        _isLoggedIn.value = ZLoginHelper.isSignedIn(getApplication())
        refreshProfileData()
    }

    fun getCurrentUser(): UserData? = ZLoginHelper.getCurrentUser(getApplication())

    /** Loads the saved profile picture of the signed-in user off the main thread. */
    fun refreshProfileData() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = getApplication<Application>()
            val user = getCurrentUser()
            val path = if (user != null) ZLoginHelper.getProfilePicPath(context, user) else null
            _profileImageBitmap.value =
                if (path != null && File(path).exists()) BitmapFactory.decodeFile(path) else null
        }
    }

    /** A sync of the signed-in user's data may change what the settings show. */
    fun handleSyncEvent(sync: Sync) {
        refreshUiState()
    }

    fun onSettingsClick(action: SettingsAction, isFeatureAvailable: Boolean) {
        updateSettingsClickListener(SettingsClickListener.OnClick(action, isFeatureAvailable))
    }

    /**
     * The cloud services the user is signed in to, for the settings row: one name alone, or the
     * first name and the count of the others; null when there is none.
     */
    fun getSelectedCloudServices(): Flow<String?> = flow {
        val context = getApplication<Application>()
        val localPrefs = LocalPrefs(context)
        val loggedIn = FileUtils(context).getSettingsAdapterListItems(localPrefs.isZohoZillumUser())
            .filter { it.isCloudService && it.userName != null }
        emit(
            when (loggedIn.size) {
                0 -> null
                1 -> loggedIn[0].application
                else -> String.format(context.getString(R.string.log_in_cloud_services), loggedIn[0].application, loggedIn.size - 1)
            }
        )
    }.flowOn(Dispatchers.IO)

    /** Back from the purchase screen, whatever its result: the plan-dependent rows are read again. */
    fun onPurchaseResult(subscriptionManager: SubscriptionManager) {
        refreshUiState()
    }

    /**
     * Runs [onAllowed] while the signed documents of the period are below the limit (10). At the
     * limit the user is told and nothing opens.
     */
    fun checkESignLimit(onAllowed: () -> Unit) {
        if (appPrefs.getSignedDocumentsCount() >= E_SIGN_LIMIT) {
            Toast.makeText(getApplication(), R.string.e_sign_limit_reached, Toast.LENGTH_LONG).show()
        } else {
            onAllowed()
        }
    }

    /**
     * Opens the e-sign profile when the signed-in user has a sign account, else the sign SDK's
     * account creation page.
     */
    fun showESignatureActivity(context: Context) {
        val activity = context as? AppCompatActivity ?: return
        val signSdk = SignSDKClient(context).getSignSdk()
        viewModelScope.launch {
        signSdk?.getCurrentUserDetail(object : ZSSDKResponseCallback<DomainUser> {
            override fun onResponse(userDetails: DomainUser?, message: String) {
                userDetails?.let {
                    if (!TextUtils.isEmpty(it.accountId)) {
                        activity.startActivity(Intent(activity, SignSDKProfileActivity::class.java))
                    } else {
                        signSdk.launchCreateSignAccountPage(activity.supportFragmentManager)
                    }
                }
            }

            override fun onLoadingMessage(loadingMessage: String) {
            }

            override fun onFailure(exception: ZSSDKFailureException) {
                Log.d("SignSDK", "getCurrentUserDetails failed: ${exception.message}")
                activity.runOnUiThread {
                    Toast.makeText(activity, exception.getErrorMessage(), Toast.LENGTH_LONG).show()
                }
            }
        }, "")
        }
    }

    /** Asks the signed-in user to confirm closing the account, in the sign-in SDK's dialog. */
    fun deleteAccountActivity(activity: AppCompatActivity) {
        val dialog = CloseAccountDialogFragment()
        CloseAccountDialogFragment.setUserData(dialog, getCurrentUser())
        dialog.show(activity.supportFragmentManager, "CloseAccountDialogFragment")
    }

    companion object {
        /** True while sync records are still waiting to be sent; it reads the database. */
        private const val E_SIGN_LIMIT = 10

        @JvmStatic
        fun getIsPendingSyncAvailable(): Boolean =
            DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAllPending().isNullOrEmpty() == false
    }
}

/**
 * Saves the free plan's features fetched for [planId] and records the free plan as the current
 * one, then lets the settings read it again.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun loadFreePlanCoroutine(purchasePlan: List<*>?, settingsViewModel: SettingsViewModel, planId: String) {
    PaidUtils().parseFeatureTemplatesAndSave(purchasePlan as List<FeatureTemplate>?, -1, -1)
    PaidPlanDetailsHelper.updatePaidPlanDetails(PaidUtils().getPaidPlanFromReceiptForFreePlan(planId))
    settingsViewModel.refreshCurrentPlan()
}
