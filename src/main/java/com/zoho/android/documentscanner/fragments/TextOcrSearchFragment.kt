/*
 * Builds a screen for searching the OCR text of one document's pages. On view creation it loads
 * the pages on an IO thread, then on the main thread maps each page id to its text lines, creates
 * the list adapter from that map and attaches a text watcher that sends every edit to the
 * adapter's search. The adapter reports back through onHasResultsChanged, which shows or hides the
 * empty-state label. Until loading finishes there is no adapter or watcher, so typing does not
 * search.
 */
package com.zoho.android.documentscanner.fragments

import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.TextOcrSearchAdapter
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.databinding.FragmentTextOcrSearchBinding
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextOcrSearchFragment : BaseFragment(), TextOcrSearchAdapter.OcrTextChangeListener {


    /**
     * Set in onCreateView and read by every later callback, so none of them may run before
     * inflation.
     */
    private lateinit var mBinding: FragmentTextOcrSearchBinding

    /**
     * Created fresh in onViewCreated and filled before the adapter receives it.
     */
    private lateinit var pageLineMap: HashMap<Long, List<String>>
    lateinit var textOcrSearchAdapter: TextOcrSearchAdapter
    lateinit var pages: List<Page>
    private var ocrSearchString = ""
    /**
     * Lazily read once; it falls back to -1 when the key is absent, and requireArguments throws if
     * the fragment has no arguments bundle at all.
     */
    private val documentId by lazy { requireArguments().getLong("DocumentID", -1) }

    // Splits every page's OCR text into lines, keyed by the page id
    private fun populatePageLineMap() {
        for (i in pages.indices) {
            val lines: MutableList<String> = pages[i].textOcr.split("\n").toMutableList()
            // A page without an id throws here, and pages sharing an id overwrite each other's
            // lines.
            pageLineMap[pages[i]._id!!] = lines
        }
    }

    private fun setupRecyclerView() {
        textOcrSearchAdapter = TextOcrSearchAdapter(mActivity!!, pages, pageLineMap, this)

        mBinding.textOcrSearchList.apply {
            layoutManager = LinearLayoutManager(mActivity!!)
            // Skips adding the divider again if setup runs on a list that already has a
            // decoration.
            if (itemDecorationCount == 0) {
                val dividerItemDecoration = DividerItemDecoration(
                    mActivity!!,
                    DividerItemDecoration.VERTICAL
                )
                val drawable = mActivity!!.getDrawable(R.drawable.rectangle_vertical_divider) as GradientDrawable
                // SRC_ATOP keeps the shape's own alpha and replaces its color with the resolved
                // divider color.
                drawable.setColorFilter(
                    ColorUtils.resolveThemeAttr(
                        mActivity!!,
                        R.attr.dividerColor,
                        R.color.divider
                    ), PorterDuff.Mode.SRC_ATOP
                )
                dividerItemDecoration.setDrawable(drawable)
                addItemDecoration(dividerItemDecoration)
            }
            adapter = textOcrSearchAdapter
        }

    }

    private fun setTextWatcher() {
        mBinding.searchTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // Reads the field itself rather than the callback argument; the clear button is
                // visible only while the text is non-empty.
                val editText = mBinding.searchTextInput.text
                if (editText != null && editText.isNotEmpty()) {
                    mBinding.clearText.visibility = View.VISIBLE
                } else {
                    mBinding.clearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs on every edit, including clearing, so an empty field also starts a search.
                textOcrSearchAdapter.search(editable.toString())
            }
        })
    }


    /**
     * Called by the adapter when a search finds or loses matches.
     */
    override fun onHasResultsChanged(hasResults: Boolean) {

        if (hasResults) {
            mBinding.tvNoText.visibility = View.GONE
        } else {
            mBinding.tvNoText.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTextOcrSearchBinding.inflate(inflater)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        pageLineMap = HashMap()
        CustomToolbar(mActivity!! as AppCompatActivity, mBinding.toolBar, "" )

        // Page loading runs on IO; the setup steps switch to Main because they touch views.
        CoroutineScope(Dispatchers.IO).launch {


            // Throws if the helper returns null; null entries in the list are dropped.
            pages = PageHelper.getUnsyncedPages(documentId)!!.filterNotNull()

            withContext(Dispatchers.Main) {
                populatePageLineMap()
                setupRecyclerView()
                setTextWatcher()
            }
        }

        // Clearing the text fires the watcher, so the adapter searches again with an empty string.
        mBinding.clearText.setOnClickListener { onClearSearchClicked(this) }

        mBinding.searchTextInput.requestFocus()
        KeyBoardUtil.showKeyboard(mActivity!!, mBinding.searchTextInput)

        super.onViewCreated(view, savedInstanceState)
    }

    fun hideKeyboard() {
        KeyBoardUtil.hideKeyboard(mActivity!!, mBinding.searchTextInput)
    }

    companion object {
        @JvmStatic
        fun onClearSearchClicked(fragment: TextOcrSearchFragment) {
            fragment.mBinding.searchTextInput.setText("")
        }
    }

}
