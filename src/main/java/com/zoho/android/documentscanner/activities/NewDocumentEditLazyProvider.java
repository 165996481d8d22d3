/*
 * Builds a helper for the new-document editor on demand, chosen by variant: 0 returns a
 * TemplateModel and any other value a DynamicModuleManager, each constructed with the activity.
 * Every invoke constructs a new object, so sharing one instance depends on the caller keeping the
 * result.
 */
package com.zoho.android.documentscanner.activities;

import com.zoho.android.documentscanner.dynamic.DynamicModuleManager;
import com.zoho.android.documentscanner.settings.template.TemplateModel;

import kotlin.jvm.functions.Function0;

public final class NewDocumentEditLazyProvider implements Function0 {
    public final int variant;
    public final NewDocumentEditActivity activity;

    public NewDocumentEditLazyProvider(NewDocumentEditActivity newDocumentEditActivity, int i) {
        this.variant = i;
        this.activity = newDocumentEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewDocumentEditActivity newDocumentEditActivity = this.activity;
        switch (this.variant) {
            case 0:
                return new TemplateModel(newDocumentEditActivity);
            default:
                return new DynamicModuleManager(newDocumentEditActivity);
        }
    }
}
