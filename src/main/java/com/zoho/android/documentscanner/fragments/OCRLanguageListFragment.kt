/*
 * Shows a searchable list of OCR languages and saves the user's choice of one of them. The
 * fragment shows a progress dialog, loads the languages through OcrLanguageHelper and then builds
 * the nested adapter, which keeps the full list and a filtered copy fed by the search view in the
 * options menu. A tapped language is either saved at once or, when it is neither an ML Kit
 * language nor flagged isZLabsLanguage, first needs the "ocr_detection" dynamic module. Saving
 * runs on a background thread, clears every previously selected language and then tells the
 * registered OnLanguageSelectedListener on the main thread.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import android.util.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.android.documentscanner.apptics.ZAEvents
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.runOnUiThread

class OCRLanguageListFragment : BaseFragment() {

    private lateinit var adapter: LanguageListAdapter
    /**
     * Handed to the adapter when the list is built, so it must be set through
     * setLanguageSelectListener before the languages finish loading; setting it later does not
     * reach an existing adapter.
     */
    private var langSelectListener: OnLanguageSelectedListener? = null
    private var mLanguageList: List<OcrLanguage>? = null
    /**
     * Created on first show and then reused for later shows.
     */
    private var mProgressDialog: ProgressDialog? = null
    private val LOG_TAG = "OcrLanguageListFragment"
    private val ocrLanguageHelper: OcrLanguageHelper by lazy { OcrLanguageHelper() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_translation_language, container, false)
        // The dialog is dismissed when the language list arrives; the helper's listener has no
        // failure callback, so onLanguageListFailed is not called by it.
        showProgressDialog()
        ocrLanguageHelper.fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener {
                override fun onLanguageLoaded(languageList: List<OcrLanguage>?) {
                    mLanguageList = languageList
                    // The view inflated above is passed in because the list is built inside this
                    // callback rather than in onViewCreated.
                    loadLanguageList(view, requireActivity())
                    dismissProgressDialog()
                }

                fun onLanguageListFailed(error: String?) {
                    dismissProgressDialog()
                    Log.e(LOG_TAG, error ?: "something went wrong")
                }
            })
        return view
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called, and no
        // search view appears.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
    }
    fun setLanguageSelectListener(selectListener: OnLanguageSelectedListener){
        langSelectListener = selectListener
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val searchItem = menu.findItem(R.id.action_search)
        val searchView = searchItem?.actionView as SearchView
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Expands the search field as soon as the menu is prepared, so the user can type without
        // tapping the search icon first.
        searchView.onActionViewExpanded()
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView.queryHint = getString(R.string.enter_the_language)
        searchView.maxWidth = android.R.attr.width
        searchView.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                KeyBoardUtil.hideSoftKeyboard(mActivity!!, searchView)
                // Returning false leaves the submit to the SearchView's default handling after the
                // keyboard is hidden.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The adapter is created only after the language list loads and is non-empty, so
                // typing before then, or with an empty list, filters nothing.
                if (::adapter.isInitialized) adapter.filter.filter(newText)
                return true
            }

        })
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items the host activity added so that only the search menu is shown while
        // this fragment is visible.
        menu.clear()
        inflater.inflate(R.menu.translate_language_search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadLanguageList(view: View, activity: FragmentActivity) {
        // On a null or empty list no adapter is built, and the RecyclerView stays empty.
        if (!mLanguageList.isNullOrEmpty()) {
            view.findViewById<RecyclerView>(R.id.lang_list).layoutManager = LinearLayoutManager(context)
            // The no-language text view is owned by the fragment's layout but shown or hidden by
            // the adapter's filter.
            adapter = LanguageListAdapter(activity, mLanguageList!!, langSelectListener, view.findViewById(R.id.no_language_text_view))
            view.findViewById<RecyclerView>(R.id.lang_list)
                .addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            view.findViewById<RecyclerView>(R.id.lang_list).adapter = adapter
            (view.findViewById<RecyclerView>(R.id.lang_list).layoutManager as LinearLayoutManager)
                .scrollToPosition(getSelectedPos())

        }
    }

    /**
     * Returns the index of the first language marked isSelected, or 0 when none is. If the entry
     * at index 3 is selected, the list opens scrolled to position 3.
     */
    private fun getSelectedPos(): Int {
        mLanguageList?.forEachIndexed { index, language ->
            if(language.isSelected){
                return index
            }
        }
        return 0
    }

    private fun dismissProgressDialog() {
        // Safe to call when the dialog was never created or has already been closed.
        if (mProgressDialog != null && mProgressDialog!!.isShowing)
            mProgressDialog!!.dismiss()
    }

    private fun showProgressDialog() {
        if (mProgressDialog == null)
            mProgressDialog = ProgressDialog(mActivity!!)
        mProgressDialog!!.show()
    }

    /**
     * The adapter keeps languageList as the full source list and displays only filteredData, which
     * starts as a copy of the full list and is replaced on each filter pass.
     */
    class LanguageListAdapter(private var context: Activity,
                              private var languageList: List<OcrLanguage>,
                              private var listener: OnLanguageSelectedListener?,
                              private val no_language: CustomTextView
                              ): RecyclerView.Adapter<LanguageListAdapter.ViewHolder>(), Filterable {
        private val filteredData: ArrayList<OcrLanguage> by lazy { arrayListOf<OcrLanguage>() }
        init {
            this.filteredData.addAll(languageList)
        }
        val languageHelper by lazy { OcrLanguageHelper() }
        private val mlKitLanguageList = OcrLanguageUtils().mlKitLanguageList
        private val dynamicModuleManager by lazy { DynamicModuleManager(context) }
        override fun getFilter(): Filter {
            return object : Filter(){
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val filterResults = FilterResults()
                    // Filter runs performFiltering on a worker thread and publishResults on the
                    // main thread, so only publishResults touches the adapter's data and views.
                    val filteredList = ArrayList<OcrLanguage>(languageList.size)
                    val keyword = constraint.toString()
                    for (language in languageList){
                        // Matching is a case-insensitive substring test. For example, "eng"
                        // matches "English".
                        if (language.languageName!!.contains(keyword, true)){
                            filteredList.add(language)
                        }
                    }
                    // An empty query returns the full source list itself rather than the filtered
                    // copy.
                    if (keyword.isEmpty()){
                        filterResults.values = languageList
                        filterResults.count = languageList.size
                    }
                    else{
                        filterResults.values = filteredList
                        filterResults.count = filteredList.size
                    }
                    return filterResults
                }

                override fun publishResults(constraint: CharSequence, results: FilterResults) {
                    filteredData.clear()
                    // Copies the results into filteredData instead of keeping the result list, so
                    // filteredData stays the adapter's own list.
                    for (item in results.values as MutableList<*>) {
                        if (item is OcrLanguage) {
                            filteredData.add(item)
                        }
                    }
                    // Shows the no-language message when the query matches nothing, and hides it
                    // otherwise.
                    if (filteredData.isEmpty())
                        no_language.visibility = View.VISIBLE
                    else
                        no_language.visibility = View.GONE
                    notifyDataSetChanged()
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.list_item_tick, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = filteredData.size

        override fun getItemId(position: Int) = position.toLong()

        fun getItem(position: Int): Any = filteredData[position]

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val language = filteredData[position]
            holder.setLanguageName(language.languageName)
            holder.setSelection(language.isSelected)


            // The position captured here is the row's index in the filtered list at bind time.
            holder.setItemClickListener(View.OnClickListener {
                onLanguageSelected(language, position)
            })
        }

        private fun onLanguageSelected(language: OcrLanguage, position: Int) {
            // Choosing the language that is already selected still runs markSelected, which saves
            // it again and notifies the listener again.
            if (language.isSelected) { // Language is already selected
                markSelected(language, position)
            } else { // New lang
                // A language is used without a download when its name appears in the ML Kit list
                // or it is flagged isZLabsLanguage. Any other language first needs the module
                // installed.
                if (mlKitLanguageList.any { it == language.languageName } || language.isZLabsLanguage == true) { // Trained data
                    markSelected(language, position)
                } else { // Not trained data
                    dynamicModuleManager.installModule(
                        "ocr_detection",
                        object : DynamicModuleManager.ModuleInstallationListener {
                            // The install listener may report back off the main thread, so both
                            // the save and the toast are posted to the UI thread.
                            override fun onComplete() {
                                (context as Context).runOnUiThread {
                                    markSelected(language, position)
                                }
                            }

                            override fun onError(msg: String) {
                                (context as Context).runOnUiThread {
                                    // Here this is the Context receiver of runOnUiThread, which is
                                    // the adapter's activity.
                                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    )
                }
            }
        }

        /**
         * The deselect-then-select order leaves one language selected in storage. If English was
         * selected and French is tapped, English is saved with isSelected false, and then French
         * is saved with isSelected true.
         */
        fun markSelected(language: OcrLanguage, position: Int) {
            doAsync {
                //Deselect the previously selected languages
                val selectedLanguage = OcrLanguageHelper.getSelectedLanguages()

                if (selectedLanguage != null) {
                    for (lang in selectedLanguage) {
                        lang.isSelected = false
                        OcrLanguageHelper.updateLanguage(lang)
                    }
                }

                Analytics.trackEvent(ZAEvents.SETTINGS_OCR.OCR_LANGUAGE_SELECT)

                //Mark the chosen language as selected
                language.isSelected = true
                OcrLanguageHelper.updateLanguage(language)
                // Anko's onComplete runs this block on the main thread after the background work,
                // so the preference writes and the listener call happen after the database
                // updates.
                onComplete {
                    val userPreferences = UserPreferences(context)
                    userPreferences.setUserPrefChanged(true)
                    // Each successful selection adds 2 to the rating score kept in
                    // UserPreferences.
                    userPreferences.addRatingScore(2)
                    listener?.onLanguageSelected(language)
                }
            }
        }

        private fun getSelectionCountLimitCrossed(): Boolean {
            return languageList.filter { it.isSelected }.size >= 2
        }


        /**
         * Each setter looks up its view in the row again on every bind rather than holding a
         * reference to it.
         */
        class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            fun setLanguageName(languageName: String?) {
                itemView.findViewById<CustomTextView>(R.id.list_item_title).text = languageName
            }

            /**
             * The tick icon is the only visual sign of selection, and it is GONE for languages
             * that are not selected.
             */
            fun setSelection(selected: Boolean) {
                if(selected){
                    itemView.findViewById<ImageView>(R.id.list_item_selected).visibility = View.VISIBLE
                }
                else
                    itemView.findViewById<ImageView>(R.id.list_item_selected).visibility = View.GONE
            }

            fun setItemClickListener(listener: View.OnClickListener) {
               itemView.findViewById<LinearLayout>(R.id.lang_list_item_parent).setOnClickListener(listener)
            }

        }
    }

    /**
     * Called on the main thread once the chosen language has been saved as selected.
     */
    interface OnLanguageSelectedListener{
        fun onLanguageSelected(language: OcrLanguage)
    }
}
