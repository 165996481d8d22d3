/*
 * Focus-change callback that routes on the action. Action 0 forwards feedback-field focus and
 * action 1 email-field focus to the feedback screen; any other value sends search focus to the tag
 * selection screen. Only hasFocus is passed on, and the view is ignored.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

public final class ActivityFocusListener implements View.OnFocusChangeListener {
    public final int action;
    public final BaseActivity activity;

    public ActivityFocusListener(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.action) {
            case 0: {
                FeedbackActivity.onFeedbackFocusChanged((FeedbackActivity) activity, hasFocus);
                return;
            }
            case 1: {
                FeedbackActivity.onEmailFocusChanged((FeedbackActivity) activity, hasFocus);
                return;
            }
            default: {
                // The activity must be a SelectTagActivity here, or the cast throws.
                SelectTagActivity.handleSearchFocusChange((SelectTagActivity) activity, hasFocus);
            }
        }
    }
}
