/*
 * Holds the lock drawable, building it through init_baseline_lock_24 on first access and reusing
 * that same value afterwards.
 */
package com.zoho.notebook.znuikit.generated.resources

import compose.resources.b_2

internal object CommonMainDrawable0 {
  private val _baseline_lock_24: Lazy<b_2> = lazy {
      init_baseline_lock_24() }

  public val baseline_lock_24: b_2
    get() = _baseline_lock_24.value
}
