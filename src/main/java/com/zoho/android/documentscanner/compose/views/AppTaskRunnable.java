package com.zoho.android.documentscanner.compose.views;

import android.content.Context;
import android.widget.Toast;


/**
 * Runs one task chosen by $id: ids 0 and 1 show the feedback screen's short toasts.
 */
public final class AppTaskRunnable implements Runnable {

    public final int $id;
    public final Context $context;

    public AppTaskRunnable(Context context, int i) {
        this.$id = i;
        this.$context = context;
    }

    @Override
    public final void run() {
        Context context = this.$context;
        switch (this.$id) {
            case 0:
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context.getString(2131952184), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(context, context.getString(2131952167), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Ids 2 to 4 were the locale handover of appcompat and the profile install of
                // profileinstaller, which the shrinker had folded into this class. Those libraries
                // run their own copies, and nothing in the app starts these ids.
                return;
        }
    }
}
