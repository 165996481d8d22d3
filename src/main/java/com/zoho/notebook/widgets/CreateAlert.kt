/*
 * Builds a one-field dialog that asks for a title. The constructor inflates the layout, creates
 * the dialog at once and makes the keyboard's done action press the positive button. Callers set
 * captions, colours, visibility and a listener, then call showAlertDialog, which attaches the
 * click handlers and shows the dialog. onClick checks the entered title, reports it through the
 * listener and closes the dialog.
 */
package com.zoho.notebook.widgets

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import com.zoho.notebook.sdk.ui.R
import androidx.appcompat.app.AlertDialog

class CreateAlert(private val activity: Activity) : AlertDialog.Builder(activity), View.OnClickListener {

    private val mDialog: AlertDialog?
    private val mTitleTV: TextView?
    private val mTitleEditText: AppCompatEditText?
    private val mPositiveBtn: TextView?
    private val mNegativeBtn: TextView?
    private var mCustomAlertListener: CustomAlertListener? = null

    /**
     * Receives the outcome: onYes gets the entered title when the positive button passes the
     * length checks, and onNo runs for the negative button.
     */
    interface CustomAlertListener {
        fun onYes(title: String)
        fun onNo()
    }

    init {
        val inflater = activity.layoutInflater
        val convertView = inflater.inflate(R.layout.notebook_create_alert, null)
        setView(convertView)
        // The dialog is created here, before the views are looked up, so later builder calls such
        // as setIcon in showAlertDialog do not reach it.
        mDialog = create()
        mTitleTV = convertView.findViewById<View>(R.id.title) as TextView?
        mPositiveBtn = convertView.findViewById<View>(R.id.positive_btn) as TextView?
        mNegativeBtn = convertView.findViewById<View>(R.id.negative_btn) as TextView?
        mTitleEditText = convertView.findViewById<View>(R.id.message) as AppCompatEditText?
        mTitleEditText!!.requestFocus()
        // The keyboard's "done" action confirms the dialog like the positive button.
        mTitleEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && mPositiveBtn != null) {
                mPositiveBtn.performClick()
                true
            } else {
                false
            }
        }
    }

    fun cancelDialog() {
        if (mDialog != null && mDialog.isShowing) {
            mDialog.cancel()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.positive_btn -> {
                val title = mTitleEditText!!.text!!.toString()
                // An empty title, or one longer than 256 characters, leaves the dialog open, and
                // only the too-long case shows a toast. For example, a 300-character title shows
                // the toast and returns before the listener and cancelDialog.
                if (TextUtils.isEmpty(title) || title.length > 256) {
                    if (title.length > 256) {
                        Toast.makeText(context, R.string.title_length, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                if (mCustomAlertListener != null) {
                    mCustomAlertListener!!.onYes(title)
                }
            }
            R.id.negative_btn -> if (mCustomAlertListener != null) {
                mCustomAlertListener!!.onNo()
            }
        }
        // Reached after either button's listener call, so the dialog closes in both cases; a click
        // from any other view id only closes it.
        cancelDialog()
    }

    fun setActionButtonVisiblity(actionBtn: TextView?, isVisible: Boolean) {
        actionBtn?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setCustomAlertListener(customAlertListener: CustomAlertListener) {
        mCustomAlertListener = customAlertListener
    }

    fun setDialogCancelable(isCancelable: Boolean) {
        // Set on both the builder and the dialog, because the dialog was already created from the
        // builder in init.
        this.setCancelable(isCancelable)
        mDialog?.setCancelable(isCancelable)
    }

    fun setNegativeBtnCaption(id: Int) {
        if (mNegativeBtn == null) {
            return
        }
        mNegativeBtn.setText(id)
    }

    fun setNegativeBtnVisiblity(isVisible: Boolean) {
        setActionButtonVisiblity(mNegativeBtn, isVisible)
    }

    fun setNoteGroupTitle(text: String) {
        if (mTitleEditText != null) {
            mTitleEditText.setText(text)
            // Moves the cursor after the last character of the preset text.
            mTitleEditText.setSelection(mTitleEditText.text!!.toString().length)
        }
    }

    fun setPositiveBtnCaption(id: Int) {
        if (mPositiveBtn == null) {
            return
        }
        mPositiveBtn.setText(id)
    }

    fun setPositiveBtnColor(colorId: Int) {
        if (mPositiveBtn == null) {
            return
        }
        mPositiveBtn.setTextColor(activity.resources.getColor(colorId))
    }

    fun setPositiveBtnVisiblity(isVisible: Boolean) {
        setActionButtonVisiblity(mPositiveBtn, isVisible)
    }

    fun setTitleText(id: Int) {
        if (mTitleTV == null) {
            return
        }
        mTitleTV.setText(id)
    }

    /**
     * The click listeners are attached only here, so the buttons do nothing before this call; the
     * dialog is shown only when the given context is an Activity, with the keyboard asked to
     * appear.
     */
    fun showAlertDialog(context: Context) {
        setIcon(0)
        mPositiveBtn!!.setOnClickListener(this)
        mNegativeBtn!!.setOnClickListener(this)
        if (context is Activity) {
            val window = mDialog!!.window
            window!!.attributes.windowAnimations = R.style.dialog_animation
            mDialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            mDialog.show()
        }
    }
}
