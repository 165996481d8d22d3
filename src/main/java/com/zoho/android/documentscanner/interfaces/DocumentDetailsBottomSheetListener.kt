package com.zoho.android.documentscanner.interfaces

/**
 * Actions of the document details bottom sheet. Screens override the actions they offer; the
 * others do nothing. The sheet reports a tap through the *Clicked/onReminderAction calls, which
 * hand it to the screen's handler for that action.
 */
interface DocumentDetailsBottomSheetListener {
    fun onDeleteClick() {}
    fun onMoveClick() {}
    fun onReminderClick(hasReminder: Boolean) {}
    fun onLockClick() {}
    fun onLockOrUnlockClick() {}
    fun onPrintClick() {}
    fun onPrintDocClick() {}
    fun onMarkupClick() {}
    fun onAnnotateClick() {}
    fun onSignClick() {}
    fun onTextRecognitionClick() {}
    fun onTagsClick() {}
    fun onReorderClick() {}

    fun onReminderAction(hasReminder: Boolean) = onReminderClick(hasReminder)

    fun onAnnotateClicked() {
        onAnnotateClick()
        onMarkupClick()
    }

    fun onPrintClicked() {
        onPrintClick()
        onPrintDocClick()
    }

    fun onLockClicked() {
        onLockClick()
        onLockOrUnlockClick()
    }

    fun onDeleteClicked() = onDeleteClick()

    fun onMoveClicked() = onMoveClick()
}
