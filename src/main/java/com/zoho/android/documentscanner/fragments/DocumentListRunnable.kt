/*
 * Runs one fragment step picked by an integer action code, so one Runnable type can be posted to a
 * Handler for many UI jobs. Some codes chain more instances: code 1 posts code 10 after 500 ms,
 * and code 3 posts code 6 at 300 ms and code 7 at 500 ms.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentListRunnable(val fragment: DocumentListFragment, val action : Int): Runnable{
    override fun run() {
        when(action){
            0 -> {
                // Both views are looked up on the running thread before the IO launch, and either
                // may be null if the fragment has no view.
                val recyclerview = fragment.view?.findViewById<RecyclerView>(R.id.document_list_recycler_view)
                val foldersizetextview = fragment.view?.findViewById<TextView>(R.id.folder_size)
                CoroutineScope(Dispatchers.IO).launch {
                    fragment.refreshSidebarTagsAfterLayoutChange(foldersizetextview, recyclerview)
                }
            }

            1 -> {
                fragment.documentListAdapter?.let {
                    // Clearing the recycled pool makes the list build fresh holders rather than
                    // reuse ones bound for the earlier layout.
                    fragment.mBinding.documentListRecyclerView.recycledViewPool?.clear()
                    it.notifyDataSetChanged()
                }
                val folderListFactory = DocumentListLazyFactory(fragment, 4)
                // This coroutine lives in the view's lifecycle scope, so if the view is destroyed
                // it is cancelled and the factory step never runs.
                fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.showAllFoldersAndDocuments()
                    // Kind 4 dismisses the progress dialog and hides the storage limit alert.
                    withContext(Dispatchers.Main) { folderListFactory() }
                }
                fragment.view?.invalidate()
                fragment.mBinding.root.invalidate()
                fragment.mActivity?.invalidateOptionsMenu()

                // Code 10 reaches the else branch, so the progress dialog is dismissed half a
                // second later.
                Handler(Looper.getMainLooper()).postDelayed(DocumentListRunnable(fragment, 10), 500)
            }

            2 -> {
                fragment.refreshList()
            }

            3 -> {
                // The !! throws unless the running thread has a looper.
                Handler(Looper.myLooper()!!).postDelayed(DocumentListRunnable(fragment, 6), 300)
                Handler(Looper.myLooper()!!).postDelayed(DocumentListRunnable(fragment, 7), 500)
            }

            4 -> {
                fragment.dismissZipShareSheet()
            }

            5 -> {
                fragment.fileShareSheet.dismiss()
            }
            6 -> {
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { fragment.refreshSidebarTags(null, null) }
            }
            7 -> {
                fragment.showGridLayout()
            }

            8 -> {
                // Throws if ellipsizeTextView is null or the item view is not a CustomEditText.
                fragment.documentListAdapter?.startEditing(fragment.getItemview() as CustomEditText,
                    fragment.ellipsizeTextView!!, fragment.clickedPosition, fragment.isClickedOnFolder
                )
            }

            9 -> {
                if (fragment.isAdded && fragment.isGrid) {
                    fragment.updateItemSpacing()
                }
            }

            else -> {
                // Every code not listed above, including 10, lands here.
                fragment.dismissProgressDialog()
            }
        }

    }
}
