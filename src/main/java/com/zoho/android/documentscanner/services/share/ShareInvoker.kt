/*
 * Supplies a value on demand from one of three share sheets. Kind fixes the type the target is
 * cast to, so a mismatched target throws ClassCastException when invoked.
 */
package com.zoho.android.documentscanner.services.share

import com.zoho.android.documentscanner.utils.AppPreferences

// Lazy value providers of several share sheets, selected by kind
class ShareInvoker(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            // A new AppPreferences is built on every call.
            0 -> AppPreferences(
                (target as FileQualityShareSheet).requireContext()
            )
            1 -> MultipleShareDocUtils.resolveLazyValue(target as MultipleShareDocUtils)
            else -> {
                OcrShareBottomSheet.provideLazyValue(target as OcrShareBottomSheet)
            }
        }
    }
}
