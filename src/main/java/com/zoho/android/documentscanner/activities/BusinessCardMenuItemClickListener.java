/*
 * Forwards popup menu clicks on the business card details screen, kind 0 to the options handler
 * and any other kind to the share handler; the returned boolean tells PopupMenu whether the click
 * was consumed.
 */
package com.zoho.android.documentscanner.activities;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class BusinessCardMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final BusinessCardDetailsActivity target;
    public BusinessCardMenuItemClickListener(BusinessCardDetailsActivity target, int kind){this.kind=kind;this.target=target;}
    @Override public final boolean onMenuItemClick(MenuItem item){switch(kind){ case 0:return target.onOptionsMenuItemSelected(item);default:return target.onShareMenuItemSelected(item); } }
}
