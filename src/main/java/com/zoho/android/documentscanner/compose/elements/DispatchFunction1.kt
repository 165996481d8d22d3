package com.zoho.android.documentscanner.compose.elements

import androidx.compose.ui.text.TextLayoutResult

class DispatchFunction1(val proto: Int): (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // The result is discarded. A non-Boolean for proto 0, or a non-TextLayoutResult otherwise, including null,
    // throws.
    when (proto) {
      0 -> p1 as Boolean
      else -> p1 as TextLayoutResult
    }
  }
}
