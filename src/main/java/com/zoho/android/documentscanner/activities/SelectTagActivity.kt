/*
 * Shows tags for the document whose id arrives in the "DocumentID" extra and lets the user attach
 * or detach each one by tapping it. onCreate loads the data on an IO coroutine and then builds the
 * adapter on the main thread. Each tap writes or deletes a DocumentTagJoin row, records a sync
 * entry and updates documentTags, which decides whether the next tap adds or removes. The search
 * menu filters the adapter; the navigation icon is hidden while searching and restored when search
 * collapses or closes.
 */
package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.SelectTagAdapter
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.ActivitySelectTagBinding
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectTagActivity : BaseActivity() {

    private lateinit var toolBarBinding : AppToolBarBinding

    private lateinit var mBinding : ActivitySelectTagBinding

    private var documentTagJoinHelper: DocumentTagJoinHelper? = null

    private var tagHelper: TagHelper? = null

    /**
     * Tags currently joined to the document; a tapped row counts as selected only if its _id
     * appears here.
     */
    private lateinit var documentTags : MutableList<Tag>

    /**
     * Backing list handed to SelectTagAdapter; it holds the tags fetched by the ids in
     * documentTags.
     */
    private lateinit var tagList : MutableList<Tag>

    private lateinit var selectTagAdapter: SelectTagAdapter

    private var mMenu: Menu? = null

    private var searchView: SearchView? = null

    private var selectedDocTag : MutableList<DocumentTagJoin>? = null

    /**
     * Stays 0 when the extra is missing, in which case nothing is loaded and the adapter is never
     * created.
     */
    private var  documentId : Long = 0


    override fun onCreate(savedInstanceState: Bundle?) {

        // On API 34 and above a helper applies the slide transition; older versions fall back to
        // overridePendingTransition, slide in from below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitionHelper.applySelectTagSlideTransition(this)
        } else {
            overridePendingTransition(R.anim.zdocscan_slide_in_up, R.anim.zdocscan_no_anim)
        }
        // The theme must be set before super.onCreate and inflation so the layout picks up the
        // theme's attributes.
        ThemeUtils.setAppTheme(this)

        super.onCreate(savedInstanceState)

        mBinding = ActivitySelectTagBinding.inflate(layoutInflater)

        toolBarBinding = mBinding.selectTagToolbar

        setContentView(mBinding.root)

        // Pad the root by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Padding keeps content clear of the status and navigation bars; returning the insets
            // unconsumed lets child views still receive them.
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
            windowInsets
        }

        CustomToolbar(this@SelectTagActivity, toolBarBinding.toolBar, getString(R.string.zdocscan_tag_selection_title))
        toolBarBinding.titleTextView.text = getString(R.string.zdocscan_tag_selection_title)
        toolBarBinding.titleTextView.background = null

        documentId = intent.getLongExtra("DocumentID", 0)

        if(documentId != 0L) {
            // Database reads run off the main thread, and setAdapter switches back to Main because
            // it touches views.
            getIoCoroutineScope().launch {
                // The !! throws if the helper returns null for this document.
                documentTags = getDocumentTagJoinHelperObject().getTagJoinsByDocument(documentId)!!.toMutableList()
                var tagIdsList = ArrayList<Long>()
                documentTags.forEach {
                    tagIdsList.add(it._id)
                }
                getTagHelperObject()
                // Looks up Tag rows for the collected ids; a null database instance, DAO or result
                // throws here.
                tagList = DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getTagsByIds(tagIdsList)!!.toMutableList()

                withContext(Dispatchers.Main) {
                    setAdapter()
                }
            }
        }
    }

    /**
     * Lazily caches the helper; DocumentTagJoinHelper is used without a constructor call, so it is
     * a singleton object.
     */
    private fun getDocumentTagJoinHelperObject() : DocumentTagJoinHelper
    {
        if (documentTagJoinHelper == null)
        {
            documentTagJoinHelper = DocumentTagJoinHelper
        }
        return documentTagJoinHelper!!
    }
    private fun getTagHelperObject() : TagHelper {

        if (tagHelper == null) {
            tagHelper = TagHelper()
        }
        return tagHelper as TagHelper
    }


    override fun onBackPressed() {

        // While the search field is expanded, Back collapses it and restores the toolbar instead
        // of leaving the screen.
        if (!searchView!!.isIconified()) {
            resetToolbar()
            searchView?.onActionViewCollapsed()
            return
        }

        // RESULT_OK is set on every exit through Back.
        setResult(Activity.RESULT_OK)

        super.onBackPressed()
    }

    private fun setAdapter()
    {
        // Of the three callbacks, only image taps act on the data.
        selectTagAdapter = SelectTagAdapter(this,tagList,object : FolderDocumentFuntionalListener<List<Tag>>(){
            override fun onViewClicked(view: View, pos: Int) {
            }

            override fun onItemImageClicked(items: Any?, v: View, pos: Int, imageView: View) {
                @Suppress("UNCHECKED_CAST")
                val item = items as List<Tag>

                // For example, with documentTags ids [3, 5], tapping id 5 matches index 1, so it
                // is removed locally and then detached in the database. Tapping id 7 finds no
                // match, so it is attached.
                var tag : Tag? = null
                for(i in 0 until documentTags.size)
                {
                    if(documentTags[i]._id == item[pos]._id)
                    {
                        tag = item[pos]
                        documentTags.removeAt(i)
                        break
                    }
                }
                if(tag != null)
                {
                    removeTagFromDocument(tag)
                    return
                }
                addTagForDocument(item[pos])
            }
            override fun onPageItemClicked(itemList: Any?, v: View, pos: Int, item: Page) {
            }

        })

        mBinding.tagListView.layoutManager = LinearLayoutManager(this)
        mBinding.tagListView.setHasFixedSize(true)
        mBinding.tagListView.adapter = selectTagAdapter

    }

    private fun addTagForDocument(tag : Tag)
    {
        // A fresh join carrying only the tag and document ids identifies the row to insert.
        var documentTag : DocumentTagJoin = DocumentTagJoin.newInstance()
        documentTag.tagId = tag._id
        documentTag.documentId = documentId

        getIoCoroutineScope().launch {

            getDocumentTagJoinHelperObject().addTagJoin(documentTag)
            // Writes a sync record for this tag and document pair with code 1007; removal uses
            // 1008.
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecordForTag(tag._id, documentId, 1007)
            withContext(Dispatchers.Main){
                // The local list changes only after the write and sync call finish. A second tap
                // on the same tag before then still sees it as unselected.
                documentTags.add(tag)
            }
        }
    }

    private fun removeTagFromDocument(tag : Tag)
    {
        var documentTag : DocumentTagJoin = DocumentTagJoin.newInstance()
        documentTag.tagId = tag._id
        documentTag.documentId = documentId

        getIoCoroutineScope().launch {

            // Deletion is driven by a join built from the same tag id and document id pair.
            getDocumentTagJoinHelperObject().removeTagJoin(documentTag)
            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecordForTag(tag._id, documentId, 1008)

            withContext(Dispatchers.Main){
                // Removes by equality from documentTags on the main thread, the same thread that
                // reads it during taps.
                documentTags.remove(tag)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first keeps items from being duplicated when the menu is recreated.
        menu.clear()
        menuInflater.inflate(R.menu.zdocscan_menu_search, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val item = menu.findItem(R.id.search)
        searchView = (item?.actionView) as SearchView?
        searchView?.queryHint = getString(R.string.zdocscan_search_tag_hint)
        searchView?.maxWidth = android.R.attr.width
        val searchEditTxt = searchView?.findViewById<EditText>(R.id.zdocscan_search_src_text)
        searchEditTxt?.setTextColor(ColorUtils.resolveThemeAttr(this, R.attr.documentList_title_text_color_documentscan, Color.BLACK))
        // Stops the IME from switching to a fullscreen extract editor in landscape.
        searchEditTxt?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Connects the view to this activity's searchable configuration.
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        mMenu = menu
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                KeyBoardUtil.hideKeyboard(this@SelectTagActivity, searchView)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The adapter may not exist yet when the load is still running or no document id
                // was given.
                if (this@SelectTagActivity::selectTagAdapter.isInitialized) {
                    selectTagAdapter.getFilter()?.filter(newText)
                }
                return true
            }
        })
        // Focus changes are handled separately so losing focus can either keep search open or
        // collapse it.
        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus -> handleSearchFocusChange(hasFocus) }
        // Opening search hides the back arrow; resetToolbar restores it.
        searchView?.setOnSearchClickListener { clearNavigationIcon() }
        searchView?.setOnCloseListener {
            refreshAdapter()
            // Returning false lets SearchView run its default close handling after the refresh.
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar theme is reapplied on each resume, so theme changes made elsewhere show up
        // on return.
        setToolBarTheme(toolBarBinding.toolBar)
    }

    fun clearNavigationIcon() {
        toolBarBinding.toolBar.navigationIcon = null
    }

    private fun resetToolbar() {
        // Restores the search icon and back arrow that searching replaced.
        mMenu?.findItem(R.id.search)?.setIcon(    getDrawable(R.drawable.zdocscan_ic_search_icon))
        toolBarBinding.toolBar.setNavigationIcon(R.drawable.zdocscan_ic_back)
    }

    private fun refreshAdapter() {
        resetToolbar()
        // Redraws rows only when the adapter was created.
        if (::selectTagAdapter.isInitialized) selectTagAdapter.notifyDataSetChanged()
    }

    private fun handleSearchFocusChange(isFocused: Boolean) {
        // Acts only when focus is lost while search is expanded. A focusable view just drops focus
        // and hides the keyboard, leaving search open; otherwise search collapses and the toolbar
        // is reset.
        if (!isFocused && !searchView!!.isIconified()) {
            if (searchView?.isFocusable!!) {
                searchView!!.clearFocus()
                KeyBoardUtil.hideKeyboard(this@SelectTagActivity, searchView)
                return
            }
            searchView?.onActionViewCollapsed()
            resetToolbar()
        }
    }

    companion object {
        @JvmStatic
        fun refreshAdapter(activity: SelectTagActivity) = activity.refreshAdapter()
    }
}
