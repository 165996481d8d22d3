/*
 * Lets the user pick an OCR language and hands the choice back to the calling screen as an
 * activity result. onCreate shows a progress bar and reads the stored languages on an IO
 * coroutine. If that list is null or empty and the device is online, it asks OcrLanguageHelper to
 * fetch from the server, then reads the stored list again before building the RecyclerView. The
 * search field filters the adapter on every keystroke and swaps between the list and the
 * no-results text. Tapping a language sets RESULT_OK with its name and code and finishes; up
 * navigation sets RESULT_CANCELED.
 */
package com.zoho.android.documentscanner.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.LanguageAdapter
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.databinding.ActivityLanguageSelectionBinding
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageSelectionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLanguageSelectionBinding
    /**
     * Stays null until setupLanguageList runs. Typing before then does no filtering, and
     * refreshLanguageList treats the missing adapter as zero items, so the no-results text
     * appears.
     */
    private var languageAdapter: LanguageAdapter? = null
    private lateinit var ocrLanguageHelper: OcrLanguageHelper
    /**
     * Written from IO coroutines and read on the main thread. setupLanguageList needs it to be
     * non-null because it uses the !! operator on it.
     */
    private var availableLanguages: List<OcrLanguage>? = null

    companion object {
        /**
         * Keys the caller reads from the result Intent: this one holds the language name, the next
         * one the language code.
         */
        const val EXTRA_SELECTED_LANGUAGE = "selected_language"
        const val EXTRA_SELECTED_LANGUAGE_CODE = "selected_language_code"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ocrLanguageHelper = OcrLanguageHelper()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.select_language)

        // Setup search functionality
        binding.searchBtn.setOnClickListener {
            toggleSearchBar()
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Filtering must come before refreshLanguageList, because the refresh reads the
            // adapter's itemCount after filtering. For example, a query that matches nothing
            // leaves itemCount at 0 and shows the no-results text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                languageAdapter?.filterLanguages(text)
                refreshLanguageList()

                // Show/hide clear button based on text content
                binding.clearSearchBtn.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.clearSearchBtn.setOnClickListener {
            clearSearchText()
        }

        // Loading state: the list stays hidden until a non-empty list arrives.
        binding.progressBar.visibility = View.VISIBLE
        binding.languageRecyclerView.visibility = View.GONE

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                availableLanguages = OcrLanguageHelper.getAllLanguages()
                // A null list and an empty list both take the server path.
                if (availableLanguages.isNullOrEmpty()) {
                    Log.d("LanguageSelection", "No languages in database, fetching from server...")
                    // When the store is empty and there is no connection, the screen goes straight
                    // to no-results.
                    if (InternetStateReceiver.isConnected(this@LanguageSelectionActivity)) {
                        ocrLanguageHelper.fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener {
                            // The languages passed in are only logged. The list is read again
                            // through getAllLanguages, so it appears only if the fetch stored
                            // them. A new IO coroutine keeps that read off whichever thread
                            // delivers the callback.
                            override fun onLanguageLoaded(languages: List<OcrLanguage>?) {
                                Log.d("LanguageSelection", "Languages loaded from server: ${languages?.size ?: 0}")
                                lifecycleScope.launch(Dispatchers.IO) {
                                    availableLanguages = OcrLanguageHelper.getAllLanguages()
                                    withContext(Dispatchers.Main) {
                                        binding.progressBar.visibility = View.GONE
                                        if (!availableLanguages.isNullOrEmpty()) {
                                            binding.languageRecyclerView.visibility = View.VISIBLE
                                            setupLanguageList()
                                            
                                            // Print all languages found
                                            Log.d("LanguageSelection", "Found ${availableLanguages!!.size} languages after fetch:")
                                            availableLanguages!!.forEach { language ->
                                                Log.d("LanguageSelection", "Language: ${language.languageName} (Code: ${language.languageCode})")
                                            }
                                        } else {
                                            showNoResults()
                                        }
                                    }
                                }
                            }
                        })
                    } else {
                        withContext(Dispatchers.Main) {
                            binding.progressBar.visibility = View.GONE
                            showNoResults()
                        }
                    }
                } else {
                    // UI changes must run on the main thread, because this code is still inside
                    // the IO coroutine.
                    withContext(Dispatchers.Main) {
                        binding.progressBar.visibility = View.GONE
                        // In this branch the list is already known to be non-empty, so no else
                        // branch is needed.
                        if (!availableLanguages.isNullOrEmpty()) {
                            binding.languageRecyclerView.visibility = View.VISIBLE
                            setupLanguageList()
                            
                            // Print all languages found
                            Log.d("LanguageSelection", "Found ${availableLanguages!!.size} languages:")
                            availableLanguages!!.forEach { language ->
                                Log.d("LanguageSelection", "Language: ${language.languageName} (Code: ${language.languageCode})")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    Log.e("LanguageSelection", "Error loading languages", e)
                    showNoResults()
                }
            }
        }
    }

    /**
     * Builds the adapter over the full list. Each selection puts the name and code under the
     * companion keys, sets RESULT_OK and closes the screen. It also hides any no-results text left
     * over from an earlier state.
     */
    private fun setupLanguageList() {
        languageAdapter = LanguageAdapter(availableLanguages!!) { selectedLanguage ->
            val resultIntent = Intent()
            resultIntent.putExtra(EXTRA_SELECTED_LANGUAGE, selectedLanguage.languageName)
            resultIntent.putExtra(EXTRA_SELECTED_LANGUAGE_CODE, selectedLanguage.languageCode)
            setResult(RESULT_OK, resultIntent)
            finish()
        }
        binding.languageRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.languageRecyclerView.adapter = languageAdapter
        binding.noResultsText.visibility = View.GONE
    }

    /**
     * Opens the search bar if it is hidden and closes it if it is showing. Focus is requested only
     * when opening. Hiding the bar keeps its text, so the current filter stays in place.
     */
    fun toggleSearchBar() {
        val isVisible = binding.searchContainer.visibility == View.VISIBLE
        binding.searchContainer.visibility = if (isVisible) View.GONE else View.VISIBLE
        if (!isVisible) {
            binding.searchEditText.requestFocus()
        }
    }

    fun clearSearchText() {

        // Setting empty text fires onTextChanged, which filters with an empty query, refreshes the
        // list and hides the clear button.
        binding.searchEditText.setText("")

        // The TextWatcher will automatically handle the filtering and refresh
    }

    private fun refreshLanguageList() {
        // A null adapter counts as zero items.
        if ((languageAdapter?.itemCount ?: 0) <= 0) {
            showNoResults()
        } else {
            binding.noResultsText.visibility = View.GONE
            binding.languageRecyclerView.visibility = View.VISIBLE
        }
    }

    private fun showNoResults() {
        binding.noResultsText.visibility = View.VISIBLE
        binding.languageRecyclerView.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // Canceling returns no extras, so the caller gets no language.
        setResult(RESULT_CANCELED)
        finish()
        return true
    }

}
