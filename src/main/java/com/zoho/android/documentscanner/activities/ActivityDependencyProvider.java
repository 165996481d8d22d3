/*
 * Acts as a Kotlin Function0 whose integer type decides both how the stored BaseActivity is cast
 * and what invoke returns. Types 1 and 2 return a new SyncExecutor. Type 3, and any value outside
 * 0 to 3, returns a new AppPreferences. Type 0 instead closes the cleanup screen as a side effect
 * and returns Unit.
 */
package com.zoho.android.documentscanner.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.zoho.android.documentscanner.sync.SyncExecutor;
import com.zoho.android.documentscanner.utils.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityDependencyProvider implements Function0 {
    public final int type;
    public final BaseActivity activity;

    /**
     * The activity's runtime class must fit the type, because invoke casts it without checking.
     */
    public ActivityDependencyProvider(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {


        // Every call to invoke builds a new object, since nothing is cached here.
        switch (type) {
            case 0:
                // Shows a short toast, reports RESULT_CANCELED with an empty Intent, finishes, and
                // then sets the exit animation; overridePendingTransition is called right after
                // finish so that it applies to this transition.
                CleanupActivity cleanupActivityEditFromPreviewActivity = (CleanupActivity) activity;
                Toast.makeText(cleanupActivityEditFromPreviewActivity, cleanupActivityEditFromPreviewActivity.getString(2131951840), Toast.LENGTH_SHORT).show();
                cleanupActivityEditFromPreviewActivity.setResult(Activity.RESULT_CANCELED, new Intent());
                cleanupActivityEditFromPreviewActivity.finish();
                cleanupActivityEditFromPreviewActivity.overridePendingTransition(2130772082, 2130772076);
                return Unit.INSTANCE;

            case 1:
                CrmModulesListActivity activity1 = (CrmModulesListActivity) activity;

                return new SyncExecutor(activity1);

            case 2:
                CrmOrganizationsListActivity activity2 = (CrmOrganizationsListActivity) activity;

                return new SyncExecutor(activity2);
            case 3:
                FolderContentActivity folderContentActivity = (FolderContentActivity) activity;

                return new AppPreferences(folderContentActivity);

            default:
                SessionExpiredActivity activity3 = (SessionExpiredActivity) activity;

                return new AppPreferences(activity3);

        }

    }
}
