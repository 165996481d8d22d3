/*
 * Lets the user edit the tags of one document. Attached tags appear as chips in a ChipGroup, and a
 * single text input view is kept as the group's last child. Typed, pasted or selector-chosen tags
 * go through addTag or a reload from the database. Chips are removed through their close icon or
 * by backspace on an empty input. tagStringList mirrors the chip order. Each database change runs
 * on an IO coroutine under tagMutex and queues a sync record. isTagChanges decides whether
 * finishTagEditing reports RESULT_OK to the activity.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.chip.ChipGroup
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SelectTagActivity
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.AddTagLayoutBinding
import com.zoho.android.documentscanner.databinding.TagFragmentBinding
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.TagUtils
import com.zoho.android.documentscanner.widgets.CustomChipView
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

import java.util.Date
import java.util.Timer
import java.util.TimerTask

/**
 * Fragment with no public constructor arguments; it reads the document id from its "DocumentID"
 * argument.
 */
class TagFragment : BaseFragment() {
    // We have to save the name of tags added by the user. To save that we have this array list
    private val tagStringList = ArrayList<String>()

    /**
     * Built by hand in onCreateView, so it must be assigned there before onViewCreated or any
     * listener touches it.
     */
    private lateinit var mBinding: TagFragmentBinding
    /**
     * Tags attached to the document, as returned by the join helper; replaced on every reload.
     */
    private lateinit var tagDocList: List<Tag>
    /**
     * Tags resolved one by one from tagDocList; showCurrentTagsForDocument only appends, so
     * callers clear it before reloading.
     */
    private lateinit var tagList: MutableList<Tag>
    /**
     * Null means no input view is in the chip group; setupAddTagView inflates one only in that
     * state.
     */
    private var addTagLayoutBinding: AddTagLayoutBinding? = null
    /**
     * Set by any add, delete or successful selector result; read only by finishTagEditing.
     */
    private var isTagChanges = false
    /**
     * Renames the JVM getter so the generated getter does not collide with the getTagHelper()
     * method it delegates to.
     */
    @get:JvmName("tagHelperProp")
    val tagHelper: TagHelper by lazy {
        getTagHelper()
    }
    /**
     * Falls back to -1 when the argument is missing.
     */
    private var documentId: Long = 0
    private val documentTagJoinHelper: DocumentTagJoinHelper by lazy {
        docTagJoinHelper
    }
    /**
     * Guards the multi-step database work in addTag and deleteTagForDocument so an add and a
     * remove of the same tag cannot interleave.
     */
    private val tagMutex = Mutex()

    /**
     * Rejects any input that contains one of the blocked characters.
     */
    inner class TagLabelFilter : InputFilter {
        // Characters refused in the tag input; the paste path cleans text with TagUtils patterns
        // instead of this list.
        private val BLOCKED_CHARS = "!@#$%^&*():;~`'<>,./?=-+{}[]\\|"

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only the inserted range source[start, end) is checked; returning "" drops the whole
            // insertion, so pasting "ab!" inserts nothing, while null keeps the input as is.
            for (i in start until end) {
                if (BLOCKED_CHARS.contains(source!![i])) {
                    return ""
                }
            }
            return null
        }
    }

    /**
     * Detaches the tag from the document and queues the change for sync.
     */
    private suspend fun deleteTagForDocument(tagToDelete: String) {
        // The lock covers the lookup, the join removal, the sync record and the UI update.
        tagMutex.withLock {
            isTagChanges = true
            // The name comes from an existing chip, so the tag is expected to exist; a missing one
            // throws here.
            val allTags = tagHelper.getTagByName(tagToDelete)!!
            val documentTag = DocumentTagJoin.newInstance()
            documentTag.documentId = documentId
            documentTag.tagId = allTags._id
            documentTagJoinHelper.removeTagJoin(documentTag)
            // Queues a sync entry for this tag and document pair with code 1008, while addTag uses
            // 1007 for the pair it creates.
            DocScanApplication.syncHandler?.createOrUpdateSyncRecordForTag(allTags._id, documentId, 1008)
            withContext(Dispatchers.Main) {
                // After a detach the document has fewer tags than exist in total, which is the
                // condition under which showCurrentTagsForDocument also shows the existing-tags
                // entry.
                mBinding.existingTagTextLayout.visibility = View.VISIBLE
                mBinding.existingLayoutShadow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loads the tags of the document and shows them as chips.
     */
    private suspend fun showCurrentTagsForDocument(documentId: Long) {
        // Runs on the IO dispatcher: the attached tags are read first, then each is looked up
        // again by id into tagList.
        tagDocList = documentTagJoinHelper.getTagJoinsByDocument(documentId)!!
        val allTagList = tagHelper.getAllTags()!!
        for (i in tagDocList.indices)
            tagList.add(tagHelper.getTagById(tagDocList[i]._id)!!)
        withContext(Dispatchers.Main) {
            // The coroutine scope is not tied to the fragment, so the UI block returns early once
            // the fragment is detached or has no view.
            if (!isAdded || view == null) return@withContext
            // Compares the tag totals. With 5 tags overall and 3 attached, the entry is visible;
            // with 3 and 3 it is hidden.
            if (allTagList.size > tagList.size) {
                mBinding.existingTagTextLayout.visibility = View.VISIBLE
                mBinding.existingLayoutShadow.visibility = View.VISIBLE
            } else {
                mBinding.existingTagTextLayout.visibility = View.GONE
                mBinding.existingLayoutShadow.visibility = View.GONE
            }
            if (tagList.isNotEmpty()) {
                for (i in tagList.indices) {
                    tagStringList.add(tagList[i].tagName)
                }
            }
            // removeAllViews also drops the input view, so the binding is nulled and
            // setupAddTagView inflates a new input after the rebuilt chips.
            mBinding.chipGroup.removeAllViews()
            addTagLayoutBinding = null
            for (tagStr in tagStringList) {
                if (tagStr.isNotEmpty())
                    mBinding.chipGroup.addView(createTagChip(tagStr))
            }
            // TO add the last tag view
            val maxTagCount = 100
            // No input view is added once 100 tags are attached, so nothing more can be typed.
            if (tagStringList.size < maxTagCount)
                setupAddTagView("")
        }
    }

    /**
     * The lists are created before the loading coroutine starts appending to them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tagList = ArrayList()
        tagDocList = ArrayList()
        documentId = requireArguments().getLong("DocumentID", -1)
        CoroutineScope(Dispatchers.IO).launch {
            showCurrentTagsForDocument(documentId)
        }
        mBinding.existingTagTextLayout.setOnClickListener { openTagSelector() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated without a parent and bound manually. Each required view is checked,
        // and a missing one throws NullPointerException naming its resource.
        val rootView = inflater.inflate(R.layout.tag_fragment, null, false)
        val chipGroup = rootView.findViewById<ChipGroup>(R.id.chip_group)
        if (chipGroup != null) {
            val existingTagNamesLayout =
                rootView.findViewById<LinearLayout>(R.id.existing_tag_names_layout)
            if (existingTagNamesLayout != null) {
                val existingTagText = rootView.findViewById<CustomTextView>(R.id.all_text)
                if (existingTagText != null) {
                    val existingTagNamesLayoutShadow =
                        rootView.findViewById<RelativeLayout>(R.id.existing_tag_names_layout_shadow)
                    if (existingTagNamesLayoutShadow != null) {
                        // The root RelativeLayout is passed twice, as the binding root and as its
                        // final view argument.
                        val root = rootView as RelativeLayout
                        mBinding =
                            TagFragmentBinding(
                                root, chipGroup,
                                existingTagNamesLayout, existingTagText,
                                existingTagNamesLayoutShadow, root
                            )
                        return mBinding.root
                    } else {
                        val resName = rootView.getResources().getResourceName(R.id.existing_tag_names_layout_shadow)
                        throw NullPointerException("Missing required view with ID: ".plus(resName))
                    }
                } else {
                    val resName = rootView.getResources().getResourceName(R.id.all_text)
                    throw NullPointerException("Missing required view with ID: ".plus(resName))
                }
            } else {
                val resName =
                    rootView.getResources().getResourceName(R.id.existing_tag_names_layout)
                throw NullPointerException("Missing required view with ID: ".plus(resName))
            }
        } else {
            val resName = rootView.getResources().getResourceName(R.id.chip_group)
            throw NullPointerException("Missing required view with ID: ".plus(resName))
        }
    }

    /**
     * Opens the tag selector activity for this document.
     */
    private fun openTagSelector() {
        // Request code 11 is matched in onActivityResult.
        val intent = Intent(mActivity, SelectTagActivity::class.java)
        intent.putExtra("DocumentID", documentId)
        startActivityForResult(intent, 11)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An OK result clears both lists first, so the reload does not duplicate chips or names.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            isTagChanges = true
            tagList.clear()
            tagStringList.clear()
            CoroutineScope(Dispatchers.IO).launch {
                showCurrentTagsForDocument(documentId)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Focuses the tag input and shows the keyboard.
     */
    private fun focusTagInput() {
        // IME back makes the input non-focusable, so focus is re-enabled here before requesting
        // it.
        addTagLayoutBinding?.etAddTagName?.isFocusable = true
        addTagLayoutBinding?.etAddTagName?.isFocusableInTouchMode = true
        addTagLayoutBinding?.etAddTagName?.requestFocus()
        val activity = mActivity
        KeyBoardUtil.showKeyboard(activity!!, addTagLayoutBinding!!.etAddTagName)
    }

    /**
     * When backspace is pressed on an empty tag input, the last chip is
     * removed and its text is put back into the input for editing.
     */
    private fun onBackspacePressed(keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is handled, so one key press removes at most one chip.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val text = addTagLayoutBinding?.etAddTagName?.text
            if (TextUtils.isEmpty(text)) {
                // The last child is the input view, so at least two children mean a chip exists.
                // With 3 chips plus input there are 4 children, and index 2 is the last chip.
                if (mBinding.chipGroup.childCount > 1) {
                    val lastTag = mBinding.chipGroup.getChildAt(mBinding.chipGroup.childCount - 2)
                    if (lastTag is CustomChipView) {
                        val cachedTagName = lastTag.text.toString()
                        // The removed tag's text goes back into the input, fully selected, so it
                        // can be edited or overwritten.
                        setupAddTagView(cachedTagName)
                        mBinding.chipGroup.removeView(lastTag)
                        CoroutineScope(Dispatchers.IO).launch {
                            deleteTagForDocument(cachedTagName)
                        }
                        // Removes the last name, matching the last chip, since chips and names are
                        // kept in the same order.
                        tagStringList.removeAt(tagStringList.size - 1)
                    }
                }
                // A delete on empty input is always consumed, even when there is no chip to
                // remove.
                return true
            }
        }
        return false
    }

    /**
     * Adds the typed tag when the IME done action is pressed.
     */
    private fun onEditorActionDone(actionId: Int): Boolean {
        // Done adds whatever is currently in the input.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            addTag(addTagLayoutBinding?.etAddTagName?.text.toString())
            true
        } else false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_done) {
            finishTagEditing()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds the first word of the text as a tag chip and saves it for the document;
     * the remaining words are put back into the input.
     */
    private fun addTag(tagText: String?) {
        // An empty or null argument falls back to the input's current text.
        var text = tagText
        if (null == text || text.isEmpty()) {
            text = addTagLayoutBinding?.etAddTagName?.text.toString()
        }
        if (TextUtils.isEmpty(text)) {
            return
        }
        // Only the first word becomes a tag. "work home office" splits into
        // ["work","home","office"], so cachedStr is "work" and temp is "homeoffice", because later
        // words are joined without spaces.
        val containsSpace = text.contains(" ")
        var tokens: Array<String>? = null
        if (containsSpace) {
            tokens = text.split(" ").toTypedArray()
        }
        var cachedStr = ""
        var temp = ""
        if (tokens != null && tokens.isNotEmpty()) {
            cachedStr = tokens[0].toString()
            for (i in 1 until tokens.size) {
                temp = temp + tokens[i]
            }
        }
        // Without a space, the whole trimmed text is the candidate and temp stays "".
        if (!containsSpace) {
            cachedStr = text.trim()
        }
        // Validation is done on the name prefixed with "#"; an invalid name leaves the input
        // untouched.
        if (!TagUtils.isValidTag("#$cachedStr")) {
            Toast.makeText(context, R.string.invalid_tag_name_tip, Toast.LENGTH_SHORT).show()
            return
        }
        // The chip goes at index childCount-1, just before the input view; an empty group gets
        // index 0.
        val c = mBinding.chipGroup.childCount
        // The duplicate check is a case-sensitive equals against the names already shown.
        if (!tagStringList.contains(cachedStr)) {
            val chip = createTagChip(cachedStr)
            val i = c - 1
            if (i >= 0) {
                mBinding.chipGroup.addView(chip, i)
            } else {
                mBinding.chipGroup.addView(chip, 0)
            }
            tagStringList.add(cachedStr)
            isTagChanges = true
            // Written inside the coroutine and read later by the join write and the delayed sync
            // task.
            var getTagId: Long = 0
            CoroutineScope(Dispatchers.IO).launch {
                // Explicit lock and unlock: held across the lookup or insert and the join write.
                tagMutex.lock()
                // An existing tag with this name is reused; otherwise a new one is inserted with a
                // generated unique name and identical created, modified and upload dates, and a
                // "TAG" sync record with code 1000.
                val tag: Tag? = tagHelper.getTagByName(cachedStr)
                if (tag != null) {
                    getTagId = tag._id
                } else {
                    val newTag = Tag.newInstance()
                    newTag.name = StorageUtils.generateUniqueId()
                    newTag.tagName = cachedStr
                    newTag.createdDate = Date()
                    newTag.modifiedDate = newTag.createdDate
                    newTag.uploadTagLocalVer = newTag.createdDate
                    getTagId = tagHelper.insertTagReturningId(newTag)!!
                    DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                        "TAG",
                        getTagId,
                        1000
                    )
                }
                // The inner withContext switches back to IO, so the join insert runs off the main
                // thread.
                withContext(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        val documentTagJoin = DocumentTagJoin.newInstance()
                        documentTagJoin.documentId = documentId
                        documentTagJoin.tagId = getTagId
                        documentTagJoinHelper.addTagJoin(documentTagJoin)
                        // Each added tag creates its own Timer that queues the pair's sync record
                        // 600 ms after the join is written.
                        val documentPushDelayTimer = Timer()
                        documentPushDelayTimer.schedule(object : TimerTask() {
                            override fun run() {
                                DocScanApplication.syncHandler?.createOrUpdateSyncRecordForTag(
                                    getTagId, documentId, 1007
                                )
                            }
                        }, 600L)
                    }
                }
                tagMutex.unlock()
            }
        } else {
            Toast.makeText(mActivity, "Tag already exists", Toast.LENGTH_SHORT).show()
        }
        // The leftover words go back into the input; for single-word input temp is "", which
        // clears it. Duplicates also reach this point.
        setupAddTagView(temp)
    }

    /**
     * A new tag view where the user can add new tag to the layout.
     */
    private fun setupAddTagView(tagName: String) {
        // The first call inflates the input, wires all its listeners and appends it to the group;
        // later calls only replace its text.
        val currentBinding = addTagLayoutBinding
        if (currentBinding == null) {
            this.addTagLayoutBinding = AddTagLayoutBinding.inflate(layoutInflater)
            this.addTagLayoutBinding!!.etAddTagName.imeOptions = EditorInfo.IME_ACTION_DONE
            this.addTagLayoutBinding!!.etAddTagName.setContextMenuListener(object :
                CustomEditText.ContextMenuListener {
                override fun onPasteSelected() {
                    // Builds the pasted text from item 0 of the primary clip.
                    val text = StringBuilder()
                    val clipboard =
                        mActivity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    if (clipboard.hasPrimaryClip()) {
                        val clipData = clipboard.primaryClip
                        val item = clipboard.primaryClip!!.getItemAt(0)
                        val description = clipData!!.description
                        // Only the first matching MIME type appends item 0, so a clip that offers
                        // both text/html and text/plain gets one form.
                        for (mimeType in description.filterMimeTypes("*/*")) {
                            if (text.isNotEmpty()) break
                            if (mimeType.startsWith("text/html")) {
                                val htmlText = item.coerceToHtmlText(mActivity)
                                text.append(htmlText)
                            } else if (mimeType.startsWith("text/plain")) {
                                val plainText = item.text
                                text.append(plainText)
                            }
                        }
                    }
                    if (text.toString().isEmpty()){
                        return
                    }
                    // Whitespace becomes "_" before the TagUtils patterns strip characters, so "my
                    // tag" becomes "my_tag" and the paste yields one tag.
                    var tagString = Regex("\\s").replace(text.toString(), "_")
                    val unwantedChars = TagUtils.unwantedCharsPattern()
                    tagString = Regex(unwantedChars).replace(tagString, "")
                    val extraChars = TagUtils.extraCharsPattern()
                    tagString = Regex(extraChars).replace(tagString, "")

                    val maxLength = 80
                    if (tagString.length > maxLength){
                        // This keeps at most 80 characters. A 100-character paste keeps indices 0
                        // to 79.
                        tagString = tagString.subSequence(0, maxLength).toString()
                    }
                    // The cleaned string has no spaces left, so addTag treats all of it as a
                    // single tag.
                    addTag(tagString)
                }
            })
            this.addTagLayoutBinding!!.etAddTagName.setOnClickListener { focusTagInput() }
            this.addTagLayoutBinding!!.etAddTagName.setOnEditorActionListener(
                this.TagEditorActionListener()
            )
            this.addTagLayoutBinding!!.etAddTagName.setOnKeyListener(this.TagKeyListener())
            // Pressing back with the keyboard open drops focus, hides the keyboard and commits the
            // typed text as a tag.
            this.addTagLayoutBinding!!.etAddTagName.setOnImeBack(object : EditTextImeBackListener {
                override fun onImeBackPressed(ctrl: CustomEditText) {
                    addTagLayoutBinding?.etAddTagName?.clearFocus()
                    addTagLayoutBinding?.etAddTagName?.isFocusable = false
                    KeyBoardUtil.hideKeyboard(mActivity!!, addTagLayoutBinding?.etAddTagName)
                    addTag(addTagLayoutBinding?.etAddTagName?.text.toString())
                }
            })
            // Replaces any existing filters with the blocked-character filter.
            this.addTagLayoutBinding!!.etAddTagName.filters = arrayOf(TagLabelFilter())
            this.addTagLayoutBinding!!.etAddTagName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s1: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s1: CharSequence, start: Int, before: Int, count: Int) {
                    val text = s1.toString()
                    // Only the newly inserted chunk is examined. Typing "work" and then a space
                    // calls addTag("work"); a space in otherwise blank input just clears it.
                    val sequence = text.subSequence(start, start + count)
                    if (sequence == " " || sequence == "\n") {
                        val trimmedTagName =
                            addTagLayoutBinding?.etAddTagName?.text?.trim()
                        if (!TextUtils.isEmpty(trimmedTagName)) {
                            addTag(addTagLayoutBinding?.etAddTagName?.text.toString().trim())
                        } else {
                            addTagLayoutBinding?.etAddTagName?.setText("")
                        }
                    } else if (text.length == 80) {
                        addTag(addTagLayoutBinding?.etAddTagName?.text.toString())
                    }
                }

                override fun afterTextChanged(s1: Editable) {
                }
            })
            this.addTagLayoutBinding!!.etAddTagName.setText("")
            // Appended last; addTag and onBackspacePressed both rely on the input being the final
            // child.
            mBinding.chipGroup.addView(this.addTagLayoutBinding!!.rootLayout)
            this.addTagLayoutBinding!!.rootLayout.requestFocus()
            val activity = mActivity
            KeyBoardUtil.showKeyboard(activity!!, this.addTagLayoutBinding!!.etAddTagName)
        } else {
            // setText fires the TextWatcher, then the whole new text is selected.
            currentBinding.etAddTagName.setText(tagName)
            currentBinding.etAddTagName.setSelection(0, tagName.length)
        }
    }

    /**
     * Hides the keyboard and finishes the activity, reporting whether the tags changed.
     */
    fun finishTagEditing() {
        // The keyboard is hidden before the result is set and the activity finishes.
        KeyBoardUtil.hideKeyboard(mActivity!!, addTagLayoutBinding?.etAddTagName)
        if (isTagChanges) {
            mActivity?.setResult(Activity.RESULT_OK)
        }
        mActivity?.finish()
    }

    /**
     * Default tag chip view.
     *
     * @param tagName Name of the individual tag
     * @return Chip view
     */
    private fun createTagChip(tagName: String): CustomChipView {
        // Chips are single-line with middle ellipsis, and their close icon routes to
        // onTagChipRemoved.
        val chip = CustomChipView(requireContext(), null, R.style.CustomChipTagsTheme)
        chip.text = tagName
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        chip.setTextColor(Color.BLACK)
        chip.isCloseIconVisible = true
        chip.setSingleLine(true)
        chip.ellipsize = TextUtils.TruncateAt.MIDDLE
        chip.setOnCloseIconClickListener { onTagChipRemoved(it) }
        return chip
    }

    /**
     * Called when the close icon of a chip is clicked.
     */
    private fun onTagChipRemoved(view: View) {
        val chip = view as CustomChipView
        // The chip's index in the group doubles as its index in tagStringList, which holds because
        // both keep the same order and the input view is last.
        val index = mBinding.chipGroup.indexOfChild(chip)
        tagStringList.removeAt(index)
        val tagToBeDeleted = chip.text.toString()
        CoroutineScope(Dispatchers.IO).launch {
            deleteTagForDocument(tagToBeDeleted)
        }
        mBinding.chipGroup.removeView(chip)
    }

    /**
     * Key listener of the tag input.
     */
    private inner class TagKeyListener : View.OnKeyListener {
        /**
         * Forwards every key event to onBackspacePressed, which consumes only delete on empty
         * input.
         */
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            return onBackspacePressed(keyCode, event)
        }
    }

    /**
     * Editor action listener of the tag input.
     */
    private inner class TagEditorActionListener : TextView.OnEditorActionListener {
        /**
         * Returns true only for IME_ACTION_DONE, after adding the tag.
         */
        override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return onEditorActionDone(actionId)
        }
    }
}
