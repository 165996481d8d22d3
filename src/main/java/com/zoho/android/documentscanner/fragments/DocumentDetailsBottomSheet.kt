/*
 * Shows a bottom sheet of actions for one document and passes each tap to a
 * `DocumentDetailsBottomSheetListener`. `setDocumentActions` and `setListener` must be called
 * before the dialog is set up, because `setupDialog` reads the actions only once, when it builds
 * the rows. `setupDialog` inflates the layout, sets row visibility and the reminder text, fixes
 * the peek height, and shows a premium icon next to each feature that `SubscriptionManager` does
 * not report as enabled. In guest mode, a tap on any row other than delete, annotate, print or
 * reorder opens a sign-in prompt instead of calling the listener.
 */
package com.zoho.android.documentscanner.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.DocumentActions
import com.zoho.android.documentscanner.databinding.DocumentDetailsBottomSheetBinding
import com.zoho.android.documentscanner.inAppPurchase.Feature
import com.zoho.android.documentscanner.inAppPurchase.SubscriptionManager
import com.zoho.android.documentscanner.interfaces.DocumentDetailsBottomSheetListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.ColorUtils

class DocumentDetailsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private lateinit var mBinding: DocumentDetailsBottomSheetBinding
    private var mListener: DocumentDetailsBottomSheetListener? = null
    private var mDocumentActions: DocumentActions? = null
    /**
     * Both values are read once, when the fragment is constructed, so a later change to the guest
     * flag is not seen by this instance.
     */
    private val appPreference = DocScanApplication.docScanApplication.appPreferences
    private val isGuestMode = appPreference.isGuestUser()
    /**
     * Holds the view a guest tapped just before the sign-in prompt appeared.
     */
    private var pendingView: View? = null

    /**
     * The layout is inflated with no parent, and the dialog then wraps it in the bottom sheet
     * container that `BottomSheetBehavior.from` finds further down.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val contentView: View =  LayoutInflater.from(activity).inflate(R.layout.document_details_bottom_sheet, null, false)
        mBinding = DocumentDetailsBottomSheetBinding.bind(contentView)
        dialog.setContentView(mBinding.root)
        // The annotate icon is tinted with the colour that `ColorUtils.resolveThemeAttr` gives for
        // `colorSecondary` and `colorGreyScale`; `SRC_ATOP` keeps the icon's shape and alpha and
        // replaces its colour.
        var drawable = ResourcesCompat.getDrawable(activity!!.baseContext
            .resources, R.drawable.ic_action_annotate_svg, null) as Drawable
        drawable.setColorFilter(ColorUtils.resolveThemeAttr(requireActivity(), R.attr.colorSecondary, R.color.colorGreyScale), PorterDuff.Mode.SRC_ATOP)
        mBinding.imgViewAnnotate.setImageDrawable(drawable)

        // Twelve views share this fragment as their click listener, and `onClick` tells them apart
        // by view id.
        mBinding.rlSign.setOnClickListener(this)
        mBinding.rlReminder.setOnClickListener(this)
        mBinding.rlOcr.setOnClickListener(this)
        mBinding.rlTags.setOnClickListener(this)
        mBinding.rlAnnotate.setOnClickListener(this)
        mBinding.rlPrint.setOnClickListener(this)
        mBinding.rlReorder.setOnClickListener(this)
        mBinding.rlLock.setOnClickListener(this)
        mBinding.rlSelectType.setOnClickListener(this)
        mBinding.rlDelete.setOnClickListener(this)
        mBinding.reminderDeleteIcon.setOnClickListener(this)
        mBinding.rlMove.setOnClickListener(this)

        // If no `DocumentActions` was set before setup, every row keeps the visibility from the
        // layout. The print, OCR and select-type rows are never changed here, and the reorder
        // divider always matches the reorder row.
        if (mDocumentActions != null) {
            mBinding.rlSign.visibility = mDocumentActions!!.action_sign_visibility
            mBinding.rlReminder.visibility = mDocumentActions!!.action_reminder_visibility
            mBinding.rlTags.visibility = mDocumentActions!!.action_tags_visibility
            mBinding.rlAnnotate.visibility = mDocumentActions!!.action_edit_visibility
            mBinding.rlReorder.visibility = mDocumentActions!!.action_reorder_visibility
            mBinding.reorderDivider.visibility = mDocumentActions!!.action_reorder_visibility
            mBinding.rlLock.visibility = mDocumentActions!!.action_lock_visibility
            mBinding.rlDelete.visibility = mDocumentActions!!.action_delete_visibility
            mBinding.rlMove.visibility = mDocumentActions!!.action_move_visibility
            mBinding.docDetailsLockTxt.text = mDocumentActions!!.action_lock_text
            // With non-empty reminder text, the time and its delete icon are shown; with null or
            // empty text, both are hidden. The title is the same in both cases.
            if (!TextUtils.isEmpty(mDocumentActions!!.action_reminder_text)) {
                mBinding.docDetailsRemTime.visibility = View.VISIBLE
                mBinding.docDetailsRemTitle.text = context?.resources?.getString(R.string.remind)
                mBinding.docDetailsRemTime.text = mDocumentActions!!.action_reminder_text
                mBinding.reminderDeleteIcon.visibility = View.VISIBLE
            } else {
                mBinding.docDetailsRemTitle.text = context?.resources?.getString(R.string.remind)
                mBinding.docDetailsRemTime.visibility = View.GONE
                mBinding.reminderDeleteIcon.visibility = View.GONE
            }
        }
        val parent = mBinding.root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // Peek height is nine `first_line_x36` heights plus eight `first_line_x35` heights. For
        // example, 40px and 2px give 360 + 16 = 376px; any fraction is dropped by `toInt`.
        val pixel = (requireContext().resources.getDimension(R.dimen.first_line_x36)) * 9
        val pixel2 = (requireContext().resources.getDimension(R.dimen.first_line_x35)) * 8
        bottomSheetBehavior.setPeekHeight((pixel + pixel2).toInt())

        // For this feature and the five after it, the premium icon is hidden only when the feature
        // is non-null and enabled; a null feature counts as not enabled.
        val signDocumentsFeature: Feature? = SubscriptionManager.getInstance(activity!!.baseContext).getSignDocumentsFeature()
        if (signDocumentsFeature != null && signDocumentsFeature.featureEnabled) {
            mBinding.esignPremiumIcon.visibility = View.GONE
        } else {
            mBinding.esignPremiumIcon.visibility = View.VISIBLE
        }
        val remindersFeature: Feature? = SubscriptionManager.getInstance(activity!!.baseContext).getRemindersFeature()
        if (remindersFeature != null && remindersFeature.featureEnabled) {
            mBinding.reminderPremiumIcon.visibility = View.GONE
        } else {
            mBinding.reminderPremiumIcon.visibility = View.VISIBLE
        }
        val ocrExportFeature: Feature? = SubscriptionManager.getInstance(activity!!.baseContext).getOcrExportFeature()
        if (ocrExportFeature != null && ocrExportFeature.featureEnabled) {
            mBinding.textOcrPremiumIcon.visibility = View.GONE
        } else {
            mBinding.textOcrPremiumIcon.visibility = View.VISIBLE
        }
        val lockFeature: Feature? = SubscriptionManager.getInstance(activity!!.baseContext).getLockFeature()
        if (lockFeature != null && lockFeature.featureEnabled) {
            mBinding.lockPremiumIcon.visibility = View.GONE
        } else {
            mBinding.lockPremiumIcon.visibility = View.VISIBLE
        }
        val tagFeature: Feature? = SubscriptionManager.getInstance(activity!!.baseContext).getTagFeature()
        if (tagFeature != null && tagFeature.featureEnabled) {
            mBinding.tagPremiumIcon.visibility = View.GONE
        } else {
            mBinding.tagPremiumIcon.visibility = View.VISIBLE
        }
        val annotateFeature: Feature? = SubscriptionManager.getInstance(activity!!.baseContext).annotateFeature
        if (annotateFeature != null && annotateFeature.featureEnabled) {
            mBinding.annotatePremiumIcon.visibility = View.GONE
        } else {
            mBinding.annotatePremiumIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Stored only; the values take effect when `setupDialog` runs, so calling this afterwards does
     * not update rows already shown.
     */
    fun setDocumentActions(documentActions: DocumentActions) {
        mDocumentActions = documentActions
    }

    /**
     * The listener is optional; each call below uses `?.`, so with no listener a tap only closes
     * the sheet.
     */
    fun setListener(listener: DocumentDetailsBottomSheetListener) {
        mListener = listener
    }

    override fun onClick(v: View?) {
        // Guests must sign in first, except for delete, annotate, print and reorder.
        if (isGuestMode && v?.id != mBinding.rlDelete.id && v?.id != mBinding.rlAnnotate.id && v?.id != mBinding.rlPrint.id && v?.id != mBinding.rlReorder.id) {
            pendingView = v
            // `setCancelable(false)` means the prompt cannot be dismissed by back or an outside
            // tap; the user has to pick sign in or cancel.
            val dialogBuilder = AlertDialog.Builder(requireContext(), R.style.AlertDialogCustom)
            dialogBuilder.setMessage(requireContext().getString(R.string.guest_sign_in_message)).setCancelable(false)
                .setPositiveButton(R.string.signin) { dialog, id ->
                    ZLoginHelper.login(requireActivity(), object : ZLoginHelper.LoginListener {
                        // Only a successful login clears the guest flag. Because `isGuestMode` was
                        // read at construction, this sheet still treats the user as a guest.
                        override fun onLoginSuccess(token: String, baseDomain: String) {
                            dialog.dismiss()
                            appPreference.setGuestUser(false)
                        }

                        override fun onLoginFailure(errMsg: String) {
                            dialog.dismiss()
                        }
                    })
                    // The sheet is closed as soon as login starts, without waiting for the result.
                    dismissAllowingStateLoss()
                }
                .setNegativeButton(R.string.cancel) { dialog, id ->
                    dialog.dismiss()
                }
            val alert = dialogBuilder.create()
            alert.show()

        } else {
            // The sign, OCR, tags, reorder and select-type branches are empty, so a tap on them
            // only reaches the dismiss call below.
            when (v?.id) {
                mBinding.rlSign.id -> {
                }

                mBinding.rlReminder.id -> {
                    // `false` marks a tap on the reminder row, as opposed to the `true` passed for
                    // the reminder delete icon.
                    mListener?.onReminderAction(false)
                }

                mBinding.rlOcr.id -> {
                }

                mBinding.rlTags.id -> {
                }

                mBinding.rlAnnotate.id -> {
                    mListener?.onAnnotateClicked()
                }

                mBinding.rlPrint.id -> {
                    mListener?.onPrintClicked()
                }

                mBinding.rlReorder.id -> {
                }

                mBinding.rlLock.id -> {
                    mListener?.onLockClicked()
                }

                mBinding.rlSelectType.id -> {
                }

                mBinding.rlDelete.id -> {
                    mListener?.onDeleteClicked()
                }
                mBinding.reminderDeleteIcon.id -> {
                    // The delete icon is inside the reminder row but has its own listener, so this
                    // tap is handled here and not as a row tap.
                    mListener?.onReminderAction(true)
                }
                mBinding.rlMove.id -> {
                    mListener?.onMoveClicked()
                }
            }

            // Every path outside guest mode ends here, whether an id matched or not. The
            // state-loss variant lets the dismiss go ahead even after the fragment's state has
            // been saved.
            dismissAllowingStateLoss()

        }
    }

}
