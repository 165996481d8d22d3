/*
 * Feeds a pager with one translated text per page, each shown in a text view. Assigning
 * translatePages replaces the list and refreshes the pager, and both count methods return the
 * list's size. Each bind hides the frame layout, applies the font named by the roboto_regular
 * string, and shows either the page's text or a centred placeholder.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ItemOcrPagesNewBinding
import com.zoho.android.documentscanner.gestures.commons.RecyclerPagerAdapter
import com.zoho.android.documentscanner.translate.TranslateActivity
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.widgets.NestedViewPager
import com.zoho.android.documentscanner.widgets.VPager

import androidx.appcompat.app.AppCompatActivity

class TranslateOcrPageVPAdapter(
    context: TranslateActivity?,
    translatePages: ArrayList<String>,
    selectListener: ViewHolderClickListener?,
    vPager: NestedViewPager
) : RecyclerPagerAdapter<TranslateOcrPageVPAdapter.Holder>() {

    private val context : AppCompatActivity? = context
    var translatePages: ArrayList<String> = translatePages
        set(translatePages) {
            field = translatePages
            notifyDataSetChanged()
        }
    private val selectListener: ViewHolderClickListener? = selectListener
    private val vPager: VPager = vPager
    /**
     * Holds the most recently created holder; onCreateViewHolder overwrites it each time.
     */
    private var holder: Holder? = null

    /**
     * Holder for a single page view in the pager
     */
    class Holder(
        private val binding: ItemOcrPagesNewBinding,
        private val context: Context
    ) :
        RecyclerPagerAdapter.ViewHolder(
            binding.root
        ) {
        private val pageOcr: CustomEditText
        val pageOcrTv: CustomTextView
        val pageOcrNewFl: FrameLayout
        init {
            pageOcr = binding.pageOcrNew
            pageOcrTv = binding.pageOcrNewTv
            pageOcrNewFl = binding.pageOcrNewFl
        }
    }

    override fun getItemCount(): Int = translatePages.size
    override fun getCount(): Int = translatePages.size
    override fun onCreateViewHolder(pager: VPager): Holder {
        val binding: ItemOcrPagesNewBinding = ItemOcrPagesNewBinding.inflate(
            LayoutInflater.from(
                context
            ),
            pager
        )
        // context!! throws if the adapter was built with a null activity.
        holder = Holder(
            binding,
            context!!
        )
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerPagerAdapter.ViewHolder, position: Int) {
        (holder as Holder).pageOcrNewFl.visibility = View.GONE
        // The typeface is loaded on every bind from assets/fonts/ followed by the file name held
        // in the roboto_regular string.
        holder.pageOcrTv.typeface = Typeface.createFromAsset(context?.assets,
            "fonts/${context?.resources?.getString(R.string.roboto_regular)}")
        // An empty string means that page has no translation, so the text_not_available message is
        // shown centred. Real text is aligned to the top. Gravity is set on every bind because
        // views are reused.
        if(translatePages[position].isEmpty()) {
            holder.pageOcrTv.gravity = Gravity.CENTER
            holder.pageOcrTv.text = context?.getText(R.string.text_not_available)
        }else{
            holder.pageOcrTv.gravity = Gravity.TOP
            holder.pageOcrTv.text = translatePages[position]
        }
    }

    /**
     * Receives the pager position of a long press.
     */
    public interface ViewHolderClickListener {
        fun onPagerLongClick(pos: Int)
    }

}
