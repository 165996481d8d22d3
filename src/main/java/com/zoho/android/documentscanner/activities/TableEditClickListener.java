/*
 * Click handler for the table editor: kind 0 shows the photo tab, 1 the table tab, 2 starts title
 * editing, and any other kind logs the back analytics event before navigating back.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;

public final class TableEditClickListener implements View.OnClickListener {
    public final int kind;
    public final TableEditActivity target;
    public TableEditClickListener(TableEditActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final void onClick(View view){switch(kind){ case 0:TableEditActivity.showPhotoTab(target);break;case 1:TableEditActivity.showTableTab(target);break;case 2:TableEditActivity.startTitleEdit(target);break;default:{Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_DETAIL.getBack());
            target.onBackPressed();}break;}}
}
