/*
 * Shows the translation-language picker as a full-size view. It inflates a layout, sets up the
 * toolbar, and adds a TranslationLanguageListFragment to that layout through the hosting
 * activity's fragment manager. The view registers itself as the fragment's selection listener, so
 * a chosen language returns through onLanguageSelected. On tablets it goes to the
 * SettingsActionListener given to setActionListener; otherwise it goes into an activity result,
 * and on both paths the activity is then finished. The context must be an AppCompatActivity that
 * is also a BaseActivity, because both casts run during construction.
 */
package com.zoho.android.documentscanner.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.BaseActivity
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.fragments.TranslationLanguageListFragment
import com.zoho.android.documentscanner.interfaces.SettingsActionListener
import com.zoho.android.documentscanner.services.CustomToolbar
import com.zoho.android.documentscanner.utils.DisplayUtils

class TranslateLanguageSettingsView(context: Context) : FrameLayout(context),
    TranslationLanguageListFragment.OnLanguageSelectedListener {
    private lateinit var mContext: Context
    private var layoutView: View
    private var translationLanguageListFragment: TranslationLanguageListFragment? = null
    private var settingsActionListener: SettingsActionListener? = null

    init {
        // mContext is assigned before initViews runs because initViews and setUpToolBar read it,
        // and reading a lateinit field before assignment throws.
        mContext = context
        val layoutInflater = LayoutInflater.from(context)
        layoutView = layoutInflater.inflate(R.layout.activity_translation_settings, null)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        initViews()
        // The layout is attached only after initViews, so the toolbar and container lookups in
        // setUpToolBar search the detached layoutView, not this FrameLayout.
        addView(layoutView)
    }


    /**
     * On tablets onLanguageSelected dereferences this listener with !!, so it must be set before a
     * language can be chosen there.
     */
    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }


    private fun initViews() {
        setUpToolBar()
        val fragmentTransaction =
            (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
        if (translationLanguageListFragment == null) {
            translationLanguageListFragment = TranslationLanguageListFragment()
            translationLanguageListFragment?.setLanguageSelectListener(this)
            translationLanguageListFragment?.let {
                fragmentTransaction?.add(
                    R.id.language_content_layout,
                    it
                )
            }
            fragmentTransaction?.commit()
        } else {
            fragmentTransaction?.replace(
                R.id.language_content_layout,
                translationLanguageListFragment as Fragment
            )?.commit()
        }
    }

    private fun setUpToolBar() {
        CustomToolbar(
            mContext as AppCompatActivity,
            layoutView.findViewById(R.id.translation_setting_toolbar),
            mContext.getString(R.string.translation_language_title)
        )
        (mContext as BaseActivity).setToolBarTheme(layoutView.findViewById(R.id.translation_setting_toolbar))
    }

    override fun onLanguageSelected(language: Language) {
        if (DisplayUtils.isTablet(mContext)) {
            // languageName is cast to String, so a null name throws here instead of reaching the
            // listener.
            settingsActionListener!!.onChangeTranslationLanguage(language.languageName as String)
        } else {
            val intent = Intent()
            // On phones the name goes back to the caller under the "translationLanguage" extra
            // with RESULT_OK.
            intent.putExtra("translationLanguage", language.languageName)
            (mContext as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
        }
        (mContext as AppCompatActivity).finish()

    }

}
