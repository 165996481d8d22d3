/*
 * Groups tags under their uppercase first letter, with digits gathered under '#', and shows each
 * group as a RecyclerView row holding a header and one chip per tag. A TreeMap keyed by letter
 * holds the groups, and a list of its entries gives each row its adapter position. regroupTags
 * rebuilds both from tagsList, while addTag, removeTag and replaceTag patch them and send the
 * matching notify calls. In chooser mode, which the four-argument constructor sets, chips start
 * checked for the associated ids. Clicks go through handleChipToggle, which caps selections with a
 * running allowed count and reports them to the TagListener.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.databinding.TagsNavListItemBinding
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.widgets.CustomChipView
import com.zoho.android.documentscanner.widgets.CustomTextView
import java.text.Collator
import java.util.ArrayList
import java.util.Locale

class TagsAdapter() : RecyclerView.Adapter<TagsAdapter.TagsViewHolder>() {
    /**
     * Maps a group letter to its tags. After regroupTags its key order follows a locale collator,
     * and row order is this key order.
     */
    private var mTagGroupHashMap = java.util.TreeMap<Char, java.util.ArrayList<Tag>>()
    /**
     * Holds the group map's entries in key order, indexed by adapter position. It is rebuilt
     * whenever a group is added or removed so that positions match the map.
     */
    private var mTagsArrayList = ArrayList<Map.Entry<Char, java.util.ArrayList<Tag>>>()
    /**
     * The JVM setter is renamed because the explicit setTagListener below would otherwise clash
     * with the generated setter signature.
     */
    @set:JvmName("assignTagListener")
    var tagListener: TagListener? = null
    private var mAssociatedTagIds = ArrayList<Long>()
    /**
     * Counts the selections still allowed in chooser mode. handleChipToggle decrements it on each
     * select and increments it on each deselect.
     */
    private var mAllowedCount = -1
    private var isChooseTags = false
    private var isMultiselect = false
    private var mSelectedTagList = ArrayList<Long>()
    private var isMultiSelectAllowed = true
    /**
     * The accessors are renamed on the JVM so the generated getter and setter do not clash with
     * the explicit getTagsList and setTagsList below.
     */
    @get:JvmName("tagsListProperty")
    @set:JvmName("assignTagsList")
    var tagsList = ArrayList<Tag>()
    private var mContext: Context? = null

    /**
     *  initialize adapter
     */
    constructor(context: Context, tagsList: ArrayList<Tag>, associatedTagIds: ArrayList<Long>, mAllowedCount: Int) : this() {
        mContext = context
        this.tagsList = tagsList
        mAssociatedTagIds = associatedTagIds
        this.mAllowedCount = mAllowedCount
        // Only this constructor turns on chooser mode. It groups the tags at once, so the adapter
        // has rows before it is attached.
        isChooseTags = true
        regroupTags()
    }

    fun addTag(tag: Tag) {
        // The name must be non-empty, since its first character is read directly. A name like "2
        // receipts" gets the key '#' below.
        var _key: Char = tag.tagName[0].uppercaseChar()
        var isNewGroup = false

        if (_key.isDigit()) {
            _key = '#'
        }

        var _tagList = mTagGroupHashMap[_key]

        if (_tagList == null) {
            isNewGroup = true
            _tagList = java.util.ArrayList()
        }

        _tagList.add(tag)
        mTagGroupHashMap[_key] = _tagList
        // Find the index of the key in the existing hashMap
        val keysList: MutableSet<Char> = mTagGroupHashMap.keys
        // TreeMap keys iterate in sorted order, so the key's index is its row position. With keys
        // '#', 'A' and 'C', adding a tag under 'B' gives 2.
        val existingKey = keysList.indexOf(_key)

        // Now add the new item only inside the particular key
        if (existingKey >= 0) {
            if (isNewGroup) {
                // A new group shifts every later row, so the entry list is rebuilt before the
                // insert is announced. An existing group keeps its position and only redraws.
                this.mTagsArrayList.clear()
                this.mTagsArrayList.addAll(mTagGroupHashMap.entries)
                notifyItemInserted(existingKey)
            } else {
                notifyItemChanged(existingKey)
            }
        }

        // The flat list is kept in step so that a later regroupTags still sees the added tag.
        tagsList.add(tag)
    }


    fun getAssociatedTagIds(): ArrayList<Long> {
        return mAssociatedTagIds
    }


    /**
     * Rebuilds both structures from tagsList without notifying. setTagsList sends the refresh, and
     * the constructor calls this before any binding.
     */
    fun regroupTags() {
        mTagGroupHashMap.clear()

        val locale = Locale.getDefault()
        val collator: Collator = Collator.getInstance(locale)
        // Group keys are ordered ignoring case and accents
        collator.strength = Collator.PRIMARY

        // With PRIMARY strength, keys that differ only in case or accent compare equal and share
        // one group. For "Éclair" then "egg", both land under 'É', because TreeMap keeps the first
        // key it stored.
        val comparator: Comparator<Char> = Comparator<Char> { key1, key2 ->
            return@Comparator collator.compare(key1.toString(), key2.toString())
        }

        mTagGroupHashMap = java.util.TreeMap<Char, java.util.ArrayList<Tag>>(comparator)

        for (i in 0 until tagsList.size)
        {
            // Empty names are skipped because the group key is their first character.
            if(tagsList[i].tagName.isNullOrEmpty()) continue
            var _key: Char = tagsList[i].tagName[0].uppercaseChar()

            if (_key.isDigit()) {
                _key = '#'
            }

            val _tagsGroup =
                mTagGroupHashMap[_key] ?: java.util.ArrayList<Tag>()

            _tagsGroup.add(tagsList[i])

            mTagGroupHashMap[_key] = _tagsGroup
        }

        mTagsArrayList.clear()
        mTagsArrayList.addAll(mTagGroupHashMap.entries)
    }

    fun getTagsList() = tagsList

    fun removeTag(tag: Tag) {
        var _key: Char = tag.tagName[0].uppercaseChar()
        if (_key.isDigit()) {
            _key = '#'
        }
        // Find the index of the key in the existing hashMap
        val keysList: MutableSet<Char> = mTagGroupHashMap.keys
        // headMap(_key) holds the keys sorted before this one, so its size is the row position. A
        // missing key yields -1, and then only the flat list is touched.
        val existingKey = if (mTagGroupHashMap.containsKey(_key)) mTagGroupHashMap.headMap(_key).size else -1
        if (existingKey >= 0) {
            val currentTagList = mTagGroupHashMap[_key] ?: return
            val tempList = java.util.ArrayList<Tag>()
            for (t in currentTagList) {
                if (t._id == tag._id) {
                    tempList.add(t);
                }
            }
            // Tags are matched by id, so an edited copy of the same tag is still found in its
            // group.
            val index = tempList.firstOrNull()?.let { currentTagList.indexOf(it) } ?: -1
            if (index >= 0) {
                currentTagList.removeAt(index)
                // Emptying a group removes its row entirely, so the map, the entry list and the
                // notification all drop the same position.
                if (currentTagList.isEmpty()) {
                    mTagGroupHashMap.remove(_key);
                    mTagsArrayList.removeAt(existingKey)
                    notifyItemRemoved(existingKey)
                } else {
                    notifyItemChanged(existingKey)
                }
            }
        }
        // The flat list is searched with indexOf, which relies on Tag equality rather than on the
        // id.
        val index2 = tagsList.indexOf(tag)
        if (index2 >= 0 && index2 < tagsList.size) {
            tagsList.removeAt(index2)
        }
    }

    fun replaceTag(tag: Tag) {
        // The group is found from the new name; a rename that changes the first letter moves the
        // tag into the new letter's group.
        var _key: Char = tag.tagName[0].uppercaseChar()
        if (_key.isDigit()) {
            _key = '#'
        }
        // If the group for the new name lacks this id, the tag is moving between groups. It is
        // pulled from its old group by id, empty groups are dropped, and it is added under the new
        // key. Rows may appear or vanish, so the whole list is refreshed. If no group holds the
        // id, nothing changes.
        if (mTagGroupHashMap[_key]?.any { it._id == tag._id } != true) {
            val oldList = mTagGroupHashMap.values.firstOrNull { l -> l.any { it._id == tag._id } } ?: return
            oldList.removeAll { it._id == tag._id }
            mTagGroupHashMap.values.removeAll { it.isEmpty() }
            mTagGroupHashMap.getOrPut(_key) { java.util.ArrayList() }.add(tag)
            mTagsArrayList.clear()
            mTagsArrayList.addAll(mTagGroupHashMap.entries)
            notifyDataSetChanged()
            return
        }
        // Find the index of the key in the existing hashMap
        val keysList: MutableSet<Char> = mTagGroupHashMap.keys
        val existingKey = keysList.indexOf(_key)
        if (existingKey >= 0) {
            val currentTagList = mTagGroupHashMap[_key] ?: return
            val tempList = java.util.ArrayList<Tag>()
            for (t in currentTagList) {
                if (t._id == tag._id) {
                    tempList.add(t);
                }
            }
            // The check above ensures this group holds the id, so tempList has at least one entry.
            // The new tag replaces the old one at the same index, which keeps its chip order.
            val index = currentTagList.indexOf(tempList[0])
            if (index >= 0) {
                currentTagList.removeAt(index)
                currentTagList.add(index, tag)
                notifyItemChanged(existingKey)
            }
        }
    }


    /**
     * Chips read these ids only when bound, so a change shows after the next notify.
     */
    fun setAssociatedTagIds(associatedTagIds: ArrayList<Long>) {
        this.mAssociatedTagIds = associatedTagIds
    }

    fun setTagListener(tagListener: TagListener?) {
        this.tagListener = tagListener
    }

    /**
     * Replaces the source list, regroups it and redraws every row.
     */
    fun setTagsList(tagsList: ArrayList<Tag>) {
        this.tagsList = tagsList
        regroupTags()
        notifyDataSetChanged()
    }

    inner class TagsViewHolder(binding: TagsNavListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        private var mHeader: CustomTextView
        private var mTagCollection: ChipGroup
        private var mLayoutView: View

        init {
            mLayoutView = binding.root
            mHeader = binding.header
            mTagCollection = binding.tagCollection
        }

        fun getHeader() = mHeader

        fun getTagCollection() = mTagCollection

    }


    override fun getItemCount(): Int {
        return mTagsArrayList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val view: View = inflater.inflate(R.layout.tags_nav_list_item, parent, false)

        return TagsViewHolder(
            TagsNavListItemBinding.bind(
                view
            )
        )

    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        // Holders are recycled, so the previous group's chips are removed before this group's
        // chips are added.
        holder.getTagCollection().removeAllViews()
        val tagGroups = mTagsArrayList[position]
        holder.getHeader().text = tagGroups.key.toString()

        for (tag in tagGroups.value) {
            // mContext is cast to AppCompatActivity, so the adapter must be built with an activity
            // context.
            ThemeUtils.validateTheme(mContext as AppCompatActivity)
            val themedContext: Context = ContextThemeWrapper(mContext, R.style.AppTheme)
            val chip =
                CustomChipView(mContext!!, null as AttributeSet?, R.style.CustomChip)
            chip.apply {
                text = tag.tagName
                isCloseIconVisible = false
                isCheckable = true
                isChecked = false
                chipIcon = mContext!!.getDrawable(R.drawable.eds_ic_tag_line)
                textStartPadding = DisplayUtils.dpToPx(mContext!!, -2).toFloat()
                isSingleLine = true
                setCheckedIconVisible(false)
                setChipBackgroundColorResource(R.color.pdfTags)
                loadAssetTypeface(mContext!!, mContext!!.resources.getString(R.string.comfortaa_font))
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
            val isLandscape = mContext?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
            // In chooser mode the checked state comes from the associated ids, and in multiselect
            // mode from mSelectedTagList. With neither mode, chips stay unchecked with the default
            // background.
            if (isChooseTags || isMultiselect) {
                chip.isChecked = if (isChooseTags) {
                    mAssociatedTagIds.contains(tag._id)
                } else {
                    mSelectedTagList.contains(tag._id)
                }
                if (chip.isChecked) {
                    chip.apply {
                        setChipBackgroundColor(
                            ColorStateList.valueOf(
                                ColorUtils.withAlpha(
                                    0.8f,
                                    ColorUtils.resolveThemeAttr(mContext!!, R.attr.home_tab_color, R.color.home_tab_color_light)
                                )
                            )
                        )
                        setTextColor(ColorUtils.resolveThemeAttr(mContext!!, R.attr.pdf_tags_text_selected_color, R.color.text_selected_light))
                        // Only landscape chips get a stroke: width 1 when checked and 0 when
                        // unchecked.
                        if (isLandscape) {
                            setChipStrokeWidth(1f)
                            chipStrokeColor = ColorStateList.valueOf(Color.parseColor("#80CCCCCC"))
                        }
                    }
                } else {
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.resolveThemeAttr(mContext!!, R.attr.pdf_card_details_btn_color, R.color.card_detail_btn_color_light)))
                    chip.setTextColor(ColorUtils.resolveThemeAttr(mContext!!, R.attr.grey_color, -1))
                    if (isLandscape) {
                        chip.setChipStrokeWidth(0f)
                    }
                }
            }
            chip.setOnClickListener { handleChipToggle(chip, tag) }
            holder.getTagCollection().addView(chip)
        }
    }

    interface TagListener {
        fun onTagSelected(id: Long, tagName: String)
        fun onTagDeselected(id: Long, tagName: String)
    }

    /**
     * The tag chip's click: in the tag chooser it selects or deselects the tag within the
     * allowed count.
     */
    fun handleChipToggle(chip: CustomChipView, tag: Tag) {
        if (isChooseTags) {
            // A checkable chip has already flipped when its click listener runs, so isChecked is
            // the new state. True means the user is selecting.
            if (chip.isChecked) {
                // With an allowed count of 2, two selections bring it to 0 and a third is refused.
                // A count of zero or less refuses every selection.
                if (mAllowedCount > 0) {
                    chip.apply {
                        setChipBackgroundColor(
                            ColorStateList.valueOf(
                                ColorUtils.withAlpha(
                                    0.8f,
                                    ColorUtils.resolveThemeAttr(mContext!!, R.attr.home_tab_color, R.color.home_tab_color_light)
                                )
                            )
                        )
                        setTextColor(ColorUtils.resolveThemeAttr(mContext!!, R.attr.pdf_tags_text_selected_color, R.color.text_selected_light))
                    }
                    tagListener?.onTagSelected(tag._id, tag.tagName)
                    mAllowedCount--
                } else {
                    Toast.makeText(mContext, R.string.share_max_emails_allowed_reached, Toast.LENGTH_SHORT
                    ).show()
                    // Undoes the toggle so the refused chip stays unchecked.
                    chip.isChecked = !chip.isChecked
                }
            } else {
                chip.setChipBackgroundColor(ColorStateList.valueOf(ColorUtils.resolveThemeAttr(mContext!!, R.attr.pdf_card_details_btn_color, R.color.card_detail_btn_color_light)))
                tagListener?.onTagDeselected(tag._id, tag.tagName)
                // Deselecting frees one slot for another selection.
                mAllowedCount++

                chip.setTextColor(ColorUtils.resolveThemeAttr(mContext!!, R.attr.grey_color, R.color.text_color_light))
            }
        } else {
            if (tagListener != null) {
                tag._id
            }
        }
    }

    companion object {
        /** The chip click as unnamed.ClickDispatcher (kind 4) calls it. */
        @JvmStatic
        fun handleChipToggle(adapter: TagsAdapter, chip: CustomChipView, tag: Tag) = adapter.handleChipToggle(chip, tag)
    }
}
