package com.zoho.android.documentscanner.views

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.activities.LicencesActivity
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.zoho.android.documentscanner.apptics.ZAEvents
import java.util.Calendar

class AboutView internal constructor(context: Context) : FrameLayout(context) {

    private lateinit var layoutView: View
    private val mContext: Context
    private var settingsActionListener: SettingsActionListener? = null

    init {
        mContext = context
        // Inflated without a parent, so the layout root's own layout attributes are not applied;
        // it is attached by addView only after its views are filled in.
        layoutView = LayoutInflater.from(context).inflate(R.layout.activity_about, null)
        // Makes this frame fill whatever container it is added to.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        initViews()
        addView(layoutView)
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        this.settingsActionListener = actionListener
    }

    private fun initViews() {
        try {
            // The label becomes the version_text string, a space and the package's versionName;
            // for example "Version" and "2.4" give "Version 2.4". If the package lookup fails, the
            // trace is printed and the label keeps its inflated text.
            if ((mContext as AppCompatActivity).packageManager != null) {
                layoutView.findViewById<CustomTextView>(R.id.app_version).text = (mContext as AppCompatActivity).resources.getString(R.string.version_text) + " " + (mContext as AppCompatActivity).packageManager.getPackageInfo((mContext as AppCompatActivity).packageName, 0).versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val template = resources.getString(R.string.copyright_capt)
        val copyright = String.format(template, Calendar.getInstance().get(Calendar.YEAR).toString())
        layoutView.findViewById<CustomTextView>(R.id.copyright).text = copyright
        // A click logs the analytics event first, then opens LicencesActivity from the hosting
        // activity.
        layoutView.findViewById<CustomTextView>(R.id.open_source_license_btn).setOnClickListener {
            Analytics.trackEvent(ZAEvents.SETTINGS_ABOUT.THIRD_PARTY_SELECT)
            (mContext as AppCompatActivity).startActivity(Intent(mContext, LicencesActivity::class.java))
        }
        setUpToolBar()
    }

    private fun setUpToolBar() {
        layoutView.findViewById<Toolbar>(R.id.toolBar).title = mContext.getString(R.string.about)
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById(R.id.toolBar))
        layoutView.findViewById<Toolbar>(R.id.toolBar).setNavigationOnClickListener {
            (mContext as AppCompatActivity).onBackPressed()
        }
        // TextView children such as the title get the semibold font from assets; an ImageButton
        // such as the navigation arrow is flipped horizontally when the layout direction is
        // right-to-left.
        for (i in 0..layoutView.findViewById<Toolbar>(R.id.toolBar).childCount) {
            val toolBarChild = layoutView.findViewById<Toolbar>(R.id.toolBar).getChildAt(i)
            if (toolBarChild is TextView) {
                toolBarChild.typeface = Typeface.createFromAsset(mContext.assets, "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
            } else if (toolBarChild is ImageButton && mContext.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                toolBarChild.rotationY = 180f
            }
        }
    }
}
