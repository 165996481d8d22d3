/*
 * Lays out tag chips and an add-tag entry in rows inside a FrameLayout, stopping once an area
 * budget is used up. The constructor and resetTags both pass the budget to layoutTags. layoutTags
 * measures each item and charges its height times width against totalArea. onLayout then places
 * the children left to right and moves to a new row when the next one would reach sWidth. tagIndex
 * and lastTagIndex record which tags this layout holds, so another layout can start after the last
 * one that fit. Listeners reach only views that already exist, so they must be set after
 * layoutTags has run.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

class TagLayout constructor(context: Context, index: Int, tag: ArrayList<String>, sWidth: Int, areaFactor: Int, mViewHeight: Int, shadow: TagView): FrameLayout(context) {

    /**
     * Index in the tag list of the last item that fit; stays at index - 1 when nothing from index
     * fits.
     */
    var tagIndex: Int = 0
    /**
     * Index of the first item ever accepted; set only while still -1, so later resets do not move
     * it.
     */
    var lastTagIndex: Int = -1
        private set
    /**
     * Holds only TagView children in the order added, never the add entry, so getTagStringList
     * yields tag texts alone.
     */
    private val tagsList: ArrayList<TagView> = ArrayList()
    private var tags: ArrayList<String> = ArrayList()
    private var tagAddListener: AddTagView.TagAddListener? = null
    private var deleteTagListener: TagView.DeleteTagListener? = null
    private var tagView: TagView? = null
    private var addTagView: AddTagView? = null
    private val tagStringList: ArrayList<String> = ArrayList()
    private var mPaddingLeft = 0
    private var mPaddingRight = 0
    private var mHorizontalSpacing = 0
    private var mPaddingTop = 0
    private var mVerticalSpacing = 0
    /**
     * Row height in pixels, used as each child's layout height and as the height factor in every
     * area charge.
     */
    private var mViewHeight = 45
    private lateinit var shadow: TagView
    private var sWidth: Int = 0
    /**
     * Remaining area budget in square pixels, reduced as each view is added.
     */
    private var totalArea: Int = 0

    /**
     * Runs onLayout's wrap test and returns the zero-based row of the last child; with padding 10,
     * gap 10, sWidth 300 and three children 120 wide, the third needs 270 + 130 = 400 >= 300,
     * giving row 1.
     */
    private val currentRowIndex: Int
        get() {
            var curPaddingLeft = mPaddingLeft
            var rowIndex = 0
            
            val childCount = childCount
            
            for (i in 0 until childCount) {
                val childView = getChildAt(i)
                val childWidth = childView?.measuredWidth ?: 0
                if (curPaddingLeft + childWidth + mHorizontalSpacing >= sWidth) {
                    curPaddingLeft = mPaddingLeft
                    rowIndex++
                }
                curPaddingLeft += childWidth + mHorizontalSpacing
            }
            return rowIndex
        }

    private val horizontalSpacingArea: Int
        get() = mViewHeight * mHorizontalSpacing

    private val verticalSpacingArea: Int
        get() = mVerticalSpacing * sWidth

    init {
        this.sWidth = sWidth
        this.mViewHeight = mViewHeight
        val horizontalSpacing = 5
        setPadding(horizontalSpacing)
        val verticalSpacing = 0
        // A vertical spacing of 0 sends onLayout into the branch that pulls rows together.
        mVerticalSpacing = dpToPx(verticalSpacing)
        this.shadow = shadow
        tags.addAll(tag)
        // Budget is sWidth times areaFactor, e.g. 1000 × 165 = 165000 square pixels.
        layoutTags(tags, index, sWidth * areaFactor)
    }

    fun resetTags(index: Int, shadow: TagView, tag: ArrayList<String>): Boolean {
        this.shadow = shadow
        tags = ArrayList()
        tags.addAll(tag)
        // Uses the current size; before the first layout pass this is 0, so any item left to add
        // makes this return false.
        return layoutTags(tags, index, width*height)
    }

    /**
     * Rounds to nearest: at density 2.75, 5 dp is 13.75 + 0.5 = 14.25, truncated to 14.
     */
    fun dpToPx(dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5).toInt()
    }

    // Adds views for the tags starting at index; returns false as soon as the remaining area cannot hold the next one.
    fun layoutTags(tags: ArrayList<String>, index: Int, totalArea: Int): Boolean {
        // Starting one before index keeps tagIndex + 1 pointing at the first item that did not
        // fit.
        tagIndex = index - 1
        this.totalArea = totalArea

        val tagElements = tags.size
        
        for (i in index until tagElements) {
            // An empty string marks the add entry instead of a tag.
            if (tags[i] != "") {
                tagView = TagView(context)
                tagView?.setText(tags[i])

                tagView?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    mViewHeight)
                // A measure spec of 0 is UNSPECIFIED, giving the chip's natural width.
                tagView?.measure(0, 0)

                // A chip wider than a row is narrowed to the row width minus the left padding, one
                // gap and 5 px, then measured again.
                if (tagView?.measuredWidth!! > sWidth) {
                    tagView?.setWidth(sWidth - mPaddingLeft - mHorizontalSpacing - 5)
                }

                tagView?.measure(0, 0)
                // The fit test counts width plus both paddings; e.g. height 150, width 200,
                // paddings 14: 150 × 228 = 34200 must be strictly less than what remains.
                val viewArea = mViewHeight * (tagView?.measuredWidth!! + mPaddingLeft + mPaddingRight)

                if (this.totalArea - viewArea > 0) {
                    tagsList.add(tagView!!)
                    tagIndex = i
                    if (lastTagIndex == -1) {
                        lastTagIndex = i
                    }
                    addView(tagView)
                    // The amount deducted uses width plus one horizontal gap, not the paddings
                    // used in the fit test.
                    this.totalArea = this.totalArea -
                            (mViewHeight * tagView?.measuredWidth!! + horizontalSpacingArea)
                } else {
                    // Stops at the first item that does not fit, leaving the rest for a following
                    // layout.
                    return false
                }
            } else {
                // The add entry is checked against the budget the same way but is not added to
                // tagsList.
                addTagView = AddTagView(context)
                addTagView?.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    mViewHeight)

                addTagView?.measure(0, 0)
                if (addTagView?.measuredWidth!! > sWidth) {
                }

                addTagView?.measure(0, 0)
                val viewArea = mViewHeight * (addTagView?.measuredWidth!! + mPaddingLeft + mPaddingRight)

                if (this.totalArea - viewArea > 0) {
                    tagIndex = i
                    if (lastTagIndex == -1) {
                        lastTagIndex = i
                    }
                    addView(addTagView)
                    this.totalArea = this.totalArea -
                            (mViewHeight * addTagView?.measuredWidth!! + horizontalSpacingArea)
                } else {
                    return false
                }
            }
        }
        // Reached when every item from index on fit, including when index is already past the end.
        return true
    }

    /**
     * Refills the shared tagStringList on each call, so an earlier returned list changes too.
     */
    fun getTagStringList(): ArrayList<String> {
        tagStringList.clear()
        for (i in 0 until tagsList.size) {
            tagStringList.add(tagsList[i].getTagText(tagsList[i]))
        }
        return tagStringList
    }

    fun getTagsList(): List<TagView> {
        getChildAt(0)
        return tagsList
    }


    /**
     * Row r starts at top padding plus r × (row height + vertical spacing); the parent's bounds
     * are not used.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var curPaddingLeft = mPaddingLeft
        var rowIndex = 0

        val childCount = childCount
        
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val childWidth = childView?.measuredWidth ?: 0
            val childHeight = childView?.measuredHeight ?: 0

            if (curPaddingLeft + childWidth + mHorizontalSpacing >= sWidth) {
                curPaddingLeft = mPaddingLeft
                rowIndex++
            }
            val top = mPaddingTop + rowIndex * (mViewHeight + mVerticalSpacing)
            // With no vertical spacing each child is raised by half of 5 dp and its bottom is
            // trimmed by one and a half times 5 dp.
            if (mVerticalSpacing == 0) {
                childView?.layout(
                    curPaddingLeft, top - dpToPx(5) / 2, curPaddingLeft + childWidth,
                    top + childHeight - (dpToPx(5) + dpToPx(5) / 2)
                )
            } else {
                childView?.layout(curPaddingLeft, top, curPaddingLeft + childWidth, top + childHeight)
            }
            curPaddingLeft += childWidth + mHorizontalSpacing
        }

    }

    /**
     * Only the most recently created AddTagView receives the listener; with none, it is not
     * stored.
     */
    fun setAddTagListener(tagAddListener: AddTagView.TagAddListener) {
        addTagView?.let {
            this.tagAddListener = tagAddListener
            it.setAddTagListener(tagAddListener)
        }
    }

    /**
     * Applies to every chip in tagsList if any TagView exists; chips created later do not get it.
     */
    fun setDeleteTagListener(deleteTagListener: TagView.DeleteTagListener) {
        tagView?.let {
            this.deleteTagListener = deleteTagListener
            for (i in 0 until tagsList.size) {
                tagsList[i].setDeleteTagListener(deleteTagListener)
            }
        }
    }

    fun setPadding(dpVal: Int) {
        mPaddingLeft = dpToPx(dpVal)
        mPaddingTop = dpToPx(dpVal)
        mPaddingRight = dpToPx(dpVal)
        mHorizontalSpacing = dpToPx(dpVal)
    }
}
