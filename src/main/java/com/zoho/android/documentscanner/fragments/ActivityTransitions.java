/*
 * Static helpers that set per-screen transition animations through
 * Activity.overrideActivityTransition, plus one helper that scopes a JobScheduler to a namespace;
 * both platform calls exist only from Android 14 (API 34). Each transition helper takes the
 * activity to change and passes an override type, then an enter and an exit animation resource.
 * The platform applies that pair to the activity's later transitions of that type. Every method
 * named close, and clearRatingTransition, registers the OPEN type, and every method named open
 * registers the CLOSE type. No state is kept, and several screens share one resource pair, so
 * editing a pair in one method leaves its siblings on the old values.
 */
package com.zoho.android.documentscanner.fragments;

import android.app.Activity;
import android.app.job.JobScheduler;

import androidx.fragment.app.FragmentActivity;

import com.zoho.android.documentscanner.gdrive.DriveBackUpActivity;
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity;
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionInfoActivity;
import com.zoho.android.documentscanner.rating.ZRatingActivity;
import com.zoho.android.documentscanner.reminder.ReminderActivity;
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadActivityManager;
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadSettings;
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActivity;
import com.zoho.android.documentscanner.tags.ChooseTagsActivity;
import com.zoho.android.documentscanner.translate.TranslateActivity;
import com.zoho.android.documentscanner.translate.TranslateLanguageChooseActivity;

public abstract class ActivityTransitions {
    /**
     * Registers 2130772062 as enter and 2130772077 as exit for the open type;
     * closeFragmentActivityTransition, closeRatingTransition and closeTranslateTransition pass the
     * same pair.
     */
    public static void closeChooseTagsTransition(ChooseTagsActivity chooseTagsActivity) {
        chooseTagsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    /**
     * Passes -1 in both animation slots, as closeReminderTransition and openReminderTransition
     * also do.
     */
    public static void closeDefaultTransition(FragmentActivity fragmentActivity) {
        fragmentActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, -1, -1);
    }

    public static void closeFragmentActivityTransition(FragmentActivity fragmentActivity) {
        fragmentActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    /**
     * Uses 2130772060 as enter and 2130772082 as exit, the same as
     * closeSubscriptionInfoTransition.
     */
    public static void closeInAppSubscriptionsTransition(InAppSubscriptionsActivity inAppSubscriptionsActivity) {
        inAppSubscriptionsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772060, 2130772082);
    }

    /**
     * Only the language chooser uses the pair 2130772066 and 2130772071; its open counterpart uses
     * a different pair, 2130772063 and 2130772065.
     */
    public static void closeLanguageChooseTransition(TranslateLanguageChooseActivity translateLanguageChooseActivity) {
        translateLanguageChooseActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772066, 2130772071);
    }

    public static void closeRatingTransition(ZRatingActivity zRatingActivity) {
        zRatingActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    public static void closeReminderTransition(ReminderActivity reminderActivity) {
        reminderActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, -1, -1);
    }

    public static void closeSubscriptionInfoTransition(SubscriptionInfoActivity subscriptionInfoActivity) {
        subscriptionInfoActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772060, 2130772082);
    }

    public static void closeTranslateTransition(TranslateActivity translateActivity) {
        translateActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    /**
     * Six open helpers pass the same enter 2130772061 and exit 2130772078 for the close type:
     * auto-upload settings, auto-upload manager, choose tags, drive backup, translate and work
     * flow.
     */
    public static void openAutoUploadSettingsTransition(AutoUploadSettings autoUploadSettings) {
        autoUploadSettings.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void openAutoUploadTransition(AutoUploadActivityManager autoUploadActivityManager) {
        autoUploadActivityManager.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void openChooseTagsTransition(ChooseTagsActivity chooseTagsActivity) {
        chooseTagsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void openDriveBackUpTransition(DriveBackUpActivity driveBackUpActivity) {
        driveBackUpActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    /**
     * Here 2130772082 sits in the enter slot, whereas the matching close helper puts it in the
     * exit slot; openSubscriptionInfoTransition passes the same pair.
     */
    public static void openInAppSubscriptionsTransition(InAppSubscriptionsActivity inAppSubscriptionsActivity) {
        inAppSubscriptionsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772082, 2130772069);
    }

    public static void openLanguageChooseTransition(TranslateLanguageChooseActivity translateLanguageChooseActivity) {
        translateLanguageChooseActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772063, 2130772065);
    }

    /**
     * A 0 in both slots means no animation for the rating screen's close-type transition;
     * clearRatingTransition does the same for the open type.
     */
    public static void openRatingTransition(ZRatingActivity zRatingActivity) {
        zRatingActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    public static void openReminderTransition(ReminderActivity reminderActivity) {
        reminderActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, -1, -1);
    }

    public static void openSubscriptionInfoTransition(SubscriptionInfoActivity subscriptionInfoActivity) {
        subscriptionInfoActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772082, 2130772069);
    }

    public static void openTranslateTransition(TranslateActivity translateActivity) {
        translateActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void openWorkFlowTransition(WorkFlowActivity workFlowActivity) {
        workFlowActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    /**
     * Returns a JobScheduler bound to the named namespace, so jobs scheduled, queried or cancelled
     * through the result are limited to that namespace.
     */
    public static JobScheduler forWorkManagerNamespace(JobScheduler jobScheduler) {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void clearRatingTransition(ZRatingActivity zRatingActivity) {
        zRatingActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }

    // The settings screen slides up over the list when it opens and down when it closes.
    public static void applySettingsV2SlideTransition(FragmentActivity activity) {
        // Only the incoming screen animates on the open type; the 0 in the exit slot leaves the
        // outgoing screen without an animation.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, com.zoho.android.documentscanner.R.anim.slide_always_upwards, 0);
    }

    public static void applySettingsV2CloseTransition(FragmentActivity activity) {
        // Mirror of the method above for the close type: no incoming animation, and the slide-down
        // resource on the outgoing screen.
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, com.zoho.android.documentscanner.R.anim.slide_always_downwards);
    }
}
