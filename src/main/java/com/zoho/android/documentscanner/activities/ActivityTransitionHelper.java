/*
 * Static helpers that each call overrideActivityTransition on one specific activity type, setting
 * the animation pair that activity uses when it opens or closes. No state is kept, and each method
 * is a single platform call, so the class serves only as a holder for these calls. The second
 * argument is the incoming activity's animation and the third is the outgoing one's, where 0 means
 * no animation for that side. Many helpers pass the same literal resource ids, so activities that
 * call matching helpers get identical motion.
 */
package com.zoho.android.documentscanner.activities;

import android.app.Activity;
import com.zoho.android.documentscanner.R;
import com.zoho.android.documentscanner.applock.AppLockActivity;
import com.zoho.android.documentscanner.compose.SettingsActivityV2;
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity;

// Override type 0 is an opening transition, 1 a closing one.
public abstract class ActivityTransitionHelper {
    /**
     * On close, the activity being returned to gets no animation (0) and this activity leaves with
     * resource 2130772069, the same pair the feedback and settings close helpers pass.
     */
    public static void applyAppLockCloseTransition(AppLockActivity appLockActivity) {
        appLockActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130772069);
    }

    /**
     * Every method named ...FadeTransition passes this same closing pair: 2130772061 for the
     * activity coming back and 2130772078 for the one leaving. Changing the look of one of them
     * therefore means changing each of them.
     */
    public static void applyAppLockFadeTransition(AppLockActivity appLockActivity) {
        appLockActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    /**
     * Passing 0 for both sides means closing this activity runs with no animation at all.
     */
    public static void applyAppLockOpenTransition(AppLockActivity appLockActivity) {
        appLockActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
    }

    /**
     * The closing override uses the same animations as the older releases' fallback.
     */
    public static void applyCloseTransition(AboutActivity aboutActivity) {
        // During close, the incoming activity is the one being revealed and the outgoing one is
        // this activity as it finishes. So slide_out_left animates the revealed activity and
        // slide_in_left animates the finishing one; these are R.anim fields rather than literal
        // ids.
        aboutActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.slide_out_left, R.anim.slide_in_left);
    }

    public static void applyFeedbackCloseTransition(ZFeedbackActivity zFeedbackActivity) {
        zFeedbackActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130772069);
    }

    public static void applyFeedbackFadeTransition(ZFeedbackActivity zFeedbackActivity) {
        zFeedbackActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyNotificationLaunchFadeTransition(NotificationLaunchActivity notificationLaunchActivity) {
        notificationLaunchActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyNotificationLaunchSlideTransition(NotificationLaunchActivity notificationLaunchActivity) {
        // The opening pair, 2130772062 in and 2130772077 out, is shared by the select-tag,
        // settings slide-in, table-edit slide-in, text-OCR-service and web-view slide helpers.
        notificationLaunchActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    public static void applyOcrLanguageFadeTransition(OCRLanguageSettingsActivity ocrLanguageSettingsActivity) {
        ocrLanguageSettingsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyOnboardingFadeTransition(OnboardingAcitivity onboardingAcitivity) {
        onboardingAcitivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyPrivacyFadeTransition(PrivacyAndSecurityActivity privacyAndSecurityActivity) {
        privacyAndSecurityActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applySecurityQuestionFadeTransition(SetupSecurityQuestion setupSecurityQuestion) {
        setupSecurityQuestion.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applySelectTagSlideTransition(SelectTagActivity selectTagActivity) {
        selectTagActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    public static void applySettingsCloseTransition(SettingsActivity settingsActivity) {
        settingsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130772069);
    }

    public static void applySettingsFadeTransition(SettingsActivity settingsActivity) {
        settingsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applySettingsV2CloseTransition(SettingsActivityV2 settingsActivityV2) {
        // This has the same shape as the other close helpers but exits with 2130772076 instead of
        // 2130772069.
        settingsActivityV2.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 2130772076);
    }

    public static void applySettingsV2SlideTransition(SettingsActivityV2 settingsActivityV2) {
        // This opening override sets only an enter animation (2130772066) and passes 0 for the
        // activity being covered; applySettingsSlideOutTransition passes this exact pair too.
        settingsActivityV2.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772066, 0);
    }

    public static void applySettingsSlideInTransition(SettingsActivity settingsActivity) {
        settingsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    public static void applySettingsSlideOutTransition(SettingsActivity settingsActivity) {
        settingsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772066, 0);
    }

    public static void applyTableEditCloseTransition(TableEditActivity tableEditActivity) {
        // Registers an opening override with -1 for both animations, the same values that the two
        // text-OCR-search helpers pass.
        tableEditActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, -1, -1);
    }

    public static void applyTableEditFadeTransition(TableEditActivity tableEditActivity) {
        tableEditActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyTableEditSlideInTransition(TableEditActivity tableEditActivity) {
        tableEditActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    public static void applyTableEditSlideOutTransition(TableEditActivity tableEditActivity) {
        // The opening pair 2130772060 and 2130772082 appears only here in this class.
        tableEditActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772060, 2130772082);
    }

    public static void applyTaggedDocListFadeTransition(TaggedDocListActivity taggedDocListActivity) {
        taggedDocListActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyTextOcrSearchCloseTransition(TextOcrSearchActivity textOcrSearchActivity) {
        // The text-OCR-search helpers pass -1 for both animations on both the close and the open
        // override, so this activity gets the same values either way.
        textOcrSearchActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, -1, -1);
    }

    public static void applyTextOcrSearchOpenTransition(TextOcrSearchActivity textOcrSearchActivity) {
        textOcrSearchActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, -1, -1);
    }

    public static void applyTextOcrServiceFadeTransition(TextOcrServiceActivity textOcrServiceActivity) {
        textOcrServiceActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyTextOcrServiceSlideTransition(TextOcrServiceActivity textOcrServiceActivity) {
        textOcrServiceActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }

    public static void applyTranslateLanguageFadeTransition(TranslateLanguageSettingsActivity translateLanguageSettingsActivity) {
        translateLanguageSettingsActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyWebViewFadeTransition(WebViewActivity webViewActivity) {
        webViewActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 2130772061, 2130772078);
    }

    public static void applyWebViewSlideTransition(WebViewActivity webViewActivity) {
        webViewActivity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 2130772062, 2130772077);
    }
}
