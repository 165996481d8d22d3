/*
 * Shows tags in a list where tapping a row toggles that tag's id in a shared selection list, and a
 * check icon marks the selected rows. onBindViewHolder passes each holder the current tagList and
 * the listener. The Filter keeps the first list it sees in mFilteredList and matches every later
 * query against that saved list. publishResults then swaps tagList for the matches and refreshes
 * the list. Selection is kept by tag id rather than by position, so it carries over when filtering
 * reorders or hides rows.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.activities.SelectTagActivity
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.databinding.SelectTagItemBinding
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.widgets.CustomTextView

class SelectTagAdapter(
    context: SelectTagActivity,
    private var tagList: List<Tag>,
    private val listener: FolderDocumentFuntionalListener<List<Tag>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    var mFilteredList: List<Tag>? = null
    private val context: Context
    private var selectTagHolder: SelectTagHolder? = null
    /**
     * Holds the ids of the selected tags. The click handler checks contains before adding, so an
     * id never appears twice.
     */
    val selectedTagIds: ArrayList<Long> = ArrayList()

    init {
        this.context = context
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): RecyclerView.ViewHolder {
        val binding = SelectTagItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Only the most recently created holder is kept here; onBindViewHolder uses the holder it
        // is given, not this field.
        selectTagHolder = SelectTagHolder(binding)
        return selectTagHolder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val selectTagHolder = holder as SelectTagHolder
        selectTagHolder.onBindView(position, tagList, listener)
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Initiating the filtered list...
                val filteredList = FilterResults()
                val arraylist: MutableList<Tag?> = ArrayList()
                // The first filter call saves the full list, so later queries search all tags
                // instead of the previously narrowed result.
                if (this@SelectTagAdapter.mFilteredList == null) {
                    this@SelectTagAdapter.mFilteredList = tagList
                }

                // Filter operation starts here...
                if (charSequence != null) {
                    if (this@SelectTagAdapter.mFilteredList != null && this@SelectTagAdapter.mFilteredList!!.size > 0) {
                        for (tagContent in this@SelectTagAdapter.mFilteredList!!) {
                            val tagName = tagContent.tagName.lowercase()
                            // Both sides are lowercased. For example, the query "Wo" matches both
                            // "Work" and "homework".
                            if (tagName.contains(charSequence.toString().lowercase())) {
                                arraylist.add(tagContent)
                            }
                        }
                    }

                    // Adding the filtered list to FilterResult object.
                    filteredList.values = arraylist
                }
                return filteredList
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // After this, getItemCount and binding use the filtered list, so positions refer
                // to the filtered rows.
                tagList = filterResults.values as MutableList<Tag>

                // Calling for the data changed operation and setting it for the adapter.
                notifyDataSetChanged()
            }
        }
    }

    inner class SelectTagHolder(binding: SelectTagItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val tagTitle: CustomTextView
        val tagItemSelected: ImageView

        init {
            tagTitle = binding.tagTitle
            tagItemSelected = binding.tagItemSelected
        }

        fun onBindView(
            position: Int,
            tag: List<Tag>,
            listener: FolderDocumentFuntionalListener<List<Tag>>
        ) {
            // The handler reads the id from tagItemSelected.tag, which is set further down in this
            // bind, so each click toggles the tag this row currently shows.
            itemView.setOnClickListener { v: View ->
                // Toggle the selection of the tag id stored on the check icon
                if (selectedTagIds.contains(tagItemSelected.tag as Long)) {
                    selectedTagIds.remove(tagItemSelected.tag as Long)
                } else {
                    selectedTagIds.add(tagItemSelected.tag as Long)
                }
                // Rebinding the row shows or hides its check icon; the listener then gets the
                // displayed list and the position captured at bind time.
                notifyItemChanged(position)
                listener.onItemImageClicked(tag, v, position, v)
            }
            tagTitle.text = tag[position].tagName
            tagItemSelected.tag = tag[position]._id
            // Holders are recycled, so both branches set visibility. With selectedTagIds [5], the
            // row whose _id is 5 shows the check and all other rows hide it.
            if (selectedTagIds.contains(tag[position]._id)) {
                tagItemSelected.visibility = View.VISIBLE
            } else {
                tagItemSelected.visibility = View.GONE
            }
        }
    }
}
