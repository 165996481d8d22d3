/*
 * Routes a contact row's click or long click to the fragment by the action code fixed at
 * construction, passing only the row index.
 */
package com.zoho.android.documentscanner.documentList

class ContactItemActionHandler(private val fragment: NewDocumentListFragment, private val action: Int) : (ContactListItem, Int) -> Unit {
    override fun invoke(item: ContactListItem, idx: Int) {
        // Codes 0 and 2 both click; 1 and every other value long-click.
        when (action) {
            0 -> fragment.onContactClicked(idx)
            1 -> fragment.onContactLongClicked(idx)
            2 -> fragment.onContactClicked(idx)
            else -> fragment.onContactLongClicked(idx)
        }
    }
}
