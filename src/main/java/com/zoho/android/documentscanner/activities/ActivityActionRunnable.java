/*
 * Wraps one of five UI actions in a Runnable, chosen by kind, with two untyped arguments whose
 * types depend on that kind. Kinds 0 and 1 hand business card details or a bitmap to the
 * extraction activity. Kind 2 applies a purchase list to the document list's subscription manager.
 * Kind 3 ends a failed profile update, and any other kind slides in the table editor's bottom
 * navigation.
 */
package com.zoho.android.documentscanner.activities;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails;
import com.zoho.android.documentscanner.utils.Log;
import com.zoho.sign.sdk.exception.ZSSDKFailureException;

import java.util.ArrayList;

public final class ActivityActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public ActivityActionRunnable(int kind, Object first, Object second){this.kind=kind;this.first=first;this.second=second;}
    /**
     * Kind 2 takes the purchase list as first and the activity as second, the reverse of every
     * other kind.
     */
    @Override public final void run(){switch(kind){ case 0:((BusinessCardExtractionActivity) first).onDetailsReady((BusinessCardDetails) second);break;case 1:((BusinessCardExtractionActivity) first).showCardImage((Bitmap) second);break;case 2:{ArrayList purchases = (ArrayList) first;
            // An empty list leaves the plan features untouched; only a non-empty list reaches
            // setFeaturesBasedOnPlan.
            if (!purchases.isEmpty()) {
                Log.Companion.logDebug("In-App Purchase", "Purchase List Size : " + purchases.size());
                ((DocumentListActivity) second).getSubscriptionManager().setFeaturesBasedOnPlan(purchases);
            } else {
                Log.Companion.logDebug("In-App Purchase", "No Purchases");
            }}break;case 3:{SignSDKProfileActivity target = (SignSDKProfileActivity) first;
            // The progress dialog is dismissed before the toast shows the exception message.
            target.dismissProgressDialog();
            Toast.makeText(target, "Profile Update Failed: " + ((ZSSDKFailureException) second).getMessage(), Toast.LENGTH_SHORT).show();}break;default:((TableEditActivity) first).showBottomNavigationWithSlide((BottomNavigationView) second);break;}}
}
