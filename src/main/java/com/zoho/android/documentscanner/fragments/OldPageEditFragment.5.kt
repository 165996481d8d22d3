package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.internal.BaselineLayout
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentEditActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.gestures.transition.GestureTransitions
import com.zoho.android.documentscanner.gestures.transition.ViewsTransitionAnimator
import com.zoho.android.documentscanner.gestures.transition.tracker.FromTracker
import com.zoho.android.documentscanner.gestures.transition.tracker.IntoTracker
import com.zoho.android.documentscanner.gestures.transition.tracker.SimpleTracker
import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.zanalytics.ZAEvents
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener,
    DocImageGridRecyclerAdapter.ViewHolderClickListener {
    lateinit var docImageList: ArrayList<Page>
    var docReminder: Reminder? = null
    lateinit var document: Document
    lateinit var documentImageAdapter: DocImagePagerAdapter
    var isExistingPageSave = false
    var isFromCamera = false
    private var isGridListVisible = false
    private var isInFullScreen = false
    private var isInSelectionMode = false
    var isPageJointed = false
    private var listAnimator: ViewsTransitionAnimator<Int>? = null
    var pageDisplayView: CustomTextView? = null
    private var pageModified = false
    lateinit var parentView: View
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    var previewGridRecyclerView: RecyclerView? = null
    var toolBar_title: CustomEditText? = null
    var viewPager2: ViewPager2? = null
    /**
     * Both counters are 1-based and start at the first page.
     */
    var totalPage = 1
    var currentPage = 1
    private var mDocumentActions: DocumentActions = DocumentActions()

    val storageUtils: StorageUtils by lazy { StorageUtils(requireContext()) }

    override fun onResume() {
        super.onResume()
        if (toolBar_title != null) {
            if (toolBar_title!!.isFocused && mActivity != null) {
                // The keyboard is shown after a 50 ms delay so the focused title can take it once
                // the fragment has resumed.
                Handler().postDelayed({
                    KeyBoardUtil.showSoftKeyboard(
                        requireContext(),
                        toolBar_title!!
                    )
                }, 50)
            }
        }
    }

    fun disableShiftMode() {
        val navigation = requireView().findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation)
        val menuView = navigation?.getChildAt(0) as BottomNavigationMenuView
        val assetManager = mActivity!!.assets
        val font = Typeface.createFromAsset(
            assetManager,
            "fonts/" + mActivity!!.resources.getString(R.string.docscanner_default_font)
        )
        // Relies on the bottom navigation's child layout: child 0 is the menu view, and child 1 of
        // each item is a BaselineLayout holding the two label TextViews; any other layout makes
        // these casts throw.
        val view = requireView().findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).getChildAt(0) as ViewGroup
        for (i in 0 until view.childCount) {
            val item_view = view.getChildAt(i) as BottomNavigationItemView
            val largeLabel = item_view.getChildAt(1) as BaselineLayout
            val label = largeLabel[0] as TextView
            label.typeface = font
            val smallLabel = item_view.getChildAt(1) as BaselineLayout
            val smallLabel1 = smallLabel[1] as TextView
            smallLabel1.typeface = font
        }
    }

    /**
     * currentPage is 1-based while grid positions and pager holders are 0-based, hence currentPage
     * - 1.
     */
    fun getCurrentPagerView(): View? {
        return if (isGridListVisible && previewGridRecyclerView != null) {
            val holder = previewGridRecyclerView!!.findViewHolderForLayoutPosition(
                currentPage - 1
            )
            holder?.itemView
        } else if (this::documentImageAdapter.isInitialized) {
            val holder = documentImageAdapter.pageViewHolder[currentPage - 1] as DocImagePagerAdapter.Holder?
            holder?.photoDraweeView
        } else {
            null
        }
    }

    /**
     * This is the pager's 0-based index, unlike the 1-based currentPage.
     */
    fun getCurrentViewPos(): Int {
        return viewPager2!!.currentItem
    }

    /**
     * Shows, for example, "3 of 7" when currentPage is 3 and totalPage is 7.
     */
    fun setPageDisplayView() {
        if (pageDisplayView != null) pageDisplayView!!.text =
            currentPage.toString() + " of " + totalPage
    }

    private fun openKeyboard() {
        val imm = mActivity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(toolBar_title, InputMethodManager.SHOW_IMPLICIT)
    }

    fun initGridTransistions() {
        val fromTracker: FromTracker = object : SimpleTracker() {
            override fun getViewAt(position: Int): View? {
                // View at position must be visible.
                val holder = previewGridRecyclerView?.findViewHolderForLayoutPosition(position)
                return if (holder != null) previewDocumentGridImageAdapter.getView(holder as DocImageGridRecyclerAdapter.Holder) else null
            }
        }
        val intoTracker: IntoTracker = object : SimpleTracker() {
            override fun getViewAt(position: Int): View? {
                // Child 0 of a ViewPager2 is its internal RecyclerView, so pager holders are
                // looked up by adapter position.
                val viewHolder = viewPager2?.get(0) as RecyclerView
                val holder = viewHolder.findViewHolderForAdapterPosition(position)
                return if (holder != null) documentImageAdapter.getView(holder as DocImagePagerAdapter.Holder) else null
            }
        }
        listAnimator = GestureTransitions.from(previewGridRecyclerView as RecyclerView, fromTracker)
            .into(viewPager2!!, intoTracker)
        listAnimator!!.addPositionUpdateListener { position, isLeaving ->
            showPager(
                position,
                isLeaving
            )
        }
    }

    /**
     * pos runs from 0 (grid fully shown) to 1 (pager fully shown); the pager fades in by pos while
     * the grid fades out by 1 - pos, e.g. pos 0.25 gives pager alpha 0.25 and grid alpha 0.75.
     */
    private fun showPager(pos: Float, isLeaving: Boolean) {
        viewPager2!!.alpha = pos
        if (previewGridRecyclerView != null) {
            previewGridRecyclerView!!.alpha = 1 - pos
        }
        viewPager2!!.visibility = if (pos == 0f) View.GONE else View.VISIBLE
        // Only a finished exit (leaving and pos exactly 0) counts as grid mode; every other
        // position restores the bottom bar and counter so they fade with the pager.
        if (isLeaving && pos == 0f) {
            if (pageDisplayView != null) pageDisplayView!!.visibility = View.GONE
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = View.GONE
            isGridListVisible = true
        } else {
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).visibility = View.VISIBLE
            // In full screen the page counter stays hidden even while the pager is visible.
            if (!isInFullScreen) {
                if (pageDisplayView != null) {
                    pageDisplayView!!.visibility = View.VISIBLE
                    pageDisplayView!!.alpha = pos
                }
            }
            parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation).alpha = pos
            isGridListVisible = false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (isFromCamera) {
            menu.findItem(R.id.action_search_inside_doc).isVisible = false
            mDocumentActions.action_reminder_visibility = View.GONE
            mDocumentActions.action_delete_visibility = View.GONE
            mDocumentActions.action_move_visibility = View.GONE
            mDocumentActions.action_lock_visibility = View.GONE
        } else {
            mDocumentActions.action_lock_text =
                if (document.locked) getString(R.string.app_lock_title_unlock) else getString(R.string.lock)
            mDocumentActions.action_lock_visibility = View.VISIBLE
            menu.findItem(R.id.action_save).isVisible = false
            mDocumentActions.action_reminder_visibility = View.VISIBLE
            mDocumentActions.action_delete_visibility = View.VISIBLE
            mDocumentActions.action_move_visibility = View.VISIBLE
            // Reorder is made visible here and then hidden again below when there are fewer than
            // two pages, so that check must stay after this branch.
            mDocumentActions.action_reorder_visibility = View.VISIBLE
            menu.findItem(R.id.action_search_inside_doc).isVisible = !isInSelectionMode
        }
        // A reminder with a null reminder_time throws here.
        if (docReminder != null) mDocumentActions.action_reminder_text =
            getReminderTime(docReminder!!.reminder_time!!) else mDocumentActions.action_reminder_text =
            null
        if (docImageList.size < 2) mDocumentActions.action_reorder_visibility =
            View.GONE
        // Grid delete, share and print appear only in selection mode with at least one page
        // selected.
        menu.findItem(R.id.action_grid_delete)
            .isVisible = isInSelectionMode && previewDocumentGridImageAdapter.mSelectedItemsIds.size > 0
        menu.findItem(R.id.action_grid_share)
            .isVisible = isInSelectionMode && previewDocumentGridImageAdapter.mSelectedItemsIds.size > 0
        menu.findItem(R.id.action_grid_print)
            .isVisible = isInSelectionMode && previewDocumentGridImageAdapter.mSelectedItemsIds.size > 0
        menu.findItem(R.id.action_grid_select).isVisible = isInSelectionMode
        // The title flips to "deselect all" once every page is selected.
        menu.findItem(R.id.action_grid_select)
            .setTitle(resources.getString(if (previewDocumentGridImageAdapter.mSelectedItemsIds.size == docImageList.size) R.string.deselect_all else R.string.select_all))
        super.onPrepareOptionsMenu(menu)
    }

    private fun getReminderTime(mReminder: Date): String {
        // Formats with a 12-hour clock and an AM/PM marker, using month names from the device
        // locale.
        val sdf = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.getDefault())
        return sdf.format(mReminder)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_document_edit, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Focus leaves the title field before any menu action runs.
        toolBar_title?.clearFocus()
        performOnItemClick(item.itemId, item)
        setZoomableImageVisible(false)
        return super.onOptionsItemSelected(item)
    }

    private fun savePageAndDocument() {
        Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_EDIT.DOCUMENT_SAVE)
        // mActivity must be a DocumentEditActivity, or this cast fails.
        val activity = mActivity as DocumentEditActivity?
        if (activity!!.isExistingPageSave) {
            // Camera and existing-page flags are cleared on both the fragment and the activity
            // before the pages are appended, so the next save is not handled as another append.
            isFromCamera = false
            isExistingPageSave = false
            isPageJointed = true
            activity.fromCamera = false
            activity.isExistingPageSave = false
            addPagesToExistingDocument()
        } else {
            getFileSize()
            // Storage permission is requested only when saving to the gallery is enabled, and
            // saveNewDocument runs from the permission callback, which may arrive after
            // generateModifiedPdf has started.
            if (getPreferences().saveToGalleryPref) {
                checkStoragePermission(object : RequestPermissionListener {
                    override fun onRequestResult(isGranted: Boolean) {
                        saveNewDocument(isGranted)
                    }
                })
            } else {
                saveNewDocument(false)
            }
            // pageModified is set before generateModifiedPdf is called.
            pageModified = true
            generateModifiedPdf()
        }
        putLowRatingScore()
    }
}
