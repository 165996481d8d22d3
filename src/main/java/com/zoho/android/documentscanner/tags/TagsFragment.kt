/*
 * Lets the user pick tags from a list, search them by substring, and either open the documents
 * carrying the picked tags or delete those tags. showAllTags loads every tag from TagHelper into a
 * TagsAdapter. The adapter reports taps back through onTagSelected and onTagDeselected, which keep
 * the selection in newlyAssociatedTagIds and newlyAssociatedTagLabels. Those lists then decide
 * what the options menu and the bottom done button show. The done menu action deletes the selected
 * tags and resets the screen, while syncListener patches the shown list in place as sync inserts,
 * updates or removes tags.
 */
package com.zoho.android.documentscanner.tags

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.TaggedDocListActivity
import com.zoho.android.documentscanner.adapters.TagsAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.TagsFragmentBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.interfaces.AllFragInterface
import com.zoho.android.documentscanner.interfaces.ZNAnimationListener
import com.zoho.android.documentscanner.sync.listeners.SyncUpdateListenerImpl
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.notebook.widgets.CreateAlert


import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Acts as the adapter's TagListener. mActivity, mBinding and searchView must exist before most
 * methods run, since they are dereferenced with !! or lateinit.
 */
class TagsFragment : BaseFragment(), TagsAdapter.TagListener {
    private lateinit var mBinding: TagsFragmentBinding
    private var tagsListAdapter: TagsAdapter? = null
    /**
     * Handed to the adapter when it is created and counted toward the 100-tag cap in
     * onTagSelected; nothing here adds to it.
     */
    private var associatedTagIds = arrayListOf<Long>()
    /**
     * Ids the user deselected in this session; an id leaves this list again if it is reselected.
     */
    private var dissociatedTagIds = arrayListOf<Long>()
    /**
     * Current selection; non-empty means the done menu item and the bottom done button are shown.
     */
    private var newlyAssociatedTagIds = arrayListOf<Long>()
    /**
     * Names of selected tags, kept beside the ids; enables the done menu item when non-empty.
     */
    private var newlyAssociatedTagLabels = arrayListOf<String>()
    /**
     * Last theme style applied; 0 until onViewCreated sets it, which lets onResume detect that
     * colours still need applying.
     */
    private var themeId = 0
    private var mSearch: CustomEditText? = null
    private var mSearchAction: MenuItem? = null
    private var mClearAction: MenuItem? = null
    private var mAddAction: MenuItem? = null
    private var mMenu: Menu? = null
    private var mAllFragInterface: AllFragInterface? = null
    /**
     * Cleared when the loaded tag list turns out empty or the last tag is deleted by sync.
     */
    private var isSearchVisible: Boolean = true
    private var mAllowedTagCount: Int = 0
    private var isCreateAllowed: Boolean = true
    private var nonAssociatedTags = arrayListOf<Tag>()
    private var enableDoneBtn: Boolean = false
    private var searchView: SearchView? = null
    /**
     * Coroutine for the in-flight search query, kept so the next keystroke can cancel it.
     */
    private var searchJob: Job? = null
    private var tagHelper: TagHelper? = null
    /**
     * Set once the host has shown its back arrow, so onTagSelected asks for it only once.
     */
    private var isBackArrowDisplayed = false
    private var mCreateTagAlert: CreateAlert? = null
    private var analyticsTag: String? = null

    /**
     * Registers syncListener here and unregisters it in onDestroyView, so sync updates only arrive
     * while the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = TagsFragmentBinding.inflate(inflater)
        // Per-screen tag limit handed to the adapter at creation.
        mAllowedTagCount = 100
        setHasOptionsMenu(true)
        registerSyncListener(syncListener)
        return mBinding.root
    }

    override fun onDestroyView() {
        unregisterSyncListener(syncListener)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AllFragInterface, otherwise this cast throws
        // ClassCastException.
        mAllFragInterface = activity as AllFragInterface
    }

    /**
     * Colours are reapplied only when themeId is not the docs theme, for example when
     * onViewCreated has not run. The tag list is reloaded on every resume, so sync changes made
     * while paused also appear.
     */
    override fun onResume() {
        super.onResume()
        val temp = themeId
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        if(temp != R.style.AppTheme_Normal_Docs) {
            ThemeUtils.validateTheme(mActivity as AppCompatActivity)
            themeId = R.style.AppTheme_Normal_Docs
            onThemeChanged()
            tagsListAdapter?.notifyDataSetChanged()
        }
        showAllTags()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Colours are applied before themeId is recorded, so the next onResume sees them as
        // current and skips reapplying.
        onThemeChanged()
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = R.style.AppTheme_Normal_Docs
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Repaints the root background, the done button fill and the empty-state text from theme
     * attributes, then redraws list rows. The done button background must be a GradientDrawable
     * for the cast to succeed.
     */
    fun onThemeChanged() {
        mBinding.root.background = ColorUtils.getThemeBackgroundDrawable(requireContext())
        if (mBinding.tagsDone.background != null) {
            (mBinding.tagsDone.background as GradientDrawable).setColor(ColorUtils.getThemeSecondaryColor(requireContext()))
        }
        mBinding.noResultsView.setTextColor(ColorUtils.resolveThemeAttr(mActivity!!, R.attr.PrimaryTextColor, R.color.primary_text_color))
        tagsListAdapter?.notifyDataSetChanged()
    }

    /**
     * Adds a tapped tag to the selection, unless the stored and new selections together already
     * hold 100 ids. For example, with 99 selected the tap is accepted, making 100, and the next
     * tap only shows the max-tags toast. An id of -1 or an empty name is ignored.
     */
    override fun onTagSelected(tagId: Long, tagName: String) {
        Analytics.trackEvent(ZAEvents.NAVIGATION_TAGS.TAGS_SELECT)
        if (associatedTagIds.size + newlyAssociatedTagIds.size < 100) {
            if (tagId != -1L && !TextUtils.isEmpty(tagName)) {
                if (dissociatedTagIds.contains(tagId)) {
                    dissociatedTagIds.remove(tagId)
                }
                if (!newlyAssociatedTagIds.contains(tagId)) {
                    newlyAssociatedTagIds.add(tagId)
                }
                newlyAssociatedTagLabels.add(tagName!!)
            }
        } else {
            Toast.makeText(context, R.string.max_tags_reached, Toast.LENGTH_SHORT).show()
        }
        mActivity?.invalidateOptionsMenu()
        // On the first selection made while search is collapsed, the host shows its back arrow and
        // the fragment is refreshed when the animation ends. searchView must already be set by
        // onCreateOptionsMenu here.
        if (!isBackArrowDisplayed && searchView!!.isIconified) {
            isBackArrowDisplayed = true
            mAllFragInterface?.onBackArrowShown(object : ZNAnimationListener {
                override fun onAnimationFinished() {
                    mAllFragInterface?.refreshFragment()
                }
            })
        }
        // Passes the updated selection to the adapter so the checked rows are redrawn.
        tagsListAdapter?.setAssociatedTagIds(newlyAssociatedTagIds)
    }

    /**
     * Blocks the calling thread on an IO dispatcher until every tag is read. It builds the adapter
     * and RecyclerView setup on the first call and only swaps the adapter's list on later calls.
     * It toggles between the list and the empty-state view and rebinds the done button's click
     * handler.
     */
    fun showAllTags() {
        nonAssociatedTags = arrayListOf()
        enableDoneBtn = false
        // runBlocking waits on the main thread here, so the adapter receives a complete list
        // before any view is touched.
        val allTags = runBlocking(Dispatchers.IO) { getTagHelper().getAllTags() }
        if (allTags != null && allTags.size > 0) {
            nonAssociatedTags.addAll(allTags)
            if (tagsListAdapter == null) {
                // The adapter receives this fragment's own list object, so later additions to
                // nonAssociatedTags affect the list the adapter was built with.
                tagsListAdapter = TagsAdapter(mActivity!!, nonAssociatedTags, associatedTagIds, mAllowedTagCount).apply {
                    tagListener = this@TagsFragment
                }
                val layoutManager = LinearLayoutManager(mActivity)
                mBinding.tagsList.layoutManager = layoutManager
                mBinding.tagsList.adapter = tagsListAdapter
                mBinding.tagsList.setHasFixedSize(true)
            } else {
                if (nonAssociatedTags.isNotEmpty()) {
                    tagsListAdapter?.setTagsList(nonAssociatedTags)
                }
            }
            if (nonAssociatedTags.isNotEmpty()) {
                showTags()
            } else {
                showNoResults()
                isSearchVisible = false
            }
        } else {
            // A null or empty result from getAllTags shows the empty state but leaves
            // isSearchVisible unchanged.
            showNoResults()
        }

        // The bottom done button opens the tagged-document screen for the current selection,
        // unlike the done menu item, which deletes.
        mBinding.tagsDone.setOnClickListener { openTaggedDocList() }
    }

    fun showTags() {
        mBinding.tagsContainer?.visibility = View.VISIBLE
        mBinding.noResultsView?.visibility = View.GONE
    }

    fun showNoResults() {
        mBinding.tagsContainer?.visibility = View.GONE
        mBinding.noResultsView?.visibility = View.VISIBLE
    }

    /**
     * Together with onResume this loads the tag list twice on first display; the second call only
     * refreshes the existing adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        showAllTags()
    }


    /**
     * Rebuilt on each invalidateOptionsMenu call, which the selection and sync handlers trigger,
     * so the visibility rules below always reflect the current selection.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.tag_menu, menu)
        val actionDone = menu.findItem(R.id.done)
        // Enabled from the label list, while the visibility set further down comes from the id
        // list.
        actionDone!!.isEnabled = newlyAssociatedTagLabels.size > 0
        mMenu = menu
        val searchManager = mActivity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.action_search)?.actionView as SearchView?
        searchView?.queryHint = getString(R.string.search_tags)
        searchView?.maxWidth = android.R.attr.width

        // Reaches the SearchView's inner text field by its appcompat id to stop the keyboard's
        // full-screen extract mode and to tint the text.
        val autoCompleteText = searchView?.findViewById(androidx.appcompat.R.id.search_src_text) as EditText?
        autoCompleteText?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_button)?.imageTintList = ColorStateList.valueOf(
                ColorUtils.resolveThemeAttr(requireContext(), R.attr.PrimaryTextColor, R.color.primary_text_color))
        searchView?.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)?.imageTintList = ColorStateList.valueOf(
            ColorUtils.resolveThemeAttr(requireContext(), R.attr.PrimaryTextColor, R.color.primary_text_color))

        autoCompleteText?.setTextColor(ColorUtils.resolveThemeAttr(requireContext(), R.attr.PrimaryTextColor, Color.BLACK))

        searchView?.setSearchableInfo(searchManager.getSearchableInfo(mActivity?.componentName))
        // Search is offered only when at least one tag was loaded.
        menu.findItem(R.id.action_search).isVisible = nonAssociatedTags.size > 0
        menu.findItem(R.id.done)!!.isVisible = newlyAssociatedTagIds.size > 0
        // While the bottom done button shows, the list's bottom margin is set to
        // wave_layout_height, and reset to 0 when it hides.
        if (newlyAssociatedTagIds.size > 0) {
            mBinding.tagsDone.visibility = View.VISIBLE
            (mBinding.tagsList.layoutParams as RelativeLayout.LayoutParams).bottomMargin = resources.getDimension(R.dimen.wave_layout_height).toInt()
        } else {
            mBinding.tagsDone.visibility = View.GONE
            (mBinding.tagsList.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                KeyBoardUtil.hideSoftKeyBoard(mActivity!!, searchView)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke cancels the previous search, so only the latest query's
                // results are shown.
                searchJob?.cancel()
                // An empty query reloads every tag; any other text is wrapped for a substring
                // match, so "rec" is sent as "%rec%". Results are applied on the main thread, and
                // an empty result shows the no-results view without clearing the adapter.
                searchJob = CoroutineScope(Dispatchers.IO).launch {
                    var tagList: List<Tag>? = null
                    if (newText.isEmpty()) {
                        tagList = getTagHelper().getAllTags()
                    } else {
                        tagList = DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsByPrefix("%${newText}%")
                    }
                    withContext(Dispatchers.Main) {
                        if (tagList?.isNotEmpty() == true) {
                            showTags()
                            tagsListAdapter?.setTagsList(tagList as ArrayList<Tag>)
                        } else {
                            showNoResults()
                        }
                    }
                }
                return true
            }

        })

        searchView?.setOnSearchClickListener { showBackArrow() }

        // Returning true consumes the close event after restoring the search icon.
        searchView?.setOnCloseListener(SearchView.OnCloseListener {
            resetSearchIcon()
            true
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The done item deletes every selected tag. For the selected ids it first updates the local
     * version of the returned documents to now, then deletes their join rows, both blocking on IO.
     * Tag rows are handled afterwards in a background coroutine. Finally a 300 ms timer clears the
     * selection and rebuilds the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.done -> {
                if (newlyAssociatedTagIds.size > 0) {
                    // findByDocumentIds is called with the selected tag ids; a null or empty
                    // result skips the version update below.
                    val associatedDocuments = runBlocking(Dispatchers.IO) {
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.findByDocumentIds(newlyAssociatedTagIds)
                    }

                    if (associatedDocuments != null && associatedDocuments.size > 0) {
                        runBlocking(Dispatchers.IO) {
                            DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.updateLocalVer(associatedDocuments, Date())
                        }
                    }

                    runBlocking(Dispatchers.IO) {
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.deleteAll(newlyAssociatedTagIds)
                    }

                    // Runs without waiting, so the tag rows may still be changing when the 300 ms
                    // timer fires.
                    CoroutineScope(Dispatchers.IO).launch {
                        newlyAssociatedTagIds.forEach {
                            val item = getTagHelper().getTagById(it)
                            if (item != null) {
                                // A tag without a remoteTagId has its sync records dropped and is
                                // passed to insertTag. A tag with one is flagged removed, stamped
                                // with a new upload version, passed to deleteTag and given a sync
                                // record with code 1003.
                                if(item.remoteTagId == null) {
                                    DocScanApplication.getSyncHandler()?.deleteAllSyncRecordsForModel(it, "TAG")
                                    getTagHelper().insertTag(item)
                                } else {
                                    item.removed = true
                                    item.uploadTagLocalVer = Date()
                                    getTagHelper().deleteTag(item)
                                    DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("TAG", it, 1003)
                                }
                            }
                        }
                    }
                }
                // Timer runs the task on its own thread, so the list reload, search collapse and
                // menu refresh are sent back to the main dispatcher. The selection lists are
                // cleared on the timer thread only if the adapter still holds selected ids.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        timer.cancel()
                        if (tagsListAdapter != null && tagsListAdapter!!.getAssociatedTagIds().size > 0) {
                            tagsListAdapter?.setAssociatedTagIds(ArrayList())
                            newlyAssociatedTagIds = ArrayList()
                            newlyAssociatedTagLabels = ArrayList()
                        }
                        CoroutineScope(Dispatchers.Main).launch {
                            showAllTags()
                            if (!searchView!!.isIconified) {
                                resetSearchIcon()
                                searchView?.onActionViewCollapsed()
                            }
                            mActivity?.invalidateOptionsMenu()
                            // An empty list only triggers a redraw, since showAllTags has already
                            // set the empty state.
                            if (nonAssociatedTags.size > 0) {
                                tagsListAdapter?.setTagsList(nonAssociatedTags)
                            } else {
                                tagsListAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }, 300)
            }
        }
        // Every item falls through to the superclass, including done.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reverses onTagSelected for one tag: removes its id from the selection, records it as
     * dissociated and drops one matching label. An id of -1 or an empty name leaves the lists
     * unchanged, but the menu and adapter are still refreshed.
     */
    override fun onTagDeselected(tagId: Long, tagName: String) {
        Analytics.trackEvent(ZAEvents.NAVIGATION_TAGS.TAGS_DESELECT)
        if (tagId != -1L && !TextUtils.isEmpty(tagName)) {
            if (newlyAssociatedTagIds.contains(tagId)) {
                newlyAssociatedTagIds.remove(tagId)
            }
            if (!dissociatedTagIds.contains(tagId)) {
                dissociatedTagIds.add(tagId)
            }
            newlyAssociatedTagLabels.remove(tagName!!)
        }
        mActivity?.invalidateOptionsMenu()
        tagsListAdapter?.setAssociatedTagIds(newlyAssociatedTagIds)
    }

    /**
     * Returns true when the back press was consumed. An expanded search is collapsed first;
     * otherwise a non-empty selection is cleared. Only when neither applies does it tell the host
     * to clear its own selection and return false so normal back handling proceeds.
     */
    fun handleBackPress(): Boolean {
        if(searchView!= null && !searchView!!.isIconified) {
            resetSearchIcon()
            searchView?.onActionViewCollapsed()
            mActivity?.invalidateOptionsMenu()
            return true
        }
        if (tagsListAdapter !=null && tagsListAdapter!!.getAssociatedTagIds().size > 0) {
            tagsListAdapter?.setAssociatedTagIds(ArrayList())
            newlyAssociatedTagIds = ArrayList()
            newlyAssociatedTagLabels = ArrayList()
            mActivity?.invalidateOptionsMenu()
            tagsListAdapter?.notifyDataSetChanged()
            return true
        }
        mAllFragInterface?.clearSelection()
        return false
    }

    // Keeps the shown tag list in step with tags inserted, updated or deleted by sync
    private val syncListener: SyncUpdateListenerImpl = object : SyncUpdateListenerImpl() {
        override fun onSyncModel(syncModel: String) {

        }
        override fun onSyncUpdated(sync: Sync) {
            if (isVisible) {
                CoroutineScope(Dispatchers.Main).launch {
                    // Only TAG sync records are handled; other models are ignored.
                    if (sync.syncModel != "TAG") {
                        return@launch
                    }
                    val tagsList = tagsListAdapter?.getTagsList()
                    if (tagsList == null) {
                        withContext(Dispatchers.Main) {
                            showAllTags()
                        }
                        return@launch
                    }
                    // No row with the synced _id means the tag is new to this screen. A match is
                    // either an update or, when the database no longer returns it, a deletion.
                    val existingTag = tagsList.filter { sync.modelId == it._id }
                    if (existingTag.isEmpty()) {
                        // insert
                        val tag: Tag = withContext(Dispatchers.IO) { getTagHelper().getTagById(sync.modelId) } ?: return@launch
                        if (searchView != null) {
                            // While search is expanded the new tag is added only if its name
                            // contains the query, ignoring case, so "rec" admits "Receipts". With
                            // search collapsed it is always added.
                            if (!searchView!!.isIconified) {
                                val query = searchView?.query
                                if (query != null && tag.tagName.contains(query, true)) {
                                    tagsListAdapter?.addTag(tag)
                                }
                            } else {
                                tagsListAdapter?.addTag(tag)
                            }
                        } else {
                            tagsListAdapter?.addTag(tag)
                        }
                        // The list view is switched back on only when the adapter now holds tags.
                        if(tagsListAdapter == null || tagsListAdapter?.getTagsList().isNullOrEmpty()) {
                            return@launch
                        }
                        withContext(Dispatchers.Main) {
                            showTags()
                        }
                        return@launch
                    }
                    // Reloads the matched tag by id; a non-null result is the updated copy.
                    val updatedTag = withContext(Dispatchers.IO) { getTagHelper().getTagById(existingTag.get(0)._id) }
                    val position = tagsList.indexOf(existingTag.get(0))
                    if (position < 0) {
                        return@launch
                    }
                    if (updatedTag != null) {
                        //update
                        tagsList.removeAt(position)
                        Log.logDebug("DocScanSync", "tag is getting updated")
                        tagsList.add(position, updatedTag)
                        tagsListAdapter?.replaceTag(updatedTag)
                        return@launch
                    }
                    // The tag is gone from the database, so it is removed from the list and from
                    // any pending selection before the adapter is told.
                    Log.logDebug("DocScanSync", "tag is getting deleted index " + position)
                    //delete
                    tagsList.removeAt(position)
                    if(newlyAssociatedTagIds.contains(existingTag.get(0)._id)) {
                        newlyAssociatedTagIds.remove(existingTag.get(0)._id)
                    }
                    if(newlyAssociatedTagLabels.contains(existingTag.get(0).tagName)){
                        newlyAssociatedTagLabels.remove(existingTag.get(0).tagName)
                    }
                    // When no ids remain, both lists are replaced, which also drops labels whose
                    // names no longer match a selected tag.
                    if(newlyAssociatedTagIds.isEmpty()) {
                        newlyAssociatedTagIds = arrayListOf()
                        newlyAssociatedTagLabels = arrayListOf()
                    }
                    tagsListAdapter?.setAssociatedTagIds(newlyAssociatedTagIds)
                    tagsListAdapter?.removeTag(existingTag.get(0))
                    // Deleting the last tag switches to the empty state and marks search as
                    // unavailable.
                    if(tagsList.isEmpty()) {
                        withContext(Dispatchers.Main) {
                            showNoResults()
                            isSearchVisible = false
                        }
                    }
                    // Refreshes the menu so the done and search items follow the reduced selection
                    // and list.
                    mActivity?.invalidateOptionsMenu()
                }
            }
        }
    }

    /**
     * Restores the plain search icon on the menu item after search closes or is collapsed.
     */
    fun resetSearchIcon() {
        mMenu?.findItem(R.id.action_search)?.icon = mActivity?.getDrawable(R.drawable.ic_search)
    }

    /**
     * Opens the tagged-document list for the selected ids with the isPagesAddedToSelectedTagsDoc
     * extra set, with the open animation turned off.
     */
    fun openTaggedDocListForAddedPages() {
        val documentsList = Intent(mActivity!!, TaggedDocListActivity::class.java)
        documentsList.putExtra("selectedTags", newlyAssociatedTagIds)
        documentsList.putExtra("isPagesAddedToSelectedTagsDoc", true)
        startActivity(documentsList)
        val activity = mActivity as AppCompatActivity
        // From API 34 the open transition is overridden on the activity. Below that,
        // overridePendingTransition(0, 0) turns off the open animation.
        if (Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
            return
        }
        activity.overridePendingTransition(0, 0)
    }

    /**
     * Sends the current selection ids to TaggedDocListActivity under the selectedTags extra.
     */
    fun openTaggedDocList() {
        Analytics.trackEvent(ZAEvents.NAVIGATION_TAGS.TAGS_DONE)
        val documentsList = Intent(mActivity!!, TaggedDocListActivity::class.java).putExtra("selectedTags", newlyAssociatedTagIds)
        startActivity(documentsList)
    }

    /**
     * Called when the search field opens; it asks the host to refresh and sets
     * isBackArrowDisplayed so onTagSelected does not request the back arrow again.
     */
    fun showBackArrow(){
        Analytics.trackEvent(ZAEvents.NAVIGATION_TAGS.TAGS_SEARCH)
        mAllFragInterface?.refreshFragment()
        isBackArrowDisplayed = true
    }
}
