package com.zoho.android.documentscanner.sync.response

import S9.c_2

/**
 * No initializer, so reading dimensions before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class ResizeResponse {

    @c_2("dimensions")
    private lateinit var dimensions: IntArray

}
