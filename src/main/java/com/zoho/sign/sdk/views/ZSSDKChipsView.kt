/*
 * An editable text field that turns typed values into chip images. Text after the last chip is
 * pending input, and a trailing comma (or a space while isCheckSpace is set) makes the text
 * watcher cover it with a ChipSpan. spannedLength marks where chipped text ends, and the watcher,
 * touch handling, chip removal and the input connection all read and move it. Tapping a chip swaps
 * in a highlighted span, and tapping it again turns it back into pending text. Delete removes the
 * selected chip or the last one, and ChipsWatcher hears of additions, removals and duplicates.
 */
package com.zoho.sign.sdk.views

import com.google.android.material.chip.ChipDrawable

import com.google.android.material.resources.TextAppearance

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.QwertyKeyListener
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.extension.resolveThemeColor

import com.google.android.material.drawable.DrawableUtils

import androidx.core.graphics.ColorUtils

class ZSSDKChipsView(context: Context, attrs: AttributeSet): TextInputEditText(context, attrs) {
    /**
     * Becomes true when adding a chip leaves exactly three chips. While true, the watcher deletes
     * any newly typed text that does not end in a delimiter. removeChip and setChips clear it.
     */
    private var flag = false
    /**
     * The highlighted span currently in the text, or null. The cursor is hidden while it is set.
     */
    private var selectedChip: ChipSpan? = null
    /**
     * setChipsSilently nulls this for the length of its call so that no callbacks fire.
     */
    var mChipWatcher: ChipsWatcher? = null
    /**
     * End offset of the text covered by chips and their separator spaces; pending text runs from
     * here to the end. Example: typing "a," becomes "a, " with the span over 0..2, and this
     * becomes 3.
     */
    private var spannedLength = 0

    /**
     * setChip clears this before appending its separator space, so that space does not start
     * another chip; the watcher's else branch sets it back to true on that append.
     */
    private var isCheckSpace = true

    /**
     * The appended comma goes through the same watcher path as a typed one, so duplicates are
     * rejected here too.
     */
    private val focusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            // Turn the pending text into a chip once focus is lost
            if (!hasFocus && spannedLength < text.length) {
                text.append(COMMA_DELIMITER)
            }
        }
    /**
     * Consumes Enter and D-pad center key events. A plain IME Done action has a null event and
     * falls through to default handling.
     */
    private val editorActionListener =
        TextView.OnEditorActionListener { _, _, event ->
            return@OnEditorActionListener when (event?.keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> true
                else -> false
            }
        }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Runs after every edit, including the text's own appends and deletes, so setChip's space
        // append re-enters this method before spannedLength is updated.
        override fun afterTextChanged(p0: Editable?) {
            p0?.let {
                // Any edit first returns a selected chip to its normal look.
                if (selectedChip != null) {
                    replaceChip(selectedChip!!, false)
                    selectedChip = null
                    isCursorVisible = true
                }

                if (it.isEmpty()) return

                if (it.lastOrNull() == COMMA_DELIMITER || it.lastOrNull() == ' ') {

                    // A delimiter typed with no pending text before it is dropped. Example:
                    // spannedLength 3 and text "a, ," gives 4 - 3 = 1, so 3..4 is deleted.
                    if (spannedLength < it.length && (it.length == 1 || it.length - spannedLength == 1)) {
                        it.delete(spannedLength, it.length)
                        return
                    }

                    // Commas always end a value, but spaces only do so while space checking is
                    // armed.
                    if(it.lastOrNull() == COMMA_DELIMITER || (it.lastOrNull() == ' ' && isCheckSpace)) {
                        val lastIndex: Int = if (it.lastOrNull() == COMMA_DELIMITER || it.lastOrNull() == ' ') it.length - 1 else it.length
                        // Only non-empty pending text is chipped.
                        if (lastIndex > spannedLength){
                            // A value equal to an existing chip's tag is discarded and reported
                            // through onChipAlreadyAdded instead of being added.
                            if (removeChipText(it.subSequence(spannedLength, lastIndex).trim())){
                                it.delete(spannedLength, it.length)
                                return
                            }
                            // The chip keeps the untrimmed pending text without its delimiter,
                            // while the duplicate check above compares the trimmed text.
                            setChip(it.subSequence(spannedLength, it.length - 1).toString())
                            flag = spannable.getSpans(0, this@ZSSDKChipsView.text.length, ChipSpan::class.java).size == 3
                        }
                    } else {
                        // This is the branch hit by the separator space that setChip appends.
                        isCheckSpace = true
                    }
                } else if (flag){
                    it.delete(spannedLength, it.length)
                    text = SpannableStringBuilder(it)
                }
            }
        }
    }

    init {
        onFocusChangeListener = focusChangeListener
        addTextChangedListener(textWatcher)
        // Web-edit variation plus Done with no extract UI keeps the IME inline and single-action.
        setRawInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT)
        setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics), 1f)
        imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        setOnEditorActionListener(editorActionListener)
        isLongClickable = false
        background = null
        // Sets TextView's private cursor resource by reflection. Any failure is swallowed and the
        // default cursor remains.
        val c = TextView::class.java
        try {
            val f = c.getDeclaredField("mCursorDrawableRes")
            f.isAccessible = true
            f[this] = com.zoho.sign.sdk.R.drawable.cursor
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * Never null. On a null super result it returns a new empty builder, so edits to that builder
     * do not reach the view.
     */
    override fun getText(): Editable {
        return super.getText() ?: return SpannableStringBuilder("")
    }

    private val chips: Array<ChipSpan>
        get() = spannable.getSpans(0, text.length, ChipSpan::class.java)

    /**
     * Takes the last element of the array that getSpans returns.
     */
    private val lastChip: ChipSpan?
        get() {
            val spanned: Array<ChipSpan> =  chips
            return if (spanned.isNotEmpty()) {
                chips.last()
            } else {
                null
            }
        }

    private val spannable: Spannable
        get() = text

    /**
     * Removes nothing. It returns true and calls onChipAlreadyAdded when a chip's tag equals the
     * value.
     */
    private fun removeChipText(chipValue: CharSequence): Boolean {
        val existingChip = chipText.firstOrNull { it.tag.toString() == chipValue.toString() }
        if (existingChip != null) {
            mChipWatcher?.onChipAlreadyAdded(chipValue.toString())
            return true
        }
        return false
    }

    /**
     * onChipAdded fires before the span is attached. The span runs from spannedLength to the end,
     * so it covers the value and its delimiter.
     */
    private fun setChip(chipText: String) {
        val chip = createChip(chipText, false)
        mChipWatcher?.onChipAdded(chipText)
        text.setSpan(chip, spannedLength, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        isCheckSpace = false
        text.append(' ')
        spannedLength = text.length
    }

    val chipText: Array<ChipSpan>
        get() = spannable.getSpans(0, text.length, ChipSpan::class.java)

    /**
     * Swaps a span for a fresh drawable with the same tag, styled as selected when replace is
     * true. If the span is no longer in the text, start and end are -1 and the new span is
     * returned unattached.
     */
    fun replaceChip(chipSpan: ChipSpan, replace: Boolean): ChipSpan {
        val start: Int = text.getSpanStart(chipSpan)
        val end: Int = text.getSpanEnd(chipSpan)
        text.removeSpan(chipSpan)
        val newChip = createChip(chipSpan.tag, replace)
        QwertyKeyListener.markAsReplaced(text, start, end, "")
        if (start >= 0 && end > 0) {
            text.setSpan(newChip, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return newChip
    }

    /**
     * Both ends are inclusive, so an offset on the boundary between two chips matches whichever
     * comes first in the array.
     */
    fun getChipAt(offset: Int): ChipSpan? {
        for (chipSpan in chips) {
            val start: Int = spannable.getSpanStart(chipSpan)
            val end: Int = spannable.getSpanEnd(chipSpan)
            if (start <= offset && offset <= end) {
                return chipSpan
            }
        }
        return null
    }

    /**
     * The wrapper routes IME deletions through sendKeyEvent so that chips can be deleted whole.
     * The TextInputLayout hint is copied in only when the EditorInfo already has a hint.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val defaultConnection = super.onCreateInputConnection(outAttrs)
        return if (defaultConnection != null) {
            if (outAttrs.hintText != null && parent is TextInputLayout) {
                outAttrs.hintText = (parent as TextInputLayout).hint
            }
            ChipsViewInputConnection(defaultConnection)
        } else {
            defaultConnection
        }
    }

    /**
     * The selection is pinned to the end of the text. Any other selection is moved there, which
     * re-enters this method with end offsets.
     */
    override fun onSelectionChanged(newStart: Int, newEnd: Int) {
        if (newStart == text.length && newEnd == text.length) {
            super.onSelectionChanged(newStart, newEnd)
        } else {
            setSelection(text.length, text.length)
        }
    }

    /**
     * Maps the touch point to a character offset by clamping it into the content area, adding the
     * scroll and asking the layout. That offset picks the chip, and the selection state changes
     * only on ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isFocused) {
            return super.onTouchEvent(event)
        }
        val x: Float = event!!.x
        val y: Float = event.y
        val offset: Int = if (layout == null) {
            -1
        } else {
            var line: Float = (y - totalPaddingTop).coerceAtLeast(0f)
            line = line.coerceAtMost((height - totalPaddingBottom - 1).toFloat())
            line += scrollY.toFloat()
            val lineOffset: Int = layout.getLineForVertical(line.toInt())
            var lineX: Float = (x - totalPaddingLeft).coerceAtLeast(0f)
            lineX = lineX.coerceAtMost((width - totalPaddingRight - 1).toFloat())
            val lineX2: Float = lineX + scrollX.toFloat()
            layout.getOffsetForHorizontal(lineOffset, lineX2)
        }

        var textLength: Int = text.length
        // Trimming trailing white space not to cause difference between cursor position set and cursor position got from getOffsetForHorizontal
        for (i in textLength - 1 downTo 0) {
            if (text[i] != ' ') {
                break
            }
            textLength--
        }

        // step back over spaces that are not covered by a chip
        var lastOffset: Int = offset
        // Starting from -1 (no layout) the loop does not run, and offsets past the trimmed text
        // are kept as they are.
        if (lastOffset < textLength) {
            for (i in lastOffset downTo 0) {
                if (text[i] != ' ' || getChipAt(i) != null) {
                    break
                }
                lastOffset--
            }
        }
        val textOffset: Int = lastOffset

        val currentSelectedChip: ChipSpan? = getChipAt(textOffset)
        val ret: Boolean = super.onTouchEvent(event)
        // There are four cases: switch the selection to another chip, re-tap the selected chip,
        // select a first chip, or tap off any chip.
        if (event.action == MotionEvent.ACTION_UP) {
            setSelection(text.length)
            if (currentSelectedChip != null) {
                if (selectedChip != null) {
                    if (selectedChip !== currentSelectedChip) {
                        if (selectedChip != null) {
                            replaceChip(selectedChip!!, false)
                            selectedChip = null
                        }
                        selectedChip = replaceChip(currentSelectedChip, true)
                        isCursorVisible = false
                    } else if (selectedChip != null) {
                        // Tapping the selected chip again turns it back into editable text
                        val tappedChip = selectedChip!!
                        // removeChip reports onChipRemoved. The tag is then appended as pending
                        // text, so re-adding it later reports onChipAdded again.
                        removeChip(tappedChip)
                        append(tappedChip.tag)
                    }
                } else {
                    // No chip selected yet: close pending text before selecting
                    if (spannedLength != this.text.length) {
                        append(",")
                    }
                    selectedChip = replaceChip(currentSelectedChip, true)
                    isCursorVisible = false
                }
            } else {
                if (selectedChip != null) {
                    replaceChip(selectedChip!!, false)
                    selectedChip = null
                    isCursorVisible = true
                }
            }
            // Every ACTION_UP is reported as handled while focused.
            return true
        }

        return ret
    }

    fun createChip(chipText: CharSequence, selected: Boolean): ChipSpan {
        val context: Context = context
        // The chip is built from the sign_sdk_chip XML with the ZSChipStyle attribute, falling
        // back to ZSSDKChip when the XML names no style.
        val attributeSet = DrawableUtils.parseDrawableXml(context, com.zoho.sign.sdk.R.xml.sign_sdk_chip, "chip")
        val styleAttribute = attributeSet.styleAttribute
        val chipDrawable = ChipDrawable.createFromAttributes(
            context, attributeSet, com.zoho.sign.sdk.R.attr.ZSChipStyle,
            if (styleAttribute == 0) com.zoho.sign.sdk.R.style.ZSSDKChip else styleAttribute
        )

        val backgroundColor = ColorStateList.valueOf(context.getColor(com.zoho.sign.sdk.R.color.sign_sdk_chip_background_color))
        chipDrawable.setChipBackgroundColor(backgroundColor)

        chipDrawable.chipIcon = null
        chipDrawable.chipStrokeWidth = 0f
        chipDrawable.invalidateSelf()

        chipDrawable.setTextColor(ColorStateList.valueOf(Color.RED))
        // Once the view is laid out, the chip is limited to the view's width without padding.
        if (width > 0) chipDrawable.maxWidth = width-(paddingLeft+paddingRight)

        val spannableStringBuilder = SpannableStringBuilder(chipText)
        if(selected){
            val appearance = TextAppearance(context, com.zoho.sign.sdk.R.style.SignSdkSelectedChipTextAppearance)
            chipDrawable.setTextAppearance(appearance)
            // The selected background is the theme's ZSColorOnSurfaceVariantHigh colour at alpha
            // 90 of 255.
            chipDrawable.setChipBackgroundColor(
                ColorStateList(arrayOf(IntArray(0)), intArrayOf(
                    ColorUtils.setAlphaComponent(context.resolveThemeColor(com.zoho.sign.sdk.R.attr.ZSColorOnSurfaceVariantHigh), 90)
                ))
            )
        }
        chipDrawable.setText(spannableStringBuilder)
        chipDrawable.ellipsize = TextUtils.TruncateAt.END
        // This local width shadows the view's width. Example: with a view width of 300, an
        // intrinsic width of 120 stays 120 and an intrinsic width of 400 becomes 300.
        val width = if (width <= 0 || chipDrawable.intrinsicWidth < width) chipDrawable.intrinsicWidth else width
        chipDrawable.setBounds(0, 0, width, chipDrawable.chipMinHeight.toInt())
        return ChipSpan(chipDrawable, chipText)
    }

    /**
     * A null span does nothing, which lets deleteChip and the delete key pass lookups that may
     * miss.
     */
    fun removeChip(chipSpan: ChipSpan?) {
        if (chipSpan == null) {
            return
        }
        var start: Int = spannable.getSpanStart(chipSpan)
        var end: Int = spannable.getSpanEnd(chipSpan)

        spannable.removeSpan(chipSpan)

        mChipWatcher?.onChipRemoved(chipSpan.tag.toString())

        // end is widened over the spaces that follow, so the separator goes too. Example: removing
        // "a" from "a, b, " moves end from 2 to 3, leaving "b, " and spannedLength 6 - 3 = 3.
        while (end >= 0 && end < text.length && text[end] == ' ') {
            end++
        }
        // Cleared before the delete so that the watcher run caused by the delete does not try to
        // restyle the removed span.
        if (selectedChip === chipSpan) {
            selectedChip = null
        }
        text.delete(start, end)
        flag = false
        spannedLength -= end - start
        setSelection(text.length)
        isCursorVisible = true
    }

    /**
     * Each value is appended with a comma, so the watcher chips the values one at a time with the
     * usual duplicate check and onChipAdded calls.
     */
    fun setChips(list: List<String>) {
        setText("")
        spannedLength = 0
        flag = false
        for(chipValue in list){
            append("$chipValue$COMMA_DELIMITER")
        }
    }

    fun setChipsSilently(list: List<String>){
        val watcher = mChipWatcher
        mChipWatcher = null
        setChips(list)
        mChipWatcher = watcher
    }

    /** Adds a chip for the value in place of the pending text, or reports it as already added. */
    fun addChip(chipValue: String) {
        if (chipText.any { it.tag == chipValue }) return mChipWatcher?.onChipAlreadyAdded(chipValue) ?: Unit
        text.delete(spannedLength, text.length)
        append("$chipValue$COMMA_DELIMITER")
    }

    /**
     * Removes the first chip whose tag equals the value; if none matches, nothing happens.
     */
    fun deleteChip(chipValue: String) = removeChip(chipText.firstOrNull { it.tag == chipValue })

    /**
     * tag holds the raw value the chip shows and the watcher reports.
     */
    inner class ChipSpan(drawable: ChipDrawable, val tag: CharSequence) : VerticalImageSpan(drawable)

    /**
     * Draws its drawable centred on the text line's vertical middle instead of resting it on the
     * baseline.
     */
    open inner class VerticalImageSpan : ImageSpan {

        constructor(drawable: ChipDrawable) : super(drawable) {}

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val b: Drawable = getDrawable()
            canvas.save()
            val fm = paint.fontMetricsInt
            // Example: ascent -20, descent 5 and a drawable 40 tall give y + 5 - 12 - 20 = y - 27.
            val transY = y + fm.descent - (fm.descent - fm.ascent) / 2 -
                    (b.bounds.bottom - b.bounds.top) / 2
            canvas.translate(x, transY.toFloat())
            b.draw(canvas)
            canvas.restore()
        }

        override fun getSize(
            paint: Paint, text: CharSequence, start: Int,
            end: Int, fm: Paint.FontMetricsInt?
        ): Int {
            val d: Drawable = getDrawable()
            val rect: Rect = d.bounds
            // Stretches the line metrics so the drawable fits, centred on the text. Example:
            // ascent -20 and descent 5 give centerY -8, so a drawable 40 tall sets top -28 and
            // bottom 12.
            if (fm != null) {
                val pfm = paint.fontMetricsInt
                val fontHeight = pfm.descent - pfm.ascent
                val drHeight = rect.bottom - rect.top
                val centerY = pfm.ascent + fontHeight / 2

                val top = centerY - drHeight / 2
                val bottom = centerY + drHeight / 2
                fm.ascent = top
                fm.top = fm.ascent
                fm.descent = bottom
                fm.bottom = fm.descent
            }
            // The width is the bounds' right edge, which equals the width because createChip sets
            // bounds from 0.
            return rect.right
        }
    }

    interface ChipsWatcher {
        fun onChipAdded(chipValue: String)

        fun onChipRemoved(chipValue: String)

        /**
         * Has an empty default body, so implementers may ignore duplicates.
         */
        fun onChipAlreadyAdded(chipValue: String) {}
    }

    inner class ChipsViewInputConnection(target: InputConnection) :
        InputConnectionWrapper(target, true) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A single-character backward deletion from the IME becomes DEL key events so that
            // sendKeyEvent can remove whole chips.
            if (beforeLength == 1 && afterLength == 0) {
                // Invoke delete key
                return (sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL
                    )
                )
                        && sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)))
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
        override fun sendKeyEvent(event: KeyEvent?): Boolean {
            // On DEL down, the selected chip is removed, or the last chip when there is no pending
            // text, and false is returned. Otherwise the key passes through as a normal delete.
            if (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (text.isNotEmpty()) {
                    if (selectedChip != null) {
                        removeChip(selectedChip!!)
                        return false
                    } else if (spannedLength == text.length) {
                        removeChip(lastChip)
                        return false
                    }
                }
            }
            return super.sendKeyEvent(event)
        }
    }

    companion object {
        /**
         * Ends a pending value, and is also appended by the focus listener, setChips, addChip and
         * a tap made while text is pending.
         */
        private const val COMMA_DELIMITER = ','
    }
}
