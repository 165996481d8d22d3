/*
 * Click callback for two settings rows that go through SettingsViewKt.handleSettingsClick instead
 * of straight to the view model. kind 0 builds an OnClick for ABOUT and any other kind builds one
 * for MANAGE_ACCOUNT. Both branches pass the same captured activity, context, navigation callback
 * and view model through unchanged, so handleSettingsClick decides what each action does.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import android.content.Context;

import com.zoho.android.documentscanner.viewmodels.SettingsAction;
import com.zoho.android.documentscanner.viewmodels.SettingsClickListener;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsAboutLambda implements Function0 {
    /**
     * Only 0 selects ABOUT; every other value, negative or positive, selects MANAGE_ACCOUNT.
     */
    public final int kind;
    public final e.m activity;
    public final Context context;
    public final Function1 onNavigate;
    public final SettingsViewModel model;

    public SettingsAboutLambda(e.m launcher, Context context, Function1 function1, SettingsViewModel settingsViewModel, int i) {
        this.kind = i;
        this.activity = launcher;
        this.context = context;
        this.onNavigate = function1;
        this.model = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each click builds a new OnClick object with the second argument set to true. The
                // object is not cached between calls.
                SettingsClickListener.OnClick onClick = new SettingsClickListener.OnClick(SettingsAction.ABOUT, true);
                SettingsViewModel settingsViewModel = this.model;
                // Arguments are passed in a fixed order: activity, context, navigation callback,
                // view model, then the click. A change to handleSettingsClick's parameter list
                // must be mirrored in both branches.
                SettingsViewKt.handleSettingsClick(this.activity, this.context, this.onNavigate, settingsViewModel, onClick);
                return Unit.INSTANCE;
            default:
                SettingsClickListener.OnClick onClick2 = new SettingsClickListener.OnClick(SettingsAction.MANAGE_ACCOUNT, true);
                SettingsViewModel settingsViewModel2 = this.model;
                SettingsViewKt.handleSettingsClick(this.activity, this.context, this.onNavigate, settingsViewModel2, onClick2);
                return Unit.INSTANCE;
        }
    }
}
