/*
 * Shows a reminder's option sheet with mark-as-done, change-date and delete rows, and forwards the
 * tapped row to a ZReminderBottomSheetListener. setListener must be called before the dialog is
 * set up, because setupDialog reads the stored status and hideChangeDate flag once to hide rows
 * and size the sheet. A tap reports to the listener and then dismisses the sheet.
 */
package com.zoho.android.documentscanner.reminder

import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ReminderBottomSheetBinding
import com.zoho.android.documentscanner.utils.ThemeUtils

class ZReminderBottomSheetDialogFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Without a listener, taps are ignored and the sheet stays open.
     */
    private var mSheetListener: ZReminderBottomSheetListener? = null
    private var mReminderStatus: Int? = null
    private var hideChangeDate: Boolean = false

    /** Sets who gets the actions, the reminder's status (done hides mark-as-done) and whether change-date shows. */
    fun setListener(listener: ZReminderBottomSheetListener, reminderStatus: Int?, hideChangeDate: Boolean) {
        mSheetListener = listener
        mReminderStatus = reminderStatus
        this.hideChangeDate = hideChangeDate
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val binding = ReminderBottomSheetBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.reminder_bottom_sheet, null)
        )

        if (ThemeUtils.isBlackThemeSelected(activity as AppCompatActivity)) {
            binding.tvReminderChangeDate.setTextColor(Color.GRAY)
            binding.tvReminderDelete.setTextColor(Color.GRAY)
            binding.tvReminderMarkAsDone.setTextColor(Color.GRAY)
        }

        binding.reminderMarkAsDoneContainer.setOnClickListener(this)
        binding.reminderChangeDateContainer.setOnClickListener(this)
        binding.reminderDeleteContainer.setOnClickListener(this)

        dialog.setContentView(binding.root)

        // Number of option rows left visible, used to size the sheet
        var optionsCount = 3

        // A null status keeps mark-as-done visible; only a status equal to StatusUtil's done value
        // hides that row.
        if (mReminderStatus != null) {
            val status = StatusUtil().statusReminderDone
            if (mReminderStatus != null && status == mReminderStatus) {
                binding.reminderMarkAsDoneContainer.visibility = View.GONE
                optionsCount--
            }
        }

        if (hideChangeDate) {
            binding.reminderChangeDateContainer.visibility = View.GONE
            optionsCount--
        }

        // Peek height is one row height per visible option: a done reminder with hideChangeDate
        // set leaves optionsCount at 1, so the sheet peeks exactly one row's height.
        val dialogHeight = resources.getDimension(R.dimen.reminder_option_row_height) * optionsCount
        // The sheet behaviour is taken from the root's parent, which exists only after
        // setContentView has placed the root inside the dialog.
        val mBottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        mBottomSheetBehavior.setPeekHeight(dialogHeight.toInt())
    }

    override fun onClick(view: View) {
        if(mSheetListener != null) {
            when(view.id){
                R.id.reminderMarkAsDoneContainer -> mSheetListener!!.onMarkAsDoneClicked()
                R.id.reminderChangeDateContainer -> mSheetListener!!.onChangeDateClicked()
                R.id.reminderDeleteContainer -> mSheetListener!!.onDeleteClicked()
            }
            // Dismissing with state loss allowed lets the sheet close even if the host has already
            // saved its state.
            dismissAllowingStateLoss()
        }
    }
}
