/*
 * Supplies, on demand, either a NotebookClientService for kind 0, built with the activity in both
 * of its first two arguments and true, or, for any other kind, the file-explorer view binding
 * inflated with the activity's layout inflater. No result is cached between calls.
 */
package com.zoho.android.documentscanner.services.notebook;

import com.zoho.android.documentscanner.databinding.CloudFileExploreBinding;

import kotlin.jvm.functions.Function0;

public final class NoteBookUIServiceFactory implements Function0 {

    // The field "kind" indicates the lambda function kind
    public final int kind;
    public final NoteBookUIServiceActivity activity;

    public NoteBookUIServiceFactory(NoteBookUIServiceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Every value except 0, negatives included, ends up in the binding branch.
        switch (kind) {
            case 0:
                return new NotebookClientService(activity, activity, true);
            default:
                return CloudFileExploreBinding.inflate(activity.getLayoutInflater());
        }
    }
}
