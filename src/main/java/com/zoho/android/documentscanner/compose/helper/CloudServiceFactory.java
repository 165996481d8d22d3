/*
 * Builds one cloud upload service for the settings screen, chosen by $id, each time invoke runs.
 * Each service gets the Activity and a login callback that wraps the same
 * CloudAutoUploadToggleHandler. Services are built only when invoke is called, so a holder such as
 * a Kotlin Lazy can defer creation until the service is first needed.
 */
package com.zoho.android.documentscanner.compose.helper;

import android.app.Activity;

import com.zoho.android.documentscanner.compose.views.settings.CloudAutoUploadToggleHandler;
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService;
import com.zoho.android.documentscanner.services.gdrive.GoogleClientService;
import com.zoho.android.documentscanner.services.notebook.NotebookClientService;
import com.zoho.android.documentscanner.services.onedrive.OneDriveClientService;
import com.zoho.android.documentscanner.services.zexpense.ZohoExpenseClientService;
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService;

import kotlin.jvm.functions.Function0;

public final class CloudServiceFactory implements Function0 {

    public final int $id;
    public final Activity $context;
    public final CloudAutoUploadToggleHandler $settings;

    public CloudServiceFactory(Activity activity, CloudAutoUploadToggleHandler cloudAutoUploadToggleHandler, int i) {
        this.$id = i;
        this.$context = activity;
        this.$settings = cloudAutoUploadToggleHandler;
    }

    @Override
    public final Object invoke() {
        CloudAutoUploadToggleHandler cloudAutoUploadToggleHandler = this.$settings;
        Activity activity = this.$context;
        // Ids 0 to 4 pick Google, Dropbox, OneDrive, Notebook and WorkDrive in that order. Any
        // other id, including a negative one or 5, falls to the default and builds the Zoho
        // Expense service.
        switch (this.$id) {
            case 0:
                return new GoogleClientService(activity, new GoogleLoginCallback(cloudAutoUploadToggleHandler), true);
            case 1:
                // Dropbox is the only service given false as the third constructor argument; every
                // other branch passes true.
                return new DropBoxClientService(activity, new DropBoxLoginCallback(cloudAutoUploadToggleHandler), false);
            case 2:
                return new OneDriveClientService(activity, new OneDriveLoginCallback(cloudAutoUploadToggleHandler), true);
            case 3:
                return new NotebookClientService(activity, new NotebookLoginCallback(cloudAutoUploadToggleHandler), true);
            case 4:
                return new ZohoWorkDriveClientService(activity, new ZohoWorkDriveLoginCallback(cloudAutoUploadToggleHandler), true);
            default:
                return new ZohoExpenseClientService(activity, new ZohoExpenseLoginCallback(cloudAutoUploadToggleHandler), true);
        }
    }
}
