/*
 * Builds one tag chip. It inflates tag_view_layout, binds its background, editable text and delete
 * label by id, and adds the bound root as its only child. Each lookup is nested in the previous
 * one, so the first missing view stops construction with its resource name. setText fills or hides
 * the text, setWidth narrows it, and getTagText reads it back for TagLayout's tag list. A click on
 * the text calls the DeleteTagListener once one has been set.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.TagViewLayoutBinding

import androidx.viewbinding.ViewBindings

class TagView constructor(context: Context) : LinearLayout(context) {

    private var deleteTagListener: DeleteTagListener? = null
    /**
     * Set in init once all three views are found; every other method reads it.
     */
    private lateinit var mBinding: TagViewLayoutBinding

    init {
        var __rootView = LayoutInflater.from(getContext()).inflate(R.layout.tag_view_layout, null, false)
        // id follows the lookup in progress, so a failure names the view that was missing.
        var id = R.id.bg_rect
        var rootView = (ViewBindings.findChildViewById(__rootView, id) as RelativeLayout?)
            ?.let { bgRect ->
                id = R.id.tag_text
            (ViewBindings.findChildViewById(__rootView, id) as CustomEditText?)
                    ?.let { tagText ->
                        id = R.id.tv_delete
                        (ViewBindings.findChildViewById(__rootView, id) as CustomTextView?)?.let { tvDelete ->
                            TagViewLayoutBinding(__rootView as ConstraintLayout, bgRect, tagText, tvDelete)
                        }
                    }
            }
        // Null means one of the three lookups failed; id still holds that view's id.
        if (rootView == null) {
            val missingId = __rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            this.mBinding = rootView
            // Tapping the tag text notifies the delete listener.
            mBinding.tagText.setOnClickListener {
                deleteTagListener?.let { listener ->
                    mBinding.root
                    mBinding.tagText.text.toString()
                    listener.onDelete()
                }
            }
            val layoutParam = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )

            // Margins are raw pixels, not converted from dp.
            layoutParam.setMargins(10, 10, 10, 10)
            mBinding.root.layoutParams = layoutParam
            addView(mBinding.root)
            // Clicks do nothing until setDeleteTagListener is called.
            this.deleteTagListener = null
        }
    }

    fun getTagText(view: TagView): String {
        return mBinding.tagText.text.toString()
    }
    fun setDeleteTagListener(listener: DeleteTagListener) {
        this.deleteTagListener = listener
    }

    /**
     * An empty string hides the field instead of setting it, leaving any earlier text in place.
     */
    fun setText(text: String) {
        if (text != "") {
            mBinding.tagText.setText(text)
        } else {
            mBinding.tagText.visibility = View.GONE
        }
    }

    /**
     * Width is in pixels; TagLayout measures again afterwards to read the narrowed size.
     */
    fun setWidth(width: Int) {
       mBinding.tagText.setWidth(width)
   }

    interface DeleteTagListener {
        fun onDelete()
    }
}
