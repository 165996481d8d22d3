/*
 * Shows a searchable list of translation languages and lets the user pick one. onCreateView shows
 * a progress dialog and asks LanguageHelper for the list. When the list arrives, it builds the
 * RecyclerView adapter and scrolls to the current selection. The toolbar SearchView passes each
 * keystroke to the adapter's Filter. A tap saves the new selection through LanguageHelper in a
 * doAsync block, then updates UserPreferences and notifies the listener set through
 * setLanguageSelectListener.
 */
package com.zoho.android.documentscanner.fragments

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import android.util.Log
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.apptics.ZAEvents


import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete

class TranslationLanguageListFragment : BaseFragment() {
    /**
     * Stays null until onLanguageLoaded runs; loadLanguageList and getSelectedPos both read it.
     */
    private var mLanguageList: List<Language>? = null
    /**
     * Assigned only when a non-empty list arrives, which is why onQueryTextChange checks
     * isInitialized before filtering.
     */
    private lateinit var adapter: LanguageListAdapter
    /**
     * Set from outside; invoked only after a selection has been saved.
     */
    private var langSelectListener: OnLanguageSelectedListener? = null
    private val languageHelper: LanguageHelper by lazy { LanguageHelper() }
    /**
     * Created on first showProgressDialog call and reused afterwards.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_translation_language, container, false)
        showProgressDialog()
        // Both callbacks dismiss the dialog shown just above. A failure is only logged, so the
        // list area stays empty. mActivity must be non-null here.
        languageHelper.fetchTranslationList(mActivity!!, object : LanguageHelper.TranslateLangListener {
            override fun onLanguageLoaded(languageList: List<Language>) {
                mLanguageList = languageList
                // The inflated view is captured so the RecyclerView can be found in it even though
                // onCreateView has already returned.
                loadLanguageList(view)
                dismissProgressDialog()
            }

            override fun onLanguageLoadingFailed(error: String?) {
                dismissProgressDialog()
                Log.e("TranslationLanguage", error ?: "something went wrong")
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu would not be called for this
        // fragment.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
    }

    fun setLanguageSelectListener(selectListener: OnLanguageSelectedListener) {
        langSelectListener = selectListener
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Requires the inflated menu to contain action_search with a SearchView action view;
        // otherwise the cast fails.
        val searchView = menu.findItem(R.id.action_search)?.actionView as SearchView
        val searchManager = (activity?.getSystemService(Context.SEARCH_SERVICE)) as SearchManager
        // Expands the search field every time the menu is prepared, so it opens already expanded.
        searchView.onActionViewExpanded()
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView.queryHint = getString(R.string.enter_the_language)
        searchView.setMaxWidth(android.R.attr.width)
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                KeyBoardUtil.hideSoftKeyboard(
                    mActivity!!,
                    searchView
                )
                // Returning false leaves the submit to the SearchView's default handling once the
                // keyboard is hidden.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing before the list has loaded, or when it is empty, does nothing.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                return true
            }
        })
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by other menus so only this fragment's search menu is shown.
        menu.clear()
        inflater.inflate(R.menu.translate_language_search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadLanguageList(view: View) {
        // With a null or empty list, no adapter is set and search input is ignored.
        if (mLanguageList != null && mLanguageList!!.isNotEmpty()) {

            val langList: RecyclerView = view.findViewById(R.id.lang_list)
            langList.layoutManager = LinearLayoutManager(context)

            // The wrapper reads langSelectListener at selection time, so a listener set after
            // loading still receives the call.
            adapter = LanguageListAdapter(context, mLanguageList!!, object : OnLanguageSelectedListener {
                override fun onLanguageSelected(language: Language) {
                    langSelectListener?.onLanguageSelected(language)

                }
            }, view.findViewById(R.id.no_language_text_view))
            langList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            langList.adapter = adapter
            (langList.layoutManager as LinearLayoutManager).scrollToPosition(getSelectedPos())
        }
    }

    /**
     * Returns the index of the first language flagged isSelected, or 0 if there is none or the
     * list is null. For flags [false, true, true] it returns 1. The return inside forEachIndexed
     * exits getSelectedPos itself.
     */
    private fun getSelectedPos() : Int {
        mLanguageList?.forEachIndexed { index, language ->
            if (language.isSelected) {
               return index
            }
        }
        return  0
    }

    private fun dismissProgressDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this twice is harmless.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    private fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(mActivity!!)
        }
        mProgressDialog!!.show()
    }

    /**
     * languageList is the full source and is never changed. filteredData holds the rows actually
     * shown. no_language is made visible when filtering leaves no rows.
     */
    class LanguageListAdapter(val context: Context?, private val languageList: List<Language>, val listener: OnLanguageSelectedListener?, private val no_language: CustomTextView) : RecyclerView.Adapter<LanguageListAdapter.ViewHolder>(), Filterable {

        private val filteredData: ArrayList<Language> = ArrayList()
        val languageHelper by lazy {
            LanguageHelper()
        }

        init {
            // Shows all languages until the first filter result is published.
            filteredData.addAll(languageList)
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    // Matching is a case-insensitive substring test, so "eng" matches "English". A
                    // language with a null languageName throws here.
                    val fillTeredlanguageList = ArrayList<Language>(languageList.size)
                    for (i in languageList.indices) {
                        if (languageList[i].languageName!!.contains(constraint.toString(), ignoreCase = true)) {
                            fillTeredlanguageList.add(languageList[i])
                        }
                    }
                    // An empty query returns the whole source list, discarding the matches
                    // computed above.
                    if (constraint.toString().isEmpty()) {
                        results.values = languageList
                        results.count = languageList.size
                    } else {
                        results.values = fillTeredlanguageList
                        results.count = fillTeredlanguageList.size
                    }
                    return results
                }

                override fun publishResults(constraint: CharSequence, results: FilterResults) {
                    filteredData.clear()
                    // Rebuilds filteredData from the result, copying only Language items.
                    for (item in results.values as MutableList<*>) {
                        if (item is Language) {
                            filteredData.add(item)
                        }
                    }
                    if (filteredData.isEmpty()) {
                        no_language.setVisibility(View.VISIBLE)
                    } else {
                        no_language.setVisibility(View.GONE)
                    }
                    // Rebinds every row, because the set of rows may have changed completely.
                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            val viewHolder = ViewHolder(
                layoutInflater.inflate(R.layout.list_item_tick, parent, false)
            )
            return viewHolder
        }

        override fun getItemCount(): Int {
            return filteredData.size
        }

        /**
         * Positions refer to the filtered rows, not to languageList.
         */
        fun getItem(position: Int): Any {
            return filteredData[position]
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binds from filteredData, so the rows follow the current search.
            val language = filteredData[position]

            holder.setLanguageName(language.languageName)
            holder.setSelection(language.isSelected)

            holder.setItemClickListener(View.OnClickListener {
                // The network check runs at tap time; with no network only a toast is shown and
                // nothing is saved. The adapter's context must be non-null.
                val isNetworkAvailable = InternetStateReceiver.isNetworkAvailable(context!!)
                if (isNetworkAvailable) {
                    // Reads the holder's current adapterPosition rather than the bound position,
                    // so the item matches what is displayed when the tap happens.
                    val item = filteredData.get(holder.adapterPosition)
                    onLanguageSelected(item)
                } else {
                    context?.let {
                        Toast.makeText(it, it.getString(R.string.no_internet_msg), Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }

        /*
        * This method call when user selects a language in translate list.
        * The same selected language id saved as selected id instead of previous selection.
        * @param   language    selected language
         */
        private fun onLanguageSelected(language: Language) {
            // Flags the in-memory object at once, before the background update runs.
            language.isSelected = true
            doAsync {
                // The previously selected language is unflagged and saved before the new one is
                // saved, so the stored data ends with the new selection. Only the first entry
                // returned by selectedLanguage is cleared.
                if (languageHelper.selectedLanguage?.isNotEmpty() == true) {
                    val selectedLanguage = languageHelper.selectedLanguage!![0]
                    selectedLanguage.isSelected = false
                    languageHelper.updateLanguage(selectedLanguage)
                }
                languageHelper.updateLanguage(language)

                // Records the selection event with the shared Analytics helper.
                Analytics.trackEvent(ZAEvents.SETTINGS_TRANSLATION.TRANSLATION_LANGUAGE_SELECT)

                // Runs after both updates. It marks preferences as changed and then notifies the
                // listener, so the listener sees a saved selection.
                onComplete {
                    val mPreferences = UserPreferences(context!!)
                    mPreferences.setUserPrefChanged(true)

                    // Each completed selection adds 2 to the rating score.
                    mPreferences.addRatingScore(2)

                    listener?.onLanguageSelected(language)
                }
            }
        }

        /**
         * Ids equal positions, so an item's id changes when the filter changes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            fun setLanguageName(languageName: String?) {
                itemView.findViewById<CustomTextView>(R.id.listItemTitle).text = languageName
            }

            /**
             * The tick view shows only for the selected language and is hidden otherwise, because
             * recycled rows must be reset.
             */
            fun setSelection(isSelected : Boolean) {
                if (isSelected) {
                    itemView.findViewById<View>(R.id.listItemSelected).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<View>(R.id.listItemSelected).visibility = View.GONE
                }
            }

            fun setItemClickListener(onClickListener: View.OnClickListener) {
                // Clicks are taken on the item's parent layout, not on the whole itemView.
                itemView.findViewById<View>(R.id.lang_list_item_parent).setOnClickListener(onClickListener)
            }

        }
    }

    /**
     * Implemented by callers to receive the chosen Language after it has been saved.
     */
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language : Language)
    }
}
