/*
 * Edit field that applies a typeface named by a layout attribute and lets callers intercept the
 * Back key and the paste menu item. Construction reads typeface_name from the CustomTextView
 * styleable and loads it from fonts/ in the assets. When Back is released, the OnImeBack listener
 * is notified first and then the EditTextImeBackListener. Paste goes to a ContextMenuListener when
 * one is set, in place of the normal paste.
 */
package com.zoho.android.documentscanner.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener

open class CustomEditText(ctx: Context, attrs: AttributeSet) : AppCompatEditText(ctx, attrs) {

    private val attrArray: TypedArray
    private var mOnImeBack: EditTextImeBackListener? = null

    init {
        setIncludeFontPadding(false)
        attrArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        // A missing attribute gives null here, which the template turns into the path
        // "fonts/null"; any failure to load is only logged, and the default typeface stays.
        val mCurrentTypefaceAsset = attrArray.getString(R.styleable.CustomTextView_typeface_name)

        try {
            val mCurrentTypeface = Typeface.createFromAsset(
                ctx.assets,
                "fonts/$mCurrentTypefaceAsset"
            )
            setTypeface(mCurrentTypeface)
        } catch (e: java.lang.Exception) {
            Log.e("AndroidUtils", "Could not get typeface: " + e.message + " for " + text)
        } finally {
            // Runs after both success and failure, so attrArray must not be read after
            // construction.
            attrArray.recycle()
        }
    }

    interface ContextMenuListener {
        fun onPasteSelected()
    }

    /**
     * Back released while this field has the keyboard: with the field and the key event, or
     * without them.
     */
    interface OnImeBack {
        fun onImeBack() {}
        /**
         * The default forwards to the no-argument form, so an implementer can override whichever
         * one it needs.
         */
        fun onImeBack(ctrl: CustomEditText?, keyCode: Int, event: KeyEvent?) = onImeBack()
    }

    private var mOnImeBackKey: OnImeBack? = null

    final override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            // Called on every Back release, before the other listener and whatever the field
            // contains.
            mOnImeBackKey?.onImeBack(this, keyCode, event)
            if (mOnImeBack != null) {
                mOnImeBack!!.onImeBackPressed(this)
                // The event is consumed only when an EditTextImeBackListener is set and the field
                // is empty; otherwise it is passed on through dispatchKeyEvent.
                if (text!!.length == 0) {
                    return true
                }
            }
            return super.dispatchKeyEvent(event)
        } else if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL
        ) {
            return super.onKeyPreIme(keyCode, event)
        }
        return super.onKeyPreIme(keyCode, event)
    }

    private var mContextMenuListener: ContextMenuListener? = null

    final override fun onTextContextMenuItem(id: Int): Boolean {
        // With a listener set, paste is handed to it, the default paste does not run, and true
        // marks the item as handled.
        if (id == android.R.id.paste && mContextMenuListener != null) {
            mContextMenuListener!!.onPasteSelected()
            return true
        }
        return super.onTextContextMenuItem(id)
    }

    fun setContextMenuListener(listener: ContextMenuListener) {
        mContextMenuListener = listener
    }

    fun setOnImeBack(listener: EditTextImeBackListener) {
        mOnImeBack = listener
    }

    /**
     * This overload and the one above store separate listeners, so both can be active at once.
     */
    fun setOnImeBack(listener: OnImeBack) {
        mOnImeBackKey = listener
    }
}
