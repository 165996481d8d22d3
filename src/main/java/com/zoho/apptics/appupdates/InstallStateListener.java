/*
 * Passes every install state the Play update library reports straight to AppticsInAppUpdates, with
 * no filtering in between.
 */
package com.zoho.apptics.appupdates;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public InstallStateListener() {
    }

    @Override // InstallStateUpdatedListener
    public final void onStateUpdate(InstallState state) {
        AppticsInAppUpdates.INSTANCE.onInstallStatusChanged(state);
    }
}
