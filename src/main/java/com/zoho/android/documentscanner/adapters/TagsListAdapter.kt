/*
 * Shows tags as checkable rows, records which tags are checked and filters the shown tags by a
 * case-insensitive substring. Selection is kept as tag ids in selectedTagIds rather than
 * positions, so checks survive filtering and rebinding. Each row stores its tag id with setTag,
 * and the click handler reads it back. After each toggle, TagListener is told whether any tag is
 * checked. The filter searches a copy of the list taken on its first run, and publishing results
 * replaces tagsList, which drives the item count.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.Filter
import android.widget.Filterable

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

import java.util.Locale

class TagsListAdapter(private var context: Context, private var tagsList : List<Tag>, private var tagListener : TagListener?):
    RecyclerView.Adapter<TagsListAdapter.TagsListViewHolder>(), Filterable {


    /**
     * Source list for the filter; null until the first filter run and reset to null by
     * refreshTagList, so the next filter copies the new list.
     */
    var mFilteredList :List<Tag>? = null

    /**
     * Ids of checked tags. refreshTagList and deSelectAllTags replace this list rather than clear
     * it, so a list taken earlier from getSelectedTags keeps its old contents.
     */
    var selectedTagIds = ArrayList<Long>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TagsListViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return tagsList.size
    }

    fun getSelectedTags(): ArrayList<Long> {
        return selectedTagIds
    }

    override fun onBindViewHolder(holder: TagsListViewHolder, position: Int) {

        val tag = tagsList.get(position)

        // Check state comes from the id set, so a recycled row shows the right state for the tag
        // it now holds.
        holder.mTagView.setChecked(selectedTagIds.contains(tag._id))

        holder.mTagView.setId(position)
        // The tag id goes on the view so the click handler reads the id of whatever tag this row
        // shows.
        holder.mTagView.setTag(tag._id)

        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked))
        // When the theme color is exactly "#2D2D2C", checked marks use colorAccentDark and
        // unchecked marks use gray; otherwise checked marks use the parsed theme color and
        // unchecked marks use black.
        val colors = if (ThemeUtils.getThemeColor(context) ==  "#2D2D2C") intArrayOf(context.resources.getColor(R.color.colorAccentDark) , Color.GRAY) else intArrayOf(Color.parseColor(ThemeUtils.getThemeColor(context)),
            Color.BLACK
        )
        val myList = ColorStateList(states, colors)
        holder.mTagView.setCheckMarkTintList(myList)


        holder.mTagView.setTextColor(
            ColorUtils.resolveThemeAttr(context, R.attr.normal_text_color, R
                .color.black)
        )

        holder.parentLayout.setBackgroundColor(
            ColorUtils.resolveThemeAttr(
                context,
                R.attr.activity_background_color,
                R.color.app_background
            )
        )

        holder.mTagView.text = tag.tagName

        // Toggles the id and flips the mark: tapping an unchecked tag with id 7 adds 7 and checks
        // it, and tapping again removes 7 and unchecks it.
        holder.mTagView.setOnClickListener {
            val isSelected = holder.mTagView.isChecked
            val selectedIds = selectedTagIds
            if (selectedIds.contains(holder.mTagView.getTag() as Long)) {
                selectedIds.remove(holder.mTagView.getTag() as Long)
            } else {
                selectedIds.add(holder.mTagView.getTag() as Long)
            }
            holder.mTagView.setChecked(!isSelected)

            val tag = tagsList.get(position)

            if (tagListener != null) {
                // The done button is enabled only while at least one id is selected.
                tagListener!!.enableDoneBtn(selectedTagIds.size > 0)
            }

        }



    }

    /**
     * Swaps in a new list, drops the filter source and all selections, then redraws; tagList must
     * not be null because of the !! below.
     */
    fun refreshTagList(tagList: List<Tag>?) {
        this.tagsList = tagList!!
        this.mFilteredList = null
        this.selectedTagIds = ArrayList<Long>()
        notifyDataSetChanged()
    }

    /**
     * The listener is told first, then the selection becomes empty and every row rebinds
     * unchecked.
     */
    fun deSelectAllTags() {
        if (tagListener != null) {
            tagListener!!.enableDoneBtn(false)
        }
        this.selectedTagIds = ArrayList<Long>()
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val result = FilterResults()
                val filteredItems = ArrayList<Tag>()
                // Copying tagsList only on the first run means later constraints search the full
                // set rather than the previous result.
                if(mFilteredList == null)mFilteredList = tagsList

                // With a null constraint, result.values is never set.
                if (constraint != null) {


                    if(mFilteredList!=null){
                        if(mFilteredList!!.size>0) {

                            for (tag in mFilteredList!!) {
                                // Names and the constraint are lowercased in the default locale.
                                // An empty constraint matches every tag.
                                val smallCaseTagName = tag.tagName.lowercase(Locale.getDefault())
                                if (smallCaseTagName.contains(constraint.toString().lowercase(Locale.getDefault()))) {
                                    filteredItems.add(tag)
                                }
                            }
                        }
                    }

                    result.values = filteredItems
                }
                return result
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {

                // The matches become tagsList, so getItemCount and binding cover only them until
                // refreshTagList is called.
                tagsList = filterResults.values as MutableList<Tag>
                notifyDataSetChanged()
            }
        }
    }

    inner class TagsListViewHolder(inflater : LayoutInflater, parent : ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.tags_list_item, parent, false)){

        internal var mTagView  : CheckedTextView
        internal var parentLayout : ConstraintLayout

        init {
            mTagView = itemView.findViewById(R.id.tagsView)
            parentLayout = itemView.findViewById(R.id.tag_list_item_paren_layout)
        }
    }

    /**
     * Implemented by the host to turn its done button on or off as the selection changes.
     */
    interface TagListener  {
        fun enableDoneBtn(isEnabled : Boolean)
    }
}
