/*
 * Supplies either a client service or a view binding for one expense activity, chosen by the code
 * fixed at construction.
 */
package com.zoho.android.documentscanner.services.zexpense;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;

import kotlin.jvm.functions.Function0;

public final class ZohoExpenseFactory implements Function0 {
    public final int type;
    public final ZohoExpenseActivityCloud activity;

    public ZohoExpenseFactory(ZohoExpenseActivityCloud zohoExpenseActivityCloud, int i) {
        this.type = i;
        this.activity = zohoExpenseActivityCloud;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = ZohoExpenseActivityCloud.$stable;
                // The same activity fills both of the first two constructor arguments, and the
                // flag is fixed at true.
                return new ZohoExpenseClientService(this.activity, this.activity, true);
            default:
                int i2 = ZohoExpenseActivityCloud.$stable;
                // Any code other than 0 inflates a new CloudFileExploreBinding on each call, using
                // the activity's own layout inflater.
                return CloudFileExploreBinding.inflate(this.activity.getLayoutInflater());
        }
    }
}
