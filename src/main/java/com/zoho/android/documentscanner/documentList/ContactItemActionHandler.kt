package com.zoho.android.documentscanner.documentList

class ContactItemActionHandler(private val fragment: NewDocumentListFragment, private val action: Int) : (ContactListItem, Int) -> Unit {
    override fun invoke(item: ContactListItem, idx: Int) {
        // Action 0 or 2 means click, any other code long click; only idx is passed on.
        when (action) {
            0 -> fragment.onContactClick(idx)
            1 -> fragment.onContactLongClick(idx)
            2 -> fragment.onContactClick(idx)
            else -> fragment.onContactLongClick(idx)
        }
    }
}
