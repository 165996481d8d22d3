/*
 * Handles taps and long presses on folder items in DocumentListFragment. Outside action mode, a
 * tap records the folder as clickedPosition and folderToBeEdited, logs a grid or list analytics
 * event, then shows the app lock screen for a UI-locked folder or opens its contents. It then
 * blocks further opens for 500 ms. In action mode, a tap toggles the folder's selection instead.
 * Folder positions go to onItemSelectionChanged unchanged, because folders take the first indices.
 * Renames run through updateFolderName on the IO dispatcher.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderItemListener(private val fragment:DocumentListFragment):
    FolderDocumentFuntionalListener<List<Folder>>(){
    override fun onItemImageClicked(itemAny: Any?, v: View, position: Int, imageView: View){
        @Suppress("UNCHECKED_CAST")
        val item = itemAny as List<Folder>

        // Ignores taps while the guard set by an open within the last 500 ms is still true.
        if (!fragment.isFolderOrDocOpened) {
            fragment.clickedPosition = position
            fragment.folderToBeEdited = item[position]
            val isClickedOnFolder = true
            fragment.isClickedOnFolder = isClickedOnFolder
            fragment.isItemClicked = true
            // A null action mode means normal browsing, so the tap opens the folder rather than
            // changing the selection.
            if (fragment.mActionMode == null) {
                if (fragment.isGrid) {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_GRID.FOLDER_SELECT_ACTION)
                } else {
                    Analytics.trackEvent(ZAEvents.DOCUMENTS_LIST.FOLDER_SELECT_ACTION)
                }
                if (item[position].uILocked) {
                    fragment.startAppLockActivity()
                } else {
                    // The selected folder position is stored before openFolderContent is called.
                    fragment.selectedFolderPosition = position
                    fragment.openFolderContent()
                }
                fragment.isFolderOrDocOpened = true
                // Resets the open guard on the main looper after 500 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable { fragment.isFolderOrDocOpened = false },
                    500
                )
            } else {
                val folder = fragment.folderList[fragment.clickedPosition]
                fragment.toggleItemSelection(folder, fragment.clickedPosition)
                // No folder-count offset is added here, since folders occupy indices 0 until
                // folderList.size.
                fragment.onItemSelectionChanged(fragment.clickedPosition)
            }
        }
    }

    override fun onViewClicked(view: View, position: Int) {
        if (fragment.isGrid) {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_GRID.LONG_PRESS_SELECT)
        } else {
            Analytics.trackEvent(ZAEvents.DOCUMENTS_LIST.LONG_PRESS_SELECT)
        }
        val folder = fragment.folderList[position]
        fragment.toggleItemSelection(folder, position)
        fragment.onItemSelectionChanged(position)

        // Hides the camera button, tabs and storage alert, and only does so while the camera
        // button is visible.
        if (fragment.mBinding.cameraFab != null && fragment.mBinding.cameraFab.visibility == View.VISIBLE) {
            fragment.mBinding.cameraFab?.visibility = View.GONE
            fragment.mBinding.recyclerViewTabs?.visibility = View.GONE
            fragment.mBinding.storageLimitAlert?.visibility = View.GONE
        }
    }

    override fun onPageItemClicked(itemList: Any?, v: View, position: Int, item: Page) {

        //  not required

    }

    override fun onFolderNameChanged(folder: Folder, name: String, index: Int) {

        // Launch a coroutine on the IO dispatcher for background work
        CoroutineScope(Dispatchers.IO).launch {
            fragment.updateFolderName(folder, name, index)
        }


    }
}
