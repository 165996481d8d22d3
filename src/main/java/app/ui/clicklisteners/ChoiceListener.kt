package app.ui.clicklisteners

/** Material's snackbar (dismissed with event 3, DISMISS_EVENT_MANUAL). */
typealias ChoiceListener = com.google.android.material.snackbar.Snackbar
