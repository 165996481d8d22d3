/*
 * Supplies, on demand, either a NotebookClientService for kind 0, built with the activity in both
 * of its first two arguments and true, or the file-explorer view binding inflated with the
 * activity's layout inflater for any other kind. Each call creates a new object.
 */
package com.zoho.android.documentscanner.services.notebook;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;

import kotlin.jvm.functions.Function0;

public final class NoteBookCloudServiceFactory implements Function0 {

    // The field "kind" indicates the lambda function kind
    public final int kind;
    public final NoteBookCloudServiceActivity activity;

    public NoteBookCloudServiceFactory(NoteBookCloudServiceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Here kind 0 is the client service, the reverse of the Dropbox and OneDrive factories,
        // where kind 0 is the binding.
        switch (kind) {
            case 0:
                return new NotebookClientService(activity, activity, true);
            default:
                return CloudFileExploreBinding.inflate(activity.getLayoutInflater());
        }
    }
}
