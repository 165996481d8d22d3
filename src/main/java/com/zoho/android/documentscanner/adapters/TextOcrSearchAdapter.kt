/*
 * Filters OCR text lines by a query and lists each matching line with its page number, painting
 * every occurrence of the query red. search rebuilds two parallel lists (page order indexes and
 * matched lines), keeps the trimmed query, tells the listener whether anything matched and
 * refreshes the list. onBindViewHolder reads both lists at the same position. Tapping a row sends
 * that page's order index back to the hosting activity as its result and closes the activity.
 */
package com.zoho.android.documentscanner.adapters

import android.view.View
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.TextOcrListItemBinding
import com.zoho.android.documentscanner.fragments.TextOcrSearchFragment
import com.zoho.android.documentscanner.widgets.CustomTextView

import java.util.Locale

class TextOcrSearchAdapter(
    private val mActivity: FragmentActivity?,
    private val pages: List<Page>,
    private val pageLineMap: HashMap<Long, List<String>>,
    textListener: TextOcrSearchFragment?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Told after every search whether at least one line matched; when null, no one is told.
     */
    private val textListener: OcrTextChangeListener? = textListener
    private val searchString: String = ""
    /**
     * Parallel to linesWithString: entry n is the orderIndex of the page that owns matched line n,
     * so a page appears once for each of its matching lines.
     */
    private val pagesWithString = ArrayList<Int>()
    private val linesWithString = ArrayList<String>()
    private var ocrString : String = ""
    private val mHighlightStyle = ForegroundColorSpan(Color.RED)
    override fun getItemCount(): Int {
        return linesWithString.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun search(searchString: String) {
        this.pagesWithString.clear()
        this.linesWithString.clear()
        val queryString: String = searchString
            .lowercase(Locale.getDefault())

        // Trim control and whitespace characters from both ends of the query
        val queryStringLen = queryString.length
        // For example, "  ab " stops with startIndex 2 and endIndex 3, giving "ab". An all-blank
        // query such as "  " pushes startIndex past endIndex and yields an empty string.
        var startIndex = 0
        var endIndex = queryStringLen - 1
        var firstCharFound = false
        while (startIndex <= endIndex) {
            val charInQueryToCheck = if (firstCharFound) endIndex else startIndex
            val isCharValid = queryString[charInQueryToCheck].code <= 32
            if (!firstCharFound) {
                if (!isCharValid) {
                    firstCharFound = true
                } else {
                    startIndex++
                }
            } else {
                if (!isCharValid) {
                    break
                } else {
                    endIndex--
                }
            }
        }
        val query = queryString.subSequence(startIndex, endIndex + 1).toString()
        // An empty query leaves both lists cleared, so no rows show. Each index i picks a page
        // from pages, and the map is then looked up by that page's _id.
        if (query.isNotEmpty()) for (i in 0 until pageLineMap.size) {
            val pageId = pages[i]._id
            if (pageLineMap.get(pageId) != null) {
                for (s: String in pageLineMap.get(pageId)!!) {
                    // The match ignores case, and a line with several occurrences is still added
                    // only once.
                    if (s.contains(query, true)) {
                        this.pagesWithString.add(pages[i].orderIndex.toInt())
                        this.linesWithString.add(s)
                        // The trimmed query is kept for highlighting, so matched rows show it.
                        this.ocrString = query
                    }
                }
            }
        }
        // Runs after the lists are rebuilt and before the refresh; it passes false when the query
        // was empty or nothing matched.
        textListener?.onHasResultsChanged(linesWithString.size > 0)
        this.notifyDataSetChanged()
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TextOcrListHolder).pageNumber.text =
            "Page: ${pagesWithString[position]}"
        holder.ocrTextView.text = Html.fromHtml(
            getHighlightedString(
                linesWithString[position],
                this.ocrString
            ),
            Html.FROM_HTML_MODE_LEGACY
        )
        // The row position is read from the holder when the click happens, so it follows any later
        // changes to the list.
        holder.itemView.setOnClickListener { onPageSelected(holder, it) }
    }

    fun onPageSelected(holder: TextOcrListHolder, view: View) {
        // The clickImgPosition extra carries the page's orderIndex, not the row position. With a
        // null activity the toast still shows, but no result is set and nothing is finished.
        Toast.makeText(view.context, "Page: ${pagesWithString[holder.adapterPosition]}", Toast.LENGTH_SHORT).show()
        val output = Intent()
        output.putExtra("clickImgPosition", pagesWithString[holder.adapterPosition])
        mActivity?.setResult(Activity.RESULT_OK, output)
        mActivity?.finish()
    }

    /**
     * Builds HTML in which the text between matches is escaped and each match, found ignoring
     * case, keeps its original letters inside a red font tag. For "Abcab" and "ab": the match at 0
     * wraps "Ab", the search resumes at 2 and finds 3, then "c" is appended, "ab" is wrapped, and
     * the loop ends at 5 with an empty tail.
     */
    private fun getHighlightedString(line: String, ocrString: String): String {
        var startIndex = 0
        var index = 0
        val msg = StringBuffer()
        while (index < line.length) {
            index = line.lowercase(Locale.getDefault())
                .indexOf(ocrString.lowercase(Locale.getDefault()), startIndex)
            if (index == -1) break
            msg.append(Html.escapeHtml(line.substring(startIndex, index)))
            val matchedString = line.substring(index, index + ocrString.length)
            msg.append(
                matchedString.replaceRange(
                    0,
                    ocrString.length,
                    "<font color='red'>${Html.escapeHtml(line.substring(index, index + ocrString.length))}</font>"
                )
            )
            startIndex = index + ocrString.length
        }
        msg.append(Html.escapeHtml(line.substring(startIndex,line.length)))
        return msg.toString()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each new holder is also stored in this field, so it only ever refers to the most
        // recently created one.
        this.textOcrListHolder =
            TextOcrListHolder(
                TextOcrListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        return textOcrListHolder
    }

    class TextOcrListHolder(textOcrListItemBinding: TextOcrListItemBinding) :
        RecyclerView.ViewHolder(textOcrListItemBinding.root) {
        val ocrTextView: CustomTextView = textOcrListItemBinding.ocrSearchTextview
        val pageNumber: CustomTextView = textOcrListItemBinding.pageNumber
    }

    lateinit var textOcrListHolder: TextOcrListHolder

    interface OcrTextChangeListener {
        public fun onHasResultsChanged(hasResults: Boolean)
    }
}
