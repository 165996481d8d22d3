package com.zoho.android.documentscanner.views

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zoho.android.documentscanner.databinding.NameTemplateBinding
import com.zoho.android.documentscanner.fragments.settings.NameTemplateFragment
import com.zoho.android.documentscanner.interfaces.SettingsActionListener

/**
 * The name template page in the tablet settings pane: it hosts NameTemplateFragment in the same
 * layout NameTemplateActivity uses on phones. The context must be an AppCompatActivity, whose
 * fragment manager adds the page; the fragment's back leaves the pane through the activity.
 */
class NameTemplateView(private val mContext: Context) : FrameLayout(mContext) {

    internal var settingsActionListener: SettingsActionListener? = null

    init {
        val binding = NameTemplateBinding.inflate(LayoutInflater.from(mContext), null, false)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // The transaction is only scheduled by commit, so the container is attached before it runs.
        addView(binding.root)
        (mContext as AppCompatActivity).supportFragmentManager.beginTransaction()
            .replace(binding.nameTemplateContainer.id, NameTemplateFragment())
            .commit()
    }

    internal fun setActionListener(actionListener: SettingsActionListener) {
        settingsActionListener = actionListener
    }
}
