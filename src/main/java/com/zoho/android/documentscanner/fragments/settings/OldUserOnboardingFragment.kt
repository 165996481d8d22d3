/*
 * Hosts the old-user onboarding screen as a Compose view and offers the helpers its login
 * listeners call. Preferences and the progress dialog are created lazily on first use, so
 * mActivity must be set before the dialog is first touched. showProgressDialog skips showing when
 * the dialog is already visible, so repeated calls don't stack. The companion hideProgressDialog
 * lets a listener that holds the fragment dismiss it.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.widgets.ProgressDialog

class OldUserOnboardingFragment : BaseFragment() {
    val appPref: AppPreferences by lazy { AppPreferences(requireContext()) }
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(mActivity!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OldUserOnboardingComposable(fragment = this@OldUserOnboardingFragment,)
            }
        }
    }

    fun openDocumentList() {
        val intent = Intent(mActivity, DocumentListActivity::class.java).apply {
            // If a DocumentListActivity is already in the task, CLEAR_TOP closes the activities
            // above it instead of stacking another copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        mActivity!!.startActivity(intent)
    }

    fun showProgressDialog() {
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    companion object {
        fun hideProgressDialog(fragment: OldUserOnboardingFragment) {
            fragment.progressDialog.dismiss()
        }
    }
}
