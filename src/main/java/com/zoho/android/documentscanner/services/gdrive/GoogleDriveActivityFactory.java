/*
 * Supplies objects for a GoogleDriveActivity on demand. Kind 0 inflates the file-explorer view
 * binding with the activity's layout inflater. Kind 1 builds a GoogleClientService, passing the
 * activity in both of its first two arguments plus true. Any other kind builds a LocalPrefs.
 */
package com.zoho.android.documentscanner.services.gdrive;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;

import kotlin.jvm.functions.Function0;

public final class GoogleDriveActivityFactory implements Function0 {

    // The field "kind" indicates the lambda function kind
    public final int kind;
    public final GoogleDriveActivity activity;

    public GoogleDriveActivityFactory(GoogleDriveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Unlike the Dropbox factory, kind 1 here is the client service and the default is
        // LocalPrefs, so the caller's kind values must follow this mapping.
        switch (kind) {
            case 0:
                return CloudFileExploreBinding.inflate(activity.getLayoutInflater());
            case 1:
                return new GoogleClientService(activity, activity, true);
            default:
                return new LocalPrefs(activity);
        }
    }
}
