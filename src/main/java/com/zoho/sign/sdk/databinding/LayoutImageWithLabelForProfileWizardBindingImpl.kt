/*
 * Binds a label string and an image drawable onto a LinearLayout that holds an image view and a
 * text view. Each setter stores the value, sets a dirty bit under a lock, notifies observers and
 * requests a rebind. executeBindings snapshots and clears the bits, then refreshes only the views
 * whose masks match. invalidateAll sets bit 2, which both masks include.
 */
package com.zoho.sign.sdk.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.BR

open class LayoutImageWithLabelForProfileWizardBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : LayoutImageWithLabelForProfileWizardBinding(
    null,
    view,
    bindings[1] as ShapeableImageView,
    bindings[2] as MaterialTextView
) {

    // dirty flag
    private var mDirtyFlags = -1L
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): imageDrawable
        flag 2 (0x4L): null
    flag mapping end*/

    // views
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    /**
     * Three binding slots are mapped, and no views are looked up by id because sViewsWithIds is
     * null.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 3, sIncludes, sViewsWithIds))

    /**
     * The flags start at -1 with every bit set, but invalidateAll here narrows them to the
     * invalidate bit 0x4 before the first bind.
     */
    init {
        mboundView0.setTag(null)
        navigationIcon.setTag(null)
        navigationTitle.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    final override fun setImageDrawable(imageDrawable: Drawable?) {
        mImageDrawable = imageDrawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.imageDrawable)
        requestRebind()
    }

    final override fun setLabel(label: String?) {
        mLabel = label
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.label)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.imageDrawable -> setImageDrawable(variable as Drawable?)
            BR.label -> setLabel(variable as String?)
            else -> return false
        }
        return true
    }

    /**
     * Mask 0x6 covers the image bit 1 and the invalidate bit 2, and 0x5 covers the label bit 0 and
     * bit 2. After setLabel alone the flags are 0x1, so only the title is rewritten. After
     * invalidateAll they are 0x4, so both views update.
     */
    final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val label = mLabel
        val imageDrawable = mImageDrawable

        if ((dirtyFlags and 0x6L) != 0L) {
            navigationIcon.setImageDrawable(imageDrawable)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            TextViewBindingAdapter.setText(navigationTitle, label)
        }
    }

    final override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
