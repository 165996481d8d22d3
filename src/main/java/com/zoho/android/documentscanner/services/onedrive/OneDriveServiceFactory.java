/*
 * Supplies objects for a OneDrive cloud activity on demand: kind 0 inflates the file-explorer view
 * binding with the activity's layout inflater, and any other kind builds a OneDriveClientService
 * with the activity in both of its first two arguments plus true. Every call returns a new object.
 */
package com.zoho.android.documentscanner.services.onedrive;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;

import kotlin.jvm.functions.Function0;

public final class OneDriveServiceFactory implements Function0 {

    // The field "kind" indicates the lambda function kind
    public final int kind;
    public final OneDriveServiceActivityCloud cloud;

    public OneDriveServiceFactory(OneDriveServiceActivityCloud cloud, int kind) {
        this.kind = kind;
        this.cloud = cloud;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CloudFileExploreBinding.inflate(cloud.getLayoutInflater());
            default:
                return new OneDriveClientService(cloud, cloud, true);
        }
    }
}
