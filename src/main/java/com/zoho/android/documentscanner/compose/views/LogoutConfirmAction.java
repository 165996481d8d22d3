/*
 * Handles the yes or no answer of a logout confirmation. A true answer either starts logout
 * through ZLoginHelper, after setting the logging-out state to TRUE, or shows a short toast
 * refusing logout, depending on the captured boolean. A false answer does nothing. The variant
 * only picks which proceedLogout callback class goes to ZLoginHelper. Both classes receive the
 * same view model, completion callback, $dialogState value and context.
 */
package com.zoho.android.documentscanner.compose.views;

import N0.k0_2;

import android.content.Context;
import android.widget.Toast;

import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper;
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogoutConfirmAction implements Function1 {
    // selects which profile view logout callback is used
    public final int variant;
    /**
     * Logout proceeds only while this is false. When it is true the toast is shown instead.
     */
    public final boolean $dataSynced;
    public final Context $context;
    public final k0_2 $loggingOut;
    public final SettingsViewModel $settingsViewModel;
    public final Function1 $onLogoutComplete;
    public final Md.H_2 $dialogState;

    public LogoutConfirmAction(boolean z, Context context, k0_2 mutableState,
                        SettingsViewModel settingsViewModel, Function1 function1, Md.H_2 coroutineScope, int variant) {
        this.variant = variant;
        this.$dataSynced = z;
        this.$context = context;
        this.$loggingOut = mutableState;
        this.$settingsViewModel = settingsViewModel;
        this.$onLogoutComplete = function1;
        this.$dialogState = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean, because anything else fails on the cast or
        // unboxing before any branch runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (variant) {
            case 0:
                if (booleanValue) {
                    Context context = this.$context;
                    if (!this.$dataSynced) {
                        // This is set before logout is called, so the state already reads TRUE
                        // while ZLoginHelper runs. Nothing in this class resets it.
                        this.$loggingOut.setValue(Boolean.TRUE);
                        ZLoginHelper.logout(context, new ProfileViewKt$ProfileView$1$1$1$1$1$1$proceedLogout$1(this.$settingsViewModel, this.$onLogoutComplete, this.$dialogState, context));
                    } else {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(context, "Cannot logout for while since some of the data haven't synced", 0).show();
                    }
                }
                return Unit.INSTANCE;
            default:
                if (booleanValue) {
                    Context context = this.$context;
                    if (!this.$dataSynced) {
                        this.$loggingOut.setValue(Boolean.TRUE);
                        ZLoginHelper.logout(context, new ProfileViewKt$ProfileView$1$1$1$2$1$1$proceedLogout$1(this.$settingsViewModel, this.$onLogoutComplete, this.$dialogState, context));
                    } else {
                        Toast.makeText(context, "Cannot logout for while since some of the data haven't synced", 0).show();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
