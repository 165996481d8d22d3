/*
 * Supplies three no-argument actions over one CloudServiceViewModel, chosen by variant: opening
 * the cloud service listing with an analytics event, or building a Google or Dropbox client
 * service. The client branches return the new service object instead of Unit, so a caller using
 * them gets the instance back. Each client is built on the context from DocScanApplication and
 * given a callback object that holds this same view model.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import android.content.Context;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.apptics.ZAEvents;
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService;
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService;
import com.zoho.android.documentscanner.utils.Analytics;
import com.zoho.android.documentscanner.viewmodels.CloudServiceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloudClientServiceFactory implements Function0 {
    public final int variant;
    public final CloudServiceViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Analytics.INSTANCE.getClass();
                ZAEvents.CLOUD_AUTO_UPLOAD.INSTANCE.getClass();
                Analytics.trackEvent(ZAEvents.CLOUD_AUTO_UPLOAD.INSTANCE.getCLOUD_SERVICE_SELECT());
                // The event is logged before the listing flag is set.
                this.viewModel.setShowServiceListing(true);
                return Unit.INSTANCE;
            case 1:
                DocScanApplication.Companion.getClass();
                // Takes the context from DocScanApplication rather than from a screen, so the
                // client does not hold an activity's context.
                Context context = DocScanApplication.Companion.getContext();
                CloudServiceViewModel googleViewModel = this.viewModel;
                CloudServiceViewKt$CloudServiceView$googleClientService$2$1$1 googleCallback = new CloudServiceViewKt$CloudServiceView$googleClientService$2$1$1(googleViewModel);
                return new GoogleClientService(context, googleCallback);
            default:
                DocScanApplication.Companion.getClass();
                Context dropBoxContext = DocScanApplication.Companion.getContext();
                CloudServiceViewModel dropBoxViewModel = this.viewModel;
                CloudServiceViewKt$CloudServiceView$dropBoxClientService$2$1$1 dropBoxCallback = new CloudServiceViewKt$CloudServiceView$dropBoxClientService$2$1$1(dropBoxViewModel);
                // Unlike the Google branch, the Dropbox client takes a third boolean argument,
                // passed here as false.
                return new DropBoxClientService(dropBoxContext, dropBoxCallback, false);
        }
    }

    public CloudClientServiceFactory(CloudServiceViewModel cloudServiceViewModel, int variant) {
        this.variant = variant;
        this.viewModel = cloudServiceViewModel;
    }
}
