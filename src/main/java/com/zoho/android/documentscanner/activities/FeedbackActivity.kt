/*
 * Shows a prefilled feedback email form. onCreate takes the first Google account name as the
 * sender, fills the recipient and subject, and builds a message body that ends with the OS
 * release, device name and app version. The Cc, Bcc and From rows start hidden. Focusing the To or
 * Subject field calls a companion helper that hides those rows again and shows the single
 * Cc/Bcc/From summary row. The home button closes the screen.
 */
package com.zoho.android.documentscanner.activities

import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.android.documentscanner.utils.ThemeUtils

class FeedbackActivity : BaseActivity(), View.OnClickListener {
    private var toTxt: EditText? = null
    private var fromTxt: EditText? = null
    private var subjectTxt: EditText? = null
    private var contentTxt: EditText? = null
    private var ccTxt: EditText? = null
    private var bccTxt: EditText? = null
    private var toContainer: LinearLayout? = null
    private var subjectContainer: LinearLayout? = null
    private var fromContainer: LinearLayout? = null
    private var ccFromView: LinearLayout? = null
    private var ccFromTxt: TextView? = null
    private var ccContainer: LinearLayout? = null
    private var bccContainer: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.setAppTheme(this)
        super.onCreate(savedInstanceState)

        // The loop stops at the first account of type "com.google". With no such account,
        // accountMail stays null, so the From field gets null and the summary row shows
        // "Cc/Bcc,From: " with nothing after it.
        val accounts = (getSystemService(Context.ACCOUNT_SERVICE) as AccountManager).accounts
        var accountMail: String? = null
        for(account in accounts) {
            if(account.type.equals("com.google")){
                accountMail = account.name
                break
            }
        }

        toTxt!!.setText("support@company.example")
        fromTxt!!.setText(accountMail)
        ccFromTxt!!.setText("Cc/Bcc,From: ${accountMail ?: ""}")
        subjectTxt!!.setText("Example App - Error saving document")
        toContainer!!.setOnClickListener(this)
        subjectContainer!!.setOnClickListener(this)
        toTxt!!.setOnClickListener(this)
        subjectContainer!!.setOnClickListener(this)

        // These defaults keep the body lines present, with empty values, when reading a value
        // throws.
        var appVersion: String? = ""
        var osVersion = ""
        var deviceName = ""

        try {
            // A missing package info only clears the app version; the device details are still read
            appVersion = try {
                packageManager.getPackageInfo(packageName, 0).versionName
            } catch(ex: Exception){
                ex.printStackTrace()
                ""
            }
            osVersion = Build.VERSION.RELEASE
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // startsWith is case-sensitive. For example, manufacturer "maker" and model "maker M1"
            // give "Maker M1", while manufacturer "maker" and model "M1" give "Maker M1" built
            // from both parts.
            deviceName = if(model.startsWith(manufacturer)){
                capitalize(model)
            } else {
                capitalize(manufacturer) + " " + model
            }
        } catch(ex: Exception){
            ex.printStackTrace()
        }

        contentTxt!!.setText(
            "Hi,\n\nEnter your message here\n\n______________________\n\n\n" +
            "Platform: Android ${osVersion}\n" +
            "Device Name: ${deviceName}\n" +
            "App Version: ${appVersion}\n")
        // Only the summary row is left for Cc, Bcc and From; the focus listeners below keep it
        // that way.
        ccContainer!!.setVisibility(View.GONE)
        bccContainer!!.setVisibility(View.GONE)
        fromContainer!!.setVisibility(View.GONE)

        ccFromView!!.setOnClickListener(this)
        // Both listeners pass only the focus state, and the helpers act only on focus gain.
        toTxt!!.setOnFocusChangeListener { _, hasFocus -> showCcFromRow(this, hasFocus) }
        subjectTxt!!.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> showCcFromRowCopy(this, hasFocus) }
    }

    /**
     * Clicks on the containers, the To field and the summary row reach this method, and it does
     * nothing with them.
     */
    override fun onClick(view: View) {

    }

    companion object {
        // Collapses the Cc, Bcc and From rows into the single summary row once a field gains focus
        @JvmStatic
        fun showCcFromRow(activity: FeedbackActivity, focus: Boolean) {
            if (focus) {
                activity.ccContainer!!.visibility = View.GONE
                activity.bccContainer!!.visibility = View.GONE
                activity.fromContainer!!.visibility = View.GONE
                activity.ccFromView!!.visibility = View.VISIBLE
            }
        }

        /**
         * Does the same steps as showCcFromRow for the Subject field; losing focus changes
         * nothing.
         */
        @JvmStatic
        fun showCcFromRowCopy(activity: FeedbackActivity, focus: Boolean) {
            if (focus) {
                activity.ccContainer!!.visibility = View.GONE
                activity.bccContainer!!.visibility = View.GONE
                activity.fromContainer!!.visibility = View.GONE
                activity.ccFromView!!.visibility = View.VISIBLE
            }
        }

        /**
         * Returns "" for null or empty input and returns the string unchanged when its first char
         * is already uppercase; otherwise only the first char changes, e.g. "maker" becomes
         * "Maker".
         */
        @JvmStatic
        fun capitalize(str: String?): String {
            return if (str == null || str.length == 0) {
                ""
            } else if(str[0].isUpperCase()) {
                str
            } else {
                Character.toUpperCase(str[0]) + str.substring(1)
            }
        }
    }

    /**
     * Only the toolbar home button is handled here: it finishes the activity and returns true.
     * Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == android.R.id.home){
            finish()
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }

}
