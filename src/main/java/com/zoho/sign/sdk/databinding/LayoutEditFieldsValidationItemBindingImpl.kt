/*
 * Binds three variables (an icon drawable, a text and an icon-visibility flag) onto a validation
 * row made of image views, a text view and a parent layout. Each setter stores its value, sets one
 * bit in mDirtyFlags under a lock and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. invalidateAll sets a separate bit that
 * every view's mask includes, which forces a full refresh.
 */
package com.zoho.sign.sdk.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.BR
import com.zoho.sign.sdk.R

/**
 * Index 3 is the view found through the validation_selected id registered in sViewsWithIds.
 */
open class LayoutEditFieldsValidationItemBindingImpl private constructor(
    view: View,
    bindings: Array<Any?>
) : LayoutEditFieldsValidationItemBinding(
    null,
    view,
    bindings[1] as ShapeableImageView,
    bindings[3] as ShapeableImageView,
    bindings[0] as ConstraintLayout,
    bindings[2] as MaterialTextView
) {

    // dirty flag
    private var mDirtyFlags = -1L
    /* flag mapping
        flag 0 (0x1L): showIcon
        flag 1 (0x2L): iconDrawable
        flag 2 (0x4L): mainText
        flag 3 (0x8L): null
    flag mapping end*/

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, sIncludes, sViewsWithIds))

    init {
        validationFieldsIcon.setTag(null)
        validationTypeParent.setTag(null)
        validationTypeText.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    final override fun setIconDrawable(iconDrawable: Drawable?) {
        mIconDrawable = iconDrawable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.iconDrawable)
        requestRebind()
    }

    final override fun setMainText(mainText: String?) {
        mMainText = mainText
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.mainText)
        requestRebind()
    }

    /**
     * Takes no argument and always sets the visibility flag to true, so the icon becomes visible
     * on the next bind.
     */
    final override fun refreshIconState() {
        mShowIcon = true
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.showIcon)
        requestRebind()
    }

    /**
     * Only the drawable and the text can be set by id. Any other id, including BR.showIcon,
     * returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.iconDrawable -> setIconDrawable(variable as Drawable?)
            BR.mainText -> setMainText(variable as String?)
            else -> return false
        }
        return true
    }

    final override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val showIcon = mShowIcon
        val iconDrawable = mIconDrawable
        val mainText = mMainText

        var showIconValuePreferenceHideIf = 0

        // Bit 0 or the invalidate bit 3 selects this block. A null flag unboxes to false, so the
        // icon stays GONE until refreshIconState runs. For example, after only setMainText the
        // flags are 0x4, and 0x4 and 0x9 is 0, so visibility is left alone.
        if ((dirtyFlags and 0x9L) != 0L) {
            val showIconValue = ViewDataBinding.safeUnbox(showIcon)
            dirtyFlags = dirtyFlags or (if (showIconValue) 0x20L else 0x10L)
            showIconValuePreferenceHideIf = if (showIconValue) View.VISIBLE else View.GONE
        }
        if ((dirtyFlags and 0x9L) != 0L) {
            validationFieldsIcon.setVisibility(showIconValuePreferenceHideIf)
        }
        // Mask 0xa is the drawable bit 1 plus the invalidate bit 3.
        if ((dirtyFlags and 0xaL) != 0L) {
            // falls back to the "no validation" icon when no drawable is set
            validationFieldsIcon.setImageDrawable(
                iconDrawable ?: validationFieldsIcon.context.getDrawable(R.drawable.ic_validation_none)
            )
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(validationTypeText, mainText)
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

    /**
     * Replaces the flags rather than ORing into them, leaving only bit 3, which every mask in
     * executeBindings includes.
     */
    final override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    final override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.validation_selected, 3)
        }
    }
}
