/*
 * Stacks TagLayout rows vertically and handles new tags from the add entry. onTagAdded puts the
 * tag into the shared tags list ahead of the empty add-entry marker, then rebuilds the last
 * TagLayout from its tagIndex. When that layout reports it is full, a new TagLayout starting after
 * the last tag that fit is appended. tagLayoutList keeps each layout once, and getTagList joins
 * their texts in that order. The lateinit fields must be set before either method runs.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TagLayoutContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), AddTagView.TagAddListener {

    private lateinit var tagLayout: TagLayout
    private var tagIndex: Int = 0
    private lateinit var tagList: ArrayList<String>
    private lateinit var tags: ArrayList<String>
    private lateinit var tagLayoutList: ArrayList<TagLayout>
    private lateinit var tagView: TagView
    /**
     * Row width passed to each new TagLayout as sWidth.
     */
    private var dialogWidth = 0
    private lateinit var listener: TagAddAndDeleteListener

    override fun onTagAdded(tag: String) {
            // A non-empty tag is inserted before the add field and the last TagLayout is laid out again; a new TagLayout is created when it is full.
            if (tag.length > 0) {

                // indexOf("") finds the add marker so it stays last; without one, index -1 makes
                // add throw IndexOutOfBoundsException.
                val addedTagindex = tags.indexOf("")
                tags.add(addedTagindex, tag)
                tagLayout = getChildAt(childCount - 1) as TagLayout
                // Drops the layout's last child, the add entry, before rebuilding.
                tagLayout.removeViewAt(tagLayout.childCount - 1)

                val index = tagLayout.tagIndex

                // resetTags returns false when the tags no longer fit into the TagLayout.
                if (!tagLayout.resetTags(index, tagView, tags)) {
                    tagView = TagView(context)
                    // Area factor and row height are both 55 dp in pixels; at density 3 that is
                    // 165.5, truncated to 165.
                    tagLayout = TagLayout(
                        context, tagLayout.tagIndex + 1, tags, dialogWidth,
                        ((55f * resources.displayMetrics.density + 0.5).toInt()),
                        (55f * resources.displayMetrics.density + 0.5).toInt(), tagView
                    )
                }  else {
                    // The rebuilt layout is taken off the end here and added back below.
                    this.removeViewAt(childCount - 1)
                }
                tagIndex = tagLayout.tagIndex

                tagLayout.setAddTagListener(this)
                addView(tagLayout)
                if (!tagLayoutList.contains(tagLayout)) tagLayoutList.add(tagLayout)
                this.invalidate()
                tagLayout.invalidate()
                tagLayout.requestFocus()
            } else {
                tagLayout.clearFocus()
            }
        // Runs for empty tags too, after only clearing focus.
        listener.onTagsChanged()
    }

    fun getTagList(): ArrayList<String> {
        tagList = ArrayList()
        for (j in 0 until tagLayoutList.size) {
            val tempTagList = tagLayoutList[j].getTagStringList()

            for (i in tempTagList.indices) {
                tagList.add(tempTagList[i])
            }
        }
        return tagList
    }

    interface TagAddAndDeleteListener {
        fun onTagsChanged()
    }
}
