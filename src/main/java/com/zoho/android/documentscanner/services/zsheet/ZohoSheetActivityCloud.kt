/*
 * Screen that uploads the files listed in its intent extras to the sheet service. setupViews
 * starts sign-in through ZohoSheetClientService, and loginSuccess passes the files to the base
 * class's enqueueFileUpload. The success and failure callbacks count finished files and show a
 * toast once that count reaches the list size.
 */
package com.zoho.android.documentscanner.services.zsheet

import android.os.Parcelable
import com.zoho.android.documentscanner.services.FileDetail

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity

class ZohoSheetActivityCloud : CloudBaseServiceActivity(), ZohoSheetClientService.ZohoSheetCallback {

    /**
     * Created lazily on first use, and passes this activity as both host and callback, with a
     * progress dialog.
     */
    private val zohoSheetClientService by lazy {
        ZohoSheetClientService(this, this, true)
    }

    override fun onUploadSuccess() {
        fileCount++
        if (cloudUploadFiles?.size ?: 1 == fileCount)
            toast(getString(R.string.upload_success))
        // finish runs on every callback, not only after the last file.
        finish()
    }

    override fun onOperationFailed() {
        fileCount++
        if (cloudUploadFiles?.size ?: 1 == fileCount)
            toast(getString(R.string.upload_failed))
        finish()
    }

    override fun getBinding() = CloudFileExploreBinding.inflate(layoutInflater)

    override fun getToolbarTitle() = getString(R.string.zohosheet_integration_name)

    override fun setupViews() {
        zohoSheetClientService.startLogin()
    }

    override fun logFailed() {
        finish()
    }

    override fun loginSuccess() {
        enqueueFileUpload(112, "", cloudUploadFiles)
    }

    /**
     * Read from the extras on every access rather than cached.
     */
    val cloudUploadFiles: ArrayList<FileDetail>?
        get() = intent?.extras?.getParcelableArrayList("CLOUD_UPLOAD")

}
