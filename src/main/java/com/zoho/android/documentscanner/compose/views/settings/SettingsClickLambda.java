/*
 * Maps a row index to a settings action and posts it to the view model. Each invocation builds a
 * new SettingsClickListener.OnClick holding the chosen action and true, then hands it to
 * updateSettingsClickListener. The class keeps no state beyond the index and the view model.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import com.zoho.android.documentscanner.viewmodels.SettingsAction;
import com.zoho.android.documentscanner.viewmodels.SettingsClickListener;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsClickLambda implements Function0 {
    /**
     * Values 0 to 8 pick, in order, TEXT_RECOGNITION, TRANSLATE, CLOUD_SERVICES, WORKFLOW,
     * SHARE_OPTIONS, PRIVACY_SECURITY, STORAGE, DEFAULT_FILTER and NAME_TEMPLATE. Every other
     * value picks EMAIL_TEMPLATE.
     */
    public final int kind;
    public final SettingsViewModel model;

    /**
     * The view model is stored as given. A null one only fails when invoke runs.
     */
    public SettingsClickLambda(SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.model = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new OnClick is created on every call, so two taps on the same row post two
                // separate objects.
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.TEXT_RECOGNITION, true));
                return Unit.INSTANCE;
            case 1:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.TRANSLATE, true));
                return Unit.INSTANCE;
            case 2:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.CLOUD_SERVICES, true));
                return Unit.INSTANCE;
            case 3:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.WORKFLOW, true));
                return Unit.INSTANCE;
            case 4:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.SHARE_OPTIONS, true));
                return Unit.INSTANCE;
            case 5:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.PRIVACY_SECURITY, true));
                return Unit.INSTANCE;
            case 6:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.STORAGE, true));
                return Unit.INSTANCE;
            case 7:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.DEFAULT_FILTER, true));
                return Unit.INSTANCE;
            case 8:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.NAME_TEMPLATE, true));
                return Unit.INSTANCE;
            // Also reached by 9, 42 or -1, so an unexpected index sends EMAIL_TEMPLATE instead of
            // raising an error.
            default:
                this.model.updateSettingsClickListener(new SettingsClickListener.OnClick(SettingsAction.EMAIL_TEMPLATE, true));
                return Unit.INSTANCE;
        }
    }
}
