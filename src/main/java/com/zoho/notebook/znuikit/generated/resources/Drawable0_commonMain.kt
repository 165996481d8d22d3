/*
 * Registers the lock drawable under its name for the drawable map, exposes it on Res.drawable, and
 * defines the function that constructs it.
 */
package com.zoho.notebook.znuikit.generated.resources

import compose.resources.b_2
import compose.resources.c_2

internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, b_2>) {
  map.put("baseline_lock_24", CommonMainDrawable0.baseline_lock_24)
}

internal val Res.drawable.baseline_lock_24: b_2
  get() = CommonMainDrawable0.baseline_lock_24

internal fun init_baseline_lock_24(): b_2 {
  setOf(c_2(setOf()))
  return b_2()
}
