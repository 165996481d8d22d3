/*
 * Lets the user type a signature or initial, choose one of three font styles and one of four ink
 * colours, and turns the text into a cropped bitmap for a host that implements
 * ZSSDKCredentialResultListener. onViewCreated reads the arguments, sets the length limit and
 * toolbar title, wires the controls, selects style 1 with black ink and then adds a text watcher.
 * Each text change copies the text into credentialText, toggles save and undo, and recomputes the
 * per-style sizes that applyFontSize pushes into the edit text. renderAndSubmitText draws the text
 * with the selected typeface, trims its transparent border with cropTransparentEdges and passes
 * the bitmap to the listener captured in onAttach. selectedPosition ties these steps together by
 * indexing both the size fields and SelectTextImageFontStyle.entries.
 */
package com.zoho.sign.sdk.profile.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentZsSdkFontPickerBinding
import com.zoho.sign.sdk.extension.SelectTextImageFontStyle
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.createFontPickerIcon
import com.zoho.sign.sdk.extension.setDrawableColor
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.profile.interfaces.ZSSDKCredentialResultListener

class ZSSDKFontPickerFragment : Fragment() {

    /**
     * Assigned in onCreateView; every companion helper and click path reads it, so none of them
     * may run before the view exists.
     */
    private lateinit var binding: FragmentZsSdkFontPickerBinding
    /**
     * Set only when the hosting context implements the listener; while it is null,
     * renderAndSubmitText returns without rendering anything.
     */
    private var resultListener: ZSSDKCredentialResultListener? = null

    /**
     * Written only by selectFontStyle; 0, 1 and 2 pick the pretty, fancy and super size fields and
     * the matching SelectTextImageFontStyle entry.
     */
    private var selectedPosition: Int = 0
    /**
     * Fallback text used whenever credentialText is blank; onViewCreated replaces it with the
     * argument value.
     */
    private var defaultText: String = "Aa"
    /**
     * Mirror of the edit text, written by the text watcher through setCredentialText; because the
     * watcher is added after the default text is set, it stays empty until the user edits.
     */
    private var credentialText: String =""


    /**
     * Written by setInkColor as "#" plus six hex digits, with the alpha byte dropped.
     */
    private var hexColorCode: String = "#000000"
    /**
     * Sizes in sp, recomputed by updateFontSizes; applyFontSize applies only the one that belongs
     * to the selected style.
     */
    private var prettyFontCurrentSize = 50f
    private var fancyFontCurrentSize = 50f
    private var superFontCurrentSize = 50f
    /**
     * Starting and upper size for the pretty and fancy styles; the super style uses a literal 70
     * instead.
     */
    private val maxSize = 50f
    /**
     * Controls the input length limit and the toolbar title; read from the arguments in
     * onViewCreated and defaults to SIGNATURE.
     */
    private var fontPickerFor = FontPickerFor.SIGNATURE

    companion object {
        const val TAG = "font_picker_fragment"

        private const val ARG_FONT_PICKER_FOR = "arg_font_picker_for"
        private const val ARG_FONT_PICKER_DEFAULT_TEXT = "arg_font_picker_default_text"

        /**
         * Crops transparent pixels around a bitmap, keeping a small margin, and gives back
         * the final cropped image.
         */
        fun Bitmap.cropTransparentEdges(callback: (Bitmap) -> Unit) {
            val h = height
            val w = width

            // Copies the pixels row by row, so pixel (x, y) sits at w * y + x; a pixel counts as
            // content when its packed ARGB value is non-zero.
            val pixels = IntArray(w * h)
            getPixels(pixels, 0, w, 0, 0, w, h)

            // Left and top end one pixel before the first content column or row, which leaves a
            // one-pixel margin; right and bottom hold the last content column and row.
            var leftBorder = -1
            var rightBorder = -1
            var topBorder = -1
            var bottomBorder = 0

            // Find left border
            for (i in 0 until w) {
                var found = false
                for (j in 0 until h) {
                    if (pixels[w * j + i] != 0) {
                        found = true
                        break
                    }
                }
                if (found) {
                    leftBorder = i - 1
                    // A hit in the first column leaves the border at -1, so the search goes on
                    if (leftBorder != -1) break
                }
            }

            // Find right border
            for (i in w - 1 downTo leftBorder + 1) {
                var found = false
                for (j in h - 1 downTo 0) {
                    if (pixels[w * j + i] != 0) {
                        found = true
                        break
                    }
                }
                if (found) {
                    // Scanning from the right edge toward leftBorder, the first column with
                    // content becomes rightBorder.
                    rightBorder = i
                    break
                }
            }

            // Find top border
            for (i in 0 until h) {
                var found = false
                // Rows are checked only from leftBorder up to, but not including, rightBorder.
                for (j in leftBorder until rightBorder) {
                    if (pixels[w * i + j] != 0) {
                        found = true
                        break
                    }
                }
                if (found) {
                    topBorder = i - 1
                    // A hit in the first row leaves the border at -1, so the search goes on
                    if (topBorder != -1) break
                }
            }

            // Find bottom border
            for (i in h - 1 downTo topBorder) {
                var found = false
                for (j in leftBorder until rightBorder) {
                    if (pixels[w * i + j] != 0) {
                        found = true
                        break
                    }
                }
                if (found) {
                    bottomBorder = i
                    // A hit in the first row leaves the border at 0, so the search goes on
                    if (bottomBorder != 0) break
                }
            }

            // Adds one margin column on the right unless content reaches the last column. Example:
            // w 100 with content in columns 10 to 80 gives leftBorder 9 and rightBorder 80, so the
            // width is 82 - 9 = 73, covering columns 9 to 81.
            val cropWidth = (if (rightBorder == w || rightBorder + 1 == w) w else rightBorder + 2) - leftBorder
            // Same rule for rows. Example: h 60 with content in rows 5 to 40 gives topBorder 4 and
            // bottomBorder 40, so the height is 42 - 4 = 38, covering rows 4 to 41.
            val cropHeight = (if (bottomBorder == h || bottomBorder + 1 == h) h else bottomBorder + 2) - topBorder

            // The callback runs synchronously, before this function returns.
            val croppedBitmap = Bitmap.createBitmap(this, leftBorder, topBorder, cropWidth, cropHeight)
            callback(croppedBitmap)
        }

        @JvmStatic
        fun renderAndSubmitText(fragment: ZSSDKFontPickerFragment) {
            // Nothing is rendered unless onAttach captured a listener.
            val listener = fragment.resultListener ?: return

            val textSize: Int
            val robotoFontSize = 16
            val scaledDensity = fragment.requireContext().resources.displayMetrics.scaledDensity

            // Render using TextView
            val mTextView = AppCompatTextView(fragment.requireContext())
            // selectedPosition must lie in 0..2 to index the style entries.
            SelectTextImageFontStyle.entries[fragment.selectedPosition].also {
                mTextView.typeface = it.getTypeface(mTextView.context)
            }

            // Blank input falls back to defaultText, which also covers the untouched default text
            // because credentialText is still empty then.
            mTextView.text = fragment.credentialText.ifBlank {
                fragment.defaultText
            }

            // The auto-size maximum is 65 or 50 scaled by scaledDensity / 3. For example, a
            // density of 3.0 gives 65 and 2.0 gives 43 for styles 0 and 2. A zero density keeps
            // the unscaled value.
            when (fragment.selectedPosition) {
                0 -> {
                    textSize =
                        if (scaledDensity == 0f) 65 else ((scaledDensity / 3) * 65).toInt()
                }

                1 -> {
                    textSize =
                        if (scaledDensity == 0f) 50 else ((scaledDensity / 3) * 50).toInt()
                }

                2 -> {
                    textSize =
                        if (scaledDensity == 0f) 65 else ((scaledDensity / 3) * 65).toInt()
                }

                else -> {
                    textSize = 0
                }
            }

            // Uniform auto-size runs from 16 sp up to textSize sp in steps of 1; below, only this
            // view's typeface and text are read.
            mTextView.setAutoSizeTextTypeUniformWithConfiguration(
                robotoFontSize, textSize, 1, TypedValue.COMPLEX_UNIT_SP
            )

            // Holds the most recent cropped bitmap; each crop callback replaces it, so a bitmap
            // from step 2 supersedes the one from step 1.
            var renderedSignature: Bitmap? = null

            // Step 1. Render the text with a padded font size
            val initSize = if (fragment.selectedPosition == 0 ||
                fragment.selectedPosition == 2
            ) {
                // Paint text size: 65 units through toPixels for styles 0 and 2, otherwise 58.
                65.toPixels()
            } else {
                58.toPixels()
            }

            // The leading space widens the measured width on the left; cropTransparentEdges later
            // trims the blank columns.
            val text = " ${mTextView.text.trim()}"
            val paint = Paint()
            paint.textSize = initSize
            paint.color = Color.BLACK
            paint.isAntiAlias = true
            paint.textAlign = Paint.Align.LEFT
            paint.typeface = mTextView.typeface

            // Adjust bitmap size based on text measurement
            val baseline: Float = -paint.ascent() + 0.5f
            val width: Int = (paint.measureText(text) + 0.5f).toInt()
            // The height spans ascent plus descent, rounded to the nearest pixel.
            val height: Int = (baseline + paint.descent() + 0.5f).toInt()
            val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvasText = Canvas(image)
            canvasText.drawText(text, 0f, baseline, paint)
            // The drawable wraps image, so bm is the bitmap just drawn, in black regardless of the
            // chosen ink.
            val bm = image.toDrawable(fragment.requireContext().resources).bitmap

            if (bm != null) {
                bm.cropTransparentEdges { renderedSignature = it }
            }

            // Step 2. Render the text with the style's default font size
            var initialsText = fragment.credentialText
            if (initialsText.isBlank()) {
                initialsText = fragment.defaultText
            }
            // Uses the edit text's current colour, so the ink chosen through setInkColor reaches
            // this bitmap.
            val mInitialTextView =
                fragment.initialFontStyle(
                    text = initialsText,
                    context = fragment.requireContext(),
                    selectTextImageFontStyle = SelectTextImageFontStyle.entries[fragment.selectedPosition],
                    inkColor = fragment.binding.credentialEditText.currentTextColor
                )

            mInitialTextView?.let {
                it.cropTransparentEdges { bitmap ->
                    renderedSignature = bitmap
                }
            }

            // If no bitmap was produced, the function returns without calling the listener.
            listener.onCredentialResult(renderedSignature ?: return)

        }


        /**
         * Recalculates the sizes from the edit text. An even length shrinks the size by 1 sp per
         * character; an odd length keeps the previous value, so the size changes every second
         * character. Example: 4 characters give 46 (super 66), 5 keep 46, and empty text resets to
         * 50 (super 70).
         */
        fun updateFontSizes(fragment: ZSSDKFontPickerFragment) {
            val char = fragment.binding.credentialEditText.text.toString()
            //pretty pen font
            fragment.prettyFontCurrentSize = if (char.isEmpty()) {
                fragment.maxSize
            } else {
                if (char.length % 2 == 0) {
                    fragment.maxSize - char.length * 1.0f
                } else {
                    fragment.prettyFontCurrentSize
                }
            }
            // Fancy Font
            fragment.fancyFontCurrentSize = if (char.isEmpty()) {
                fragment.maxSize
            } else {
                if (char.length % 2 == 0) {
                    fragment.maxSize - char.length * 1.0f
                } else {
                    fragment.fancyFontCurrentSize
                }
            }
            // Super fancy font
            fragment.superFontCurrentSize = if (char.isEmpty()) {
                70f
            } else {
                if (char.length % 2 == 0) {
                    70f - char.length * 1.0f
                } else {
                    fragment.superFontCurrentSize
                }
            }

            // Pushes the size of the currently selected style into the edit text.
            fragment.applyFontSize()
        }

        /**
         * The button stays visible; disabling only blocks clicks and dims it to 40 percent
         * opacity.
         */
        fun setUndoEnabled(fragment: ZSSDKFontPickerFragment, isEnabled: Boolean) {
            fragment.binding.undoBtn.apply {
                this.isClickable = isEnabled
                this.alpha = if (isEnabled) 1.0f else 0.4f
            }
        }

        fun setSaveEnabled(fragment: ZSSDKFontPickerFragment, isEnabled: Boolean) {
            fragment.binding.saveBtn.isEnabled = isEnabled
        }

        /**
         * Called from the text watcher on every change.
         */
        fun setCredentialText(fragment: ZSSDKFontPickerFragment, text: String) {
            fragment.credentialText = text
        }
    }

    /**
     * The textSize setter takes sp; positions outside 0..2 leave the size unchanged.
     */
    fun applyFontSize() {
        binding.credentialEditText.apply {
            when (selectedPosition) {
                0 -> {
                    textSize = prettyFontCurrentSize
                }

                1 -> {
                    textSize = fancyFontCurrentSize
                }

                2 -> {
                    textSize = superFontCurrentSize
                }
            }
        }
    }

    /**
     * Takes a colour resource id, not a colour int: it resolves the id for the text colour and
     * passes the id on, because updateColorTickIcons matches ids. An opaque colour gives eight hex
     * digits, and substring(2) drops the alpha pair, e.g. 0xFFFF0000 becomes "ffff0000" and then
     * "#ff0000".
     */
    fun setInkColor(inkcolorResource: Int) {
        val inkColor = requireContext().getColor(inkcolorResource)
        hexColorCode = "#${
            Integer.toHexString(inkColor).substring(2)
        }"
        binding.credentialEditText.setTextColor(inkColor)
        updateColorTickIcons(inkcolorResource)
    }

    /**
     * Renders the trimmed text at the style's default size in inkColor. The width is the larger of
     * the glyph bounds and the advance width, and the height is the larger of the bounds height
     * and the top-to-bottom font metrics. Drawing at x = -bounds.left moves the first glyph's ink
     * to column 0, and a baseline at -top leaves room for the font's tallest ascent.
     */
    private fun initialFontStyle(
        text: String,
        context: Context,
        selectTextImageFontStyle: SelectTextImageFontStyle,
        inkColor: Int
    ): Bitmap? {
        val paint = Paint()
        paint.textSize = selectTextImageFontStyle.defaultFontSize
        paint.color = inkColor
        paint.isAntiAlias = true
        paint.typeface = selectTextImageFontStyle.getTypeface(context)

        val fm = paint.fontMetrics
        val rr = Rect()
        paint.getTextBounds(text.trim(), 0, text.trim().length, rr)

        val textWidthDouble = paint.measureText(text.trim())
        val textWidthNum = textWidthDouble.toInt()

        val img = Bitmap.createBitmap(
            if (rr.width() > textWidthNum) rr.width() else textWidthNum,
            if (rr.height() > (-fm.top + fm.bottom)) rr.height() else (-fm.top + fm.bottom).toInt(),
            Bitmap.Config.ARGB_8888
        )
        val canvasText = Canvas(img)
        canvasText.drawText(
            text.trim(),
            -rr.left.toFloat(),
            -fm.top,
            paint
        )

        return img
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener can receive results.
        if (context is ZSSDKCredentialResultListener) {
            resultListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentZsSdkFontPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root for the system bars of the hosting window.
        binding.root.applySystemBarInsets(requireActivity().window)

        // The fragment must be created with arguments; requireArguments throws otherwise.
        val bundle = requireArguments()

        // On API 33 and later, the value is read through FragmentArguments.getFontPickerFor; older
        // versions use the deprecated getSerializable. Both fall back to SIGNATURE when the value
        // is absent.
        fontPickerFor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            FragmentArguments.getFontPickerFor(bundle) as FontPickerFor? ?: FontPickerFor.SIGNATURE
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARG_FONT_PICKER_FOR) as? FontPickerFor ?: FontPickerFor.SIGNATURE
        }

        // The limit applies to both typed and programmatically set text: 35 characters for a
        // signature, 4 for an initial.
        binding.credentialEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(
                when (fontPickerFor) {
                    FontPickerFor.SIGNATURE -> {
                        35
                    }

                    FontPickerFor.INITIAL -> {
                        4
                    }
                }
            )
        )

        defaultText = bundle.getString(ARG_FONT_PICKER_DEFAULT_TEXT, "Aa")

        binding.toolBar.title = getString(
            R.string.zsign_sdk_credential_font_picker_fragment_title,
            when (fontPickerFor) {
                FontPickerFor.SIGNATURE -> {
                    getString(R.string.zsign_sdk_common_signature)
                }
                FontPickerFor.INITIAL -> {
                    getString(R.string.zsign_sdk_common_initial)
                }
            }
        )

        // This runs before the TextWatcher is added below, so it does not update credentialText,
        // the save or undo state, or the font sizes.
        if (defaultText.isNotBlank()) {
            binding.credentialEditText.setText(defaultText)
        }

        // Each control uses a FontPickerClickListener built with this fragment and a
        // distinguishing integer.
        binding.saveBtn.setOnClickListener(
            FontPickerClickListener(this, 1)
        )

        // Clearing triggers the watcher, which resets the sizes to their base values and disables
        // save and undo.
        binding.undoBtn.setOnClickListener {
            binding.credentialEditText.text?.clear()
        }

        binding.signSdkFontRedColor.colorCircleParent.setOnClickListener(
            FontPickerClickListener(this, 3)
        )

        binding.signSdkFontBlueColor.colorCircleParent.setOnClickListener(
            FontPickerClickListener(this, 4)
        )

        binding.signSdkFontGreenColor.colorCircleParent.setOnClickListener(
            FontPickerClickListener(this, 5)
        )

        binding.signSdkFontBlackColor.colorCircleParent.setOnClickListener(
            FontPickerClickListener(this, 6)
        )

        binding.prettyPenRegularFontParent.setOnClickListener(
            FontPickerClickListener(this, 7)
        )
        binding.fancySignatureFontParent.setOnClickListener(
            FontPickerClickListener(this, 8)
        )

        binding.sweetlyBrokenFontParent.setOnClickListener(
            FontPickerClickListener(this, 0)
        )

        binding.toolBar.setNavigationOnClickListener(
            FontPickerClickListener(this, 2)
        )

        // The preview icons use style indices 0, 1 and 2, each at its own pixel size.
        binding.prettyPenRegularFont.setImageBitmap(
            createFontPickerIcon(
                context = requireContext(),
                fontStyleIndex = 0,
                textSize = 18.toPixels()
            )
        )
        binding.fancySignatureFont.setImageBitmap(
            createFontPickerIcon(
                context = requireContext(),
                fontStyleIndex = 1,
                textSize = 14.toPixels()
            )
        )
        binding.sweetlyBrokenFont.setImageBitmap(
            createFontPickerIcon(
                context = requireContext(),
                fontStyleIndex = 2,
                textSize = 20.toPixels()
            )
        )

        binding.saveBtn.isVisible = true

        // Starts on style 1, applying the fancy size of 50 and that style's typeface.
        selectFontStyle(1)

        // A resource id, because updateColorTickIcons compares ids.
        val initialColor = R.color.sign_sdk_black

        updateColorTickIcons(initialColor)

        binding.signSdkFontRedColor.sdkColorCircle.setDrawableColor(
            requireContext().getColor(R.color.zs_sdk_credential_red_ink_color)
        )
        binding.signSdkFontBlueColor.sdkColorCircle.setDrawableColor(
            requireContext().getColor(R.color.zs_sdk_credential_blue_ink_color)
        )
        binding.signSdkFontGreenColor.sdkColorCircle.setDrawableColor(
            requireContext().getColor(R.color.zs_sdk_credential_green_ink_color)
        )
        binding.signSdkFontBlackColor.sdkColorCircle.setDrawableColor(
            requireContext().getColor(initialColor)
        )

        // Order on each change: store the text, set the save and undo state, then resize.
        binding.credentialEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setCredentialText(this@ZSSDKFontPickerFragment, s.toString())
                setSaveEnabled(
                    this@ZSSDKFontPickerFragment,
                    s?.isNotBlank().booleanOrFalse()
                )
                setUndoEnabled(
                    this@ZSSDKFontPickerFragment,
                    s?.isNotBlank().booleanOrFalse()
                )
                updateFontSizes(this@ZSSDKFontPickerFragment)
            }

            override fun afterTextChanged(s: Editable?) {}

        })

    }

    /**
     * Highlights the matching preview, applies the stored size and then the typeface;
     * stylePosition must be 0..2, or the entries lookup throws.
     */
    fun selectFontStyle(stylePosition: Int) {
        selectedPosition = stylePosition
        binding.apply {
            when (stylePosition) {
                0 -> {
                    prettyPenRegularFont.setBackgroundResource(R.drawable.selected_font_style_bg)
                    fancySignatureFont.setBackgroundResource(R.drawable.unselected_font_style_bg)
                    sweetlyBrokenFont.setBackgroundResource(R.drawable.unselected_font_style_bg)
                }
                1 -> {
                    prettyPenRegularFont.setBackgroundResource(R.drawable.unselected_font_style_bg)
                    fancySignatureFont.setBackgroundResource(R.drawable.selected_font_style_bg)
                    sweetlyBrokenFont.setBackgroundResource(R.drawable.unselected_font_style_bg)
                }
                2 -> {
                    prettyPenRegularFont.setBackgroundResource(R.drawable.unselected_font_style_bg)
                    fancySignatureFont.setBackgroundResource(R.drawable.unselected_font_style_bg)
                    sweetlyBrokenFont.setBackgroundResource(R.drawable.selected_font_style_bg)
                }
            }
        }

        applyFontSize()

        binding.credentialEditText.typeface = SelectTextImageFontStyle.entries[stylePosition].getTypeface(requireContext())
    }

    /**
     * Shows the tick on exactly one circle for the four known ids; any other id leaves the ticks
     * as they are.
     */
    fun updateColorTickIcons(inkColor: Int) {
        when (inkColor) {
            R.color.zs_sdk_credential_red_ink_color -> {
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.isVisible = true
                binding.signSdkFontGreenColor.sdkColorCircleTickIcon.isVisible = false
            }
            R.color.zs_sdk_credential_blue_ink_color -> {
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.isVisible = true
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontGreenColor.sdkColorCircleTickIcon.isVisible = false
            }
            R.color.zs_sdk_credential_green_ink_color -> {
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontGreenColor.sdkColorCircleTickIcon.isVisible = true
            }
            R.color.sign_sdk_black -> {
                binding.signSdkFontBlackColor.sdkColorCircleTickIcon.isVisible = true
                binding.signSdkFontBlueColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontRedColor.sdkColorCircleTickIcon.isVisible = false
                binding.signSdkFontGreenColor.sdkColorCircleTickIcon.isVisible = false
            }
        }
    }

    /**
     * Chosen from the arguments; selects the input length limit and the toolbar title.
     */
    enum class FontPickerFor {
        SIGNATURE,
        INITIAL
    }

}
