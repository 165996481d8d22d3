/*
 * Shows a document's pages as a grid of numbered, A4-shaped cards that the user can tap,
 * long-press and drag to reorder. onCreateViewHolder sizes each card from the screen width and
 * column count, onBindViewHolder loads the page image and selection overlay, and clicks and long
 * presses go out through ViewHolderClickListener. During a drag, the adapter's onItemMove records
 * the first source and latest target position while the holder's onItemMove renumbers the visible
 * cards. When the drag ends, Holder.onItemClear reports the swap, gives the dropped page a new
 * orderIndex between its neighbours and saves it on a background coroutine. isLongPressed is
 * shared by the click, long-press and drag-end paths, so a long press is not also handled as a
 * click or a drop.
 */
package com.zoho.android.documentscanner.adapters

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.shaded.protobuf.W_2
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.databinding.DocumentPagerGridItemBinding
import com.zoho.android.documentscanner.helpers.ReorderIndexHelper
import com.zoho.android.documentscanner.interfaces.ItemTouchHelperViewHolder
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ImageCacheUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocImageGridRecyclerAdapter(
    private var context: Activity?,
    private var arrListPages: ArrayList<Page>,
    selectListener: ViewHolderClickListener,
    private var documentName: String?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    ItemTouchHelperAdapter {
    var mSelectedItemsIds: SparseBooleanArray? = null
    var selectListener: ViewHolderClickListener = selectListener
        private set
    private var documentGridWidth = 0
    /**
     * Set by a long press and cleared by whichever of handleItemClick or onItemClear runs next,
     * which then does nothing else.
     */
    private var isLongPressed = false
    private var isListReordered = false
    /**
     * -1 means no drag is pending; fromPosition keeps the first source of a drag and toPosition
     * the latest target, and both return to -1 once onItemClear reports the swap.
     */
    private var fromPosition = -1
    private var toPosition = -1

    /**
     * Callbacks to the host; positions are adapter positions, and onItemsSwapped gets the start
     * and end of a whole drag, not each step of it.
     */
    interface ViewHolderClickListener {
        fun onItemClick(position: Int)
        fun onItemLongClick(position: Int)
        fun onItemsSwapped(from: Int, to: Int)
    }

    /**
     * The view's tag holds the position stored in onBindViewHolder. A click that follows a long
     * press only clears the flag and is not passed on.
     */
    fun handleItemClick(v: View) {
        if (!isLongPressed) {
            if (isListReordered) {
                isListReordered = false
            }
            selectListener.onItemClick((v.tag as Int))
        } else isLongPressed = false
    }

    /**
     * Removes the page from the list itself, unlike onItemMove.
     */
    override fun onItemDismiss(position: Int) {
        arrListPages.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Only animates the move; arrListPages is not rearranged here. For a drag 1 to 2 to 3,
     * fromPosition stays 1 and toPosition ends at 3.
     */
    override fun onItemMove(oldPosition: Int, newPosition: Int) {
        isListReordered = true
        notifyItemMoved(oldPosition, newPosition)
        if (fromPosition == -1) fromPosition = oldPosition
        toPosition = newPosition
    }

    fun setImageList(docList: ArrayList<Page>) {
        // The list is kept by reference, as the pager adapter keeps it.
        arrListPages = docList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return arrListPages.size
    }

    /**
     * When the signed page image path is non-empty, that image is shown instead of the preview.
     * The label is the 1-based position, so position 0 shows "1".
     */
    override fun onBindViewHolder(holderParent: RecyclerView.ViewHolder, i: Int) {
        val holder = holderParent as Holder
        val page: Page = arrListPages.get(i)
        var imagePath: String = page.previewPath
        if (!TextUtils.isEmpty(page.signedPageImgPath)) {
            imagePath = page.signedPageImgPath!!
        }
        if (!TextUtils.isEmpty(documentName)) {
            holder.photoDraweeView.setTransitionName(documentName)
        }
        ImageCacheUtils.loadImage(
            imagePath,
            holder.photoDraweeView,
            ImageView.ScaleType.FIT_CENTER,
            null
        )
        // Read back by handleItemClick to know which item was tapped.
        holder.photoParentLayout.setTag(i)
        holder.photoParentLayout.setOnClickListener { v -> handleItemClick(v) }
        holder.selectedLayout.setVisibility(
            if (arrListPages.get(i).isSelected) View.VISIBLE else View.GONE
        )
        holder.documentNumber.setText((i + 1).toString())
    }

    inner class Holder(
        private val itemBinding: DocumentPagerGridItemBinding,
        private val context: Context,
    ) : RecyclerView.ViewHolder(itemBinding.root), ItemTouchHelperViewHolder {
        private val documentCardView: CardView
        val photoDraweeView: ImageView
        val photoParentLayout: RelativeLayout
        val documentNumber: CustomTextView
        val selectedLayout: RelativeLayout
        private val selectedIcon: AppCompatImageView
        private val arrPages: ArrayList<Page>

        /**
         * The card height uses integer arithmetic, so a documentGridWidth of 300 gives 300 * 3508
         * / 2480 = 424. documentGridWidth must already be set, which onCreateViewHolder does just
         * before building each holder.
         */
        init {
            documentNumber = itemBinding.documentNumber
            photoParentLayout = itemBinding.documentGridItemParentLayout
            photoDraweeView = itemBinding.documentImage
            documentCardView = itemBinding.documentLayout
            selectedLayout = itemBinding.selectedPageGridLayout
            selectedIcon = itemBinding.selectedPageGridIcon
            // Keeps the list that is current when the holder is created; a later setImageList does
            // not change this reference.
            arrPages = arrListPages
            // Card height follows the A4 page ratio (3508 x 2480)
            documentCardView.layoutParams = RelativeLayout.LayoutParams(
                documentGridWidth,
                documentGridWidth * 3508 / 2480
            )
        }

        /**
         * Animates one property of the view from its current value to scale over 100 ms.
         */
        private fun animateProperty(view: View, name: String, scale: Float) {
            val firstScaleDown = ObjectAnimator.ofFloat(view, name, scale)
                .setDuration(100)
            val htmlScaleDown = ObjectAnimator.ofFloat(view, name, scale)
                .setDuration(100)

            val drawerAnimatorSet = AnimatorSet()
            drawerAnimatorSet.play(firstScaleDown).with(htmlScaleDown)
            drawerAnimatorSet.start()
        }

        /**
         * Enlarges the card by 5% on both axes; onItemClear returns it to 1.0.
         */
        override fun onDragStarted() {
            animateProperty(itemView, "scaleX", 1.05f)
            animateProperty(itemView, "scaleY", 1.05f)
        }

        /**
         * Runs when a press or drag ends, with the item's final position. After a long press it
         * only clears the flag. Otherwise it refreshes and reports the dragged range, then gives
         * the page at pos an orderIndex that sorts between its neighbours and saves it off the
         * main thread.
         */
        override fun onItemClear(pos: Int) {
            if (isLongPressed) {
                isLongPressed = false
                return
            }
            if (fromPosition != -1 && toPosition != -1) {
                if (fromPosition < toPosition) {
                    // The count includes both ends: a drag from 2 to 5 gives 5 - (2 - 1) = 4
                    // items, positions 2 to 5.
                    notifyItemRangeChanged(fromPosition, toPosition - (fromPosition - 1))
                } else {
                    notifyItemRangeChanged(toPosition, fromPosition - (toPosition - 1))
                }
                selectListener.onItemsSwapped(fromPosition,toPosition)
                fromPosition = -1
                toPosition = -1
            }
            // prevPage is -1 at the first position and nextPage is -1 at the last; a missing
            // previous page counts as orderIndex 0.0.
            var prevPage = -1
            if (pos != 0) {
                prevPage = pos - 1
            }
            var nextPage = -1
            if (pos != arrPages.size - 1) {
                nextPage = pos + 1
            }
            var prevIndex = 0.0
            if (prevPage != -1) {
                prevIndex = arrPages[prevPage].orderIndex
            }
            if (nextPage != -1) {
                val nextIndex = arrPages[nextPage].orderIndex
                val midPointIndex = ReorderIndexHelper.midpoint(prevIndex, nextIndex)
                // A result of -1.0 from ReorderIndexHelper.midpoint is taken as no usable value
                // between the two neighbours. Every later page is then shifted up by 1.0 and
                // saved, and the method runs again for pos. The second run skips the range refresh
                // because fromPosition was already reset to -1.
                if (midPointIndex == -1.0) {
                    for (index in pos + 1 until arrPages.size) {
                        //Handler to change the order index on restructure
                        val updatePage = arrPages[index]
                        updatePage.orderIndex = updatePage.orderIndex + 1.0
                        // Each save starts its own coroutine on the IO dispatcher, not tied to any
                        // lifecycle.
                        CoroutineScope(Dispatchers.IO).launch {
                            PageHelper.mergeRemotePageIds(updatePage)
                        }
                    }
                    onItemClear(pos)
                } else {
                    arrPages[pos].orderIndex = midPointIndex
                    CoroutineScope(Dispatchers.IO).launch {
                        val page: Page = arrPages.get(pos)
                        PageHelper.mergeRemotePageIds(page)

                        // A sync record is written only for pages that have a remote file id, and
                        // only when the application returns a sync handler.
                        if (page.remotePageFileId != null) {
                            val syncManager = DocScanApplication.getSyncHandler()
                            if (syncManager != null) {
                                syncManager.createOrUpdateSyncRecord(
                                    "PAGE",
                                    W_2.g(page),
                                    1006
                                )
                            }
                        }
                    }
                }
            } else {
                // At the last position the new index is one above the largest orderIndex in the
                // list. It is found on a sorted copy so arrPages keeps its order; indices 1.0, 2.0
                // and 3.0 give 4.0.
                val sortedPageList = ArrayList<Page>()
                sortedPageList.addAll(arrPages)
                sortedPageList.sortBy { it.orderIndex }
                val lastIndex =
                    sortedPageList[sortedPageList.size - 1].orderIndex
                arrPages[pos].orderIndex = lastIndex + 1
                sortedPageList.clear()
                CoroutineScope(Dispatchers.IO).launch {
                    val page: Page = arrPages.get(pos)
                    PageHelper.mergeRemotePageIds(page)

                    if (page.remotePageFileId != null) {
                        val syncManager = DocScanApplication.getSyncHandler()
                        if (syncManager != null) {
                            syncManager.createOrUpdateSyncRecord(
                                "PAGE",
                                W_2.g(page),
                                1006
                            )
                        }
                    }
                }
            }
            // Undoes the 1.05 scale set in onDragStarted.
            animateProperty(itemView, "scaleX", 1.0f)
            animateProperty(itemView, "scaleY", 1.0f)
        }

        /**
         * Flags the press so the click or drag end that follows is ignored, then reports the
         * holder's current adapter position.
         */
        override fun onItemLongPressed() {
            isLongPressed = true
            selectListener.onItemLongClick(getAdapterPosition())
        }

        /**
         * Rewrites the 1-based labels during the drag without rebinding. The two swapped holders
         * are set first. Then, when moving down, every laid-out holder from fromPos to the end is
         * relabelled; when moving up, every laid-out holder from fromPos back to 0. Each label
         * becomes its adapter position plus one.
         */
        override fun onItemMove(
            recyclerView: RecyclerView,
            nextHolder: RecyclerView.ViewHolder,
            fromPos: Int,
            toPos: Int,
        ) {
            itemBinding.documentNumber.setText((fromPos + 1).toString())
            val nextHolderChnageCount = nextHolder as Holder
            nextHolderChnageCount.itemBinding.documentNumber.setText((toPos + 1).toString())
            if (fromPos < toPos) {
                val totalSize: Int = arrPages.size
                for (index in fromPos until totalSize) {
                    val listIndex = index + 1
                    // Holders that are not laid out are skipped
                    val holder = recyclerView.findViewHolderForAdapterPosition(index)
                        ?: continue
                    (holder as Holder).itemBinding.documentNumber.setText(listIndex.toString())
                }
            } else {
                for (index in fromPos downTo 0) {
                    val listIndex = index + 1
                    val holder = recyclerView.findViewHolderForAdapterPosition(index)
                        ?: continue
                    (holder as Holder).itemBinding.documentNumber.setText(listIndex.toString())
                }
            }
        }
    }

    /**
     * Recomputes documentGridWidth on every call as the usable width per column minus the margin
     * on both sides, for example 1080 / 3 - 2 * 8 = 344. It must be set before Holder's init reads
     * it, and context must be non-null here.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): RecyclerView.ViewHolder {
        val columnSize: Int = DisplayUtils.getDocPreviewColumnCount(context!!)
        documentGridWidth =
            (DisplayUtils.getUsableWidth(context) / columnSize - context!!.getResources()
                .getDimension(
                    R.dimen.document_grid_layout_margin
                ) * 2).toInt()
        return Holder(
            DocumentPagerGridItemBinding.inflate(
                LayoutInflater.from(context),
                viewGroup,
                false
            ), context = context!!
        )
    }
}
