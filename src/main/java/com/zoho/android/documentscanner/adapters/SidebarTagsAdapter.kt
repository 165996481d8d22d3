package com.zoho.android.documentscanner.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.interfaces.TagSelectionListener
import com.zoho.android.documentscanner.widgets.CustomChipView

/**
 * Shows tags as chips with single selection: a click leaves only that tag selected.
 */
class SidebarTagsAdapter(
    private val context: Context,
    private var tags: List<Tag>,
    private val tagSelectionListener: TagSelectionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds at most one tag after any click, since a click clears the set first.
     */
    private val selectedTags = mutableSetOf<Tag>()


    fun updateTags(newTags: List<Tag>) {
        // Stored sorted by name; the caller's list is left in its own order.
        this.tags = newTags.sortedBy { it.tagName }
        notifyDataSetChanged()
        if (newTags.isNotEmpty()){
            // Needs a Looper on the calling thread when the list is non-empty; otherwise the !!
            // throws.
            val handler: Handler = Handler(Looper.myLooper()!!)
            handler.post(Runnable {
            })
        }
    }

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val chip = CustomChipView(context, null, com.zoho.android.scannerlibrary.R.style.FilterChipStyle).apply {
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // These margins are in pixels, not dp.
            params.setMargins(4, 0, 4, 2) // keep chip side margins
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = params
        }
        return TagViewHolder(chip)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tagViewHolder = holder as TagViewHolder
        val tag = tags[position]
        tagViewHolder.bindTag(tag)
    }

    inner class TagViewHolder(private val chip: CustomChipView) : RecyclerView.ViewHolder(chip) {
        @SuppressLint("ResourceAsColor")
        fun bindTag(tag: Tag) {
            // Set tag name
            chip.text = tag.tagName

            // Disable close icon since we're using colored circles instead
            chip.setCloseIconVisible(false)

            // Make chip non-checkable but still clickable
            chip.setCheckable(false
            )


            // Set text properties
            chip.setSingleLine(true)
            chip.ellipsize = TextUtils.TruncateAt.END
            // Minimum height in pixels.
            chip.minHeight = 48

            // Check if this tag is selected
            val isSelected = selectedTags.contains(tag)

            // Create and set the circle icon
            val dotDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Intrinsic size only; the chip draws the icon at the icon size set below.
                setSize(20, 20)
                setColor(Color.WHITE)
            }

            chip.setChipIcon(dotDrawable)
            chip.setChipIconSize(12f)
            chip.setChipIconVisible(true)

            // Set padding between the circle and chip edge
            chip.setChipStartPadding(8f)
            chip.setIconStartPadding(4f)
            chip.setTextStartPadding(8f)

            // Set background color based on selection state
            if (isSelected) {
                // Selected and unselected colours are inverses, keeping text readable on either
                // background.
                chip.setChipBackgroundColorResource(android.R.color.black)
                chip.setTextColor(Color.WHITE) // White text for selected background
            } else {
                chip.setChipBackgroundColorResource(R.color.white)
                chip.setTextColor(Color.BLACK) // Black text for unselected background
            }

            // Select only this tag and notify the listener
            chip.setOnClickListener {
                    // Show visual selection of only this tag
                clearSelection()
                selectedTags.add(tag)
                notifyDataSetChanged()

                // Called after the visual state is updated; with a null listener the selection is
                // only visual.
                tagSelectionListener?.onTagSelected(tag, true)
            }
        }
    }

    // Clears all selections
    fun clearSelection() {
        // Unselects every chip; callers can use this to reset the sidebar.
        selectedTags.clear()
        notifyDataSetChanged()
    }

    companion object {
        /** Read by unnamed.ClickDispatcher (kind 3), the sidebar chip toggle. */
        @JvmStatic
        fun getSelectedTags(adapter: SidebarTagsAdapter) = adapter.selectedTags

        @JvmStatic
        fun getTagSelectionListener(adapter: SidebarTagsAdapter) = adapter.tagSelectionListener
    }
}
