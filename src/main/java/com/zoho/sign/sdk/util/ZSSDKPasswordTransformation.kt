/*
 * Masks password text by presenting every character as a filled circle while keeping the original
 * length.
 */
package com.zoho.sign.sdk.util

import android.text.method.PasswordTransformationMethod
import android.view.View

class ZSSDKPasswordTransformation : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View?): CharSequence {
        return PasswordCharSequence(source)
    }

    class PasswordCharSequence(private val source: CharSequence) : CharSequence {
        override val length get() = source.length

        /**
         * Every index maps to the same circle, so the real characters are never exposed through
         * this sequence.
         */
        override fun get(index: Int): Char = '\u25cf'

        /**
         * Wraps the slice again so that substrings taken during text layout stay masked.
         */
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return PasswordCharSequence(source.subSequence(startIndex, endIndex))
        }
    }
}
