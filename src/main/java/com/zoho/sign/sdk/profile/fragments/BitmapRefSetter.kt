package com.zoho.sign.sdk.profile.fragments

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

/**
 * Writes the received bitmap into ref whatever the kind is. A null or non-Bitmap argument throws
 * at the cast.
 */
class BitmapRefSetter(val ref: Ref.ObjectRef<Bitmap?>, val kind: Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val bitmap = p1 as Bitmap
        // Each kind stores the received bitmap in the shared reference.
        when(kind) {
            0 -> {
                ref.element = bitmap
            }

            else -> {
                ref.element = bitmap
            }
        }
        return Unit
    }

}
