/*
 * Supplies one of three objects for a Dropbox cloud activity, picked by the integer fixed at
 * construction: kind 0 gives the file-explorer view binding inflated with the activity's layout
 * inflater, kind 1 gives a LocalPrefs, and any other kind gives a DropBoxClientService. Every call
 * to invoke builds a new object.
 */
package com.zoho.android.documentscanner.services.dropbox;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;

import kotlin.jvm.functions.Function0;

public final class DropBoxServiceFactory implements Function0 {

    // The field "kind" indicates the lambda function kind
    public final int kind;
    public final DropBoxServiceActivityCloud cloud;

    public DropBoxServiceFactory(DropBoxServiceActivityCloud cloud, int kind) {
        this.kind = kind;
        this.cloud = cloud;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1, negative values included, falls to the default and yields a
        // DropBoxClientService built with the activity in both of its first two arguments and
        // true.
        switch (kind) {
            case 0:
                return CloudFileExploreBinding.inflate(cloud.getLayoutInflater());
            case 1:
                return new LocalPrefs(cloud);
            default:
                return new DropBoxClientService(cloud, cloud, true);
        }
    }
}
