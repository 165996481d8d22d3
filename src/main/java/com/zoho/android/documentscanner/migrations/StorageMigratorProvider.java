/*
 * Lazy provider that calls one of two static StorageMigratorForAPI30 methods with the held
 * migrator when invoked and returns the result: app preferences, or whatever storagePermission
 * yields.
 */
package com.zoho.android.documentscanner.migrations;

import kotlin.jvm.functions.Function0;

public final class StorageMigratorProvider implements Function0 {
    // Selects which of the bundled callbacks runs.
    public final int type;

    public final StorageMigratorForAPI30 storageMigrator;

    public StorageMigratorProvider(StorageMigratorForAPI30 storageMigratorForAPI30, int type) {
        this.type = type;
        this.storageMigrator = storageMigratorForAPI30;
    }

    @Override
    public final Object invoke() {
        // Only 0 builds app preferences; every other value calls storagePermission.
        switch(this.type) {
            case 0:
                return StorageMigratorForAPI30.createAppPreferences(this.storageMigrator);
            default:
                return StorageMigratorForAPI30.storagePermission(this.storageMigrator);
        }
    }
}
