/*
 * Shows and edits the tags attached to one document as a row of removable chips, with an inline
 * text input kept as the row's last child. Construction starts an IO coroutine that reads the
 * document's unsynced pages, the total tag count and its tags, then builds the chips on the main
 * thread. Adding or removing a tag updates the chip row and the label lists at once on the calling
 * thread, while tag rows, document-tag joins and sync records are written later on IO coroutines
 * that also update tagList and tagDocList. Reaching the association or creation limit removes the
 * input and shows an error view. When a subscription feature is enabled and the pages' OCR text is
 * long enough, classifier results appear as suggestion chips that add a tag when tapped.
 */
package com.zoho.android.documentscanner.tags

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.zoho.android.documentscanner.sync.createOrUpdateSyncRecordWork
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.databinding.AddTagChipViewBinding
import com.zoho.android.documentscanner.databinding.InfoTagViewBinding
import com.zoho.android.documentscanner.fragments.settings.SettingsClickListener2
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.TagUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomChipView
import com.zoho.android.documentscanner.widgets.CustomEditText
import textclassifier.TextClassifierTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.regex.Pattern
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor's documentId is copied into the mutable field in init, and every load, join and
 * unjoin reads that field.
 */
class TagsInfoView(context: Context, documentId: Long) : FrameLayout(
    context
), View.OnClickListener {
    /**
     * Holds TagHelper.tagCount from the latest load; it is compared against MAX_CREATE_LIMIT only
     * in initializeTagChips.
     */
    private var mTotalTagCount = 0
    /**
     * Filled on first use by fetchPageHelper with the PageHelper object itself.
     */
    var pageHelper: PageHelper? = null
    /**
     * Filled on first use by fetchTagHelper with the TagHelper object itself.
     */
    var tagHelper: TagHelper? = null
    lateinit var mBinding: InfoTagViewBinding

    /**
     * Filled on first use by fetchDocumentTagJoinHelper.
     */
    var documentTagJoinHelper: DocumentTagJoinHelper? = null
    /**
     * Built on first access from mContext, which init sets, so it is usable from every chip click.
     */
    private val userPreferences: UserPreferences by lazy {
        UserPreferences(mContext!!)
    }
    /**
     * Created as a CopyOnWriteArrayList in init. IO coroutines add and remove entries while other
     * code iterates it, and iteration runs over a snapshot.
     */
    lateinit var tagDocList: MutableList<DocumentTagJoin?>
    /**
     * Also a CopyOnWriteArrayList. It is appended on each load, so reloadTags clears it before
     * loading again.
     */
    lateinit var tagList: MutableList<Tag>
    var tagsInfoListener: TagsInfoListener? = null
    /**
     * Set by associateTag and dissociateTag and never reset in this class.
     */
    var isTagsChanged = false
    var documentId: Long = -1L
    /**
     * Labels currently shown as chips. They are updated on the calling thread before any database
     * write finishes, and containsTag checks against them block duplicate tags.
     */
    var associatedTagLabels: ArrayList<String?> = ArrayList()
    /**
     * Labels removed through dissociateTag. associateTag removes a label from here again when it
     * is re-added.
     */
    var dissociatedTagLabels: ArrayList<String?> = ArrayList()
    private var suggestedTags = ArrayList<String?>()
    /**
     * Null until the first load finishes. Only the textOcr of these pages feeds the tag
     * classifier.
     */
    var arrPages: MutableList<Page>? = null
    /**
     * Holds the latest classifier results; each callback replaces the contents.
     */
    var textClassifierTag: ArrayList<String> = ArrayList()
    private var mIsAssociationLimitExceeded = false
    private var mIsCreateTagLimitExceeded = false
    private var tagStringList = ArrayList<String>()
    private val mContext: Context?
    private var analyticsTag: String? = null
    /**
     * Null while the association limit holds. When it is set, its root is the last child of
     * tagChipContainer, and the index math in addTagChipView, checkAssociationLimit,
     * onDeleteKeyPressed and onClick depends on that.
     */
    var addTagViewBinding: AddTagChipViewBinding? = null

    init {
        this.mContext = context
        this.documentId = documentId
        // Inflated without a parent and attached by addView at the end of init.
        mBinding = InfoTagViewBinding.inflate(getLayoutInflater(), null, false)
        tagDocList = CopyOnWriteArrayList<DocumentTagJoin?>()
        tagList = CopyOnWriteArrayList<Tag>()
        // Loading is asynchronous, so chips and the input appear only after the IO reads finish.
        showCurrentTagsForDocument()
        mBinding.chooseTagContainer.setOnClickListener(this)
        addView(mBinding.root)
    }

    private fun getLayoutInflater(): LayoutInflater {
        return LayoutInflater.from(getContext())
    }

    fun fetchDocumentTagJoinHelper(): DocumentTagJoinHelper {
        if (documentTagJoinHelper == null) {
            documentTagJoinHelper = DocumentTagJoinHelper
        }
        return documentTagJoinHelper!!
    }

    /**
     * Reads on IO, then hands off to initializeTagChips on the main thread. tagList is appended
     * to, not replaced, so a second call without clearing would list the same tags twice.
     */
    private fun showCurrentTagsForDocument() {
        CoroutineScope(Dispatchers.IO).launch {
            arrPages = fetchPageHelper().getUnsyncedPages(documentId)?.filterNotNull()?.toMutableList()
            // Read on each load so the creation limit reflects tags made since the previous load.
            mTotalTagCount = fetchTagHelper().tagCount
            tagList.addAll(fetchTagHelper().getTagsForDocument(documentId))
            withContext(Dispatchers.Main) {
                initializeTagChips()
            }
        }
    }

    private fun fetchPageHelper(): PageHelper {
        if (pageHelper == null) {
            pageHelper = PageHelper
        }
        return pageHelper!!
    }

    fun fetchTagHelper(): TagHelper {
        if (tagHelper == null) {
            tagHelper = TagHelper
        }
        return tagHelper!!
    }

    /**
     * Adds a chip per stored tag before the input is appended, which keeps the input as the last
     * child. Runs once per load on the main thread.
     */
    fun initializeTagChips() {

        for (tagEntry in tagList) {
            // Tags with an empty name get neither a chip nor a label.
            if (!TextUtils.isEmpty(tagEntry.tagName)) {
                val tagChip = createTagChip(tagEntry.tagName)
                mBinding.tagChipContainer.addView(tagChip)

                associatedTagLabels.add(tagEntry.tagName)
            }
        }

        // Uses the stored tag count; 100 or more tags blocks further association and removes the
        // input.
        if (tagList.size >= MAX_ASSOCIATION_LIMIT) {
            setAssociationLimitExceeded(true)
            mIsAssociationLimitExceeded = true
            mBinding.chooseTagContainer.visibility = GONE
            mBinding.errorView.visibility = VISIBLE
        }
        // At the creation limit the error text changes and the input is not added, but
        // chooseTagContainer stays visible, so existing tags can still be picked.
        if (mTotalTagCount >= MAX_CREATE_LIMIT) {
            mIsCreateTagLimitExceeded = true
            mBinding.errorView.visibility = VISIBLE
            mBinding.errorView.text = getContext()!!.resources
                .getText(R.string.create_limit_tag_error)
        }

        // The input is appended only when both limits are clear.
        if (!mIsAssociationLimitExceeded && !mIsCreateTagLimitExceeded) {
            showAddTagInput("")
        }
        // Page texts are appended one after another with no separator between them.
        var ocrText: String? = ""
        if (SubscriptionManager.getInstance(getContext()).ziaTagSuggestionFeature != null &&
            SubscriptionManager.getInstance(getContext()).ziaTagSuggestionFeature!!.featureEnabled
        ) {
            if (!arrPages.isNullOrEmpty()) {
                for (page in arrPages!!) {
                    ocrText += page.textOcr
                }
            }
            if (!ocrText.isNullOrEmpty()) {
                val tags = ArrayList<String>()
                // Matches runs of ASCII letters bounded by whitespace or the ends of the text. For
                // "Invoice 42 total: due" it yields "Invoice" and "due"; "42" has digits and
                // "total:" ends in a colon.
                val pattern = "(?<=\\s|^)[a-zA-Z]+(?=$|\\s)"
                val regex = Pattern.compile(pattern)
                val matcher = regex.matcher(ocrText)
                while (matcher.find()) {
                    val word = matcher.group()
                    if (!word.isNullOrEmpty()) {
                        tags.add(word)
                    }
                }
                // Words are joined with single spaces before the length check. For example, 50
                // four-letter words give 50*4 + 49 = 249 characters, which is under 250, so no
                // suggestions are requested.
                val textClassifierInputString: String = TextUtils.join(" ", tags)
                if (textClassifierInputString.isNotEmpty()) {
                    // Only request suggestions once there is enough text to classify
                    if (textClassifierInputString.length >= MIN_TEXT_CLASSIFIER_LENGTH) {
                        TextClassifierTask(
                            textClassifierInputString,
                            object : TextClassifierTask.Listener {
                                override fun onTagsReceived(tags: ArrayList<String>) {
                                    // The field is replaced by these results, and the suggestion
                                    // chips are rebuilt from it.
                                    textClassifierTag.clear()
                                    textClassifierTag.addAll(tags)
                                    mBinding.suggestionChipContainer?.removeAllViews()
                                    populateSuggestedChips(textClassifierTag)
                                }
                            },
                        )
                            .execute()
                    } else {
                        // The suggestion area is hidden in every case where no request is made.
                        mBinding.tagSuggestionContainer?.visibility = GONE
                    }
                } else {
                    mBinding.tagSuggestionContainer?.visibility = GONE
                }
            } else {
                mBinding.tagSuggestionContainer?.visibility = GONE
            }
        } else {
            mBinding.tagSuggestionContainer?.visibility = GONE
        }

        // The input is not focusable until tapped; focusTagInput then makes it focusable and opens
        // the keyboard.
        addTagViewBinding?.tagLabel?.isFocusable = false
        addTagViewBinding?.tagLabel?.setOnClickListener { focusTagInput() }

        // Taps on the chip row or the outer container both end up focusing the input and showing
        // the keyboard.
        mBinding.tagChipContainer?.setOnClickListener { openTagInput() }

        mBinding.tagContainer.setOnClickListener { showTagInputKeyboard() }
    }

    /**
     * Each suggestion is prefixed with "#" only for the validity check, and the chip shows the
     * bare word. Words already associated are skipped, and only added chips count toward the cap.
     * For example, with seven valid suggestions of which two are associated, the other five are
     * shown.
     */
    fun populateSuggestedChips(textClassifierTag: ArrayList<String>?) {
        if (null != textClassifierTag) {
            var suggestionsCount = 0
            for (suggestion in textClassifierTag) {
                if (suggestion.isEmpty()) {
                    continue
                }
                val newTag = "#" + suggestion
                if (!TagUtils.isValidTag(newTag)) {
                    continue
                }
                if (!TagUtils.containsTag(suggestion, associatedTagLabels)) {
                    // Add Chipview
                    val chipView = CustomChipView(getContext(), null, R.style.tagChipTheme)
                    chipView.text = suggestion
                    val textSize = getContext()?.resources?.getDimension(R.dimen.tag_chip_text_size)
                    chipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize!!)
                    chipView.setChipIcon(getContext()!!.getDrawable(R.drawable.ic_info_add))
                    chipView.setTextStartPadding(
                        DisplayUtils.dpToPx(
                            getContext()!!,
                            -2
                        ).toFloat()
                    )
                    chipView.setSingleLine(true)
                    chipView.setChipBackgroundColorResource(R.color.tag_chip_background)
                    chipView.setTextColor(
                        ColorUtils.resolveThemeAttr(
                            mContext!!,
                            R.attr.colorOnSurface,
                            -1
                        )
                    )
                    chipView.loadAssetTypeface(
                        getContext()!!,
                        getContext()!!.resources!!.getString(R.string.roboto_regular)
                    )
                    chipView.ellipsize = TextUtils.TruncateAt.END
                    chipView.setOnClickListener { onSuggestionChipClick(chipView) }
                    mBinding.suggestionChipContainer?.addView(chipView)

                    // Increase the Suggestion Chip count after chip is added
                    suggestionsCount++
                }

                // Stop once MAX_SUGGESTION_COUNT suggestions are shown
                if (suggestionsCount == MAX_SUGGESTION_COUNT) {
                    break
                }
            }
            // The area is only made visible here, never hidden, so it appears only when at least
            // one chip was added.
            if (mBinding.suggestionChipContainer?.childCount!! > 0) {
                mBinding.tagSuggestionContainer?.visibility = VISIBLE
            }
        }
    }

    /**
     * The error view is shown for either limit, so suggestions are ignored at the creation limit
     * as well as the association limit.
     */
    fun onSuggestionChipClick(chipView: CustomChipView) {
        if (mBinding.errorView.visibility != VISIBLE) {
            Analytics.trackEvent(ZAEvents.TAGS_SUGGESTED.suggestionAdded)
            val tagName = chipView.text.toString()
            associateTag(tagName)
            // Besides inserting the chip before the input, addTagChipView removes any suggestion
            // chip whose text equals this name.
            addTagChipView(tagName)
            // Runs after the chip is inserted so the new chip counts toward the limit.
            checkAssociationLimit()
            userPreferences.addRatingScore(1)
            mBinding.suggestionChipContainer?.removeView(chipView)
            if (mBinding.suggestionChipContainer?.childCount!! < 1) {
                mBinding.tagSuggestionContainer?.visibility = GONE
            }
        }
    }

    // Rejects any input that contains one of the blocked characters
    inner class TagLabelFilter : InputFilter {
        /**
         * Every character in the inserted range is checked. Returning "" drops the whole
         * insertion, and null keeps it. For example, pasting "a,b" inserts nothing. Spaces are not
         * blocked, and addTag splits on them.
         */
        private val BLOCKED_CHARS: String = "!@#$%^&*():;~`'<>,./?=-+{}[]\\|"
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            for (i in start..<end) {
                val currentChar = source.get(i)
                if (BLOCKED_CHARS.contains(currentChar)) {
                    return ""
                }
            }
            return null
        }
    }

    /**
     * An empty label falls back to the text in the input. Text with a space is split on single
     * spaces and its first piece becomes the tag. For example, "work notes" gives "work", while "
     * work" gives an empty first piece, so nothing is added.
     */
    fun addTag(label: String?) {
        Analytics.trackEvent(ZAEvents.TAGS_ADD.ADD)
        var tagLabel = label
        if (tagLabel.isNullOrEmpty()) {
            if (!TextUtils.isEmpty(addTagViewBinding?.tagLabel?.getText())) {
                tagLabel = addTagViewBinding?.tagLabel?.getText().toString()
            }
        }
        var tagName = ""
        var contextHashCode = ""
        if (!TextUtils.isEmpty(tagLabel)) {
            val hasTagSpace = tagLabel?.contains(" ")!!
            var tagArray: List<String>? = null
            if (hasTagSpace) {
                tagArray = tagLabel!!.split(" ")
            }
            if (tagArray != null && tagArray.isNotEmpty()) {
                tagName = tagArray[0]
                for (i in 1..<tagArray.size) {
                    contextHashCode += tagArray[i]
                }
            }
            if (!hasTagSpace) {
                // Without a space the whole label, trimmed, is the tag name.
                tagName = tagLabel!!.trim().toString()
            }
            // The duplicate check runs against the labels already shown, before any database
            // lookup.
            if (!TextUtils.isEmpty(tagName) && !TagUtils.containsTag(tagName, associatedTagLabels)) {
                CoroutineScope(Dispatchers.IO).launch {
                    // An existing tag with this name is reused. Otherwise a new one is stored.
                    // The words after the first one (contextHashCode) are not stored with the tag.
                    val newTag: Tag = fetchTagHelper().getTagWithName(tagName) ?: createTag(tagName)
                    // The join is added to tagDocList before the main-thread step. When
                    // associateTag then runs its own IO lookup, it finds this join and returns
                    // without a second write.
                    val dTg = joinTag(newTag)
                    tagDocList.add(dTg)
                    tagList.add(newTag)
                    withContext(Dispatchers.Main) {
                        // The chip is added only if the input binding still exists; if the
                        // association limit removed it meanwhile, the UI step is skipped, although
                        // the database writes above have already run.
                        if (addTagViewBinding?.root != null) {
                            associateTag(tagName)
                            addTagChipView(tagName)
                            checkAssociationLimit()
                            if (!mIsAssociationLimitExceeded) {
                                // With the binding already present, this only clears the text and
                                // puts the cursor at position 0.
                                showAddTagInput("")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts just before the last child, which is the input while it is attached. For example,
     * three chips and the input give count 4, and the chip goes in at index 3. Only the first
     * suggestion whose text exactly equals the name is removed.
     */
    fun addTagChipView(tagName: String?) {
        val count = mBinding.tagChipContainer?.childCount!!
        val tagChip = createTagChip(tagName)
        mBinding.tagChipContainer.addView(tagChip, count - 1)
        if (!TagUtils.containsTag(tagName, associatedTagLabels)) {
            associatedTagLabels.add(tagName)
        }
        val suggestionCount = mBinding.suggestionChipContainer?.childCount!!
        var matchIndex = -1
        for (index in 0..<suggestionCount) {
            if (mBinding.suggestionChipContainer?.getChildAt(index) is CustomChipView) {
                val suggestionChip = mBinding.suggestionChipContainer?.getChildAt(index) as CustomChipView
                if (tagName == suggestionChip.text.toString()) {
                    matchIndex = index
                    break
                }
            }
        }
        if (matchIndex != -1) {
            mBinding.suggestionChipContainer?.removeViewAt(matchIndex)
            if (mBinding.suggestionChipContainer.childCount < 1) {
                mBinding.tagSuggestionContainer?.visibility = GONE
            }
        }
    }

    /**
     * Adds chips and labels only; no database writes happen here. Text typed in the input is
     * captured first and written back after the chips are added.
     */
    fun addTags(tags: ArrayList<String>?) {
        if (tags != null) {
            val inputText = if (!TextUtils.isEmpty(addTagViewBinding?.tagLabel?.getText())) {
                addTagViewBinding?.tagLabel?.getText().toString()
            } else {
                ""
            }
            for (tag in tags) {
                addTagChipView(tag)
            }
            if (!mIsAssociationLimitExceeded) {
                showAddTagInput(inputText)
                // Runs after the text is restored; if the limit is reached now, the input and its
                // text are removed.
                checkAssociationLimit()
            }
        }
    }

    /**
     * Subtracts one for the input. For example, 100 chips plus the input give 101 - 1 = 100, which
     * reaches the limit.
     */
    fun checkAssociationLimit() {
        if (mBinding.tagChipContainer?.childCount!! - 1 >= MAX_ASSOCIATION_LIMIT) {
            setAssociationLimitExceeded(true)
            mBinding.chooseTagContainer.visibility = GONE
            mBinding.errorView.visibility = VISIBLE
        }
    }

    /**
     * The data lists are cleared immediately, while the view reset is posted to the main thread.
     * The new load then runs on IO, and its main-thread step builds fresh chips.
     */
    fun reloadTags() {
        arrPages?.clear()

        tagDocList.clear()
        tagList.clear()
        CoroutineScope(Dispatchers.Main).launch {
            mBinding.tagChipContainer.removeAllViews()
            // Passing false still removes and drops the input, so the next load inflates a new
            // one.
            setAssociationLimitExceeded(false)
            mIsCreateTagLimitExceeded = false
            mBinding.chooseTagContainer.visibility = VISIBLE
            mBinding.errorView.visibility = GONE
            associatedTagLabels.clear()
        }
        showCurrentTagsForDocument()
    }

    /**
     * Always detaches the input and nulls its binding, whatever the flag value; only
     * showAddTagInput recreates it.
     */
    fun setAssociationLimitExceeded(isAssociationLimitExceeded: Boolean) {
        mBinding.tagChipContainer.removeView(addTagViewBinding?.root)
        addTagViewBinding = null
        this.mIsAssociationLimitExceeded = isAssociationLimitExceeded
    }

    /**
     * The first call inflates the input, wires its listeners and filter, and appends it as the
     * last child. Later calls only replace its text and move the cursor to the end, so tagName
     * must be non-null then.
     */
    fun showAddTagInput(tagName: String?) {
        if (addTagViewBinding == null) {
            addTagViewBinding = AddTagChipViewBinding.inflate(
                getLayoutInflater(),
                null,
                false
            )

            addTagViewBinding?.tagLabel?.setImeOptions(EditorInfo.IME_ACTION_DONE)
            addTagViewBinding?.tagLabel?.setContextMenuListener(object : CustomEditText.ContextMenuListener {
                override fun onPasteSelected() {
                }
            })

            addTagViewBinding?.tagLabel?.setOnEditorActionListener { _, actionId, _ ->
                onTagEditorAction(actionId)
            }

            addTagViewBinding?.tagLabel?.setOnKeyListener { _, keyCode, event ->
                onDeleteKeyPressed(keyCode, event)
            }

            addTagViewBinding?.tagLabel?.setOnImeBack(object : CustomEditText.OnImeBack {
                override fun onImeBack() {
                }
            })

            addTagViewBinding?.tagLabel?.setFilters(arrayOf<InputFilter>(TagLabelFilter()))

            addTagViewBinding?.tagLabel?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Fires only when more than one character arrives at once and the first is a
                    // space, as with a paste. For example, pasting " travel" after "work" gives
                    // "work travel", which adds "work". A single typed space has count 1 and adds
                    // nothing.
                    if (count > 1 && s != null && Character.isSpaceChar(s.get(start))) {
                        addTag(addTagViewBinding?.tagLabel?.getText().toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Set before the listeners see user input, so the watcher is not triggered by real
            // text here.
            addTagViewBinding?.tagLabel?.setText("")
            mBinding.tagChipContainer.addView(addTagViewBinding?.root)
            addTagViewBinding?.tagLabel?.clearFocus()
        } else {
            addTagViewBinding!!.tagLabel?.setText(tagName)
            addTagViewBinding?.tagLabel?.setSelection(tagName!!.length)
        }
    }

    /**
     * The close icon removes the tag through onAddTagChipClick. The chip body gets a
     * SettingsClickListener2 built with 1.
     */
    fun createTagChip(tagName: String?): CustomChipView {
        val chipView = CustomChipView(getContext(), null, R.style.chipTheme)
        chipView.setText(tagName)
        val textSize = getContext()?.resources?.getDimension(R.dimen.tag_chip_text_size)
        chipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize!!)
        chipView.setCloseIconVisible(true)
        chipView.setCloseIcon(getContext()!!.getDrawable(R.drawable.ic_chip_icon_remove))
        chipView.setChipIcon(getContext()!!.getDrawable(R.drawable.ic_info_add))
        chipView.setTextStartPadding(DisplayUtils.dpToPx(getContext()!!, -2).toFloat())
        chipView.setSingleLine(true)

        chipView.setChipBackgroundColorResource(R.color.tag_chip_background)
        chipView.setTextColor(
            ColorUtils.resolveThemeAttr(
                mContext!!,
                R.attr.colorOnSurface,
                -1
            )
        )
        chipView.loadAssetTypeface(
            getContext()!!,
            getContext()!!.resources!!.getString(R.string.roboto_regular)
        )
        chipView.ellipsize = TextUtils.TruncateAt.END
        chipView.setOnCloseIconClickListener { v -> onAddTagChipClick(v) }

        chipView.setOnClickListener(SettingsClickListener2(1))
        return chipView
    }

    /**
     * Dissociates the tag and removes its chip. The input returns only when the limit flag is set
     * and fewer than 100 labels remain; for example, dropping from 100 to 99 restores it.
     */
    private fun onAddTagChipClick(v: View?) {
        val tagCustomChipView = v as CustomChipView
        Analytics.trackEvent(ZAEvents.TAGS_ADD.DELETE)
        dissociateTag(tagCustomChipView.getText().toString())
        mBinding.tagChipContainer?.removeView(tagCustomChipView)
        userPreferences.addRatingScore(1)
        if (mIsAssociationLimitExceeded && associatedTagLabels.size < MAX_ASSOCIATION_LIMIT) {
            mIsAssociationLimitExceeded = false
            showAddTagInput("")
            mBinding.chooseTagContainer.visibility = VISIBLE
            mBinding.errorView.visibility = GONE
            // Suggestions that were kept while the limit held become visible again.
            if (mBinding.suggestionChipContainer?.childCount!! > 0) {
                mBinding.tagSuggestionContainer?.visibility = VISIBLE
            }
        }
    }

    /** Stores a new tag of this name and queues it for sync. */
    private suspend fun createTag(tagName: String): Tag {
        // Created, modified and upload-version dates all share one Date instance.
        val newTag = Tag()
        newTag.name = tagName
        newTag.tagName = tagName
        newTag.createdDate = Date()
        newTag.modifiedDate = newTag.createdDate
        newTag.uploadTagLocalVer = newTag.createdDate
        // A null insert result leaves the id at 0, and the sync record and later join then use 0.
        newTag._id = fetchTagHelper().insertTagReturningId(newTag) ?: 0L
        // Written here, before joinTag queues the association: both records are the tag's ("TAG").
        DocScanApplication.syncHandler?.takeIf { it.getAppPreferences().isSyncEnabled() }?.createOrUpdateSyncRecordWork(newTag._id, "TAG", true, 1000, 10)
        return newTag
    }

    /** Joins the tag to this document and queues the association for sync. */
    private fun joinTag(tag: Tag): DocumentTagJoin {
        val dTg = DocumentTagJoin.newInstance()
        dTg.tagId = tag._id
        dTg.documentId = documentId
        dTg.name = tag.name
        fetchDocumentTagJoinHelper().addTagJoin(dTg)
        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecordForTag(tag._id, documentId, 1007)
        return dTg
    }

    /**
     * Label lists change at once on the calling thread, while the lookup and writes run later on
     * IO. The IO step returns early when tagDocList already holds a join for the found tag, so a
     * tag is joined to this document once.
     */
    fun associateTag(tagName: String?) {
        isTagsChanged = true
        CoroutineScope(Dispatchers.IO).launch {
            val name = tagName ?: return@launch
            val existing = fetchTagHelper().getTagWithName(name)
            if (existing != null && tagDocList.any { it?.tagId == existing._id }) {
                return@launch
            }
            val newTag = existing ?: createTag(name)
            tagDocList.add(joinTag(newTag))
            tagList.add(newTag)
        }
        if (!TagUtils.containsTag(tagName, associatedTagLabels)) {
            associatedTagLabels.add(tagName)
        }
        if (TagUtils.containsTag(tagName, dissociatedTagLabels)) {
            dissociatedTagLabels.remove(tagName)
        }
    }

    /**
     * The label is appended to dissociatedTagLabels even if it is already there. The join to
     * remove is built from the tag and document ids only, and nothing is removed when no tag has
     * this name.
     */
    fun dissociateTag(tagName: String?) {
        isTagsChanged = true
        if (TagUtils.containsTag(tagName, associatedTagLabels)) {
            associatedTagLabels.remove(tagName)
        }

        dissociatedTagLabels.add(tagName)
        CoroutineScope(Dispatchers.IO).launch {
            val newTag: Tag? = fetchTagHelper().getTagWithName(tagName ?: return@launch)
            if (null != newTag) {
                val dTg = DocumentTagJoin.newInstance()
                dTg.tagId = newTag._id
                dTg.documentId = documentId
                fetchDocumentTagJoinHelper().removeTagJoin(dTg)
                DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecordForTag(newTag._id, documentId, 1008)
                tagDocList.removeAll { it?.tagId == newTag._id }
                tagList.removeAll { it._id == newTag._id }
            }
        }
    }

    /**
     * Makes the input focusable in touch mode before requesting focus, since it is created
     * non-focusable.
     */
    private fun openTagInput() {
        addTagViewBinding?.tagLabel?.isFocusable = true
        addTagViewBinding?.tagLabel?.setFocusableInTouchMode(true)
        addTagViewBinding?.tagLabel?.requestFocus()
        KeyBoardUtil.showKeyboard(getContext(), addTagViewBinding?.tagLabel)
    }

    private fun focusTagInput() {
        addTagViewBinding?.tagLabel?.isFocusable = true
        addTagViewBinding?.tagLabel?.setFocusableInTouchMode(true)
        addTagViewBinding?.tagLabel?.requestFocus()
        KeyBoardUtil.showKeyboard(getContext(), addTagViewBinding?.tagLabel)
    }

    /**
     * Reflects tagList, which is changed on IO after database writes, so it can lag behind the
     * chips shown.
     */
    fun hasTagWithId(tagId: Long): Boolean {
        for (tag in tagList) {
            if (tag._id == tagId) {
                return true
            }
        }
        return false
    }

    /**
     * Returning true consumes the Done action after adding the typed tag.
     */
    private fun onTagEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            addTag(java.lang.String.valueOf(addTagViewBinding?.tagLabel?.getText()))
            return true
        }
        return false
    }

    private fun showTagInputKeyboard() {
        addTagViewBinding?.tagLabel?.isFocusable = true
        addTagViewBinding?.tagLabel?.setFocusableInTouchMode(true)
        addTagViewBinding?.tagLabel?.requestFocus()
        addTagViewBinding?.tagLabel?.let { KeyBoardUtil.showKeyboard(getContext(), it) }
    }

    /**
     * On backspace in an empty input, the last chip is removed and dissociated, and its text moves
     * into the input, fully selected. For example, chips A and B plus the input give count 3, and
     * B at index 1 is removed. The key is consumed whenever the input is empty, even with no chip
     * to remove.
     */
    fun onDeleteKeyPressed(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            val text = addTagViewBinding?.tagLabel?.getText()
            if (TextUtils.isEmpty(text)) {
                val count = mBinding.tagChipContainer?.childCount!!
                // The last child is the tag input, so the last chip sits at count - 2
                if (count >= 2) {
                    val tagView = mBinding.tagChipContainer
                        ?.getChildAt(count - 2) as CustomChipView
                    val tagStr = tagView.getText()
                    mBinding.tagChipContainer?.removeViewAt(count - 2)
                    dissociateTag(tagStr.toString())
                    addTagViewBinding?.tagLabel?.setText(tagStr)
                    addTagViewBinding?.tagLabel?.setSelection(0, addTagViewBinding?.tagLabel?.text?.length!!)
                }
                return true
            }
        }
        return false
    }

    interface TagsInfoListener {
        fun onTagChooseRequested(position: Int)
        fun onDismiss()
    }

    /**
     * Only taps on chooseTagContainer are handled; the listener gets the number of tag chips now
     * shown.
     */
    override fun onClick(v: View?) {
        if (v?.id == mBinding.chooseTagContainer.id) {
            if (tagsInfoListener != null) {
                // The input child, when attached, is excluded from the number of tag chips
                // currently shown.
                tagsInfoListener!!.onTagChooseRequested(mBinding.tagChipContainer?.childCount!! - (if (addTagViewBinding != null) 1 else 0))
            }
        }
    }


    /**
     * MAX_ASSOCIATION_LIMIT is compared with tag and chip counts per document, MAX_CREATE_LIMIT
     * with TagHelper.tagCount, and MIN_TEXT_CLASSIFIER_LENGTH with the character length of the
     * joined words.
     */
    companion object {
        private const val MAX_ASSOCIATION_LIMIT: Int = 100
        private const val MAX_CREATE_LIMIT: Int = 100000
        private const val MAX_SUGGESTION_COUNT: Int = 5
        private const val MIN_TEXT_CLASSIFIER_LENGTH: Int = 250
    }
}
