/*
 * Shows CloudServiceFragment in a container and forwards some activity results to it. onCreate
 * starts the enter transition and applies the app theme before super.onCreate, then inflates the
 * layout and adds the fragment with the launch intent's extras as its arguments. onActivityResult
 * reads the lateinit cloudServiceFragment, so it depends on onCreate having set it first. finish
 * picks a close animation by API level.
 */
package com.zoho.android.documentscanner.settings.cloudservices

import com.zoho.android.documentscanner.utils.DocScannerConstants
import transitions.ActivityTransitionHelper

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.databinding.ActivityCloudServiceBinding
import com.zoho.android.documentscanner.fragments.settings.CloudServiceFragment
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.utils.ThemeUtils

class CloudServiceActivity : BaseActivity() {
    private lateinit var mBinding: ActivityCloudServiceBinding
    private var mAdapter: CloudFileServiceAdapter? = null
    private lateinit var cloudServiceFragment: CloudServiceFragment

    override fun finish() {
        super.finish()
        // From API 34 the close transition goes through ActivityTransitionHelper; older versions
        // call overridePendingTransition right after super.finish so the animation applies to this
        // exit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applyCloseTransition(this)
        } else {
            overridePendingTransition(R.anim.fade_in, R.anim.slide_to_right)
        }
    }

    /**
     * @param requestCode Request code of the finished activity.
     * @param resultCode Result code returned by it.
     * @param data Intent with the returned data.
     *
     *
     * Passes the result on to [cloudServiceFragment].
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A sign-in result reaches the fragment only when it is RESULT_OK; any other resultCode
        // for that request is dropped here.
        if (requestCode == GoogleDriveActivity.requestCodeSignIn) {
            if (resultCode == Activity.RESULT_OK) {
                cloudServiceFragment.onActivityResult(requestCode, resultCode, data)
            }
        } else if (requestCode == DocScannerConstants.REQUEST_CODE_IS_PURCHASED) {
            // Purchase results are forwarded whatever their resultCode, so the fragment also sees
            // cancelled or failed purchases.
            cloudServiceFragment.onActivityResult(requestCode, resultCode, data)
        } else if (1016 == resultCode) {
            // For any other request, resultCode 1016 makes the fragment reload its settings
            // instead of receiving the result itself.
            cloudServiceFragment.loadCloudServiceSettings()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transition and theme are set before super.onCreate so the theme is already in place when
        // the layout is inflated below.
        startTransitionAnimationFromActivity(this)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        setForTabletDevices(this)
        mBinding = ActivityCloudServiceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        cloudServiceFragment = CloudServiceFragment()
        // The fragment receives the launch intent's extras, which may be null, as its arguments.
        cloudServiceFragment.arguments = intent.extras
        replaceFragment(cloudServiceFragment, mBinding.cloudServiceContainer.id)
    }
}
