/*
 * Routes clicks for many adapters, view holders and dialogs through one OnClickListener, picked by
 * an integer code fixed at construction. The creator stores a target and two arguments. onClick
 * casts them to the types that code expects and runs the matching handler, either inline or
 * through a static helper on the owning class. The secondary constructor builds code 1 and stores
 * its string and position in swapped slots. Codes 0 to 12 are explicit, and any other code falls
 * to the upload-retry handler.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.adapters.DocumentPreviewListAdapter
import com.zoho.android.documentscanner.adapters.SidebarTagsAdapter
import com.zoho.android.documentscanner.adapters.TagsAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.documentList.ContactListAdapter
import com.zoho.android.documentscanner.documentList.ContactListItem
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewCategoryAdapter
import com.zoho.android.documentscanner.documentList.NewDocumentListAdapter
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionAdapter
import com.zoho.android.documentscanner.settings.workflow.WorkFlowAdapter
import com.zoho.android.documentscanner.widgets.CustomChipView
import com.zoho.shapes.editor.CommentThreadPosition
import com.zoho.shapes.editor.container.CommentsContainer
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.bottomsheetdialogfragment.SwitchTaskRunnable
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKFilterBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.creator.adapter.ZSSDKRecipientClickListener
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.creator.viewholder.ZSSDKRecipientViewHolder
import com.zoho.sign.sdk.creator.viewholder.ZSSDKUploadedDocumentViewHolder
import com.zoho.sign.sdk.databinding.LayoutZsSdkUploadedDocumentItemBinding
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/* This single class contains the onClick handlers for several classes;
 * dispatch selects which handler runs. */
class ClickDispatcher(val objThis: Any?, val objArg1: Any?, val objArg2: Any?, val dispatch: Int) : View.OnClickListener {
    /* dispatch = 1 */
    constructor (objThis: (CommentThreadPosition, String) -> Unit, objArg2: String, objArg1: CommentThreadPosition) : this(objThis, objArg1 as Any?, objArg2, 1)


    /**
     * Each branch casts the stored objects to the types its code expects, so a listener built with
     * mismatched arguments throws ClassCastException on click. Branches 2 and 12 force v to be
     * non-null.
     */
    override fun onClick(v: View?) {
        when (dispatch) {
            0 -> { /* CategoryAdapter */
                with(objThis as CategoryAdapter) {
                    // Saved before overwriting so the old row can lose its highlight; e.g. with
                    // row 2 selected, clicking row 5 refreshes rows 2 and 5.
                    val previousPosition = selectedPosition
                    // Read at click time rather than bind time, so it follows moves since binding,
                    // while the category string is the one captured when the row was bound.
                    val clickedPosition = (objArg1 as CategoryViewHolder).adapterPosition
                    // The holder has no adapter position at the moment, so the click is ignored
                    // and nothing changes.
                    if (clickedPosition == RecyclerView.NO_POSITION) return
                    selectedPosition = clickedPosition
                    notifyItemChanged(previousPosition)
                    notifyItemChanged(selectedPosition)
                    onCategorySelected.invoke(objArg2 as String)
                }
            }

            1 -> { /* CommentsContainer */
                // The callback, the string and the thread position are passed back in that order,
                // along with the clicked view.
                CommentsContainer.invokeCommentIconClick(
                    objThis as (CommentThreadPosition, String) -> Unit,
                    objArg2 as String,
                    objArg1 as CommentThreadPosition,
                    v
                )
            }

            2 -> { /* DocumentPreviewListAdapter.DocumentPreviewViewHolder */
                val position = (objThis as DocumentPreviewListAdapter.DocumentPreviewViewHolder).adapterPosition
                // Drops the click when the holder has no position or the page list is shorter than
                // the position, which keeps the indexed read below in range.
                if (position != RecyclerView.NO_POSITION && position < (objArg1 as List<Page>).size) {
                    (objArg2 as FolderDocumentFuntionalListener<*>).onPageItemClicked(
                        objArg1,
                        v!!,
                        position,
                        objArg1[position]
                    )
                }
            }

            3 -> { /* SidebarTagsAdapter */
                val thisObj = objThis as SidebarTagsAdapter
                val arg1 = objArg1 as Tag
                // Toggles the tag: removed if already selected, added otherwise.
                if (SidebarTagsAdapter.getSelectedTags(thisObj).contains(arg1)) {
                    SidebarTagsAdapter.getSelectedTags(thisObj).remove(arg1)
                } else {
                    SidebarTagsAdapter.getSelectedTags(thisObj).add(arg1)
                }
                thisObj.notifyItemChanged((objArg2 as SidebarTagsAdapter.TagViewHolder).adapterPosition)
                // The selected flag is recomputed after the toggle, so it is true exactly when the
                // tag was just added; with no listener set, no one is told.
                SidebarTagsAdapter.getTagSelectionListener(thisObj)?.onTagSelected(
                    arg1,
                    SidebarTagsAdapter.getSelectedTags(thisObj).contains(arg1)
                )
            }

            4 -> { /* TagsAdapter */
                TagsAdapter.handleChipToggle(objThis as TagsAdapter, objArg1 as CustomChipView, objArg2 as Tag)
            }

            5 -> { /* ContactListAdapter */
                // The position is read at click time and sent with the contact bound to this row.
                val arg2 = (objArg2 as ContactListAdapter.ViewHolder).bindingAdapterPosition
                ContactListAdapter.getOnContactClicked(objThis as ContactListAdapter).invoke(objArg1 as ContactListItem, arg2)
            }

            6 -> { /* NewCategoryAdapter */
                NewCategoryAdapter.selectCategory(
                    objThis as NewCategoryAdapter,
                    objArg1 as NewCategoryAdapter.ViewHolder,
                    objArg2 as String
                )
            }

            // Wraps the document so one listener method serves both documents and folders; code 8
            // does the same for folders.
            7 -> { /* NewDocumentListAdapter.DocumentListViewHolder */
                (objThis as NewDocumentListAdapter).getDocumentFolderClickListener()
                    .onFolderDocumentClick(
                        FolderDocument.DocumentItem(objArg1 as Document),
                        (objArg2 as NewDocumentListAdapter.DocumentListViewHolder).bindingAdapterPosition
                    )
            }

            8 -> { /* NewDocumentListAdapter.FolderListViewHolder */
                (objThis as NewDocumentListAdapter).getDocumentFolderClickListener().onFolderDocumentClick(
                    FolderDocument.FolderItem(objArg1 as Folder),
                    (objArg2 as NewDocumentListAdapter.FolderListViewHolder).bindingAdapterPosition
                )
            }

            9 -> { /* WorkFlowActionAdapter */
                WorkFlowActionAdapter.onEmailChipClosed(
                    objThis as WorkFlowActionAdapter,
                    objArg1 as WorkFlowActionAdapter.ServiceHolder,
                    objArg2 as WorkFlowItems,
                    v
                )
            }

            10 -> { /* WorkFlowAdapter */
                WorkFlowAdapter.handleLongClick(objThis as WorkFlowAdapter, objArg1 as WorkFlow, objArg2 as WorkFlowAdapter.Holder)
            }

            11 -> { /* ZSSDKFilterBaseBottomSheetDialogFragment.FilterBaseViewHolder */
                // Same no-position guard as code 0, and returning leaves the dialog open.
                val i = (objArg2 as ZSSDKFilterBaseBottomSheetDialogFragment.FilterBaseViewHolder<*>).adapterPosition
                if (i == RecyclerView.NO_POSITION) return
                // The option is looked up in the adapter's current list at click time, not taken
                // from the item bound earlier.
                val zssdkFilterOption = (objArg1 as ListAdapter<*, *>).currentList[i]
                with(objThis as ZSSDKFilterBaseBottomSheetDialogFragment<Any?>) {
                    onClearClicked(zssdkFilterOption)
                    dismiss()
                }
            }

            12 -> { /* ZSSDKRecipientViewHolder */
                val thisObj = objThis as RecipientDetails
                val objArg1Inner = objArg1 as ZSSDKRecipientViewHolder
                // A signing-group recipient whose group name or id is null or empty gets an
                // explanatory popup instead of the option callback.
                if (thisObj.isSigningGroup &&
                    (thisObj.signingGroup?.signingGroupName.isNullOrEmpty() ||
                            thisObj.signingGroup?.signingGroupId.isNullOrEmpty())
                ) {
                    // when the signer group was deleted
                    val popupView =
                        LayoutInflater.from(v!!.context)
                            .inflate(R.layout.layout_popup_item, null)
                    val textview = popupView.findViewById<TextView>(R.id.popUpEditView)
                    val text = v.context.getString(R.string.zsign_sdk_deleted_signer_group_message)
                    textview.text = text
                    // Measured with unspecified specs to learn the popup's natural size, which the
                    // offsets below need before it is shown.
                    popupView.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val popupWindow =
                        PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    popupWindow.isOutsideTouchable = true
                    // Centres the popup horizontally over the view: a 200 px view and a 120 px
                    // popup give x = 100 - 60 = 40.
                    val x = (v.width / 2) - (popupView.measuredWidth / 2)
                    // showAsDropDown anchors at the view's bottom edge, so moving up by the view's
                    // height plus the popup's height puts the popup above the view; e.g. 48 and 30
                    // give -78.
                    val y = -v.height - popupView.measuredHeight
                    popupWindow.showAsDropDown(v, x, y)
                    // After 2000 ms, SwitchTaskRunnable runs on the view's thread with the popup
                    // and code 7.
                    v.postDelayed(
                        SwitchTaskRunnable(popupWindow, 7),
                        2000
                    )
                } else {
                    (objArg2 as ZSSDKRecipientClickListener?)?.onRecipientOptionClick(
                        objArg1Inner.adapterPosition,
                        thisObj
                    )
                }
            }

            // ZSSDKUploadedDocumentViewHolder
            else -> {
                // Every code outside 0 to 12 lands here, handing the retry to the view holder with
                // its upload model and item binding.
                ZSSDKUploadedDocumentViewHolder.handleRetryClick(
                    objThis as ZSSDKUploadedDocumentViewHolder,
                    objArg1 as DomainUploadDocumentModel,
                    objArg2 as LayoutZsSdkUploadedDocumentItemBinding
                )
            }
        }
    }
}
