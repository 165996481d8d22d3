/*
 * Shows a document's tags in a bottom sheet whose content is a TagsInfoView, built in onCreateView
 * for the DocumentID argument. The sheet acts as the view's TagsInfoListener. A tag-choose request
 * launches ChooseTagsActivity, and its result is fed back into the view through addTags.
 * Dismissals from either the dialog or the view are passed on to an optional external listener set
 * with setTagsInfoListener. Callers can query, reload or sync the view's tags, and while the view
 * is absent these calls return null or do nothing.
 */
package com.zoho.android.documentscanner.tags

import com.google.gson.Gson
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.services.share.SheetShowListener
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TagsInfoBottomSheet : BottomSheetDialogFragment(), TagsInfoView.TagsInfoListener {
    private var isTagsChanged: Boolean = false
    private var tagView: TagsInfoView? = null
    private var tagsInfoListener: TagsInfoView.TagsInfoListener? = null
    /**
     * Stays -1 until onCreateView reads it from the arguments, and is then reused when launching
     * the tag chooser.
     */
    private var documentId: Long = -1L

    /**
     * The framework calls this when the dialog closes, and it notifies the external listener the
     * same way as the view-triggered onDismiss below, so either path can reach that listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        tagsInfoListener?.let {
            // The tag view is required to be present when the sheet is dismissed
            tagView?.isTagsChanged!!
            it.onDismiss()
        }
    }

    override fun onDismiss() {
        tagsInfoListener?.let {
            // The tag view is required to be present when the sheet is dismissed
            tagView?.isTagsChanged!!
            it.onDismiss()
        }
    }

    /**
     * Passes this document's id and the current tag count to ChooseTagsActivity, and the result
     * comes back to onActivityResult under CHOOSE_TAGS_REQUEST_CODE.
     */
    override fun onTagChooseRequested(tagCount: Int) {
        val bundle = Bundle()
        bundle.putLong("DocumentID", documentId)
        bundle.putInt("tagCount", tagCount)
        val chooseTag = Intent(context, ChooseTagsActivity::class.java)
        chooseTag.putExtras(bundle)
        startActivityForResult(chooseTag, DocScannerConstants.CHOOSE_TAGS_REQUEST_CODE)
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        dialog?.setOnShowListener(SheetShowListener(2))
        // With ADJUST_RESIZE the window shrinks when the keyboard opens, so the sheet's content
        // stays above it.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled result, or one with no intent, leaves the tags unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                DocScannerConstants.CHOOSE_TAGS_REQUEST_CODE -> {

                    // Retrieve the List of associated tag information returned by the corresponding Activity
                    val associatedTagsName = data.getStringArrayListExtra("associatedTags")
                    // Retrieve a boolean that indicates whether the tags are associated or not
                    val startedAction = data.getBooleanExtra("isTagAssociated", false)

                    // addTags can receive null here if the chooser set the flag but left out the
                    // associatedTags extra.
                    if (startedAction) {
                        // Call the function in the view which associates the tags.
                        tagView?.addTags(associatedTagsName)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Throws if the fragment has no arguments, and a missing DocumentID key yields 0, not -1,
        // because Bundle.getLong defaults to 0.
        documentId = arguments?.getLong("DocumentID")!!
        tagView = TagsInfoView(requireContext(), documentId)
        // The view reports its events through this sheet's TagsInfoListener methods.
        tagView?.tagsInfoListener = this
        return tagView
    }

    /**
     * Before the view exists this returns null, not false.
     */
    fun isTagSelected(tagId: Long): Boolean? {
        return tagView?.hasTagWithId(tagId)
    }

    fun setTagsInfoListener(tagsInfoListener: TagsInfoView.TagsInfoListener?) {
        this.tagsInfoListener = tagsInfoListener
    }

    fun refreshTags() {
        tagView?.reloadTags()
    }

    /**
     * This does nothing until the view exists. Otherwise updateSyncedTags runs on the IO
     * dispatcher in a new scope made for each call, and that scope is not tied to the fragment's
     * lifecycle.
     */
    fun syncTags(sync: Sync) {
        tagView?.let {
            Log.logDebug("Sync", "TAGINFOVIEW TAG_TYPE : updateSyncedTags ${Gson().toJson(sync)}")
            CoroutineScope(Dispatchers.IO).launch {
                it.updateSyncedTags(sync)
            }
        }
    }
}
