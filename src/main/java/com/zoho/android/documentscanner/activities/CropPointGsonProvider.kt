/*
 * Supplier that returns a new default Gson instance on each call.
 */
package com.zoho.android.documentscanner.activities

import com.google.gson.Gson

internal object CropPointGsonProvider : () -> Gson {
  override fun invoke(): Gson = Gson()
}
