/*
 * Shows the list of business-card languages. On create and on swipe refresh, an IO coroutine seeds
 * the default languages, reads every language from the database, then switches to the main thread
 * to show either the list or the empty view. Tapping a language runs selectLanguage on IO under a
 * shared mutex. The companion lets outside code trigger a refresh on a given instance.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.database.utils.BusinessCardLanguageHelper
import android.content.Context
import android.os.Bundle
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.BusinessCardLanguageListAdapter
import com.zoho.android.documentscanner.database.model.BusinessCardLanguage
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.databinding.ActivityBusinessCardLanguageListBinding
import com.zoho.android.documentscanner.utils.ColorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class BusinessCardLanguageListActivity : BaseActivity() {

  /** ---- SECTION 2: MEMBERS ---- */

  private lateinit var context: Context
  private lateinit var binding: ActivityBusinessCardLanguageListBinding
  /**
   * Shared by every tap callback. withLock makes each clear-then-set selection finish before the
   * next one starts, so the database steps of two quick taps cannot interleave.
   */
  private val selectionMutex = Mutex()


  /** ---- SECTION 3: LIFECYCLE ---- */

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (layoutInflater.inflate(R.layout.activity_business_card_language_list, null, false)).run {
      binding = ActivityBusinessCardLanguageListBinding.bind(this)
    }
    setContentView(binding.root)

    // Kept so the IO coroutine can pass it to populateDefaultLanguages.
    context = this
    binding.root.background = ColorUtils.getThemeBackgroundDrawable(this)

    /** back button closes the screen */

    binding.back.setOnClickListener { finish() }

    /** swipe refresh layout calls refreshLanguageList */

    binding.swipeRefreshLayout.setOnRefreshListener { refreshLanguageList() }

    /** to show all the languages */

    setBusinessCardLanguageList()
  }


  /** ---- SECTION 4: HELPER METHODS ---- */

  /** to refresh the language list */

  private fun refreshLanguageList() {
    // The spinner is hidden at once, not when the reload finishes, because the load runs
    // asynchronously.
    binding.swipeRefreshLayout.isRefreshing = false
    setBusinessCardLanguageList()
  }

  /** loads the languages from the database and shows them */

  private fun setBusinessCardLanguageList() {
    CoroutineScope(Dispatchers.IO).launch {
      // Populate default languages first
      BusinessCardLanguageHelper.populateDefaultLanguages(context)
      // This runs after the default languages are populated, so the first read already includes
      // them.
      val database = DocScannerDatabase.getOrCreateInstance()
      // A missing database or DAO gives an empty list, which leads to the no-data view.
      val languageList1 = database?.getBusinessCardLanguageDao()?.getAll() ?: emptyList()
      // The views may only be changed on the main thread.
      withContext(Dispatchers.Main) {
        if (languageList1.isNotEmpty()) {
          binding.noDataFound.visibility = View.GONE
          binding.languageRecyclerView.visibility = View.VISIBLE
          setBusinessCardLanguageListAdapter(languageList1)
        } else {
          binding.languageRecyclerView.visibility = View.GONE
          binding.noDataFound.visibility = View.VISIBLE
        }
      }
    }
  }

  /** set up recycler view with language list received from database */

  private fun setBusinessCardLanguageListAdapter(languageList: List<BusinessCardLanguage>) {
    // Each load builds a new adapter, so a refresh replaces the whole shown list.
    val adapter = BusinessCardLanguageListAdapter(languageList) { selectedLanguage ->
      CoroutineScope(Dispatchers.IO).launch { selectionMutex.withLock { selectLanguage(selectedLanguage) } }
    }
    binding.languageRecyclerView.adapter = adapter
  }

    companion object {
        @JvmStatic
        fun refreshLanguageList(activity: BusinessCardLanguageListActivity) = activity.refreshLanguageList()
    }
}
