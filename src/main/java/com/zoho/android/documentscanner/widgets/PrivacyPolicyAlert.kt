/*
 * Builds a dialog from the privacy_policy_alert_view layout whose OK button reports acceptance to
 * a PolicyAlertListener and then closes the dialog. The dialog is created once in the initializer,
 * so callers only need showAlertDialog to display it, with isDialogShowing and cancelDialog acting
 * on that same instance afterwards. When DisplayUtils.isTablet reports true, showAlertDialog
 * resizes the shown window to a share of the screen and scales the padding of the bottom container
 * and the description text to match.
 */
package com.zoho.android.documentscanner.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.utils.DisplayUtils

class PrivacyPolicyAlert(activity: Activity, private val mListener: PolicyAlertListener?) : AlertDialog.Builder(activity), View.OnClickListener {
    private val mBottomContainer: LinearLayout
    private val mPrivacyDesciptionTv: CustomTextView
    /**
     * Created once in init from this builder, so every show and cancel acts on the same dialog.
     */
    private val mDialog: AlertDialog?
    private var isShowNextPopup = true

    init {
        val mInflater = activity.layoutInflater

        //Inflate the view
        val view = mInflater.inflate(R.layout.privacy_policy_alert_view, null)

        //initialize widgets
        mBottomContainer = view.findViewById(R.id.bottomButtonContainer)

        mPrivacyDesciptionTv = view.findViewById(R.id.privacyPolicyDescription)

        val okBtn = view.findViewById<View>(R.id.okBtn)
        okBtn.setOnClickListener(this)


        this.setView(view)
        mDialog = this.create()
        mDialog!!.setOnDismissListener { }
    }

    /**
     * True only while that single dialog is on screen.
     */
    val isDialogShowing: Boolean
        get() = mDialog != null && mDialog.isShowing

    fun cancelDialog() {
        if (mDialog != null && mDialog.isShowing) {
            mDialog.cancel()
        }
    }

    /**
     * Any click routed here closes the dialog. Only a click on the OK button, and only when a
     * listener was given, calls onAccept and clears isShowNextPopup.
     */
    override fun onClick(v: View) {
        if (mListener != null) {
            if (v.id == R.id.okBtn) {
                mListener.onAccept()
                isShowNextPopup = false
            }
        }
        cancelDialog()
    }

    /**
     * Does nothing unless the context is an Activity and the dialog has a window. The animation
     * and transparent background are set before show() so they apply to the first appearance,
     * while the tablet size is written after show().
     */
    fun showAlertDialog(context: Context) {
        setIcon(0)
        if (context is Activity) {
            val window = mDialog!!.window
            if (window != null) {
                window.attributes.windowAnimations = R.style.UpDownDialogAnimation
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                mDialog.show()
                if (DisplayUtils.isTablet(context)) {
                    val displayMetrics = DisplayMetrics()
                    context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
                    val width = displayMetrics.widthPixels
                    val height = displayMetrics.heightPixels
                    val layoutParams = WindowManager.LayoutParams()
                    // Copies the current attributes so that only width and height change and the
                    // animation set above is kept.
                    layoutParams.copyFrom(mDialog.window!!.getAttributes())

                    // For tablet, the width will be portion of the screen width.
                    val updatedWidth: Int
                    val updatedHeight: Int
                    // Calculate space percentage to be used inside dialog box
                    val innerHorizontalSpace: Int
                    val innerVerticalSpace: Int
                    val isLandscape = DisplayUtils.isLandscape(context)
                    // Example in landscape, 2000x1200: the dialog is 1300x960 and the insets are
                    // 45 horizontal and 33 vertical (3.5%, truncated). In portrait, 1200x2000: the
                    // dialog is 900x1200 and the insets are 45 and 60 (5%).
                    if (isLandscape) {
                        updatedWidth = ((width * 0.65f).toInt())
                        updatedHeight = ((height * 0.8f).toInt())
                        innerHorizontalSpace = ((updatedWidth * 3.5f) / 100).toInt()
                        innerVerticalSpace = ((updatedHeight * 3.5f) / 100).toInt()
                    } else {
                        updatedWidth = ((width * 0.75f).toInt())
                        updatedHeight = ((height * 0.60f).toInt())
                        innerHorizontalSpace = ((updatedWidth * 5f) / 100).toInt()
                        innerVerticalSpace = ((updatedHeight * 5f) / 100).toInt()
                    }
                    layoutParams.width = updatedWidth
                    layoutParams.height = updatedHeight
                    window.attributes = layoutParams
                    mBottomContainer.setPadding(
                        innerHorizontalSpace,
                        innerVerticalSpace,
                        innerHorizontalSpace,
                        innerVerticalSpace
                    )
                    // Half the vertical inset goes on top and the full inset on the bottom, with
                    // no side padding. For example, 60 gives 30 on top and 60 on the bottom.
                    mPrivacyDesciptionTv.setPadding(0, innerVerticalSpace / 2, 0, innerVerticalSpace)
                }
            }
        }
    }

    /**
     * Receives only the OK-button acceptance.
     */
    interface PolicyAlertListener{
        fun onAccept()
    }
}
