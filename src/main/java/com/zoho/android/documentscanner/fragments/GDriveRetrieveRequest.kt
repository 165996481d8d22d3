/*
 * Its callback a ignores dialog and event and only dismisses the GDrive retrieve prompt.
 */
package com.zoho.android.documentscanner.fragments

internal class GDriveRetrieveRequest(
    private val fragment: DocumentListFragment
) : W8.l() {

    override fun a(dialog: W8.j_2?, event: Int) {
        fragment.appPref.dismissGDriveRetrievePrompt()
    }
}
