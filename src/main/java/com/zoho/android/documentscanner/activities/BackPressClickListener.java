/*
 * Routes a view click to one of ten activities by kind, casting the held activity to the type that
 * kind expects; a mismatched pair fails with ClassCastException only when clicked.
 */
package com.zoho.android.documentscanner.activities;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;
    public BackPressClickListener(AppCompatActivity target, int kind){this.kind=kind;this.target=target;}
    /**
     * Kinds 0 to 3 go through the back-pressed dispatcher, 4 to 8 call activity-specific steps,
     * and any other kind finishes a ThemeActivity outright.
     */
    @Override public final void onClick(View view){switch(kind){ case 0:((BusinessCardLanguageListActivity) target).getOnBackPressedDispatcher().onBackPressed();break;case 1:((CountryListActivity) target).getOnBackPressedDispatcher().onBackPressed();break;case 2:((CrmModulesListActivity) target).getOnBackPressedDispatcher().onBackPressed();break;case 3:((CrmOrganizationsListActivity) target).getOnBackPressedDispatcher().onBackPressed();break;case 4:((NewDocumentEditActivity) target).stopTextOcrFragment();break;case 5:((NotificationLaunchActivity) target).onBackPressed();break;case 6:ReorderActivity.hidePagePreview((ReorderActivity) target);break;case 7:((SelectTagActivity) target).clearNavigationIcon();break;case 8:((TextOcrServiceActivity) target).reRecognizeOcr();break;default:((ThemeActivity) target).finish();break;}}
}
