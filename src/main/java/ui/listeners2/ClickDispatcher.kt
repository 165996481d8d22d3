package ui.listeners2

import android.view.View
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud

/** Click handlers of the cloud folder pickers; kind selects which one runs on target. */
class ClickDispatcher(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // The OneDrive picker's "create folder" button: the new folder goes into the folder on
            // top of the path, under the name typed in the dialog.
            18 -> with(target as OneDriveServiceActivityCloud) {
                getOneDriveClient().createFolder(
                    parentStack.peek().folderID,
                    createFolderBinding.inputTextName.text.toString()
                )
                dialog?.hide()
            }
        }
    }
}
