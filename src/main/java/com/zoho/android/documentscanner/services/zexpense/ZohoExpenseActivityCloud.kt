/*
 * Lets the user pick an expense organization, either to return it to the caller as a destination
 * folder or to upload the scanned files to it. setupViews installs the list adapter and
 * pull-to-refresh, then calls login. loginSuccess fetches the organizations, and
 * onOrganizationsFetched fills the list and stops the refresh spinner. Picking a row either sets a
 * result and finishes, or enqueues the upload of the CLOUD_UPLOAD files, whose callbacks count
 * results in fileCount. A failed login finishes at once, and a task failure shows a non-cancelable
 * dialog whose OK button finishes the activity.
 */
package com.zoho.android.documentscanner.services.zexpense

import com.zoho.android.documentscanner.services.FileDetail
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.utils.ColorUtils

import androidx.appcompat.app.AlertDialog

class ZohoExpenseActivityCloud : CloudBaseServiceActivity(), ZohoExpenseClientService.ZohoExpenseCallback {
    private var workDriveAccountDialog: AlertDialog? = null
    private var filesAdapter: ExpenseOrgListAdapter? = null
    /**
     * Read from the NEED_FOLDER extra in setupViews. True means the screen acts as a destination
     * picker and uploads nothing.
     */
    private var needFolder = false

    /**
     * Re-read from the launching intent on every access. It is null when there is no intent, no
     * extras or no CLOUD_UPLOAD list.
     */
    val cloudUploadFiles: ArrayList<FileDetail>?
        get() {
            val intent = intent
            return if (intent != null) {
                val bundle = intent.getExtras()
                if (bundle != null) {
                    bundle.getParcelableArrayList<FileDetail>("CLOUD_UPLOAD")
                } else null
            } else null
        }

    private val mBinding by lazy {

        CloudFileExploreBinding.inflate(layoutInflater)
    }

    override fun getBinding(): CloudFileExploreBinding {
        return mBinding
    }

    override val zohoExpenseClientService by lazy {

        ZohoExpenseClientService(this, this, true)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.expense)
    }

    override fun setupViews() {
        val intent = getIntent()
        needFolder = intent?.extras?.getBoolean("NEED_FOLDER") ?: false
        // Switched on before login starts and switched back off in loginSuccess.
        setDisableTempAppLockStatusForNow(true)
        filesAdapter = ExpenseOrgListAdapter(object : ExpenseOrgListAdapter.Callback {
            override fun onOrganizationSelected(organization: Organizations) {
                if (needFolder) {
                    val intent = Intent()
                    // In picker mode, the organization id and name are returned as the destination
                    // folder id and directory.
                    intent.putExtra("DESTINATION_FOLDER_ID", organization.organization_id)
                    intent.putExtra("DESTINATION_FOLDER_DIRECTORY", organization.name)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    // The organization id is passed as the upload target, together with the files
                    // read from the intent, which may be null.
                    enqueueFileUpload(1007, organization.organization_id, cloudUploadFiles)
                }
            }
        })
        mBinding.fileRecycler.layoutManager = LinearLayoutManager(this)
        mBinding.fileRecycler.adapter = filesAdapter
        val swipeLayout = mBinding.swipeContainer
        swipeLayout.setColorSchemeResources(R.color.divider_color)
        swipeLayout.setOnRefreshListener { refreshOrganizations() }
        zohoExpenseClientService.login()
    }

    fun refreshOrganizations() {
        zohoExpenseClientService.getOrganizationList()
    }

    fun showAccountDialog() {
        // Built once and cached, so repeated task failures reuse the same dialog instead of
        // stacking new ones.
        if (workDriveAccountDialog == null) {
            val messageview = TextView(this)
            val padding: Int = getResources()?.getDimension(R.dimen._24dp)?.toInt() ?: 0
            messageview.setPadding(padding, getResources()?.getDimension(R.dimen._6dp)?.toInt() ?: 0, padding, 0)
            val spannableString = SpannableString(getString(R.string.zoho_expense_not_registered))
            // Linkify turns addresses and links in the message text into tappable spans. The
            // LinkMovementMethod set below is what lets taps reach those spans.
            Linkify.addLinks(spannableString, Linkify.ALL)
            val color = ColorUtils.resolveThemeAttr(messageview.getContext(), R.attr.textColor, R.color.todo_section_text_color)
            messageview.setTextColor(color)
            messageview.setText(spannableString)
            messageview.setMovementMethod(LinkMovementMethod.getInstance())
            workDriveAccountDialog = AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.documents_scanner_error_alert_title))
                    .setView(messageview)
                    .setPositiveButton(R.string.ok) { _, _ -> finish() }
                    .create()
        }
        if (workDriveAccountDialog != null) {
            workDriveAccountDialog!!.show()
        }
    }

    override fun onOrganizationsFetched(organizationsList: List<Organizations>?) {
        filesAdapter?.setFiles(organizationsList!!)
        mBinding.swipeContainer.setRefreshing(false)
    }

    override fun logFailed() {
        finish()
    }

    override fun loginSuccess() {
        setDisableTempAppLockStatusForNow(false)
        zohoExpenseClientService.getOrganizationList()
    }

    override fun onUploadSuccess() {
        // Each finished upload adds one to fileCount. The toast shows only when the count equals
        // the number of files, or 1 when no list was passed. For example, with three files it
        // appears only on the callback that brings fileCount to 3, while the activity finishes
        // after any single callback.
        fileCount++
        if ((cloudUploadFiles?.size ?: 1) == fileCount) {
            toast(getString(R.string.cloud_upload_success))
        }
        finish()
    }

    override fun onError() {
        // Counts the same way as onUploadSuccess, but shows the error toast instead of the success
        // toast.
        fileCount++
        if ((cloudUploadFiles?.size ?: 1) == fileCount) {
            toast(getString(R.string.cloud_upload_error))
        }
        finish()
    }

    override fun onTaskFailure() {
        showAccountDialog()
    }

    override fun onLogoutSuccess() {}
}
