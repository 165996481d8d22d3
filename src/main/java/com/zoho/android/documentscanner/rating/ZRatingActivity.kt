/*
 * Shows a rating prompt in which the user first picks a happy or sad face, then goes to the store
 * listing, opens the feedback screen, or dismisses the prompt. onCreate wires every control to
 * onClick and parks both option panels one panel-width to the right. Picking a face slides the
 * face row left and slides the matching panel in, and onBackPressed slides them back. The flags
 * onHappyOption and onSadOption record which panel is showing, so a repeated tap does not restart
 * the slide and back knows which panel to hide.
 */
package com.zoho.android.documentscanner.rating

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.fragments.ActivityTransitions
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ThemeUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomTextView

class ZRatingActivity : BaseActivity(), View.OnClickListener {
    private lateinit var title: CustomTextView
    private lateinit var description: CustomTextView
    private lateinit var happyBtn: AppCompatImageView
    private lateinit var sadBtn: AppCompatImageView
    private lateinit var mMaskLayout: View
    private lateinit var smileyContainer: LinearLayout
    private lateinit var sadOptions: LinearLayout
    private lateinit var happyOptions: LinearLayout
    /**
     * Panel width in pixels, read from a dimension resource. It is both the off-screen offset for
     * the option panels and the distance the face row slides left.
     */
    private var width = 0f
    /**
     * True only while the sad panel is slid in. It is set in onClick and cleared only in
     * onBackPressed.
     */
    private var onSadOption = false
    /**
     * True only while the happy panel is slid in. It is set in onClick and cleared only in
     * onBackPressed.
     */
    private var onHappyOption = false

    /**
     * Overriding finish gives every exit the same closing transition, including the mask tap and
     * the dismiss buttons. On older releases the 0, 0 override turns the animation off.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.openRatingTransition(this)
        } else {
            overridePendingTransition(0, 0)
        }
    }

    /**
     * The transition is chosen before super.onCreate, so on older releases the window opens
     * without the default animation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.clearRatingTransition(this)
        } else {
            overridePendingTransition(0, 0)
        }

        super.onCreate(savedInstanceState)

        // requestWindowFeature must run before setContentView, or the platform throws.
        // FLAG_LAYOUT_NO_LIMITS lets the layout reach under the system bars, so the mask can cover
        // the whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        setContentView(R.layout.ratingview)

        // The dimming mask is clickable, so a tap outside the card reaches onClick and closes the
        // prompt.
        mMaskLayout = findViewById(R.id.ratingmask);
        mMaskLayout.setOnClickListener(this)

        happyBtn = findViewById(R.id.happybtn)
        happyBtn.setOnClickListener(this)
        sadBtn = findViewById(R.id.sadbtn)
        sadBtn.setOnClickListener(this)
        title = findViewById(R.id.tvtitle)
        description = findViewById(R.id.tvdescription)

        val happyDismiss = findViewById<Button>(R.id.action_happy_dismiss)
        happyDismiss.setOnClickListener(this)
        val happyGo = findViewById<Button>(R.id.action_review)
        happyGo.setOnClickListener(this)
        val sadDismiss = findViewById<Button>(R.id.action_sad_dismiss)
        sadDismiss.setOnClickListener(this)
        val sadGo = findViewById<Button>(R.id.action_feedback)
        sadGo.setOnClickListener(this)

        smileyContainer = findViewById(R.id.smileybuttoncontainer)
        sadOptions = findViewById(R.id.sadoptions)
        happyOptions = findViewById(R.id.happyoptions)

        width = resources.getDimension(R.dimen.rating_fragment_width)

        // Both panels start at translationX = width, just past the right edge. With a width of
        // 300px, a panel stays at +300 until a face tap animates it to 0.
        sadOptions.translationX = width
        happyOptions.translationX = width

        // The not-ask-again button is shown and wired only when the caller passes
        // showNotToAskAgain as true. Otherwise it is set to GONE, so it takes no space in the
        // layout.
        if (intent.getBooleanExtra("showNotToAskAgain", false)) {
            title.text = getString(R.string.ratingnevershow)
            findViewById<View>(R.id.action_not_to_ask_again).setOnClickListener(this)
            findViewById<View>(R.id.action_not_to_ask_again)
                .setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(R.id.action_not_to_ask_again).setVisibility(View.GONE)
        }

        val happyAction = findViewById<RelativeLayout>(R.id.action_happy_layout)
        happyAction.setOnClickListener(this)
        val ratingAppIcon = findViewById<ImageView>(R.id.rating_app_icon)
        ratingAppIcon.setImageDrawable(
            applicationInfo.loadIcon(
                packageManager
            )
        )

        // After 100 ms the mask is made visible and faded from 0 to 0.3 alpha, and both faces
        // bounce back toward normal size.
        val animHandler = Handler()
        animHandler.postDelayed(object : Runnable {
            override fun run() {
                mMaskLayout.setVisibility(View.VISIBLE)
                ObjectAnimator.ofFloat(mMaskLayout, "alpha", 0f, 0.3f).start()
                animateProperty(happyBtn, "scaleX", 0.5f)
                animateProperty(happyBtn, "scaleY", 0.5f)
                animateProperty(sadBtn, "scaleX", 1.5f)
                animateProperty(sadBtn, "scaleY", 1.5f)
            }
        }, 100)

        // These start scales are set right away, so the first frame already shows a small happy
        // face and a large sad face. The delayed animation then takes happy from 0.5 to 1 and sad
        // from 1.5 to 1.
        happyBtn.scaleX = 0.5f
        happyBtn.scaleY = 0.5f
        sadBtn.scaleX = 1.5f
        sadBtn.scaleY = 1.5f

        // The eight radii are the x and y values for each of the four corners, giving 15px rounded
        // corners with no inner cutout.
        val rect =
            RoundRectShape(floatArrayOf(15f, 15f, 15f, 15f, 15f, 15f, 15f, 15f), null, null)
        val bgDrawable = ShapeDrawable(rect)
        // The theme colour is compared as an exact string. Only "#000000" picks the dark footer
        // background; any other value gets the emotion background.
        bgDrawable.paint.color = if (ThemeUtils.getThemeColor(this) == "#000000"
        ) getColor(R.color.footer_dark_theme)
        else getColor(R.color.emotion_background)
        happyAction.setBackground(bgDrawable)

        if (ThemeUtils.isDarkMode(this)) {
            val textColor = getColor(R.color.app_text_color)
            title.setTextColor(textColor)
            description.setTextColor(textColor)
            happyDismiss.setTextColor(textColor)
            sadGo.setTextColor(textColor)
            happyGo.setTextColor(textColor)
            sadDismiss.setTextColor(textColor)
        }
        Analytics.trackEvent(ZAEvents.RATING_POP_OVER.getRatingShowingPopup())
    }

    /**
     * Routes each click by view id. Choices that leave the prompt end in finish, while a face tap
     * only records the liking and swaps panels.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.action_not_to_ask_again) {
            Analytics.trackEvent(ZAEvents.RATING_POP_OVER.getRatingCancel())
            // Marks the user as rated, so the prompt counts as answered.
            UserPreferences(this).setUserRated()
            finish()
        } else if (id == R.id.action_happy_dismiss || id == R.id.action_sad_dismiss) {
            finish()
        } else if (id == R.id.action_review) {
            // openStore catches a failed launch itself, so finish still runs afterwards.
            this.openStore()
            finish()
        } else if (id == R.id.action_feedback) {
            openFeedback()
            finish()
        } else if (id == R.id.happybtn) {
            // The liking is saved on every tap, but onHappyOption limits the text change and slide
            // to the first tap. For example, a second tap on the happy face changes nothing on
            // screen.
            appPreferences.setAppLiked(true)
            if (!onHappyOption) {
                title.text = ""
                description.text = getString(R.string.ratingreviewtitle)
                ObjectAnimator.ofFloat(smileyContainer, "translationX", -width).setDuration(300)
                    .start()
                ObjectAnimator.ofFloat(happyOptions, "translationX", 0f).setDuration(300)
                    .start()
                onHappyOption = true
            }
        } else if (id == R.id.sadbtn) {
            // Same flow as the happy face, with the feedback text and the sad panel.
            appPreferences.setAppLiked(false)
            if (!onSadOption) {
                title.text = ""
                description.text = getString(R.string.ratingfeedbacktitle)
                ObjectAnimator.ofFloat(smileyContainer, "translationX", -width).setDuration(300)
                    .start()
                ObjectAnimator.ofFloat(sadOptions, "translationX", 0f).setDuration(300).start()
                onSadOption = true
            }
        } else if (id == R.id.ratingmask) {
            finish()
        }
    }

    fun openStore() {
        Analytics.trackEvent(ZAEvents.RATING_POP_OVER.getRatingAppStore())

        val intent = Intent(Intent.ACTION_VIEW)
        val installerPackageName = packageManager.getInstallerPackageName(
            packageName
        )
        // Open the store the app was installed from, Play Store by default
        val prefix: String = if (installerPackageName != null) {
            if (installerPackageName == "com.amazon.venezia") {
                "amzn://apps/android?p="
            } else if (installerPackageName == "com.sec.android.app.samsungapps" || installerPackageName == "com.sec.knox.containeragent") {
                "samsungapps://ProductDetail/"
            } else {
                "market://details?id="
            }
        } else {
            "market://details?id="
        }
        intent.setData(
            Uri.parse(
                StringBuilder(prefix)
                    .append(packageName).toString()
            )
        )
        // NEW_TASK and CLEAR_TOP start the store in its own task rather than stacking it on top of
        // this prompt.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )

        // The user is marked rated before startActivity, so the mark stays even when no app
        // handles the URI. In that case the exception is logged and a toast is shown.
        try {
            UserPreferences(this).setUserRated()
            startActivity(intent)
        } catch (ex: Exception) {
            Log.logError("market store", ex.message!!)
            Toast.makeText(this, "Store app not found!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Records the score and two analytics events, then starts the feedback screen. The transition
     * is set after startActivity so it applies to this switch, and then the prompt closes.
     */
    fun openFeedback() {
        putHighRatingScore()
        Analytics.trackEvent(ZAEvents.RATING_POP_OVER.getRatingFeedback())
        Analytics.trackEvent(ZAEvents.NAVIGATION_HELP_AND_FEEDBACK.getFeedbackSelect())

        startActivity(Intent(this, ZFeedbackActivity::class.java))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ActivityTransitions.closeRatingTransition(this)
        } else {
            overridePendingTransition(R.anim.translation_exit_from_bottom, R.anim.unzoom_enter)
        }
        finish()
    }

    /**
     * Back first undoes an open panel: it restores the original title and description, slides the
     * face row back to 0, and moves the panel back to width. Only when no panel is showing does it
     * leave through the default back handling.
     */
    override fun onBackPressed() {
        if (onHappyOption) {
            title.text = getString(R.string.rating_title)
            description.text = getString(R.string.rating_description)
            onHappyOption = false
            ObjectAnimator.ofFloat(smileyContainer, "translationX", 0f).setDuration(300).start()
            ObjectAnimator.ofFloat(happyOptions, "translationX", width).setDuration(300).start()
        } else if (onSadOption) {
            title.text = getString(R.string.rating_title)
            description.text = getString(R.string.rating_description)
            onSadOption = false
            ObjectAnimator.ofFloat(smileyContainer, "translationX", 0f).setDuration(300).start()
            ObjectAnimator.ofFloat(sadOptions, "translationX", width).setDuration(300).start()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Animates the given property from value to 1 over 500 ms. The overshoot interpolator carries
     * it slightly past 1 before it settles, which gives the bounce.
     */
    fun animateProperty(view: View?, property: String?, value: Float) {
        val animator = ObjectAnimator.ofFloat(
            view,
            property,
            value, 1f
        ).setDuration(500)
        animator.setInterpolator(OvershootInterpolator())
        animator.start()
    }
}
