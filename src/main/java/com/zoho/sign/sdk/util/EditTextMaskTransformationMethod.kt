/*
 * Masks a text field's display by returning a wrapper sequence that reports the source length but
 * answers '*' for every index, so the stored text stays unchanged.
 */
package com.zoho.sign.sdk.util

import android.text.method.PasswordTransformationMethod
import android.view.View

// Masks every character of the text with '*'
class EditTextMaskTransformationMethod: PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
            return PasswordCharSequence(source)
        }
        inner class PasswordCharSequence(private val source: CharSequence) :
            CharSequence {
            override fun get(index: Int): Char {
                return '*'
            }

            override val length: Int
                get() = source.length

            /**
             * Returns the real source characters for the range, not asterisks.
             */
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
                return source.subSequence(startIndex, endIndex)
            }
        }
}
