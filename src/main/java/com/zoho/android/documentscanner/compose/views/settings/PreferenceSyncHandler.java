/*
 * Saves a toggled Boolean preference: start-with-camera for variant 0 and crop-after-scan for any
 * other variant. Each toggle updates the stateHolder, writes AppPreferences and marks
 * UserPreferences as changed. When a sync handler exists, it also creates or updates a
 * USER_PREFERENCE sync record for that preference type. Both branches take these steps in the same
 * order and differ only in the setter and the SyncUserPrefTypes entry.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.k0_2;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.sync.SyncHandler;
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes;
import com.zoho.android.documentscanner.utils.AppPreferences;
import com.zoho.android.documentscanner.utils.UserPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceSyncHandler implements Function1 {
    public final int variant;
    public final AppPreferences appPreferences;
    public final k0_2 stateHolder;
    /**
     * Only its changed flag is touched, and every invoke sets it to true, never back to false.
     */
    public final UserPreferences userPreferences;

    public PreferenceSyncHandler(AppPreferences appPreferences, UserPreferences userPreferences, k0_2 stateHolder, int variant) {
        this.variant = variant;
        this.appPreferences = appPreferences;
        this.userPreferences = userPreferences;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                boolean startWithCamera = ((Boolean) p1).booleanValue();
                this.stateHolder.setValue(Boolean.valueOf(startWithCamera));
                this.appPreferences.setCameraLaunchPreference(startWithCamera);
                // Set to true on each toggle, including a toggle back to the earlier value, so a
                // change followed by a revert still counts as changed.
                this.userPreferences.setUserPrefChanged(true);
                DocScanApplication.Companion.getClass();
                SyncHandler syncHandler = DocScanApplication.getSyncHandler();
                // Skipped when getSyncHandler returns null; the local writes above stand either
                // way.
                if (syncHandler != null) {
                    SyncHandler.createOrUpdateSyncRecord$default(syncHandler, "USER_PREFERENCE", SyncUserPrefTypes.START_WITH_CAMERA.getValue(), 1001, null, false, null, 0, 120);
                }
                return Unit.INSTANCE;
            default:
                boolean cropAfterScan = ((Boolean) p1).booleanValue();
                this.stateHolder.setValue(Boolean.valueOf(cropAfterScan));
                this.appPreferences.setCropAfterScan(cropAfterScan);
                this.userPreferences.setUserPrefChanged(true);
                DocScanApplication.Companion.getClass();
                SyncHandler cropSyncHandler = DocScanApplication.getSyncHandler();
                if (cropSyncHandler != null) {
                    // Same call as variant 0 with only the preference type changed, so both sync
                    // records carry identical fixed arguments.
                    SyncHandler.createOrUpdateSyncRecord$default(cropSyncHandler, "USER_PREFERENCE", SyncUserPrefTypes.CROP_AFTER_SCAN.getValue(), 1001, null, false, null, 0, 120);
                }
                return Unit.INSTANCE;
        }
    }
}
