/*
 * Full-screen host for SketchNoteFragment. The screen orientation is locked to whatever the device
 * is in when the activity starts, so the sketch is not rotated while drawing. The back key and
 * activity results go to the fragment, and closing the screen slides it down.
 */
package com.zoho.android.documentscanner.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Surface
import android.view.Window
import android.view.WindowManager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.SketchActivityBinding
import com.zoho.android.documentscanner.fragments.SketchNoteFragment
import com.zoho.android.documentscanner.utils.ThemeUtils

class SketchActivity : BaseActivity() {

    private lateinit var mBinding: SketchActivityBinding
    private var sketchNoteFragment: SketchNoteFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val rotation = display.rotation
        val orientation: Int = resources.configuration.orientation
        // Starts at 0, which is SCREEN_ORIENTATION_LANDSCAPE. Landscape with rotation 0 or 90, or
        // an undefined orientation, therefore locks to normal landscape.
        var requestedOrientation = 0
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait at rotation 0 or 270 locks to PORTRAIT. Portrait at rotation 90 or 180
            // locks to REVERSE_PORTRAIT.
            if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape at rotation 180 or 270 locks to REVERSE_LANDSCAPE.
            if (rotation != Surface.ROTATION_0 && rotation != Surface.ROTATION_90) requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
        setRequestedOrientation(requestedOrientation)
        mBinding = SketchActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // On recreation the restored fragment is kept and not replaced. sketchNoteFragment then
        // refers to the restored fragment.
        if (savedInstanceState == null) {
            sketchNoteFragment = SketchNoteFragment()
            sketchNoteFragment?.arguments = intent.extras
            replaceFragment(sketchNoteFragment!!, mBinding.sketchMainLayout.id)
        } else {
            sketchNoteFragment = supportFragmentManager
                .findFragmentById(mBinding.sketchMainLayout.id) as? SketchNoteFragment
        }
    }

    override fun onBackPressed() {
        // While a fragment reference exists, it owns the back key: backPressed(true) runs and the
        // default handling is skipped. The activity's own back behaviour runs only when there is
        // no fragment reference, for example when the restored-fragment lookup found none.
        sketchNoteFragment?.let {
            it.backPressed(true)
            return
        }
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // The slide-down exit applies to every finish, including one the fragment triggers.
        @Suppress("DEPRECATION") overridePendingTransition(
            R.anim.no_change_short,
            R.anim.slide_down_fast
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded explicitly, so the fragment receives them even if the request was
        // started from the activity.
        sketchNoteFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
