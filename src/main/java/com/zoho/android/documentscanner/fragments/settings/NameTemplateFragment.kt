/*
 * Lets the user build a file-name template in an edit field where each placeholder appears as an
 * image chip, with a live preview of the resolved name and a save action in the toolbar. Tapping a
 * placeholder button inserts its chip at the cursor and hides that button. Deleting a chip or
 * clearing the field shows the matching buttons again, so updateFieldVisibility keeps the buttons
 * and the field's placeholders in step. A text watcher resolves the preview through TemplateModel
 * and removes the rest of a chip's text when its end is deleted. Saving checks the preview,
 * requires a signed-in user, stores the raw template and records a sync change.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentNameTemplateBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomEditText

class NameTemplateFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentNameTemplateBinding
    /**
     * Both values are lazy so that requireContext is only called on first use, which happens in
     * onViewCreated while the fragment is attached.
     */
    private val prefsDelegate = lazy { LocalPrefs(requireContext().applicationContext) }
    private val templateModelDelegate = lazy { TemplateModel(requireContext()) }
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * Inflates with no parent and keeps the included toolbar binding, which onViewCreated reads
     * before anything else.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentNameTemplateBinding.inflate(this.layoutInflater, null, false)
        toolBarBinding = mBinding.nameTemplateToolbar
        return mBinding.root
    }

    /**
     * Order matters: the toolbar and buttons are set up first, then the input filter and text
     * watcher, and only after that is the saved template appended. Because the watcher is already
     * attached at that point, appending the template also fills the preview.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = toolBarBinding.toolBar
        val toolbarImageDrawable =
            requireContext().getDrawable(R.drawable.ic_toolbar_back).apply { this?.setTint(ColorUtils.resolveThemeAttr(requireActivity(), R.attr.colorToolBarNavIcon, R.color.color_white_stared)) }
        toolBar.setNavigationIcon(toolbarImageDrawable)
        toolBarBinding.titleTextView.text = requireContext().getString(R.string.name_template)
        toolBarBinding.titleTextView.background = null
        // Back goes through the activity's back dispatcher; the cast requires the host context to
        // be an AppCompatActivity.
        toolBar.setNavigationOnClickListener { (requireContext() as AppCompatActivity).onBackPressedDispatcher.onBackPressed() }
        toolBar.inflateMenu(R.menu.menu_settings)
        // Every menu click returns true, so all items count as handled, even though only the done
        // item does anything.
        toolBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_done -> {
                    // The template is checked first; saving then needs a signed-in user,
                    // otherwise a sign-in prompt is shown and nothing is stored.
                    if (mBinding.tempShow.text.trim().isEmpty()) {
                        Toast.makeText(requireContext(), requireContext().getString(R.string.text_empty_text_error), Toast.LENGTH_SHORT).show()
                    } else if (mBinding.tempShow.text.trim().contains(FileUtils.fileNameValidateRegex)) {
                        Toast.makeText(requireContext(), requireContext().getString(R.string.validate_name), Toast.LENGTH_SHORT).show()
                    } else if (ZLoginHelper.isSignedIn(requireContext())) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_DONE)
                        // The raw template, placeholders included, is stored rather than the
                        // preview. The sync record is created only when a sync handler exists, and
                        // the preference-changed flag and rating score are updated either way.
                        prefsDelegate.value.setNameTemplate(mBinding.tempEdit.text.toString())
                        UserPreferences(requireContext()).apply {
                            DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("USER_PREFERENCE", SyncUserPrefTypes.NAME_TEMPLATE.value, 1001)
                            this.setUserPrefChanged(true)
                            this.addRatingScore(2)
                        }
                        (requireContext() as AppCompatActivity).onBackPressed()
                    } else {
                        // The dialog cannot be cancelled by touching outside it. Connect starts
                        // login with a listener that only dismisses the dialog, so after signing
                        // in the user has to tap done again for the template to be saved.
                        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                        builder.setMessage(requireContext().getString(R.string.subscription_log_in_error_msg)).setCancelable(false).setPositiveButton(R.string.subscription_error_connect_now, object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, id: Int) {
                                ZLoginHelper.login(requireActivity(), DismissingLoginListener(dialog, this@NameTemplateFragment))
                            }

                        }).setNegativeButton(R.string.text_cancel, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                        val alert: AlertDialog = builder.create()
                        alert.show()
                    }
                }
            }
            true
        }
        // Gives text views in the toolbar the medium font. In right-to-left layouts it mirrors
        // image buttons, such as the navigation icon, so the back arrow points the other way.
        for (i in 0..toolBar.childCount) {
            val view = toolBar.getChildAt(i)
            if (view is TextView) {
                view.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/" + requireContext().resources.getString(R.string.font_text_medium))
            } else if (view is ImageButton) {
                if (requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    view.rotationY = 180f
                }
            }
        }
        val color = ColorUtils.resolveThemeAttr(requireActivity(), R.attr.colorToolBar, R.color.defaultColorToolBar)
        toolBar.background = ColorDrawable(color)
        mBinding.document.setOnClickListener(this)
        mBinding.docScanner.setOnClickListener(this)
        mBinding.date.setOnClickListener(this)
        mBinding.month.setOnClickListener(this)
        mBinding.year.setOnClickListener(this)
        mBinding.day.setOnClickListener(this)
        mBinding.time.setOnClickListener(this)
        mBinding.minutes.setOnClickListener(this)
        mBinding.hour.setOnClickListener(this)
        mBinding.seconds.setOnClickListener(this)
        mBinding.receipt.setOnClickListener(this)
        mBinding.deviceModel.setOnClickListener(this)
        mBinding.tempClear.setOnClickListener(this)
        // Puts the cursor at the end when the field already has text when the view is created.
        if (mBinding.tempEdit.text?.isNotEmpty()!!) {
            mBinding.tempEdit.setSelection(mBinding.tempEdit.text!!.length)
        }
        // The menu was already inflated above, so it is cleared first so that only one set of
        // items remains; the done title is then recoloured with a span covering all of it.
        toolBarBinding.toolBar.menu.clear()
        toolBarBinding.toolBar.inflateMenu(R.menu.menu_settings)
        val item = toolBarBinding.toolBar.menu.findItem(R.id.action_done)
        item?.let {
            val title = it.title.toString()
            val spannableString = SpannableString(title)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ColorUtils.resolveThemeAttr(
                        requireContext(), R.attr.colorToolBarNavIcon, R.color.color_white_stared
                    )
                ), 0, spannableString.length, 0
            )
            it.title = spannableString
        }
        mBinding.tempEdit.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/" + requireContext().resources.getString(R.string.font_text_regular))
        // Keeps the editor inline instead of opening the full-screen extract editor, which can
        // happen in landscape.
        mBinding.tempEdit.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Gaining focus shows the placeholder list; the keyboard back key hides the list and
        // clears focus through hideTemplateList.
        mBinding.tempEdit.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    mBinding.nameTempRecyclerNew.visibility = View.VISIBLE
                }
            }
        }
        mBinding.tempEdit.setOnImeBack(object : EditTextImeBackListener {
            override fun onImeBackPressed(view: CustomEditText) {
                hideTemplateList()
            }
        })
        // Rejects an insertion whole, with a toast, when the current length less the replaced span
        // plus the inserted span exceeds the limit. Returning "" drops the insertion; returning
        // source keeps it unchanged. With a limit of 10 and 8 characters present, a 3-character
        // insertion is refused.
        mBinding.tempEdit.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
                if (dest!!.length - (dend - dstart) + (end - start) > FileUtils.fileNameCharLimit) {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.exceed_name_limit), Toast.LENGTH_SHORT).show()
                    return ""
                }
                return source!!
            }
        })
        mBinding.tempEdit.addTextChangedListener(object : TextWatcher {
            // -1 means no chip removal is pending. beforeTextChanged sets the value and
            // onTextChanged reads it and resets it.
            private var spanLength = -1

            // Deleting at the end of a chip removes its span and remembers the rest of its text
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // count > after means the edit shrinks the text. Only spans whose end equals the
                // end of the deleted range are affected, which is the case for a backspace at a
                // chip's right edge. The span's source is the placeholder text it was created
                // with.
                if (count > after) {
                    val editableText = mBinding.tempEdit.editableText
                    val list: Array<ImageSpan>? = editableText.getSpans(start + count, start + count, ImageSpan::class.java)
                    if (!list.isNullOrEmpty()) {
                        list.indices.forEach {
                            val imageSpan = list[it]
                            val replaceText = imageSpan.source
                            if (mBinding.tempEdit.editableText.getSpanEnd(imageSpan) == start + count) {
                                spanLength = if (replaceText == null) {
                                    0
                                } else {
                                    // The characters of the chip that the edit removes itself are
                                    // not counted, so only the rest is recorded.
                                    replaceText.length - count
                                }
                                mBinding.tempEdit.editableText.removeSpan(imageSpan)
                                // The removed chip's placeholder button is made visible again so
                                // it can be inserted anew.
                                updateFieldVisibility(replaceText, true)
                            }
                        }
                    }
                }
            }

            // Worked case: a 7-character chip spans 10..17 and a backspace deletes index 16.
            // beforeTextChanged records 7 - 1 = 6, and here start is 16, so replace(10, 16)
            // removes the remaining chip text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val spanLength = this.spanLength
                if (spanLength > -1) {
                    // Reset before replacing, because replace fires this watcher again, and the
                    // nested call must find no pending removal.
                    this.spanLength = -1
                    // On devices whose brand string is exactly "samsung", the rest of the chip
                    // text is left in the field.
                    if (Build.BRAND.equals("samsung")) {
                        return
                    }
                    try {
                        // Removes the range that ends at the edit point and starts spanLength back
                        // from it, which is where the chip started.
                        mBinding.tempEdit.editableText.replace(start - spanLength, start, "")
                    } catch (ex: Exception) {
                        // Fallback when the computed range cannot be replaced, for example when
                        // start - spanLength is negative. It removes the first spanLength
                        // characters instead, but only if the text is at least that long.
                        if (mBinding.tempEdit.editableText.length >= spanLength) {
                            mBinding.tempEdit.editableText.replace(0, spanLength, "")
                        }
                    }
                }
            }

            // Every change re-resolves the whole text into the preview; blank text empties the
            // preview.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                if (text.isNotBlank()) {
                    val showTemplateText = getTemplateModel().resolvePlaceholders(text)
                    mBinding.tempShow.text = showTemplateText
                } else {
                    mBinding.tempShow.text = ""
                }
            }
        })
        // Clearing the transformation method shows the typed characters unchanged.
        mBinding.tempEdit.transformationMethod = null
        // collectModels yields each placeholder found in the saved template with its position.
        // Entries at -1 are skipped. Each match is covered by an ImageSpan whose source is the
        // placeholder, which is the text beforeTextChanged later reads back.
        val exisitingText = prefsDelegate.value.getNameTemplate()!!
        val models = getTemplateModel().collectModels(exisitingText)
        val spannable = SpannableStringBuilder(exisitingText)
        models.forEach { m ->
            if (m.position == -1) return@forEach
            // The chip label drops the "%d$" marker, so the PaperSnap placeholder is shown as
            // "PaperSnap".
            val chipView = createTemplateChip(m.model.replace("%d\$", ""))
            val chipBitmap = renderViewToBitmap(chipView)
            val chipDrawable = BitmapDrawable(resources, chipBitmap).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            spannable.setSpan(ImageSpan(chipDrawable, m.model), m.position, m.position + m.model.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.tempEdit.append(spannable)
        // With false, buttons whose placeholders are already in the loaded template are hidden, so
        // a placeholder cannot be offered twice.
        updateFieldVisibility(mBinding.tempEdit.editableText.toString(), false)
        showTemplateList()
    }

    /**
     * Maps the tapped button to its placeholder string. All placeholders come from TemplateModel
     * except docScanner, which uses the companion constant. Clear and unknown views yield null, so
     * no chip is inserted.
     */
    override fun onClick(v: View?) {
        val temp = when (v?.id) {
            R.id.document -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().namePlaceholder
            }

            R.id.date -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().datePlaceholder
            }

            R.id.month -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().monthPlaceholder
            }

            R.id.year -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().yearPlaceholder
            }

            R.id.day -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().dayPlaceholder
            }

            R.id.time -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().timePlaceholder
            }

            R.id.minutes -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().minutesPlaceholder
            }

            R.id.hour -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().hourPlaceholder
            }

            R.id.seconds -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().secondsPlaceholder
            }

            R.id.docScanner -> {
                getTemplateModel()
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                DOC_SCANNER_PLACEHOLDER
            }

            R.id.receipt -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().labelPlaceholder
            }

            R.id.deviceModel -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_KEY_SELECT)
                getTemplateModel().deviceModelPlaceholder
            }

            R.id.tempClear -> {
                Analytics.trackEvent(ZAEvents.SETTINGS_NAME_TEMPLATE.NAME_TEMPLATE_CLEAR)
                // Buttons for every placeholder in the current text are shown again before the
                // field and preview are emptied.
                updateFieldVisibility(mBinding.tempEdit.editableText.toString(), true)
                mBinding.tempShow.text = ""
                mBinding.tempEdit.setText("")
                null
            }

            else -> {
                null
            }
        }
        // The tapped button is hidden, and a chip spanning exactly the placeholder's characters is
        // inserted at the cursor. The span's source is the same placeholder text, which lets a
        // later deletion find and restore it.
        temp?.let {
            v?.visibility = View.GONE
            val chipView = createTemplateChip(temp.replace("%d\$", ""))
            val chipBitmap = renderViewToBitmap(chipView)
            val chipDrawable = BitmapDrawable(resources, chipBitmap).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            SpannableStringBuilder().also { spannable ->
                spannable.append(it)
                spannable.setSpan(ImageSpan(chipDrawable, spannable.toString()), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                mBinding.tempEdit.text?.insert(mBinding.tempEdit.selectionStart, spannable)
            }
        }
    }

    /**
     * Requests focus on the field as well as showing the list, so onViewCreated ends with the
     * editor focused.
     */
    fun showTemplateList() {
        mBinding.tempEdit.requestFocus()
        mBinding.nameTempRecyclerNew.visibility = View.VISIBLE
    }

    private fun hideTemplateList() {
        mBinding.tempEdit.clearFocus()
        mBinding.nameTempRecyclerNew.visibility = View.GONE
    }

    /**
     * Builds an unattached TextView that is only used as the image for a chip span; it is never
     * added to the layout.
     */
    private fun createTemplateChip(label: String): TextView {
        return TextView(requireContext()).apply {
            text = label
            setTextColor(Color.WHITE)
            typeface =
                Typeface.createFromAsset(requireContext().assets, "fonts/" + this@NameTemplateFragment.resources.getString(R.string.font_text_regular))
            textSize = 13f
            setBackgroundResource(R.drawable.bg_name_tempelate_chip)
        }
    }

    private fun getTemplateModel(): TemplateModel {
        return templateModelDelegate.value
    }

    /**
     * Measuring with UNSPECIFIED gives the view its natural size, and layout must run before draw
     * so the view has bounds. The bitmap is then exactly that size, and the canvas is shifted by
     * the view's scroll offset before drawing.
     */
    private fun renderViewToBitmap(view: TextView): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val returnedBitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
        view.draw(canvas)
        return returnedBitmap
    }

    /**
     * For each known placeholder found in text, the matching button is set to the given
     * visibility. true is used when chips are deleted or cleared, false when the saved template is
     * loaded. Null or empty text changes nothing. The test is a plain substring check, not a chip
     * lookup.
     */
    fun updateFieldVisibility(text: String?, isVisible: Boolean) {
        if (!text.isNullOrEmpty()) {
            if (text.contains(getTemplateModel().datePlaceholder)) {
                setViewVisible(mBinding.date, isVisible)
            }
            if (text.contains(getTemplateModel().dayPlaceholder)) {
                setViewVisible(mBinding.day, isVisible)
            }
            if (text.contains(getTemplateModel().yearPlaceholder)) {
                setViewVisible(mBinding.year, isVisible)
            }
            if (text.contains(getTemplateModel().monthPlaceholder)) {
                setViewVisible(mBinding.month, isVisible)
            }
            if (text.contains(getTemplateModel().timePlaceholder)) {
                setViewVisible(mBinding.time, isVisible)
            }
            if (text.contains(getTemplateModel().hourPlaceholder)) {
                setViewVisible(mBinding.hour, isVisible)
            }
            if (text.contains(getTemplateModel().minutesPlaceholder)) {
                setViewVisible(mBinding.minutes, isVisible)
            }
            if (text.contains(getTemplateModel().secondsPlaceholder)) {
                setViewVisible(mBinding.seconds, isVisible)
            }
            if (text.contains(getTemplateModel().namePlaceholder)) {
                setViewVisible(mBinding.document, isVisible)
            }
            if (text.contains(getTemplateModel().labelPlaceholder)) {
                setViewVisible(mBinding.receipt, isVisible)
            }
            getTemplateModel()
            if (text.contains(DOC_SCANNER_PLACEHOLDER)) {
                setViewVisible(mBinding.docScanner, isVisible)
            }
            if (text.contains(getTemplateModel().deviceModelPlaceholder)) {
                setViewVisible(mBinding.deviceModel, isVisible)
            }
        }

    }

    companion object {
        /**
         * Carries the same "%d$" suffix that chip labels strip, so it is matched and displayed
         * like the TemplateModel placeholders.
         */
        private const val DOC_SCANNER_PLACEHOLDER = "PaperSnap%d\$"

        /**
         * Hidden buttons use GONE, so they take no space in the button list.
         */
        private fun setViewVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

}
