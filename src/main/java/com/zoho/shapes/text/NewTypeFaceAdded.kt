package com.zoho.shapes.text

/**
 * Told when a downloaded typeface has been added (see FontHandler.getTypeFace).
 */
interface NewTypeFaceAdded {
    fun onSuccess()
}
