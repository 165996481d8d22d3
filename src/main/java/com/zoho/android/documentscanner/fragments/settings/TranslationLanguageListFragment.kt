/*
 * Shows a searchable list of translation languages and returns the one the user picks to the
 * hosting activity. onCreateView shows a progress dialog and asks LanguageHelper for languages;
 * when they arrive, loadLanguageList builds LanguageListAdapter and scrolls to the first selected
 * entry. Text typed in the SearchView set up in onPrepareOptionsMenu goes through LanguageFilter,
 * which rebuilds the adapter's filteredData and toggles the empty-state view. A tap, when online,
 * stores the new selection on an IO coroutine, then updates sync and preference state on the main
 * thread and calls back through langSelectListener to onLanguageSelected, which sets the activity
 * result and finishes.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentTranslationLanguageBinding
import com.zoho.android.documentscanner.databinding.ListItemTickBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog

import androidx.appcompat.content.res.AppCompatResources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own OnLanguageSelectedListener: onViewCreated stores it in
 * langSelectListener, and the adapter's callback forwards there.
 */
class TranslationLanguageListFragment : BaseFragment(), OnLanguageSelectedListener {
    private var mProgressDialog: ProgressDialog? = null

    private var langSelectListener: OnLanguageSelectedListener? = null

    /**
     * Null until the loader answers; while it is null or empty, loadLanguageList builds nothing.
     */
    private var mLanguageList: List<Language>? = null

    private lateinit var mBinding: FragmentTranslationLanguageBinding

    /**
     * Assigned only when a non-empty list loads, which is why onQueryTextChange checks
     * isInitialized before filtering.
     */
    private lateinit var adapter: LanguageListAdapter
    private val languageHelper: LanguageHelper by lazy {
        LanguageHelper()
    }

    private lateinit var toolBarBinding: AppToolBarBinding

    /**
     * Keeps the full languageList and a filtered copy; positions used by the adapter and the click
     * listener index filteredData. no_language is the view shown when a search matches nothing.
     */
    class LanguageListAdapter(
        private var context: Context?,
        private var languageList: List<Language>,
        private var listener: OnLanguageSelectedListener?,
        private val no_language: CustomTextView
    ) : RecyclerView.Adapter<LanguageListAdapter.ViewHolder>(), Filterable {

        /**
         * Starts as a copy of the full list (see init) and is replaced only by
         * LanguageFilter.publishResults.
         */
        val filteredData: ArrayList<Language> by lazy { ArrayList<Language>() }
        val languageHelper: LanguageHelper by lazy {
            LanguageHelper()
        }

        init {
            filteredData.addAll(languageList)
        }

        override fun getFilter(): Filter {
            return LanguageFilter(this)
        }

        override fun getItemCount(): Int {
            return filteredData.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ListItemTickBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val language = filteredData[position]
            viewHolder.setTitle(language.languageName)
            viewHolder.setSelectedState(language.isSelected)
            // A new listener is made on each bind and reads adapterPosition at click time, so it
            // resolves the row's current position rather than the one it was bound at.
            viewHolder.setOnItemClickListener(LanguageListClickListener(this, viewHolder))
        }

        class ViewHolder(private val binding: ListItemTickBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun setOnItemClickListener(onClickListener: View.OnClickListener) {
                binding.langListItemParent.setOnClickListener(onClickListener)
            }

            fun setTitle(title: String?) {
                binding.listItemTitle.text = title
            }

            fun setSelectedState(selected: Boolean) {
                if (selected) {
                    binding.listItemSelected.visibility = View.VISIBLE
                } else {
                    // GONE rather than INVISIBLE, so an unselected row keeps no space for the
                    // tick.
                    binding.listItemSelected.visibility = View.GONE
                }
            }
        }

        private class LanguageListClickListener(
            private val adapter: LanguageListAdapter,
            private val holder: ViewHolder
        ) : View.OnClickListener {

            override fun onClick(v: View?) {
                // Needs the adapter's context to be non-null. When offline nothing is stored and
                // only a toast is shown.
                if (InternetStateReceiver.isConnected(adapter.context!!)) {
                    val language: Language = adapter.filteredData[holder.adapterPosition]
                    // The flag is set on the in-memory object before the coroutine starts, so the
                    // later insert writes it as selected.
                    language.isSelected = true
                    // Database reads and writes run on the IO dispatcher; the callback work after
                    // them switches back to Main.
                    CoroutineScope(Dispatchers.IO).launch {
                        // Unselect the previously chosen language before storing the new one
                        if (!adapter.languageHelper.getSelectedLanguages().isNullOrEmpty()) {
                            // Only the first selected entry is unselected and written back; any
                            // later entries in the selected list keep their flag.
                            val selectedLanguage: Language =
                                adapter.languageHelper.getSelectedLanguages()!![0]
                            selectedLanguage.isSelected = false
                            DocScannerDatabase.getOrCreateInstance()?.getLanguageDao()?.insert(
                                selectedLanguage
                            )
                        }
                        // The tapped language is stored after the old selection is cleared, so the
                        // two writes happen in that order.
                        DocScannerDatabase.getOrCreateInstance()?.getLanguageDao()?.insert(
                            language
                        )
                        Analytics.trackEvent(
                            ZAEvents.SETTINGS_TRANSLATION
                                .TRANSLATION_LANGUAGE_SELECT
                        )
                        // Preferences, the sync record and the listener run on the main thread;
                        // the listener ends by finishing the activity.
                        withContext(Dispatchers.Main) {
                            val userPreferences = UserPreferences(adapter.context!!)
                            // Skipped when getSyncHandler returns null; the preference flag below
                            // is still set either way.
                            DocScanApplication
                                .getSyncHandler()
                                ?.createOrUpdateSyncRecord(
                                    "USER_PREFERENCE",
                                    SyncUserPrefTypes.TRANSLATE_LANGUAGE.value,
                                    1001,
                                )
                            userPreferences.setUserPrefChanged(true)
                            // Each successful pick adds 2 to the rating score.
                            userPreferences.addRatingScore(2)
                            adapter.listener?.onLanguageSelected(language)
                        }
                    }
                } else {
                    val context = adapter.context
                    Toast.makeText(context, context?.getString(R.string.no_internet).toString(), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        /**
         * Follows the Filter contract: performFiltering computes results away from the UI thread,
         * then publishResults applies them on it.
         */
        class LanguageFilter(private val adapter: LanguageListAdapter) : Filter() {
            override fun performFiltering(searchString: CharSequence?): FilterResults {
                val results = FilterResults()
                // Case-insensitive substring match: with search "eng", "English" is kept and
                // "French" is not. Every languageName must be non-null. A null search becomes the
                // text "null".
                val filteredData = ArrayList<Language>(adapter.languageList.size)
                for (i in 0 until adapter.languageList.size) {
                    val text: String = adapter.languageList[i].languageName!!
                    if (text.contains(
                            searchString.toString(),
                            ignoreCase = true
                        )
                    ) {
                        filteredData.add(adapter.languageList[i])
                    }
                }
                // An empty search returns the full list itself; since every name contains "", the
                // contents would match the filtered copy anyway.
                if (searchString.toString().isEmpty()) {
                    results.values = adapter.languageList
                    results.count = adapter.languageList.size
                    return results
                }
                results.values = filteredData
                results.count = filteredData.size
                return results
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                adapter.filteredData.clear()
                // Both branches above put a list of Language in values; anything that is not a
                // Language is skipped.
                for (item in (results.values as MutableList<*>)) {
                    if (item is Language) {
                        adapter.filteredData.add(item)
                    }
                }
                if (adapter.filteredData.isEmpty()) {
                    adapter.no_language.visibility = View.VISIBLE
                } else {
                    adapter.no_language.visibility = View.GONE
                }
                // The whole list is redrawn because filtering can change any row.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private fun hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    /**
     * Created once on first use with mActivity, then reused on later calls.
     */
    private fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(mActivity!!)
        }
        mProgressDialog!!.show()
    }

    private fun updateLanguageList(translateLanguageList: MutableList<Language>?) {
        mLanguageList = translateLanguageList
    }

    /**
     * With no languages the list stays empty and no adapter exists, so search input is ignored.
     */
    private fun loadLanguageList() {
        if (!mLanguageList.isNullOrEmpty()) {
            mBinding.langList.layoutManager = LinearLayoutManager(context)
            adapter = LanguageListAdapter(context, mLanguageList!!, object: OnLanguageSelectedListener{
                override fun onLanguageSelected(language: Language) {
                    langSelectListener?.onLanguageSelected(language)
                }
            },mBinding.noLanguageTextView)
            // Each call adds one more divider decoration; it runs once per successful load.
            mBinding.langList.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )
            mBinding.langList.adapter = adapter
            // Scrolls to the first selected language, or to 0 if none is selected; e.g. a
            // selection at index 12 scrolls to 12.
            var pos = 0
            for ((index, language) in mLanguageList.orEmpty().withIndex()) {
                if (language.isSelected) {
                    pos = index
                    break
                }
            }
            (mBinding.langList.layoutManager as LinearLayoutManager).scrollToPosition(pos)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves the search item as the only entry this fragment adds.
        menu.clear()
        inflater.inflate(R.menu.search_view, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = FragmentTranslationLanguageBinding.inflate(inflater)

        // App Toolbar
        toolBarBinding = mBinding.translateSettingToolbar

        // Launched on Main, so the dialog appears once the main thread runs the posted coroutine,
        // not during this call.
        CoroutineScope(Dispatchers.Main).launch {
            showProgressDialog()
        }

        // The languages are fetched (the stored ones offline or when the fetch fails).
        languageHelper.loadTranslateLanguages(object : LanguageHelper.TranslateLangListener {
            override fun onLanguageLoaded(translateLanguageList: MutableList<Language?>?) {
                updateLanguageList(translateLanguageList as MutableList<Language>?)
                CoroutineScope(Dispatchers.Main).launch {
                    // The fragment may be detached by the time languages arrive; the list is built
                    // only while attached, but the dialog is hidden either way.
                    if (isAdded) {
                        loadLanguageList()
                    }
                    hideProgressDialog()
                }
            }

            // On failure no list is built; the error is toasted only while a context is attached.
            override fun onLanguageLoadingFailed(error: String?) {
                CoroutineScope(Dispatchers.Main).launch {
                    hideProgressDialog()
                    context?.let { Toast.makeText(it, error, Toast.LENGTH_LONG).show() }
                }
            }

        })

        return mBinding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val search = menu.findItem(R.id.search_settings)
        // The search item's action view must be a SearchView for this cast to succeed.
        val searchView = search?.actionView as SearchView
        val manager =
            activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Expanded right away, so the search field is shown open rather than as an icon.
        searchView.onActionViewExpanded()
        searchView.setSearchableInfo(manager.getSearchableInfo(activity?.componentName))

        searchView.setQueryHint(getString(R.string.search))
        searchView.maxWidth = android.R.attr.width

        // Accessing text view instance and setting text color dynamically
        val text = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        // Text color comes from the theme attribute, with black as the fallback.
        text?.setTextColor(
            ColorUtils.resolveThemeAttr(requireContext(), R.attr.TM_bg_color, Color.BLACK)
        )

        // Stops the keyboard from switching to its full-screen extract editor, e.g. in landscape.
        text?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

        searchView.setIconifiedByDefault(true);

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView go on with its default submit handling after the
            // keyboard is hidden.
            override fun onQueryTextSubmit(query: String): Boolean {
                KeyBoardUtil.hideKeyboard(mActivity!!, searchView)
                return false
            }

            // Each keystroke filters the list live; returning true marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                if (!::adapter.isInitialized) {
                    return true
                }
                val lister = adapter
                lister.filter.filter(newText)
                return true
            }
        })

        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needed so the options-menu callbacks above are called for this fragment.
        setHasOptionsMenu(true)
        ThemeUtils.setAppTheme(requireActivity() as AppCompatActivity)
        // Dark theme is detected by the theme color being "#000000": the toolbar then gets a light
        // background with a dark title, otherwise the border drawable with a white title.
        val isDarkTheme = ThemeUtils.getThemeColor(requireContext()) == "#000000"
        if (isDarkTheme){
            toolBarBinding.toolBar.background = AppCompatResources.getDrawable(requireContext(), R.color.savage_white)
            toolBarBinding.titleTextView.setTextColor(requireContext().getColor(R.color.midnight_black))
        } else {
            toolBarBinding.toolBar.background = AppCompatResources.getDrawable(requireContext(), R.drawable.menu_item_border)
            toolBarBinding.titleTextView.setTextColor(requireContext().getColor(R.color.savage_white))
        }

        super.onViewCreated(view, savedInstanceState)
        // Until this runs the adapter's forward goes through a null listener and is dropped.
        langSelectListener = this

        // Title from the "toolbarTitle" argument, falling back to translate_settings when there
        // are no arguments or no such key.
        val toolbarTitle = arguments?.getString("toolbarTitle",
            requireContext().getString(R.string.translate_settings))?: requireContext().getString(
            R.string.translate_settings)
        CustomToolbar(requireActivity() as AppCompatActivity, toolBarBinding.toolBar, toolbarTitle)
        toolBarBinding.titleTextView.text = toolbarTitle
        toolBarBinding.titleTextView.background = null
        toolBarBinding.titleEditText.visibility = View.GONE
    }

    /**
     * Hands the chosen language back under "translationLanguage" with RESULT_OK and finishes the
     * activity, so this fragment's screen closes after each successful pick.
     */
    override fun onLanguageSelected(language: Language) {
        super.onLanguageSelected(language)
        val intent = Intent()
        intent.putExtra("translationLanguage", language)
        (requireActivity() as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
        (requireActivity() as AppCompatActivity).finish()
    }
}
