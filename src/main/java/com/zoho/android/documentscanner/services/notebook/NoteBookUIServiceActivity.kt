/*
 * Handles the same notebook service callbacks as the list activity, but after login it hides the
 * list and shows NoteBookScreen in Compose. The chosen notebook is kept in Compose state.
 * Confirming then either queues an upload of the shared files into that notebook or returns the
 * notebook as the activity result, under the same extra keys as NoteBookCloudServiceActivity.
 * Upload outcomes are counted in fileCount, and the activity finishes after each one.
 */
package com.zoho.android.documentscanner.services.notebook

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding
import com.zoho.android.documentscanner.services.CloudBaseServiceActivity
import com.zoho.android.documentscanner.services.FileDetail
import android.content.Intent
import android.view.View

class NoteBookUIServiceActivity : CloudBaseServiceActivity(), NotebookClientService.NoteBookServiceCallback {

    private val mBinding  by lazy {
        CloudFileExploreBinding.inflate(layoutInflater)
    }


    override val notebookClientService by lazy {
        NotebookClientService(this, this, true)
    }

    /**
     * Read from the intent extras each time; it is null when there are no extras or no
     * "CLOUD_UPLOAD" list.
     */
    val uploadItems : ArrayList<FileDetail>?
        get() {
            val bundle = intent?.extras
            if (bundle != null) {
                val toUpload: ArrayList<FileDetail>? = bundle.getParcelableArrayList("CLOUD_UPLOAD");
                return toUpload
            }
            return null
        }

    override fun getBinding(): CloudFileExploreBinding = mBinding

    override fun getToolbarTitle(): String {
        return "Notebook"
    }

    /**
     * Every creation result counts as a finished upload here; the toast shows when the count
     * reaches the number of upload items, or 1 when there are none.
     */
    override fun onNotebookCreated(item: NoteBookItem) {
        fileCount++
        if (uploadItems?.size ?: 1 == fileCount) {
            toast(getString(R.string.file_saved_to_cloud))
        }
        finish()
    }

    override fun onNotebookItemsLoaded(isSubFolder: Boolean, items: java.util.ArrayList<NoteBookItem>?) {

    }

    override fun onOperationFailed() {
        // Failures add to the same count, so the last result decides whether the failure toast
        // appears.
        fileCount++
        if (uploadItems?.size ?: 1 == fileCount) {
            toast(getString(R.string.file_save_failed))
        }
        finish()
    }

    override fun onLogoutDone() {

    }

    override fun setupViews() {
        // This is turned on before login and turned back off in both loginSuccess and logFailed.
        setDisableTempAppLockStatusForNow(true)
        notebookClientService.login()
    }

    override fun logFailed() {
        setDisableTempAppLockStatusForNow(false)
        finish()
    }

    override fun loginSuccess() {
        setDisableTempAppLockStatusForNow(false)
        // The Compose screen replaces the swipe list only once login succeeds.
        mBinding.swipeContainer.visibility = View.GONE
        mBinding.composeView.visibility = View.VISIBLE
        mBinding.composeView.setContent {
            // remember keeps the selection across recompositions; it stays null until the user
            // picks a notebook.
            val selectedNotebook = remember {
                mutableStateOf<SelectedNotebook?>(null)
            }
            NoteBookScreen(onNotebookSelected = {
                selectedNotebook.value = it
            } ) {
                // Files from the share sheet are uploaded into the chosen notebook; without them the
                // notebook is the result.
                uploadItems?.let { return@NoteBookScreen enqueueFileUpload(1000, selectedNotebook.value?.id ?: "", it) }
                val intent = Intent()
                // With no selection, both extras are null.
                intent.putExtra("DESTINATION_FOLDER_ID", selectedNotebook.value?.id)
                intent.putExtra("DESTINATION_FOLDER_DIRECTORY", selectedNotebook.value?.name)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
