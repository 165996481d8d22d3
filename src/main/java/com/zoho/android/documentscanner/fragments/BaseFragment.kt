/*
 * Gives fragments a shared base of services: permission checks handed to the hosting BaseActivity,
 * sync records and listeners routed through DocScanApplication.syncHandler, rating scores and
 * other values kept in UserPreferences, cached database helpers, local broadcasts for reminders, a
 * scale animation and a delete snackbar with undo. Most methods reach the host through mActivity,
 * which onAttach sets, and dereference it with !!, so they must run only after the fragment is
 * attached. Preferences and helpers are created on first use and then reused by this fragment
 * instance.
 */
package com.zoho.android.documentscanner.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.database.utils.ContactHelper
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.interfaces.SnackBarListener
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListener
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import java.util.Locale
import java.util.TimeZone

open class BaseFragment : Fragment() {
    /**
     * Request codes passed to BaseActivity.requestMultiplePermissionsWithRationale: the storage
     * check uses 1, and the notification check uses 2 when showAlert is true and 3 when it is
     * false.
     */
    private val REQUEST_MULTIPLE_PERMISSIONS = 1
    private val REQUEST_NOTIFICATION_PERMISSION = 2
    private val REQUEST_NOTIFICATION_PERMISSION_WITHOUT_ALERT = 3
    /**
     * Built on first read; requireContext throws if the fragment is not attached at that moment.
     */
    val preferences: AppPreferences by lazy { AppPreferences(requireContext()) }
    val localPreferences: LocalPrefs by lazy { LocalPrefs(requireContext()) }
    private var snackbar: Snackbar? = null
    @JvmField
    var mActivity: FragmentActivity? = null
    /**
     * Stays null until getUserPreferences first runs; cachedUserPreferences returns it as is,
     * without creating it.
     */
    private var userPreferencesBacking: UserPreferences? = null

    private var contactHelperBacking: ContactHelper? = null
    private var folderHelperBacking: FolderHelper? = null
    private var documentHelperBacking: DocumentHelper? = null
    private var pageHelperBacking: PageHelper? = null
    private var tagHelperBacking: TagHelper? = null
    private var documentTagJoinHelperBacking: DocumentTagJoinHelper? = null
    private var reminderHelperBacking: ReminderHelper? = null

    fun getSnackbar(): Snackbar? {
        return snackbar
    }
    fun setSnackbar(snackbar: Snackbar?) {
        this.snackbar = snackbar
    }

    open fun setDisableTempAppLockStatusForNow(disableIt: Boolean) {
        AppLockPreferences.setDisableAppLockForWhile(disableIt)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    fun isFolderNameExists(folderName: String): Boolean {
        return false
    }

    /**
     * On API 33 and later, a missing POST_NOTIFICATIONS grant hands the listener to the activity's
     * request flow and returns false without calling the listener here. Otherwise the listener
     * gets onPermissionResult(true) at once and true is returned. For example, API 34 with the
     * permission denied and showAlert false requests it with code 3 and returns false.
     */
    fun checkForNotificationPermission(showAlert: Boolean = false, listener: RequestPermissionListener): Boolean {
        var pendingPermissions: ArrayList<String> = ArrayList()
        // Below API 33 the notification permission is not a runtime permission, so it counts as
        // already granted.
        val isPermissionNeeded:Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED)
        else false

        if(isPermissionNeeded){
            pendingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        if (pendingPermissions.isNotEmpty()) {
            (mActivity as BaseActivity).requestMultiplePermissionsWithRationale(
                listener,
                pendingPermissions,
                if(showAlert) REQUEST_NOTIFICATION_PERMISSION else REQUEST_NOTIFICATION_PERMISSION_WITHOUT_ALERT
            )
            return false
        }

        listener.onPermissionResult(true)
        return true
    }

    /**
     * Mirrors the notification check with the version test turned around. READ_EXTERNAL_STORAGE is
     * checked only below API 33; from API 33 on, the listener gets true at once. When the
     * permission is missing, request code 1 is used and false is returned.
     */
    fun checkStoragePermission(listener: RequestPermissionListener): Boolean {
        var pendingPermissions: ArrayList<String> = ArrayList()
        val isPermissionNeeded:Boolean = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            (ContextCompat.checkSelfPermission(mActivity!!, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
        else false

        if(isPermissionNeeded){
            pendingPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (pendingPermissions.isNotEmpty()) {
            (mActivity as BaseActivity).requestMultiplePermissionsWithRationale(
                listener,
                pendingPermissions,
                REQUEST_MULTIPLE_PERMISSIONS
            )
            return false
        }

        listener.onPermissionResult(true)
        return true
    }

    /**
     * Forwards model, id and operation to the sync handler. When DocScanApplication.syncHandler is
     * null, the call does nothing and no sync record is made.
     */
    fun createSyncRecord(
        model: String,
        id: Long,
        operation: Int,
        priority: Int = 10
    ) {
        if (DocScanApplication.syncHandler != null) {
            DocScanApplication.syncHandler!!.createOrUpdateSyncRecord(
                model,
                id,
                operation
            )
        }
    }

    /**
     * Uses the same null guard as unregisterSyncListener, so with no sync handler both calls are
     * silent no-ops.
     */
    fun registerSyncListener(listener: SyncUpdateListener) {
        if (DocScanApplication.syncHandler != null)
            DocScanApplication.syncHandler!!.addListener(listener)
    }

    fun unregisterSyncListener(listener: SyncUpdateListener) {
        if (DocScanApplication.syncHandler != null)
            DocScanApplication.syncHandler!!.removeListener(listener)
    }

    /**
     * Writes the companion field, so the value is shared by every BaseFragment instance rather
     * than kept per fragment.
     */
    fun setOnBoardingImageViewHeight(height: Int) {
        onBoardingImageViewHeight = height
    }

    /**
     * Empty here, so results are dropped unless a subclass overrides this.
     */
    open override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    fun isAppRated(): Boolean {
        return getUserPreferences().isUserRated()
    }

    /**
     * The conditional yields planToShow for every value, so the extra always equals the argument.
     * The activity starts with request code 1023 on the host activity, so the host's
     * onActivityResult receives the result. REORDER_TO_FRONT brings an existing instance forward
     * instead of stacking a new one.
     */
    fun openSubscriptionActivity(planToShow: Int, purchaseAction: String) {
        val inAppActivityIntent = Intent(activity, InAppSubscriptionsActivity::class.java)
        inAppActivityIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        inAppActivityIntent.putExtra(
            "planToShow",
            if (planToShow == 1) 1 else planToShow
        )
        inAppActivityIntent.putExtra(
            "purchaseAction",
            purchaseAction
        )
        if (activity != null) {
            activity!!.startActivityForResult(
                inAppActivityIntent,
                1023
            )
        }
    }

    /**
     * The score helpers differ only in the amount passed to addRatingScore: the two low variants
     * pass 1, the two medium variants pass 2 and putHighRatingScore passes 3.
     */
    fun putLowScore() {
        getUserPreferences().addRatingScore(1)
    }

    fun putMediumScore() {
        getUserPreferences().addRatingScore(2)
    }

    fun putHighRatingScore() {
        getUserPreferences().addRatingScore(3)
    }

    fun putMediumRatingScore() {
        getUserPreferences().addRatingScore(2)
    }

    fun putLowRatingScore() {
        getUserPreferences().addRatingScore(1)
    }

    fun getRatingScore(): Int {
        return getUserPreferences().getRatingScore()
    }

    /**
     * to check internet connectivity
     *
     * @return true when internet available otherwise false
     */
    val isOnline: Boolean
        get() {
            // The safe call gives null when mActivity is unset, and the !! below then throws, so
            // read isOnline only while attached.
            val context: Context? = mActivity?.baseContext
            return InternetStateReceiver.isConnected(context!!)
        }

    /** The preferences object only if getUserPreferences has created it already. */
    fun cachedUserPreferences(): UserPreferences? = userPreferencesBacking

    /**
     * Creates UserPreferences from mActivity on the first call and returns that same object
     * afterwards. The property form userPreferences goes through here as well.
     */
    fun getUserPreferences(): UserPreferences {
        if (userPreferencesBacking == null)
            userPreferencesBacking = UserPreferences(mActivity!!)
        return userPreferencesBacking!!
    }

    /**
     * Each helper type is used here as a value of its own type, so it is a Kotlin object. The
     * backing field only holds a reference to that single instance, and every fragment ends up
     * with the same helper.
     */
    fun getContactHelper(): ContactHelper {
        if (contactHelperBacking == null)
            contactHelperBacking = ContactHelper
        return contactHelperBacking!!
    }

    fun getFolderHelper(): FolderHelper {
        if (folderHelperBacking == null)
            folderHelperBacking = FolderHelper
        return folderHelperBacking!!
    }

    fun getDocumentHelper(): DocumentHelper {
        if (documentHelperBacking == null)
            documentHelperBacking = DocumentHelper
        return documentHelperBacking!!
    }

    fun getPageHelper(): PageHelper {
        if (pageHelperBacking == null)
            pageHelperBacking = PageHelper
        return pageHelperBacking!!
    }

    fun getTagHelper(): TagHelper {
        if (tagHelperBacking == null)
            tagHelperBacking = TagHelper
        return tagHelperBacking!!
    }

    /**
     * Has no matching get function, unlike the other helpers, so Kotlin callers read it only as
     * this property.
     */
    val docTagJoinHelper: DocumentTagJoinHelper
        get() {
            if (documentTagJoinHelperBacking == null)
                documentTagJoinHelperBacking = DocumentTagJoinHelper

            return documentTagJoinHelperBacking!!
        }
    fun getReminderHelper(): ReminderHelper {
        if (reminderHelperBacking == null)
            reminderHelperBacking = ReminderHelper
        return reminderHelperBacking!!
    }

    // Property forms of the helper getters above, for callers that read them as properties.
    val contactHelper: ContactHelper @JvmName("contactHelperProperty") get() = getContactHelper()
    /**
     * JvmName renames each property getter because its default JVM name, such as getFolderHelper,
     * would clash with the function of the same signature above.
     */
    val folderHelper: FolderHelper @JvmName("folderHelperProperty") get() = getFolderHelper()
    val documentHelper: DocumentHelper @JvmName("documentHelperProperty") get() = getDocumentHelper()
    val pageHelper: PageHelper @JvmName("pageHelperProperty") get() = getPageHelper()
    val reminderHelper: ReminderHelper @JvmName("reminderHelperProperty") get() = getReminderHelper()
    val userPreferences: UserPreferences @JvmName("userPreferencesProperty") get() = getUserPreferences()

    /**
     * Listens on a fixed action string through LocalBroadcastManager. Any exception, including the
     * one from mActivity!! when the fragment is detached, is printed and swallowed, so
     * registration can fail silently.
     */
    fun registerReminderNotification(broadcastReceiver: BroadcastReceiver) {
        try {
            LocalBroadcastManager.getInstance(mActivity!!.baseContext).registerReceiver(
                broadcastReceiver,
                IntentFilter("com.zoho.android.docscanner.reminder.notification.resultBroadcast")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the same receiver given to registerReminderNotification. Failures here are also only
     * printed.
     */
    fun unRegisterReminderBrodcast(broadcastReceiver: BroadcastReceiver) {
        try {
            LocalBroadcastManager.getInstance(mActivity!!.baseContext).unregisterReceiver(
                broadcastReceiver
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val isIndianLocale: Boolean
        get() {
            // True if any one test matches: the default zone's display name, the zone id
            // Asia/Kolkata, a language code of "in" in any case, or the country IN. For example, a
            // device set to locale en_IN with zone Europe/London matches on the country. The
            // display name is localized to the default locale, so under a non-English locale the
            // id test may be the one that matches.
            val isIN =
                "India Standard Time" == TimeZone.getDefault().displayName || "Asia/Kolkata" == TimeZone.getDefault().id
                    || Locale.getDefault().language.equals("IN", ignoreCase = true) || Locale.getDefault().country.equals("IN", ignoreCase = true)
            return isIN
        }

    /**
     * Scales both axes at once over time milliseconds. For example, calling it with 0f, 1f, 0f, 1f
     * and 300 grows the view from nothing to full size in 300 ms. The listener is told only
     * through onAnimationEnd, which Android also calls after a cancel.
     */
    fun zoomAnimation(
        view: View,
        startX: Float,
        endX: Float,
        startY: Float,
        endY: Float,
        listener: ZNAnimationListener?,
        time: Int
    ) {
        val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, startX, endX)
        val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, startY, endY)
        val animation = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY)
        animation.setDuration(time.toLong())
        animation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                listener?.onAnimationFinished()
            }
        })
        animation.start()
    }

    fun showSnackBarForDelete(view: View, snackBarListener: SnackBarListener?) {
        val obj = Snackbar.make(
            view,
            resources.getString(R.string.snack_delete),
            Snackbar.LENGTH_SHORT
        )
        obj.setAction(resources.getString(R.string.action_undo), { snackBarListener?.onSnackBarAction() })
        // Replaces any earlier reference, so hideSnackBar can reach only the snackbar shown most
        // recently.
        snackbar = obj
        // Looks up the action's TextView by the Material library id to recolor the Undo text,
        // since Snackbar has no direct call for this color.
        snackbar!!.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
            .setTextColor(resources.getColor(R.color.gold))

        // setCallback swaps the callback it set before for this one, so one dismiss callback from
        // this method is registered at a time.
        snackbar!!.setCallback(object : Snackbar.Callback() {
            override fun onShown(sb: Snackbar?) {
            }

            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // A click on the action has already run onSnackBarAction; any other dismissal
                // tells the listener that the snackbar went away without it.
                if (event != DISMISS_EVENT_ACTION) {
                    snackBarListener?.onSnackBarDismissed()
                }
            }
        })
        // With LENGTH_SHORT it dismisses itself after a short time, which reaches onDismissed with
        // a timeout event and so calls onSnackBarDismissed.
        snackbar!!.show()
    }

    fun hideSnackBar() {
        // When the snackbar is neither shown nor queued, nothing happens.
        if (snackbar != null && snackbar!!.isShownOrQueued) {
            // A manual dismiss gives a non-action event, so onDismissed still calls
            // onSnackBarDismissed on the listener.
            snackbar!!.dismiss()
        }
    }

    companion object {
        /**
         * Lives as long as the process rather than any one fragment, and only
         * setOnBoardingImageViewHeight writes it.
         */
        private var onBoardingImageViewHeight = 0
    }
}
