/*
 * Lets the user rearrange a document's pages in a grid and returns the new order. onCreate copies
 * the Page list passed under "DocumentImagePathList" into docImageList, builds ReorderAdapter on
 * it, and attaches drag-and-drop only when there are at least two pages. A back press puts the
 * adapter's docImageList under that same key in a RESULT_OK intent and finishes, so the caller
 * reads the pages back with the key it sent. A configuration change rebuilds the grid's layout
 * manager, and hidePagePreview animates the preview view away.
 */
package com.zoho.android.documentscanner.activities

import android.view.ViewGroup
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.zoho.android.documentscanner.adapters.ReorderAdapter
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ActivityReorderBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.helpers.DragAndDropHelper
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

class ReorderActivity : BaseActivity(), ReorderAdapter.ReorderClickListener {
    private lateinit var mBinding: ActivityReorderBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * Starts empty and stays empty when the intent carries no page list.
     */
    lateinit var docImageList: ArrayList<Page>
    lateinit var reorderAdapter: ReorderAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        mBinding = ActivityReorderBinding.inflate(layoutInflater)
        toolBarBinding = mBinding.reorderToolBar
        setContentView(mBinding.root)
        val eventName = "themeChanged"
        if (eventName == "themeChanged") {
            mBinding.root.background = ColorUtils.getThemeBackgroundDrawable(this)
            toolBarBinding.toolBar.overflowIcon?.setTint(ColorUtils.resolveThemeAttr(this, 2130969639, 2131099727))
            toolBarBinding.toolBar.navigationIcon?.setTint(ColorUtils.resolveThemeAttr(this, 2130969639, 2131099727))
            toolBarBinding.titleTextView.setTextColor(ColorUtils.resolveThemeAttr(this, 2130969639, 2131099727))
            toolBarBinding.toolBar.background = ColorUtils.getThemeColorDrawable(this)
        }
        docImageList = ArrayList()
        // getSerializableExtra returns null when the key is absent, leaving docImageList empty.
        val list : ArrayList<Page>? = intent.getSerializableExtra("DocumentImagePathList") as ArrayList<Page>?
        if (list != null) {
            for (img in list) {
                docImageList.add(img)
            }
        }
        CustomToolbar(this,toolBarBinding.toolBar,resources.getString(2131952798))
        mBinding.reorderToolBar.titleTextView.text = resources.getString(2131952798)
        reorderAdapter = ReorderAdapter(docImageList,this)
        mBinding.reorderList.layoutManager = GridLayoutManager(applicationContext, DisplayUtils.getDocPreviewColumnCount(this))
        mBinding.reorderList.adapter = reorderAdapter
        // With zero or one page there is nothing to reorder, so no ItemTouchHelper is attached;
        // with three pages, for example, dragging is enabled.
        if (docImageList.size > 1) {
            val callback = DragAndDropHelper(reorderAdapter)
            val itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(mBinding.reorderList)
        }
        // Tapping the preview hides it through the companion helper.
        mBinding.pagePreviewView.setOnClickListener { hidePagePreview(this) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The activity is kept across this change, so a new GridLayoutManager is built to pick up
        // the column count from getColumnCount for the new configuration.
        mBinding.reorderList.layoutManager = GridLayoutManager(applicationContext, DisplayUtils.getColumnCount(this))
        mBinding.reorderList.adapter = reorderAdapter
    }

    override fun onBackPressed() {
        val result = Intent()
        // The adapter's list goes back to the caller, under the same key the pages arrived with.
        result.putExtra("DocumentImagePathList",reorderAdapter.docImageList)
        setResult(RESULT_OK,result)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar theme is applied again on every resume.
        setToolBarTheme(toolBarBinding.toolBar)
    }

    override fun onPreviewClicked(imageView: AppCompatImageView?) {

    }
    companion object{
        @JvmStatic
        fun hidePagePreview(activity: ReorderActivity) {
            // A bounds change and a fade-out run together over 200 milliseconds.
            val transitionSet = TransitionSet().apply {
                addTransition(ChangeBounds())
                addTransition(Fade(Fade.OUT))
                duration = 200L
            }

            // The delayed transition must begin before the visibility change so that change is
            // animated; set afterwards, the preview would vanish at once.
            TransitionManager.beginDelayedTransition(activity.mBinding.root as ViewGroup, transitionSet)
            activity.mBinding.pagePreviewView.visibility = View.GONE
        }
    }
}
