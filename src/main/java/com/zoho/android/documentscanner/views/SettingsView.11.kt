package com.zoho.android.documentscanner.views

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.sign.SignSDKClient
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.sign.sdk.fragment.SignSDKCreateOrganizationDialogFragment
import com.zoho.sign.sdk.fragment.SignSDKCreateOrganizationListener

class SettingsView : FrameLayout, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    lateinit var mContext: Context
    lateinit var layoutView: View
    private lateinit var parentView: RelativeLayout

    private val zohoAccount: ZohoWorkDriveClientService by lazy { ZohoWorkDriveClientService() }

    private val REQUEST_MULTIPLE_PERMISSIONS = 0
    private var builder: AlertDialog.Builder? = null
    private var requestPermissionListener: RequestPermissionListener? = null
    private var mProgressDialog: ProgressDialog? = null
    private var signSdk: SignSDKClient? = null

    private fun removeVisibleView(visibleView: View) {
        val anim = AnimationUtils.loadAnimation(mContext, R.anim.slide_to_right)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // The view is removed only after the slide ends, so the animation stays visible.
                parentView.removeView(visibleView)
                visibleView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        visibleView.startAnimation(anim)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // On tablets the width is computed, not measured: dialog width minus the title margin,
        // both in pixels, e.g. 600 − 16 = 584. The float result is truncated by toInt().
        if (DisplayUtils.isTablet(mContext)) {
            val width = DisplayUtils.getDialogWidth(mContext)
            initializeRecyclerView((width - mContext.resources
                .getDimension(R.dimen.toolbar_title_left_margin)).toInt())
        } else {
            // The phone path waits 100 ms so the RecyclerView has been laid out again for the new
            // configuration before its width is read.
            Handler().postDelayed(
                { initializeRecyclerView(layoutView.findViewById<RecyclerView>(R.id.rv_colors).width) },
                100
            )
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private fun dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    private fun showProgressDialog() {
        // Created once on first use, then reused for later calls.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(
                mContext,
                R.style.AppProgressDialogTheme,
                false
            )
        }

        mProgressDialog!!.show()
    }


    private val buildAlertDialog: AlertDialog.Builder?
        get() {
            // The builder is cached, so values set on it earlier stay unless a later caller
            // overwrites them.
            if (builder == null) {
                val contextThemeWrapper = ContextThemeWrapper(mContext, R.style.AlertDialogTheme)
                builder = AlertDialog.Builder(contextThemeWrapper)
            }
            return builder
        }


    private fun isZohoLogged(): Boolean {
        return ZLoginHelper.isLoggedIn(mContext)
    }


    /**
     * Returns true only when both storage permissions are already granted, and the listener then
     * hears true at once. Otherwise a request starts and this returns false.
     */
    fun checkStoragePermission(listener: RequestPermissionListener): Boolean {
        val readExternalPermission: String
        val writeExternalPermission: String
        var readExternalPermissionCheck = 0
        var writeExternalPermissionCheck = 0

        readExternalPermission = READ_EXTERNAL_STORAGE
        writeExternalPermission = WRITE_EXTERNAL_STORAGE
        readExternalPermissionCheck =
            ContextCompat.checkSelfPermission(mContext, readExternalPermission)
        writeExternalPermissionCheck =
            ContextCompat.checkSelfPermission(mContext, writeExternalPermission)

        val listPermissionsNeeded = ArrayList<String>()
        if (readExternalPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(readExternalPermission)
        }
        if (writeExternalPermissionCheck != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(writeExternalPermission)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            requestMultiplePermissionsWithRationale(
                listener,
                listPermissionsNeeded,
                REQUEST_MULTIPLE_PERMISSIONS
            )
            return false
        } else {
            listener.onRequestResult(true)
        }
        return true
    }

    private fun requestMultiplePermissionsWithRationale(
        listenerInstance: RequestPermissionListener,
        permissionList: ArrayList<String>,
        requestCode: Int
    ) {
        // Stored because the permission outcome arrives later, after requestPermissions returns.
        requestPermissionListener = listenerInstance
        val permissions = permissionList.toTypedArray()
        var shouldShowRationale = false
        // The loop stops at the first permission that needs a rationale.
        for (permission in permissionList) {
            shouldShowRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(mContext as Activity, permission)
            if (shouldShowRationale) {
                break
            }
        }
        if (shouldShowRationale) {
            ActivityCompat.requestPermissions(
                mContext as Activity, permissions, requestCode
            )
        } else {
            ActivityCompat.requestPermissions(
                mContext as Activity, permissions, requestCode
            )
        }
    }


    /**
     * Type 4 has no entry, so 4 and any unlisted value show the smoother filter name.
     */
    fun getPhotoFilterName(photoType: Int): String {
        return when (photoType) {
            1 -> context.getString(R.string.img_filter_original)
            2 -> context.getString(R.string.img_filter_gray)
            3 -> context.getString(R.string.img_filter_bw)
            5 -> context.getString(R.string.img_filter_magic)
            6 -> context.getString(R.string.img_filter_brighten)
            7 -> context.getString(R.string.img_filter_auto_color)
            8 -> context.getString(R.string.img_filter_white_warm)
            else -> context.getString(R.string.img_filter_smoother)
        }
    }

    private fun initSignSDK() {
        if (ZLoginHelper.isLoggedIn(mContext)) {
            // An existing app-wide client is reused. Otherwise a new one is built on the
            // application context so it does not hold this view's context.
            signSdk = DocScanApplication.instance?.signSdkClient
            if (signSdk != null) {
                // When the current app theme string equals this value, Sign SDK gets its own style
                // instead of the app theme.
                if (ThemeUtils.getCurrentAppTheme(mContext) == "#2D2D2C") {
                    signSdk?.instance?.setTheme(R.style.SignSdkTheme)
                } else {
                    signSdk?.instance?.setTheme(ThemeUtils.getCurrentTheme(mContext))
                }
            } else {
                signSdk = SignSDKClient(mContext.applicationContext)
                if (ThemeUtils.getCurrentAppTheme(mContext) == "#2D2D2C") {
                    signSdk?.instance?.setTheme(R.style.SignSdkTheme)
                } else {
                    signSdk?.instance?.setTheme(ThemeUtils.getCurrentTheme(mContext))
                }
            }
        }
    }

    fun onAttachFragment(fragment: Fragment) {
        // Only the create-organization dialog gets a listener, and a successful create opens the
        // e-sign profile.
        if (fragment is SignSDKCreateOrganizationDialogFragment) {
            fragment.setListener(object : SignSDKCreateOrganizationListener {
                override fun onCreateSuccess() {
                    openESignProfileActivity()
                }
            })
        }
    }
}
