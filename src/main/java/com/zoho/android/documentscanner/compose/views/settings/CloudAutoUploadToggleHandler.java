/*
 * Handles input from the cloud auto-upload settings in three modes chosen by variant: the
 * auto-upload on/off switch, a reload of the cloud service list, and the Wi-Fi upload switch. Each
 * switch mode logs an on or off analytics event first and then changes the shared
 * CloudServiceViewModel.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloudAutoUploadToggleHandler implements Function1 {
    public final int variant;
    public final CloudServiceViewModel viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // Variant 0 expects a Boolean, variant 1 an Integer, and any other value a Boolean; a
        // different argument type throws ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                if (((Boolean) p1).booleanValue()) {
                    Analytics.INSTANCE.getClass();
                    ZAEvents.CLOUD_AUTO_UPLOAD.INSTANCE.getClass();
                    Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.INSTANCE.getAUTO_UPLOAD_ON());
                    // Turning auto-upload on restores the default service from backup, and turning
                    // it off clears it.
                    this.viewModel.setDefaultServiceFromBackup();
                } else {
                    Analytics.INSTANCE.getClass();
                    ZAEvents.CLOUD_AUTO_UPLOAD.INSTANCE.getClass();
                    Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.INSTANCE.getAUTO_UPLOAD_OFF());
                    this.viewModel.clearDefaultService();
                }
                // Runs for both on and off, so the service listing flag is reset whichever way the
                // switch moved.
                this.viewModel.getShowServiceListing().setValue(false);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p1).intValue();
                this.viewModel.loadCloudServiceItems();
                return Unit.INSTANCE;
            default:
                if (((Boolean) p1).booleanValue()) {
                    Analytics.INSTANCE.getClass();
                    ZAEvents.AUTO_UPLOAD_WIFI.INSTANCE.getClass();
                    Analytics.trackEvent(ZAEvents.AUTO_UPLOAD_WIFI.INSTANCE.getAUTO_UPLOAD_WIFI_ON());
                } else {
                    Analytics.INSTANCE.getClass();
                    ZAEvents.AUTO_UPLOAD_WIFI.INSTANCE.getClass();
                    Analytics.trackEvent(ZAEvents.AUTO_UPLOAD_WIFI.INSTANCE.getAUTO_UPLOAD_WIFI_OFF());
                }
                // The new switch value goes to updateAutoUploadSwitch unchanged after the event is
                // logged.
                this.viewModel.updateAutoUploadSwitch(((Boolean) p1).booleanValue());
                return Unit.INSTANCE;
        }
    }

    public CloudAutoUploadToggleHandler(CloudServiceViewModel cloudServiceViewModel, int variant) {
        this.variant = variant;
        this.viewModel = cloudServiceViewModel;
    }
}
