/*
 * Shows each scanned page's OCR text in a ViewPager2 page, either as an editable field or as a
 * read-only view with text boxes placed over the page image. onBindViewHolder reads the shared
 * inEditMode flag set by setEditMode to choose which views are visible. It prefers the fragment's
 * editablePageList entry for the page's unique_name over the page's stored textOcr. When the
 * preview bitmap decodes and positional OCR data exists, it posts addOcrOverlays until the frame
 * is laid out; that method maps each block's box from bitmap pixels into the frame. Theme and
 * edit-mode changes call notifyDataSetChanged, so every bound page rebinds.
 */
package com.zoho.android.documentscanner.adapters

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.text.Html
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.ItemOcrPagesNewBinding
import com.zoho.android.documentscanner.fragments.TextOcrServiceFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView
import kotlin.math.min

/**
 * ocrPages is the caller's list held by reference; updatePages refills it in place rather than
 * replacing it. The fragment supplies the activity for theme lookups and the editablePageList map
 * of edited text.
 */
class TextOcrPageVPAdapter(
    private val context: Context?,
    @get:JvmName("ocrPagesProperty") var ocrPages: MutableList<Page>,
    private val selectListener: ViewHolderClickListener?,
    private val viewPager: ViewPager2,
    private val textOcrServiceFragment: TextOcrServiceFragment,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ViewHolderClickListener {
    }

    /**
     * Caches the card, scroll view, edit field, overlay frame and read-only text view from one
     * item binding; each property and its get function return the same view.
     */
    class Holder(binding: ItemOcrPagesNewBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        private var ocrPagesCardView: CardView
        @get:JvmName("ocrScrollViewProperty")
        var ocrScrollView : ScrollView
        @get:JvmName("pageOcrProperty")
        var pageOcr: CustomEditText
        private var pageOcrFl: FrameLayout
        @get:JvmName("pageOcrTvProperty")
        var pageOcrTv: CustomTextView

        init {
            this.ocrPagesCardView = binding.ocrPagesCardView
            this.pageOcr = binding.pageOcrNew
            this.pageOcrTv = binding.pageOcrNewTv
            this.pageOcrFl = binding.pageOcrNewFl
            this.ocrScrollView = binding.ocrScrollView
        }


        fun getOcrPagesCardView(): CardView {
            return ocrPagesCardView
        }


        fun getOcrScrollView(): ScrollView {
            return ocrScrollView
        }

        fun getPageOcr(): CustomEditText {
            return pageOcr
        }

        fun getPageOcrFl(): FrameLayout {
            return pageOcrFl
        }

        fun getPageOcrTv(): CustomTextView {
            return pageOcrTv
        }
    }


    /**
     * When not empty, this is set as the shared-element transition name on every bound card.
     */
    @set:JvmName("assignDocumentName")
    var documentName: String? = null
    /**
     * Set by markThemeChanged and cleared only when the last position binds, so theme colors are
     * applied on every bind until then.
     */
    private var isThemeChanged = false
    private var inEditMode = false
    /**
     * Not reset when edit mode ends; it is only read together with inEditMode, so a stale value
     * has no effect outside edit mode.
     */
    private var currentEditingPosition = -1
    /**
     * Holds whichever holder onCreateViewHolder created most recently.
     */
    private var holder: TextOcrPageVPAdapter.Holder? = null
    /**
     * Maps a position to the holder last bound there; entries are overwritten on rebind and never
     * removed here.
     */
    private val pageViewHolder = HashMap<Int, Holder>()
    override fun getItemCount(): Int {
        return ocrPages.size
    }
    fun getContext(): Context? {
        return context
    }

    fun isInEditMode(): Boolean {
        return inEditMode
    }
    fun getOcrPages(): MutableList<Page>
    {
        return ocrPages
    }

    /**
     * Rebinding every page lets onBindViewHolder apply the theme colors to all of them before the
     * flag is cleared.
     */
    fun markThemeChanged() {
        isThemeChanged = true
        notifyDataSetChanged()
    }

    fun setDocumentName(name: String) {
        documentName = name
    }

    /**
     * Leaving edit mode keeps the old currentEditingPosition; the full rebind swaps the edit and
     * read-only views on every page, not just the one at position.
     */
    fun setEditMode(position: Int, isEditing: Boolean) {
        inEditMode = isEditing

        if (isEditing) {
            currentEditingPosition = position

        }

        notifyDataSetChanged() // trigger RecyclerView to rebind and change visibility
    }

    /**
     * Runs in order: transition name, optional theme colors, visibility by mode, fonts, then
     * either overlays or plain text in the frame, then the text for both views and, in edit mode,
     * focus for the edited page.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderNew = holder as Holder
        pageViewHolder[position] = holderNew
        if (!TextUtils.isEmpty(documentName)) {
            Log.d("Checking", "transition name : $documentName $position")
            holderNew.getOcrPagesCardView().transitionName = documentName
        }

        // Colors come from the fragment's activity theme, with white as the fallback for both the
        // card background and the font color.
        if (isThemeChanged) {
            val color = ColorUtils.resolveThemeAttr(
                textOcrServiceFragment.mActivity!!,
                com.google.android.material.R.attr.cardBackgroundColor,
                R.color.white
            )

            holderNew.getOcrPagesCardView().background = ColorDrawable(color)
            val textColor = ColorUtils.resolveThemeAttr(
                textOcrServiceFragment.mActivity!!,
                R.attr.font_clr,
                R.color.white
            )
            holderNew.getPageOcr().setTextColor(textColor)
            holderNew.getPageOcrTv().setTextColor(textColor)
            // With three pages, the flag stays set until position 2 binds, so pages bound earlier
            // also get the colors.
            if (position == ocrPages.size - 1) isThemeChanged = false
        }
        // Edit mode shows only the edit field; view mode hides it and shows the read-only text and
        // the overlay frame.
        if (ocrPages.size > 0) {
             if (inEditMode) {
                 holderNew.getPageOcr().visibility = View.VISIBLE
                 holderNew.getPageOcrTv().visibility = View.GONE
                 holderNew.getPageOcrFl().visibility = View.GONE

             } else {
                 holderNew.getPageOcr().visibility = View.GONE
                 holderNew.getPageOcrTv().visibility = View.VISIBLE
                 holderNew.getPageOcrFl().visibility = View.VISIBLE

             }

            // Both text views load the same asset font, at a path made of "fonts/" and the
            // DefaultFont string resource.
            holderNew.getPageOcr().typeface = Typeface.createFromAsset(
                context?.assets,
                "fonts/${context?.resources?.getString(R.string.DefaultFont)}"
            )


            holderNew.getPageOcrTv().typeface = Typeface.createFromAsset(
                context?.assets,
                "fonts/${context?.resources?.getString(R.string.DefaultFont)}"
            )
            if (position < ocrPages.size) {
            // The bitmap is decoded only for its pixel size, which the overlay scaling needs. If
            // the file cannot be decoded, the overlay frame is cleared and both text views show
            // this page's stored text.
            val bitmap = BitmapFactory.decodeFile(ocrPages[position].previewPath)

                if (bitmap != null) {


                if (ocrPages[position].textOcrWithPosition != null) {

                // Clearing at once keeps a recycled holder from showing another page's boxes. The
                // post waits until the frame has a laid-out size, which addOcrOverlays divides by.
                // The adapterPosition check drops the work if the holder was rebound to another
                // page in the meantime.
                holderNew.getPageOcrFl().removeAllViews()
                    holderNew.getPageOcrFl().post {
                        if (holderNew.adapterPosition == position &&
                            position < ocrPages.size &&
                            ocrPages[position].textOcrWithPosition != null
                        ) {
                            holderNew.getPageOcrFl().removeAllViews()
                            addOcrOverlays(
                                holderNew,
                                bitmap,
                                this,
                                position
                            );
                        }
                    }
                }
                else{
                    // Without positional data the frame shows the stored text in one full-size
                    // view, or a bold centered placeholder when that text is empty.
                    holderNew.getPageOcrFl().removeAllViews()
                    if (ocrPages[position].textOcr.isNotEmpty()) {
                        val context = holderNew.getPageOcrFl().context

                        // Create the TextView
                        val noTextView = TextView(context)
                        noTextView.text = ocrPages[position].textOcr
                        noTextView.setTextColor(Color.DKGRAY)
                        noTextView.setBackgroundColor(Color.argb(120, 255, 255, 255))
                        noTextView.gravity = Gravity.CENTER_VERTICAL // vertical center
                        noTextView.textSize = 16f
                        noTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                        noTextView.typeface = Typeface.DEFAULT
                        noTextView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, // Match Parent
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        holderNew.getPageOcrFl().addView(noTextView)
                    } else {
                        val context = holderNew.getPageOcrFl().context

                        // Create the TextView
                        val noTextView = TextView(context)
                        noTextView.text = "No text available"
                        noTextView.setTextColor(Color.DKGRAY)
                        noTextView.setBackgroundColor(Color.argb(120, 255, 255, 255))
                        noTextView.gravity = Gravity.CENTER
                        noTextView.textSize = 16f
                        noTextView.typeface = Typeface.DEFAULT_BOLD
                        noTextView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, // Match Parent
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        holderNew.getPageOcrFl().addView(noTextView)
                    }
                }
                // For empty stored text the read-only view shows the Empty_text resource centered,
                // unless the fragment holds edited text for this page, which then fills both views
                // top-aligned.
                if (ocrPages[position].textOcr.isEmpty()) {
                    holderNew.getPageOcrTv().gravity = Gravity.CENTER
                    holderNew.getPageOcrTv().text = context?.getText(R.string.Empty_text)
                    if (textOcrServiceFragment.editablePageList.isNotEmpty() &&
                        textOcrServiceFragment
                            .editablePageList.containsKey(ocrPages[position].unique_name)
                    ) {

                        holderNew.getPageOcrTv().gravity = Gravity.TOP
                        holderNew.getPageOcrTv().text =
                            textOcrServiceFragment
                                .editablePageList[ocrPages[position].unique_name]
                        holderNew.getPageOcr().setText(
                            textOcrServiceFragment
                                .editablePageList[ocrPages[position].unique_name]
                        )

                    } else {

                        holderNew.getPageOcr().setText(ocrPages[position].textOcr)

                    }


                } else {
                    // For non-empty stored text, edited text from the fragment wins in both views;
                    // otherwise both show textOcr.
                    holderNew.getPageOcrTv().gravity = Gravity.TOP
                    if (textOcrServiceFragment.editablePageList.isNotEmpty() &&
                        textOcrServiceFragment
                            .editablePageList.containsKey(ocrPages[position].unique_name)
                    ) {

                        holderNew.getPageOcrTv().text =
                            textOcrServiceFragment
                                .editablePageList[ocrPages[position].unique_name]
                        holderNew.getPageOcr().setText(
                            textOcrServiceFragment
                                .editablePageList[ocrPages[position].unique_name]
                        )

                    } else {
                        holderNew.getPageOcrTv().text = ocrPages[position].textOcr
                        holderNew.getPageOcr().setText(ocrPages[position].textOcr)




                    }
                    // The paste handler and click listener are attached only on this branch, where
                    // the stored text is not empty. Only the first clip item is read. The first
                    // MIME type that matches HTML or plain text decides the format, and HTML is
                    // turned into styled text through Html.fromHtml.
                    holderNew.getPageOcr().setContextMenuListener(object :
                        CustomEditText.ContextMenuListener {
                        override fun onPasteSelected() {
                            val outputString = StringBuilder()
                            val clipboard =
                                getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            if (clipboard.hasPrimaryClip()) {

                                val clip: ClipData? = clipboard.primaryClip
                                val item: ClipData.Item = clipboard.primaryClip!!.getItemAt(0)
                                val description: ClipDescription = clip!!.description
                                val mimeTypes =
                                    description.filterMimeTypes("*/*")
                                for (mimeType in mimeTypes) {
                                    if (mimeType.contains("text/html")) {
                                        val textToPaste =
                                            item.htmlText.toString() // Get HTML content
                                        val spanned = Html.fromHtml(
                                            textToPaste,
                                            Html.FROM_HTML_MODE_COMPACT
                                        )
                                        outputString.append(spanned)
                                        break

                                    } else if (mimeType.contains("text/plain")) {
                                        val textToPaste =
                                            item.text // Get plain text content
                                        outputString.append(textToPaste)
                                        break
                                    }
                                }
                            }
                            var outString = outputString.toString()

                            // Drops object replacement characters, such as those Html.fromHtml
                            // leaves for images, so they don't land in the field.
                            outString = outString.replace("\uFFFC", "")
                            // Inserts at the caret, replacing any selected text.
                            val pageOcr = holderNew.getPageOcr()
                            // min and max order a backward selection, so start 8 and end 3 replace
                            // the range 3 to 8; coerceAtLeast turns a -1 caret into 0.
                            val start = minOf(pageOcr.selectionStart, pageOcr.selectionEnd).coerceAtLeast(0)
                            val end = maxOf(pageOcr.selectionStart, pageOcr.selectionEnd).coerceAtLeast(0)
                            pageOcr.text!!.replace(start, end, outString)
                        }
                    })
                    // Tapping the field opens the keyboard only while in edit mode.
                    holderNew.getPageOcr().setOnClickListener {
                        showKeyboardIfEditing(holderNew, this)
                    }
                }

                // Only the page being edited takes focus. Focus and keyboard run after 100 ms, and
                // the scroll to the top runs after 200 ms, so the scroll happens after focusing.
                if (inEditMode && currentEditingPosition == position) {
                    // Request focus and show keyboard for edit mode
                    Handler().postDelayed({
                        focusAndShowKeyboard(holderNew, this)
                    }, 100)

                    Handler().postDelayed({
                        holderNew.getOcrScrollView().scrollTo(0, 0)
                    }, 200)

                }
            } else {
                holderNew.getPageOcrFl().removeAllViews()
                holderNew.getPageOcrTv().text = ocrPages[position].textOcr
                holderNew.getPageOcr().setText(ocrPages[position].textOcr)
            }
        }
    }
        }


    /**
     * Needs a non-null adapter context, which the holder keeps.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemOcrPagesNewBinding.inflate(LayoutInflater.from(parent.context), parent)
        holder = Holder(binding, context!!)
        return holder!!
    }

    /**
     * An empty list is ignored, so this cannot clear the pager; otherwise the held list is
     * refilled and every page rebinds.
     */
    fun updatePages(pages: MutableList<Page>) {
        if (pages.isNotEmpty()) {
            ocrPages.clear()
            ocrPages.addAll(pages)
            notifyDataSetChanged()
        }

    }

    companion object {
        /**
         * Used by the field's click listener; it does nothing outside edit mode or when the
         * adapter has no context.
         */
        fun showKeyboardIfEditing(
            holderNew: Holder,
            t: TextOcrPageVPAdapter
        ) {
            if (t.inEditMode) {
                t.getContext()?.let { KeyBoardUtil.showKeyboard(it, holderNew.getPageOcr()) }
            }
        }

        /**
         * Requests focus before showing the keyboard so the keyboard targets this field; it needs
         * a non-null adapter context.
         */
        private fun focusAndShowKeyboard(
            holderNew: Holder,
            t: TextOcrPageVPAdapter
        ) {
            holderNew.getPageOcr().requestFocus()
            KeyBoardUtil.showKeyboard(
                t.getContext()!!,
                holderNew.getPageOcr()
            )
        }

        /**
         * Uses fit-center mapping: the bitmap is scaled by the smaller of the two ratios and
         * centered in the frame. For a 1000x1500 frame and a 2000x2000 bitmap, scale = min(0.5,
         * 0.75) = 0.5, and the image is 1000x1000 at offsetX 0, offsetY 250. A box at (200, 400)
         * then lands at (100, 450). Each block becomes one selectable TextView whose text size is
         * shrunk until it fits its box.
         */
        fun addOcrOverlays(
            holder: Holder, bitmap: Bitmap, outerClass: TextOcrPageVPAdapter, position: Int
        ) {

            // Get overlay container dimensions
            val viewWidth: Float = holder.getPageOcrFl().width.toFloat()
            val viewHeight: Float = holder.getPageOcrFl().height.toFloat()
            val bitmapWidth: Float = bitmap.width.toFloat()
            val bitmapHeight: Float = bitmap.height.toFloat()

            // Calculate actual displayed image size with maintained aspect ratio
            val scale: Float =
                min((viewWidth / bitmapWidth).toDouble(), (viewHeight / bitmapHeight).toDouble())
                    .toFloat()
            val offsetX: Float = (viewWidth - bitmapWidth * scale) / 2f
            val offsetY: Float = (viewHeight - bitmapHeight * scale) / 2f

            // Loop through blocks
            val ocrData = outerClass.ocrPages[position].textOcrWithPosition
            ocrData!!.blocks.let { blocks ->
                for (block in blocks) {
                    // Blocks without a bounding box are skipped and get no overlay.
                    val box = block.boundingBox?.toAndroidRect() ?: continue

                    // Scale box coordinates to fit the container
                    val left: Float = box.left * scale + offsetX
                    val top: Float = box.top * scale + offsetY
                    val width: Float = box.width() * scale
                    val height: Float = box.height() * scale

                    val currentDensity =
                        holder.getPageOcrFl().context.resources.displayMetrics.density
                    // One dp in whole pixels, truncated, so a density of 2.75 gives 2.
                    val oneDeDensity = (1 * currentDensity).toInt()

                    // Create TextView
                    val textView = TextView(holder.getPageOcrFl().context)
                    textView.text = block.text
                    textView.setTextColor(Color.BLACK)
                    textView.setBackgroundColor(Color.argb(160, 255, 255, 255)) // white with transparency
                    textView.gravity = Gravity.TOP or Gravity.START
                    textView.setTextIsSelectable(true)
                    textView.setIncludeFontPadding(false)
                    textView.setSingleLine(false)
                    textView.setLineSpacing(0f, 1.15f)
                    textView.setTag("ocr_overlay") // tag for identification


                    // Setup layout params
                    val params = FrameLayout.LayoutParams(
                        (width + (oneDeDensity * 2)).toInt(),
                        (height + (oneDeDensity * 2)).toInt()
                    )
                    // Each box grows by one dp on every side and shifts up and left by one dp. At
                    // density 2, a 100x40 box at (50, 60) becomes 104x44 at margins (48, 58).
                    params.setMargins(
                        (left - oneDeDensity).toInt(),
                        (top - oneDeDensity).toInt(), 0, 0
                    )
                    textView.layoutParams = params

                    // Shrink the text size until the text fits the box
                    val input = textView.text.toString()
                    val maxWidth: Int = width.toInt()
                    val maxHeight = height
                    val paint = TextPaint(textView.paint)
                    // The size starts at the box height in pixels and drops by 1.2 per step until
                    // the wrapped text is no taller than the box. Wrapping uses the box width
                    // without the one-dp padding. If no size fits, the loop stops once the size
                    // reaches zero or below, and that value is applied.
                    var textSize = maxHeight

                    while (textSize > 0) {
                        paint.setTextSize(textSize)

                        val staticLayout = StaticLayout.Builder.obtain(
                            input,
                            0,
                            input.length,
                            paint,
                            maxWidth
                        )
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setIncludePad(false)
                            .build()

                        if (staticLayout.height <= maxHeight) break

                        textSize -= 1.2f
                    }

                    // Set in pixels because the size was measured against the box's pixel height.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                    // Add to FrameLayout
                    holder.getPageOcrFl().addView(textView)

                }
            }
        }
    }
}
