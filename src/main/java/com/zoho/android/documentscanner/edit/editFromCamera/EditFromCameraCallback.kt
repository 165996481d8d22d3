/*
 * Function type for a page-selection callback that receives the zero-based index of the chosen
 * page.
 */
package com.zoho.android.documentscanner.edit.editFromCamera

typealias EditFromCameraCallback = (targetPage: Int) -> Unit
