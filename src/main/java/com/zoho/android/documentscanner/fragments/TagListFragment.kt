/*
 * Shows every stored tag in a vertical list, with a toolbar search box that filters it and a
 * toolbar item whose enabled state follows the list's selection. On view creation the fragment
 * records the current theme, asks for an options menu and loads the tags on a background thread.
 * The UI-thread part then shows the empty-state layout or builds (or refreshes) the adapter. The
 * adapter's listener updates enableDoneBtn and rebuilds the menu, and the search box's open and
 * close events swap the toolbar's navigation icon. onBackPressed collapses the search before
 * clearing the selection, and onResume recolors the views when the theme id has changed.
 */
package com.zoho.android.documentscanner.fragments

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TagsListAdapter
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomTextView

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class TagListFragment : BaseFragment() {

    private var searchView: SearchView? = null
    /**
     * Stays null until the first background load finishes; the menu and theme code check for null
     * before using it.
     */
    internal var tagList: List<Tag>? = null
    private var tagListAdapter: TagsListAdapter? = null
    internal lateinit var layoutView: View
    /**
     * Written by the adapter's listener and reset to false on every reload; onCreateOptionsMenu
     * copies it into the action_delete_tags item's enabled flag.
     */
    private var enableDoneBtn: Boolean = false
    /**
     * Theme id recorded when the view is created; onResume compares it with the current theme to
     * decide whether to recolor.
     */
    private var themeId: Int = 0
    private var mMenu: Menu? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_tags, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        themeId = ThemeUtils.getCurrentTheme(mActivity as AppCompatActivity)
        layoutView = view
        setHasOptionsMenu(true)
        showAllTags()
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * Reads TagHelper.allTags off the main thread and switches views on the UI thread. A null or
     * empty result shows empty_tags_layout. Otherwise the layout is hidden and setTagsAdapter
     * runs, so that method always sees a non-null, non-empty tagList. layoutView must already be
     * assigned, which onViewCreated does before calling this.
     */
    fun showAllTags() {
        enableDoneBtn = false
        doAsync {

            tagList = TagHelper.allTags

            uiThread {
                if (tagList != null && tagList!!.isNotEmpty()) {
                    layoutView.findViewById<RelativeLayout>(R.id.empty_tags_layout).visibility =
                            View.GONE
                    setTagsAdapter()
                } else {
                    layoutView.findViewById<RelativeLayout>(R.id.empty_tags_layout).visibility =
                            View.VISIBLE
                }
            }
        }

    }

    /**
     * The first call creates the adapter and attaches it to rv_all_tags with a vertical
     * LinearLayoutManager. Later calls pass the new list to refreshTagList, so the existing
     * adapter and its filter are kept.
     */
    internal fun setTagsAdapter() {
        if (tagListAdapter == null) {
            tagListAdapter = TagsListAdapter(mActivity!!, tagList!!, object : TagsListAdapter.TagListener {
                override fun enableDoneBtn(isEnabled: Boolean) {
                    enableDoneBtn = isEnabled

                    // The menu is rebuilt only while search is collapsed. A rebuild clears and
                    // re-inflates the menu, which replaces searchView and would drop an open
                    // query. searchView!! requires the menu to have been created before the first
                    // selection change.
                    if (searchView!!.isIconified) {
                        mActivity?.invalidateOptionsMenu()
                    }
                }
            })
            if (layoutView.findViewById<RecyclerView>(R.id.rv_all_tags) != null) {
                layoutView.findViewById<RecyclerView>(R.id.rv_all_tags).layoutManager =
                        LinearLayoutManager(
                            activity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                layoutView.findViewById<RecyclerView>(R.id.rv_all_tags)
                    .setHasFixedSize(true)
                layoutView
                    .findViewById<RecyclerView>(R.id.rv_all_tags).adapter = tagListAdapter
            }
        } else {
            tagListAdapter!!.refreshTagList(tagList)
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        // Clearing first keeps items from being duplicated when invalidateOptionsMenu triggers
        // another inflate.
        menu.clear()
        inflater.inflate(R.menu.menu_all_tags, menu)
        val doneItem = menu.findItem(R.id.action_delete_tags)
        doneItem.isEnabled = enableDoneBtn
        mMenu = menu
        val searchManager: SearchManager? =
            mActivity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchMenuItem = menu.findItem(R.id.action_search_tags)
        searchView = searchMenuItem?.actionView as SearchView?
        searchView?.queryHint = getString(R.string.type_your_keyword_here)
        searchView?.maxWidth = android.R.attr.width
        searchView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView?.setSearchableInfo(
            searchManager?.getSearchableInfo(
                mActivity?.componentName
            )
        )

        // Runs only after the tags have loaded. With an empty list, both the search and
        // action_delete_tags items are hidden. While tagList is still null, the items keep their
        // inflated visibility.
        if (tagList != null) {
            menu.findItem(R.id.action_search_tags).isVisible =
                    tagList!!.size > 0
            menu.findItem(R.id.action_delete_tags).isVisible =
                    tagList!!.size > 0
        }

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke filters the adapter; before an adapter exists, the safe call does
            // nothing.
            override fun onQueryTextChange(newText: String): Boolean {
                tagListAdapter?.filter?.filter(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                KeyBoardUtil.hideSoftKeyboard(mActivity!!, searchView)
                return true
            }
        })

        // When an expanded search box loses focus, a focusable box only drops focus and hides the
        // keyboard, so it stays open. Otherwise it collapses and the toolbar icons are restored.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (!searchView!!.isIconified) {
                    if (searchView?.isFocusable!!) {
                        searchView!!.clearFocus()
                        KeyBoardUtil.hideSoftKeyboard(mActivity!!, searchView)
                    } else {
                        searchView?.onActionViewCollapsed()
                        setToolbarOnActionViewCollapsed()
                    }
                }
            }

        }

        // Opening the search box removes the navigation icon; setToolbarOnActionViewCollapsed puts
        // it back.
        searchView?.setOnSearchClickListener {
            val mToolbar = mActivity?.findViewById<Toolbar>(R.id.main_toolbar)
            mToolbar!!.setNavigationIcon(null)
        }

        searchView?.setOnCloseListener {
            setToolbarOnActionViewCollapsed()
            // Returning false lets the SearchView run its own close handling after the toolbar is
            // restored.
            false
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Restores the search item's icon and the toolbar's navigation icon. The null checks let it
     * run when the menu or activity is missing.
     */
    private fun setToolbarOnActionViewCollapsed() {

        val searchItem = this.mMenu?.findItem(R.id.action_search_tags)

        if (searchItem != null) {
            searchItem.icon = mActivity?.getDrawable(R.drawable.ic_search_white_24dp)
        }
        if (mActivity != null) {
            val mToolbar = mActivity?.findViewById<Toolbar>(R.id.main_toolbar)
            if (mToolbar != null) {
                mToolbar.setNavigationIcon(R.drawable.ic_dehaze_white_24dp)

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // No item is handled here; every selection goes to the superclass.
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebinds the rows only when there are tags, then recolors the root background and the no-tags
     * text using theme attributes with fallback colors.
     */
    fun onThemeChanged() {
        if (tagList != null) {
            if (tagList!!.size > 0) {
                tagListAdapter?.notifyDataSetChanged()
            }
        }
        layoutView.setBackgroundColor(
            ColorUtils.getColorByThemeAttr(
                mActivity!!,
                R.attr.activity_background_color,
                R.color.app_background
            )
        )

        layoutView.findViewById<CustomTextView>(R.id.tv_no_tags).setTextColor(
            ColorUtils.getColorByThemeAttr(
                mActivity!!,
                R.attr.normal_text_color,
                R.color.black
            )
        )
    }


    override fun onResume() {
        super.onResume()
        // Recolors only when the stored theme id differs, then stores the new one so the next
        // resume compares against it.
        if (themeId != ThemeUtils.getCurrentTheme(mActivity as AppCompatActivity)) {
            themeId = ThemeUtils.getCurrentTheme(mActivity as AppCompatActivity)
            onThemeChanged()
        }
    }

    /**
     * Returns true when the back press was consumed. An expanded search box is collapsed first. If
     * search is already collapsed and tags are selected, the selection is cleared. Otherwise it
     * returns false. searchView!! throws if the menu has not been created yet.
     */
    fun onBackPressed(): Boolean {
        if (!searchView!!.isIconified) {
            setToolbarOnActionViewCollapsed()
            searchView?.onActionViewCollapsed()
            return true
        }
        return if (tagListAdapter?.getSelectedTags() != null && tagListAdapter?.getSelectedTags()!!.size > 0) {
            tagListAdapter?.deSelectAllTags()
            true
        } else {
            false
        }
    }
}
