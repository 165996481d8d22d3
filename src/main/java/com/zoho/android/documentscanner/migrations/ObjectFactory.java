/*
 * Returns one object per call, picked by the integer type fixed at construction. Some cases hand
 * back a shared helper INSTANCE, so every call with that code yields the same object. Others
 * construct something new each time: a TemplateModel or LocalPrefs built from the application
 * context, an empty Stack or ArrayList, a Gson, or a DecimalFormat. One case returns a plain
 * string instead. Callers must cast the Object result themselves, so pairing a code with the wrong
 * cast fails with ClassCastException at the call site.
 */
package com.zoho.android.documentscanner.migrations;

import com.google.gson.Gson;

import com.zoho.android.documentscanner.DocScanApplication;
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper;
import com.zoho.android.documentscanner.database.utils.DocumentHelper;
import com.zoho.android.documentscanner.database.utils.NotificationHelper;
import com.zoho.android.documentscanner.database.utils.PageHelper;
import com.zoho.android.documentscanner.database.utils.ReminderHelper;
import com.zoho.android.documentscanner.database.utils.SyncHelper;
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper;
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper;
import com.zoho.android.documentscanner.reminder.NotificationActionService;
import com.zoho.android.documentscanner.reminder.ReminderUtils;
import com.zoho.android.documentscanner.services.crm.Client;
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud;
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity;
import com.zoho.android.documentscanner.services.notebook.NoteBookCloudServiceActivity;
import com.zoho.android.documentscanner.services.onedrive.OneDriveServiceActivityCloud;
import com.zoho.android.documentscanner.services.receiver.AutoIntentService;
import com.zoho.android.documentscanner.services.receiver.AutoUploadWorkManger;
import com.zoho.android.documentscanner.services.share.ShareBottomSheet;
import com.zoho.android.documentscanner.services.utils.LocalPrefs;
import com.zoho.android.documentscanner.settings.template.TemplateModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Stack;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {
    // Selects which object is created.
    public final int type;

    public ObjectFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Several codes return the same helper. Codes 0 and 11 both give WorkFlowItemHelper; 1, 4,
        // 21 and 25 give PageHelper; 10 and the default give WorkFlowHelper; 8, 22 and 26 give
        // DocumentHelper. Changing one code leaves its duplicates untouched.
        switch(type) {
            case 0:
                return WorkFlowItemHelper.INSTANCE;
            case 1:
                return PageHelper.INSTANCE;
            case 2:
                // Builds a new TemplateModel on every call, using the application-wide context
                // from DocScanApplication rather than any activity context.
                return new TemplateModel(DocScanApplication.Companion.getContext());
            case 3:
                // Same pattern for LocalPrefs: a new instance on each call, built from the
                // application-wide context.
                return new LocalPrefs(DocScanApplication.Companion.getContext());
            case 4:
                return PageHelper.INSTANCE;
            case 5:
                {
                    int stable = NotificationActionService.$stable;
                    return ReminderHelper.INSTANCE;
                }
            case 6:
                {
                    ReminderUtils utils = ReminderUtils.INSTANCE;
                    return NotificationHelper.INSTANCE;
                }
            case 7:
                {
                    ReminderUtils utils = ReminderUtils.INSTANCE;
                    return ReminderHelper.INSTANCE;
                }
            case 8:
                {
                    ReminderUtils utils = ReminderUtils.INSTANCE;
                    return DocumentHelper.INSTANCE;
                }
            case 9:
                return CloudServiceHelper.INSTANCE;
            case 10:
                return WorkFlowHelper.INSTANCE;
            case 11:
                return WorkFlowItemHelper.INSTANCE;
            case 12:
                return SyncHelper.INSTANCE;
            case 13:
                return new Client();
            case 14:
                {
                    int stable = DropBoxServiceActivityCloud.$stable;
                    // Cases 14 to 17 each return a fresh empty Stack, so every caller gets its own
                    // stack rather than a shared one.
                    return new Stack<>();
                }
            case 15:
                {
                    GoogleDriveActivity.Companion companion = GoogleDriveActivity.Companion;
                    return new Stack<>();
                }
            case 16:
                {
                    int stable = NoteBookCloudServiceActivity.$stable;
                    return new Stack<>();
                }
            case 17:
                {
                    int stable = OneDriveServiceActivityCloud.$stable;
                    return new Stack<>();
                }
            case 18:
                {
                    AutoIntentService.Companion companion = AutoIntentService.Companion;
                    // Returns a constant string rather than a helper or a new object.
                    return "AutoIntentService";
                }
            case 19:
                {
                    AutoIntentService.Companion companion = AutoIntentService.Companion;
                    // Cases 19 and 23 return a new, empty ArrayList on every call.
                    return new ArrayList<>();
                }
            case 20:
                {
                    AutoIntentService.Companion companion = AutoIntentService.Companion;
                    return CloudServiceHelper.INSTANCE;
                }
            case 21:
                {
                    AutoIntentService.Companion companion = AutoIntentService.Companion;
                    return PageHelper.INSTANCE;
                }
            case 22:
                {
                    AutoIntentService.Companion companion = AutoIntentService.Companion;
                    return DocumentHelper.INSTANCE;
                }
            case 23:
                {
                    AutoUploadWorkManger.Companion companion = AutoUploadWorkManger.Companion;
                    return new ArrayList<>();
                }
            case 24:
                {
                    AutoUploadWorkManger.Companion companion = AutoUploadWorkManger.Companion;
                    return CloudServiceHelper.INSTANCE;
                }
            case 25:
                {
                    AutoUploadWorkManger.Companion companion = AutoUploadWorkManger.Companion;
                    return PageHelper.INSTANCE;
                }
            case 26:
                {
                    AutoUploadWorkManger.Companion companion = AutoUploadWorkManger.Companion;
                    return DocumentHelper.INSTANCE;
                }
            case 27:
                // A new Gson with default settings on each call.
                return new Gson();
            case 28:
                // The pattern 0.00 always prints exactly two fraction digits: 3.14159 formats as
                // 3.14 and 2 as 2.00. Default HALF_EVEN rounding turns 0.125 into 0.12. The
                // decimal separator comes from the default locale, so some locales print 3,14.
                return new DecimalFormat("0.00");
            // Any code outside 0 to 28, including negatives, lands here and returns
            // WorkFlowHelper.
            default:
                {
                    ShareBottomSheet.Companion companion = ShareBottomSheet.Companion;
                    return WorkFlowHelper.INSTANCE;
                }
        }
    }
}
