package com.google.android.material.snackbar;

/** Ends a bar the way its action button does: dismissed with the action event. */
public final class SnackbarAction {
    private SnackbarAction() {}

    public static void dismissByAction(BaseTransientBottomBar<?> bar) {
        bar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
    }
}
