/*
 * Applies a changed preference value in two places: the stateHolder and AppPreferences. Variant 0
 * handles the save-to-gallery Boolean and also queues a user-preference sync record. Variant 1
 * stores the share file type and any other variant stores the picture quality, both as Integers
 * and without syncing.
 */
package com.zoho.android.documentscanner.compose.views.settings;

import N0.k0_2;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.sync.SyncHandler;
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes;
import com.zoho.android.documentscanner.utils.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceStateSaver implements Function1 {
    public final int variant;
    public final AppPreferences appPreferences;
    public final k0_2 stateHolder;

    public PreferenceStateSaver(AppPreferences appPreferences, k0_2 stateHolder, int variant) {
        this.variant = variant;
        this.appPreferences = appPreferences;
        this.stateHolder = stateHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.variant) {
            case 0:
                boolean saveToGallery = ((Boolean) p1).booleanValue();
                // The holder is set before the preference write, so it already shows the new value
                // if a later step throws.
                this.stateHolder.setValue(Boolean.valueOf(saveToGallery));
                this.appPreferences.setSaveToGalleryPreference(saveToGallery);
                DocScanApplication.Companion.getClass();
                SyncHandler syncHandler = DocScanApplication.getSyncHandler();
                // When getSyncHandler returns null, the value is still saved locally but no sync
                // record is created.
                if (syncHandler != null) {
                    // Records a USER_PREFERENCE entry keyed by the SAVE_TO_GALLERY type; the
                    // remaining arguments are the same fixed constants PreferenceSyncHandler
                    // passes.
                    SyncHandler.createOrUpdateSyncRecord$default(syncHandler, "USER_PREFERENCE", SyncUserPrefTypes.SAVE_TO_GALLERY.getValue(), 1001, null, false, null, 0, 120);
                }
                return Unit.INSTANCE;
            case 1:
                int shareFileType = ((Integer) p1).intValue();
                this.stateHolder.setValue(Integer.valueOf(shareFileType));
                // No sync record is created for this value, unlike variant 0.
                this.appPreferences.setShareFileType(shareFileType);
                return Unit.INSTANCE;
            default:
                int pictureQuality = ((Integer) p1).intValue();
                this.stateHolder.setValue(Integer.valueOf(pictureQuality));
                this.appPreferences.setPictureQuality(pictureQuality);
                return Unit.INSTANCE;
        }
    }
}
