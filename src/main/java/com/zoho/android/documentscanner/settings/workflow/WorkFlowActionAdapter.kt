/*
 * Drives a RecyclerView in which the user views and edits the actions of a workflow. Each
 * WorkFlowItems entry is mapped by its appID to one of four row kinds: an add-action button, an
 * editable title, a rename-template row, or a service row for a destination or mail action.
 * onBindViewHolder wires each row's widgets and listeners. Those listeners write user changes
 * straight into the list items (file format, email contacts, the updated flag) and report other
 * events through WorkFlowActionListener. setEditMode switches all rows between read-only and
 * editable by inserting or removing a title row at index 0 and rebinding everything, while the
 * rename text is kept in renameString, with its template placeholders drawn as image chips.
 */
package com.zoho.android.documentscanner.settings.workflow

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.get
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.databinding.RenameDocumentActionBinding
import com.zoho.android.documentscanner.databinding.WorkFlowActionAddBinding
import com.zoho.android.documentscanner.databinding.WorkFlowActionBinding
import com.zoho.android.documentscanner.databinding.WorkFlowActionTitleBinding
import com.zoho.android.documentscanner.fragments.settings.WorkflowActionFragment
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.services.ListItems
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DocScannerConstants
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * The ArrayList passed in is edited directly: the title row is inserted into it, and formats,
 * contacts and updated flags are written onto its items. inEditMode and title are public and are
 * read on every bind.
 */
class WorkFlowActionAdapter(
    private val mContext: Context,
    private var list: ArrayList<WorkFlowItems>,
    selectListener: WorkFlowActionListener,
    var inEditMode: Boolean,
    var title: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val selectListener: WorkFlowActionListener = selectListener
    /**
     * Built on the first bind that needs an icon. Service and rename rows look up their icon here
     * by appID and take the first entry whose appID matches.
     */
    private val iconList: List<ListItems> by lazy {
        FileUtils(mContext).buildCloudItems(LocalPrefs(mContext).isZohoZillumUser())
    }
    private val prefs: LocalPrefs by lazy { LocalPrefs(mContext) }
    /**
     * The current rename template text, readable from outside but written only here. "/.." is the
     * no-template marker, and the rename watcher sets it back to that marker when the field is
     * blanked.
     */
    var renameString = "/.."
        private set
    /**
     * Holds the title as it was when edit mode was entered. It is restored by setEditMode with
     * isBackup true, by the IME back key, and by Done on an empty title.
     */
    private var backupName: String = ""
    private val VIEW_TYPE_ADD_ACTION = 1
    private val VIEW_TYPE_SERVICE_ITEM = 2
    private val VIEW_TYPE_TITLE_ITEM = 3
    private val VIEW_TYPE_RENAME_ITEM = 4
    /**
     * The last trimmed text of the mail row's input field, refreshed after every edit. Focus loss
     * and addPendingEmailContact turn it into a contact.
     */
    private var inputFieldContacts: String? = null

    /**
     * Reassigned on every service or rename bind, so it holds the row bound most recently, not a
     * fixed row. addPendingEmailContact reads it. Reading it before any such bind throws, because
     * it is lateinit.
     */
    lateinit var items: WorkFlowItems

    /**
     * Like items, this points to the holder of the service row bound last.
     */
    lateinit var serviceHolder: WorkFlowActionAdapter.ServiceHolder

    /**
     * With isBackup true, the edited title is discarded and backupName is put back. With false,
     * the current title is saved as the new backup. Entering edit mode puts a title row at index
     * 0. Leaving edit mode removes index 0 only when it actually holds that row, so a list without
     * it is left untouched.
     */
    fun setEditMode(edit: Boolean, isBackup: Boolean) {

        if (isBackup)
            title = backupName
        else backupName = title

        inEditMode = edit
        // app id 1004 marks the title row shown while editing
        if (edit) {
            list.add(0, WorkFlowItems().also { it.appID = 1004 }
            )
        } else {
            if (list.isNotEmpty()
                && list[0].appID == 1004
            ) {
                list.removeAt(0)
            }
        }
        // Every row is rebound, because the inserted or removed row shifts all positions and every
        // row's controls depend on inEditMode.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * appID 1003 maps to the add row, 1004 to the title row and 1008 to the rename row. Every
     * other appID, including the mail action 1002, gets a service row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].appID) {
            1003 -> VIEW_TYPE_ADD_ACTION
            1004 -> VIEW_TYPE_TITLE_ITEM
            1008 -> VIEW_TYPE_RENAME_ITEM
            else -> VIEW_TYPE_SERVICE_ITEM
        }
    }

    companion object {

        /** The e-mail chip's close icon: in edit mode it drops the chip and its address from the item. */
        @JvmStatic
        fun onEmailChipClosed(adapter: WorkFlowActionAdapter, serviceHolder: ServiceHolder, workFlowItem: WorkFlowItems, v: View?) {
            if (adapter.inEditMode) {
                serviceHolder.binding.emailChipGroup.removeView(v)
                workFlowItem.emailContactList.remove((v as Chip).text)
            }
        }

        /**
         * The caret is placed after the last character before the keyboard opens, so typing
         * continues the existing title.
         */
        @JvmStatic
        fun showTitleKeyboard(adapter: WorkFlowActionAdapter, titleHolder: TitleHolder) {
            titleHolder.title.requestFocus()
            titleHolder.title.setSelection(titleHolder.title.editableText.length)
            KeyBoardUtil.showKeyboard(adapter.mContext, titleHolder.title)
        }

        /**
         * The listener receives the full current text with delete set to true before anything is
         * cleared, because the text is gone afterwards. The preview and the edit field are then
         * both emptied.
         */
        @JvmStatic
        fun onRenameClear(renameHolder: RenameHolder, adapter: WorkFlowActionAdapter) {
            adapter.selectListener.onRenameChanged(
                renameHolder, renameHolder.tempEdit.editableText.toString(), true)
            renameHolder.tempShow.text = ""
            renameHolder.tempEdit.setText("")
            renameHolder.tempEdit.editableText.clear()
        }

        /** The rename field's focus opens or closes the rename editing of its holder. */
        @JvmStatic
        fun onRenameFocusChanged(adapter: WorkFlowActionAdapter, renameHolder: RenameHolder, hasFocus: Boolean) {
            adapter.selectListener.onRenameEditToggled(hasFocus, renameHolder)
        }

        /**
         * Renders a TextView that is not attached to a window into a bitmap. It is measured with
         * an UNSPECIFIED spec so it takes its natural size, laid out at that size, and drawn. The
         * canvas is shifted by the view's scroll offset so that scrolled content lands at the
         * origin.
         */
        private fun viewToBitmap(view: TextView): Bitmap {
            val spec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)

            // ARGB_8888 keeps an alpha channel, so any area the view leaves unpainted stays
            // transparent.
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)

            return bitmap
        }
    }

    /**
     * Each view type inflates its own binding. attachToRoot is false because the RecyclerView
     * attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return when (viewType) {
            VIEW_TYPE_ADD_ACTION -> AddActionHolder(
                WorkFlowActionAddBinding.inflate(inflater, parent, false), mContext
            )
            VIEW_TYPE_TITLE_ITEM -> TitleHolder(
                WorkFlowActionTitleBinding.inflate(inflater, parent, false), mContext
            )
            VIEW_TYPE_RENAME_ITEM -> RenameHolder(
                RenameDocumentActionBinding.inflate(inflater, parent, false), mContext
            )
            else -> ServiceHolder(
                WorkFlowActionBinding.inflate(inflater, parent, false), mContext
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_SERVICE_ITEM -> {
                // These shared fields are replaced by later binds. The listeners below therefore
                // find their row through the holder's adapter position when the event happens.
                items = list[position]
                serviceHolder = holder as ServiceHolder
                // Set to true just before the bind's own setSelection call, so that the selection
                // listener can tell that programmatic selection apart from a user choice and leave
                // updated alone.
                var isAutoSelected = false
                // app id 1002 is the mail action, which collects contacts as chips
                when (items.appID) {
                    1002 -> {
                        // The holder may be recycled from another mail row. The input field and
                        // old chips are cleared, and the chips are rebuilt from this item's
                        // contact list.
                        serviceHolder.binding.editQuery.setText("")
                        serviceHolder.binding.selectEmailLayout.visibility = View.VISIBLE
                        serviceHolder.binding.selectFolderLayout.visibility = View.GONE
                        if (serviceHolder.binding.emailChipGroup.childCount != 0) serviceHolder.binding.emailChipGroup.removeAllViews()
                        // addEmailChip adds to the list only when the address is missing.
                        // Iterating this same list therefore never changes it during the loop.
                        for (contact in items.emailContactList) {
                            addEmailChip(contact, serviceHolder, items)
                        }
                        if (inEditMode) {
                            serviceHolder.binding.emailInputLayout.visibility = View.VISIBLE
                            // addEmailChip always shows the close icon, so in read-only mode the
                            // icons are hidden again here and chips cannot be removed.
                            for (item in holder.binding.emailChipGroup) {
                                (item as Chip).isCloseIconVisible = true
                            }
                        } else {
                            serviceHolder.binding.emailInputLayout.visibility = View.GONE
                            for (item in holder.binding.emailChipGroup) {
                                (item as Chip).isCloseIconVisible = false
                            }
                        }
                    }
                    else -> {
                        serviceHolder.binding.selectEmailLayout.visibility = View.GONE
                        serviceHolder.binding.selectFolderLayout.visibility = View.VISIBLE
                    }
                }
                if (items.appID == 1000) {
                    serviceHolder.binding.selectFolderTitle.text =
                        mContext.getString(R.string.workdrive_title)
                }
                serviceHolder.binding.workActionName.text = items.appName
                serviceHolder.binding.selectFolder.text = items.folderName
                // Uses the first icon entry whose appID equals the item's, and requires its
                // drawable to be non-null.
                serviceHolder.binding.workActionIcon.setImageDrawable(
                    iconList.filter { it.appID == items.appID }[0].drawable!!
                )
                // A new listener is set on every bind, replacing the previous one. It captures
                // this bind's holder and isAutoSelected flag.
                serviceHolder.formatSpinner.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>,
                            view: View,
                            position: Int,
                            id: Long
                        ) {
                            // Recolors the first child of the spinner, which is the view showing
                            // the current choice, using a color resolved from the theme's
                            // colorPrimary attribute.
                            val textView: AppCompatTextView =
                                parent[0] as AppCompatTextView
                            textView.setTextColor(
                                ColorUtils.resolveThemeAttr(
                                    mContext,
                                    androidx.appcompat.R.attr.colorPrimary,
                                    R.color.white
                                )
                            )
                            // Outside edit mode a selection only recolors the text; the item's
                            // fileFormat is not touched.
                            if (inEditMode) {
                                if (position == 0) {
                                    Analytics.trackEvent(
                                        ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_PDF_TOGGLE
                                    )
                                    Log.d("DocScanSync", "PDF FORMAT SELECTED")
                                    // A selection made by this bind's own setSelection leaves
                                    // updated unchanged. fileFormat is still rewritten to match
                                    // the chosen index.
                                    if (!isAutoSelected) {
                                        list[(holder as ServiceHolder).absoluteAdapterPosition].updated =
                                            true
                                    }
                                    list[holder.adapterPosition].fileFormat = "application/pdf"
                                } else {
                                    Analytics.trackEvent(
                                        ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_JPEG_TOGGLE
                                    )
                                    Log.d("DocScanSync", "JPG FORMAT SELECTED")
                                    if (!isAutoSelected) {
                                        list[(holder as ServiceHolder).absoluteAdapterPosition].updated =
                                            true
                                    }
                                    list[holder.adapterPosition].fileFormat = "image/jpg"
                                }
                                // Cleared after the first callback in edit mode, so every later
                                // selection counts as a user change.
                                isAutoSelected = false
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {
                        }
                    }
                // Edit mode shows the spinner. Read-only mode shows the static formatLabel
                // instead.
                if (!inEditMode) {
                    serviceHolder.binding.formatSpinner.visibility = View.GONE
                    serviceHolder.binding.viewDivider1.visibility = View.GONE
                    serviceHolder.binding.formatLabel.visibility = View.VISIBLE
                } else {
                    serviceHolder.binding.formatSpinner.visibility = View.VISIBLE
                    serviceHolder.binding.viewDivider1.visibility = View.VISIBLE
                    serviceHolder.binding.formatLabel.visibility = View.GONE
                }
                // For appIDs 1005 and 1006 the spinner stays hidden even in edit mode, so their
                // format is shown but cannot be changed here.
                if (items.appID == 1005 || items.appID == 1006) {
                    serviceHolder.formatSpinner.visibility = View.GONE
                    serviceHolder.binding.formatLabel.visibility = View.VISIBLE
                }
                // Example: fileFormat "application/pdf" selects index 0 and shows the spinner_1
                // label. Any other value, null included, selects index 1 and shows spinner_2.
                if (items.fileFormat == "application/pdf") {
                    isAutoSelected = true
                    serviceHolder.formatSpinner.setSelection(0)
                    serviceHolder.binding.formatLabel.text =
                        mContext.getString(R.string.workflow_action_spinner_1)
                } else {
                    isAutoSelected = true
                    serviceHolder.formatSpinner.setSelection(1)
                    serviceHolder.binding.formatLabel.text =
                        mContext.getString(R.string.workflow_action_spinner_2)
                }
                // Rename editing is closed first. The listener then gets this row's current item
                // together with the selectFolder view.
                fun onSelectFolderClicked(view: View) {
                    if (inEditMode) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_SERVICE_FOLDER_SELECT)
                        selectListener.onRenameEditToggled(false, null)
                        selectListener.onFolderSelected(list[holder.adapterPosition],
                            holder.binding.selectFolder)
                    }
                }
                serviceHolder.binding.selectFolderLayout.setOnClickListener { onSelectFolderClicked(it) }
                // The picked contact comes back to the hosting activity's onActivityResult under
                // REQUEST_EMAIL_CONTACT. mContext must be an AppCompatActivity for the cast to
                // succeed.
                serviceHolder.binding.importEmail.setOnClickListener {
                    if (inEditMode) {
                        val contactsIntent = Intent(Intent.ACTION_PICK)
                        contactsIntent.setType(ContactsContract.CommonDataKinds.Email.CONTENT_TYPE)
                        (mContext as AppCompatActivity).startActivityForResult(contactsIntent, DocScannerConstants.REQUEST_EMAIL_CONTACT)
                    }
                }
                // Done or Enter adds the trimmed text to the first item in the list with appID
                // 1002, showing a toast if the address is already there. Returning false lets the
                // default editor action still run.
                serviceHolder.binding.editQuery.setOnEditorActionListener { _, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE || event.keyCode == KeyEvent.KEYCODE_ENTER) {
                        val query = holder.binding.editQuery.editableText.toString().trim()
                        addEmailContact(
                            query,
                            holder,
                            list.first { it.appID == 1002 },
                            true
                        )
                    }
                    false
                }
                serviceHolder.binding.editQuery.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        chars: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        chars: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable) {
                        // a typed space after an address commits it as a chip
                        if (s.toString().indexOf(" ") == s.length - 1) {
                            val query = holder.binding.editQuery.editableText.toString().trim()
                            addEmailContact(
                                query,
                                holder,
                                list.filter { it.appID == 1002 }[0],
                                true
                            )
                        }
                        inputFieldContacts = s.toString().trim()
                    }
                })
                // On focus loss in edit mode, leftover text is added without a duplicate toast and
                // the keyboard is hidden.
                serviceHolder.binding.editQuery.setOnFocusChangeListener { view, focus ->
                    if (inEditMode && !focus) {
                        if (!inputFieldContacts.isNullOrEmpty()) {
                            addEmailContact(
                                inputFieldContacts!!,
                                holder,
                                list.first { it.appID == 1002 },
                                false
                            )
                        }
                        KeyBoardUtil.hideKeyboard(mContext, view)
                    }
                }
                if (inEditMode) {
                    serviceHolder.binding.removeAction.visibility = View.VISIBLE
                } else {
                    serviceHolder.binding.removeAction.visibility = View.GONE
                }
                // Uses the holder's current adapter position, so the correct item is reported even
                // after rows above it were added or removed.
                fun onRemoveActionClicked(view: View) {
                    if (inEditMode) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_DELETE)
                        selectListener.onItemAction(list[holder.adapterPosition],
                            holder.adapterPosition)
                    }
                }
                serviceHolder.binding.removeAction.setOnClickListener { onRemoveActionClicked(it) }
            }
            // The title row is visible only in edit mode. Its text is filled from title on every
            // bind.
            VIEW_TYPE_TITLE_ITEM -> {
                val titleHolder = holder as TitleHolder
                if (inEditMode) {
                    titleHolder.titleLayout.visibility = View.VISIBLE
                } else {
                    titleHolder.titleLayout.visibility = View.GONE
                }
                titleHolder.title.setText(title)
                titleHolder.title.requestFocusFromTouch()
                titleHolder.title.setOnClickListener { showTitleKeyboard(this, titleHolder) }
                // Done on an empty title puts backupName back. Because title has trailing
                // whitespace trimmed, a title made only of spaces counts as empty here. Any other
                // Done clears focus, and the focus listener then hides the keyboard.
                titleHolder.title.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE
                        && title.isEmpty()) {
                        titleHolder.title.setText(backupName)
                        titleHolder.title.setSelection(backupName.length)
                    } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                        titleHolder.title.clearFocus()
                    }
                    false
                }
                // The back key discards the typed title by restoring backupName, unless no backup
                // exists, and then leaves the field.
                titleHolder.title.setOnImeBack(object : EditTextImeBackListener {
                    override fun onImeBackPressed(editText: CustomEditText) {
                        if (backupName.isNotEmpty()) {
                            titleHolder.title.setText(backupName)
                            titleHolder.title.setSelection(backupName.length)
                        }
                        titleHolder.title.clearFocus()
                    }
                })
                titleHolder.title.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        chars: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        chars: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Every change is copied into title with trailing whitespace removed and
                        // leading spaces kept. For example, " Scan  " is stored as " Scan".
                        title = titleHolder.title.text?.trimEnd().toString()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                // Hides the keyboard on any focus change, whether gained or lost.
                // showTitleKeyboard asks for focus first and shows the keyboard afterwards, so a
                // click still ends with the keyboard open.
                fun onTitleFocusChanged(view: View) {
                    KeyBoardUtil.hideKeyboard(mContext, view)
                }
                titleHolder.title.setOnFocusChangeListener { view, _ -> onTitleFocusChanged(view) }
            }
            VIEW_TYPE_RENAME_ITEM -> {
                val renameHolder = holder as RenameHolder
                items = list[position]
                // Kept in a local because items is replaced by later binds, while the watcher
                // below must keep updating this row's item.
                val renameItem = items
                // Uses the same asset font that createLabelView uses for the placeholder chips.
                renameHolder.tempEdit.typeface =
                    Typeface.createFromAsset(mContext.assets, "fonts/" + mContext.resources.getString(R.string.font_type))
                // Stops the IME from opening its full-screen extract editor, so editing happens in
                // this field itself.
                renameHolder.tempEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
                renameHolder.binding.workActionIcon.setImageDrawable(
                    iconList.filter { it.appID == items.appID }[0].drawable!!
                )
                // Outside edit mode the field is disabled and hidden, and only the resolved
                // preview in tempShow remains visible.
                renameHolder.tempEdit.isEnabled = inEditMode
                if (inEditMode) {
                    renameHolder.removeAction.visibility = View.VISIBLE
                    renameHolder.tempClear.visibility = View.VISIBLE
                    renameHolder.tempEdit.visibility = View.VISIBLE
                } else {
                    renameHolder.removeAction.visibility = View.GONE
                    renameHolder.tempClear.visibility = View.GONE
                    renameHolder.tempEdit.visibility = View.GONE
                }
                // The rename row keeps its template text in folderName, which must be non-null
                // here.
                renameString = items.folderName!!
                // "/.." means no template of its own; fall back to the saved name template
                if (renameString == "/..") {
                    renameString = prefs.getNameTemplate()!!
                }
                renameHolder.tempEdit.setOnFocusChangeListener { _, hasFocus ->
                    onRenameFocusChanged(this, renameHolder, hasFocus)
                }
                renameHolder.tempEdit.setOnImeBack(object : EditTextImeBackListener {
                    override fun onImeBackPressed(editText: CustomEditText) {
                        selectListener.onRenameEditToggled(false, renameHolder)
                    }
                })
                renameHolder.tempClear.setOnClickListener { onRenameClear(renameHolder, this) }
                // Reports the item at the position captured when the row was bound.
                renameHolder.removeAction.setOnClickListener {
                    if (inEditMode) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_DELETE)
                        selectListener.onItemAction(list[position], position)
                    }
                }
                // Removes any transformation so the field shows its characters exactly as stored.
                renameHolder.tempEdit.transformationMethod = null
                // collectModels reports each placeholder found in the template with its position.
                // A position of -1 means it was not located, and that placeholder is skipped.
                val models: List<TemplateModel> = TemplateModel(mContext).collectModels(renameString)
                val spannableString = SpannableStringBuilder(renameString)
                for (model in models) {
                    if (model.position == -1) {
                        continue
                    }
                    // The chip label drops the literal "%d$", but the span still covers the full
                    // model text. For example, a model of 6 characters at position 3 covers
                    // characters 3 to 9.
                    val drawable = viewToBitmap(
                        createLabelView(
                            model.model.replace(
                                "%d$",
                                "",
                            ),
                        ),
                    ).toDrawable(mContext.resources)
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The model text is stored as the span's source, so the watcher can report
                    // which placeholder was removed when the span is deleted.
                    val span = ImageSpan(drawable, model.model)
                    spannableString.setSpan(
                        span,
                        model.position,
                        model.position + model.model.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                renameHolder.tempEdit.setText(spannableString)
                if (inEditMode) {
                    renameHolder.tempEdit.setSelection(renameHolder.tempEdit.text!!.length)
                }
                // The preview resolves the placeholders in the plain text; toString ignores the
                // image spans.
                renameHolder.tempShow.text =
                    resolveTemplate(renameHolder.tempEdit.text.toString())

                // The listener receives the whole starting text with delete set to false.
                selectListener.onRenameChanged(
                    renameHolder,
                    renameHolder.tempEdit.editableText.toString(), false)
                if (inEditMode) {
                    renameHolder.tempEdit.setFilters(
                        arrayOf(
                            InputFilter { src, start, end, dest, dstart, dend ->
                                val inputLength = renameHolder.tempEdit.editableText.toString().length - (dend - dstart) + (end - start)
                                // The check is current length less the replaced text plus the
                                // inserted text. For example, 95 characters plus a 10-character
                                // paste replacing nothing compares 105 with the limit. Over the limit,
                                // input into an empty field is still accepted, and anything else
                                // is dropped with a toast.
                                return@InputFilter if (inputLength > FileUtils.fileNameCharLimit) {
                                    if (dest?.isEmpty()!!) {
                                        src!!
                                    } else {
                                        Toast.makeText(
                                            mContext,
                                            mContext.getString(R.string.file_name_paste_limit_message),
                                            Toast.LENGTH_SHORT,
                                        ).show()
                                        ""
                                    }
                                } else {
                                    src!!
                                }
                            },
                        ),
                    )
                    // Added only in edit mode, on each bind of the row. This watcher makes a
                    // placeholder chip behave as one unit when it is deleted.
                    renameHolder.tempEdit.addTextChangedListener(object : TextWatcher {
                        // A value of -1 means no chip deletion is pending. Otherwise it holds the
                        // length of the chip whose end was just deleted, set in beforeTextChanged
                        // and used up in onTextChanged.
                        private var spanLength: Int = -1

                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                            // count greater than after means text is being removed. For example, a
                            // backspace has count 1 and after 0, so the code looks for spans
                            // ending at start plus 1.
                            if (count > after) {
                                val spans =
                                    renameHolder.tempEdit.editableText.getSpans(
                                        start + count,
                                        start + count,
                                        ImageSpan::class.java,
                                    )
                                if (!spans.isNullOrEmpty()) {
                                    for (i in spans.indices) {
                                        val span = spans[i].source
                                        val spanEnd = renameHolder.tempEdit.editableText.getSpanEnd(spans[i])
                                        // Only a span that ends exactly where the deletion ends is
                                        // handled. It is removed, and its source is reported with
                                        // delete set to true.
                                        if (spanEnd == start + count) {
                                            spanLength = span?.length ?: 0
                                            renameHolder.tempEdit.editableText.removeSpan(spans[i])
                                            selectListener.onRenameChanged(renameHolder, span, true)
                                        }
                                    }
                                }
                            }
                        }

                        // After the chip's last character is deleted, the remaining chip text is
                        // removed as well. Example: a 6-character chip at 3 to 9, with a backspace
                        // at 8 (start 8, before 1), leads to replace(3, 8) and leaves nothing of
                        // it. spanLength is reset first because this replace calls the watcher
                        // again.
                        override fun onTextChanged(chars: CharSequence, start: Int, before: Int, count: Int) {
                            if (spanLength > -1) {
                                val containsSpan = spanLength
                                spanLength = -1
                                if (Build.BRAND == "samsung") {
                                    return
                                }
                                // If the computed range is rejected, the fallback removes the
                                // first containsSpan characters, but only when the text is at
                                // least that long.
                                try {
                                    renameHolder.tempEdit.editableText
                                        .replace(start + before - containsSpan, start, "")
                                } catch (e: Exception) {
                                    if (renameHolder.tempEdit.editableText.length >= containsSpan) {
                                        renameHolder.tempEdit.editableText.replace(0, containsSpan, "")
                                    }
                                }
                            }
                        }

                        override fun afterTextChanged(s: Editable) {
                            val text = s.toString()

                            if (renameItem.appID == 1008) {
                                renameItem.updated = true
                            }

                            // Blank text clears the preview and sets renameString back to "/..",
                            // the same marker the bind treats as having no template.
                            if (text.isNotBlank()) {
                                renameHolder.tempShow.text = resolveTemplate(text)
                                renameString = text
                            } else {
                                renameHolder.tempShow.text = ""
                                renameString = "/.."
                            }
                        }
                    })
                }
            }
            // INVISIBLE rather than GONE, so the add row keeps its space in read-only mode.
            VIEW_TYPE_ADD_ACTION -> {
                val addActionHolder = holder as AddActionHolder
                if (inEditMode) {
                    addActionHolder.addActionLayout.visibility = View.VISIBLE
                } else {
                    addActionHolder.addActionLayout.visibility = View.INVISIBLE
                }
                fun onAddActionClicked(view: View) {
                    if (inEditMode) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_WORKFLOW.WORKFLOW_ACTION_ADD)
                        selectListener.onAddAction()
                    }
                }
                addActionHolder.addActionLayout
                    .setOnClickListener { onAddActionClicked(it) }
            }
        }
    }

    /**
     * Builds one chip the same way the bind loop does and inserts it at the caret. Its source is
     * the full format string, so deleting it later reports that format. A null holder does
     * nothing. The length filter installed in edit mode also runs on this insertion and can drop
     * it with a toast.
     */
    fun insertFormatSpan(renameHolder: RenameHolder?, format: String) {
        if (renameHolder != null) {
            val drawable = viewToBitmap(
                createLabelView(
                    format.replace(
                        "%d$",
                        "",
                    ),
                ),
            ).toDrawable(mContext.resources)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val spannableString = SpannableStringBuilder()
            spannableString.append(format)
            val span = ImageSpan(drawable, spannableString.toString())
            spannableString.setSpan(span, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            renameHolder.tempEdit.text?.insert(renameHolder.tempEdit.selectionStart, spannableString)
        }
    }


    /**
     * The format spinner's adapter is created once per holder and reused every time the holder is
     * rebound.
     */
    class ServiceHolder(val binding: WorkFlowActionBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val formatSpinner: AppCompatSpinner = binding.formatSpinner

        init {
            // format choices: index 0 is PDF, index 1 is JPG
            val listFormat = context.resources.getStringArray(2130903086)
            val adapter =
                ArrayAdapter(context, R.layout.custom_spinner_item, listFormat)
            formatSpinner.adapter = adapter
        }
    }

    /**
     * Always adds a chip view, but adds the address to the item's list only if it is missing. The
     * chip's close icon goes through onEmailChipClosed, which removes the chip and the address
     * only in edit mode.
     */
    fun addEmailChip(emailId: String, serviceHolder: WorkFlowActionAdapter.ServiceHolder,
                     workFlowItem: WorkFlowItems) {
        val chip = Chip(mContext)
        chip.text = emailId
        chip.isCloseIconVisible = true
        chip.isClickable = true
        chip.isCheckable = false
        serviceHolder.binding.emailChipGroup.addView(chip)
        if (!workFlowItem.emailContactList.contains(emailId)) workFlowItem.emailContactList.add(
            emailId
        )
        chip.setOnCloseIconClickListener { onEmailChipClosed(this, serviceHolder, workFlowItem, it) }
    }

    /**
     * An empty address is ignored. A new address becomes a chip, clears the input field and marks
     * the item updated. A duplicate shows a toast only when showToastIfInvalid is true, which is
     * why the focus-loss path, passing false, stays silent.
     */
    fun addEmailContact(email: String, serviceHolder: WorkFlowActionAdapter.ServiceHolder,
                        workFlowItem: WorkFlowItems, showToastIfInvalid: Boolean) {
        if (email.length > 0) {
            if (!workFlowItem.emailContactList.contains(email)) {
                addEmailChip(email, serviceHolder, workFlowItem)
                serviceHolder.binding.editQuery.setText("")
                workFlowItem.updated = true
            } else if (showToastIfInvalid) {
                Toast.makeText(
                    mContext,
                    mContext.getString(R.string.email_contact_already_added),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    // keeps an address still typed in the input field when the mail action is saved
    fun addPendingEmailContact() {
        if (!inputFieldContacts.isNullOrEmpty()) {
            if (items.appID == 1002
                && !items.emailContactList.contains(inputFieldContacts.toString())
            ) {
                items.emailContactList.add(inputFieldContacts!!)
            }
        }
    }

    /**
     * Returns the template with its placeholders replaced by TemplateModel.
     */
    fun resolveTemplate(model: String) = TemplateModel(mContext).resolvePlaceholders(model)

    /**
     * The chip label is white 13sp text in the asset font on the item background drawable. It is
     * never attached to a window; viewToBitmap measures and draws it.
     */
    fun createLabelView(text: String) = TextView(mContext).also {
        it.text = text
        it.setTextColor(Color.WHITE)
        it.typeface = Typeface.createFromAsset(
            mContext.assets,
            "fonts/" + mContext.resources.getString(R.string.font_type),
        )
        it.textSize = 13.0f
        it.setBackgroundResource(R.drawable.drawable_work_flow_items_no_border)
    }

    class AddActionHolder(binding: WorkFlowActionAddBinding, private val context: Context) : RecyclerView.ViewHolder(
        binding.root) {
        val addActionLayout: LinearLayout = binding.addActionLayout
    }

    class TitleHolder(binding: WorkFlowActionTitleBinding, private val context: Context) : RecyclerView.ViewHolder(
        binding.root) {

        val titleLayout: LinearLayout = binding.titleLayout
        val title: CustomEditText = binding.workFlowNameTitle
    }

    class RenameHolder(val binding: RenameDocumentActionBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        val tempShow: CustomTextView = binding.tempShow
        val tempEdit: CustomEditText = binding.tempEdit
        val tempClear: AppCompatImageView = binding.tempClear
        val removeAction: AppCompatImageView = binding.removeAction
    }

    /**
     * onRenameChanged's delete flag separates removed text or placeholders (true) from text
     * reported at bind time (false). onRenameEditToggled receives a null holder when a folder
     * click closes rename editing.
     */
    interface WorkFlowActionListener {
        fun onItemAction(workFlowItems: WorkFlowItems, position: Int)
        fun onFolderSelected(workFlowItems: WorkFlowItems, textView: CustomTextView)
        fun onRenameChanged(holder: RenameHolder, label: String?, delete: Boolean)
        fun onAddAction()
        fun onRenameEditToggled(focus: Boolean, holder: WorkFlowActionAdapter.RenameHolder?)
    }
}
