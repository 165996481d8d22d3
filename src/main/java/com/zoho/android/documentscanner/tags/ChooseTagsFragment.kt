/*
 * Lets the user pick tags for one document and hands the chosen labels back to the hosting
 * activity. When the activity is created, the document's tag joins and a matching tag list are
 * loaded on the IO dispatcher and then handed to a TagsAdapter on the main thread. A search view
 * in the options menu swaps that list for database results as the query changes. Adapter callbacks
 * move ids between the newly associated and dissociated lists, and handleTagAssociations writes
 * the new joins and sync records in the background before finishing the activity. onCreateView
 * must run before onActivityCreated, because it reads the document id and tag allowance from the
 * arguments.
 */
package com.zoho.android.documentscanner.tags

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TagsAdapter
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentChooseTagsBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.notebook.widgets.CreateAlert

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered as the adapter's TagListener, so every row selection and deselection comes back
 * through onTagSelected and onTagDeselected.
 */
class ChooseTagsFragment : BaseFragment(), TagsAdapter.TagListener {

    private var searchView: SearchView? = null
    /**
     * Replaced with a fresh list during the background load; the search filter and the adapter
     * both use it to exclude or mark entries.
     */
    private var associatedTagIds = ArrayList<Long>()
    private val dissociatedTagIds = ArrayList<Long>()
    /**
     * Only ids collected here are written as joins in handleTagAssociations; adding an id that is
     * already present is skipped.
     */
    private val newlyAssociatedTagIds = ArrayList<Long>()
    /**
     * Returned to the caller as the associatedTags extra. It is changed by label on each select
     * and deselect, apart from the id list.
     */
    private val newlyAssociatedTagLabels = ArrayList<String>()
    /**
     * Set to R.style.DocumentScanner_Theme in onViewCreated and onResume; onResume recolors the
     * layout only when the stored value differs.
     */
    private var themeId = 0
    private var mSearchAction: MenuItem? = null
    private var mAddAction: MenuItem? = null
    private var mSearch: CustomEditText? = null
    private var mCreateTagAlert: CreateAlert? = null
    private lateinit var mBinding: FragmentChooseTagsBinding
    /**
     * Remaining room under the limit of 100, for example tagCount 30 gives 70; it is passed to the
     * adapter.
     */
    private var mAllowedTagCount = 0
    private var tagHelper: TagHelper? = null
    private var mClearAction: MenuItem? = null
    private var mMenu: Menu? = null
    private var isSearchVisible = true
    private var isCreateAllowed = true
    private var tagsListAdapter: TagsAdapter?=null
    private var analyticsTag: String? = null
    private lateinit var toolBarBinding: AppToolBarBinding
    private val nonAssociatedTags= ArrayList<Tag>()
    /**
     * -1 means no document was supplied, and onActivityCreated then shows only the empty view.
     */
    private var documentId: Long = -1
    /**
     * Keeps the latest search so each keystroke can cancel the previous one; a cancelled job that
     * is still suspended never reaches its main-thread update.
     */
    private var searchJob: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a document id there is nothing to load, so the no-results view is shown straight
        // away.
        if (documentId != -1L){
            CoroutineScope(Dispatchers.IO).launch {
                // The !! throws inside the coroutine if the helper returns null; each join's _id
                // is collected into the new list.
                val tagJoin = docTagJoinHelper.getTagJoinsByDocument(documentId)!!
                associatedTagIds = ArrayList()
                tagJoin.forEach {
                    associatedTagIds.add(it._id)
                }

                // The tags fetched for the collected ids fill the list the adapter will display.
                nonAssociatedTags.addAll(
                    DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsByIds(
                        associatedTagIds
                    )!!
                )
                // Views may only be touched on the main thread, and the isAdded check skips setup
                // if the fragment was detached while the query ran.
                withContext(Dispatchers.Main) {
                    if (isAdded) initTagsList()
                }
            }
        }else{
            showNoResults()
        }


    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        // Clearing first keeps items from being duplicated when the menu is built again.
        menu.clear()
        menuInflater.inflate(R.menu.tag_menu, menu)

        val searchManager = mActivity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu.findItem(R.id.menu_search)?.actionView as SearchView?
        searchView?.queryHint = getString(R.string.search_tag)
        searchView?.maxWidth = android.R.attr.width
        searchView?.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.setTextColor(ColorUtils.resolveThemeAttr(requireContext(), R.attr.primaryColor,Color.BLACK))
        searchView?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Binds the search view to the activity's searchable configuration from the system
        // SearchManager.
        searchView?.setSearchableInfo(
            searchManager
                .getSearchableInfo(mActivity?.componentName)
        )
        mMenu = menu
        val item = menu.findItem(R.id.menu_search)
        // The search item is shown only if tags were already loaded when the menu was built.
        item?.isVisible = nonAssociatedTags.isNotEmpty()
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                KeyBoardUtil.hideKeyboard(mActivity!!,searchView)
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                // Cancels the earlier query so that results for an older prefix are less likely to
                // overwrite newer ones.
                searchJob?.cancel()
                searchJob = CoroutineScope(Dispatchers.IO).launch {

                    // A non-empty query is wrapped in % on both sides, so typing "inv" queries
                    // with "%inv%".
                    val tags = if (query.isNotEmpty()) {
                        DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsByPrefix("%$query%")
                    } else {
                        // An empty query falls back to listing every tag through the helper.
                        getTagHelper().getAllTags()
                    }
                    withContext(Dispatchers.Main) {
                        val filteredTags = ArrayList<Tag>()
                        // Tags already associated with the document are dropped; a null result
                        // leaves the list empty, which leads to the no-results view.
                        tags?.filterTo(filteredTags) {tag -> !associatedTagIds.contains(tag._id)}
                        if(filteredTags.isNotEmpty()){
                            showTagsList()
                            tagsListAdapter?.setTagsList(filteredTags)
                        }else {
                            showNoResults()
                        }
                    }
                }
                return true
            }
        })

        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            onSearchFocusChanged(hasFocus)
        }
        searchView?.setOnSearchClickListener {
            clearNavigationIcon()
        }
        // Returning true consumes the close event, so SearchView does not run its default clearing
        // and collapsing.
        searchView?.setOnCloseListener {
            applySearchClosed()
            setBackNavigationIcon()
            true
        }
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    private fun onSearchFocusChanged(hasFocus: Boolean) {

        // Acts only when focus is lost while the search field is expanded.
        if (!hasFocus && !searchView!!.isIconified) {
            // A focusable field just loses focus and hides the keyboard; otherwise the action view
            // is collapsed and the close icon is restored.
            if (searchView!!.isFocusable) {
                searchView!!.clearFocus()
                KeyBoardUtil.hideKeyboard(mActivity!!, searchView)
            } else {
                searchView?.onActionViewCollapsed()
                setBackNavigationIcon()
            }
        }
    }

    private fun applySearchClosed() {
        isSearchVisible = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both !! calls throw if the fragment was created without arguments.
        documentId = arguments?.getLong("DocumentID", -1L)!!
        val tagCount = arguments?.getInt("tagCount", 0)!!
        // For example, a document that already has 95 tags leaves room for 5.
        mAllowedTagCount = 100 - tagCount
        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        mBinding = FragmentChooseTagsBinding.inflate(inflater)
        toolBarBinding = mBinding.tagsInfoToolbar
        return mBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val currentThem = themeId
        ThemeUtils.validateTheme(requireActivity())
        // After the layout is refreshed, themeId is updated so a later resume skips the recolor.
        if(currentThem != R.style.DocumentScanner_Theme){
            ThemeUtils.validateTheme(requireActivity())
            themeId = R.style.DocumentScanner_Theme
            mBinding.chooseTagFragmentMainLayout.setBackgroundColor(ColorUtils.resolveThemeAttr(requireActivity(), 2130968619, R.color.document_scanner_primary))
            tagsListAdapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = R.style.DocumentScanner_Theme
        // The toolbar is set up before super.onViewCreated, and the title is then set directly on
        // the bound text view without a background.
        CustomToolbar(mActivity as AppCompatActivity, this.toolBarBinding.toolBar, resources.getString(R.string.tags_label))
        this.toolBarBinding.titleTextView.text = resources.getString(R.string.tags_label)
        this.toolBarBinding.titleTextView.background = null
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initTagsList() {
        // The adapter receives the loaded tags, the associated ids and the remaining allowance,
        // and reports clicks back to this fragment.
        tagsListAdapter = TagsAdapter(mActivity!!, nonAssociatedTags, associatedTagIds, mAllowedTagCount).apply {
            setTagListener(this@ChooseTagsFragment)
        }
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mBinding.tagsList.run {
            layoutManager = linearLayoutManager
            adapter = tagsListAdapter
            setHasFixedSize(true)
        }
        // With nothing loaded, the empty view is shown and isSearchVisible is cleared.
        if (nonAssociatedTags.isNotEmpty()) {
            showTagsList()
        }else{
            showNoResults()
            isSearchVisible = false
        }

    }


    fun showTagsList(){
        mBinding.tagsContainer?.visibility = View.VISIBLE
        mBinding.noResultsView?.visibility = View.GONE
    }

    fun showNoResults(){
        mBinding.tagsContainer?.visibility = View.GONE
        mBinding.noResultsView?.visibility = View.VISIBLE
    }

    override fun onTagSelected(tagId: Long, tagName: String) {
        Analytics.trackEvent(ZAEvents.TAGS_EXISTING.SELECT)
        // The limit counts existing and new ids together: 60 plus 39 allows one more, while 60
        // plus 40 shows the toast and records nothing.
        if (associatedTagIds.size + newlyAssociatedTagIds.size < 100){
            if (tagId != -1L && !TextUtils.isEmpty(tagName)) {
                // Reselecting a tag that was deselected earlier in this screen takes it off the
                // dissociated list.
                if (dissociatedTagIds.contains(tagId)) {
                    val addedTagId = tagId
                    dissociatedTagIds.remove(addedTagId)
                }

                if (!newlyAssociatedTagIds.contains(tagId)) {
                    newlyAssociatedTagIds.add(tagId)
                }
                newlyAssociatedTagLabels.add(tagName!!)
            }
        }else{
            Toast.makeText(context, R.string.noteslib_toast_max_tag_msg,Toast.LENGTH_SHORT).show()
        }
        // The adapter is refreshed with the new ids even when the limit rejected the selection.
        tagsListAdapter?.setAssociatedTagIds(newlyAssociatedTagIds)
        putMediumRatingScore()
    }

    override fun onTagDeselected(tagId: Long, tagName: String) {
        Analytics.trackEvent(ZAEvents.TAGS_EXISTING.DESELECT)
        if (tagId != -1L && !TextUtils.isEmpty(tagName)) {
            // Mirrors onTagSelected: the id leaves the new list and is recorded once as
            // dissociated.
            if (newlyAssociatedTagIds.contains(tagId)) {
                val removedTagId = tagId
                newlyAssociatedTagIds?.remove(removedTagId)
            }
            if (!dissociatedTagIds.contains(tagId)) {
                dissociatedTagIds.add(tagId)
            }
            // ArrayList.remove removes only the first label equal to tagName.
            newlyAssociatedTagLabels.remove(tagName!!)
        }
        tagsListAdapter?.setAssociatedTagIds(newlyAssociatedTagIds)
    }

    fun handleTagAssociations() {
        // Joins are written only when both the ids and the labels are non-empty; otherwise the
        // result is sent without touching the database.
        if (newlyAssociatedTagIds.size > 0 && newlyAssociatedTagLabels.size > 0) {
            CoroutineScope(Dispatchers.IO).launch {
            // The index is kept so that the last id can be told apart from the others in the sync
            // call.
            newlyAssociatedTagIds.forEachIndexed { index, longValue ->
                val documentTagJoin = DocumentTagJoin.newInstance()
                documentTagJoin.tagId = longValue
                documentTagJoin.documentId = documentId
                run {
                    docTagJoinHelper.addTagJoin(documentTagJoin)
                    // Ids are handled in order in one coroutine. Only the last index passes isLastUpdate as
                    // true, so the final sync call is flagged differently from the earlier ones.
                    val isLastUpdate = index == newlyAssociatedTagIds.size-1
                    DocScanApplication.syncHandler?.let {
                        it.createOrUpdateSyncRecordForTag(
                            longValue,
                            documentId,
                            1007,
                            !isLastUpdate,
                            isLastUpdate
                        )
                    }
                }

            }
            }
        }
        // The coroutine is not awaited, so the result is set and the activity finishes without
        // waiting for the writes to complete.
        val intent = Intent()
        // isTagAssociated is true whenever at least one label remains, for example after selecting
        // two tags and deselecting one.
        intent.putExtra("isTagAssociated", newlyAssociatedTagLabels.isNotEmpty())
        intent.putExtra("associatedTags", newlyAssociatedTagLabels)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun setBackNavigationIcon() {
        // Resets the search item icon and puts a tinted close icon back on the toolbar when search
        // is closed or collapsed.
        mMenu?.findItem(R.id.menu_search)?.setIcon(mActivity?.getDrawable(R.drawable.ic_search_black_24dp))

        toolBarBinding.toolBar.let {
            val navIcon = requireContext().getDrawable(R.drawable.close)
            navIcon?.setTint(ColorUtils.resolveThemeAttr(requireContext(), 2130968868, 2131099788))
            it.navigationIcon = navIcon
        }
    }

    private fun clearNavigationIcon() {
        // Called when the search field opens; setBackNavigationIcon restores the icon afterwards.
        toolBarBinding.toolBar.navigationIcon = null
    }
}
