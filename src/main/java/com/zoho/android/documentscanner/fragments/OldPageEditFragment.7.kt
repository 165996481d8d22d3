package com.zoho.android.documentscanner.fragments

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.ReorderActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.crop.CropActivity
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.gestures.transition.ViewsTransitionAnimator
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.zanalytics.ZAEvents
import java.util.Collections
import org.jetbrains.anko.doAsync

class OldPageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    var mDocumentId: Long = 0
    private var scale_view: PhotoView? = null
    private var photo_view_parent: FrameLayout? = null
    private var isInSelectionMode: Boolean = false
    private var isInFullScreen = false
    var currentPage: Int = 1
    private var currentPageFilter = 0
    private var isDocumentModified = false
    lateinit var document: Document
    lateinit var documentImageAdapter: DocImagePagerAdapter
    private var reorderedChangedItem: String? = null
    private var listAnimator: ViewsTransitionAnimator<Int>? = null
    var pageDisplayView: CustomTextView? = null
    private var toolbarHeight: Int = 0
    private var bottomSheetHeight: Int = 0

    lateinit var parentView: View
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    lateinit var docImageList: ArrayList<Page>


    /**
     * Re-inserting the page at the same index keeps the list size and order and leaves the toggled
     * page in place. The adapter selection toggles even when the item is not a Page.
     */
    private fun toggleItemSelection(selectedItem: Any?, position: Int) {
        if (selectedItem is Page) {
            selectedItem.isSelected = !selectedItem.isSelected
            docImageList.removeAt(position)
            docImageList.add(position, selectedItem)
        }
        previewDocumentGridImageAdapter.toggleSelection(position)
    }


    /**
     * Adjacent swaps shift the whole block rather than exchanging two pages. For example, fromPos
     * 0 and toPos 3 moves page 0 to index 3, and pages 1..3 slide down to 0..2.
     */
    override fun onItemMoved(fromPos: Int, toPos: Int) {
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                Collections.swap(docImageList, i, i + 1)
            }
        }
        else{
            for (i in fromPos downTo toPos + 1) {
                // Swap adjacent elements in the reverse order
                Collections.swap(docImageList, i, i - 1)
            }
        }
        documentImageAdapter.setImageList(docImageList, document.documentName)
        // Only a move into or out of index 0 changes the first page. That page's preview path is
        // kept as the document's new leading image, and the document is marked modified.
        if(fromPos == 0 || toPos == 0) {
            reorderedChangedItem = docImageList[0].previewPath
            isDocumentModified = true
            putLowRatingScore()
        }
    }

    /**
     * The new order is stored off the main thread. It is skipped while mDocumentId is still 0.
     */
    override fun onListReordered() {
        doAsync {
            if (mDocumentId != 0L) {
                updatePage(docImageList)
            }
        }
    }


    fun enterIntoPagerItem(position: Int, withAnimation: Boolean) {
        listAnimator!!.enter(position, withAnimation)
    }

    /**
     * A non-zero app bar height means the bars are showing, so the tap enters full screen. A zero
     * height means they are collapsed, so the tap leaves it.
     */
    override fun onPagerSingleTapClick(pos: Int) {
        if ((parentView.findViewById<AppBarLayout>(R.id.app_bar_layout))?.height!! > 0) {
            pageDisplayView?.visibility = GONE
            documentImageAdapter.setFullScreen(true)
            setStatusBarColor(Color.BLACK)
            parentView.findViewById<CoordinatorLayout>(R.id.transitions_container).background =
                ColorDrawable(Color.BLACK)
            // Both heights are recorded before enableFullScreen animates them to 0. Exiting
            // restores exactly these values, so this order must hold.
            toolbarHeight = parentView.findViewById<AppBarLayout>(R.id.app_bar_layout).height
            bottomSheetHeight =
                view!!.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).height

            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.ENTER_FULLSCREEN)
            isInFullScreen = true
            parentView.findViewById<AppBarLayout>(R.id.app_bar_layout).enableFullScreen()
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
                .enableFullScreen()
        } else {
            pageDisplayView?.visibility = VISIBLE
            documentImageAdapter.setFullScreen(false)
            parentView.findViewById<CoordinatorLayout>(R.id.transitions_container).background =
                ColorDrawable(
                    ColorUtils.getColorByThemeAttr(
                        mActivity!!,
                        R.attr.activity_background_color,
                        R.color.app_background
                    )
                )
            isInFullScreen = false
            setStatusBarColor(ColorUtils.getDarkenedColor(Color.parseColor(ThemeUtils.getCurrentAppTheme(mActivity!!))))
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.EXIT_FULLSCREEN)
            parentView.findViewById<AppBarLayout>(R.id.app_bar_layout)
                .disableFullScreen(toolbarHeight)
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
                .disableFullScreen(bottomSheetHeight)
        }
    }


    /**
     * Animates the layout height from its current value to 0 over 300 ms. Each frame writes
     * layoutParams and calls requestLayout so the parent re-measures.
     */
    private fun View.enableFullScreen() {
        val heightAnimator = ValueAnimator.ofInt(this.height, 0)
        heightAnimator.addUpdateListener { animation ->
            val height = animation.animatedValue as Int
            val layoutParams = this.layoutParams
            layoutParams.height = height
            this.requestLayout()
        }
        heightAnimator.duration = 300L
        heightAnimator.start()

        putLowRatingScore()
    }

    /**
     * Grows the view from 0 back to the given height. If full screen was never entered, the saved
     * height is still 0 and the view stays collapsed.
     */
    private fun View.disableFullScreen(height: Int) {
        val heightAnimator = ValueAnimator.ofInt(0, height)
        heightAnimator.addUpdateListener { animation ->
            val leight = animation.animatedValue as Int
            val layoutParams = this.layoutParams
            layoutParams.height = leight
            this.requestLayout()
        }
        heightAnimator.duration = 300L
        heightAnimator.start()
    }


    var zoomableImageVisible: Boolean
        get() {
            return photo_view_parent?.visibility == VISIBLE
        }
        set(show) {
            if (show) {
                photo_view_parent?.visibility = VISIBLE
            } else {
                photo_view_parent?.visibility = GONE
                scale_view?.setImageURI(null)
            }
        }

    private fun reorderDocument() {
        val intent = Intent(mActivity, ReorderActivity::class.java)
        intent.putExtra("isFolderOrDocLocked", document.locked)
        intent.putExtra("isInFolder", isInFolder())
        intent.putExtra("DocumentImagePathList", documentImageAdapter.docList)
        // Request code 5 identifies this result in onActivityResult.
        startActivityForResult(intent, 5)
    }

    private fun editImage() {
        // currentPage is 1-based, so page 1 is docImageList[0].
        val page: Page = docImageList[currentPage - 1]
        // The crop screen opens only when both the preview and the original file exist. Otherwise
        // the call does nothing.
        if (FileUtils.isFileExist(page.previewPath) && FileUtils.isFileExist(page.originalPath)) {
            // INVISIBLE hides the bar but keeps its space, so the pager does not jump while the
            // crop screen is open.
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = INVISIBLE
            // Holds the page's filter from before editing.
            currentPageFilter = docImageList[currentPage - 1].imageFilterType
            Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.EDIT)
            val cropIntent =
                Intent(mActivity, CropActivity::class.java)
            cropIntent.putExtra("isFolderOrDocLocked", document.locked)
            cropIntent.putExtra("isInFolder", isInFolder())
            cropIntent.putExtra("PageId", page._id)
            cropIntent.putExtra(CropActivity.EDIT_TO_CROP, page.originalPath)
            cropIntent.putExtra(CropActivity.SAVE_EDIT_TO_CROP, page.previewPath)
            // Request code 400 identifies the crop result.
            startActivityForResult(cropIntent, 400)
        }
    }

    private fun showSignsCompletedAlert() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.signs_completed_msg))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.cancel()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    /**
     * The dialog cannot be dismissed any other way, so OK is the only way out, and it also closes
     * the host activity.
     */
    private fun showRetrieveSignAlert(msg: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(msg).setCancelable(false)
            .setPositiveButton(resources.getString(R.string.ok)) { dialog, _ ->
                dialog.cancel()
                mActivity?.finish()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    private fun showDeleteAlert() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(ContextThemeWrapper(mActivity, R.style.AlertDialogTheme))
        builder.setMessage(resources.getString(R.string.delete_doc_alert))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.trash)) { dialog, _ ->
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.DELETE_ACTION_PROCEED)
                dialog.cancel()
                // Grid selection is cleared before the document is deleted.
                if(isInSelectionMode){
                    removeGridSelection()
                }
                deleteDocument()
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { dialog, _ ->
                Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_DELETE.DELETE_ACTION_CANCEL)
                dialog.cancel()
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

}
