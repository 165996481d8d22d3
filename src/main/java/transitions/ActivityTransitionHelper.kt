/*
 * Each public method picks an enter and an exit animation resource and hands them, tagged as open
 * or close, to one of two private helpers.
 */
package transitions

import android.app.Activity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity

/**
 * The API 34 form of each screen's open and close animation: the same pair its callers pass to
 * overridePendingTransition on older releases, given to Activity.overrideActivityTransition.
 */
object ActivityTransitionHelper {
    /**
     * The override stays on the activity for later transitions of that type, unlike a one-off
     * overridePendingTransition call.
     */
    private fun open(activity: Activity, enter: Int, exit: Int) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enter, exit)

    private fun close(activity: Activity, enter: Int, exit: Int) =
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enter, exit)

    @JvmStatic
    fun applyCloseTransition(activity: Activity) = close(activity, R.anim.fade_in, R.anim.slide_to_right)

    /**
     * This overload is chosen when the static type is NewDocumentEditActivity; other activities
     * get the fade-in and slide-right pair.
     */
    @JvmStatic
    fun applyCloseTransition(activity: NewDocumentEditActivity) = close(activity, R.anim.no_anim, R.anim.z_anim_slide_down_out)

    @JvmStatic
    fun overrideCloseTransition(activity: Activity) = close(activity, R.anim.fade_in, R.anim.slide_out_down)

    @JvmStatic
    fun enterTransition(activity: Activity) = open(activity, R.anim.slide_in_right, R.anim.slide_out_left)

    @JvmStatic
    fun exitTransition(activity: Activity) = close(activity, R.anim.slide_in_left, R.anim.slide_out_right)

    /**
     * An exit resource of 0 means the screen underneath is not animated.
     */
    @JvmStatic
    fun applyHelpAndSupportTabletOpenTransition(activity: Activity) = open(activity, R.anim.help_and_support_tablet_fade_in, 0)

    @JvmStatic
    fun applyHelpAndSupportOpenTransition(activity: Activity) = open(activity, R.anim.activity_slide_up_in, R.anim.slide_right_in)

    /**
     * An enter resource of 0 means the screen returned to is not animated while this one slides
     * down.
     */
    @JvmStatic
    fun applyHelpAndSupportTabletCloseTransition(activity: Activity) = close(activity, 0, R.anim.activity_slide_down_out)

    @JvmStatic
    fun applyHelpAndSupportCloseTransition(activity: Activity) = close(activity, R.anim.activity_slide_up_out, R.anim.slide_right_out)

    @JvmStatic
    fun applyImageFilterSettingCloseTransition(activity: Activity) = close(activity, R.anim.activity_slide_up_out, R.anim.slide_right_out)

    @JvmStatic
    fun applyLicencesCloseTransition(activity: Activity) = close(activity, R.anim.activity_slide_up_out, R.anim.slide_right_out)
}
