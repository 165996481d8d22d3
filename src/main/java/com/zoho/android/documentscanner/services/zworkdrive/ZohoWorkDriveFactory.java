/*
 * Supplies one of three objects for a single work-drive activity, chosen by the code fixed at
 * construction: code 0 gives a client service, code 1 a view binding, and any other code a
 * LocalPrefs. Every branch builds a new object, so repeated calls share nothing unless the caller
 * keeps the result.
 */
package com.zoho.android.documentscanner.services.zworkdrive;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;

import kotlin.jvm.functions.Function0;

public final class ZohoWorkDriveFactory implements Function0 {
    public final int type;
    public final ZoHoWorkDriveServiceActivityCloud activity;

    public ZohoWorkDriveFactory(ZoHoWorkDriveServiceActivityCloud zoHoWorkDriveServiceActivityCloud, int i) {
        this.type = i;
        this.activity = zoHoWorkDriveServiceActivityCloud;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                int i = ZoHoWorkDriveServiceActivityCloud.$stable;
                // The activity fills both leading arguments and the flag is true, as in the
                // expense factory.
                return new ZohoWorkDriveClientService(this.activity, this.activity, true);
            case 1:
                int i2 = ZoHoWorkDriveServiceActivityCloud.$stable;
                return CloudFileExploreBinding.inflate(this.activity.getLayoutInflater());
            default:
                int i3 = ZoHoWorkDriveServiceActivityCloud.$stable;
                return new LocalPrefs(this.activity);
        }
    }
}
