/*
 * Installs a toolbar as the activity's action bar and styles it. It sets the title and its colour,
 * adds a tinted back arrow that triggers the activity's back handling, applies a font from assets
 * to text children and mirrors buttons in right-to-left layouts. All of this runs in init;
 * setTitle can also be called later to change the title.
 */
package com.zoho.android.documentscanner.services

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.ColorUtils

import androidx.appcompat.app.AppCompatActivity

class CustomToolbar(
    private val mActivity: AppCompatActivity,
    private val toolbar: Toolbar?,
    private val title: String?
) {

    init {
        setTitle(title)
        mActivity.setSupportActionBar(toolbar)
        mActivity.supportActionBar?.show()
        toolbar?.setNavigationOnClickListener { onNavigateBack() }
        styleActionBar()
    }
    private fun onNavigateBack() {
        mActivity.onBackPressed()
    }

    fun styleActionBar() {
        mActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mActivity.supportActionBar?.setDisplayShowHomeEnabled(true)
        val upArrow =
            mActivity.getDrawable(R.drawable.arrow_left_icon)
        upArrow?.setTint(ColorUtils.resolveThemeAttr(mActivity, R.attr.indicator_active, Color.BLACK))
        mActivity.supportActionBar?.setHomeAsUpIndicator(upArrow)
        for (i in 0..(toolbar?.childCount as Int)) {
            val view = toolbar?.getChildAt(i)
            if (view is TextView) {
                // The font file name comes from a string resource under the assets fonts folder,
                // and the font is loaded again for each text child.
                val typeface = Typeface.createFromAsset(mActivity.assets, "fonts/" + mActivity.resources.getString(R.string.font_family))
                view.setTypeface(typeface)
            } else if (view is ImageButton && mActivity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                view.rotationY = 180f
            }
        }
    }

    fun setTitle(title: String?) {
        // A null or empty title leaves the current title and colour untouched.
        if (title.isNullOrEmpty()) return
        toolbar?.title = title
        toolbar?.setTitleTextColor(ColorUtils.resolveThemeAttr(mActivity, R.attr.title_color, Color.BLACK))
    }

}
