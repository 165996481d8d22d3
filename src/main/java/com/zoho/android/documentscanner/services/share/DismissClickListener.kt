/*
 * Every kind ends alike: the reference's current element is cast to k.m and dismissed. Kind only
 * picks which companion, if any, is read first.
 */
package com.zoho.android.documentscanner.services.share

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

// Dismisses the dialog held by the reference
class DismissClickListener(private val ref: Ref.ObjectRef<*>, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val companion = MultipleDocumentShareSheet.Companion
                // A null element skips dismiss through the safe call, but a non-null element of
                // another type throws ClassCastException.
                val Companion = ref.element as k.m?
                Companion?.dismiss()
            }
            1 -> {
                val companion = ShareBottomSheet.Companion
                val Companion = ref.element as k.m?
                Companion?.dismiss()
            }
            else -> {
                val Companion = ref.element as k.m?
                Companion?.dismiss()
            }
        }
    }
}
