/*
 * A Function0 that builds a NetworkConnectionManager only when invoked, pairing the application
 * context with the coroutine scope of the SettingsViewModel it holds.
 */
package com.zoho.android.documentscanner.viewmodels;


import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.helpers.NetworkConnectionManager;

import kotlin.jvm.functions.Function0;

/* Creates the network connection manager tied to the settings view model's scope. */
public final class NetworkManagerProvider implements Function0 {

    public final SettingsViewModel viewModel;

    public NetworkManagerProvider(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke builds a new manager, and viewModelScope is cancelled once the view model is
        // cleared.
        return new NetworkConnectionManager(DocScanApplication.Companion.getContext(), androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel));
    }
}
