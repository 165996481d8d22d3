package com.zoho.android.documentscanner.compose.elements

import N1.K_2

class DispatchFunction1(val proto: Int): (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // The result is discarded. A non-Boolean for proto 0, or a non-K_2 otherwise, including null,
    // throws.
    when (proto) {
      0 -> p1 as Boolean
      else -> p1 as K_2
    }
  }
}
