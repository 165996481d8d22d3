/*
 * Shows a bottom sheet offering sign-in or skip, and reports the user's choice to a listener found
 * when the fragment attaches. The listener is taken from the parent fragment first, otherwise from
 * the host context. setupDialog inflates the layout, routes both buttons to onClick and sets how
 * far the sheet peeks. Cancelling the sheet reports onDismiss instead.
 */
package com.zoho.android.documentscanner.services

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.View.OnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.SinginBottomSheetListener

class ZSigninOptionBottomSheet : BottomSheetDialogFragment(), OnClickListener {
    private var mSheetListener: SinginBottomSheetListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent fragment nor the context implements the interface, the listener
        // stays null, and clicks then return early without closing the sheet.
        mSheetListener = parentFragment as? SinginBottomSheetListener
            ?: context as? SinginBottomSheetListener
    }

    override fun onCancel(dialog: DialogInterface) {
        if (mSheetListener!=null){
            mSheetListener!!.onDismiss()
        }
    }

    override fun onClick(view: View) {
        if (mSheetListener==null){
            return
        }
        when (view.id) {
            R.id.button_sign_in -> {
                mSheetListener!!.onSignIn()
            }
            R.id.text_skip -> {
                mSheetListener!!.onSkip()
            }
        }
        // Runs for any clicked id once a listener exists; allowing state loss lets a click that
        // arrives after state is saved still close the sheet.
        dismissAllowingStateLoss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView = View.inflate(context, R.layout.fragment_bottom_sheet, null)
        contentView.findViewById<View>(R.id.button_sign_in).setOnClickListener(this)
        contentView.findViewById<View>(R.id.text_skip).setOnClickListener(this)
        dialog.setContentView(contentView)
        // The behavior is attached to the container that setContentView wraps around contentView,
        // so it is looked up on the parent.
        val behavior = BottomSheetBehavior.from(contentView.parent as View)
        val dimension = context?.resources?.getDimension(R.dimen.bottom_sheet_icon_size)
        // Sizes the sheet to three times the dimension
        behavior.setPeekHeight((dimension!! * 3).toInt())
    }
}
