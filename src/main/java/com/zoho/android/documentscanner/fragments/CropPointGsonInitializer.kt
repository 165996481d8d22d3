/*
 * Supplies a new Gson instance each time it is invoked.
 */
package com.zoho.android.documentscanner.fragments

import com.google.gson.Gson

internal object CropPointGsonInitializer: () -> Gson {

    override fun invoke(): Gson {
        return Gson()
    }
}
