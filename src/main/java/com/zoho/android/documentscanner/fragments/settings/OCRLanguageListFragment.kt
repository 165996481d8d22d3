/*
 * Shows a searchable list of OCR languages, saves the one the user taps as the only selected
 * language, and hands it back to the host activity as its result. onCreateView shows a progress
 * dialog and asks OcrLanguageHelper for the languages; the callback stores them, builds
 * LanguageListAdapter through populateList and hides the dialog. The toolbar search view filters
 * that adapter once it exists. A tap goes through the adapter's markSelected, which saves the
 * choice and then calls onOcrLanguageSelected here. That call, like onBackPressed, finishes the
 * activity with the language under the "ocrLanguage" extra.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.annotation.SuppressLint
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.databinding.FragmentTranslationLanguageBinding
import com.zoho.android.documentscanner.databinding.ListItemTickBinding
import com.zoho.android.documentscanner.dynamic.DynamicModuleManager
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OCRLanguageListFragment : BaseFragment(),OnLanguageSelectedListener{

    private lateinit var mBinding: FragmentTranslationLanguageBinding
    private var mProgressDialog: ProgressDialog? = null

    private var mLanguageList: List<OcrLanguage>? = null

    /**
     * Passed into the adapter so that a saved selection calls back into this fragment;
     * onViewCreated sets it to this again before the list is built.
     */
    private var langSelectListener: OnLanguageSelectedListener? = this
    private val logTag = "OcrLanguageListFragment"

    /**
     * Assigned only in populateList, and only when languages were loaded, so any code that reads
     * it must first check isInitialized.
     */
    private lateinit var adapter: LanguageListAdapter

    /**
     * Lazy, so the helper is created on first use, which is the fetch in onCreateView.
     */
    private val ocrLanguageHelper: OcrLanguageHelper by lazy {
        OcrLanguageHelper()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items added by the host or other fragments so that only the search menu is
        // shown.
        menu.clear()
        inflater.inflate(R.menu.ocr_keyword_search_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Initialize the binding object
        mBinding = FragmentTranslationLanguageBinding.inflate(inflater)

            // The dialog is created once per fragment instance and reused if the view is created
            // again.
            if(mProgressDialog == null) {
                mProgressDialog = ProgressDialog(mActivity!!)
            }
        mProgressDialog!!.show()

        // A null or empty result still dismisses the dialog but leaves the list without an
        // adapter. The callback calls requireActivity(), which throws if the fragment is no longer
        // attached when the languages arrive.
        ocrLanguageHelper.fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener{
            override fun onLanguageLoaded(languageList: List<OcrLanguage>?) {
                mLanguageList = languageList
                populateList(requireActivity())
                dismissProgressDialog()
            }
        })


        // Return the root view
        return mBinding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {


        val searchItem: View? = menu.findItem(R.id.menuSearch)?.actionView
        // This cast needs the menu to hold menuSearch with a SearchView action view; a missing
        // item makes the cast throw.
        val searchView = searchItem as SearchView
        val searchManager =
            activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Opens the search field at once instead of showing only the collapsed icon.
        searchView.onActionViewExpanded()
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(activity?.componentName)
        )
        searchView.queryHint = getString(R.string.hint_ocr_language_to_search)
        searchView.maxWidth = android.R.attr.width
        val textArea: EditText? =
            searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        textArea?.let {
            val colorValue = ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.zt_theme_sub_text_color,
                Color.BLACK
            )
            it.setTextColor(colorValue)
        }
        // Keeps the keyboard from switching to a full-screen text editor in landscape.
        textArea?.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        searchView.setIconifiedByDefault(true)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Filters on every keystroke. Clearing the text shows the full list again, because the
            // filter returns the whole list for an empty query.
            override fun onQueryTextChange(newText: String): Boolean {
                if (::adapter.isInitialized) {
                    adapter.filter.filter(newText)
                }
                return true
            }

            // Returning false lets SearchView go on with its default submit handling after the
            // keyboard is hidden.
            override fun onQueryTextSubmit(query: String): Boolean {
                KeyBoardUtil.hideKeyboard(mActivity!!,searchView)
                return false
            }
        })

        super.onPrepareOptionsMenu(menu)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, and the search view never appears.
        setHasOptionsMenu(true)
        super.onViewCreated(view, savedInstanceState)
        CustomToolbar(
            requireActivity() as AppCompatActivity, mBinding.translateSettingToolbar.toolBar, getString(
                R.string.menu_translate_settings)
        )
        val toolbarTv = mBinding.translateSettingToolbar.titleTextView
        toolbarTv.text = getString(R.string.menu_translate_settings)
        toolbarTv.background = null
        langSelectListener = this
    }

    private fun dismissProgressDialog() {
        mProgressDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }


    /**
     * Scrolls to the first selected language. With [English, French (selected), German],
     * indexOfFirst gives 1, so the list opens at French. If none is selected, the index is -1 and
     * the position stays 0. Nothing happens when the list is null or empty.
     */
    private fun populateList(activity: FragmentActivity) {
        var selectedPosition = 0
        if (!mLanguageList.isNullOrEmpty()) {

            mBinding.langList.layoutManager = LinearLayoutManager(context)
            adapter = LanguageListAdapter(
                activity, mLanguageList!! , langSelectListener, mBinding.noLanguageTextView
            )

            mBinding.langList.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            )
            mBinding.langList.adapter = adapter

            // scroll to the selected language, or to the top if none is selected
            val selectedIndex = mLanguageList?.indexOfFirst { it.isSelected } ?: -1
            if (selectedIndex >= 0) {
                selectedPosition = selectedIndex
            }
            (mBinding.langList.layoutManager as LinearLayoutManager).scrollToPosition(
                selectedPosition
            )

        }
    }

    /**
     * Z-Labs languages ask for confirmation, and only the positive button returns the language. By
     * this point markSelected has already saved the selection, so closing the dialog another way
     * keeps the saved choice and leaves the screen open.
     */
    override fun onOcrLanguageSelected(language: OcrLanguage) {
        if (language.isZLabsLanguage == true) {
            val msg = resources.getString(R.string.trans_zlabs_warning)
            val alertDialog = AlertDialog.Builder(requireActivity())
                .setMessage(msg)
                .setPositiveButton(
                    resources.getString(R.string.new_doc_cancel_zlabs_installation)
                ) { _, _ ->
                    returnSelectedLanguage(language)
                }
                .create()
            alertDialog.show()
        } else {
            returnSelectedLanguage(language)
        }
    }

    /**
     * Either branch puts the Parcelable/Serializable language under "ocrLanguage", sets RESULT_OK
     * and finishes the host activity. The fragment must still be attached.
     */
    fun returnSelectedLanguage(language: OcrLanguage) {
        if (DisplayUtils.isTablet(requireActivity())) {
            val data = Intent()
            data.putExtra(
                "ocrLanguage",
                language
            )
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        } else {
            val data = Intent()
            data.putExtra(
                "ocrLanguage",
                language
            )
            requireActivity().setResult(Activity.RESULT_OK, data)
            requireActivity().finish()
        }
    }

    /**
     * Reads the stored selection on the IO dispatcher and returns the first selected language, or
     * null if none is stored. It then switches to the main thread to set the result and finish the
     * activity.
     */
    fun onBackPressed() {
        CoroutineScope(Dispatchers.IO).launch {
            val ocrLanguageHelper = OcrLanguageHelper()
            val selectedLanguages = OcrLanguageHelper.getSelectedLanguages()
            var selectedLanguage: OcrLanguage? = null
            if (!selectedLanguages.isNullOrEmpty()) {
                selectedLanguage = selectedLanguages[0]
            }

            withContext(Dispatchers.Main) {
                if (DisplayUtils.isTablet(requireActivity())) {
                    val data = Intent().apply {
                        putExtra("ocrLanguage", selectedLanguage)
                    }
                    val hostActivity = requireActivity()
                    hostActivity.setResult(Activity.RESULT_OK, data)
                    hostActivity.finish()
                } else {
                    val data = Intent().apply {
                        putExtra("ocrLanguage", selectedLanguage)
                    }
                    val hostActivity = requireActivity()
                    hostActivity.setResult(Activity.RESULT_OK, data)
                    hostActivity.finish()
                }
            }
        }

    }

    /**
     * Keeps the full languageList for filtering and shows filteredData. It reports taps through
     * markSelected and shows no_language when a search matches nothing.
     */
    class LanguageListAdapter(
        var context: Activity,
        private var languageList: List<OcrLanguage>,
        private var listener: OnLanguageSelectedListener?,
        private val no_language: CustomTextView
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

        /**
         * Starts as a copy of languageList (see init) and is replaced on each filter result;
         * getItemCount and onBindViewHolder read only this list.
         */
        private val filteredData:ArrayList<OcrLanguage> by lazy {
            ArrayList<OcrLanguage>()
        }

        private val languageHelper: OcrLanguageHelper by lazy {
            OcrLanguageHelper()
        }

        /**
         * Names in this list are compared with languageName. A match can be selected without
         * installing a dynamic module.
         */
        private val mlKitLanguageList = OcrLanguageUtils().mlKitLanguageList
        private val dynamicModuleManager: DynamicModuleManager by lazy {
            DynamicModuleManager(context)
        }

        init {
            filteredData.addAll(languageList)
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Runs on the Filter's worker thread. It does a case-insensitive substring match
                 * on languageName: "en" keeps "English" and "French". A language with a null name
                 * makes the !! throw.
                 */
                override fun performFiltering(
                    constraint: CharSequence?
                ): FilterResults {
                    val filterResults = FilterResults()
                    val filteredList =
                        ArrayList<OcrLanguage>(languageList.size)

                    val languageCount = languageList.size

                    for (index in 0 until languageCount) {
                        if (languageList[index].languageName!!.contains(constraint.toString(), true)) {
                            filteredList.add(languageList[index])
                        }
                    }
                    // An empty query returns the original list itself instead of the filtered
                    // copy.
                    if (constraint.toString().length == 0) {
                        filterResults.values = languageList
                        filterResults.count = languageList.size
                    } else {
                        filterResults.values = filteredList
                        filterResults.count = filteredList.size
                    }
                    return filterResults
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun publishResults(
                    constraint: CharSequence, filterResults: FilterResults
                ) {
                    // Runs on the UI thread. It copies only OcrLanguage items into filteredData,
                    // toggles the empty-state text, and then redraws every row.
                    filteredData.clear()
                    val resultCount = (filterResults.values as MutableList<*>).size
                    for (index in 0 until resultCount) {
                        val item = (filterResults.values as MutableList<*>)[index]
                        if (item is OcrLanguage) {
                            filteredData.add(item)
                        }
                    }

                    if (filteredData.isEmpty()) {
                        no_language.visibility = View.VISIBLE
                    } else {
                        no_language.visibility = View.GONE
                    }

                    notifyDataSetChanged()
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ListItemTickBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
            return ViewHolder(binding)
        }

        /**
         * A tap on an unselected language selects it directly if it is an ML Kit or Z-Labs
         * language; otherwise the dynamic module is installed first. Tapping the language that is
         * already selected runs markSelected again, which saves it again and returns it through
         * the listener.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ViewHolder
            val language = filteredData[position]
            val title: String? = language.languageName
            holder.setTitle(title)
            holder.setSelected(language.isSelected)
            holder.setOnClickListener { v: View? ->
                /**check whether the language in the supported list. If not
                install it using the module manager.
                */
                if(!language.isSelected) {
                    if (mlKitLanguageList.any { it.equals(language.languageName) } || language.isZLabsLanguage == true
                    ) {
                        markSelected(language)
                    } else {
                        dynamicModuleManager
                                .installModule(object : DynamicModuleManager.ModuleInstallationListener {
                                    override fun onComplete() {
                                        // Selection after an install is started from a main-thread
                                        // coroutine, where markSelected then switches to IO.
                                        CoroutineScope(Dispatchers.Main)
                                            .launch {
                                                markSelected(language)

                                              }

                                    }

                                    // An install failure only shows the message; the language
                                    // stays unselected.
                                    override fun onError(errorMessage: String) {
                                        CoroutineScope(Dispatchers.Main)
                                            .launch {
                                                Toast.makeText(context,errorMessage, Toast.LENGTH_SHORT).show()
                                            }
                                    }
                                })
                    }
                } else {
                    markSelected(language)
                }
            }
        }

        /**
         * Clears every stored selection before saving the new one, so at most one language is
         * stored as selected. The database work runs on IO. The sync record, preference flags,
         * rating score (+2) and listener call then run on the main thread, and the listener call
         * comes last, after the save.
         */
        private fun markSelected(language: OcrLanguage) {
            CoroutineScope(Dispatchers.IO).launch {
                //mark the previous selected language deselect
                OcrLanguageHelper.getSelectedLanguages()?.forEach {
                    it.isSelected = false
                    OcrLanguageHelper.updateLanguage(it)
                }
                Analytics.trackEvent(ZAEvents.SETTINGS_OCR.OCR_LANGUAGE_SELECT)
                //mark the requested language as selected.
                language.isSelected = true
                OcrLanguageHelper.updateLanguage(language)

                withContext(Dispatchers.Main){
                    //send ocr language changes to server
                    val userPreferences = UserPreferences(
                        context
                    )
                    DocScanApplication.getSyncHandler()
                        ?.createOrUpdateSyncRecord(
                            "USER_PREFERENCE", SyncUserPrefTypes.OCR_LANGUAGE.value,
                            1001
                        )

                    //update ocr language changes to users active android devices
                    userPreferences.setUserPrefChanged(true)
                    userPreferences.addRatingScore(2)
                    listener?.onOcrLanguageSelected(language)
                }

            }

        }

        override fun getItemCount(): Int {
            return filteredData.size
        }

        /**
         * Item ids follow the row position, so an id refers to a different language after
         * filtering.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Binds one row: the title, a tick that is shown only for the selected language, and a
         * click handler on the row's parent view.
         */
        class ViewHolder(
            private val binding: ListItemTickBinding
        ) : RecyclerView.ViewHolder(binding.root) {

            fun setOnClickListener(listener: View.OnClickListener) {
                binding.langListItemParent.setOnClickListener(listener)
            }

            fun setTitle(title: String?) {
                binding.listItemTitle.text = title
            }

            fun setSelected(isSelected: Boolean) {
                binding.listItemSelected.visibility =
                    if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }
}
