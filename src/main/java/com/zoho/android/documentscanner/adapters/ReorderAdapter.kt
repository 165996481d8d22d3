package com.zoho.android.documentscanner.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.activities.ReorderActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.databinding.ReorderListItemBinding
import com.zoho.android.documentscanner.helpers.ReorderIndexHelper
import com.zoho.android.documentscanner.interfaces.ItemTouchHelperViewHolder
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * ReorderAdapter is responsible for managing a list of document images (Page objects)
 * and supporting drag-and-drop item swapping and interaction.
 */
class ReorderAdapter(
    /** A mutable list of [Page] objects */
    val docImageList: ArrayList<Page>,
    /** Click listener to handle item taps*/
    clickListener: ReorderActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperAdapter {

    /**
     * The activity is held only through ReorderClickListener, so this adapter calls nothing on it
     * except onPreviewClicked.
     */
    private val clickListener: ReorderClickListener = clickListener

    /**
     * Removes the item at [position] from [docImageList] and notifies the RecyclerView.
     *
     * @param position The index of the item being removed.
     */
    override fun onItemDismiss(position: Int) {
        // Throws IndexOutOfBoundsException for a position outside the list. The list shrinks
        // before the notify, so getItemCount already matches.
        docImageList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Moves an item in the list from one position to another during drag operations.
     *
     * @param fromPosition Original position of the dragged item.
     * @param toPosition Target position to move the item to.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Adjacent swaps act like a remove and insert. For 1 to 4, the item at 1 ends at 4 and
        // items 2..4 each move up one slot.
        if (fromPosition < toPosition) {
            // Moving item downward
            for (i in fromPosition until toPosition) {
                Collections.swap(docImageList, i, i + 1)
            }
        } else {
            // Moving item upward
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(docImageList, i, i - 1)
            }
        }
        // Fires once per onItemMove call, not once per finished drag.
        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_REORDER.REORDER_ACTION)
        // The list is already reordered here, so a rebind reads the new order.
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Returns the number of items in the list.
     */
    override fun getItemCount(): Int {
        return docImageList.size
    }

    /**
     * Binds data to the ViewHolder at [position].
     * Sets image, page number, and click listener for preview.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds. Any other holder type
        // would throw ClassCastException.
        val h = holder as DocumentImageListHolder
        ImageCacheUtils.displayImage(
            docImageList[position].previewPath, h.doc_image, ImageView.ScaleType.CENTER_INSIDE, null
        )
        // The label is the 1-based adapter position, not orderIndex. It only changes on rebind or
        // in the holder's onItemMove.
        h.doc_num.text = (position + 1).toString()
        h.itemView.setOnClickListener {
            clickListener.onPreviewClicked(holder.doc_image)
        }
    }

    /**
     * Inflates and returns a new [DocumentImageListHolder] for [parent] view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ReorderListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder gets this same list object, so onItemClear reads the order left by
        // onItemMove.
        return DocumentImageListHolder(itemBinding, docImageList)
    }

    /**
     * ViewHolder class for reorderable documents.
     * Handles item updates, move operations, and syncing changes with the backend
     */
        class DocumentImageListHolder(
            private val itemBinding: ReorderListItemBinding,
            private val arrPages: ArrayList<Page>
        ) : RecyclerView.ViewHolder(itemBinding.root), ItemTouchHelperViewHolder {

            /**
             * Relabels rows with 1-based numbers while dragging, without a rebind. Rows whose
             * holder is null or of another type are skipped by the safe casts.
             */
            override fun onItemMove(
                rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, from: Int, to: Int
            ) {
                // Update page number for current item
                itemBinding.documentNum.text = (from + 1).toString()

                // Update page number for dragged item if needed
                val currentHolder = viewHolder as? DocumentImageListHolder
                currentHolder?.itemBinding?.documentNum?.text = (to + 1).toString()

                // Shift the item numbers based on drag direction
                if (from < to) {
                    for (i in from until arrPages.size) {
                        val holder = rv.findViewHolderForAdapterPosition(i) as? DocumentImageListHolder
                        holder?.itemBinding?.documentNum?.text = (i + 1).toString()
                    }
                } else {
                    for (i in from downTo 0) {
                        val holder = rv.findViewHolderForAdapterPosition(i) as? DocumentImageListHolder
                        holder?.itemBinding?.documentNum?.text = (i + 1).toString()
                    }
                }
            }

            override fun onItemReleased() {}

            /**
             * Called when the drag operation starts.
             * Triggers a short scale animation to enlarge the item during drag.
             */
            override fun onDragStarted() {
                // Grows the row by 5% while it is held. onItemClear sets it back to 1.0.
                animateProperty(itemView, "scaleX", 1.05f)
                animateProperty(itemView, "scaleY", 1.05f)
            }

            /**
             * Called when an item is ungrabbed (drag ends) with [position].
             * Reorders page order based on nearby pages,
             * triggers syncing, and resets scale animation.
             */
            override fun onItemClear(position: Int) {
                // -1 marks a missing neighbour. In a one-page list both are -1, so the else branch
                // below runs.
                val prevPosition = if (position == 0) -1 else position - 1
                val nextPosition = if (position == arrPages.size - 1) -1 else position + 1
                // With no previous page, 0.0 is the lower bound for the new index.
                val prevOrderIndex = if (prevPosition != -1) arrPages[prevPosition].orderIndex else 0.0
                if (nextPosition != -1) {
                    val nextOrderIndex = arrPages[nextPosition].orderIndex
                    val updatedOrderIndex = ReorderIndexHelper.midpoint(prevOrderIndex, nextOrderIndex)
                    // -1.0 from midpoint means no usable value between the neighbours.
                    if (updatedOrderIndex == -1.0) {
                        // No room between the neighbours: shift the following pages down and retry
                        val orderIndex = position + 1
                        // Pages after the dropped one move up by exactly 1.0, e.g. 3.0 becomes
                        // 4.0. This widens the gap before the retry below.
                        for (i in orderIndex until arrPages.size) {
                            val currentPage = arrPages[i]
                            currentPage.orderIndex = currentPage.orderIndex + 1
                            // Each launch is a separate, unowned coroutine. Launches do not wait
                            // for one another and are not cancelled with the view.
                            CoroutineScope(Dispatchers.IO).launch {
                                PageHelper.mergeRemotePageIds(currentPage)
                            }
                        }
                        // The retry recurses, so ending it depends on midpoint finding room after
                        // the shift. The scale reset below then runs once per call level.
                        onItemClear(position)
                    } else {
                        arrPages[position].orderIndex = updatedOrderIndex
                        CoroutineScope(Dispatchers.IO).launch {
                            // The page is read when the coroutine runs, not when it is launched.
                            val currentPage = arrPages[position]
                            PageHelper.mergeRemotePageIds(currentPage)
                            // A sync record is created only for pages that have a remote file id
                            // after the merge.
                            if (currentPage.remotePageFileId != null) {
                                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                    "PAGE",
                                    W_2.g(currentPage),
                                    1006
                                )
                            }
                        }
                    }
                } else {
                    val arrNewPages: ArrayList<Page> = ArrayList()
                    arrNewPages.addAll(arrPages)
                    // A sorted copy finds the maximum without reordering the adapter's list. The
                    // copy is never empty, because position indexes a page in it.
                    arrNewPages.sortBy { it.orderIndex }
                    val highestOrderIndex = arrNewPages[arrNewPages.size - 1].orderIndex
                    // A page dropped last goes one above the current maximum. For indices 1.0,
                    // 2.5, 4.0 the result is 5.0.
                    val updatedOrderIndex = highestOrderIndex + 1
                    arrPages[position].orderIndex = updatedOrderIndex
                    // Clears only the local copy; arrPages keeps all pages.
                    arrNewPages.clear()
                    CoroutineScope(Dispatchers.IO).launch {
                        val currentPage = arrPages[position]
                        PageHelper.mergeRemotePageIds(currentPage)
                        if (currentPage.remotePageFileId != null) {
                            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord(
                                "PAGE",
                                W_2.g(currentPage),
                                1006
                            )
                        }
                    }
                }
                animateProperty(itemView, "scaleX", 1.0f)
                animateProperty(itemView, "scaleY", 1.0f)
            }
            companion object {
                /**
                 * Animates the given [property] of [view] to [toValue] over 100 ms.
                 */
                fun animateProperty(view: View, property: String, toValue: Float) {
                    val animator = ObjectAnimator.ofFloat(view, property, toValue).setDuration(100)

                    // Both animators target [property], whatever its name says. scaleX and scaleY
                    // each need their own call.
                    val animatorScaleY = ObjectAnimator.ofFloat(view, property, toValue).setDuration(100)
                    val animatorSet = AnimatorSet()
                    animatorSet.play(animator).with(animatorScaleY)
                    animatorSet.start()

                }
            }

            /** ImageView showing document preview */
            val doc_image: AppCompatImageView = itemBinding.imageDocument
            /** TextView showing page number */
            val doc_num: CustomTextView = itemBinding.documentNum
        }

        /**
         * Listener interface for handling clicks on document previews.
         */
        interface ReorderClickListener {
            /**
             * Called when a document item is clicked.
             * @param v The item's document image view.
             */
            fun onPreviewClicked(v: AppCompatImageView?)
        }
    }
