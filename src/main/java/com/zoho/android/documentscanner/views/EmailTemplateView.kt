/*
 * Provides the settings screen for editing the email template: it loads the saved template into an
 * edit field, pastes clipboard content into it as plain text, and saves it from a toolbar menu
 * action. One AppPreferences instance, created lazily by getAppPreferences, serves both the load
 * and the save. Setup runs entirely in the constructor, toolbar first, then the field, and the
 * layout is attached as this frame's child only after both. A save needs a non-empty field; it
 * then stores the template, flags user preferences as changed, raises the rating score and
 * finishes the hosting activity.
 */
package com.zoho.android.documentscanner.views

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.apptics.ZAEvents

class EmailTemplateView internal constructor(mContext: Context) : FrameLayout(mContext) {

    /**
     * Kept for the casts to AppCompatActivity and BaseActivity in the toolbar handlers.
     */
    private val mContext: Context
    private lateinit var layoutView: View
    /**
     * Null until first requested through getAppPreferences.
     */
    private var appPreferences: AppPreferences? = null
    private var settingsActionListener: SettingsActionListener? = null

    init {
        this.mContext = mContext
        layoutView = LayoutInflater.from(context).inflate(R.layout.activity_email_template, null)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        initViews()
        addView(layoutView)
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        this.settingsActionListener = actionListener
    }

    /**
     * Creates the preferences object on the first call and returns that same instance on every
     * later call.
     */
    private fun getAppPreferences(): AppPreferences {
        if (appPreferences == null) {
            appPreferences = AppPreferences(mContext)
        }
        return appPreferences!!
    }

    private fun initViews() {
        setUpToolBar()
        val emailTemplatePref = getAppPreferences().getEmailTemplate()
        // The saved template is placed in the focused field with the caret after its last
        // character; a 20-character template leaves the caret at 20, so typing appends.
        layoutView.findViewById<CustomEditText>(R.id.email_template_text).requestFocus()
        layoutView.findViewById<CustomEditText>(R.id.email_template_text).setText(emailTemplatePref)
        layoutView.findViewById<CustomEditText>(R.id.email_template_text).setSelection(emailTemplatePref.length)
        layoutView.findViewById<CustomEditText>(R.id.email_template_text).setOnClickListener { Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.EMAIL_TEMPLATE_TYPE)}
        // Replaces the default paste so that formatted clipboard content arrives without styling.
        layoutView.findViewById<CustomEditText>(R.id.email_template_text).setContextMenuListener(object : CustomEditText.ContextMenuListener {
            override fun onPasteSelected() {
                val pastedData = StringBuilder()
                val clipboard = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                if (clipboard.hasPrimaryClip()) {
                    val clipData = clipboard.primaryClip
                    // Only the clip's first item is read, however many items the clip holds.
                    val item = clipboard.primaryClip!!.getItemAt(0)
                    for (mimeType in clipData!!.description.filterMimeTypes("*/*")) {
                        // One form of the item is enough: a clip with HTML and plain text is pasted once.
                        if (pastedData.isNotEmpty()) break
                        // HTML is parsed to styled text, and appending it to the StringBuilder
                        // keeps only its characters; API 24 and later use FROM_HTML_MODE_LEGACY,
                        // older versions the one-argument overload.
                        if (mimeType.equals(ClipDescription.MIMETYPE_TEXT_HTML, ignoreCase = true)) {
                            pastedData.append(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(item.htmlText.toString(), Html.FROM_HTML_MODE_LEGACY)
                            } else {
                                Html.fromHtml(item.htmlText.toString())
                            })
                        } else if (mimeType.equals(ClipDescription.MIMETYPE_TEXT_PLAIN, ignoreCase = true)) {
                            pastedData.append(item.text)
                        }
                    }
                }
                // Drop object replacement characters left over from embedded content
                val text = pastedData.toString().replace("\ufffc", "")
                // Inserts at the caret, replacing any selected text.
                val editText = layoutView.findViewById<CustomEditText>(R.id.email_template_text)
                // Selection bounds come back reversed when selected right to left, so min and max
                // order them and clamping at zero keeps a negative value out of range; a selection
                // from 8 back to 3 replaces characters 3 to 8, and a caret at 5 inserts at 5. With
                // nothing usable on the clipboard the text is empty, so only the selection is
                // deleted.
                val start = minOf(editText.selectionStart, editText.selectionEnd).coerceAtLeast(0)
                val end = maxOf(editText.selectionStart, editText.selectionEnd).coerceAtLeast(0)
                editText.text!!.replace(start, end, text)
            }
        })
    }

    private fun setUpToolBar() {
        layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).setNavigationIcon(ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_white_24dp))
        layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).title = mContext.getString(R.string.email_template)

        layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).setNavigationOnClickListener { (mContext as AppCompatActivity).onBackPressed() }


        // Adds the save action handled by the listener below.
        layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).inflateMenu(R.menu.menu_email_template)
        layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.email_template_save -> {
                    // An empty field shows a toast and keeps the screen open; any non-empty text,
                    // even only spaces, is saved.
                    if (!(layoutView.findViewById<CustomEditText>(R.id.email_template_text).text.toString().length > 0)) {
                        Toast.makeText(mContext, mContext.getString(R.string.empty_email_template), Toast.LENGTH_SHORT).show()
                    } else {
                        Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.EMAIL_TEMPLATE_DONE)
                        // Looked up through this frame rather than layoutView, which works because
                        // the layout is already attached by the time a menu item can be clicked.
                        getAppPreferences().setEmailTemplate(findViewById<CustomEditText>(R.id.email_template_text).text.toString())
                        val userPreferences = UserPreferences(mContext)
                        // Each successful save marks the preferences as changed and adds 2 to the
                        // rating score before the activity finishes.
                        userPreferences.setUserPrefChanged(true)
                        userPreferences.addRatingScore(2)
                        (mContext as AppCompatActivity).finish()
                    }
                    return@setOnMenuItemClickListener false
                }
                else -> return@setOnMenuItemClickListener false
            }
        }

        // Same styling pass as the About screen: TextView children get the semibold asset font,
        // and an ImageButton is mirrored in right-to-left layouts.
        for (i in 0..layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).childCount) {
            val toolBarChild = layoutView.findViewById<Toolbar>(R.id.email_template_toolBar).getChildAt(i)
            if (toolBarChild is TextView) {
                toolBarChild.typeface = Typeface.createFromAsset(mContext.assets, "fonts/" + mContext.resources.getString(R.string.docscanner_semibold_default_font))
            } else if (toolBarChild is ImageButton && mContext.getResources().configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                toolBarChild.rotationY = 180f
            }
        }
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById(R.id.email_template_toolBar))
    }
}
