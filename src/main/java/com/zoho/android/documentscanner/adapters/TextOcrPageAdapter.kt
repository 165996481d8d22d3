/*
 * Shows each page's OCR text in an editable field and switches every row between read and edit
 * mode through the inEditMode flag, which is read at bind time. In read mode an empty page shows a
 * placeholder view instead of the field. In edit mode the row at currentEditingPosition takes
 * focus with the cursor at the end and raises the keyboard shortly afterwards. onCreateViewHolder
 * keeps the most recently created holder.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ItemOcrPagesNewBinding
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

class TextOcrPageAdapter: RecyclerView.Adapter<TextOcrPageAdapter.Holder>() {
    private lateinit var ocrPages: List<Page>
    private var context: AppCompatActivity?=null
    private var selectListener: ViewHolderClickListener? = null
    private var inEditMode = false
    private var recyclerView: RecyclerView? = null
    /**
     * Marks the row whose field takes focus in edit mode. The value -1 matches no row.
     */
    private var currentEditingPosition: Int = -1
    private var holder: Holder? = null

    interface ViewHolderClickListener

    fun focusAndShowKeyboard(holder: Holder) {
        KeyBoardUtil.showKeyboard(holder.pageOcr.context, holder.pageOcr)
    }

    override fun getItemCount(): Int {
        return ocrPages.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Focus and selection follow the mode on every bind, since a recycled holder may carry the
        // other mode's state.
        holder.pageOcr.setTextIsSelectable(inEditMode)
        holder.pageOcr.isFocusableInTouchMode = inEditMode
        holder.pageOcr.isFocusable = inEditMode
        if(!inEditMode) {
            holder.pageOcr.clearFocus()
        }
        // Empty text shows the placeholder only outside edit mode. In edit mode the field stays
        // visible, so an empty page can be typed into.
        if(ocrPages[position].textOcr.isEmpty() && !inEditMode) {
            holder.pageOcr.visibility = View.GONE
            holder.noTextOcr.visibility = View.VISIBLE
            holder.noTextOcr.typeface = Typeface.createFromAsset(holder.itemView.context.assets,"fonts/"+
                    holder.itemView.context.resources.getString(R.string.comfortaa_font))

        } else {
            holder.pageOcr.visibility = View.VISIBLE
            holder.noTextOcr.visibility = View.GONE
            holder.pageOcr.setText(ocrPages[position].textOcr)

            holder.pageOcr.typeface = Typeface.createFromAsset(holder.itemView.context.assets,"fonts/"+
                    holder.itemView.context.resources.getString(R.string.comfortaa_font))

            holder.pageOcr.setOnClickListener { focusAndShowKeyboard(holder) }

            if (inEditMode && currentEditingPosition == position) {
                holder.pageOcr.requestFocus()
                // Puts the cursor after the last character. For the text "abc" the selection is 3.
                holder.pageOcr.setSelection(holder.pageOcr.text?.length as Int)
                // The keyboard request is repeated after 200 ms and is skipped if edit mode was
                // left in the meantime.
                Handler().postDelayed({
                    if (inEditMode) {
                        holder.pageOcr.requestFocus()
                        KeyBoardUtil.showKeyboard(holder.pageOcr.context, holder.pageOcr)
                    }
                }, 200)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOcrPagesNewBinding.inflate(inflater, parent)

        // Holders take the parent's context.
        val holder: Holder = Holder(binding, parent.context)
        // Only the newest holder is kept, and each new one replaces the last.
        this.holder = holder

        return holder
    }


    class Holder(binding: ItemOcrPagesNewBinding, context: Context):
            RecyclerView.ViewHolder(binding.root) {
        val pageOcr: CustomEditText = binding.pageOcrNew
        val noTextOcr: CustomTextView = binding.pageOcrNewTv
        private val context: Context = context
    }
}
