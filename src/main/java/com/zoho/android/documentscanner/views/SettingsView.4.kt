package com.zoho.android.documentscanner.views

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.PrivacyAndSecurityActivity
import com.zoho.android.documentscanner.adapters.ThemeColorsAdapter
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.PrivacyPolicyAlert
import com.zoho.zanalytics.ZAEvents
import java.util.Locale
import java.util.TimeZone

/**
 * The (Context, AttributeSet) overload lets this view be inflated from XML.
 */
class SettingsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Both must be assigned before any method here runs, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mContext: Context
    internal lateinit var layoutView: View
    private var privacyAlert: PrivacyPolicyAlert? = null
    private var themeColorAdapter: ThemeColorsAdapter? = null
    private var toolBar: Toolbar? = null

    /*
     * theme_colors holds the selectable theme colours; this resets
     * the theme to the default colour.
     */
    private fun setDefaultThemeColor() {
        val intArray = DocScanApplication.context.resources.getIntArray(R.array.theme_colors)
        // Dropping the alpha byte and padding to six uppercase hex digits always gives "#RRGGBB".
        // For example, 0xFF1E88E5 becomes "#1E88E5".
        val colorCode =
            "#" + String.format("%06X", 0xFFFFFF and resources.getColor(R.color.colorPrimaryBlue))

        /*
        * Toolbar navigation icon and title colour follow the brightness
        * of the theme colour
        */
        if (ColorUtils.isColorDark(R.color.colorPrimaryBlue)) {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back_inverted)
            toolBar?.setTitleTextColor(resources.getColor(R.color.white))
        } else {
            toolBar?.setNavigationIcon(R.drawable.ic_action_navigation_arrow_back)
            toolBar?.setTitleTextColor(resources.getColor(R.color.black))
        }
        val themesFeatureSet = SubscriptionManager.getInstance(mContext).themesFeature
        if (themesFeatureSet != null && themesFeatureSet.featureEnabled) {
            // INVISIBLE keeps the icon's layout space, so rows don't shift when a purchase state
            // changes.
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.VISIBLE
        }
        toolBar?.setBackgroundColor(resources.getColor(R.color.colorPrimaryBlue))

        (mContext as BaseActivity).setStatusBarColor(
            ColorUtils.getDarkenedColor(
                resources.getColor(
                    R.color.colorPrimaryBlue
                )
            )
        )
        getAppPreferences().saveThemePreference(colorCode)
        // The adapter is handed the first entry of theme_colors, so an empty array throws
        // IndexOutOfBoundsException.
        themeColorAdapter?.changeThemeColor(intArray[0])
        onThemeChanged()
    }

    private fun showPrivacyAlertDialog(){
        privacyAlert = PrivacyPolicyAlert((mContext as AppCompatActivity), object :
            PrivacyPolicyAlert.PolicyAlertListener {
            override fun onPrivacyClick() {
                openPrivacySecuritySettings()
            }

            // Dismissing the alert triggers nothing here.
            override fun onDismiss(isShowNextPopup: Boolean) {

            }
        })
        // privacyAlert was assigned just above, so the non-null assertion holds.
        privacyAlert!!.showAlertDialog(mContext)
    }

    private fun openPrivacySecuritySettings(){
        Analytics.logEvent(ZAEvents.SETTINGS_PRIVACY.SETTINGS_PRIVACY)
        val intent = Intent(mContext, PrivacyAndSecurityActivity::class.java)
        // These flags bring an existing PrivacyAndSecurityActivity forward instead of stacking a
        // new copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        intent.putExtra(AppLockConstants.KEY_COME_FROM_SETTING,false)
        (mContext as AppCompatActivity).startActivityForResult(intent,1009)
    }

    private fun checkForIndianLocalePlans(currentPlan: String?): Boolean {
        // This is false only when the plan is exactly "Basic Plan" and the device counts as
        // Indian, so that case shows as the free plan.
        return currentPlan != "Basic Plan" || !isIndianLocale()
    }

    /**
     * This returns true if the default zone's display name is "India Standard Time" or its ID is
     * "Asia/Kolkata". Otherwise the language or country code must contain "IN", ignoring case. The
     * display name is localised to the default locale, so the ID check still matches where the
     * name differs.
     */
    protected fun isIndianLocale(): Boolean {
        if ("India Standard Time" != TimeZone.getDefault().displayName) {
            if ("Asia/Kolkata" != TimeZone.getDefault().id) {
                val locale: Locale = Locale.getDefault()
                return locale.language.contains("IN", ignoreCase = true) || locale.country.contains(
                    "IN",
                    ignoreCase = true
                )
            }
        }
        return true
    }

    private fun setCurrentPlans() {
        val currentPlan: String? =
            SubscriptionManager.getInstance(mContext).userPurchasedPlans
        // A null or empty plan string falls through to the free plan display.
        if ((!TextUtils.isEmpty(currentPlan)) && checkForIndianLocalePlans(currentPlan)) {
            layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name).text = currentPlan
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_status_icon)
                .setImageResource(R.drawable.ic_icn_feature_paid)
            layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).visibility = View.GONE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_status_icon)
                .setImageResource(R.drawable.ic_nav_icon_free)
            layoutView.findViewById<CustomTextView>(R.id.tv_current_plan_name).text = "Free Plan"
            layoutView.findViewById<CustomTextView>(R.id.tv_premium_upgrade).visibility =
                View.VISIBLE
        }
        // Each premium badge follows the same rule: it is hidden only when the feature object
        // exists and is enabled. A null feature counts as locked.
        val gDriveBackupFeature = SubscriptionManager.getInstance(mContext).gDriveBackupFeature
        if (gDriveBackupFeature != null && gDriveBackupFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.drive_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.drive_premium_icon).visibility =
                View.VISIBLE
        }
        val workFlowFeature = SubscriptionManager.getInstance(mContext).workFlowFeature
        if (workFlowFeature != null && workFlowFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.workflow_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.workflow_premium_icon).visibility =
                View.VISIBLE
        }
        val signDocumentsFeature = SubscriptionManager.getInstance(mContext).signDocumentsFeature
        if (signDocumentsFeature != null && signDocumentsFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.sign_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.sign_premium_icon).visibility =
                View.VISIBLE
        }
        val scannerFeature = SubscriptionManager.getInstance(mContext).scannerFeature
        if (scannerFeature != null && scannerFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.web_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.web_premium_icon).visibility =
                View.VISIBLE
        }

        val filterOptionFeature = SubscriptionManager.getInstance(mContext).filterOptionFeature
        if (filterOptionFeature != null && filterOptionFeature.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.image_setting_premium_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.image_setting_premium_icon).visibility =
                View.VISIBLE
        }
        // This repeats the theme badge check from setDefaultThemeColor, so the badge is right even
        // without a theme reset.
        val themesFeatureSet = SubscriptionManager.getInstance(mContext).themesFeature
        if (themesFeatureSet != null && themesFeatureSet.featureEnabled) {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility =
                View.INVISIBLE
        } else {
            layoutView.findViewById<AppCompatImageView>(R.id.purchase_icon).visibility = View.VISIBLE
        }
        themeColorAdapter?.notifyDataSetChanged()
    }

}
