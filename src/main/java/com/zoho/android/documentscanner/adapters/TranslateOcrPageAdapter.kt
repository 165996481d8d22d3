/*
 * Shows one text page per RecyclerView row, taking each row's text from a string list that can be
 * read back or replaced whole. Binding shows an editable field or a fallback text view, depending
 * on whether the page string is empty, and gives whichever is shown the same font loaded from
 * assets. Holders are inflated from the activity's base context, which must be non-null when rows
 * are created.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

class TranslateOcrPageAdapter(
    val context: AppCompatActivity?,
    private var translatePages: ArrayList<String>,
    val selectListener: ViewHolderClickListener?,
    private val recyclerView: RecyclerView

) :
    RecyclerView.Adapter<TranslateOcrPageAdapter.Holder>() {
    /**
     * Keeps only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    var holder: Holder? = null

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Both branches set both visibilities, because recycled holders keep whatever state their
        // last binding left.
        if (translatePages[position].isEmpty()) {
            holder.pageOcr.visibility = View.GONE
            holder.noTextOcr.visibility = View.VISIBLE
            holder.noTextOcr.typeface =
                Typeface.createFromAsset(
                    context?.assets,
                    "fonts/" + context?.resources?.getString(R.string.docscanner_default_font)
                )
        } else {
            holder.noTextOcr.visibility = View.GONE
            holder.pageOcr.visibility = View.VISIBLE
            holder.pageOcr.setText(translatePages[position])
            holder.pageOcr.typeface =
                Typeface.createFromAsset(
                    context?.assets,
                    "fonts/" + context?.resources?.getString(R.string.docscanner_default_font)
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        holder = Holder(
            LayoutInflater.from(context?.baseContext).inflate(R.layout.item_ocr_pages_new, parent, false),
            context?.baseContext!!
        )

        return holder!!
    }

    interface ViewHolderClickListener {
        fun onPagerLongClick(pos: Int)
    }


    override fun getItemCount(): Int = translatePages.size

    fun getTranslatedPageList(): ArrayList<String> = translatePages
    /**
     * Swaps in the given list by reference and redraws every row, since no changed range is known.
     */
    fun setTranslatePageList(updated: ArrayList<String>) {
        translatePages = updated
        notifyDataSetChanged()
    }


    class Holder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {
        val pageOcr: AppCompatEditText = itemView.findViewById<CustomEditText>(R.id.page_ocr_new)
        val noTextOcr: CustomTextView = itemView.findViewById(R.id.page_ocr_new_tv)

    }
}
