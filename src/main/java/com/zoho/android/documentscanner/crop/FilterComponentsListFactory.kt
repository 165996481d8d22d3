/*
 * Private lambda that returns a new, empty FilterComponents list on each call.
 */
package com.zoho.android.documentscanner.crop

private val filterComponentsListFactory=
    {
        ArrayList<FilterComponents>()
    }
