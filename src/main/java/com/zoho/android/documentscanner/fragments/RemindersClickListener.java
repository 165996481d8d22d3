/*
 * Click handler for the reminders screen. Id 0 runs the search-attach logic, and every other id
 * opens the filter dialog.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final /* synthetic */ class RemindersClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ RemindersFragment f$0;

    public /* synthetic */ RemindersClickListener(RemindersFragment remindersFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = remindersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RemindersFragment remindersFragment = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                // Id 0 goes through the static helper, which receives only the fragment; the
                // clicked view is not passed on.
                RemindersFragment.get_attachSearch$lambda$13(remindersFragment);
                return;
            case 1:
                int i = RemindersFragment.$stable;
                // Id 1 and the default both open the filter dialog, so two views can trigger it
                // through separate instances while still sharing the behaviour.
                remindersFragment.showFilterDialog();
                return;
            default:
                int i2 = RemindersFragment.$stable;
                remindersFragment.showFilterDialog();
                return;
        }
    }
}
