/*
 * Lets the user edit an email template in a text field that starts filled from AppPreferences, and
 * saves it when the toolbar's done action is chosen. onCreateView inflates the binding, then
 * onViewCreated styles the toolbar, routes its menu clicks to handleMenuItemClick, fills the field
 * and installs a paste handler, so both bindings are set before any click can arrive. Saving
 * stores the text, flags user preferences as changed, asks the sync handler for a sync record,
 * adds to the rating score and finishes the activity, while an empty field only shows a toast.
 */
package com.zoho.android.documentscanner.fragments.settings

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentEmailTemplateBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.android.documentscanner.widgets.CustomEditText

class EmailTemplateFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentEmailTemplateBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    /**
     * Built on first use, and requireContext throws if the fragment is not attached at that
     * moment.
     */
    private val appPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }

    companion object {
        /**
         * Sits in the companion object yet reads the fragment's private bindings and preferences
         * through the passed instance. Only the done item is handled, and any other id does
         * nothing.
         */
        fun handleMenuItemClick(fragment: EmailTemplateFragment, item: MenuItem) {
            when (item.itemId) {
                R.id.action_send_done -> {
                    // Only zero length counts as empty, so text made only of spaces passes and is
                    // saved.
                    if (fragment.mBinding.emailTemplateText.text.toString().isNotEmpty()) {
                        Analytics.trackEvent(ZAEvents.SETTINGS_EMAIL_TEMPLATE.EMAIL_TEMPLATE_DONE)
                        fragment.appPreferences.setEmailTemplate(
                            fragment.mBinding.emailTemplateText.text.toString())

                        val userPreferences = UserPreferences(fragment.requireContext())
                        userPreferences.setUserPrefChanged(true)
                        // syncHandler is nullable, so when it is null no sync record is requested,
                        // but the template is still stored and the change flag still set.
                        DocScanApplication.syncHandler?.createOrUpdateSyncRecord(
                            "USER_PREFERENCE",
                            SyncUserPrefTypes.EMAIL_TEMPLATE.value,
                            1001
                        )
                        userPreferences.addRatingScore(2)
                        // Finishing closes the whole host activity, not just this fragment.
                        fragment.requireActivity().finish()
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.requireContext().getString(R.string.email_template_toast),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentEmailTemplateBinding.inflate(inflater)
        toolBarBinding = mBinding.emailTemplateToolBar
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = toolBarBinding.toolBar
        // Tinted with the theme's colorPrimary, falling back to lightModePrimary; mActivity!!
        // throws if the activity reference is null.
        toolbar.navigationIcon =
            requireContext().getDrawable(R.drawable.ic_back_arrow)?.apply {
                setTint(
                    ColorUtils.resolveThemeAttr(
                        mActivity!!,
                        R.attr.colorPrimary,
                        R.color.lightModePrimary
                    )
                )
            }
        toolBarBinding.titleTextView.text = requireContext().getString(R.string.email_template)
        toolBarBinding.titleTextView.background = null
        toolbar.setNavigationOnClickListener {
            mActivity?.onBackPressed()
        }

        // updateDoneMenuItemColor clears the menu before inflating it again, so the items are not
        // doubled.
        toolbar.inflateMenu(R.menu.action_menu)
        // Returning true marks every click as handled, even ids handleMenuItemClick ignores;
        // item!! throws on a null item.
        toolbar.setOnMenuItemClickListener { item: MenuItem? ->
            handleMenuItemClick(this, item!!)
            true
        }

        // Walks only the toolbar's direct children: text views get the app font loaded from
        // assets, and image buttons are mirrored under right-to-left layout so the back arrow
        // points the other way.
        for (i in 0 until toolbar.childCount) {
            val view = toolbar.getChildAt(i)

            if (view is TextView) {
                view.typeface = Typeface.createFromAsset(
                    requireContext().assets,
                    "fonts/" + requireContext().resources.getString(R.string.app_global_font_family),
                )
            } else if (view is ImageButton) {
                if (requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    view.rotationY = 180f
                }
            }
        }

        toolbar.background = ColorDrawable(
            ColorUtils.resolveThemeAttr(
                mActivity!!,
                R.attr.colorSurfaceContainerLow,
                R.color.lightModeSurfaceContainerLow,
            )
        )
        val emailTemplate = appPreferences.getEmailTemplate()
        // The cursor goes after the stored text, since the selection index equals the length of
        // the string just set.
        mBinding.emailTemplateText.requestFocus()
        mBinding.emailTemplateText.setText(emailTemplate)
        mBinding.emailTemplateText.setSelection(emailTemplate.length)
        mBinding.emailTemplateText.setOnClickListener { }

        mBinding.emailTemplateText.setContextMenuListener(object :
            CustomEditText.ContextMenuListener {
            override fun onPasteSelected() {
                val fullContent = StringBuilder()
                val clipboard = context!!.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager

                if (clipboard.hasPrimaryClip()) {
                    val clip = clipboard.primaryClip
                    val item = clipboard.primaryClip!!.getItemAt(0)
                    val availableMimeTypes = clip!!.description.filterMimeTypes("*/*")
                    // The first listed type with a form of that item appends it, so a clip with
                    // HTML and plain text is pasted once. HTML is turned into styled text, and
                    // other types are ignored.
                    for (mime in availableMimeTypes!!) {
                        if (fullContent.isNotEmpty()) break
                        when {
                            mime.contains("text/html") -> {
                                val styledText = Html.fromHtml(item.htmlText.toString(), 0)
                                fullContent.append(styledText)
                            }

                            mime.contains("text/plain") -> {
                                fullContent.append(item.text)
                            }
                        }
                    }
                }
                // Html.fromHtml puts U+FFFC where objects such as images were, so those characters
                // are removed. The text goes at the cursor, replacing any selected text.
                val field = mBinding.emailTemplateText
                // Start and end are ordered because a selection dragged backwards has start after
                // end (5 and 2 become 2 and 5); a value of -1 with no cursor is lifted to 0.
                val start = minOf(field.selectionStart, field.selectionEnd).coerceAtLeast(0)
                val end = maxOf(field.selectionStart, field.selectionEnd).coerceAtLeast(0)
                // When the clipboard has no primary clip, fullContent stays empty, so this only
                // deletes the selected range.
                field.text!!.replace(start, end, fullContent.toString().replace("\uFFFC", ""))
            }
        })

        updateDoneMenuItemColor(toolbar)
    }

    /**
     * Clears and inflates the menu again, then colors the whole done title with the theme primary
     * through a span. The click listener stays, since it is set on the toolbar, not the menu. If
     * the done item is missing, nothing is styled.
     */
    private fun updateDoneMenuItemColor(toolbar: Toolbar) {
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.action_menu)
        val doneItem = toolbar.menu.findItem(R.id.action_send_done)
        if (doneItem != null) {
            val title = doneItem.title.toString()
            val spannableTitle = SpannableString(title)
            val color = ColorUtils.resolveThemeAttr(
                requireContext(),
                R.attr.colorPrimary,
                R.color.lightModePrimary
            )
            spannableTitle.setSpan(
                ForegroundColorSpan(color),
                0,
                spannableTitle.length,
                0
            )
            doneItem.title = spannableTitle
        }
    }
}
