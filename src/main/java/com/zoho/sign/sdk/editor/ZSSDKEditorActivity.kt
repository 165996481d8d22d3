package com.zoho.sign.sdk.editor

import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImagePagerAdapter
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKFieldListAdapter
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorFieldManager
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuController
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorNetworkHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorResultCode
import com.zoho.sign.sdk.editor.util.ZSSDKEditorSigningHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorDownloadViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorReceivedDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSentDocViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorSigningViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorTemplateViewModel
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKEditorViewModel
import com.zoho.sign.sdk.editor.viewmodel.fetchOfflineSignedData
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKVisibleSignatureViewModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.booleanOrFalse
import com.zoho.sign.sdk.extension.clearCacheFolder
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.toPixels
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.profile.activityResults.ZSSDKCredentialCreationResultContract
import com.zoho.sign.sdk.util.ZSSDKAlertDialogHelper
import com.zoho.sign.sdk.util.ZSSDKConstants
import com.zoho.sign.sdk.views.ZSSDKZoomView
import androidx.appcompat.widget.PopupMenu
import android.view.MotionEvent
import kotlin.jvm.internal.Ref
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.zoho.sign.sdk.databinding.ZsSdkEditorFieldLayoutBinding
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.unboxFloatOrZero
import com.zoho.sign.sdk.extension.unboxLongOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.imageview.ShapeableImageView
import com.zoho.sign.sdk.extension.convertDimension
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.convertPxToSp as pxToSp
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.views.scalableImageView.ZSSDKScalableImageView
import org.json.JSONException
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import com.zoho.sign.sdk.editor.fragment.ZSSDKEditorDropDownBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.util.getFirstNonEmptyValue
import com.zoho.sign.sdk.profile.enums.CredentialFor
import com.zoho.sign.sdk.profile.enums.CredentialFrom
import com.zoho.sign.sdk.util.fragment.CredentialUpdateChooserBottomSheet
import java.util.ArrayList
import java.util.Date
import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignedDocumentStatusBottomSheet
import com.zoho.sign.sdk.editor.util.ZSSDKIntentResultData
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.convertUnits
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import java.io.File
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import kotlin.Lazy
import android.view.Gravity
import android.widget.LinearLayout
import com.zoho.sign.sdk.databinding.ZsSdkEditorPopupDialogLayoutBinding
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.removeBadge
import com.zoho.sign.sdk.extension.showBadge
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.HashMap
import android.graphics.Bitmap
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignatureFragment
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.extension.unboxIntOrZero
import kotlin.math.roundToInt
import android.widget.Toast
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKTermsAndConditionsBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKDeclineRequestBottomSheet
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.editor.fragment.ZSSDKDocumentSummaryBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKForwardRequestBottomSheetDialogFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintAndPhysicallySignBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignViaBottomSheetFragment
import com.zoho.sign.sdk.editor.fragment.ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment
import com.zoho.sign.sdk.extension.OfflineStatus
import com.zoho.sign.sdk.extension.getNameFormatOptions
import com.zoho.sign.sdk.extension.getStringOrEmpty
import com.zoho.sign.sdk.network.domainmodel.getOwnerFullName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKSupportViewModelType
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.jsonToPagePointSizeMap
import com.zoho.sign.sdk.util.JsonUtil
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.extension.ActionStatus.AWAITING_FOR_SUBACTION
import com.zoho.sign.sdk.extension.ActionStatus.SIGNING_INITIATED
import com.zoho.sign.sdk.extension.RequestStatus.COMPLETED
import com.zoho.sign.sdk.extension.RequestStatus.CORRECTION
import com.zoho.sign.sdk.extension.RequestStatus.DECLINED
import com.zoho.sign.sdk.extension.RequestStatus.DRAFT
import com.zoho.sign.sdk.extension.RequestStatus.EXPIRED
import com.zoho.sign.sdk.extension.RequestStatus.FORWARDED
import com.zoho.sign.sdk.extension.RequestStatus.HOSTED
import com.zoho.sign.sdk.extension.RequestStatus.IN_PROGRESS
import com.zoho.sign.sdk.extension.RequestStatus.MAILED
import com.zoho.sign.sdk.extension.RequestStatus.MANUALLY_SIGNED
import com.zoho.sign.sdk.extension.RequestStatus.MANUALLY_SIGNING_CORRECTION
import com.zoho.sign.sdk.extension.RequestStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL
import com.zoho.sign.sdk.extension.RequestStatus.MY_PENDING
import com.zoho.sign.sdk.extension.RequestStatus.RECALLED
import com.zoho.sign.sdk.extension.RequestStatus.REJECTED
import com.zoho.sign.sdk.extension.RequestStatus.SIGNED
import com.zoho.sign.sdk.extension.RequestStatus.VIEWED
import com.zoho.sign.sdk.extension.getDimensions
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import android.Manifest
import android.graphics.BitmapFactory
import android.os.Build
import com.zoho.sign.sdk.editor.model.toDomainField
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.decodeBase64Bitmap
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.scaleBitmapToMax
import com.zoho.sign.sdk.util.ZSSDKDocumentPrintAdapter
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.io.FileOutputStream
import android.content.Context
import android.print.PrintManager
import com.zoho.sign.sdk.editor.fragment.ZSSDKPrintDocumentBottomSheetFragment
import com.zoho.sign.sdk.extension.attachBadge
import android.util.TypedValue
import androidx.core.graphics.drawable.toDrawable
import app.ui.clicklisteners.SwitchClickListener
import com.zoho.sign.sdk.R.array
import com.zoho.sign.sdk.R.drawable
import com.zoho.sign.sdk.R.id
import com.zoho.sign.sdk.R.string
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import androidx.lifecycle.Observer
import com.zoho.sign.sdk.database.DaoLambdaDispatcher
import com.zoho.sign.sdk.extension.applySystemBarInsets
import android.view.Menu
import android.view.MenuItem
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailBottomSheet
import com.zoho.sign.sdk.editor.fragment.ZSSDKFieldsListBottomSheet
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.getPickerTypeCode
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import org.apache.commons.io.FileUtils
import android.widget.ImageView

/**
 * Hosts the document editor and implements the listener interfaces of its sheets, dialogs and
 * adapters, so each of those reports back to this single activity.
 */
class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener, ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    PopupMenu.OnMenuItemClickListener, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener, ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener, ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Measures the field text box of the given view and returns its size including
         * its padding and the extra [padding] given in dp.
         */
        @JvmStatic
        fun measurePaddedSize(view: View, padding: Int): Pair<Int, Int> {
            // The padding is read from the field text box, not from the outer view, so the size
            // follows the inner box.
            val paddingLeft = view.findFieldTextBox().paddingLeft
            val paddingRight = view.findFieldTextBox().paddingRight
            val horizontalPadding = paddingRight + paddingLeft
            val paddingTop = view.findFieldTextBox().paddingTop
            val paddingBottom = view.findFieldTextBox().paddingBottom
            val verticalPadding = paddingBottom + paddingTop
            // Measuring must come before measuredWidth and measuredHeight are read, otherwise they
            // hold the values from the last layout pass.
            view.findFieldTextBox().measure(WRAP_CONTENT, WRAP_CONTENT)
            // The extra padding is added once per axis, not once per side. With a measured width
            // of 100, left and right padding of 8 each and a converted padding of 24, the width is
            // 100 + 16 + 24 = 140.
            val width = view.findFieldTextBox().measuredWidth + horizontalPadding + padding.toPixels().toInt()
            val height = view.findFieldTextBox().measuredHeight + verticalPadding + padding.toPixels().toInt()
            return width to height
        }

        /**
         * Rebuilds the editor after its state has changed. A view-only editor just reloads its
         * fields; otherwise fields, field state and page state are reset and the cache folder for
         * the request is cleared.
         */
        @JvmStatic
        fun refreshEditorState(activity: ZSSDKEditorActivity) {
            val viewModel = activity.editorViewModel
            if (viewModel.viewType == ActionStatus.VIEW.action) {
                activity.fieldManager.bindCurrentPageFields()
            } else {
                activity.fieldManager.clearCurrentPageFields()
                viewModel.resetFieldsMap()
                viewModel.resetTotalPageCount()
                activity.clearCacheFolder(viewModel.getRequestId().orDefault(""))
            }
            // The views are refreshed only after the reset, so they read the reset state.
            activity.fieldManager.refreshEditorView()
            activity.menuController.updateMenuVisibility()
            activity.updatePageCountView()
            activity.supportActionBar?.title = viewModel.getDocumentDetails()?.requestName
            // The redirect runs last and only when it is enabled and the URL is neither null nor
            // empty.
            if (activity.editorViewModel.isRedirectEnabled()) {
                val url = activity.editorViewModel.getRedirectUrl()
                if (url.isNullOrEmpty().not()) {
                    activity.openUrlInCustomTab(url!!)
                }
            }
        }

        /**
         * Updates the field list from the source fieldList
         */
        @JvmStatic
        fun updateFieldList(activity: ZSSDKEditorActivity, fieldList: List<DomainFieldType>?, hasSignWelcomePage: Boolean, configBitmask: Int) {
            // This is 1 only when there are no recipients and the document is not a bulk send;
            // that case gets its own removal rules below.
            val pageLayoutCount = if ((activity.editorViewModel.getRecipientCount() == 0) && !activity.editorViewModel.isBulkSend()) 1 else 0
            // Bit 4 of the flags turns the checkout field off
            val hasWelcomeFeature = if ((configBitmask.and(4)) == 0) hasSignWelcomePage else false
            // A null or empty list leaves the adapter's current list unchanged.
            if (!fieldList.isNullOrEmpty()) {
                val allowBulkSend = activity.editorViewModel.isBulkSend()
                val isAttachmentEnabled = activity.editorViewModel.getCurrentUser()?.features?.isAttachmentFieldEnabled.booleanOrFalse()
                val sortedFieldList = fieldList.map { field ->
                    val fieldName = field.fieldTypeName
                    val fieldResourcePair = ZSSDKEditorUtil.getFieldIconResource(fieldName)
                    // Field names that have no icon resource get position -1 and are dropped by
                    // the filter below.
                    val position = fieldResourcePair?.first ?: -1
                    var mandatory = field.isMandatory
                    // Every field except position 8 has its mandatory flag overridden: it is true
                    // unless the position is 12. Only position 8 keeps the flag from the source
                    // field.
                    if (position != 8) {
                        mandatory = position != 12
                    }
                    DomainFieldModel(field.fieldTypeId, field.fieldCategory, mandatory, field.fieldTypeName, ZSSDKEditorUtil.getFieldWidgetName(fieldResourcePair?.first ?: -1), fieldResourcePair?.first ?: -1, fieldResourcePair?.second ?: -1)
                }.sortedBy { it.fieldTypePosition }.filter { it.fieldTypePosition != -1 && it.fieldDrawableResource != -1 }
                // Removals are made on this copy so that the list being iterated is never changed
                // during the forEach.
                val filteredFieldList = ArrayList<DomainFieldModel>()
                filteredFieldList.addAll(sortedFieldList)
                sortedFieldList.forEach { field ->
                    if (allowBulkSend) {
                        // Bulk send removes these seven types whatever the other flags say.
                        if ((field.fieldTypeName == "Dropdown") || (field.fieldTypeName == "Attachment") || (field.fieldTypeName == "Image") || (field.fieldTypeName == "CustomDate") || (field.fieldTypeName == "Checkboxgroup") || (field.fieldTypeName == "Checkout") || (field.fieldTypeName == "Radiogroup")) {
                            filteredFieldList.remove(field)
                        }
                    } else {
                        if (pageLayoutCount == 1) {
                            // With no recipients, Attachment, Image and Checkout are always
                            // removed.
                            if ((field.fieldTypeName == "Attachment") || (field.fieldTypeName == "Image") || (field.fieldTypeName == "Checkout")) {
                                filteredFieldList.remove(field)
                            }
                        } else {
                            // With recipients, Attachment depends on the current user's feature
                            // flag, which counts as false when the user or features are null, and
                            // Checkout depends on hasWelcomeFeature.
                            if (isAttachmentEnabled.not() && (field.fieldTypeName == "Attachment")) {
                                filteredFieldList.remove(field)
                            }
                            if (hasWelcomeFeature.not() && (field.fieldTypeName == "Checkout")) {
                                filteredFieldList.remove(field)
                            }
                        }
                    }
                }
                // Nothing is submitted while the adapter is null.
                activity.fieldListAdapter?.submitList(filteredFieldList)
            }
        }

        fun startFieldDrag(
            field: DomainField,
            activity: ZSSDKEditorActivity,
            inflatedBinding: ZsSdkEditorFieldLayoutBinding
        ) {
            // Only these field types open the popup and become the drag target. Every other type
            // returns without touching dragState.
            val type = field.fieldTypeName
            when(type){
                "Dropdown", "Checkboxgroup", "Checkout", "Radiogroup" -> {
                    val nestedBinding = inflatedBinding.root

                    activity.dragState.fieldView =
                        nestedBinding  //Adding bindings root layout for all the fields as the field view
                    activity.showEditorPopup(nestedBinding, field.fieldTypeName)
                }

                else -> return
            }

        }

        fun onFieldTouch(
            activity: ZSSDKEditorActivity, view: View,
            event: MotionEvent
        ): Boolean {
            // Templates can only be edited by users who are allowed to edit them.
            if (activity.editorViewModel.isFromTemplate){
                // If the template details are missing, the owner id falls back to an empty string.
                // A null userDetail counts as not allowed, so the touch is left unhandled.
                if (!activity.editorViewModel.userDetail?.isTemplateEditAllowed(activity.editorViewModel.templateDetails?.ownerId.getStringOrDefault(""))
                        .booleanOrFalse()){
                    return false
                }
            }
            activity.dragState.fieldView = view
            activity.editorViewModel.viewId = view.id
            if (activity.dragState.fieldView == null || activity.editorViewModel.isVisibleSignFieldInProgress) return false
            activity.editorViewModel.fieldId = activity.dragState.fieldView!!.id
            activity.fieldManager.hideFieldsExcept(activity.editorViewModel.fieldId)
            activity.dismissEditorPopup()
            val resizerView = activity.dragState.fieldView!!.findFieldResizeView()
            // The radio group tag wins over the checkbox group tag, and the view id is used only
            // when neither is set. The ACTION_UP branch resolves the key in the same order, so
            // both look up the same fieldsMap entry.
            val type = activity.dragState.fieldView!!.getTag(R.id.radioGroupId) as Int? ?: -1
            val checkBoxGroupType = activity.dragState.fieldView!!.getTag(R.id.checkboxGroupId) as Int? ?: -1
            val fieldTag = if (type == -1) if (checkBoxGroupType != -1) checkBoxGroupType else activity.dragState.fieldView!!.id else type
            val domainField = activity.editorViewModel.fieldsMap[fieldTag]
            val type1 = domainField?.fieldTypeName.getStringOrDefault("")
            // The resize handle appears only for non-attachment fields and only when the current
            // user is not the one signing.
            if (type1 != "Attachment" && !activity.editorViewModel.hasToSign()){
                resizerView.visibility = View.VISIBLE
            }
            val touchRawX = event.rawX
            val touchRawY = event.rawY

            val currentPageLayout = activity.binding.editorViewPager.findViewWithTag<View>("Page${activity.binding.editorViewPager.currentItem}")
            val zoomView = currentPageLayout.findZoomView()
            // A zoom below 1 is treated as 1, so touch offsets are never divided by a ratio under
            // one or by zero.
            val zoomRatio = zoomView.zoom.coerceAtLeast(1f)
            // In the visible-sign flow, a tap on a field the signer cannot move opens the popup
            // instead of starting a drag.
            if (activity.editorViewModel.shouldUseVisibleSign() &&
                !activity.editorViewModel.isSelfSign && !domainField?.isDraggable.booleanOrFalse() && !activity.editorViewModel.isFirstRecipientEditable){
                activity.showEditorPopup(activity.dragState.fieldView!!, type1)
            }
            // Every action returns true while the field can be moved, so the view keeps receiving
            // the rest of the gesture. Otherwise false is returned and the touch passes on.
            if (!activity.editorViewModel.hasToSign() || domainField?.isDraggable.booleanOrFalse()) {

                when (event.actionMasked) {

                    MotionEvent.ACTION_DOWN -> {
                        // This tells the zoom view that a field is being dragged. It is cleared on
                        // ACTION_UP.
                        zoomView.setFieldDragging(true)
                        // Get actual position of the zoom view on the screen
                        val zoomViewLocation = IntArray(2)
                        zoomView.getLocationOnScreen(zoomViewLocation)
                        val zoomViewLeft = zoomViewLocation[0]
                        val zoomViewTop = zoomViewLocation[1]

                        // Adjust for zoom ratio
                        activity.dragState.xDelta =
                            (touchRawX - zoomViewLeft) / zoomRatio - activity.dragState.fieldView!!.x
                        activity.dragState.yDelta =
                            (touchRawY - zoomViewTop) / zoomRatio - activity.dragState.fieldView!!.y
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {

                        activity.editorViewModel.draftDocumentEdited = true

                        // Keeps the view pager from treating the drag as a page swipe. It is
                        // released again on ACTION_UP.
                        activity.binding.editorViewPager.requestDisallowInterceptTouchEvent(true)

                        // Get actual position of the zoom view on the screen
                        val zoomViewLocation = IntArray(2)
                        zoomView.getLocationOnScreen(zoomViewLocation)
                        val zoomViewLeft = zoomViewLocation[0]
                        val zoomViewTop = zoomViewLocation[1]

                        // Adjust touch coordinates according to zoom ratio

                        val adjustedX =
                            ((touchRawX - zoomViewLeft) / zoomRatio) - activity.dragState.xDelta
                        val adjustedY =
                            ((touchRawY - zoomViewTop) / zoomRatio) - activity.dragState.yDelta

                        // Constrain within bounds of viewPagerContainer
                        activity.dragState.fieldView!!.x = adjustedX.coerceIn(
                            0f,
                            (activity.editorViewModel.viewPagerWidth - activity.dragState.fieldView!!.width).toFloat()
                        )
                        activity.dragState.fieldView!!.y = adjustedY.coerceIn(
                            0f,
                            (activity.editorViewModel.viewPagerHeight - activity.dragState.fieldView!!.height).toFloat()
                        )
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Enable zooming again
                        zoomView.setFieldDragging(false)
                        var fieldView = activity.dragState.fieldView!!
                        val editorViewModel = activity.editorViewModel
                        val fieldId = fieldView.id
                        val fieldTag = fieldView.getTag(R.id.radioGroupId) as Int? ?: -1
                        val checkboxGroupTag =
                            fieldView.getTag(R.id.checkboxGroupId) as Int? ?: -1

                        val actualFieldTag = if (fieldTag != -1) fieldTag else if (checkboxGroupTag != -1) checkboxGroupTag else fieldId
                        // The moved position is written into the field, and that field is then
                        // stored under its fieldPosId for the selected recipient. This keeps the
                        // recipient's copy in step with the view. selectedRecipientPosition must
                        // be a valid index into recipients.
                        val existingField = editorViewModel.fieldsMap[actualFieldTag]

                        existingField?.let {
                            editorViewModel.updateFieldPosition(
                                it,
                                fieldView,
                                fieldView.findFieldContainer(),
                                fieldId
                            )
                        }
                        existingField?.let {
                            editorViewModel.recipients[editorViewModel.selectedRecipientPosition].setField(
                                it.fieldPosId,
                                it
                            )
                        }

                        if (event.action == MotionEvent.ACTION_UP) {
                            activity.showEditorPopup(fieldView, existingField?.fieldTypeName)
                        }
                        activity.binding.editorViewPager.requestDisallowInterceptTouchEvent(false)
                        return true
                    }

                }
                return true
            }
            return false
        }

        fun onAttachmentActivityResult(activity: ZSSDKEditorActivity, result: ActivityResult) {
            activity.zsSdkUtil.onActivityResultReceived()
            val resultCode = result.resultCode
            if (activity.dragState.fieldView != null) {
                // Only result code 86 triggers the attachment update, and any other code is
                // ignored. The field is looked up by the view id alone, with no group tags.
                if (resultCode == ZSSDKConstants.ATTACHMENT_ACTIVITY_RESULT_CODE) {

                    val editorViewModel = activity.editorViewModel
                    val domainField = editorViewModel.fieldsMap[activity.dragState.fieldView?.id]
                    // The update runs in lifecycleScope, so it is cancelled if the activity is
                    // destroyed.
                    activity.lifecycleScope.launch {
                        updateAttachmentActivityResult(editorViewModel, domainField, activity)
                    }

                }
            }
        }

        fun handleFieldActivityResult(activity: ZSSDKEditorActivity, it: ActivityResult) {
            activity.zsSdkUtil.onActivityResultReceived()
            // Only result code 80 applies the edited field.
            if (it.resultCode == ZSSDKConstants.FIELDS_EDIT_OPTION_RESULT_CODE) {
                try {
                    activity.editorViewModel.draftDocumentEdited = true
                    // The editing field is captured locally before the shared references are
                    // cleared, so a later result cannot reuse it.
                    val field = activity.zsSdkUtil.editingField
                    // A missing intent or missing extras give 0 for both coordinates.
                    val radioXValue = it.data?.getFloatExtra("radioXValue", 0f).unboxFloatOrZero()
                    val radioYValue = it.data?.getFloatExtra("radioYValue", 0f).unboxFloatOrZero()
                    activity.zsSdkUtil.editingField = null
                    activity.zsSdkUtil.editingSubField = null
                    if (field != null ) {
                        activity.editorViewModel.textProps = field.textFieldProperty
                        activity.dragState.fieldView!!.setTag(R.id.props, activity.editorViewModel.buildTextPropsJson())
                        val editorViewModel = activity.editorViewModel
                        val type = field.fieldTypeName
                        if (!editorViewModel.isSelfSign) {
                           when(type){
                                "Checkbox" -> {}
                                "Radiogroup" -> {}
                                "Checkboxgroup" -> {}
                                "Checkout" -> {
                                    // Checkout text is shown only with a positive amount and a
                                    // non-empty currency code. It is written as the currency code,
                                    // a space, then the amount.
                                    if (field.amount > 0 && field.currencyCode?.isNotEmpty().booleanOrFalse()) {
                                        val value = field.currencyCode + " " + field.amount
                                        val id = activity.dragState.fieldView?.id
                                        val fieldView = activity.dragState.fieldView?.findFieldContainer()
                                        if (fieldView != null && id != null) {
                                            activity.updateFieldTextView(id, fieldView, value, true)
                                        }
                                    }
                                }
                                else -> {
                                    var defaultSignerName = field.defaultValue
                                    // A default value that is empty or reads "true" or "false" is
                                    // not shown. The field name is displayed instead.
                                    if (TextUtils.isEmpty(defaultSignerName) || defaultSignerName == "false" || defaultSignerName == "true") {
                                        defaultSignerName = field.fieldName
                                    }
                                    val id = activity.dragState.fieldView?.id
                                    val fieldView = activity.dragState.fieldView?.findFieldContainer()
                                    if (fieldView != null && id != null) {
                                        activity.updateFieldTextView(id, fieldView, defaultSignerName, true)
                                    }
                                }
                            }

                        }

                        // fieldsMap is rebuilt from the selected recipient's fields before
                        // switchCase edits it. It is written back afterwards, so the recipient
                        // keeps the edits.
                        editorViewModel.loadFieldsMap(editorViewModel.selectedRecipient.fields)

                        switchCase(activity, editorViewModel, field, type, radioXValue, radioYValue)

                        editorViewModel.selectedRecipient.setFields(editorViewModel.fieldsMap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun switchCase(
            activity: ZSSDKEditorActivity,
            editorViewModel: ZSSDKEditorViewModel,
            field: DomainField,
            type: String?,
            radioXValue: Float,
            radioYValue: Float
        ) {
            // The first branch restores the field's value after updating the views and stores the
            // field through putField. The second branch shows the value in the field text and
            // saves the position from the current view.
            if (!editorViewModel.isSelfSign && !editorViewModel.isFirstRecipientEditable) {
                // The value is read before the type-specific work so the field goes back out with
                // it unchanged.
                val fieldValue = field.fieldValue
                when (type) {
                    "Checkboxgroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        // Deleted sub-fields are removed from the current page before the
                        // remaining ones are placed. This keeps removed options from staying on
                        // screen.
                        removeSubFieldViews(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.placeSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioYValue)
                    }
                    "Radiogroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        removeSubFieldViewsFromLayout(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.layoutSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioYValue)
                    }
                    "Checkbox" -> {
                        val root = activity.dragState.fieldView?.findFieldContainer()

                        val nestedRoot = root?.findFieldTextBox()
                        // The checkbox image follows the default value, and only the exact string
                        // "true" shows it as checked.
                        nestedRoot?.setBackgroundResource(
                            if (field.defaultValue == "true") R.drawable.sign_sdk_ic_checkbox_editor else R.drawable.sign_sdk_ic_uncheckbox_editor
                        )

                    }
                }
                field.fieldValue = fieldValue
                editorViewModel.putField(field.fieldPosId, field)
            } else {

                var fieldValue = field.fieldValue
                when (type) {
                    "Checkbox" -> {
                        val root = activity.dragState.fieldView?.findFieldContainer()
                        val nestedRoot = root?.findFieldTextBox()
                        nestedRoot?.setBackgroundResource(
                            if (field.defaultValue == "true") R.drawable.sign_sdk_ic_checkbox_editor else R.drawable.sign_sdk_ic_uncheckbox_editor
                        )
                    }

                    "Checkboxgroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        removeSubFieldViews(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.placeSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioYValue)
                    }
                    "Radiogroup" -> {
                        val deletedSubFields = field.deletedSubFieldList
                        val subFieldsFragment = activity.binding.editorViewPager.findViewWithTag<View>(
                            "Page"
                                    + activity.binding.editorViewPager.currentItem
                        )
                        removeSubFieldViewsFromLayout(deletedSubFields, subFieldsFragment?.findImageContainer())
                        activity.layoutSubFields(field, editorViewModel.viewPagerWidth, editorViewModel.viewPagerHeight, radioXValue,radioYValue)
                    }

                    else -> {
                        // The stored value is read as epoch milliseconds and formatted with the
                        // field's date format in the device locale. A null value gives 0, the
                        // epoch start. A non-numeric value throws and is caught by the caller.
                        if (type == "Date" || type == "CustomDate") {
                            val dateFormatString = field.dateFormat.getStringOrDefault("")
                            val formatter = SimpleDateFormat(dateFormatString, Locale.getDefault())
                            val calendar = Calendar.getInstance().apply {
                                timeInMillis = field.fieldValue?.toLong().unboxLongOrZero()
                            }
                            fieldValue = formatter.format(calendar.time)
                        }
                        val id = activity.dragState.fieldView?.id
                        val fieldView = activity.dragState.fieldView?.findFieldContainer()
                        if (fieldView != null && id != null) {
                            activity.updateFieldTextView(id, fieldView, fieldValue, true)
                        }
                    }
                }

                // The position is taken from the field's current view and keyed by fieldPosId.
                editorViewModel.updateFieldPosition(field, activity.dragState.fieldView, activity.dragState.fieldView?.findFieldContainer(), field.fieldPosId)
            }
        }

        // Handles a tap on an editor field. It auto-fills profile, date and image fields, or opens
        // the matching input sheet while the field is still empty.
        fun handleFieldClick(
            activity: ZSSDKEditorActivity,
            binding: ZsSdkEditorFieldLayoutBinding,
            dateFormat: String?,
            nameType: String?,
            title: String?
        ) {
            // Every click is ignored while a visible-sign field is in progress. This return comes
            // before the animation is cleared.
            if (activity.editorViewModel.isVisibleSignFieldInProgress)
                return
            val fieldView = binding.root
            val fieldId = fieldView.id
            // The selected recipient position must be a valid index here, because indexing throws
            // when it is out of range. A field id that is not found skips straight to clearing the
            // animation.
            val field =
                activity.editorViewModel.recipients[activity.editorViewModel.selectedRecipientPosition].fields.get(
                    fieldId
                )
            if (field != null) {
                activity.dragState.fieldView = fieldView
                activity.editorViewModel.setViewId(fieldId)
                val fieldTextBox = fieldView.findFieldTextBox()
                val fieldContainer = fieldView.findFieldContainer()
                val fieldTypeName = field.fieldTypeName
                val fieldValue = getFirstNonEmptyValue(field, null)

                val value =
                    when (fieldTypeName) {
                        "Company" -> {
                            // Host and guest signers take profile values from the view model.
                            // Every other signer uses the logged-in user's profile.
                            if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest)
                                activity.editorViewModel.userDetail?.userProfile?.company
                            else
                                activity.editorViewModel.company
                        }

                        "Jobtitle" -> {
                            if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest)
                                activity.editorViewModel.userDetail?.userProfile?.jobTitle
                            else
                                activity.editorViewModel.job
                        }

                        "Name" -> {
                            val firstName = if (activity.editorViewModel.isHost || activity.editorViewModel.isGuest) activity.editorViewModel.firstName else activity.editorViewModel.userDetail?.userProfile?.firstName
                            val lastName = if (activity.editorViewModel.isHost || activity.editorViewModel.isGuest) activity.editorViewModel.lastName else activity.editorViewModel.userDetail?.userProfile?.lastName
                            if (nameType == "FIRST_NAME")
                                firstName
                            else if (nameType == "LAST_NAME")
                                lastName
                            else
                                if (activity.editorViewModel.isHost || activity.editorViewModel.isGuest) activity.editorViewModel.fullName else "$firstName $lastName".trim()
                        }

                        "Email" -> {
                            if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest)
                                activity.editorViewModel.userDetail?.userProfile?.email
                            else
                                activity.editorViewModel.email
                        }

                        in arrayOf<String?>("Signature", "Initial", "Stamp") -> {
                            var bitmapRef =
                                when (fieldTypeName) {
                                    "Signature" -> activity.editorViewModel.signatureImageBitmap ?: activity.editorViewModel.visibleSignSignatureBitmap
                                    "Initial" -> activity.editorViewModel.initialImageBitmap ?: activity.editorViewModel.visibleSignInitialBitmap
                                    else -> activity.editorViewModel.stampImageBitmap
                                }

                            if (bitmapRef != null) {
                                // With visible sign on and no drawn signature or initial, the
                                // bitmap came from the visible-sign fallback. The field is only
                                // selected, not filled, and the input-sheet step below is skipped.
                                // Stamp has no visible-sign fallback, so it is left out.
                                if (activity.editorViewModel.shouldUseVisibleSign() && fieldTypeName != "Stamp" && activity.editorViewModel.signatureImageBitmap == null && activity.editorViewModel.initialImageBitmap == null) {
                                    activity.selectField(
                                        fieldId,
                                        fieldTypeName.getStringOrDefault("")
                                    )
                                    binding.editorFieldContainer.clearAnimation()
                                    return
                                }
                                fieldTextBox.hint = ""
                                fieldTextBox.background = BitmapDrawable(activity.resources, bitmapRef)
                                activity.applyImageToField(fieldView, fieldContainer, field, bitmapRef)
                                activity.updateFieldValue(fieldId, "")
                                // The container stops taking clicks so a second tap does not
                                // reopen a sheet for a filled image field. Dragging stays
                                // available through the listener.
                                fieldContainer.isClickable = false
                                activity.setupDragListener(fieldView)
                                ""
                            }
                            else
                                null
                        }

                        "Date" -> {
                            val date = Date()
                            // With no format given, MM/dd/yyyy in the default locale gives a
                            // two-digit month and day and a four-digit year, separated by slashes.
                            val dateFormatUsed = SimpleDateFormat(dateFormat
                                ?: "MM/dd/yyyy", Locale.getDefault())
                            val formattedField = dateFormatUsed.format(date)
                            // The stored value is the current time in milliseconds as a decimal
                            // string. The shown text is the formatted form.
                            activity.updateFieldValue(fieldId, date.time.toString())
                            formattedField
                        }

                        else -> {
                            null
                        }
                    }
                // Image fields return "" once applied, so they fail this check and get no text
                // overlay. A null value also skips this block.
                if (value != null && (fieldTypeName == "Date" || value.trim()
                        .isNotEmpty())
                ) {
                    fieldContainer.background = activity.getDrawable(
                        com.zoho.sign.sdk.R.drawable.sign_sdk_rect_enabled_dotted_box
                    )
                    // A date field already stored its milliseconds at the date step, and the
                    // formatted text must not overwrite that stored value.
                    if (fieldTypeName != "Date") activity.updateFieldValue(fieldId, value)
                    activity.showFieldValue(fieldId, fieldContainer, value, false)
                    activity.editorViewModel.fieldUpdated.setValue(true)
                    // For a signer who is neither host nor guest, the received-document view model
                    // is told of the update too, except for dates.
                    if (!activity.editorViewModel.isHost && !activity.editorViewModel.isGuest && fieldTypeName != "Date"){
                        activity.receivedDocViewModel.saveFields(fieldId, null)
                    }
                }
                // Only fields that are still empty open their input sheet
                val allowDialogFields =
                    when (fieldTypeName) {

                        "Signature" ->
                            activity.editorViewModel.signatureImageBitmap == null &&
                                    activity.editorViewModel.visibleSignSignatureBitmap == null

                        "Initial" ->
                            activity.editorViewModel.initialImageBitmap == null &&
                                    activity.editorViewModel.visibleSignInitialBitmap == null

                        // Stamp never uses visible sign selection
                        "Stamp" ->
                            activity.editorViewModel.stampImageBitmap == null

                        else -> true
                    }
                // A sheet opens only when no value was filled in and no image exists. For example,
                // a Name field whose profile name is blank yields "", which falls through to the
                // text dialog.
                if (allowDialogFields && value.isNullOrEmpty()) {
                    when (fieldTypeName) {
                        "Signature" -> activity.openSignatureOrInitialSheet(fieldId, fieldTypeName)
                        "Initial" -> activity.openSignatureOrInitialSheet(fieldId, fieldTypeName)
                        "Dropdown" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            // The prefill is the stored value when it is not blank and the field
                            // default when it is blank. It is null when there is no stored value.
                            val defaultValue =
                                if (fieldValue != null)
                                    (if (fieldValue.isBlank()) field.defaultValue else fieldValue)
                                else
                                    null
                            val dropDownValueList = field.dropdownValues
                            // The tag lookup keeps rapid taps from stacking a second dropdown
                            // sheet.
                            if (activity.supportFragmentManager.findFragmentByTag("dropDownSheet") == null) {
                                val dropDownList = ArrayList<String>()
                                if (!dropDownValueList.isNullOrEmpty()) {
                                    for (dropDownValue in dropDownValueList) {
                                        dropDownList.add(dropDownValue.dropdownValue.getStringOrDefault(""))
                                    }
                                }
                                val dropDownSheet = ZSSDKEditorDropDownBottomSheetDialogFragment()
                                val bundle = Bundle()
                                bundle.putStringArrayList("list", dropDownList)
                                bundle.putString("title", title)
                                bundle.putString("defaultValue", defaultValue)
                                dropDownSheet.arguments = bundle
                                dropDownSheet.show(activity.supportFragmentManager, "dropDownSheet")
                            }
                        }
                        "Attachment" -> launchAttachmentActivity(activity, field.attachmentList, field.fieldId)
                        "Image" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            // Modes that are absent count as not allowed.
                            val allowedCapture =
                                activity.receivedDocViewModel.getAllowedImageFieldModes()?.capture.booleanOrFalse()
                            val allowedUpload =
                                activity.receivedDocViewModel.getAllowedImageFieldModes()?.upload.booleanOrFalse()
                            val credentialChooser = CredentialUpdateChooserBottomSheet()
                            val bundle = Bundle()
                            bundle.putSerializable("argument_chooser_for", CredentialFor.IMAGE)
                            bundle.putBoolean("is_allowed_upload", allowedUpload)
                            bundle.putBoolean("is_allowed_capture", allowedCapture)
                            credentialChooser.arguments = bundle
                            credentialChooser.show(
                                activity.supportFragmentManager,
                                "bottom_sheet_credential_update_chooser"
                            )
                        }
                        "Stamp" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            CredentialUpdateChooserBottomSheet.showStampChooser(
                                activity.supportFragmentManager
                            )
                        }
                        "CustomDate" -> {
                            activity.editorViewModel.setViewId(fieldId)
                            ZSSDKDatePickerBottomSheet.showDatePicker(
                                fragmentManager = activity.supportFragmentManager,
                                title = title,
                                showOnlyCalendar = true,
                                selectedDate = fieldValue,
                                dateFormat = dateFormat.orEmpty(),
                                minMillis = 0L
                            )
                        }
                        "Formula" -> {

                        }
                        else -> {
                            // Text-like fields need a title, and without one nothing opens.
                            if (title != null) {
                                activity.editorViewModel.setViewId(fieldId)
                                val defaultValue =
                                    fieldTypeName.getStringOrDefault("")
                                val prefilledValue =
                                    if (fieldValue != null) (if (fieldValue.isBlank()) field.defaultValue else fieldValue)
                                    else null

                                activity.showEditTextDialog(
                                    title,
                                    defaultValue,
                                    prefilledValue,
                                    field.validation,
                                    field.textFieldProperty?.maxFieldLength
                                        ?: 2048
                                )
                            }
                        }
                    }
                }
            }
            // This runs on every path that does not return early.
            binding.editorFieldContainer.clearAnimation()
        }

        fun updateDocumentDetails(
            activity: ZSSDKEditorActivity,
            documentDetails: DomainDocumentDetails
        ) {
            val supportActionBar = activity.supportActionBar
            if (supportActionBar != null) {
                supportActionBar.title = documentDetails.requestName
            }
            with(activity.editorViewModel) {
                if (documentDetails.actions.isNotEmpty()) {
                    // Print-and-sign shows only for an in-progress request that allows manual
                    // signing, has no payment and does not use visible sign.
                    activity.menuHolder.printAndPhysicallySign?.isVisible =
                        documentDetails.isManualSigningAllowed && documentDetails.requestStatus == RequestStatus.IN_PROGRESS.status && !getPaymentFieldDetails().hasPayment && !shouldUseVisibleSign()

                    // Only the first action decides the menu state below.
                    val firstOrdinal = documentDetails.actions.firstOrNull()

                    firstOrdinal?.let {
                        // Once this action is finished, the sign and approval menu items are
                        // hidden. The action status is then written into the request status of the
                        // document details that receivedDocViewModel currently holds.
                        if (it.actionStatus == ActionStatus.SIGNED.action ||
                            it.actionStatus == ActionStatus.REJECTED.action ||
                            it.actionStatus == ActionStatus.FORWARDED.action ||
                            it.actionStatus == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action ||
                            it.actionStatus == ActionStatus.MANUALLY_SIGNED.action ||
                            it.actionStatus == ActionStatus.OFFLINE_SIGNED.action

                        ) {

                            activity.menuHolder.printAndPhysicallySign?.isVisible = false
                            activity.menuHolder.hideApprovalMenuItems()
                            // This shadows the parameter, so the write below goes to the view
                            // model's copy, not the argument.
                            val documentDetails =
                                activity.receivedDocViewModel.getDocumentDetailsLiveData().getValue()

                            documentDetails?.requestStatus = it.actionStatus

                        } else {
                            // In-person signing hides the approval items even while the action is
                            // still open.
                            if (viewType == ActionStatus.IN_PERSON_SIGN.action) {
                                activity.menuHolder.hideApprovalMenuItems()
                            }
                        }
                    }

                }
            }

            // Unlike handleFieldClick, an out-of-range position here skips setting the recipient
            // fields instead of throwing.
            val recipient =
                activity.editorViewModel.recipients.getOrNull(activity.editorViewModel.selectedRecipientPosition)

            recipient?.recipientFields?.let { fields ->
                activity.signingViewModel.computeChangedFields(fields.values.toList())
            }

            // The document is requested only after the title, menus and recipient fields are
            // updated.
            activity.requestDocument(false)
        }

        // Builds the credential-creation request, with a name prefill that depends on the signer
        // role.

        fun launchCredentialCreation(
            activity: ZSSDKEditorActivity,
            credentialFrom: CredentialFrom,
            credentialFor: CredentialFor
        ) {
            // For self-sign the name is the profile first and last name, trimmed, so "Ann" and ""
            // give "Ann". A host gets fullName, and anyone else gets an empty string.
            val userFullName: String? = if (activity.editorViewModel.isSelfSign) {
                "${
                    (activity.editorViewModel.userDetail?.userProfile?.firstName)
                        .getStringOrDefault("")
                } ${
                    (activity.editorViewModel.userDetail?.userProfile?.lastName)
                        .getStringOrDefault("")
                }".trim()
            } else {
                if (activity.editorViewModel.isHost) {
                    activity.editorViewModel.fullName
                }else{
                    ""
                }
            }
            val meta = ZSSDKCredentialCreationResultContract.CredentialCreationMeta(
                credentialFor = credentialFor,
                credentialFrom = credentialFrom,
                defaultText = userFullName.orEmpty()
            )
            activity.credentialCreationActivityLauncher.launch(meta, null)
        }

        // Asks whether to save a draft. Only the "Yes" button runs saveDraft.

        fun showSaveDraftDialog(activity: ZSSDKEditorActivity) {
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_draft_conformation_header_text),
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_document_editor_activity_save_draft_message),
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_no),
                activity.getString(com.zoho.sign.sdk.R.string.zsign_sdk_yes),
                true,
                activity.supportFragmentManager,
                { dialogListener ->
                    if ((dialogListener as? DialogListener)?.isPositiveClicked == true) {
                        activity.signingHandler.saveOrSendDocument(isSaveRequest = true)
                    }
                }
            )
        }

        /**
         * Answer of the leave-editor dialog shown on back press: "Yes" saves the draft, "No"
         * leaves the editor without saving.
         */
        fun onExitDialogResult(activity: ZSSDKEditorActivity, dialogListener: Any?) {
            if ((dialogListener as? DialogListener)?.isPositiveClicked == true) {
                activity.signingHandler.saveOrSendDocument(isSaveRequest = true)
            } else {
                activity.finish()
            }
        }

        fun showSignedDocumentStatus(context: ZSSDKEditorActivity, successMessage: String, status: String?, isPhysicallySignedDocumentAccpeted: Boolean =false, message: String = "") {
            // Any status outside this list sets result 96 and finishes the activity, but execution
            // continues below.
            if(status!=ActionType.SIGN.type && status!=ActionType.INPERSONSIGN.type &&  status!=ActionType.APPROVER.type && status!=ActionType.WITNESSSIGN.type && status!=ActionType.WITNESS.type  && status!=ActionType.MANAGE.type && status!=RequestStatus.MANUALLY_SIGNED.status && status!=RequestStatus.COMPLETED.status){
                context.setResultData(message = successMessage, resultCode = 96)
                context.finish()
            }

            val viewModel = context.getEditorViewModel()
            // The tag check keeps a second status sheet from stacking on one already shown.
            if(context.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet")==null){
                ZSSDKSignedDocumentStatusBottomSheet().apply {
                    arguments = Bundle().apply {
                        putString("status", status)
                        putString("responseMessage", message)
                        putBoolean("isPhysicallySignedDocumentAccpeted", false)
                        putString("viewType", viewModel.viewType)
                        putString("request_id", viewModel.requestId)
                        putBoolean("isDisableSendMail", viewModel.isSendMailDisabled)
                        putBoolean("isDisableDownloadPdf", viewModel.isDownloadPdfDisabled)
                        putBoolean("Guest", viewModel.isGuest)

                    }
                }.show(
                    context.supportFragmentManager,
                    "signedDocumentStatusSheet"
                )
            }

            // This result replaces any set above, so 97 or 96 is the one returned.
            if(isPhysicallySignedDocumentAccpeted){
                context.setResultData(resultCode = 97)
            }else{
                context.setResultData(resultCode = 96)
            }

        }

        /** Closes the editor once its work is done (the offline signature is saved). */
        @JvmStatic
        fun closeEditor(activity: ZSSDKEditorActivity) {
            activity.finish()
        }

        fun addFieldViewDefault(
            context: ZSSDKEditorActivity,
            width: Float,
            height: Float,
            left: Float = 0f,
            top: Float = 0f,
            domainField: DomainField,
            currentPage: Int,
            subfield: DomainSubField? = null,
            isPhysical: Boolean,
        ){
            context.addFieldView(width,height,left,top,domainField,currentPage, true, false,subfield,isPhysical,true,true)

        }

        fun ZSSDKEditorActivity.setResultData(
            message: String = "",
            extraInfo: String? = null,
            extraDetail: String? = null,
            resultCode: Int,
        ) {
            val zsSDKIntentResultData = ZSSDKIntentResultData(message, resultCode, extraDetail, extraInfo)

            val resultIntent = Intent().apply {
                putExtra("result_data", getZsSdkUtil().getGson().toJson(zsSDKIntentResultData))
            }
            setResult(Activity.RESULT_OK, resultIntent)
        }

        // Helper function to build a URL with a query parameter

        @Throws(MalformedURLException::class, URISyntaxException::class)
        fun buildUrlWithParam(url: String, paramName: String, paramValue: String?): String {
            // URL() throws MalformedURLException, and toURI() throws URISyntaxException for text
            // outside RFC 2396.
            val parsedUrl = URL(url)
            val query = parsedUrl.toURI().query
            val hasQuery = query?.isNotEmpty() ?: false
            // With no query, "name" and "v" give "...?name=v"; with an existing query "a=1" they
            // give "...?a=1&name=v". paramValue is appended as given, without encoding.
            val separator = if (hasQuery) "&" else "?"
            return parsedUrl.toString() + separator + paramName + "=" + paramValue
        }

        fun launchAttachmentActivity(
            context:ZSSDKEditorActivity,
            attachmentList:List<com.zoho.sign.sdk.network.domainmodel.DomainAttachment>,
            fieldId:String?=null,
            isSigned:Boolean=false){
            val intent = Intent(context, ZSSDKAttachmentActivity::class.java)
            intent.putExtra("request_id", context.getEditorViewModel().requestId)
            intent.putExtra("action_id",context.getEditorViewModel().actionId2)
            intent.putExtra("field_id",fieldId)
            intent.putExtra("is_host",context.getEditorViewModel().isHost)
            intent.putExtra("is_signed",isSigned)
            intent.putExtra("is_owner",context.getEditorViewModel().isOwner)
            // The count is taken from the list before it is handed to insertAttachments.
            intent.putExtra("uploaded_attachment_count",attachmentList.size)

            // The attachment screen starts only from insertAttachments' callback, after the list
            // has been handed over.
            context.getEditorViewModel().insertAttachments(attachmentList) {
                context.startActivity(intent)
            }

        }

        fun removeSubFieldViews(domainFieldSubFieldList: ArrayList<DomainSubField>, currentRadioButtonGroup: ConstraintLayout?) {
            if(domainFieldSubFieldList.isNotEmpty()){
                for (subfield in domainFieldSubFieldList){
                    // Each subfield's id is its view id inside the group; ids with no view in the
                    // group are skipped.
                    val currentRadioBtn = currentRadioButtonGroup?.findViewById<View>(subfield.id)
                    if (currentRadioBtn!=null) currentRadioButtonGroup?.removeView(currentRadioBtn)
                }
            }
        }

        fun removeSubFieldViewsFromLayout(domainFieldSubFieldList: ArrayList<DomainSubField>, currentRadioButtonGroup: ConstraintLayout?) {
            if(domainFieldSubFieldList.isNotEmpty()){
                for (subfield in domainFieldSubFieldList){
                    val currentRadioBtn = currentRadioButtonGroup?.findViewById<View>(subfield.id)
                    if (currentRadioBtn!=null) currentRadioButtonGroup?.removeView(currentRadioBtn)
                }
            }
        }

        fun startDocumentDownload(context: ZSSDKEditorActivity, includeAttachments: Boolean = false, includeFields: Boolean = false) {
            if(isNetworkAvailable()){
                val editorViewModel = context.getEditorViewModel()
                // Nothing is downloaded without at least one action; only the first action's id is
                // sent.
                if(!editorViewModel.documentDetails?.actions.isNullOrEmpty()){
                    val workManager = WorkManager.getInstance(context)
                    val requestBuilder = ZSSDKDownloadWorker.buildWorkRequest(
                        documentName = getStringOrDefault(editorViewModel.documentDetails?.requestName, ""),
                        requestId = getStringOrDefault(editorViewModel.documentDetails?.requestId, ""),
                        actionId = getStringOrDefault(editorViewModel.documentDetails?.actions?.firstOrNull()?.actionId, ""),
                        isZipFile = editorViewModel.documentsList.size>1
                    )

                    // With KEEP, an unfinished download under this unique name keeps running and
                    // the new request is dropped.
                    workManager.enqueueUniqueWork("sign_sdk_download_worker",ExistingWorkPolicy.KEEP, requestBuilder)

                    val infoMessage = context.getString(R.string.zsign_sdk_download_document_info_message)
                    context.showCustomToast(infoMessage, 0)

                }
            }else{
               // Offline, no work is queued and the current selection is cleared.
               context.clearSelection()
            }
        }

        private const val VISIBLE_SIGNATURE_FRAGMENT_TAG = "visible_signature_fragment"
    }

    private lateinit var _editorBinding: ActivityZsSdkEditorBinding

    // Badge drawable for main menu fields icon
    private var _fieldsBadgeDrawable: BadgeDrawable? = null

    // UI state
    private var editorPopup: PopupWindow? = null
    private var fieldListAdapter: ZSSDKFieldListAdapter? = null

    lateinit var fieldManager: ZSSDKEditorFieldManager

    private var imagePagerAdapter: ZSSDKEditorImagePagerAdapter? = null

    lateinit var menuController: ZSSDKEditorMenuController

    internal lateinit var networkHandler: ZSSDKEditorNetworkHandler

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    lateinit var signingHandler: ZSSDKEditorSigningHandler

    private var uploadingSnackBar: Snackbar? = null

    /**
     * This one is obtained through viewModels(), so it is scoped to the activity. The lazily built
     * models below are constructed directly, so every activity instance gets new ones.
     */
    private val visibleSignatureViewModel by viewModels<ZSSDKVisibleSignatureViewModel>()

    /**
     * Built lazily because applicationContext is not available while the activity's fields are
     * initialised.
     */
    private val editorViewModelLazy = lazy { ViewModelProvider(this)[ZSSDKEditorViewModel::class.java] }

    private val viewModel: ZSSDKEditorViewModel
        get() = getEditorViewModel()

    private val downloadViewModel by lazy { ViewModelProvider(this)[ZSSDKEditorDownloadViewModel::class.java] }

    private val signingViewModelLazy = lazy {
        ViewModelProvider(this, ZSSDKEditorSigningViewModel.Factory(getEditorViewModel()))[ZSSDKEditorSigningViewModel::class.java]
    }

    private val sentDocViewModelLazy = lazy {
        ViewModelProvider(this, ZSSDKEditorSentDocViewModel.Factory(getEditorViewModel()))[ZSSDKEditorSentDocViewModel::class.java]
    }

    private val receivedDocViewModelLazy = lazy {
        ViewModelProvider(this, ZSSDKEditorReceivedDocViewModel.Factory(getEditorViewModel()))[ZSSDKEditorReceivedDocViewModel::class.java]
    }

    private val templateViewModelLazy = lazy {
        ViewModelProvider(this, ZSSDKEditorTemplateViewModel.Factory(getEditorViewModel()))[ZSSDKEditorTemplateViewModel::class.java]
    }

    private val dragState: DragState = DragState()

    private val menuHolder: ZSSDKEditorMenuHolder = ZSSDKEditorMenuHolder()

    private val dialogInterfaceToCloseActivity: () -> Unit = { finish() }

    /**
     * Launchers must be registered before the activity is started, which is why they are property
     * initialisers. The handlers they forward to must already be initialised when a result
     * arrives.
     */
    private val attachmentActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onAttachmentActivityResult(this, result)
    }

    private val credentialCreationActivityLauncher = registerForActivityResult(ZSSDKCredentialCreationResultContract()) { result ->
        EditorCallback(16, this).invoke(result)
    }

    private val editFieldActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        handleFieldActivityResult(this, result)
    }

    /**
     * Always enabled, so every back press goes through this logic instead of the default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val model = editorViewModel
            val activity = this@ZSSDKEditorActivity
            // When the model asks to close directly, the activity finishes without setting any
            // result.
            if (!model.shouldCloseDirectly()) {
                if (model.isFromTemplate) {
                    if (model.draftDocumentEdited) {
                        val header = activity.getString(R.string.zsign_sdk_document_editor_activity_draft_conformation_header_text)
                        val message = activity.getString(R.string.zsign_sdk_document_editor_activity_save_draft_message)
                        val negativeText = activity.getString(R.string.zsign_sdk_no)
                        val positiveText = activity.getString(R.string.zsign_sdk_yes)
                        ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(header, message, negativeText, positiveText, false,
                            activity.supportFragmentManager, { dialogListener -> onExitDialogResult(activity, dialogListener) })
                        // Returning keeps the activity open; what happens next is left to
                        // onExitDialogResult.
                        return
                    }
                    if (model.isSaveInitiated() && model.isSaveCompleted()) {
                        val message = activity.getString(R.string.zsign_sdk_template_saved_message)
                        activity.finishWithMessage(message, templateId = activity.editorViewModel.getTemplateId(),
                            resultCode = ZSSDKEditorResultCode.TEMPLATE_SAVED.code)
                    }
                }
                val details = model.getDocumentDetails()
                val requestStatus = details?.requestStatus.orDefault("")
                if (requestStatus != RequestStatus.DRAFT.status
                    && requestStatus != RequestStatus.MANUALLY_SIGNING_CORRECTION.status
                    && requestStatus != RequestStatus.CORRECTION.status) {
                    if (requestStatus == RequestStatus.IN_PROGRESS.status) {
                        // Only the first recipient is checked, so the list must not be empty here.
                        if (model.isBulkSend() && model.getRecipients()[0].status == ActionStatus.SIGNING_INITIATED.action) {
                            if (model.draftDocumentEdited) {
                                showSaveDraftDialog(activity)
                                return
                            }
                            activity.setResult(Activity.RESULT_CANCELED)
                        } else if (!model.isNotSigner) {
                            if (model.hasActionResult()) {
                                if (model.isActionSuccessful()) {
                                    // For signers, 93 is set for a successful action result and 95
                                    // for a failed one.
                                    activity.setResult(93)
                                } else {
                                    activity.setResult(95)
                                }
                            }
                            // A pending action in a view that is not view-only asks for
                            // confirmation. The approver and manage action types get their own
                            // header and message, and every other type gets the signing text.
                            if (model.hasToSign() && model.viewType != ActionStatus.VIEW.action) {
                                val header: String
                                val message: String
                                if (!TextUtils.isEmpty(activity.editorViewModel.getActionType())
                                    && activity.editorViewModel.getActionType() == ActionType.APPROVER.type) {
                                    header = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_approving_header_text)
                                    message = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_approving_message)
                                } else if (!TextUtils.isEmpty(activity.editorViewModel.getActionType())
                                    && activity.editorViewModel.getActionType() == ActionType.MANAGE.type) {
                                    header = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_reviewing_header_text)
                                    message = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_reviewing_message)
                                } else {
                                    header = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_signing_header_text)
                                    message = activity.getString(R.string.zsign_sdk_document_editor_activity_skip_signing_message)
                                }
                                val negativeText = activity.getString(R.string.zsign_sdk_no)
                                val positiveText = activity.getString(R.string.zsign_sdk_yes)
                                ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(header, message, negativeText, positiveText, false,
                                    activity.supportFragmentManager, { dialogListener -> onExitDialogResult(activity, dialogListener) })
                                return
                            }
                        }
                    }
                } else {
                    // Draft, manual signing correction and correction requests reach this branch.
                    if (model.draftDocumentEdited) {
                        showSaveDraftDialog(activity)
                        return
                    }
                    if (model.isSaveInitiated()) {
                        if (model.isSaveCompleted()) {
                            val message = activity.getString(R.string.zsign_sdk_draft_document_saved_message)
                            activity.finishWithMessage(message, requestId = activity.editorViewModel.getRequestId(),
                                resultCode = ZSSDKEditorResultCode.REQUEST_SAVED.code)
                        } else {
                            val currentDetails = model.getDocumentDetails()
                            // A save that was started but has not completed still returns 47 for a
                            // correction request.
                            if (currentDetails?.requestStatus.orDefault("") == RequestStatus.CORRECTION.status) {
                                activity.setResult(47)
                            }
                        }
                    } else {
                        val currentDetails = model.getDocumentDetails()
                        if (currentDetails?.requestStatus.orDefault("") == RequestStatus.CORRECTION.status) {
                            activity.setResult(47)
                        } else {
                            activity.setResult(Activity.RESULT_CANCELED)
                        }
                    }
                }
                // Activity.setResult keeps only the last value, so an action result replaces any
                // code set above.
                if (model.hasActionResult()) {
                    if (model.isActionSuccessful()) {
                        activity.setResult(93)
                    } else {
                        activity.setResult(95)
                    }
                }
            }
            // Every path that did not return above ends here.
            this@ZSSDKEditorActivity.finish()
        }
    }

    private val writePermissionRequestLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        // The download asked for this permission; it runs again once the permission is granted.
        if (isGranted) downloadDocument()
    }

    internal fun bindDocumentDetails(documentDetails: DomainDocumentDetails) {
        supportActionBar?.title = documentDetails.requestName

        with(editorViewModel) {
            // Only the first action decides the menu state. A document with no actions leaves the
            // menu untouched.
            if (documentDetails.actions.isEmpty().not()) {
                documentDetails.actions.firstOrNull()
                    .also { action ->
                        with(menuHolder.printAndPhysicallySign) {
                            // Shown only when manual signing is allowed, the request is in
                            // progress, there is no payment, and the action is not a signing
                            // group. A null isSigningGroup counts as not a group.
                            this?.isVisible =
                                documentDetails.isManualSigningAllowed &&
                                documentDetails.requestStatus == RequestStatus.IN_PROGRESS.status &&
                                paymentFieldDetails.hasPayment.not() &&
                                action?.isSigningGroup != true
                        }
                    }

                // Hiding "Print & Physical Sign" menu once the action is signed, rejected, forwarded or awaiting further steps
                documentDetails.actions.firstOrNull()?.actionStatus.also { actionStatus ->
                    when (actionStatus) {
                        // This check must run after the visibility rule above, because it
                        // overrides that rule. Statuses not listed keep the earlier result.
                        ActionStatus.SIGNED.action, ActionStatus.REJECTED.action, ActionStatus.FORWARDED.action,
                        ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action,
                        ActionStatus.MANUALLY_SIGNED.action, ActionStatus.AWAITING_FOR_SUBACTION.action,
                        ActionStatus.MANAGER_ACTIONS_COMPLETED.action -> {
                            with(menuHolder.printAndPhysicallySign) {
                                this?.isVisible = false
                            }
                        }
                    }
                }
            }

            // getOrNull skips pushing fields when the selected position is out of range.
            recipients.getOrNull(selectedRecipientPosition)
                ?.recipientFields
                ?.values
                ?.toList()
                ?.also {
                    signingViewModel.computeChangedFields(it)
                }

            // The document is requested whatever the action state.
            requestDocument(false)
        }
    }

    /**
     * Handles one touch event on a field's resize handle. Returns true when the event is consumed
     * and false when it should fall through: a visible sign field is in progress, the handle has
     * no parent view, the field may not be resized, or a move would push the field past the page
     * image.
     */

    private fun handleFieldDragOrResize(
        imageView: ShapeableImageView,
        resizeState: ResizeState,
        imageContainer: View,
        event: MotionEvent
    ): Boolean = with(editorViewModel) {
        fun isValidToProceed() = isVisibleSignFieldInProgress.not()

        fun getParent() = imageContainer.parent as? View

        @SuppressLint("ClickableViewAccessibility")
        fun handleEvent(imageContainerParent: View?): Boolean {
            if (imageContainerParent == null) {
                return false
            }
            return with(resizeState) {
                dragState.fieldView = imageContainerParent
                editorViewModel.viewId = imageContainerParent.id
                val container = imageContainerParent.findFieldContainer()
                val editText = container.findFieldTextBox()
                val fieldId = imageContainerParent.id
                // A missing group tag reads as -1, which means the field is not grouped.
                val radioGroupId = imageContainerParent.getTag(R.id.radioGroupId) as Int? ?: -1
                val checkBoxGroupId = imageContainerParent.getTag(R.id.checkboxGroupId) as Int? ?: -1
                // Grouped fields are stored under their group id
                val groupIdIfAny = when {
                    radioGroupId != -1 -> {
                        radioGroupId
                    }

                    checkBoxGroupId != -1 -> {
                        checkBoxGroupId
                    }

                    else -> {
                        fieldId
                    }
                }
                // Grouped radio and checkbox fields are looked up by group id, so every member
                // resolves to the same field entry.
                val field = fieldsMap[groupIdIfAny]
                when (field?.fieldTypeName) {
                    "Signature" -> {
                        // Signature and initial minimums keep the field's aspect ratio. For
                        // example, a minimum height of 30 with ratio 3 gives a minimum width of
                        // 90.
                        resizeState.imageMinWidth = resizeState.imageMinHeight * signatureAspectRatio
                    }

                    "Initial" -> {
                        resizeState.imageMinWidth = resizeState.imageMinHeight * initialAspectRatio
                    }
                }
                val fieldTypeName = field?.fieldTypeName
                // While signing, only resizable fields can be changed. Attachments are never
                // resized here.
                if ((hasToSign.not() || field?.isResizable.booleanOrFalse()) &&
                    fieldTypeName != "Attachment"
                ) {
                    val fragment =
                        binding.editorViewPager.findViewWithTag<View>("Page${binding.editorViewPager.currentItem}")!!
                    val zoomView = fragment.findZoomView()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            zoomView.setZoomEnabled(true)
                            prepareDrag()
                            // Stops the pager from taking the gesture and swiping pages while a
                            // field is resized.
                            this@ZSSDKEditorActivity.binding.editorViewPager.requestDisallowInterceptTouchEvent(true)
                            centerOfImage[0] = (container.x + container.width / 2).toInt()
                            centerOfImage[1] = (container.y + container.height / 2).toInt()
                            initialHeight = container.height.toFloat()
                            initialSp = editText.textSize.pxToSp()
                            touchPoint[0] = event.rawX.toInt()
                            touchPoint[1] = event.rawY.toInt()
                            // Pin the layout params to the measured size so later MOVE deltas add
                            // to real pixel values rather than to MATCH_PARENT or WRAP_CONTENT
                            // constants.
                            val containerLayoutParams = container.layoutParams
                            containerLayoutParams.width = container.width
                            containerLayoutParams.height = container.height
                            if (fieldTypeName == "Checkbox" ||
                                fieldTypeName == "Radiogroup" ||
                                fieldTypeName == "Checkboxgroup"
                            ) {
                                // Check-style fields get a square minimum based on the checkbox
                                // height.
                                resizeState.minWidth = resizeState.checkBoxMinHeight
                                resizeState.minHeight = resizeState.checkBoxMinHeight
                            }
                            val isConvertibleToSignanture = setOf("Signature", "Initial", "Stamp", "Image")
                                .contains(fieldTypeName)
                            val isMinCondition = isSelfSign && isConvertibleToSignanture
                            // Self-signed image fields take the image minimums and are not
                            // enlarged here. Other fields are grown up to the minimum before the
                            // resize starts.
                            if (isMinCondition) {
                                resizeState.minWidth = resizeState.imageMinWidth
                                resizeState.minHeight = resizeState.imageMinHeight
                            } else {
                                if (containerLayoutParams.width <= resizeState.minWidth) {
                                    containerLayoutParams.width = resizeState.minWidth.toInt()
                                }
                                if (containerLayoutParams.height <= resizeState.minHeight) {
                                    containerLayoutParams.height = resizeState.minHeight.toInt()
                                }
                            }
                            container.layoutParams = containerLayoutParams
                            container.invalidate()
                            return true
                        }

                        MotionEvent.ACTION_MOVE -> {
                            var textSize = 0f
                            isResizing = true
                            this@ZSSDKEditorActivity.binding.editorViewPager.requestDisallowInterceptTouchEvent(true)
                            val x = event.rawX.toInt()
                            val y = event.rawY.toInt()
                            // Deltas are taken from the previous event, not from ACTION_DOWN, so
                            // touchPoint is advanced at once. For example, with a last x of 100
                            // and a new x of 112, the width grows by 12 px.
                            val incrementX = x - touchPoint[0]
                            val incrementY = y - touchPoint[1]
                            touchPoint[0] = x
                            touchPoint[1] = y
                            selectedWidgetPosition = ZSSDKEditorUtil.getFieldTypeId(fieldTypeName.getStringOrDefault(""))
                            val containerLayoutParams = container.layoutParams
                            val currentWidth = containerLayoutParams.width.toFloat()
                            val currentHeight = containerLayoutParams.height.toFloat()
                            var newWidth = currentWidth + incrementX
                            var newHeight = currentHeight + incrementY
                            val fieldView = dragState.fieldView
                            // A move that breaks the pager bounds or the minimum size is ignored,
                            // but the event is still consumed.
                            if (fieldView != null &&
                                binding.editorViewPager.width >= newWidth + fieldView.x &&
                                binding.editorViewPager.height >= newHeight + fieldView.y &&
                                newWidth >= resizeState.minWidth &&
                                newHeight >= resizeState.minHeight
                            ) {
                                val isImageType = setOf("Signature", "Initial", "Stamp", "Image").contains(
                                    fieldTypeName
                                )
                                val isCheckType = setOf("Checkbox", "Radiogroup", "Checkboxgroup").contains(
                                    fieldTypeName
                                )
                                if (isImageType) {
                                    // Arguments are min 8, max 16, step 2, and unit 2, which is
                                    // TypedValue.COMPLEX_UNIT_SP.
                                    editText.setAutoSizeTextTypeUniformWithConfiguration(8, 16, 2, 2)
                                } else if (isCheckType.not()) {
                                    editText.setAutoSizeTextTypeUniformWithConfiguration(
                                        8,
                                        editorViewModel.autoTextSizeMax,
                                        2,
                                        2
                                    )
                                }
                                if (isImageType) {
                                    // With self-signing, the dragged side drives the other through
                                    // a fixed ratio. With ratio 3 and newHeight 50, a wider field
                                    // becomes 150 wide.
                                    fun isWidthGreaterThanHeight() = currentWidth > currentHeight

                                    val isWidthGreater = isWidthGreaterThanHeight()
                                    if (isSelfSign) {
                                        val aspectRatio = when (fieldTypeName) {
                                            "Initial" -> initialAspectRatio
                                            "Stamp" -> stampAspectRatio
                                            else -> signatureAspectRatio
                                        }
                                        if (isWidthGreater) {
                                            newWidth = aspectRatio * newHeight
                                        } else {
                                            newHeight = newWidth / aspectRatio
                                        }
                                    } else {
                                        // Keep the field's current proportions
                                        val aspectRatio = if (isWidthGreater) {
                                            if (currentHeight == 0f || currentWidth == 0f) {
                                                0f
                                            } else {
                                                currentWidth / currentHeight
                                            }
                                        } else {
                                            if (currentWidth == 0f || currentHeight == 0f) {
                                                0f
                                            } else {
                                                currentHeight / currentWidth
                                            }
                                        }
                                        if (isWidthGreater) {
                                            newWidth = newHeight * aspectRatio
                                        } else {
                                            newHeight = newWidth * aspectRatio
                                        }
                                    }
                                } else if (isCheckType.not()) {
                                    if (fieldTypeName != null) {
                                        // textSize is in pixels and the single-argument setter
                                        // takes sp, so the size is converted before it is set
                                        // back. It is also kept for the font size stored below.
                                        val spSize = editText.textSize.pxToSp()
                                        editText.textSize = spSize
                                        textSize = spSize
                                    }
                                } else if (newWidth > newHeight) {
                                    newWidth = newHeight
                                } else {
                                    newHeight = newWidth
                                }
                                val scalableImageView =
                                    fragment.findViewById<ZSSDKScalableImageView>(R.id.editor_image_view)
                                val visibleArea = Rect().apply { fieldView.getGlobalVisibleRect(this) }
                                val scalableImageViewArea = Rect().apply {
                                    scalableImageView.getGlobalVisibleRect(this)
                                }
                                // Both rectangles are in global coordinates, so these give the
                                // field's offset inside the visible page image.
                                val topComputed = visibleArea.top - scalableImageViewArea.top
                                val startComputed = (visibleArea.left - scalableImageViewArea.left)
                                // touchPoint has already been advanced, so a rejected step's delta
                                // is dropped rather than carried into the next move.
                                if (newHeight > (
                                        scalableImageView.height -
                                            topComputed
                                        )
                                ) {
                                    return false
                                }

                                // Allows 25 px of slack past the image's right edge, less the
                                // handle's own width.
                                val rightMargin = 25
                                if (newWidth > (scalableImageView.width - startComputed - imageView.width + rightMargin)) {
                                    return false
                                }
                                containerLayoutParams.width = newWidth.toInt()
                                containerLayoutParams.height = newHeight.toInt()
                                container.layoutParams = containerLayoutParams
                                // Outside signing, the new font size is written into the field's
                                // props tag after conversion with the pager and page-point widths.
                                // This happens only when a text size was measured.
                                if (hasToSign.not()) {
                                    try {
                                        fieldView.getTag(R.id.props)?.let { jsonObjectLegacyProps ->
                                            editorViewModel.applyTextPropsJson(
                                                jsonObjectLegacyProps.toString()
                                            )
                                            if (textSize > 0) {
                                                editorViewModel.textProps?.apply {
                                                    this.fontSize = resources.convertDimension(
                                                        textSize.toDouble(),
                                                        editorViewModel.viewPagerWidth,
                                                        editorViewModel.imagePointWidth
                                                    ).toFloat()
                                                }
                                            }
                                            val textProps = editorViewModel.textProps
                                            fieldView.setTag(
                                                R.id.props,
                                                ZSSDKEditorUtil.textFieldPropertyToJson(textProps)
                                            )
                                        }
                                    } catch (e: JSONException) {
                                        // Malformed props JSON is only logged. The size change
                                        // above has already been applied.
                                        e.printStackTrace()
                                    }
                                }
                                if (field != null) {
                                    editorViewModel.updateFieldPosition(
                                        field,
                                        fieldView,
                                        container,
                                        fieldId
                                    )
                                    // Writes the updated field back to the selected recipient. An
                                    // out-of-range position throws here.
                                    recipients[editorViewModel.selectedRecipientPosition].setField(
                                        field.fieldPosId,
                                        field
                                    )
                                }
                            }
                            return true
                        }

                        MotionEvent.ACTION_UP -> {
                            zoomView.setZoomEnabled(false)
                            // fieldView was assigned from imageContainerParent at the start of
                            // this call.
                            showEditorPopup(dragState.fieldView!!, fieldTypeName)
                            // Signals that a field changed once the gesture ends.
                            fieldUpdated.value = true
                            return true
                        }

                        else -> {
                            // Any other action, such as ACTION_CANCEL, is consumed with no change.
                            return true
                        }
                    }
                }
                // Fields that may not be resized let the touch fall through.
                false
            }
        }
        when {
            // All resize touches are ignored while a visible sign field is in progress.
            isValidToProceed() -> {
                handleEvent(
                    imageContainerParent = getParent()
                )
            }

            else -> {
                false
            }
        }
    }

    /**
     * Only a positive click acts. Online, the reject and overflow items are hidden and the sent
     * document is refreshed. Offline, only the selection is cleared and the menu stays as it was.
     */

    fun onDialogPositiveClicked(dialogListener: DialogListener) {
        if (dialogListener.isPositiveClicked) {
            if (isNetworkAvailable()) {
                menuHolder.reject?.isVisible = false
                menuHolder.overflow?.isVisible = false
                sentDocViewModel.refresh()
            } else {
                clearSelection()
            }
        }
    }

    fun launchAttachmentIntent(documentUploadIntent: Intent) {
        // Launches with no ActivityOptionsCompat. Calling this before the launcher is assigned
        // throws.
        attachmentActivityLauncher.launch(documentUploadIntent, null)
    }

    fun updateDisabledFieldBackground(disabledLayout: ConstraintLayout, fieldView: TextView, fieldTypeName: String?) {
        // Radio groups stay enabled; every other disabled field type is disabled here.
        if(fieldTypeName!="Radiogroup"){
            disabledLayout.isEnabled=false
        }
        disabledLayout.background= getDrawable(R.drawable.sign_sdk_rect_disabled_dotted_box)
        // Unchecked check box and radio images are applied only when the user has to sign.
        if(getEditorViewModel().hasToSign()){
            when(fieldTypeName){
                "Checkboxgroup","Checkbox"-> {
                fieldView.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                }
                "Radiogroup"->{
                    fieldView.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                }
            }
        }
    }

    fun observeReceivedDocState() {
        getReceivedDocViewModel().getReceivedDocNetworkState().observe(this) { state ->
            if (state.status == NetworkStatus.LOADING) showLoading(state.message) else dismissLoading()

            // Once a success state arrives the sign button stays disabled until some other state
            // enables it again, blocking a second submit.
            binding.editorStartSignBtn.isEnabled = state.status != NetworkStatus.SUCCESS

            when (state.status) {
                NetworkStatus.FAILED -> {
                    zsSdkUtil.handleFailureResponse(
                        context = this,
                        signSDKException = state.signSDKException,
                        action = {
                            if (isNetworkAvailable()) {
                                getEditorViewModel().markWebViewSignActionAsCompleted()
                            } else {
                                showCustomToast(getString(R.string.sign_sdk_document_sign_failure))
                            }
                        },
                        fragmentManager = supportFragmentManager
                    )
                }
                NetworkStatus.SUCCESS -> {
                    showStatusMessage(state.message, editorViewModel.documentDetails?.requestStatus)
                    // The selection is cleared once the success status is shown.
                    clearSelection()
                }
                else -> Unit
            }

        }
    }

    override fun onDocumentStatusClicked(
        documentDetails:DomainDocumentDetails,
        isOwnerSigning:Boolean,
        message:String) {
        // Result 98 carries the next document and owner-signing flag beside result_data, then
        // closes the editor.
        val zsSDKIntentResultData = ZSSDKIntentResultData(message, 98)
        val resultIntent = Intent()
        resultIntent.putExtra("result_data", getZsSdkUtil().getGson().toJson(zsSDKIntentResultData))
        resultIntent.putExtra("next_document_data", getZsSdkUtil().getGson().toJson(documentDetails))
        resultIntent.putExtra("is_owner_signing", isOwnerSigning)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun dismissEditorPopup() {
        // Dismiss only when the popup exists and is showing.
        if(editorPopup?.isShowing==true)editorPopup?.dismiss()
    }

    /** No field stays selected: every resize handle on the page is hidden and the field popup closed. */
    fun clearFieldSelection() {
        fieldManager.hideFieldsExcept(0)
        dismissEditorPopup()
    }

    fun showImageForField(currentPage: Int, url: String?) {
        if (url == null) return
        val editorViewModel = getEditorViewModel()
        // Template flows key the cache folder by templateId, other flows by requestId; a null id
        // becomes "".
        val requestId = getStringOrDefault(editorViewModel.run{
            if(isFromTemplate) templateId else requestId
        }, "")
        val rootDirectory = getCacheFolderPath(
            this, requestId
        ) + File.separator
        val imageFile =editorViewModel.buildPagePath(currentPage, rootDirectory, url)
        // An empty path from buildPagePath means there is no page image, so the document is
        // requested instead of shown.
        if (imageFile == "") {
            requestDocument(false)
        } else {
            // Current frame and pager sizes are stored in the view model before showImage so the
            // image uses this layout's measurements.
            with(binding) {
                editorViewModel.setSignButtonHeight(editorBottomFrame.height)
                editorViewModel.setRecipientLayoutHeight(recipientDropDownContainer.height)
                editorViewModel.setImageViewPagerWidth(editorViewPager.width)
                editorViewModel.setImageViewPagerHeight(editorViewPager.height)

            }
            showImage(imageFile, false)
        }
    }

    /**
     *  @see ZSSDKEditorActivityAccessor#getMenuHolder()
     */

    override fun getMenuHolder(): ZSSDKEditorMenuHolder {
        return menuHolder
    }
    /**
     *  @see ZSSDKEditorActivityAccessor#getSigningViewModel()
     */

    override fun getSigningViewModel(): ZSSDKEditorSigningViewModel {
        return signingViewModelLazy.value
    }

    override fun getSentDocViewModel(): ZSSDKEditorSentDocViewModel = sentDocViewModelLazy.value

    override fun showNoNetworkDialog() {
        zsSdkUtil.showErrorAlert(
            context = this,
            message = getString(R.string.zsign_sdk_no_network_message),
            cancelable = true,
            fragmentManager = supportFragmentManager
        )
    }

    fun dismissUploadingSnackBar(){
        // Does nothing when no uploading snackbar has been shown.
        uploadingSnackBar?.dismiss()

    }

    fun updateFieldTextView(fieldIndex: Int, currentFieldBinding: View, text: String?, adjustLayoutSize: Boolean) {
        val model = getEditorViewModel()
        // The field may be null; its text properties fall back to textFieldPropertyMap by fieldId,
        // and without any the styling block is skipped.
        val field = model.fieldsMap[fieldIndex]
        var textFieldProperty: DomainTextFieldProperty? = field?.textFieldProperty
        if (field != null) {
            val fieldId = field.fieldId
            if (textFieldProperty == null) {
                textFieldProperty = model.textFieldPropertyMap[fieldId]
            }
        }
        if (textFieldProperty != null) {
            val bold = textFieldProperty.isBold
            val italic = textFieldProperty.isItalic
            val fontColor = textFieldProperty.fontColor
            val fontSize = textFieldProperty.fontSize
            val font = textFieldProperty.font
            val fontFamilyOptions = resources.getStringArray(R.array.signSdkFontFamilyOptions)
            val optionIndex = fontFamilyOptions.indexOf(font)
            // Fall back to the first font style when the font is not one of the known options
            val fontIndex = if (optionIndex < 0 || optionIndex >= 7) 0 else optionIndex
            val typeface = ZSSDKFontStyle.entries[fontIndex].getTypeface(this, bold, italic)
            val textView = currentFieldBinding.findFieldTextBox()
            textView.typeface = typeface
            textView.text = if (field != null) getFirstNonEmptyValue(field, text) else null
            if (!fontColor.isNullOrEmpty()) {
                // fontColor is stored without a leading '#', so "FF0000" becomes "#FF0000";
                // Color.parseColor throws IllegalArgumentException on text it cannot parse.
                val parsedColor = Color.parseColor("#$fontColor")
                currentFieldBinding.findFieldTextBox().setTextColor(parsedColor)
            }
            if (!model.hasToSign()) {
                val fieldTypeName = field?.fieldTypeName
                if (fieldTypeName != "Signature" && fieldTypeName != "Initial" && fieldTypeName != "Stamp"
                    && fieldTypeName != "Attachment" && fieldTypeName != "Image") {
                    // A font size of -1.0f selects auto-sizing from 8 sp up to model.maxFontSize
                    // in 2 sp steps; the final 2 is the sp unit.
                    if (fontSize == -1.0f) {
                        currentFieldBinding.findFieldTextBox()
                            .setAutoSizeTextTypeUniformWithConfiguration(8, model.maxFontSize, 2, 2)
                    } else {
                        // Mode 0 turns auto-sizing off first; while auto-sizing is on, TextView
                        // ignores a fixed textSize.
                        currentFieldBinding.findFieldTextBox().setAutoSizeTextTypeWithDefaults(0)
                        val convertedSize = convertUnits(resources, fontSize, model.zoomScale, model.pageScaleFactor)
                        currentFieldBinding.findFieldTextBox().textSize = convertedSize
                    }
                } else {
                    // Signature, initial, stamp, attachment and image fields always auto-size
                    // between 8 and 16 sp.
                    currentFieldBinding.findFieldTextBox()
                        .setAutoSizeTextTypeUniformWithConfiguration(8, 16, 2, 2)
                }
            }
        }
        currentFieldBinding.findFieldTextBox().text = text
        currentFieldBinding.findFieldTextBox().invalidate()
        if (adjustLayoutSize) {
            val fieldTypeName = field?.fieldTypeName
            if (fieldTypeName != "Stamp" && fieldTypeName != "Image" && fieldTypeName != "Signature" && fieldTypeName != "Initial") {
                val layoutParams = currentFieldBinding.findFieldContainer().layoutParams
                val paddedSize = measurePaddedSize(currentFieldBinding, 4)
                val minimumSize = measurePaddedSize(currentFieldBinding, 0)
                // A container only grows, and only in a dimension below the unpadded size; it then
                // takes the padded size, so wider or taller user layouts are kept.
                if (layoutParams.width < minimumSize.first) {
                    layoutParams.width = paddedSize.first
                }
                if (layoutParams.height < minimumSize.second) {
                    layoutParams.height = paddedSize.second
                }
                currentFieldBinding.findFieldContainer().layoutParams = layoutParams
            }
            if (field != null) {
                val draggedView = dragState.fieldView
                // Bounds are only written back while a drag state holds a dragged view.
                if (draggedView != null) {
                    getEditorViewModel().updateFieldBounds(field, draggedView, draggedView.findFieldContainer(), fieldIndex)
                }
            }
        }
    }

    fun updateFieldValue(index: Int, value: String?) {

        if (index != -1) {

            val editorViewModel = this.editorViewModel

            val field: DomainField? = editorViewModel.recipients[editorViewModel.selectedRecipientPosition].fields[index]
            if (field != null) {
                val isEditable = field.isMandatory

                val isImageField = field.fieldTypeName == "Signature" ||
                        field.fieldTypeName == "Initial" ||
                        field.fieldTypeName == "Stamp" ||
                        field.fieldTypeName == "Image"

                if (isImageField) {
                    // Image-like fields store the marker "true", not the passed value.
                    field.textValue = "true"

                } else {
                    if (field.fieldTypeName == "Date" || field.fieldTypeName == "CustomDate") {
                        field.textValue = value
                        // Date values arrive as epoch milliseconds. "0" with "dd/MM/yyyy" in a UTC
                        // zone gives "01/01/1970". A non-numeric value keeps textValue but leaves
                        // dateValue empty.
                        val epochTime = value?.toLongOrNull()

                        val date = if (value != null && epochTime != null) {
                            SimpleDateFormat(field.dateFormat, Locale.getDefault()).format(Date(epochTime))
                        } else {
                            ""
                        }
                        field.dateValue = date
                    } else {
                        // Any other value that parses with the field format (default "dd/MM/yyyy")
                        // goes to dateValue. A null, blank or unparseable value goes to textValue,
                        // and a parse failure is only logged.
                        val format =  if (field.dateFormat.isNullOrEmpty()) "dd/MM/yyyy" else field.dateFormat
                        var isDateParseSuccess = false

                        if (value != null && !value.isBlank()) {
                            try {
                                LocalDate.parse(value, DateTimeFormatter.ofPattern(format))
                                isDateParseSuccess = true
                            } catch (e: DateTimeParseException) {
                                e.printStackTrace()
                            }
                        }

                        if (isDateParseSuccess)
                            field.dateValue = value
                        else
                            field.textValue = value
                    }
                }

                val pageIndex = binding.editorViewPager.currentItem
                val fieldId = field.fieldId

                when (field.fieldTypeName) {
                    "Checkout" -> {
                        // A "Checkout" field returns here, skipping the map writes, the badge and
                        // button refresh, and the viewId reset at the end.
                        return
                    }

                    "Checkbox" -> {
                        field.isCheckboxTicked = value == "true"
                    }

                    "Checkboxgroup" -> {
                        // For a group, value is a subFieldId and only the first match is toggled,
                        // keyed by its name. An empty map starts from the negated default.
                        // Otherwise the stored flag is negated, and a missing flag is read as
                        // false, so it becomes true.
                        val fields = field.subFields.filter { it.subFieldId == value }
                        if (fields.isNotEmpty()) {
                            val subField = fields[0]
                            if (field.fieldValues.isNullOrEmpty()) {
                                field.fieldValues = HashMap()
                                field.fieldValues?.put(
                                    subField.subFieldName.getStringOrDefault(""),
                                    !subField.defaultValue
                                )
                            } else {
                                val value = field.fieldValues?.get(subField.subFieldName).booleanOrFalse()
                                field.fieldValues?.put(
                                    subField.subFieldName.getStringOrDefault(""),
                                    !value
                                )
                            }
                        }
                    }
                }

                // The same field object is written to both fieldsMap and the recipient's
                // recipientFields at this index.
                editorViewModel.fieldsMap[index] = field
                editorViewModel.recipients[editorViewModel.selectedRecipientPosition].recipientFields[index] = field

                var allFieldAdded = true
                try {
                    val pageNumberList = editorViewModel.idsMap.keys.toTypedArray()
                    for (j in pageNumberList.indices) {
                        if (pageIndex == pageNumberList[j]) {
                            // Entries in idsMap map field ids to filled flags. The page check uses
                            // the pager's current item, but the entry read and written is keyed by
                            // field.pageNumber.
                            val jsonObject = editorViewModel.idsMap[field.pageNumber]
                            jsonObject?.put(fieldId, true)
                            if (isEditable && field.fieldTypeName == "Checkbox") {
                                if (value == "false") {
                                    jsonObject?.put(fieldId, false)
                                } else {
                                    jsonObject?.put(fieldId, true)
                                }
                            }
                            val keys = jsonObject?.keys()
                            if (keys != null) {
                                while (keys.hasNext()) {
                                    val fieldKey = keys.next()
                                    // A single false entry on the page keeps allFieldAdded false.
                                    // If the current item is not a key of idsMap, the loop does
                                    // nothing and allFieldAdded stays true.
                                    if (jsonObject?.getBoolean(fieldKey) == false) {
                                        allFieldAdded = false
                                    }
                                }
                            }
                            if (jsonObject != null) {
                                editorViewModel.idsMap[field.pageNumber] = jsonObject
                            }
                        }
                    }
                    refreshViews()
                    // Auto-advance needs a complete page, a pending signature, auto-fill-and-sign
                    // off, and a client callback that opts in. A null callback counts as no.
                    if (allFieldAdded && editorViewModel.hasToSign() && !editorViewModel.isAutoFillAndSignEnabled && zsSdkUtil.getInternalClientCallback()?.shouldMoveToNextPage().booleanOrFalse()) {
                        // Picking an option in a group field never triggers the page jump.
                        if (field.fieldTypeName != "Checkboxgroup" && field.fieldTypeName != "Radiogroup") {
                            editorViewModel.computeNextScopePage()
                            if (editorViewModel.fieldSize > 0) {
                                setEditorMode(editorViewModel.nextScopePage)
                            }
                        }
                    }
                } catch (exception: JSONException) {
                    exception.printStackTrace()
                }

                // While sign was tapped and fields remain, the badge shows the count and
                // send/finish stays disabled. Otherwise the button is enabled and the badge
                // removed.
                if (editorViewModel.isSignButtonClicked && editorViewModel.fieldSize > 0) {
                    this.binding.let {
                        fieldController.number = editorViewModel.fieldSize
                        // Set the badge in the Fields menu item
                        menuHolder.fields?.let {
                            showBadge(it.itemId, this.binding.editorToolBar, fieldController)
                        }
                        it.sendOrFinishBtn.isEnabled = false
                    }
                } else {
                    binding.sendOrFinishBtn.isEnabled = true

                    // Remove the badge from the Fields menu item
                    menuHolder.fields?.let {
                        fieldController.removeBadge(it.itemId, this.binding.editorToolBar)
                    }
                }

                menuController.refreshMenu()

                // Copies fieldsMap back to the first recipient whose fields hold this index.
                val recipientIndex = editorViewModel.recipients.indexOfFirst { it.fields.containsKey(index) }
                if (recipientIndex != -1) {
                    if (editorViewModel.recipients.size > recipientIndex) {
                        editorViewModel.recipients[recipientIndex].setFields(editorViewModel.fieldsMap)
                    }
                }
            }

            // Runs for any index other than -1, even when no field was found.
            editorViewModel.viewId = -1
        }
    }

    override fun setEditorMode(index: Int) {

        // -1 means no page. The adapter is refreshed after the pager moves.
        if (index != -1) {
            binding.editorViewPager.setCurrentItem(index)
            imagePagerAdapter?.notifyDataSetChanged()
        }
    }

    fun showDownloadCompletedState() {
        binding.editorProgressLayout.visibility = View.VISIBLE
        binding.editorViewPager.visibility = View.GONE
        binding.editorProgressBar.progress = 0
        binding.editorProgressMessage.text = getString(R.string.zsign_sdk_document_editor_activity_download_completed_document_progress_message)

        menuHolder.next?.isVisible = false
        menuHolder.previous?.isVisible = false
        menuHolder.overflow?.isVisible = false

        editorViewModel.resetTotalPageCount()
        editorViewModel.firstPageLoaded = false
        menuHolder.printAndPhysicallySign?.isVisible = false
        menuHolder.autoFill?.isVisible = false
        menuHolder.witnessDetails?.isVisible = false

        // The cached folder is deleted and the send button hidden before the document is requested
        // again.
        deleteCachedFolder()
        hideSendOrFinishButton()
        requestDocument(true)
    }

    fun selectField(viewId: Int, type: String) {

        val editorViewModel = this.editorViewModel

        // When a reason is not allowed, the sheet is skipped and the stored visible-sign bitmaps
        // are applied directly. A type containing neither word passes two nulls.
        if (!editorViewModel.isVisibleSignReasonAllowed) {
            editorViewModel.viewId = viewId
            // Locale.ROOT keeps the lowercase category the same on every device locale.
            editorViewModel.category = type.lowercase(Locale.ROOT)
            onSignatureSaved(
                if (type.contains("Signature")) {
                    editorViewModel.visibleSignSignatureBitmap
                } else null,
                if (type.contains("Initial")) {
                    editorViewModel.visibleSignInitialBitmap
                } else null,
                null
            )
        } else {
            openSignatureOrInitialSheet(viewId, type)
        }
    }

    fun showEditorPopup(view: View, type: String?) {
        val editorViewModel = this.editorViewModel

        // Returns without a popup when signing without visible sign, or when the host uses visible
        // sign.
        if ((editorViewModel.hasToSign() && !editorViewModel.shouldUseVisibleSign()) ||
            (editorViewModel.isHost && editorViewModel.shouldUseVisibleSign())) {
            return
        }

        val layoutInflater = layoutInflater
        val layout = ZsSdkEditorPopupDialogLayoutBinding.inflate(
            layoutInflater,
            LinearLayout(this),
            false
        )

        layout.setClickHandler(this@ZSSDKEditorActivity)
        val contentView = layout.root

        if (editorViewModel.shouldUseVisibleSign()) {
            if (!editorViewModel.isSelfSign && !editorViewModel.isFirstRecipientEditable) {
                // Without a visible-sign reason, or without a saved image matching a
                // Signature/Initial type, no popup is shown.
                if (!editorViewModel.isVisibleSignReasonAllowed ||
                    ((type != "Signature" || editorViewModel.signatureImageBitmap == null) &&
                            (type != "Initial" || editorViewModel.initialImageBitmap == null))) {
                    return
                }
                layout.removeView.visibility = View.GONE
                layout.editorPopUpSplitterLine.visibility = View.GONE
            }
        }
        // Kotlin binds && tighter than ||, so an "Attachment" type always enters this branch, even
        // when the signer is neither self-signing nor first-recipient-editable.
        if ((editorViewModel.isSelfSign || editorViewModel.isFirstRecipientEditable) && (type == "Signature" || type == "Initial" || type == "Stamp" || type == "Checkbox") || type == "Attachment") {
            if (editorViewModel.shouldUseVisibleSign()) {
                if ((editorViewModel.isVisibleSignReasonAllowed) && ((type == "Signature" || type == "Initial"))) {
                    layout.editorPopUpEditView.visibility = View.VISIBLE
                    layout.editorPopUpSplitterLine.visibility = View.VISIBLE
                } else {
                    layout.editorPopUpEditView.visibility = View.GONE
                    layout.editorPopUpSplitterLine.visibility = View.GONE
                }
            } else {
                layout.editorPopUpEditView.visibility = View.GONE
                layout.editorPopUpSplitterLine.visibility = View.GONE
            }
        } else if (editorViewModel.isFirstRecipientEditable) {
            if(type != null) {
                when (type) {
                    "Signature",
                    "Initial",
                    "Stamp" -> {
                        layout.editorPopUpEditView.visibility = View.GONE
                        layout.editorPopUpSplitterLine.visibility = View.GONE
                    }

                    else -> {
                        layout.editorPopUpEditView.visibility = View.VISIBLE
                        layout.editorPopUpSplitterLine.visibility = View.VISIBLE
                    }
                }
            } else {
                layout.editorPopUpEditView.visibility = View.VISIBLE
                layout.editorPopUpSplitterLine.visibility = View.VISIBLE
            }
        }

        // The current page view must carry the tag "Page" plus the pager item, e.g. "Page2", or
        // the !! throws.
        val currentPage = binding.editorViewPager.findViewWithTag<View>("Page" + binding.editorViewPager.currentItem)!!
        val isScrollView = currentPage.findZoomView()

        dismissEditorPopup()
        editorPopup = PopupWindow()
        val width = view.findFieldResizeView().measuredWidth

        // Measures with UNSPECIFIED to get the content's natural size, because the popup is sized
        // from it before it has a parent.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val x = contentView.measuredWidth
        val y = contentView.measuredHeight
        val imageView = isScrollView.getChildAt(0)
        // With no child in the zoom view, the popup is centered above the field on screen, 8dp up.
        // A field at x=100 with width 200 and a popup width of 120 gives 100 + 100 - 60 = 140.
        if (imageView == null) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val locationX = location[0]
            val xOffset = locationX + (view.width / 2) - (x / 2)
            val yOffset = location[1] - y - 8.dpToPx()

            editorPopup!!.run {
                this.contentView = contentView
                this.width = x
                height = y
                isOutsideTouchable = true
                animationStyle = R.anim.sign_sdk_anim_fade_in
                showAtLocation(isScrollView, Gravity.NO_GRAVITY, xOffset, yOffset.toInt())
            }
            return
        }
        val localLocation = IntArray(2)
        imageView.getLocationOnScreen(localLocation)
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // Calculate the center position of the view relative to the zoomed image view
        val centerX = location[0] - localLocation[0] + (view.width / 2f)
        // Uses the field's top edge rather than its middle, so the popup can sit above the field.
        val centerY = location[1] - localLocation[1].toFloat()

        // Map the center position to the zoomed matrix
        val points = floatArrayOf(centerX, centerY)

        try {
            isScrollView.m.mapPoints(points)
        } catch (e: Exception) {
            e.printStackTrace()
            // Use the raw center if the mapping fails
            points[0] = centerX
            points[1] = centerY
        }

        val mapLocation = IntArray(2)
        val windowLocation = IntArray(2)
        isScrollView.getLocationOnScreen(mapLocation)
        isScrollView.getLocationInWindow(windowLocation)
        // Subtracting (screen minus window) from the screen position leaves window coordinates.
        // For example, xPos reduces to windowLocation[0] + points[0] minus the centering terms.
        val mapOffsetX = mapLocation[0] - windowLocation[0]
        val mapOffsetY = mapLocation[1] - windowLocation[1]

        // Calculate the position for the popup window
        var xPos = mapLocation[0] + points[0] - mapOffsetX - (x / 2f) - (isScrollView.zoom * width) / 2f
        var yPos = (mapLocation[1] + points[1] - mapOffsetY - y - 8.dpToPx()).toInt()

        // Adjust yPos in multi-window mode
        if (isInMultiWindowMode) {
            // Raises the popup 2dp more in multi-window mode.
            yPos -= 2.dpToPx().toInt() // Adjust the yPos
        }

        // Popup the layout
        editorPopup!!.run {
            this.contentView = contentView
            this.width = x
            height = y
            isOutsideTouchable = true
            animationStyle = R.anim.sign_sdk_anim_fade_in
            showAtLocation(isScrollView, Gravity.NO_GRAVITY, xPos.toInt(), yPos)
        }
    }

    fun showDownloadMenuItem() {
        // Only shows the item and never hides it.
        if (editorViewModel.attachments.isNotEmpty()) {
            menuHolder.attachment?.isVisible = true
        }
    }

    fun updateBottomFrameVisibility(requestStatus: String?) {
        if (requestStatus == RequestStatus.COMPLETED.status ||
            requestStatus == RequestStatus.APPROVED.status ||
            requestStatus == RequestStatus.DECLINED.status ||
            requestStatus == RequestStatus.EXPIRED.status ||
            requestStatus == RequestStatus.SIGNED.status ||
            requestStatus == RequestStatus.RECALLED.status ||
            requestStatus == RequestStatus.IN_PROGRESS.status ||
            requestStatus == RequestStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.status ||
            requestStatus == RequestStatus.FORWARDED.status) {
            binding.editorBottomFrame.visibility = View.GONE
        } else {
            // A null documentDetails counts as not deleted, so the frame is shown.
            if (!editorViewModel.documentDetails?.isDeleted.booleanOrFalse()) {
                binding.editorBottomFrame.visibility = View.VISIBLE
            } else {
                binding.editorBottomFrame.visibility = View.GONE
            }
        }
    }


    // This is registered as a field initializer, so it exists before the activity is started. The
    // callback ignores the result code, so a cancelled edit also runs updateFieldsAndFinish.

    /** Draws [bitmap] into the field whose view has [viewId] on the current page, if it is shown. */
    fun renderFieldBitmap(viewId: Int, bitmap: Bitmap) {
        val page = binding.editorViewPager.findViewWithTag<View>("Page" + binding.editorViewPager.currentItem) ?: return
        val fieldView = page.findViewById<View>(viewId) ?: return
        val field = editorViewModel.fieldsMap[viewId] ?: return
        applyImageToField(fieldView, fieldView.findFieldContainer(), field, bitmap)
    }

    fun applyImageToField(currentDraggedView: View, textViewContainer: View, recipientField: DomainField, imageBitmap: Bitmap) {
        val editorViewModel = getEditorViewModel()
        val textView: TextView = textViewContainer.findFieldTextBox()
        val height = imageBitmap.height
        val width = imageBitmap.width
        val left = textViewContainer.left
        val fieldHeight = editorViewModel.toViewHeight(recipientField.height.toFloat()).toFloat()
        var fieldWidth = editorViewModel.toViewWidth(recipientField.width.toFloat()).toFloat()
        val scaledWidth = width.toFloat() / height * fieldHeight
        // Text and hint are cleared so that only the bitmap background shows in the field.
        textViewContainer.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
        textView.text = ""
        textView.hint = ""
        textView.background = BitmapDrawable(resources, imageBitmap)
        // The width becomes the smaller of the aspect-scaled width and the field width, and the
        // height stays the field height. For example, a 400x200 bitmap in a 50-high field scales
        // to 100 wide: a 150-wide field shrinks to 100, while an 80-wide field stays 80.
        if (!(scaledWidth > fieldWidth)) {
            fieldWidth = scaledWidth
        }
        val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(fieldWidth.roundToInt(), fieldHeight.roundToInt())
        // Pull the field back when it would run past the page's right edge
        if (fieldWidth > editorViewModel.viewPagerWidth - left) {
            params.setMargins(0, 0, (fieldWidth - editorViewModel.viewPagerWidth - left).toInt() * -1, 0)
        }
        textViewContainer.layoutParams = params
        textViewContainer.invalidate()
        editorViewModel.updateImageField(recipientField, currentDraggedView, textViewContainer, currentDraggedView.id)
    }

    override fun getEditorViewModel(): ZSSDKEditorViewModel = editorViewModelLazy.value

    internal fun getDownloadViewModel(): ZSSDKEditorDownloadViewModel = downloadViewModel

    override fun getTemplateViewModel(): ZSSDKEditorTemplateViewModel = templateViewModelLazy.value

    override fun getReceivedDocViewModel(): ZSSDKEditorReceivedDocViewModel = receivedDocViewModelLazy.value

    override fun getActivity(): ZSSDKEditorActivity = this

    override fun getBinding(): ActivityZsSdkEditorBinding = _editorBinding

    val closeActivityAction: (() -> Unit)
        get() = dialogInterfaceToCloseActivity

    // Image taps are ignored.

    override fun onImageTapped(e: MotionEvent) {

    }

    override fun onLegalTermsAgreed() {
        val editorViewModel = getEditorViewModel()
        getSigningViewModel().agreeTermsAndConditions()
        updateSignButtonAndMenu()
        // Only the first action is considered. Witness details are shown only for a witness-sign
        // action that has sub-actions.
        editorViewModel.getDocumentDetails()?.actions?.firstOrNull()?.let {
            if (it.actionType == ActionType.WITNESSSIGN.type && getReceivedDocViewModel().getSubActionDetails().isNotEmpty()) {
                menuHolder.witnessDetails?.isVisible = true
                val snackBarMessage = getString(R.string.zsign_sdk_editor_witness_details_entry_by_signer_message)
                binding.editorViewPager.showSnackbar(snackBarMessage)
            }
        }
    }

    /**
     * This is used to build the field name based on the type
     */

    fun buildFieldNameForType(model: DomainFieldModel): String? {
        val editorViewModel = getEditorViewModel()
        return when (model.fieldTypeName) {
            "Textfield",
            "Radiogroup",
            "Checkbox",
            "Checkboxgroup",
            "CustomDate",
            "Dropdown"
            -> {
                // The count is read after incrementing, so the suffix includes this new field. A
                // missing map entry reads as 0.
                editorViewModel.incrementFieldCount(model.fieldTypeName!!)
                val count = editorViewModel.fieldsCountMap[model.fieldTypeName].unboxIntOrZero()
                "${model.fieldName}-$count"
            }
            "Image" -> {
                // The limit is checked before incrementing, so a rejected eleventh image leaves
                // the count unchanged. Callers get null and must not add the field.
                if (editorViewModel.fieldsCountMap[model.fieldTypeName].unboxIntOrZero() >= 10) {
                    val errorMessage = getString(R.string.zsign_sdk_image_field_count_exceed_message)
                    showCustomToast(this@ZSSDKEditorActivity, errorMessage, 0)
                    return null
                }
                editorViewModel.incrementFieldCount(model.fieldTypeName!!)
                val count = editorViewModel.fieldsCountMap[model.fieldTypeName].unboxIntOrZero()
                "${model.fieldName}-$count"
            }
            else -> {
                // Other types keep their plain name and are not counted.
                model.fieldName
            }
        }
    }

    fun openSignatureOrInitialSheet(fieldId: Int, fieldName: String) {
        val editorViewModel = getEditorViewModel()
        // The visible-sign path returns early. Every other case falls through to the credential
        // chooser below.
        if (editorViewModel.shouldUseVisibleSign() && editorViewModel.isVisibleSignReasonAllowed()) {
            editorViewModel.setViewId(fieldId)
            editorViewModel.setCategory(fieldName.lowercase(Locale.ROOT))
            val visibleFragment = supportFragmentManager.findFragmentByTag(VISIBLE_SIGNATURE_FRAGMENT_TAG)
            // A second request while the fragment is already present hides it instead of adding a
            // duplicate.
            if (visibleFragment == null) {
                val fragment = ZSSDKVisibleSignatureFragment()
                visibleSignatureViewModel.apply {
                    this.allowVisibleSignReason = getEditorViewModel().isVisibleSignReasonAllowed()
                    this.visibleSignReason = getEditorViewModel().getVisibleSignReason()
                    // The list is cleared first so that reopening does not repeat reasons. The
                    // custom option is appended last, after the predefined ones.
                    predefinedReasons.clear()
                    predefinedReasons.addAll(getEditorViewModel().getUserSettings().predefinedReasons)
                    this.allowPredefinedReason = getEditorViewModel().getUserSettings().allowPredefinedVisibleSignReason
                    this.allowCustomReason = getEditorViewModel().getUserSettings().allowCustomReason
                    if (this.allowCustomReason) {
                        predefinedReasons.add(getString(R.string.zsign_sdk_document_editor_activity_visible_signature_custom_text))
                    }
                    // A host uses the editor's full name. Others get first and last name from the
                    // profile, trimmed so a missing part leaves no stray space. If both parts are
                    // missing, the result is an empty name.
                    val ownerName = if (editorViewModel.isHost()
                    ) {
                        editorViewModel.getFullName()
                    } else {
                        "${editorViewModel.getUserDetail()?.userProfile?.firstName.getStringOrDefault("")} ${editorViewModel.getUserDetail()?.userProfile?.lastName.getStringOrDefault("")}".trim()
                    }
                    fullName = ownerName.orEmpty()
                    visibleSignSignatureBitmap = editorViewModel.getVisibleSignSignatureBitmap()
                    visibleSignInitialBitmap = editorViewModel.getVisibleSignInitialBitmap()
                }

                // The editor is hidden while the fragment is shown. Because of the back stack
                // entry, Back pops the fragment.
                binding.editorContainer.visibility = View.GONE
                binding.fragmentContainerView.apply {
                    visibility = View.VISIBLE
                    supportFragmentManager.beginTransaction().apply {
                        add(R.id.fragment_container_view, fragment, VISIBLE_SIGNATURE_FRAGMENT_TAG)
                        addToBackStack(VISIBLE_SIGNATURE_FRAGMENT_TAG)
                        commit()
                    }
                }
            } else {
                hideVisibleSignatureFragment()
            }
            return
        }

        val categoryViewModel = getEditorViewModel()
        categoryViewModel.setViewId(fieldId)
        categoryViewModel.setCategory(fieldName.lowercase(Locale.ROOT))

        // This is a case-sensitive match. Any name without "Initial" opens the signature chooser.
        if (fieldName.contains("Initial")) {
            CredentialUpdateChooserBottomSheet.showInitialChooser(supportFragmentManager)
        } else {
            CredentialUpdateChooserBottomSheet.showSignatureChooser(supportFragmentManager)
        }
    }

    override fun onPopupItemClicked() {
        // The lookup is keyed by the dragged view's id. With no dragged view, the key is null and
        // no model is found.
        val fieldModel = getEditorViewModel().fieldsMap[dragState.fieldView?.id]
        // Signature and Initial fields open the visible-sign or chooser sheet when visible sign
        // applies to a signer, self-sign or editable first recipient outside templates. Everything
        // else goes to the field edit screen.
        if (getEditorViewModel().shouldUseVisibleSign() && (getEditorViewModel().hasToSign() || getEditorViewModel().isSelfSign() || getEditorViewModel().isFirstRecipientEditable()) && getEditorViewModel().isFromTemplate().not()
            && (fieldModel?.fieldTypeName.equals("Signature") || fieldModel?.fieldTypeName.equals("Initial"))) {
            val fieldModel = getEditorViewModel().fieldsMap[dragState.fieldView?.id]
            getZsSdkUtil().setSelectedField(fieldModel)

            fieldModel?.let {
                openSignatureOrInitialSheet(it.fieldPosId, it.fieldTypeName.getStringOrDefault(""))
            }
            clearFieldSelection()
        } else {
            registerEventMediator(EventsName.DocumentEditor.EDIT_FIELD_PROPERTIES)
            // Grouped fields are looked up by their group id instead of the view id
            val childId = (dragState.fieldView?.getTag(R.id.radioGroupId) as Int?) ?: -1
            // The radio group tag is checked before the checkbox group tag. A result of -1 means
            // the view belongs to no group, so the lookup below falls back to the view's own id.
            val fieldRadioId = if (
                childId != -1
            ) {
                (dragState.fieldView?.getTag(R.id.radioGroupId) as Int?) ?: -1
            } else {
                (dragState.fieldView?.getTag(R.id.checkboxGroupId) as Int?) ?: -1
            }
            val fieldModelFromTypes = getEditorViewModel().fieldsMap[fieldRadioId.takeIf { it != -1 } ?: dragState.fieldView?.id]

            fieldModelFromTypes?.let { fieldModel ->
                getZsSdkUtil().setSelectedField(fieldModel)
                // Radio and checkbox groups always send 0 for fieldIdCount. Other types take the
                // view model's incrementer.
                var indexIncrementer = 0
                if (fieldModel.fieldTypeName != "Radiogroup" && fieldModel.fieldTypeName != "Checkboxgroup") {
                    indexIncrementer = getEditorViewModel().getIndexIncrementer()
                }
                // Only Checkout fields carry the checkout form details to the edit screen.
                if (fieldModel.fieldTypeName == "Checkout") {
                    getZsSdkUtil().setCheckOutFormDetails(getEditorViewModel().getCheckOutFormDetails())
                }
                // A props tag that fails to parse is only logged, and the edit screen still opens.
                try{
                    if(dragState.fieldView?.getTag(R.id.props) != null){
                        val jsonStr = dragState.fieldView?.getTag(R.id.props).toString()
                        getEditorViewModel().applyTextPropsJson(jsonStr)
                    }
                }catch(e: JSONException){
                    e.printStackTrace()
                }
                val vm = getEditorViewModel()
                // The props tag is read from the dragged view before the selection is reset here.
                clearFieldSelection()
                Intent(this, ZSSDKFieldsEditActivity::class.java).apply {
                    putExtra("fieldIdCount", indexIncrementer)
                    putExtra("maxFontSize", vm.autoTextSizeMax)
                    putExtra("viewPagerWidth", vm.viewPagerWidth)
                    putExtra("viewPagerHeight", vm.viewPagerHeight)
                    putExtra("imagePointWidth", vm.imagePointWidth)
                    putExtra("imagePointHeight", vm.imagePointHeight)
                    putExtra("isPreFillByYou", getEditorViewModel().isFromTemplate() && getEditorViewModel().selectedRecipientPosition == 0)
                    // && binds tighter than ||, so this is true when the first recipient is
                    // editable, or when the first recipient is selected in a template.
                    putExtra("isOwnerPreFillByYou" , getEditorViewModel().isFirstRecipientEditable() || getEditorViewModel().selectedRecipientPosition == 0 && getEditorViewModel().isFromTemplate())
                    putExtra("self_sign", getEditorViewModel().isSelfSign())
                    putExtra("is_from_template",getEditorViewModel().isFromTemplate())
                    editFieldActivityLauncher.launch(this)
                }
            }
        }
    }

    override fun onDialogButtonClick(requestCode: Int, inputText: String, fieldTypeName: String) {
        when (requestCode) {
            // Only request code 25 is handled. Other codes are ignored.
            25 -> {
                val editorViewModel = getEditorViewModel()
                when (fieldTypeName) {
                    "Company" -> {
                        getSigningViewModel().updateCompany(inputText)
                    }

                    "Name" -> {
                        editorViewModel.setFullName(inputText)
                    }

                    "Email" -> {
                        editorViewModel.setEmail(inputText)
                    }

                    "Jobtitle" -> {
                        getSigningViewModel().updateJobTitle(inputText)
                    }
                    "Date" -> {
                        // A Date dialog sets the user's date format rather than a profile value.
                        editorViewModel.setUserDateFormat(inputText.getStringOrDefault(""))
                    }
                }
                // The view id is captured before any updates so the later save uses the same id.
                val viewId = editorViewModel.getViewId()
                updateFieldValue(editorViewModel.getViewId(), inputText)
                // The on-page view is restyled directly only when the user is neither self-signing
                // nor the editable first recipient.
                if (!editorViewModel.isSelfSign() && !editorViewModel.isFirstRecipientEditable()) {
                    val currentDraggedView = dragState.fieldView?.let { it.findFieldContainer() }
                    currentDraggedView?.clearAnimation()
                    currentDraggedView?.let { updateFieldBinding(editorViewModel.getViewId(), it, inputText, false) }
                    currentDraggedView?.background = null
                    if (editorViewModel.isHost() && fieldTypeName != "Textfield") {
                        currentDraggedView?.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                    } else {
                        currentDraggedView?.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                    }
                }
                editorViewModel.fieldUpdated.value = true
                editorViewModel.setFieldClicked(false)
                // The non-host path saves the field (unless self-signing or first recipient
                // editable) and then adds a field model built from the selected widget position.
                if (!editorViewModel.isHost()) {
                    if (!editorViewModel.isSelfSign() && !editorViewModel.isFirstRecipientEditable()) {
                        getReceivedDocViewModel().saveFields(viewId, null)
                    }
                    addFieldWithValue(inputText, ZSSDKEditorUtil.createFieldModel(editorViewModel.getSelectedWidgetPosition(), editorViewModel.fieldTypeList.value), null)
                }
            }
        }
    }

    fun fitPageSize(baseSize: Float, zoomLevel: Float): Pair<Float, Float> {
        // Worked example: baseSize 400 at zoom 3 gives 1200. On a 1000 px pager where toPixels(48)
        // is 144, that becomes (1000 - 144) / 2 = 428, and the base becomes 428 / 3 ≈ 142.67. With
        // baseSize 300 at zoom 3, 900 fits and (900, 300) is returned.
        var fitWidth = baseSize * zoomLevel
        // The cap only applies when the scaled width exceeds the whole pager width, not half of
        // it. Widths between half and full width come back unchanged. A zoom of 0 yields 0, takes
        // the else branch and never divides.
        val baseFitWidth = if (fitWidth > editorViewModel.viewPagerWidth) {
            fitWidth = (editorViewModel.viewPagerWidth - toPixels(48)) / 2f
            // The base width is recomputed from the capped width so that base times zoom still
            // equals the returned width.
            fitWidth / zoomLevel
        } else {
            baseSize
        }
        return Pair(fitWidth, baseFitWidth)
    }

    /**
     * Starts guest signing, or approval when the viewer is an approver and not the host.
     */

    fun startSigning(){
        var signingMessage = getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
        // Only a non-host approver gets the approving message and event. A host approver still
        // goes down the guest-signing path.
        if ((editorViewModel.viewType == ActionType.APPROVER.type && !editorViewModel.isHost)) {
            
            signingMessage = getString(AppResources.string.zsign_sdk_document_editor_activity_approving_document_progress_message)
            registerEventMediator(EventsName.DocumentEditor.APPROVER)
        } else {
            
            registerEventMediator(EventsName.DocumentEditor.GUEST_SIGNING)
        }
        // The provider-100 guest branch below repeats this message and event logic but passes
        // appVersion 28. A change here does not reach that branch.
        signingViewModel.signGuestDocument(loadingMessage = signingMessage)
    }

    /**
     * Handles menu item click events for the editor activity.
     */

    fun handleMenuItem(itemId: Int): Boolean {
        // Returns true for every listed id, including when a guard stops the action. That happens
        // when a sheet with the same tag is already showing: control falls to the final return
        // true, so the click is still consumed. Unlisted ids return false.
        when (itemId) {
            AppResources.ViewIds.signSdkEditorInfoMenu -> {
                // The tag lookup stops repeated taps from stacking a second summary sheet.
                if (supportFragmentManager.findFragmentByTag("document_summary") == null) {
                    val frag = ZSSDKDocumentSummaryBottomSheetDialogFragment()
                    frag.show(supportFragmentManager, "document_summary")
                    return true
                }
            }

            // Reject and do-not-approve share one path. Review-and-accept documents get a
            // confirmation dialog instead of the decline sheet.
            AppResources.ViewIds.signSdkEditorRejectMenu, AppResources.ViewIds.doNotApproveMenu -> {
                if (editorViewModel.isForReviewAndAccept) {
                    val title = getString(AppResources.string.zsign_sdk_document_editor_activity_reject_alert_title)
                    val message = getString(AppResources.string.zsign_sdk_document_editor_activity_print_and_sign_reject_message)
                    // The "no" text goes on the positive button and "yes" on the negative one.
                    // Keep this pairing in step with how
                    // EditorCallback(20, this) reads the clicked button.
                    val positiveButtonText = getString(AppResources.string.zsign_sdk_no)
                    val negativeButtonText = getString(AppResources.string.zsign_sdk_yes)
                    ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                        title = title,
                        message = message,
                        negativeBtnTxt = negativeButtonText,
                        positiveBtnTxt = positiveButtonText,
                        fragmentManager = supportFragmentManager,
                        callback = EditorCallback(20, this)
                    )
                    return true
                }
                if (supportFragmentManager.findFragmentByTag("decline_request_bottom_sheet") == null) {
                    val declineBottomSheet = ZSSDKDeclineRequestBottomSheet()
                    declineBottomSheet.show(supportFragmentManager, "decline_request_bottom_sheet")
                    return true
                }
            }

            // Forward and ask-someone-to-approve open the same sheet. It gets the guest flag
            // through the "is_guest" argument.
            AppResources.ViewIds.signSdkEditorForwardMenu, AppResources.ViewIds.aksSomeToApproveMenu -> {
                if (supportFragmentManager.findFragmentByTag("forward_request_bottom_sheet") == null) {
                    val isGuest = editorViewModel.isGuest
                    val forwardRequestSheet = ZSSDKForwardRequestBottomSheetDialogFragment()
                    val args = Bundle()
                    args.putBoolean("is_guest", isGuest)
                    forwardRequestSheet.arguments = args
                    forwardRequestSheet.show(
                        supportFragmentManager,
                        "forward_request_bottom_sheet"
                    )
                    return true
                }
            }

            AppResources.ViewIds.signSdkEditorAutoFillMenu -> {
                // Hides the autofill item so it cannot be started again. autoFillAndSignEnabled
                // stays true only while the fields below are filled, and both outcome branches
                // reset it to false.
                menuHolder.autoFill?.isVisible = false
                editorViewModel.autoFillAndSignEnabled = true

                // fieldsMap is switched to each recipient's map before that recipient's fields are
                // read. After the loop it still points at the last recipient's map.
                editorViewModel.recipients.forEach { recipient ->
                    editorViewModel.fieldsMap = recipient.recipientFields
                    // Entries whose value is null are skipped. Field types not listed in the when
                    // below are left untouched, and the type names must match fieldTypeName
                    // exactly, e.g. "Jobtitle".
                    recipient.recipientFields.keys.forEach { fieldId ->
                        val field = editorViewModel.fieldsMap[fieldId] as DomainField? ?: return@forEach

                        val nameFormat = field.nameFormat
                        val fieldType = field.fieldTypeName

                        when (fieldType) {
                            "Signature" -> {
                                // Signature, initial and stamp fields are only updated when the
                                // matching bitmap has already been captured. Otherwise the field
                                // keeps its current value.
                                if (editorViewModel.signatureImageBitmap != null) {
                                    updateFieldValue(fieldId, "")
                                }
                            }

                            "Initial" -> {
                                if (editorViewModel.initialImageBitmap != null) {
                                    updateFieldValue(fieldId, "")
                                }
                            }

                            "Stamp" -> {
                                if (editorViewModel.stampImageBitmap != null) {
                                    updateFieldValue(fieldId, "")
                                }
                            }

                            "Date" -> {
                                val date = Date()
                                // The date is stored as milliseconds since the epoch, written as a
                                // decimal string.
                                updateFieldValue(fieldId, date.time.toString())
                            }

                            "Name" -> {
                                // FIRST_NAME and LAST_NAME take a single part. Any other format,
                                // including null, joins first and last name with one space.
                                val fullName = when (nameFormat) {
                                    "FIRST_NAME" -> editorViewModel.userDetail?.userProfile?.firstName
                                    "LAST_NAME" -> editorViewModel.userDetail?.userProfile?.lastName
                                    else -> {
                                        val firstName = editorViewModel.userDetail?.userProfile?.firstName
                                        val lastName =  editorViewModel.userDetail?.userProfile?.lastName
                                        "$firstName $lastName"
                                    }
                                }
                                // A null or blank value leaves the field unchanged. The same rule
                                // applies to email, company and job title below.
                                if (!fullName.isNullOrBlank()) {
                                    updateFieldValue(fieldId, fullName)
                                }
                            }

                            "Email" -> {
                                val email =  editorViewModel.userDetail?.userProfile?.email
                                if (!email.isNullOrBlank()) {
                                    updateFieldValue(fieldId, email)
                                }
                            }

                            "Company" -> {
                                val company =  editorViewModel.userDetail?.userProfile?.company
                                if (!company.isNullOrBlank()) {
                                    updateFieldValue(fieldId, company)
                                }
                            }

                            "Jobtitle" -> {
                                val jobTitle =  editorViewModel.userDetail?.userProfile?.jobTitle
                                if (!jobTitle.isNullOrBlank()) {
                                    updateFieldValue(fieldId, jobTitle)
                                }
                            }

                        }
                    }
                }

                // A positive fieldSize moves the user on to nextScopePage instead of signing. If
                // the pager is already on that page, only its fields are refreshed. Single-page
                // documents always refresh page 0.
                if (editorViewModel.fieldSize > 0) {
                    editorViewModel.autoFillAndSignEnabled = false
                    editorViewModel.computeNextScopePage()
                    if (editorViewModel.totalPageCount > 1) {
                        if (binding.editorViewPager.currentItem == editorViewModel.nextScopePage) {
                            fieldManager.refreshFields()
                        }else{
                            setEditorMode(editorViewModel.nextScopePage)
                        }
                    } else {
                        fieldManager.refreshFields()
                    }
                    return true
                }else{
                    // The same flag is reset here, so autofill is off before any signing step
                    // runs.
                    editorViewModel.autoFillAndSignEnabled = false
                    fieldManager.refreshFields()

                    // Signing only proceeds after the sign button was clicked. Otherwise this is
                    // the review, terms or offline-update flow further down.
                    if (editorViewModel.isSignButtonClicked) {
                        if (editorViewModel.isSelfSign) {
                            // The current page's field states are updated before the self-sign choice is made. Any
                            // non-empty provider list opens the sign-via sheet here, while the
                            // non-host path below opens it only when there is more than one
                            // provider.
                            fieldManager.updateCurrentPageFieldStates()

                            if (editorViewModel.allowedCloudProviders.isEmpty()) {
                                startSigning2()
                            } else {
                                if (supportFragmentManager.findFragmentByTag("sign_via_bottom_sheet") == null) {
                                    ZSSDKSignViaBottomSheetFragment().show(supportFragmentManager, "sign_via_bottom_sheet")
                                }
                            }
                        }else{
                            // Only the first action is inspected. A witness-sign action without
                            // witness details shows the toast and the entry sheet, then stops
                            // here.
                            editorViewModel.documentDetails?.let { details ->
                                val actionType = details.actions?.firstOrNull()?.actionType
                                if (actionType == ActionType.WITNESSSIGN.type && !receivedDocViewModel.hasValidSubActionDetails()) {
                                    val message = getString(AppResources.string.zsign_sdk_witness_details_entry_by_signer_bottomsheet_sender_message)
                                    showCustomToast(this, message, Toast.LENGTH_SHORT)
                                    // Set before the sheet is shown, so the flag is already in
                                    // place when the sheet saves its details.
                                    editorViewModel.finishOnSubActionDetailsSaved = true
                                    ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(
                                        supportFragmentManager,
                                        false
                                    )
                                    return true
                                } else {
                                    val isManageActionType =
                                        details.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type
                                    // A manage action always goes to the details sheet and never
                                    // reaches the signing calls below.
                                    if (isManageActionType) {
                                        ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(
                                            supportFragmentManager,
                                            true
                                        )
                                        return true
                                    }
                                }
                            }
                            if (isNetworkAvailable()) {
                                var signingMessage = getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
                                if (editorViewModel.isHost) {
                                                if (editorViewModel.isAvailableOffline) {
                                                    // The local sign files are deleted only when both
                                                    // accessCode and requestId are present. This happens
                                                    // before the in-person signing request is sent.
                                                    editorViewModel.accessCode?.let { accessCode ->
                                                        editorViewModel.requestId?.let { requestId ->
                                                            zsSdkUtil.deleteSignFiles(accessCode, requestId,ZSSDKEditorUtil.getCurrentZuid())
                                                        }
                                                    }
                                                    zsSdkUtil.signCallback?.let { callback ->
                                                        getStringOrEmpty(editorViewModel.myRequestId)
                                                        callback.onSuccess()
                                                    }
                                                }
                                                signingViewModel.signInPersonDocument(signingMessage)
                                }
                                else {
                                    // Cloud providers are considered only when the first action is
                                    // not an approver action. Otherwise control goes to the
                                    // payment check and startSigning.
                                    if (editorViewModel.allowedCloudProviders.isNotEmpty() &&
                                        editorViewModel.documentDetails?.actions?.get(0)?.actionType != ActionType.APPROVER.type
                                    ) {
                                        // With several providers the user picks one in the sheet.
                                        // With exactly one, it is stored and dispatched directly.
                                        if (editorViewModel.allowedCloudProviders.size > 1) {
                                            if (supportFragmentManager.findFragmentByTag("sign_via_bottom_sheet") == null) {
                                                ZSSDKSignViaBottomSheetFragment()
                                                    .show(supportFragmentManager, "sign_via_bottom_sheet")
                                            }
                                        } else {
                                            val provider = editorViewModel.allowedCloudProviders[0]
                                            // Stored before the dispatch below, so the
                                            // confirmation dialogs and settings requests run with
                                            // it already selected.
                                            editorViewModel.selectedCloudProvider = provider

                                            if (editorViewModel.isSelfSign) {
                                                // Provider ids with no branch here do nothing, and
                                                // the click is still consumed. The self-sign path
                                                // has no payment check and no branch for 60.
                                                when (provider.cloudProviderId) {
                                                    20 -> {
                                                        registerEventMediator(EventsName.SignDocumentUsingThirdParty.EMUDHRA_SELF_SIGNING)
                                                        val title = getString(AppResources.string.zsign_sdk_emudhra_signing_confirmation_bottomsheet_title)
                                                        val message = getString(AppResources.string.zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message)
                                                        // Self-sign confirmations use request codes 44 and
                                                        // 43, and the guest ones use 42 and 40. Keeping the
                                                        // codes distinct lets the dialog handler tell the
                                                        // two paths apart for the same provider.
                                                        showConfirmDialog(44, title, message)
                                                    }
                                                    25 -> {
                                                        registerEventMediator(EventsName.SignDocumentUsingThirdParty.AADHAAR_SELF_SIGNING)
                                                        val title = getString(AppResources.string.zsign_sdk_aadhar_signing_confirmation_bottomsheet_title)
                                                        val message = getString(AppResources.string.zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message)
                                                        showConfirmDialog(43, title, message)
                                                    }
                                                    40 -> {
                                                        val cpId = provider.cloudProviderId
                                                        // Ids 40, 50 and 90 request provider settings with
                                                        // the OTP loading message instead of signing
                                                        // directly.
                                                        signingViewModel.getCloudProviderSettings(
                                                            cpId,
                                                            loadingMessage = getString(
                                                                AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                            )
                                                        )
                                                    }

                                                    50 -> {
                                                        val cpId = provider.cloudProviderId
                                                        signingViewModel.getCloudProviderSettings(
                                                            cpId,
                                                            loadingMessage = getString(
                                                                AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                            )
                                                        )
                                                    }

                                                    90 -> {
                                                        val cpId = provider.cloudProviderId
                                                        signingViewModel.getCloudProviderSettings(
                                                            cpId,
                                                            loadingMessage = getString(
                                                                AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                            )
                                                        )
                                                    }

                                                    10 -> startSigning2()

                                                    100 -> {
                                                        var signingProgressMessage =
                                                            getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

                                                        val selfSignType: String
                                                        // The approver view type decides both the self-sign
                                                        // type string and the event sent. Everything else
                                                        // signs as "self_sign_document".
                                                        if (editorViewModel.viewType == ActionType.APPROVER.type) {
                                                            signingProgressMessage =
                                                                getString(AppResources.string.zsign_sdk_document_editor_activity_start_approving_message)
                                                            registerEventMediator(
                                                                EventsName.DocumentEditor.REVIEW_AND_APPROVE_REQUEST
                                                            )
                                                            selfSignType = "review_and_approve"
                                                        } else {
                                                            registerEventMediator(
                                                                EventsName.DocumentEditor.SELF_SIGN
                                                            )
                                                            selfSignType = "self_sign_document"
                                                        }

                                                        signingViewModel.selfSignDocument(
                                                            loadingMessage = signingProgressMessage,
                                                            apiName = selfSignType,
                                                            nameFormatList = resources.getNameFormatOptions()
                                                        )
                                                    }
                                                }
                                            } else {
                                                // An unpaid payment field blocks every guest
                                                // provider path. Only the payment or session dialog
                                                // is shown.
                                                if (editorViewModel.paymentFieldDetails.hasPayment &&
                                                    !editorViewModel.paymentFieldDetails.isPaid) {
                                                    showPaymentOrSessionDialog()
                                                } else {
                                                    when (provider.cloudProviderId) {
                                                        10 -> startSigning()

                                                        20 -> {
                                                            registerEventMediator(EventsName.SignDocumentUsingThirdParty.EMUDHRA_GUEST_SIGNING)
                                                            val title = getString(AppResources.string.zsign_sdk_emudhra_signing_confirmation_bottomsheet_title)
                                                            val message = getString(AppResources.string.zsign_sdk_document_editor_activity_emudhra_signing_confirmation_message)
                                                            showConfirmDialog(
                                                                42,
                                                                title,
                                                                message
                                                            )
                                                        }
                                                        25 -> {
                                                            registerEventMediator(EventsName.SignDocumentUsingThirdParty.AADHAAR_GUEST_SIGNING)
                                                            val title = getString(AppResources.string.zsign_sdk_aadhar_signing_confirmation_bottomsheet_title)
                                                            val message = getString(AppResources.string.zsign_sdk_document_editor_activity_aadhar_signing_confirmation_message)
                                                            showConfirmDialog(
                                                                40,
                                                                title,
                                                                message
                                                            )
                                                        }
                                                        40 -> {
                                                            val cpId = provider.cloudProviderId
                                                            signingViewModel.getCloudProviderSettings(
                                                                cpId,
                                                                loadingMessage = getString(
                                                                    AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                                )
                                                            )
                                                        }
                                                        50 -> {
                                                            val cpId = provider.cloudProviderId
                                                            signingViewModel.getCloudProviderSettings(
                                                                cpId,
                                                                loadingMessage = getString(
                                                                    AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                                )
                                                            )
                                                        }

                                                        60 -> {
                                                            val signingProgressMessage =
                                                                getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)
                                                            val cpId = provider.cloudProviderId
                                                            // The signing type string is passed as written and
                                                            // must match what the view model expects.
                                                            val signingType = "sing_pass_signing"
                                                            signingViewModel.guestSignViaEmudhraOrAadhaar(
                                                                cpId, signingProgressMessage, signingType
                                                            )
                                                        }

                                                        90 -> {
                                                            val cpId = provider.cloudProviderId
                                                            signingViewModel.getCloudProviderSettings(
                                                                cpId,
                                                                loadingMessage = getString(
                                                                    AppResources.string.zsign_sdk_requesting_otp_loading_message
                                                                )
                                                            )
                                                        }

                                                        100 -> {
                                                            var signingProgressMessage =
                                                                getString(AppResources.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

                                                            if ((editorViewModel.viewType == ActionType.APPROVER.type && !editorViewModel.isHost)) {
                                                                signingProgressMessage =
                                                                    getString(AppResources.string.zsign_sdk_document_editor_activity_approving_document_progress_message)
                                                                registerEventMediator(EventsName.DocumentEditor.APPROVER)
                                                            } else {
                                                                registerEventMediator(EventsName.DocumentEditor.GUEST_SIGNING)
                                                            }
                                                            signingViewModel.signGuestDocument(
                                                                timeDelay = 100,
                                                                loadingMessage = signingProgressMessage
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // This guest path without a provider choice has the same
                                        // payment gate as the provider path above.
                                        if (editorViewModel.paymentFieldDetails.hasPayment &&
                                            !editorViewModel.paymentFieldDetails.isPaid) {
                                            showPaymentOrSessionDialog()
                                        } else {
                                            startSigning()
                                        }
                                    }
                                }

                            } else {
                                // Without an offline copy nothing can be saved, so the selection
                                // is cleared and signing stops.
                                if (!editorViewModel.isAvailableOffline) {
                                    clearSelection()
                                    return true
                                }

                                // Only the literal result "success" counts. A null accessCode
                                // gives null, which skips all steps below and falls through to the
                                // final return true.
                                val isOfflineSigningSuccess = editorViewModel.accessCode?.let { code ->
                                    zsSdkUtil.saveOfflineSignedFieldData(
                                        code,
                                        ZSSDKEditorUtil.getCurrentZuid(),
                                        editorViewModel.recipients
                                    )
                                }

                                // Order on success: the offline-signed event, then the success
                                // callback and dismiss, then marking the document signed and
                                // refreshing the editor.
                                if (isOfflineSigningSuccess == "success") {
                                    registerEventMediator(
                                        EventsName.DocumentEditor.SIGNED_OFFLINE
                                    )
                                    editorViewModel.accessCode?.let {
                                        zsSdkUtil.signCallback?.let { callback ->
                                            getStringOrEmpty(editorViewModel.myRequestId)
                                            OfflineStatus.OFFLINE_SIGNED.status
                                            Calendar.getInstance().timeInMillis
                                            callback.onSuccess()
                                        }
                                    }
                                    zsSdkUtil.signCallback?.onDismiss()
                                    editorViewModel.markOfflineSigned()
                                    refreshEditorState(this)
                                    return true
                                }
                            }

                        }
                    } else {
                        // Review-and-accept approves only when online. Offline, the selection is
                        // just cleared.
                        if(editorViewModel.isForReviewAndAccept){
                            if (isNetworkAvailable()) {
                                val message = getString(AppResources.string.zsign_sdk_document_editor_activity_accepting_document_progress_message)
                                signingViewModel.approvePrintAndSign(message)
                            } else {
                                clearSelection()
                            }
                            return true
                        }
                        // A document that is already updated only refreshes the sign button and
                        // menu. For a witness-sign first action, it also shows the witness details
                        // menu item and a snackbar.
                        if (editorViewModel.isDocumentUpdated) {
                            editorViewModel.documentDetails?.let { details ->
                                val actionType = details.actions?.firstOrNull()?.actionType
                                if (actionType == ActionType.WITNESSSIGN.type) {
                                    menuHolder.witnessDetails?.isVisible = true
                                    val message = getString(AppResources.string.zsign_sdk_editor_witness_details_entry_by_signer_message)
                                    binding.editorViewPager.showSnackbar(message)
                                }
                            }

                            updateSignButtonAndMenu()
                            return true
                        }

                        if (isNetworkAvailable()) {

                            editorViewModel.documentDetails?.let { details ->
                                val actionType = details.actions?.firstOrNull()?.actionType
                                // Manage actions skip the terms sheet and only refresh the button
                                // and menu.
                                if (actionType == ActionType.MANAGE.type) {
                                    updateSignButtonAndMenu()
                                    return true
                                }
                            }

                            if (supportFragmentManager.findFragmentByTag("terms_and_conditions_bottom_sheet") == null) {
                                registerEventMediator(EventsName.DocumentEditor.TERMS_AND_CONDITION)
                                val termsAndCondition =
                                    ZSSDKTermsAndConditionsBottomSheet.newInstance(
                                        editorViewModel.accessCode,
                                        editorViewModel.isFromSMS
                                    )
                                // The terms sheet cannot be cancelled, so it has to be answered
                                // before continuing. The tag check keeps it to a single instance.
                                termsAndCondition.isCancelable = false
                                termsAndCondition.show(
                                    supportFragmentManager.beginTransaction(),
                                    "terms_and_conditions_bottom_sheet"
                                )
                                return true
                            }
                        } else{
                            // Offline with a local copy, the document is marked updated so the
                            // next sign click goes down the isDocumentUpdated path. Without a
                            // copy, the selection is cleared.
                            if (editorViewModel.isAvailableOffline) {

                                editorViewModel.documentUpdated = true
                                updateSignButtonAndMenu()
                                return true
                            }
                            clearSelection()
                            return true
                        }
                    }
                }
            }

            AppResources.ViewIds.signSdkEditorPhysicallySignMenu -> {
                if (supportFragmentManager.findFragmentByTag("print_and_physically_sign_document_bottom_sheet") == null) {
                    val fragment = ZSSDKPrintAndPhysicallySignBottomSheetFragment()

                    // Prepare arguments
                    val args = Bundle().apply {
                        // Null values become empty strings, so the sheet always receives non-null
                        // arguments. The key names, mixed in style, must match what the sheet
                        // reads.
                        val requestName = getStringOrDefault(editorViewModel.documentDetails?.requestName, "")
                        val requestId = getStringOrDefault(editorViewModel.requestId, "")
                        val actionId = getStringOrDefault(editorViewModel.actionId2, "")
                        val signerEmail = getStringOrDefault(editorViewModel.documentDetails?.ownerEmail, "")
                        val signerName = getStringOrDefault(editorViewModel.documentDetails?.getOwnerFullName(), "")

                        putString("request_name", requestName)
                        putString("signerEmail", signerEmail)
                        putString("signerName", signerName)
                        putString("request_id", requestId)
                        putString("action_id", actionId)
                    }

                    fragment.arguments = args
                    fragment.show(supportFragmentManager, "print_and_physically_sign_document_bottom_sheet")

                    return true
                }
            }

            AppResources.ViewIds.signSdkEditorOfflineMenu -> {
                // Offline menu handling is fully delegated and always counts as handled.
                signingHandler.makeAvailableOffline()
                return true
            }
            else -> return false

        }
        // Reached when a guard stopped a listed action, such as a sheet already showing; the click
        // is still reported as handled.
        return true
    }

    fun hideSendOrFinishButton() {
        menuHolder.hideMostMenuItems()
        getBinding().sendOrFinishBtn.visibility = View.GONE
    }

    override fun onDialogDismiss(which: Int) {
        if (which == 25) {
            getEditorViewModel().setFieldClicked(false)
        }
    }

    override fun onDateSelected(timeInMillis: Long, dateFormat: String) {
        val date = timeInMillis.formatDate(dateFormat)
        val viewId = getEditorViewModel().getViewId()

        // A new field is added only when the first recipient can edit and no field is selected
        // (viewId is -1); otherwise the date goes into the existing field. The value is stored as
        // epoch millis and shown as the formatted date.
        if (getEditorViewModel().isFirstRecipientEditable() && viewId == -1) {
            addFieldWithValue(
                timeInMillis.toString(),
                ZSSDKEditorUtil.createFieldModel(
                    getEditorViewModel().getSelectedWidgetPosition(),
                    getEditorViewModel().getFieldTypeList().getValue(),
                ),
                dateFormat,
            )
        } else {
            // With no dragged field view or no matching container, nothing is updated here, but
            // the received-document callback below still runs.
            dragState.fieldView?.let { viewFromDetails ->
                val fieldContainer = viewFromDetails.findFieldContainer()
                fieldContainer?.let {
                    it.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                    updateFieldValue(viewId, timeInMillis.toString())
                    updateFieldTextView(viewId, it, date, false)
                    getEditorViewModel().getFieldUpdated().setValue(true)
                }
            }
        }

        // Only when the user is neither the self-signer nor the host.
        if (!getEditorViewModel().isSelfSign() && !getEditorViewModel().isHost()) {
            getReceivedDocViewModel().saveFields(viewId, null)
        }
    }

    fun openUrlInCustomTab(url: String) {
        // On any failure the editor stays open and a toast is shown; finish() runs only after
        // launchUrl returns.
        try {
            // Follow the app's theme setting in the custom tab
            val colorScheme = when (ZSSDK.getDefaultInstance().getZSSDKRepository().getThemeMode()) {
                // Mode 0 follows the system, 1 forces light, and every other value forces dark.
                0 -> CustomTabsIntent.COLOR_SCHEME_SYSTEM
                1 -> CustomTabsIntent.COLOR_SCHEME_LIGHT
                else -> CustomTabsIntent.COLOR_SCHEME_DARK
            }
            val customTabsIntent = CustomTabsIntent.Builder()
                .setColorScheme(colorScheme)
                .build()
            customTabsIntent.launchUrl(this, Uri.parse(appendRequestParams(url)))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            showCustomToast(
                this,
                getString(R.string.zsign_sdk_editor_activity_redirection_url_error),
                0,
            )
        }
    }

    /**
     * IOException from reading is caught below; one thrown by close() in the finally block
     * propagates to the caller.
     */

    @Throws(IOException::class)
    fun loadSupportViewData() {
        when (getEditorViewModel().supportViewModelType) {
            ZSSDKSupportViewModelType.SENT -> {
                if (getEditorViewModel().isForReviewAndAccept()) {
                    getSentDocViewModel().fetchReviewAndAcceptDetails()
                } else {
                    getSentDocViewModel().fetchRequestDetails()
                }
            }
            ZSSDKSupportViewModelType.RECEIVED ->
                if (getEditorViewModel().isHost()) {
                    if (getEditorViewModel().isAvailableOffline()) {
                        // The access code names the sub-folder that holds parser.txt under this
                        // user's files path.
                        val offlineFilePath = getStringOrDefault(getEditorViewModel().getAccessCode(), "")
                        val zuid: String = ZSSDKEditorUtil.getCurrentZuid()
                        val appFilesPath = getAppFilesPath(zuid)
                        val offlineFile =
                            File(appFilesPath + File.separator + offlineFilePath + File.separator + "parser.txt")

                        // Lines are joined without separators, so line breaks are dropped before
                        // the JSON is parsed.
                        var content = StringBuilder()
                        var reader: BufferedReader? = null
                        try {
                            reader = BufferedReader(FileReader(offlineFile))
                            var line: String? = reader.readLine()
                            while (line != null) {
                                content.append(line)
                                line = reader.readLine()
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            // Closed in finally so the file handle is released even when reading
                            // fails.
                            reader?.close()
                        }

                        val domainRequestDetails = JsonUtil.getInstance()
                            .parseDocumentDetailsFromJson(content.toString())
                        // When parsing yields null, no document details are set or posted.
                        domainRequestDetails?.let {
                            getReceivedDocViewModel().applyDocumentDetails(it)
                            val result = it.pagePointSize
                            val pagePointSize = result.jsonToPagePointSizeMap()
                            // An empty or null map leaves the previously stored page sizes in
                            // place.
                            if (!pagePointSize.isNullOrEmpty()) {
                                getEditorViewModel().setPagePointSizeMap(result.orEmpty())
                            }
                            // Posted after the details and page sizes are set, so observers see
                            // both.
                            getReceivedDocViewModel().getDocumentDetailsLiveData().postValue(it)
                        }

                        if (getEditorViewModel().isOfflineSigned()) {
                            getEditorViewModel().fetchOfflineSignedData()
                        }
                        refreshEditorState(this@ZSSDKEditorActivity)
                    } else {
                        getReceivedDocViewModel().fetchHostRequestDetails()
                    }
                } else {
                    getReceivedDocViewModel().fetchRequestDetails()
                }

            ZSSDKSupportViewModelType.TEMPLATE -> getTemplateViewModel().fetchTemplateDetails()
        }
    }

    fun loadDownloadContent(){
        when {
            (editorViewModel.hasToSign() || editorViewModel.isHost() || editorViewModel.isGuest()) -> {
                // For a signer, host or guest, these finished statuses are judged by the request
                // status. Any other status is judged by the first action's own status.
                if (((editorViewModel.documentDetails?.requestStatus == SIGNED.status
                    || (editorViewModel.documentDetails?.requestStatus == MANUALLY_SIGNED.status)
                    || (editorViewModel.documentDetails?.requestStatus == FORWARDED.status) ||
                    (editorViewModel.documentDetails?.requestStatus == MANUAL_SIGNING_WAITING_FOR_APPROVAL.status))
                ))
                    updateBottomFrameVisibility(editorViewModel.documentDetails?.requestStatus)
                else
                    updateBottomFrameVisibility(editorViewModel.documentDetails?.actions?.firstOrNull()?.actionStatus)
            }
            else -> {
                updateBottomFrameVisibility(editorViewModel.documentDetails?.requestStatus)
            }
        }

        editorViewModel.takeIf { it.hasToSign() }?.let { viewModel ->
            when (viewModel.viewType) {
                ActionType.APPROVER.type -> {
                    binding.editorStartSignBtn.text =
                        getString(R.string.zsign_sdk_document_editor_activity_approve_btn_text)
                }
                else -> {
                    if (!(viewModel.documentDetails?.myStatus == COMPLETED.status || viewModel.documentDetails?.myStatus == MANUALLY_SIGNED.status))
                        binding.editorStartSignBtn.text =
                            getString(R.string.zsign_sdk_document_editor_activity_start_sign_text)
                }
            }
        }
        editorViewModel.apply {
            // The required-field scan runs only for signing-type views, or for a manage view whose
            // first action is not waiting on a sub-action.
            if (hasToSign()&&(viewType in setOf(ActionStatus.SIGN.action,ActionStatus.IN_PERSON_SIGN.action,ActionStatus.APPROVER.action,ActionStatus.WITNESSSIGN.action,ActionStatus.WITNESS.action)
                ||(viewType == ActionStatus.MANAGE.action&&documentDetails?.actions?.firstOrNull()?.actionStatus!=AWAITING_FOR_SUBACTION.action))){

                // The start button is shown only while the request is in progress or pending for
                // the viewer, and never once the document was signed offline.
                binding.editorStartSignBtn.visibility =
                    if (documentDetails?.requestStatus == IN_PROGRESS.status || documentDetails?.requestStatus == MY_PENDING.status) {
                        if(isOfflineSigned())
                            View.GONE
                        else
                            View.VISIBLE
                    } else
                        View.GONE

                // Builds idsMap as page number to a JSON object of field id to "filled".
                // Read-only, optional and "Checkout" fields are left out, so only required fields
                // can block signing.
                recipients.forEach {
                    it.fields.forEach {
                        it.value?.apply {
                            when {
                                isReadOnly -> {}
                                !isMandatory -> {} //For mandatroy filter
                                fieldTypeName == "Checkout" -> {}
                                else -> {
                                    val pageNumber = pageNumber
                                    val fieldValue = fieldValue

                                    try {
                                        // The page's object is created when it is missing and
                                        // stored back below, so the first field on a page adds the
                                        // page entry.
                                        val idsPageMap = idsMap[pageNumber] as JSONObject?
                                        val objectsMap = idsPageMap?: JSONObject()

                                        // An attachment counts as filled when it has at least one
                                        // item. Other fields are filled when the value or default
                                        // is non-empty and not "false", so an unticked checkbox
                                        // stored as "false" counts as empty.
                                        val value = when {
                                            fieldTypeName == "Attachment" -> {
                                                attachmentList.isNotEmpty()
                                            }
                                            !fieldValue.isNullOrEmpty() && fieldValue != "false" -> {
                                                true
                                            }
                                            !defaultValue.isNullOrEmpty() && defaultValue != "false" -> {
                                                true
                                            }
                                            else -> {
                                                false
                                            }
                                        }
                                        objectsMap.put(fieldId, value)
                                        idsMap[pageNumber] = objectsMap

                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }
                // The first key of an empty map would throw, hence the guard. The scope starts at
                // the first page key in the map's order.
                if (idsMap.isNotEmpty())
                    nextScopePage = idsMap.keys.first()

                refreshViews()
                val isReviewAndMangeAction =
                    documentDetails?.actions?.firstOrNull()?.actionType == ActionType.MANAGE.type
                // An agreed, offline-available or review-and-manage action resumes as already
                // updated. When it was signed offline, the updated flag is left untouched.
                if(documentDetails?.actions?.firstOrNull()?.isAgreed.booleanOrFalse() || (isAvailableOffline()) || isReviewAndMangeAction) {
                    if(!isOfflineSigned()) {
                        documentUpdated = true
                        binding.editorStartSignBtn.text = if(isReviewAndMangeAction) getString(R.string.zsign_sdk_document_editor_activity_review_recipients_sign_button_text) else getString(R.string.zsign_sdk_document_editor_activity_continue_signing_text)
                    }
                }else
                    documentUpdated = false

                if(isSignButtonClicked) {
                    updateSignButtonAndMenu()
                }
            }
        }

        with(zsSdkUtil){
            editorViewModel.apply {
                // Reads the cached page point sizes of the document
                val cacheFolderPath = getCacheFolderPath(this@ZSSDKEditorActivity,(if(isFromTemplate()) templateId else requestId).getStringOrDefault(""))
                var br: BufferedReader? = null
                val jsonFile = File("$cacheFolderPath${File.separator}documentPagePointSize.txt")
                val output = StringBuilder()

                try {
                    // A missing or unreadable file is logged and leaves the output empty. Lines
                    // are joined without separators, which suits a single JSON document.
                    br = BufferedReader(FileReader(jsonFile))
                    var line: String? = br.readLine()
                    while (line != null) {
                        output.append(line)
                        line = br.readLine()
                    }
                }catch ( e :IOException)
                {
                    e.printStackTrace()
                } finally {
                    br?.close()
                }
                val jsonString = output.toString()
               val hashMap = jsonString.jsonToPagePointSizeMap()
                if(!hashMap.isNullOrEmpty())
                    // The existing sizes are replaced only by a non-empty parsed map, yet
                    // positions are recomputed either way.
                    pagePointSizeModelMap = HashMap<String, Any>(hashMap)
                computePagePositionModels()

                binding.recipientDropDownContainer.visibility = if(!isSelfSign() && !hasToSign()) View.VISIBLE else View.GONE
                if(isSelfSign())
                {
                    updateRecipientState(null)
                    // Self-sign shows "finish" when no cloud providers are allowed, otherwise the
                    // sign-via label.
                    binding.sendOrFinishBtn.text = if (allowedCloudProviders.isEmpty()) getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text) else getString(R.string.zsign_sdk_document_editor_sign_via_bottomsheet_title)
                }
            }

        }

        imagePagerAdapter = ZSSDKEditorImagePagerAdapter().apply {
            setListener(this@ZSSDKEditorActivity)
        }

        binding.editorViewPager.apply {
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            adapter = imagePagerAdapter
        }
        // The pages are filled on the next layout, once the page view has its size.
        val layoutListener = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>()
        layoutListener.element = ZSSDKEditorActivityLayoutListener(binding.editorContainer, layoutListener, editorViewModel, this)
        binding.editorContainer.viewTreeObserver.addOnGlobalLayoutListener(layoutListener.element)
        // Menus stay unset until the request or template details are loaded. Each early return
        // skips only the menu setup.
        run loadMenus@{
            if(editorViewModel.documentDetails == null && sentDocViewModel.sentDocumentDetails.value == null && !editorViewModel.isFromTemplate())
                return@loadMenus
            if(editorViewModel.isFromTemplate() && editorViewModel.templateDetails == null)
                return@loadMenus

            if(editorViewModel.hasToSign()){
                val requestStatus = editorViewModel.documentDetails?.requestStatus?:""
                when{
                    // Pending statuses: the menus are enabled except for view-only and in-person
                    // views. Forwarding is offered only when it is not disabled, the action is not
                    // a witness one and the action is not a signing group.
                    requestStatus == IN_PROGRESS.status || requestStatus == MY_PENDING.status || requestStatus == MAILED.status || requestStatus == VIEWED.status -> {
                        if (editorViewModel.viewType != ActionStatus.VIEW.action && editorViewModel.viewType != ActionStatus.IN_PERSON_SIGN.action){
                            val action = editorViewModel.documentDetails?.actions?.firstOrNull()
                            updateMenuFlags(true)
                            updateMenuRights(!editorViewModel.isForwardDisabled()&& action?.actionType!=ActionType.WITNESS.type && !booleanOrFalse(action?.isSigningGroup))
                            // Witness menu only for a witness-sign action that has at least one
                            // witness to choose.
                            menuHolder.witnessDetails?.isVisible = action?.actionType==ActionType.WITNESSSIGN.type&&receivedDocViewModel.getSubActionDetails().isNotEmpty()
                        }
                        else {
                            updateMenuFlags(false)
                            updateMenuRights(false)
                        }
                    }
                    else -> {
                        menuHolder.mail?.isVisible = !editorViewModel.isSendMailDisabled()
                        menuHolder.download?.isVisible = !editorViewModel.isDownloadPdfDisabled()
                        menuHolder.download?.isVisible = !editorViewModel.isDownloadPdfDisabled()

                    }
                }

                // For a signer, download, complete and decline are shown whatever the status.
                showDownloadMenuItem()
                menuHolder.completeSigningMenuItem?.isVisible = true
                menuHolder.reject?.isVisible = true
            }
            else{
                // For non-signers, a finished or hosted request offers send-copy and both
                // downloads.
                if (editorViewModel.documentDetails?.requestStatus in setOf(
                        REJECTED.status,
                        DECLINED.status,
                        EXPIRED.status,
                        COMPLETED.status,
                        RECALLED.status,
                        HOSTED.status
                        )
                    ) {
                        menuHolder.mail?.isVisible = true
                        menuHolder.download?.isVisible = true
                        menuHolder.download?.isVisible = true
                    }
                run reviewAndAccept@{
                    // An uncompleted review-and-accept turns the start button into "accept" and
                    // returns before the download item is shown.
                    if (editorViewModel.isForReviewAndAccept()) {
                        editorViewModel.apply {
                            val status = documentDetails?.requestStatus?:""

                            when(status){
                                COMPLETED.status -> { }
                                else -> {
                                    menuHolder.completeSigningMenuItem?.isVisible = true
                                    menuHolder.reviewAndAcceptMenuItem?.isVisible = true
                                    binding.editorStartSignBtn.apply {
                                        visibility = View.VISIBLE
                                        isClickable = true
                                        text = getString(R.string.zsign_sdk_document_editor_activity_accept_document_text)
                                    }
                                    return@reviewAndAccept
                                }
                            }
                        }
                    }

                    if(!editorViewModel.isSelfSign())
                        showDownloadMenuItem()
                }

            }
            editorViewModel.apply {
                val requestStatus = documentDetails?.requestStatus?:""
                // Drafts, corrections, and a self-sign still in progress whose first recipient has
                // started signing keep the send/finish button. It is hidden only for a deleted
                // document.
                val isDraftAndCorrectionAllowHiddenIfInvisible = if(requestStatus in setOf(DRAFT.status,CORRECTION.status,
                        MANUALLY_SIGNING_CORRECTION.status)
                    || (isSelfSign() && requestStatus==IN_PROGRESS.status && (recipients.firstOrNull()?.status==SIGNING_INITIATED.action)))
                {
                    true
                }
                else {
                    false
                }
                if (isDraftAndCorrectionAllowHiddenIfInvisible) {
                    binding.sendOrFinishBtn.apply {
                        visibility = if (booleanOrFalse(documentDetails?.isDeleted))
                            View.GONE
                        else
                            View.VISIBLE
                        if(requestStatus==CORRECTION.status)
                            text = getString(R.string.zsign_sdk_correction_document_correct_and_save_text)
                    }
                    // Leaves the apply block, so the template visibility rule below never
                    // overrides this.
                    return@apply
                }

                if(this.isFromTemplate()) {
                    // For a template, the button is shown only when the user may edit it and it is
                    // not deleted. A null user hides it.
                    binding.sendOrFinishBtn.visibility = if(booleanOrFalse(userDetail?.let { isTemplateEditAllowed(it, templateDetails?.ownerId.getStringOrDefault("")) }) && !booleanOrFalse(templateDetails?.isDeleted)) View.VISIBLE else View.GONE
                }
            }
        }

        // Waits until the bottom frame is laid out so that its width and height are known.
        binding.editorBottomFrame.getDimensions {
            // From here, layout-dependent calls may run because the bottom frame has a size.
            editorViewModel.isReadyToCall = true
            if(editorViewModel.fragment_added_to_activity)
                // The default fragment is loaded only once it has been attached to the activity.
                setEditorMode(editorViewModel.nextScopePage)

            // An already-updated document opens full screen once per refresh. It is skipped
            // entirely, including the menu update, while an enforced checkbox is unticked.
            if(editorViewModel.fragment_added_to_activity && editorViewModel.isDocumentUpdated() && !editorViewModel.isRefreshedDocument){
                if(editorViewModel.getFieldList().any { it.fieldTypeName == "Checkbox" && !ZSSDKEditorUtil.isCheckboxValid(it) })
                    return@getDimensions
                // Dispatchers.Main posts the block, so updateSignButtonAndMenu below runs before
                // the full-screen switch. The refreshed flag is set only after the switch.
                editorViewModel.viewModelScope.launch (Dispatchers.Main){
                    binding.editorBottomFrame.visibility = View.GONE
                    editorViewModel.isRefreshedDocument = true
                }

                updateSignButtonAndMenu()
            }

        }
    }

    override fun getFieldController(): BadgeDrawable {
        return _fieldsBadgeDrawable!!
    }

    override fun showImage(path: String, skipImageSize: Boolean) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        var imageHeight1 = 0
        var imageWidth1 = 0
        val editorModel = editorViewModel
        val viewPagerHeight = editorModel.imageViewPagerHeight
        val viewPagerWidth = editorModel.imageViewPagerWidth
        // Both ratios are height over width. A taller image fits to the pager height, and a wider
        // one fits to its width. Example: a 1000x2000 image (2.0) in a 500x800 pager (1.6) becomes
        // 400x800.
        val imageRatio = imageHeight / imageWidth.toFloat()
        val viewPagerRatio = viewPagerHeight / viewPagerWidth.toFloat()
        if (imageRatio > viewPagerRatio) {
            imageWidth1 = imageWidth * viewPagerHeight / imageHeight
            imageHeight1 = viewPagerHeight
        } else if (imageRatio <= viewPagerRatio) {
            imageHeight1 = imageHeight * viewPagerWidth / imageWidth
            imageWidth1 = viewPagerWidth
        }
        if (!skipImageSize) {
            editorModel.imageHeight = imageHeight1
            editorModel.imageWidth = imageWidth1
        }
        imagePagerAdapter?.setImageSize(imageWidth1, imageHeight1)
        // These use the stored model size, not the local one, so with skipImageSize the gaps come
        // from the previous image size. In the example, the gaps are 100 and 0, and the usable
        // pager area shrinks to 400x800.
        editorModel.actualDiffWidth = (viewPagerWidth - editorModel.imageWidth)
        editorModel.actualDiffHeight = (viewPagerHeight - editorModel.imageHeight)
        editorModel.viewPagerWidth = (viewPagerWidth - editorModel.actualDiffWidth)
        editorModel.viewPagerHeight = (viewPagerHeight - editorModel.actualDiffHeight)
    }

    fun placeRecipientImage(recipientFieldInfo: DomainField, currentView: View) {
        // An image file on disk wins. The base64 field value is used only when there is no path.
        val bitmap: Bitmap? = if (recipientFieldInfo.imagePath.isEmpty() && recipientFieldInfo.fieldValue?.isNotEmpty() == true) {
            recipientFieldInfo.fieldValue?.decodeBase64Bitmap()
        } else {
            if (recipientFieldInfo.imagePath.isNotEmpty()) {
                val imageFile = File(recipientFieldInfo.imagePath)
                val rotatedFile = rotateImageByExif(this, imageFile)
                val rotatedPath = rotatedFile.absolutePath
                // If the EXIF-rotated copy can't be decoded, the original file is tried.
                BitmapFactory.decodeFile(rotatedPath)
                    ?: BitmapFactory.decodeFile(imageFile.absolutePath)
            } else {
                null
            }
        }
        // The longer side is capped at 1999 before placing.
        val resizedBitmap = bitmap?.scaleBitmapToMax(1999)
        // The target view and id are recorded even when no bitmap was produced.
        dragState.fieldView = currentView
        editorViewModel.viewId = currentView.id
        if (resizedBitmap != null)
            renderFieldBitmap(recipientFieldInfo.fieldPosId, resizedBitmap)
    }

    override fun onUploadSuccess(message: String) {
        // Editor state is reset before the completion sheet so no field or recipient data remains
        // after the upload.
        fieldManager.clearEditor()
        binding.editorStartSignBtn.visibility = View.GONE
        with(editorViewModel){
            isSendButtonClicked = true
            recipients = ArrayList()
            visitedPositionList = ArrayList()
            pagePositionModelList = ArrayList()

            // Cached page images for this request are removed. A missing request id becomes an
            // empty string.
            clearCacheFolder(this@ZSSDKEditorActivity, requestId.getStringOrDefault(""))
            // The document is marked SIGNED while the completion sheet reports MANUALLY_SIGNED.
            documentDetails?.requestStatus = RequestStatus.SIGNED.status
        }
        menuHolder.printAndPhysicallySign?.let { it.isVisible = false }
        menuHolder.autoFill?.let { it.isVisible = false }
        menuHolder.witnessDetails?.let { it.isVisible = false }
        hideSendOrFinishButton()

        showSignedDocumentStatus(
            this,
            message,
            RequestStatus.MANUALLY_SIGNED.status,
            false,
            message
        )
    }

    override fun onFailure(signSDKException: ZSSDKFailureException) {
        zsSdkUtil.handleFailureResponse(
            this,
            signSDKException,
            fragmentManager = this.supportFragmentManager,
            cancelable = false
        )
    }

    fun downloadDocument() {
        // From API 30 (R) the write-storage permission is not requested at all. Below that, the
        // download waits on the rationale or permission result.
        val isPermissionGranted =
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    || requestPermissionWithRationale(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                getString(AppResources.string.zsign_sdk_permission_needed_title),
                getString(AppResources.string.zsign_sdk_permission_storage_write),
                writePermissionRequestLauncher
            ))
        if (!isPermissionGranted)
            return
        registerEventMediator(EventsName.DocumentEditor.DOWNLOAD)
        if (editorViewModel.isSelfSign) {
            startDocumentDownload(this)
        } else if (editorViewModel.isHost) {
            startDocumentDownload(this)
        } else if (editorViewModel.hasToSign) {
            // Review-and-accept downloads go through a background worker and need a network. The
            // other roles download directly with a mode of 3 for self-sign and the fallback, 1 for
            // host and 2 for signer.
            if (editorViewModel.isForReviewAndAccept) {
                if (isNetworkAvailable()) {
                    with(editorViewModel) {
                        val workManager = WorkManager.getInstance(this@ZSSDKEditorActivity)

                        val workRequest = ZSSDKDownloadWorker.buildWorkRequest(
                            documentDetails?.requestName.getStringOrDefault(""),
                            documentDetails?.requestId.getStringOrDefault(""),
                            documentDetails?.actionId.getStringOrDefault(""),
                            versionId = signerVersionId.getStringOrDefault("")
                        )
                        workManager.enqueueUniqueWork(
                            "sign_sdk_download_worker",
                            ExistingWorkPolicy.KEEP, workRequest
                        )
                        showCustomToast(
                            this@ZSSDKEditorActivity,
                            getString(AppResources.string.zsign_sdk_download_document_info_message),
                            0
                        )
                    }
                } else
                   showNoNetworkDialog()
            } else
                startDocumentDownload(this)
        } else
            startDocumentDownload(this)
    }

    override fun onFieldItemClick(field: DomainFieldModel) {
        // Only one payment field is allowed per document. The return comes before any editor state
        // changes.
        if ((field.fieldTypeName == "Checkout")
            && editorViewModel.isPaymentFieldAddedAlready
        ) {
            showCustomToast(
                this,
                getString(AppResources.string.zsign_sdk_document_editor_activity_payment_field_restrict_message_message),
                0
            )
            return
        }
        with(editorViewModel) {
            fieldManager.hideFieldsExcept(0)
            selectedWidgetPosition = field.fieldTypePosition ?: -1
            // Self-sign and editable-first-recipient flows hand the field on, while the others
            // build and place it here.
            when {
                isSelfSign -> addFieldOfType(this, field, false)
                isShowingWidgets -> when {
                    isFirstRecipientEditable -> addFieldOfType(this, field, true)
                    else -> {
                        // Type 12 is made optional, and types 1 to 4 are made resizable, before
                        // the field is built.
                        when (field.fieldTypePosition) {
                            12 -> field.isMandatory = false
                            1, 2, 3, 4 -> field.isResizable =
                                true
                        }
                        val fieldName = buildFieldNameForType(field) ?: return
                        indexIncrementer ++
                        val index = ((selectedRecipientPosition + 1) * 1000) + indexIncrementer
                        val fieldPositionId = (binding.editorViewPager.currentItem + 1) * index
                        val domainField = field.toDomainField().apply {
                            fieldPosId = fieldPositionId
                            this.fieldName = fieldName
                            fieldLabel = fieldName
                        }
                        when (field.fieldTypeName) {
                            "Radiogroup" -> {
                                addRadioButtonField(
                                    field,
                                    fieldPositionId,
                                    fieldName
                                )
                            }

                            "Checkboxgroup" -> {
                                addCheckboxField(
                                    field,
                                    fieldPositionId,
                                    fieldName
                                )
                            }

                            else -> addFieldViewDefault(
                                this@ZSSDKEditorActivity,
                                (viewPagerWidth / 2).toFloat(),
                                (viewPagerHeight / 2).toFloat(),
                                0F,
                                0F,
                                domainField,
                                field.fieldTypePosition.unboxIntOrZero(),
                                null,
                                isFirstRecipientEditable)
                        }
                        // This marks the draft as changed so it is treated as edited later.
                        draftDocumentEdited = true
                    }
                }
            }
        }
    }

    fun addFieldWithValue(fieldValue: String, field: DomainFieldModel, dateFormat: String?) {
        with(editorViewModel) {
            if (isShowingWidgets) {
                if (field.fieldTypePosition == 12) {
                    field.isMandatory = false
                }
                // this side for adding the matrix bitmap horizontal and vertical ratio
                // get the size according to it
                var horizontalRatio = 0F
                var verticalRatio = 0F
                // Only signature (1), initial (2) and stamp (3) fields get a size. Stamps start
                // from 72dp and the others from 30dp. The size applies only once the matching
                // image exists, and otherwise both ratios stay 0.
                if (field.fieldTypePosition == 1
                    || field.fieldTypePosition == 2
                    || field.fieldTypePosition == 3) {
                    val defaultWidthHeightSize = if (field.fieldTypePosition == 3) {
                        72.toPixels()
                    } else {
                        30.toPixels()
                    }
                    val size = when {
                        field.fieldTypePosition == 1 && signatureImageBitmap != null -> {
                            fitPageSize(
                                defaultWidthHeightSize,
                                signatureAspectRatio
                            )
                        }

                        field.fieldTypePosition == 2 && initialImageBitmap != null -> {
                            fitPageSize(
                                defaultWidthHeightSize,
                                initialAspectRatio
                            )
                        }

                        field.fieldTypePosition == 3 && stampImageBitmap != null -> {
                            fitPageSize(
                                defaultWidthHeightSize,
                                stampAspectRatio
                            )
                        }

                        else -> {
                            null
                        }
                    }
                    // The pair's first value is horizontal and its second is vertical.
                    verticalRatio = size?.second ?: 0F
                    horizontalRatio = size?.first ?: 0F
                }
                // A null name returns before the counter moves, so no position id is used up.
                val fieldName = buildFieldNameForType(field) ?: return
                indexIncrementer ++
                val index = ((selectedRecipientPosition + 1) * 1000) + indexIncrementer
                val fieldPositionId = (binding.editorViewPager.currentItem + 1) * index
                val domainField = field.toDomainField().apply {
                    fieldPosId = fieldPositionId
                    this.fieldName = fieldName
                    fieldLabel = fieldName
                    this.dateFormat = dateFormat
                    this.fieldValue = fieldValue
                }
                when (field.fieldTypeName) {
                    "Radiogroup" -> {
                        addRadioButtonField(
                            field,
                            fieldPositionId,
                            fieldName
                        )
                    }

                    "Checkboxgroup" -> {
                        addCheckboxField(
                            field,
                            fieldPositionId,
                            fieldName
                        )
                    }

                    else -> {
                        addFieldViewDefault(
                            this@ZSSDKEditorActivity,
                            (viewPagerWidth / 2).toFloat(),
                            (viewPagerHeight / 2).toFloat(),
                            horizontalRatio,
                            verticalRatio,
                            domainField,
                            field.fieldTypePosition.unboxIntOrZero(),
                            null,
                            isFirstRecipientEditable)
                    }
                }
                draftDocumentEdited = true
            }
        }
    }

    fun placeSignatureBitmap(
        fieldPosId: Int,
        resizedBitmap: Bitmap,
        signType: Boolean,
        signStamp: Boolean,
        isInitial: Boolean,
        updateShouldCalled: Boolean
    ) {
        with(editorViewModel) {
            // Hosts and guests skip the ratio bookkeeping and the automatic field, but still get
            // the image applied below.
            if (!isHost && !isGuest) {
                // signType without isInitial recomputes both ratios from the stored signature and
                // initial bitmaps, not from resizedBitmap. signType with isInitial sets only the
                // signature ratio from resizedBitmap.
                if (signType && !isInitial) {
                    if (updateShouldCalled) {
                        signingViewModel.updateUserProfile(updateSignature = true, updateInitial = true)
                    }
                    signatureImageBitmap?.let { signatureAspectRatio = it.width.toFloat() / it.height }
                    initialImageBitmap?.let { initialAspectRatio = it.width.toFloat() / it.height }
                } else if (signType) {
                    if (updateShouldCalled) {
                        signingViewModel.updateUserProfile(updateSignature = true)
                    }

                    signatureAspectRatio = resizedBitmap.width / resizedBitmap.height.toFloat()
                } else if (signStamp) {
                    // Unlike the other branches, the stamp branch updates the profile whatever
                    // updateShouldCalled is.
                    signingViewModel.updateUserProfile(updateStamp = true)
                    stampAspectRatio = resizedBitmap.width / resizedBitmap.height.toFloat()
                } else if (!isInitial) {
                    if (updateShouldCalled) {
                        signingViewModel.updateUserProfile(updateInitial = true)
                    }

                    initialAspectRatio = resizedBitmap.width / resizedBitmap.height.toFloat()
                }
                // no field view is selected yet, so a new field is added for the chosen widget
                if ((isSelfSign || isFirstRecipientEditable) && viewId == -1) {
                    addFieldWithValue("",
                        ZSSDKEditorUtil.createFieldModel(
                            selectedWidgetPosition,
                            fieldTypeList.value
                        ), null)
                }
            }
            // Any failure here, such as a recipient index out of range, is printed and the image
            // is not applied.
            try {
                val recipientInfo = recipients[selectedRecipientPosition]
                val field = recipientInfo.recipientFields[fieldPosId]
                with(dragState.fieldView) {
                    if (this != null && field != null) {
                        val container = findFieldContainer()
                        applyImageToField(this, container, field, resizedBitmap)
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun loadPageBitmaps(fileByteArray: ByteArray?, signedDocsDownloaded: Boolean): java.util.ArrayList<Bitmap> {
        val bitmaps = java.util.ArrayList<Bitmap>()
        val baseFile =
            if (editorViewModel.isForReviewAndAccept)
                getCacheFolderPath(this, editorViewModel.requestId.getStringOrDefault("")) + File.separator + editorViewModel.signerVersionId.getStringOrDefault("") + File.separator
            else
                getCacheFolderPath(this, editorViewModel.requestId.getStringOrDefault("")) + File.separator
        // Pages come from the cache folder as documentId/pageNumber.jpg. Under review-and-accept
        // they sit one level deeper, under the signer version id. Rendered signed pages are
        // appended after these, so page order stays first.
        for (position in 0..< editorViewModel.totalPageCount) {
            val pagePositionModel = editorViewModel.pagePositionModelList[position]
            val bitmap = BitmapFactory.decodeFile(baseFile + pagePositionModel.documentId + File.separator + pagePositionModel.pageNumber + ".jpg")
            bitmaps.add(bitmap!!)
        }
        if (signedDocsDownloaded && fileByteArray != null) {
            val tempBitmaps = arrayListOf<Bitmap>()
            try {
                // zip archive signature
                if (fileByteArray.size >= 4 && fileByteArray[0] == 'P'.code.toByte() && fileByteArray[1] == 'K'.code.toByte() && fileByteArray[2] == 3.toByte() && fileByteArray[3] == 4.toByte()) {
                    tempBitmaps.addAll(ZSSDKDocumentPrintAdapter.renderPdfsFromZip(this, fileByteArray))
                } else {
                    val fileFullPath = File(cacheDir, "temp.pdf")
                    fileFullPath.deleteOnExit()
                    FileOutputStream(fileFullPath).use { it.write(fileByteArray, 0, fileByteArray.size) }
                    tempBitmaps.addAll(ZSSDKDocumentPrintAdapter.renderPdfPages(fileFullPath))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (tempBitmaps.isNotEmpty()) {
                bitmaps.addAll(tempBitmaps)
            }
        }
        return bitmaps
    }

    fun printDocuments(showCertificate: Boolean, pageList: ArrayList<Bitmap>) {
        val vm = getEditorViewModel()
        val printManager = getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = if (showCertificate) {
            // A null request name becomes empty, so "Lease" gives
            // "Lease_with_completion_certificate" and a missing name gives just the suffix.
            vm.documentDetails?.requestName.getStringOrDefault("") +
                "_with_completion_certificate"
        } else {
            vm.documentDetails?.requestName.getStringOrDefault("")
        }

        val adapter = ZSSDKDocumentPrintAdapter(this, pageList, jobName)
        // Null attributes let the print framework use its default settings.
        printManager.print(jobName, adapter, null)
    }

    /**
     * Completed requests let the user choose what to print; otherwise the document is printed directly.
     */

    fun startPrintFlow() {
        val details = getEditorViewModel().documentDetails
        if (details?.requestStatus == RequestStatus.COMPLETED.status) {
            val fragmentManager = supportFragmentManager
            // A sheet already showing under this tag is not shown again, so repeated taps open
            // only one.
            if (fragmentManager.findFragmentByTag("print_documents_bottom_sheet") != null) {
                return
            }
            ZSSDKPrintDocumentBottomSheetFragment().show(fragmentManager, "print_documents_bottom_sheet")
            return
        }
        printDocuments(false, loadPageBitmaps(null, false))
    }

    /**
     * Fills the selected field type with its stored value, or asks the user for one when none is available.
     */

    fun addFieldOfType(
        editorViewModel: ZSSDKEditorViewModel,
        fieldModel: DomainFieldModel,
        fillChoiceFields: Boolean
    ) {
        val fieldTypeName = fieldModel.fieldTypeName
        val savedValue = editorViewModel.getSavedValue(fieldTypeName)
        // A missing position falls back to -1 before building the field key.
        val fieldTypePosition = fieldModel.fieldTypePosition ?: -1
        val signatureTypes = setOf("Signature", "Initial", "Stamp")
        val directFillTypes = setOf("Date", "Checkbox")
        val choiceTypes = setOf("Radiogroup", "Dropdown", "Checkboxgroup")
        // True only when the saved value is null or empty and the type is not Signature, Initial
        // or Stamp; those three skip input with an empty saved string but not with null.
        val hasNoValue = !(!savedValue.isNullOrEmpty() || signatureTypes.contains(fieldTypeName))
        val isTextfield = fieldTypeName == "Textfield"
        // Input is needed when hasNoValue holds, when the saved value is null, or always for
        // Textfield, so a saved Textfield value is never applied directly here.
        val needsInput = !(!hasNoValue && savedValue != null && !isTextfield)
        // Date and Checkbox never prompt; choice groups skip the prompt only when fillChoiceFields
        // is set.
        val canFillDirectly = directFillTypes.contains(fieldTypeName) ||
            (fillChoiceFields && choiceTypes.contains(fieldTypeName))
        if (needsInput && !canFillDirectly) {
            when (fieldTypeName) {
                // Handled below the switch
                "Signature", "Initial" -> {}

                "Stamp" -> {
                    CredentialUpdateChooserBottomSheet.showStampChooser(supportFragmentManager)
                    return
                }

                "CustomDate" -> {
                    getEditorViewModel().setPendingFieldPosition(-1)
                    val fragmentManager = supportFragmentManager
                    val fieldKey = ZSSDKEditorUtil.getFieldWidgetName(fieldTypePosition)
                    val dateFormats = resources.getStringArray(R.array.signSdkCustomDateFormatOptions)
                    ZSSDKDatePickerBottomSheet.showDatePicker(
                        fragmentManager,
                        fieldKey,
                        dateFormat = dateFormats.toList()[1].getStringOrDefault("")
                    )
                    return
                }

                else -> {
                    // Every other type that needs input opens the value editor with an empty
                    // initial value.
                    showEditTextDialog(
                        ZSSDKEditorUtil.getFieldWidgetName(fieldTypePosition),
                        fieldTypeName,
                        "",
                        null,
                        2048
                    )
                    return
                }
            }
            // Reached only for Signature or Initial when input is needed.
            openSignatureOrInitialSheet(-1, fieldTypeName)
            return
        }
        // With visible sign on, Signature needs savedSignature and Initial needs savedInitial,
        // otherwise the visible-sign editor opens; with it off every type is added directly.
        if (!editorViewModel.shouldUseVisibleSign ||
            (fieldTypeName != "Signature" || editorViewModel.savedSignature != null) &&
            (fieldTypeName != "Initial" || editorViewModel.savedInitial != null)
        ) {
            if (editorViewModel.shouldUseVisibleSign && listOf("Signature", "Initial").contains(fieldTypeName)) {
                addFieldWithValue(savedValue.orEmpty(), fieldModel, null)
                return
            }
            if (fieldTypeName == "Date") {
                // Date fields take the current time in epoch milliseconds as their value, with the
                // saved value passed separately.
                addFieldWithValue(Calendar.getInstance().timeInMillis.toString(), fieldModel, savedValue)
                return
            }
            addFieldWithValue(savedValue.orEmpty(), fieldModel, null)
            return
        }
        openSignatureOrInitialSheet(-1, fieldTypeName.getStringOrDefault(""))
    }

    override fun onUploadStarted() {
        startPrintFlow()
    }

    override fun onPrintClicked() {
        startPrintFlow()
    }

    /** The print sheet's answer: with the certificate it is downloaded and printed, else the pages print. */
    fun printForCompletedDocument(withCertificate: Boolean) {
        ZSSDKEditorActivityDownloadListener(this).invoke(withCertificate)
    }

    /** Confirming the fields-count sheet (send now or at the scheduled time) sends the request. */
    fun selectFieldToFocus() {
        signingHandler.sendRequest()
    }

    /** Confirming the template save dialog first closes the open field popup; the caller saves. */
    fun prepareTemplateSave() {
        dismissEditorPopup()
    }

    /** A pick in the credential chooser opens the creation screen for that credential. */
    fun onCredentialUpdateChooserClick(from: CredentialFrom, credentialFor: CredentialFor) {
        launchCredentialCreation(this, from, credentialFor)
    }

    /** A provider picked in the "Sign via" sheet starts signing with it. */
    fun handleToolbarSelectionFor(cloudProvider: com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider) {
        signingHandler.startSelfSigning(cloudProvider)
    }

    /** The witness details a signer entered are submitted with the request. */
    fun onSaveWitnessDetailsEntriesBySigner(witnessDetails: List<com.zoho.sign.sdk.network.domainmodel.DomainSubActionDetail>) {
        signingHandler.submitWitnessDetails(witnessDetails)
    }

    /** Sets the result code the editor hands back to its caller when it closes. */
    fun updateDocumentStatus(statusCode: Int) {
        setResult(statusCode)
    }

    /** The request's documents, in order, as the downloads take them. */
    private fun documentPageModels(): ArrayList<com.zoho.sign.sdk.editor.model.DocumentPageModel> =
        ArrayList(editorViewModel.documentsList.map {
            com.zoho.sign.sdk.editor.model.DocumentPageModel(it.documentId.orEmpty(), it.documentName.orEmpty(), it.totalPages)
        })

    fun startSigning2() {
        var signingDialogDesc = getString(R.string.zsign_sdk_document_editor_activity_sign_document_progress_message)

        // Only approvers get the approving message and review event; every other view type is
        // treated as self signing.
        val eventName = if (getEditorViewModel().viewType == ActionType.APPROVER.type) {
            signingDialogDesc = getString(R.string.zsign_sdk_document_editor_activity_start_approving_message)
            registerEventMediator(EventsName.DocumentEditor.REVIEW_AND_APPROVE_REQUEST)
            "review_and_approve"
        } else {
            registerEventMediator(EventsName.DocumentEditor.SELF_SIGN)
            "self_sign_document"
        }

        getSigningViewModel().selfSignDocument(
            signingDialogDesc,
            eventName,
            resources.getNameFormatOptions()
        )
    }

    override fun getDragState(): DragState {
        return dragState
    }

    /**
     * Keeps the page-number badge shown while the pages are being scrolled.
     */
    fun refreshPageIndicator() {
        binding.pageNoParent.apply {
            animate().cancel()
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    /** The page badge reads the current page (1-based) of the document's page count, as a page change sets it. */
    /** The toolbar names the document that the shown page belongs to. */
    fun updatePageDocument(pageNumber: Int, documentId: String) {
        editorViewModel.documentsList.firstOrNull { it.documentId == documentId }?.let { supportActionBar?.title = it.documentName }
    }

    fun updatePageCountView() {
        binding.pageNoText.text = getString(
            R.string.zsign_sdk_document_editor_activity_page_number_text,
            (binding.editorViewPager.currentItem + 1).toString(),
            editorViewModel.totalPageCount.toString()
        )
    }

    fun updatePagerAdapter(requestName: String?) {
        // With no adapter set, all three calls are skipped.
        imagePagerAdapter?.setPageData(
            getEditorViewModel().totalPageCount,
            requestName.orEmpty(),
            ArrayList(getEditorViewModel().pagePositionModelList)
        )
        imagePagerAdapter?.setImageSize(
            getEditorViewModel().imageWidth,
            getEditorViewModel().imageHeight
        )
        // Refreshes once after both setters so pages redraw with the new count and size together.
        imagePagerAdapter?.notifyDataSetChanged()
    }

    /**
     * Counts the selected recipient's visible fields that still need a value.
     */

    override fun refreshViews() {
        getEditorViewModel().apply {
            // Reset before counting so repeated refreshes do not accumulate.
            fieldSize = 0

            // A null recipient leaves the count at zero.
            val info = getRecipientAt(
                selectedRecipientPosition
            )

            info?.fields?.values?.forEach { field ->
                if (field == null) return@forEach

                // Disabled and hidden fields never count, even when mandatory.
                if (field.visibilityCriteria?.isDisabled.booleanOrFalse()) {
                    return@forEach
                }

                if (field.visibilityCriteria?.isHidden.booleanOrFalse()) {
                    return@forEach
                }

                // The flag is true while the field still needs attention: empty mandatory text or
                // signature-like fields, attachments with no documents even when optional, and
                // checkbox or radio fields failing validation.
                val isFieldFilled = when (field.fieldTypeName) {

                    // Mandatory signature-like fields count while they are empty
                    "Signature",
                    "Initial",
                    "Image",
                    "Stamp" -> {
                        getFirstNonEmptyValue(field, null)
                            .isNullOrEmpty() && field.isMandatory
                    }

                    // Attachments count while they hold no documents
                    "Attachment" -> field.attachmentList.isEmpty()

                    // Checkbox rules
                    "Checkbox" ->
                        !ZSSDKEditorUtil.isCheckboxValid(field)

                    "Checkboxgroup" ->
                        !ZSSDKEditorUtil.isCheckboxGroupConditionMet(field)

                    // Radio rules
                    "Radiogroup" ->
                        !ZSSDKEditorUtil.isRadioGroupValid(field)

                    // Checkout never counts
                    "Checkout" -> false

                    // Everything else uses text value
                    else -> {
                        val value = getFirstNonEmptyValue(field, null)
                        value.isNullOrEmpty() &&
                                field.isMandatory
                    }
                }

                // For example, one empty mandatory Signature plus one empty optional Attachment
                // gives a count of 2.
                if (isFieldFilled) {
                    fieldSize++
                }
            }
        }
    }

    /**
     * Updates the sign button label and the toolbar menu items for the current document state.
     */

    fun updateSignButtonAndMenu() {
        val vm = getEditorViewModel()
        vm.markSignButtonClicked()
        getBinding().editorStartSignBtn.apply {
            isEnabled = false
        }
        val allowedCloudProviders = getEditorViewModel().allowedCloudProviders
        val shouldShowPayButton =
            getEditorViewModel().paymentDetails.hasPayment && !getEditorViewModel().paymentDetails.isPaid
        val statusList = getEditorViewModel().documentDetails?.actions?.firstOrNull()?.actionType
        // Branch order sets priority: a MANAGE action wins over everything, and payment text
        // applies only while a payment exists and is unpaid.
        val buttonLabel = when {
            statusList == ActionType.MANAGE.type ->
                getString(R.string.zsign_sdk_document_editor_activity_review_recipients_sign_button_text)

            allowedCloudProviders.isEmpty() ->
                if (shouldShowPayButton)
                    getString(R.string.zsign_sdk_document_editor_activity_pay_and_finish_sign_button_text)
                else
                    getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text)

            shouldShowPayButton ->
                getString(R.string.zsign_sdk_document_editor_activity_pay_and_esign_via_button_text)

            allowedCloudProviders.size > 1 ->
                getString(R.string.zsign_sdk_document_editor_sign_via_bottomsheet_title)

            else -> {
                // first() cannot throw here because the empty case is handled above.
                val provider = allowedCloudProviders.first()

                // Provider id 10 gets the plain finish label instead of naming the provider.
                if (provider.cloudProviderId == 10) {
                    getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text)
                } else {
                    getString(
                        R.string.zsign_sdk_document_editor_activity_sign_with_sign_button_text,
                        provider.cloudProviderName
                    )
                }
            }
        }
        getBinding().editorStartSignBtn.text = buttonLabel

        val hideRequestActionSet: Set<String> = setOf(
            RequestStatus.SIGNED.status,
            RequestStatus.COMPLETED.status
        )
        val isHide = vm.documentDetails?.requestStatus in hideRequestActionSet

        // Navigation and autofill items are only made visible here, never hidden, so an earlier
        // visible state persists.
        if (vm.idsMap.size > 1 && !isHide) {
            menuHolder.previous?.isVisible = true
            menuHolder.next?.isVisible = true
        }

        if (!vm.isGuest && vm.hasToSign && !vm.isHost && vm.viewType == ActionStatus.SIGN.action && !isHide) {
            menuHolder.autoFill?.isVisible = true
        }
        // Offline visibility is recomputed on every call, so it can turn off as well as on.
        menuHolder.offline?.isVisible =
            vm.isGuest &&
            vm.isOfflineSigningPermitted &&
            !vm.isAvailableOffline &&
            !vm.shouldUseVisibleSign
        val badgeViewModel = getEditorViewModel()
        // The badge count comes from fieldSize, which refreshViews recomputes.
        fieldController.number = badgeViewModel.fieldSize

        menuHolder.fields?.let { menuItem ->
            attachBadge(
                menuItem.itemId,
                getBinding().editorToolBar,
                fieldController
            )
        }

        // Fields are also blocked after approval or offline signing, which the navigation check
        // above does not cover.
        val hideControls = badgeViewModel.documentDetails?.requestStatus in setOf(
            RequestStatus.SIGNED.status,
            RequestStatus.COMPLETED.status,
            RequestStatus.APPROVED.status
        ) || badgeViewModel.isOfflineSigned

        val stopAddFieldArray: Set<String> = setOf(
            ActionType.APPROVER.type,
            ActionType.MANAGE.type
        )
        val actionType = badgeViewModel.documentDetails?.actions?.firstOrNull()?.actionType
        // Approvers and managers never see the fields item.
        menuHolder.fields?.isVisible =
            hideControls.not() && !stopAddFieldArray.contains(actionType)
        getBinding().editorStartSignBtn.apply {
            isEnabled = false
        }
        fieldManager.refreshFields()
        menuController.refreshMenu()
        setEditorMode(
            vm.nextScopePage
        )
    }

    fun onSignFailed() {
        hideVisibleSignatureFragment()
    }

    /**
     * Places sub-fields in the correct position based on their xValue and yValue.
     *
     * @param field The parent [DomainField] containing the sub-fields.
     * @param x Width whose half offsets the first unplaced sub-field.
     * @param y Height whose half offsets the first unplaced sub-field.
     * @param newX Preferred x position of the first unplaced sub-field, or -1.
     * @param newY Preferred y position of the first unplaced sub-field, or -1.
     */

    fun placeSubFields(
        field: DomainField,
        x: Int,
        y: Int,
        newX: Float,
        newY: Float,
    ) {
        val vm = getEditorViewModel()

        val subFields = field.subFields
        var startX = -1F
        var startY = -1F
        // Sub-fields with xValue -1 are unplaced; the first of them anchors placement and later
        // ones use the free-position search. An empty list does nothing.
        for (m in 0 until (subFields.size)) {
            val subField = subFields[m]
            var xVal = subField.xValue
            val width = subField.width
            val height = subField.height
            if (xVal == -1F) {
                if (startX == -1F) {
                    // Integer halves, so x = 301 offsets by 150 from the pager's x.
                    var xPos = (getBinding().editorViewPager.x + (x / 2))
                    var yPos = (getBinding().editorViewPager.y + (y / 2))
                    // The preferred position applies only when both coordinates are given; if
                    // either is -1 the offset from the pager is kept.
                    if (newX != -1F && newY != -1F) {
                        xPos = vm.toPixelWidth(newX)
                        yPos = vm.toPixelHeight(newY)
                    }

                    // Set the position for the first sub-field
                    addSubField(
                        field,
                        subField,
                        xPos,
                        yPos,
                        width,
                        height,
                        vm.isShowingWidgets
                    )
                    xVal = vm.toPercentWidth(xPos)
                    // Once startX is no longer -1, remaining unplaced sub-fields go to the
                    // free-position search.
                    startX = xVal

                } else {

                    // Find the next available position for the remaining sub-fields
                    val list = ArrayList<DomainSubField>()
                    // The search gets every sub-field except the last one in the list.
                    list.addAll(subFields)
                    list.removeAt(subFields.size - 1)

                    // Place subsequent sub-fields based on the available position
                    val freePosition = vm.findFreeSubFieldPosition(
                        width,
                        height,
                        list,
                        false
                    )
                    startX = freePosition[0]!!
                    field.defaultValue = subField.defaultValue.toString()
                    addSubField(
                        field,
                        subField,
                        freePosition[0]!!,
                        freePosition[1]!!,
                        width,
                        height,
                        vm.isShowingWidgets
                    )
                    xVal = freePosition[0]!!
                }

            } else {
                startX = vm.toPixelWidth(xVal)
                // Refresh the checkbox state of an already placed sub-field on the current page
                val v = getBinding().editorViewPager.findViewWithTag<View>("Page${getBinding().editorViewPager.currentItem}")
                val container = v?.findImageContainer()
                val fieldView = container?.findViewById<View>(subField.id)

                if (fieldView != null) {
                    val fieldContainer = fieldView.findFieldContainer()

                    val textView = fieldContainer.findFieldTextBox()
                    if (subField.defaultValue) {
                        textView.setBackgroundResource(R.drawable.sign_sdk_ic_checkbox_editor)
                    } else {
                        textView.setBackgroundResource(R.drawable.sign_sdk_ic_uncheckbox_editor)
                    }
                }
            }
            if (startY == -1F) {
                startY = xVal
            }
        }
    }

    fun addFieldView(
        fieldX: Float,
        fieldY: Float,
        fieldWidth: Float,
        fieldHeight: Float,
        field: DomainField,
        fieldType: Int,
        isDraggable: Boolean,
        isDropField: Boolean,
        radioCheckBoxField: DomainSubField?,
        restrictResize: Boolean,
        isAddTextMode: Boolean,
        isNewFieldDrop: Boolean,
    ) {
        // Page views are looked up by the tag "Page" plus the pager index. If the current page has
        // no view yet, nothing is added and no state is changed.
        val currentView = binding.editorViewPager.findViewWithTag<View>(
            "Page" + binding.editorViewPager.currentItem
        ) ?: return
        val editorVM = editorViewModel
        val zoomView = currentView.findZoomView()
        val imageContainer: ConstraintLayout = zoomView.findImageContainer()
        // This activity is set as the zoom listener each time a field is added to the page.
        zoomView.setZoomViewListener(this)
        val radioCheckBoxBinding: ZsSdkEditorFieldLayoutBinding = when (field.fieldTypeName) {
            "Checkboxgroup", "Radiogroup", "Checkbox" -> {
                val fieldName = field.fieldTypeName
                val textFieldDefaultValue = field.defaultValue
                if (editorViewModel.hasToSign()) {
                    val editorFieldLayoutBinding =
                        ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                    val layoutParams = editorFieldLayoutBinding.editorFieldContainer.layoutParams
                    layoutParams.width = toPixels(16).toInt()
                    layoutParams.height = toPixels(16).toInt()
                    editorFieldLayoutBinding.editorFieldContainer.apply {
                        updateDisabledFieldBackground(this, editorFieldLayoutBinding.editorFieldTextBox, fieldName)
                    }

                    editorFieldLayoutBinding.editorFieldContainer.setOnClickListener(
                        SwitchClickListener(
                            24,
                            editorFieldLayoutBinding,
                            this
                        )
                    )
                    editorFieldLayoutBinding
                } else if (editorViewModel.isSelfSign()) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            editorFieldContainer.layoutParams.apply {
                                width = toPixels(16).toInt()
                                height = toPixels(16).toInt()
                            }
                            editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_checkbox_editor)
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)
                            editorFieldContainer.isEnabled = false
                        }
                } else {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            if (fieldName == "Radiogroup") {
                                // The default value is matched by substring, so any value
                                // containing "true" counts as selected. A null default shows the
                                // unselected drawable.
                                if (textFieldDefaultValue?.contains("true") == true)
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_radio_button_selected)
                                else
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_radio_button_unselected)

                            } else {
                                editorFieldContainer.layoutParams.apply {
                                    width = toPixels(16).toInt()
                                    height = toPixels(16).toInt()
                                }
                                if (textFieldDefaultValue?.contains("true") == true)
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_checkbox_editor)
                                else
                                    editorFieldTextBox.setBackgroundResource(drawable.sign_sdk_ic_uncheckbox_editor)
                            }
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)
                        }
                }

            }

            else -> {
                val fieldTypeName = field.fieldTypeName
                val fieldName = field.fieldName
                val dateFormat = field.dateFormat
                val nameFormat = field.nameFormat
                val textFieldDefaultValue = field.defaultValue
                if (editorViewModel.hasToSign()) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            editorFieldTextBox.text = fieldName
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_rect_disabled_dotted_box)
                            editorFieldImage.visibility =
                                if (fieldTypeName == "Dropdown") View.VISIBLE else View.GONE
                            editorFieldContainer.apply {
                                updateDisabledFieldBackground(this, editorFieldTextBox, fieldTypeName)
                            }
                            editorFieldContainer.setOnClickListener(
                                EditorFieldClickListener(
                                    this@ZSSDKEditorActivity,
                                    this,
                                    dateFormat,
                                    nameFormat,
                                    fieldName
                                )
                            )
                        }
                } else if (editorViewModel.isSelfSign()) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            if (fieldTypeName != null) {
                                // Signature, Initial and Stamp show no field-name text. Only Stamp
                                // gets a fixed 40dp square.
                                if (fieldTypeName == "Signature" || fieldTypeName == "Initial" || fieldTypeName == "Stamp") {
                                    if (fieldTypeName.contains("Stamp")) {
                                        editorFieldContainer.layoutParams.apply {
                                            width = toPixels(40).toInt()
                                            height = toPixels(40).toInt()
                                        }
                                    }
                                } else
                                    editorFieldTextBox.text = fieldName
                            } else
                                editorFieldTextBox.text = fieldName
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)

                        }
                } else if (restrictResize) {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            if (fieldTypeName != null && (fieldTypeName == "Signature" || fieldTypeName == "Initial" || fieldTypeName == "Stamp")) {
                                if (fieldTypeName.contains("Stamp")) {
                                    editorFieldContainer.layoutParams.apply {
                                        width = toPixels(40).toInt()
                                        height = toPixels(40).toInt()
                                    }
                                }
                            } else {
                                editorFieldTextBox.text = fieldName
                                editorFieldTextBox.contentDescription = fieldName
                            }
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)

                        }
                } else {
                    ZsSdkEditorFieldLayoutBinding.inflate(layoutInflater, LinearLayout(this))
                        .apply {
                            // An empty or "false" default shows the field name as a placeholder
                            // instead.
                            editorFieldTextBox.text =
                                if (textFieldDefaultValue.isNullOrEmpty()
                                    || textFieldDefaultValue == "false"
                                ) {
                                    fieldName
                                } else {
                                    textFieldDefaultValue
                                }
                            editorFieldTextBox.contentDescription = fieldName
                            editorFieldContainer.background =
                                getDrawable(drawable.sign_sdk_owner_rect_enabled_dotted_box)
                        }
                }
            }
        }
        val root = radioCheckBoxBinding.root

        val textFieldProperty = field.textFieldProperty
        val propertyFieldName = field.fieldName
        val propertyFieldType = field.fieldTypeName
        val textSizePx = radioCheckBoxBinding.editorFieldTextBox.textSize
        // An existing text property only has its name and type refreshed. Otherwise a new one is
        // built, and its font size comes from the text box's rendered size converted to page
        // units.
        if (textFieldProperty != null) {
            try {
                textFieldProperty.fieldName = getStringOrDefault(propertyFieldName, "")
                textFieldProperty.fieldType = getStringOrDefault(propertyFieldType, "")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            editorVM.updateTextProps(textFieldProperty)
        } else {
            val fontSize = resources.convertDimension(
                textSizePx.pxToSp().toDouble(), editorVM.viewPagerWidth, editorVM.imagePointWidth
            )
            val property = DomainTextFieldProperty()
            try {
                property.fieldType = getStringOrDefault(propertyFieldType, "")
                property.fieldName = getStringOrDefault(propertyFieldName, "")
                // Only non-self-sign Textfields get a fixed height.
                property.isFixedHeight = !editorVM.isSelfSign() && propertyFieldType == "Textfield"
                val minFontSize = editorVM.minFontSize
                val maxFontSize = editorVM.maxFontSize
                val convertedFontSize = fontSize.toFloat()
                // Only keep the converted size when it lies within the allowed font range
                if (minFontSize <= convertedFontSize && convertedFontSize <= maxFontSize) {
                    property.fontSize = convertedFontSize
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            editorVM.updateTextProps(property)
        }
        // This stores whatever updateTextProps just set, so it must run after both branches above.
        root.setTag(
            id.props,
            ZSSDKEditorUtil.textFieldPropertyToJson(editorViewModel.textProps)
        )

        // A zero width or height means there is no stored size. In that case only newly dropped
        // Stamp and Image fields get a size, a 72dp square.
        if (fieldWidth != 0f && fieldHeight != 0f) {
            if (editorVM.hasToSign()) {
                radioCheckBoxBinding.editorFieldContainer.background = null
                when (field.fieldTypeName) {
                    "Checkboxgroup", "Checkbox", "Radiogroup" -> radioCheckBoxBinding.editorFieldContainer.layoutParams =
                        ConstraintLayout.LayoutParams(
                            fieldWidth.roundToInt(),
                            fieldHeight.roundToInt()
                        )

                    "Signature", "Initial", "Stamp" -> {
                        radioCheckBoxBinding.editorFieldContainer.layoutParams =
                            ConstraintLayout.LayoutParams(
                                fieldWidth.roundToInt(),
                                fieldHeight.roundToInt()
                            )
                        if (!isAddTextMode) {
                            if (!field.fieldValue.isNullOrEmpty()) {
                                // The hint is cleared so it does not show over the signature or
                                // initial bitmap.
                                radioCheckBoxBinding.editorFieldTextBox.hint = ""
                                val editorFieldContainer: View = radioCheckBoxBinding.editorFieldContainer
                                val bitmap = editorVM.getFieldBitmap(field.fieldTypeName)
                                if (bitmap != null) {
                                    val height = bitmap.height
                                    val width = bitmap.width
                                    val left = editorFieldContainer.left
                                    // Keep the bitmap's aspect ratio at the field's height
                                    val scaledWidth = width.toFloat() / height * fieldHeight
                                    val params: ViewGroup.MarginLayoutParams = ConstraintLayout.LayoutParams(
                                        scaledWidth.roundToInt(),
                                        fieldHeight.roundToInt()
                                    )
                                    // When the scaled width would run past the pager's right edge
                                    // from the view's left, a negative end margin built from
                                    // documentPageWidth and left is applied.
                                    if (scaledWidth > editorViewModel.viewPagerWidth - left) {
                                        params.setMargins(
                                            0,
                                            0,
                                            (scaledWidth - editorViewModel.documentPageWidth - left).toInt() * -1,
                                            0
                                        )
                                    }
                                    editorFieldContainer.layoutParams = params
                                }
                            }
                        }
                    }

                    else -> {
                        // Text fields become multi-line and fill their container.
                        if (field.fieldTypeName.contains("Textfield")) {
                            radioCheckBoxBinding.editorFieldTextBox.apply {
                                visibility = View.VISIBLE
                                inputType = 131104
                                isSingleLine = false
                                layoutParams = ConstraintLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            }
                        }
                        // A missing textFieldProperty counts as neither fixed height nor fixed
                        // width. Both fixed gives the exact size. Neither fixed wraps content,
                        // with the stored size as the minimum. Only width fixed keeps the width
                        // and lets the height grow from the minimum. Only height fixed fills the
                        // parent's width at the stored height.
                        if (field.textFieldProperty?.isFixedHeight.booleanOrFalse() && field.textFieldProperty?.isFixedWidth.booleanOrFalse()) {
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(
                                    fieldWidth.roundToInt(),
                                    fieldHeight.roundToInt()
                                )
                        } else if (!field.textFieldProperty?.isFixedHeight.booleanOrFalse() && !field.textFieldProperty?.isFixedWidth.booleanOrFalse()) {
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                            radioCheckBoxBinding.editorFieldContainer.minHeight = fieldHeight.roundToInt()
                            radioCheckBoxBinding.editorFieldContainer.minWidth = fieldWidth.roundToInt()
                        } else if (!field.textFieldProperty?.isFixedHeight.booleanOrFalse()) {
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(fieldWidth.roundToInt(), ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                            radioCheckBoxBinding.editorFieldContainer.minHeight = fieldHeight.roundToInt()
                        } else if (!field.textFieldProperty?.isFixedWidth.booleanOrFalse()) {
                            radioCheckBoxBinding.editorFieldContainer.minWidth = fieldWidth.roundToInt()
                            radioCheckBoxBinding.editorFieldContainer.layoutParams =
                                ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, fieldHeight.roundToInt()
                                )
                        }
                    }
                }
            } else {
                // When not signing, the outer edit container wraps its content, while the field
                // itself takes the stored size.
                radioCheckBoxBinding.ownerEditContainer.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                radioCheckBoxBinding.editorFieldContainer.layoutParams =
                    ConstraintLayout.LayoutParams(
                        fieldWidth.roundToInt(),
                        fieldHeight.roundToInt()
                    )
            }
        } else {
            if (isNewFieldDrop) {
                when (field.fieldTypeName) {
                    "Stamp", "Image" -> {
                        radioCheckBoxBinding.editorFieldContainer.layoutParams =
                            ConstraintLayout.LayoutParams(
                                toPixels(72).toInt(),
                                toPixels(72).toInt()
                            )
                    }
                }
            }
        }

        radioCheckBoxBinding.editorFieldTextBox.apply {
            visibility = View.VISIBLE
            val fieldPosId = field.fieldTypeName
            val textProps = editorViewModel.textProps
            when (fieldPosId) {
                "Attachment", "Image", "Signature", "Initial", "Stamp" -> {
                    // Image-like fields auto-size their label between 8sp and 16sp in 2sp steps.
                    setAutoSizeTextTypeUniformWithConfiguration(
                        8,
                        16,
                        2,
                        TypedValue.COMPLEX_UNIT_SP
                    )
                }

                "Checkbox", "Checkboxgroup", "Radiogroup", "Checkout" -> {}
                else -> {
                    textProps?.let {
                        // A fontSize of -1 means auto-size up to autoTextSizeMax. Any other value
                        // is scaled from page units by the pager-to-image width ratio.
                        when (it.fontSize) {
                            -1f -> {
                                setAutoSizeTextTypeUniformWithConfiguration(
                                    8,
                                    editorVM.autoTextSizeMax,
                                    2,
                                    TypedValue.COMPLEX_UNIT_SP
                                )
                            }

                            else -> setTextSize(
                                convertUnits(
                                    this@ZSSDKEditorActivity.resources,
                                    it.fontSize,
                                    editorVM.viewPagerWidth,
                                    editorVM.imagePointWidth
                                )
                            )
                        }
                    }
                }
            }
        }

        val offsetViewBounds = Rect()
        val scalableImageView: ZSSDKScalableImageView = currentView.findViewById(id.editor_image_view)
        scalableImageView.getGlobalVisibleRect(offsetViewBounds)
        // Measuring with 0 for both specs (UNSPECIFIED) gives the view's natural size, which the
        // edge clamping below relies on.
        radioCheckBoxBinding.root.measure(0, 0)

        if (editorVM.hasToSign()) {
            // The field's text property is stored by field id for use while signing.
            editorVM.putTextFieldProperty(field.fieldId, field.textFieldProperty)
            radioCheckBoxBinding.root.x = fieldX
            radioCheckBoxBinding.root.y = fieldY
        } else {
            if (isNewFieldDrop) {
                // placed the label in correct pos , if the field is dropped exactly at the edge part of document

                var layoutParamX = fieldX
                // This keeps a new drop inside the image. For example, with an image width of
                // 1000, fieldX of 950 and a measured width of 120, x becomes 880. The y value is
                // pulled back the same way, then moved down by the resize handle's measured
                // height.
                if (scalableImageView.width < (layoutParamX + radioCheckBoxBinding.root.measuredWidth)) {
                    layoutParamX -= ((layoutParamX + radioCheckBoxBinding.root.measuredWidth) - scalableImageView.width)
                }
                var layoutParamY = fieldY
                if (scalableImageView.height < (layoutParamY + radioCheckBoxBinding.root.measuredHeight)) {
                    layoutParamY -= ((layoutParamY + radioCheckBoxBinding.root.measuredHeight) - scalableImageView.height)
                    layoutParamY += radioCheckBoxBinding.editorFieldResizeView.measuredHeight
                }
                radioCheckBoxBinding.root.x = layoutParamX
                radioCheckBoxBinding.root.y = layoutParamY
            } else {
                radioCheckBoxBinding.root.x = fieldX
                radioCheckBoxBinding.root.y = fieldY
            }
            // The isTextType tag is true only when fieldType is 10.
            if (fieldType == 10) {
                radioCheckBoxBinding.root.setTag(id.isTextType, true)
            } else {
                radioCheckBoxBinding.root.setTag(id.isTextType, false)
            }
        }
        val rootView = radioCheckBoxBinding.root
        val filedResizeVIew = radioCheckBoxBinding.editorFieldResizeView
        if (isDraggable || editorVM.hasToSign()) {
            // Each field gets its own ResizeState, shared by every touch event on that handle.
            val state = ResizeState()
            filedResizeVIew.setOnTouchListener { v, event ->
                handleFieldDragOrResize(filedResizeVIew, state, v, event)
            }
            // Drag-to-move is attached only outside signing mode. While signing, only the handle's
            // touch listener is set.
            if (!editorViewModel.hasToSign()) setupDragListener(rootView)
        }
        when (field.fieldTypeName) {
            "Radiogroup" -> {
                // A sub-field id of 0 means it has not been assigned yet. The counter is bumped
                // before and after use. For example, with recipient position 0, counter 4 and page
                // index 2, the counter becomes 5, the base is 1*1000+5 = 1005, the id is 3*1005 =
                // 3015, and the counter ends at 6. Ids already assigned are kept as they are.
                if (radioCheckBoxField?.id == 0) {
                    editorViewModel.indexIncrementer = editorVM.indexIncrementer + 1
                    val indexIncrementer =
                        ((editorVM.selectedRecipientPosition + 1) * 1000 + editorVM.indexIncrementer)
                    editorVM.indexIncrementer = editorVM.indexIncrementer + 1
                    radioCheckBoxField?.id =
                        ((binding.editorViewPager.currentItem + 1) * indexIncrementer)
                    if (!(editorViewModel.hasToSign()))
                        radioCheckBoxBinding.editorFieldResizeView.visibility = View.GONE
                }
                // A group field with a null radioCheckBoxField throws here.
                radioCheckBoxBinding.root.id = radioCheckBoxField!!.id
                radioCheckBoxBinding.root.setTag(id.radioGroupId, field.fieldPosId)
            }

            "Checkboxgroup" -> {
                if (radioCheckBoxField?.id == 0) {
                    editorViewModel.indexIncrementer = editorVM.indexIncrementer + 1
                    val indexIncrementer =
                        ((editorVM.selectedRecipientPosition + 1) * 1000 + editorVM.indexIncrementer)
                    editorVM.indexIncrementer = editorVM.indexIncrementer + 1
                    radioCheckBoxField?.id =
                        ((binding.editorViewPager.currentItem + 1) * indexIncrementer)
                    if (!(editorViewModel.hasToSign()))
                        radioCheckBoxBinding.editorFieldResizeView.visibility = View.GONE
                }
                radioCheckBoxBinding.root.id = radioCheckBoxField!!.id
                radioCheckBoxBinding.root.setTag(id.checkboxGroupId, field.fieldPosId)

            }

            else -> {
                radioCheckBoxBinding.root.id = field.fieldPosId
                radioCheckBoxBinding.root.setTag(id.radioGroupId, -1)
            }
        }
        // The view is added only when no child with this id exists, so a repeated call does not
        // duplicate it. Views are looked up by this id afterwards.
        val child = imageContainer.getViewById(radioCheckBoxBinding.root.id)
        if (child == null) imageContainer.addView(radioCheckBoxBinding.root)
        if (field.fieldTypeName == "Checkout")
            // This records that a payment field is already on the document.
            editorViewModel.setPaymentFieldAddedAlready(true)
        // The group sub-field takes the drop geometry before upsert, and upsert must run before
        // fieldsMap is read for the recipient below.
        if (isAddTextMode) {
            if (field.fieldTypeName.contains("Radiogroup") || field.fieldTypeName.contains("Checkboxgroup")) {
                radioCheckBoxField?.xValue = fieldX
                radioCheckBoxField?.yValue = fieldY
                radioCheckBoxField?.width = fieldWidth
                radioCheckBoxField?.height = fieldHeight
            }
            editorViewModel.upsertField(
                radioCheckBoxBinding,
                field.fieldPosId,
                field.fieldId,
                field.fieldName,
                field.fieldDescription,
                field.fieldValue,
                field.fieldLabel,
                field.fieldTypeName,
                field.fieldCategory,
                field.dateFormat,
                field.nameFormat,
                field.defaultValue,
                field.isMandatory,
                field.isReadOnly,
                binding.editorViewPager.currentItem,
                field.dropdownValues,
                field.attachmentList,
                radioCheckBoxField,
                field.validation,
                field.dateValue,
                field.textValue,
                field,
                field.isResizable,
                field.isDraggable,
                isNewFieldDrop
            )

            // selectedRecipientPosition must be a valid index into recipients.
            val recipientInfo = editorVM.recipients[editorVM.selectedRecipientPosition]

            // Fields from a drop are not attached to the recipient here.
            if (!isDropField) {
                recipientInfo.setField(field.fieldPosId, editorVM.fieldsMap[field.fieldPosId])
            }
            if (field.isReadOnly) {
                fieldManager.bindFieldValue(
                    radioCheckBoxBinding.root.findFieldContainer(),
                    field.fieldTypeName,
                    field.defaultValue, editorVM.fieldsMap[field.fieldPosId],
                    radioCheckBoxBinding.root
                )
            }
        }

        // In self-sign or restricted mode the resize handle is hidden and known values are
        // pre-filled.
        if (editorVM.isSelfSign() || restrictResize) {
            radioCheckBoxBinding.editorFieldResizeView.visibility = View.GONE
            val root1 = radioCheckBoxBinding.root.findFieldTextBox()
            when (field.fieldTypeName) {
                in listOf("Company", "Jobtitle", "Textfield", "Dropdown", "Name", "Email") -> {
                    // Blank or whitespace-only values are skipped, so the field keeps its
                    // placeholder.
                    field.fieldValue?.takeIf { it.isNotEmpty() && it.trim().isNotEmpty() }?.let {
                        updateFieldValue(field.fieldPosId, it)
                        showFieldValue(field.fieldPosId, radioCheckBoxBinding.root, it, false)
                        editorViewModel.fieldUpdated.value = true
                    }
                }

                in listOf("Date", "CustomDate") -> {
                    // The format falls back from the field's own format, to the user's profile
                    // format for Date or the second custom option for CustomDate, and then to
                    // "dd/MM/yyyy".
                    val format = field.dateFormat
                        ?: if ("Date" == field.fieldTypeName)
                            ZSSDKEditorUtil.getDateFormatOrDefault(editorVM.userDetail?.userProfile?.dateFormat)
                        else resources.getStringArray(array.signSdkCustomDateFormatOptions)
                            .getOrNull(1) ?: "dd/MM/yyyy"
                    field.fieldValue?.let {
                        val df = SimpleDateFormat(format, Locale.getDefault())
                        val date =
                            if (editorVM.isFirstRecipientEditable() && field.fieldTypeName == "CustomDate") {
                                val res = parseLongOrZero(it).formatDate(format)
                                parseDate(res, format)
                            } else Date()

                        val formattedDate = date?.let { df.format(it) }
                        updateFieldValue(field.fieldPosId, it)
                        showFieldValue(field.fieldPosId, radioCheckBoxBinding.root, formattedDate, false)
                        editorViewModel.fieldUpdated.value = true
                    }
                }

                "Checkbox" -> {
                    // A checkbox is stored as "true" in self-sign mode and as "false" otherwise.
                    updateFieldValue(field.fieldPosId, if (editorViewModel.isSelfSign()) "true" else "false")
                }

                "Stamp" -> {
                    val fieldName = field.fieldValue ?: ""
                    // The stamp is applied only when the user profile has one. Otherwise the field
                    // stays empty and no value is stored.
                    editorVM.userDetail?.userProfile?.stamp?.let {
                        root1.background =
                            editorViewModel.stampImageBitmap?.toDrawable(root1.resources)
                        root1.isEnabled = false
                        updateFieldValue(field.fieldPosId, fieldName)
                    }
                }
                "Signature", "Initial" -> {
                    val fieldNew = field.fieldValue ?: ""
                    editorViewModel.setSignatureOrInitialImage(
                        fieldNew, field.fieldTypeName, field.reason
                    )
                    val imageBitmap: Bitmap? = if (field.fieldTypeName == "Signature") {
                        editorViewModel.signatureImageBitmap
                    } else {
                        editorViewModel.initialImageBitmap
                    }

                    val visibleBitmap: Bitmap? = if (field.fieldTypeName == "Signature") {
                        editorViewModel.visibleSignSignatureBitmap
                    } else {
                        editorViewModel.visibleSignInitialBitmap
                    }

                    // A stored image bitmap is drawn and locks the field. If only a visible-sign
                    // bitmap exists, with a non-empty value and visible sign in use, the field is
                    // selected instead. With neither, the field name is shown.
                    if (imageBitmap != null || (visibleBitmap != null && fieldNew.isNotEmpty())) {
                        if (editorViewModel.shouldUseVisibleSign() && imageBitmap == null) {
                            selectField(field.fieldPosId, getStringOrDefault(field.fieldTypeName, ""))
                        } else {
                            root1.background = imageBitmap?.toDrawable(resources)
                            root1.isEnabled = false
                            updateFieldValue(field.fieldPosId, fieldNew)
                        }
                    } else {
                        root1.text = field.fieldName
                    }
                }
            }
        }
        if (isNewFieldDrop) {
            // Posting lets the view be attached and measured before the drag begins.
            radioCheckBoxBinding.root.post {
                startFieldDrag(field, this, radioCheckBoxBinding)
            }
        }
    }

    /**
     * The button text changes only when drafts are allowed and sending is not. Otherwise, and
     * always while signing, the current text is left as it is.
     */

    fun updateSendButtonText(requestStatus: String?) {
        val vm = editorViewModel

        if (vm.hasToSign()) return

        val showDraft = vm.userDetail?.isDocumentDraftAllowed(requestStatus) == true

        if (showDraft) {
            val showSend = vm.userDetail?.isDocumentSendAllowed(requestStatus) == true
            if (!showSend) {
                // Correction requests get the "correct and save" label instead of plain save.
                val isCorrectionFlow = vm.documentDetails?.requestStatus == RequestStatus.CORRECTION.status

                binding.sendOrFinishBtn.text =
                    if (isCorrectionFlow) {
                        getString(string.zsign_sdk_correction_document_correct_and_save_text)
                    } else {
                        getString(string.zsign_sdk_save)
                    }
            }
        }
    }

    /**
     * Clearing the selection here only shows the no-network toast.
     */

    override fun clearSelection() {
        showCustomToast(this, getString(string.zsign_sdk_no_network_message), Toast.LENGTH_SHORT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, because fragments restored from saved state are
        // attached during that call and would otherwise reach this listener unseen.
        supportFragmentManager.addFragmentOnAttachListener(EditorFragmentAttachListener(this, 0))
        super.onCreate(savedInstanceState)
        
        // The editor is always laid out left to right, whatever the locale's direction.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        _editorBinding = ActivityZsSdkEditorBinding.inflate(layoutInflater)
        setContentView(_editorBinding.root)

        _editorBinding.root.applySystemBarInsets(window)
        // Tied to this activity's lifecycle, so the callback is only active while the activity is
        // at least started and is removed when it is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        menuController = ZSSDKEditorMenuController(this)
        signingHandler = ZSSDKEditorSigningHandler(this)
        networkHandler = ZSSDKEditorNetworkHandler(this)
        fieldManager = ZSSDKEditorFieldManager(this)
        
        // The handlers reference each other, so all four are created before any is wired. The
        // wiring is finished before the observers below are registered, since LiveData only
        // delivers to them once the activity starts.
        signingHandler.setMenuController(menuController)
        networkHandler.setMenuController(menuController)
        networkHandler.setSigningHandler(signingHandler)
        networkHandler.setFieldManager(fieldManager)
        fieldManager.setMenuController(menuController)

        setSupportActionBar(binding.editorToolBar)

        // Kept ahead of the supportViewModelType branches below, which read view-model state.
        editorViewModel.loadIntentExtras(intent, savedInstanceState)

        // Label the send/finish button according to the kind of document being edited
        when (editorViewModel.supportViewModelType) {
            ZSSDKSupportViewModelType.SENT -> {
                if (editorViewModel.isSelfSign) {
                    binding.sendOrFinishBtn.text = getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text)
                    // For self-signing the finish button starts disabled.
                    binding.sendOrFinishBtn.isEnabled = false
                } else {
                    // If documentDetails is null the button keeps its layout text.
                    if (editorViewModel.documentDetails?.requestStatus == RequestStatus.CORRECTION.status) {
                        binding.sendOrFinishBtn.text = getString(R.string.zsign_sdk_correction_document_correct_and_save_text)
                    }
                }
            }
            // Received documents keep the button text from the layout.
            ZSSDKSupportViewModelType.RECEIVED -> {}
            ZSSDKSupportViewModelType.TEMPLATE -> {
                binding.sendOrFinishBtn.text = getString(R.string.zsign_sdk_save)
            }
        }

        editorViewModel.editorNetworkState.observe(this, Observer(EditorCallback(0, this)))
        editorViewModel.fieldUpdated.observe(this, RecipientUpdateHandler(editorViewModel, this).let { handler -> Observer { handler(it) } })
        editorViewModel.recipientItemSelected.observe(this, RecipientUpdateHandler(this, editorViewModel).let { handler -> Observer { handler(it) } })
        editorViewModel.fieldTypeList.observe(this, Observer(EditorCallback(13, this)))
        editorViewModel.credentialResultData.observe(this, Observer(EditorCallback(16, this)))

        downloadViewModel.downloaderNetworkState.observe(this, Observer(EditorCallback(1, this)))
        downloadViewModel.downloadProgressPercentage.observe(this, Observer(EditorCallback(2, this)))

        // Only the view model that matches the document type is observed. Both sent and received
        // documents also follow signing events, but templates do not.
        when (editorViewModel.supportViewModelType) {
            ZSSDKSupportViewModelType.SENT -> {
                sentDocViewModel.sentDocNetworkState.observe(this, Observer(EditorCallback(4, this)))
                sentDocViewModel.sentDocumentDetail.observe(this, Observer(EditorCallback(5, this)))
                sentDocViewModel.docVersionDetail.observe(this, Observer(EditorCallback(6, this)))
                signingViewModel.signingNetworkState.observe(this, Observer(EditorCallback(3, this)))
            }
            ZSSDKSupportViewModelType.RECEIVED -> {
                receivedDocViewModel.getReceivedDocNetworkState().observe(this, Observer(EditorCallback(7, this)))
                signingViewModel.signingNetworkState.observe(this, Observer(EditorCallback(3, this)))
            }
            ZSSDKSupportViewModelType.TEMPLATE -> {
                templateViewModel.templateNetworkState.observe(this, Observer(EditorCallback(22, this)))
                templateViewModel.templateDocumentDetails.observe(this, Observer(EditorCallback(23, this)))
            }
        }

        _fieldsBadgeDrawable = BadgeDrawable.create(this)
        binding.recipientLayout.recipientContainer.background = null
        binding.recipientDropDownContainer.setOnClickListener(SwitchClickListener(23, binding, this))
        binding.editorToolBar.setNavigationOnClickListener(EditorToolbarClickListener(0, this))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        binding.editorStartSignBtn.setOnClickListener(EditorToolbarClickListener(1, this))
        binding.sendOrFinishBtn.setOnClickListener(EditorToolbarClickListener(2, this))

        fieldListAdapter = ZSSDKFieldListAdapter().apply { setListener(this@ZSSDKEditorActivity) }
        binding.fieldsRecyclerView.adapter = fieldListAdapter

        pageChangeListener = ZSSDKEditorActivityPageChangeListener(this).also {
            binding.editorViewPager.addOnPageChangeListener(it)
        }

        // savedInstanceState is captured by this observer, so it is null on a fresh start and
        // holds the saved bundle after a recreation.
        editorViewModel.menuItemPrepared.observe(this, DaoLambdaDispatcher(9, savedInstanceState, this))

        // The lifecycleScope coroutine is cancelled when the activity is destroyed, so
        // print-completion observation never outlives it.
        lifecycleScope.launch {
            observePrintCompletion(this@ZSSDKEditorActivity)
        }
    }

    override fun isSigningMode(): Boolean = isNetworkAvailable()

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zs_sdk_editor_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // A lateinit property throws if read before assignment. Each helper is released only if it
        // was set, so destroying early does not crash.
        if (this::fieldManager.isInitialized) {
            fieldManager.release()
        }
        if (this::networkHandler.isInitialized) {
            networkHandler.release()
        }
        if (this::signingHandler.isInitialized) {
            signingHandler.clearMenuController()
        }
        super.onDestroy()
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        // A null item or id is reported as not handled.
        return menuItem?.itemId?.let { handleMenuItem(it) } ?: false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // handleMenuItem is asked first; an id it consumes never reaches the branches below.
        if (handleMenuItem(item.itemId)) return true
        val id = item.itemId
        if (id == R.id.action_fields_menu) {
            // The tag check keeps repeated taps from stacking a second sheet.
            if (supportFragmentManager.findFragmentByTag("fieldsListFragment") == null) {
                ZSSDKFieldsListBottomSheet().show(supportFragmentManager, "fieldsListFragment")
            }
            return true
        }
        if (id == R.id.action_previous_menu) {
            val currentPage = binding.editorViewPager.currentItem
            // The last key below the current page in the map's iteration order. With keys {0, 2,
            // 5} iterated ascending and current page 3, this goes to 2 and "next" goes to 5.
            val prevPages = viewModel.getIdsMap().keys.filter { it < currentPage }
            if (prevPages.isNotEmpty()) {
                setEditorMode(prevPages.last())
            } else {
                showCustomToast(this, getString(R.string.zsign_sdk_editor_no_previous_page_message), 0)
            }
            return true
        }
        if (id == R.id.action_next_menu) {
            val currentPage = binding.editorViewPager.currentItem
            val nextPages = viewModel.getIdsMap().keys.filter { it > currentPage }
            if (nextPages.isNotEmpty()) {
                setEditorMode(nextPages.first())
            } else {
                showCustomToast(this, getString(R.string.zsign_sdk_editor_no_next_page_message), 0)
            }
            return true
        }
        if (id == R.id.action_attachment_menu) {
            launchAttachmentActivity(this, viewModel.getAttachments())
            return true
        }
        if (id == R.id.action_mail_menu) {
            registerEventMediator(EventsName.DocumentEditor.MAIL)
            // The order matters: self-sign, then host (in-person mail), then a pending signer
            // (guest mail). Anyone else gets the same send-mail sheet as self-sign.
            if (viewModel.isSelfSign()) {
                if (supportFragmentManager.findFragmentByTag("send_mail_bottom_sheet") == null) {
                    // A missing request id is passed to the sheet as an empty string.
                    val requestId = viewModel.getRequestId().getStringOrDefault("")
                    val sendMailBottomSheet = ZSSDKSendMailBottomSheet()
                    sendMailBottomSheet.arguments = Bundle().apply { putString("request_id", requestId) }
                    sendMailBottomSheet.show(supportFragmentManager, "send_mail_bottom_sheet")
                }
                return true
            }
            if (viewModel.isHost()) {
                val message = getString(R.string.zsign_sdk_document_editor_activity_mail_progress_message)
                viewModel.sendInPersonMail(message)
                return true
            }
            if (viewModel.hasToSign()) {
                val message = getString(R.string.zsign_sdk_document_editor_activity_mail_progress_message)
                viewModel.sendMailToGuest(message)
                return true
            }
            if (supportFragmentManager.findFragmentByTag("send_mail_bottom_sheet") == null) {
                val requestId = viewModel.getRequestId().getStringOrDefault("")
                val sendMailBottomSheet = ZSSDKSendMailBottomSheet()
                sendMailBottomSheet.arguments = Bundle().apply { putString("request_id", requestId) }
                sendMailBottomSheet.show(supportFragmentManager, "send_mail_bottom_sheet")
            }
            return true
        }
        if (id == R.id.action_download_menu) {
            downloadDocument()
            return true
        }
        if (id == R.id.action_print_menu) {
            // Offline, print only clears the selection. Online but not printable, it does nothing;
            // either way the item counts as handled.
            if (!isNetworkAvailable()) {
                clearSelection()
            } else if (downloadViewModel.isDownloadFinished()) {
                startPrintFlow()
            }
            return true
        }
        if (id == R.id.signSdkEditorWitnessDetailsMenu) {
            ZSSDKWitnessDetailsEntryBySignerBottomSheetFragment.show(supportFragmentManager, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let { menuHolder.bindMenuItems(it) }
        viewModel.getMenuItemPrepared().value = true
        // The view-state flag is consumed once. It is cleared before refreshing so later prepare
        // calls skip the refresh, and onSaveInstanceState sets it again.
        if (viewModel.isViewStateChange) {
            viewModel.setViewStateChange(false)
            menuController.refreshMenu()
            menuController.updateMenuVisibility()
            if (viewModel.isSigningAllowed()) {
                menuController.updateStartSignButtonText()
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Provides the current state of the activity for saving.
     *
     * @param outState The Bundle in which to place your saved state.
     */

    override fun onSaveInstanceState(outState: Bundle) {
        this.hideKeyboard()
        super.onSaveInstanceState(outState)
        viewModel.apply {
            // Saving while on page 0 clears the first-page-loaded flag.
            if (isFirstPageLoaded && binding.editorViewPager.currentItem == 0) {
                isFirstPageLoaded = false
            }
            lastLoadedPage = binding.editorViewPager.currentItem
            // -1 is stored when no recipient is selected.
            lastSelectedRecipientPosition = recipientItemSelected.value ?: -1
            // This forces the menu to refresh on the next onPrepareOptionsMenu after recreation.
            setViewStateChange(true)
            getMenuItemPrepared().value = false
        }
    }

    override fun onStatusSheetClicked(view: View) {
        if (view.id == R.id.signSdkSignedDocStatusOptionBtn) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onSuccess(message: String) {
        showCustomToast(this, message, 0)
    }

    /**
     * Adds the view of a sub field of the given field.
     */

    fun addSubField(
        field: DomainField,
        subField: DomainSubField?,
        fieldWidth: Float,
        fieldHeight: Float,
        fieldX: Float,
        fieldY: Float,
        isFromNetwork: Boolean
    ) {
        // Callers pass the pixel position in fieldWidth and fieldHeight and the size in fieldX and
        // fieldY, as redrawPageFields and layoutSubFields do. This order goes to addFieldView
        // unchanged, with type id 0 and isFromUser true.
        addFieldView(
            fieldWidth, fieldHeight, fieldX, fieldY, field, 0, isFromNetwork, true, subField,
            viewModel.isFirstRecipientEditable(),
            true,
            false
        )
    }

    /**
     * Used to show the Confirm dialog.
     * Getting the [dialogId] to identify each dialog
     * Getting the [message] to show for user.
     */

    fun showConfirmDialog(dialogId: Int, title: String?, message: String?) {
        ZSSDKAlertDialogHelper.showConfirmationDialog(
            title.orEmpty(),
            message.orEmpty(),
            getString(R.string.zsign_sdk_cancel),
            getString(R.string.zsign_sdk_proceed),
            false,
            dialogId,
            supportFragmentManager
        ) { ZSSDKEditorSigningHandler.onSigningConfirmed(signingHandler, it as DialogListener) }
    }

    fun redrawPageFields(imageContainer: View, currentPage: Int, removeExisting: Boolean) {
        viewModel.apply {
            if (recipients.isNotEmpty()) {
                for ((index, recipientInfo) in recipients.withIndex()) {
                    // A manual signing awaiting approval stops the redraw altogether
                    if (recipientInfo.status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action
                        && isForReviewAndAccept()
                    ) {
                        // Returning here also skips resetting the selected widget position at the
                        // end of the method, so the value set for the last drawn field stays.
                        return
                    }

                    // Manually signed recipients have no fields drawn.
                    if (recipientInfo.status == ActionStatus.MANUALLY_SIGNED.action) {
                        continue
                    }

                    val updatedFields = recipientInfo.fields
                    for ((_, value) in updatedFields) {
                        val field = value ?: continue
                        // Only live fields of the requested page are drawn; null entries are
                        // skipped above.
                        if (field.pageNumber != currentPage || field.isDeleted) {
                            continue
                        }
                        // When redrawing, the old view is removed by fieldPosId first, and the
                        // text property is stored by fieldId before re-adding.
                        if (removeExisting) {
                            val imageContainer1: ConstraintLayout = imageContainer.findImageContainer()
                            imageContainer1.removeView(
                                imageContainer1.findViewById(field.fieldPosId)
                            )
                            putTextFieldProperty(field.fieldId, field.textFieldProperty)
                        }

                        // This is set to each field's type id while drawing and reset to -1 after
                        // the loop unless a view-state change is pending.
                        selectedWidgetPosition = ZSSDKEditorUtil.getFieldTypeId(field.fieldTypeName.getStringOrDefault(""))

                        val fieldTypeId = field.fieldTypeName
                        val isFirstRecipientFirstField = isFirstPositionEditable(index)
                        // Group fields are drawn once per sub field; the type name match is exact
                        // and case-sensitive.
                        if (fieldTypeId.equals("Radiogroup") || fieldTypeId.equals("Checkboxgroup")) {
                            val subFields = field.subFields
                            for (subField in subFields) {
                                val fieldWidth = toPixelWidth(subField.xValue)
                                val fieldHeight = toPixelHeight(subField.yValue)
                                val fieldX = toPixelWidth(subField.width)
                                val fieldY = toPixelHeight(subField.height)
                                val id = ZSSDKEditorUtil.getFieldTypeId(field.fieldTypeName.getStringOrDefault(""))
                                addFieldView(
                                    fieldWidth,
                                    fieldHeight,
                                    fieldX,
                                    fieldY,
                                    field,
                                    id,
                                    isShowingWidgets,
                                    true,
                                    subField,
                                    isFirstRecipientFirstField,
                                    !removeExisting,
                                    false
                                )
                            }
                        } else {
                            val fieldWidth = toPixelWidth(field.xValue.toFloat())
                            val fieldHeight = toPixelHeight(field.yValue.toFloat())
                            val fieldX = toPixelWidth(field.width.toFloat())
                            val fieldY = toPixelHeight(field.height.toFloat())
                            addFieldView(
                                fieldWidth,
                                fieldHeight,
                                fieldX,
                                fieldY,
                                field,
                                ZSSDKEditorUtil.getFieldTypeId(field.fieldTypeName.getStringOrDefault("")),
                                isShowingWidgets,
                                true,
                                null,
                                isFirstRecipientFirstField,
                                !removeExisting,
                                false
                            )
                        }
                    }
                }
            }

            if (!isViewStateChange) {
                selectedWidgetPosition = -1
            }
        }
    }

    fun showEditTextDialog(
        text: String?,
        type: String?,
        recipientName: String?,
        domainValidation: DomainValidation?,
        maxLength: Int?
    ) {
        viewModel.setFieldClicked(true)
        var isValidationRequired = false
        var validationRegex = ""
        var errorMessage = ""
        if (type == "Textfield") {
            // Only "Textfield" gets a regex and message; every other type passes empty strings.
            isValidationRequired = domainValidation == null || domainValidation.validationType == "NONE"
            domainValidation?.let {
                // CUSTOM uses the field's own regex and message, or empty strings if absent. Other
                // types index TextValidationType.entries by picker code, and an out-of-range code
                // throws IndexOutOfBoundsException.
                if (it.validationType == "CUSTOM") {
                    validationRegex = it.validationRegex.getStringOrDefault("")
                    errorMessage = it.validationErrorMessage.getStringOrDefault("")
                } else {
                    validationRegex = TextValidationType.entries[getPickerTypeCode(it.validationType)].regex
                    errorMessage = TextValidationType.entries[getPickerTypeCode(it.validationType)].getRegexErrorMessage(resources)
                }
            }
        }

        // Valid for inperson email
        val userName = viewModel.let {
            // A host editing an Email field with a non-empty in-person email has it prefilled.
            if (it.isHost() && type == "Email" && it.getInPersonSignerInfo().getStringOrDefault("").isNotEmpty()) {
                it.getInPersonSignerInfo().getStringOrDefault("")
            } else {
                recipientName
            }
        }.let { if (it == "false" || it == "true") "" else it }

        // userName is blanked when it is the literal "true" or "false", so those strings never
        // reach the dialog as a name.
        val editTextAlertDialog = zsSdkUtil.createEditTextDialog(
            getString(R.string.zsign_sdk_document_editor_activity_input_field_title),
            text,
            userName,
            isValidationRequired,
            fieldType = type,
            isInputFilter = maxLength != null,
            textFilterLength = maxLength ?: 255,
            regexPattern = validationRegex,
            regexErrorMessage = errorMessage,
            requestCode = 25
        )
        // The dialog is built on every call, but shown only when none with this tag is already
        // present.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            editTextAlertDialog.show(supportFragmentManager, "editTextAlertDialog")
        }
    }

    override fun onSignatureSaved(
        signBitmap: Bitmap?,
        initialBitmap: Bitmap?,
        resignReason: String?
    ) {
        // The signature fragment is hidden before any bitmap is stored.
        hideVisibleSignatureFragment()

        if (signBitmap != null) {
            viewModel.apply {
                // The flag is computed before the new bitmap is stored; reversing the two calls
                // would make the null check see the new bitmap and only the reason setting would
                // count.
                setUpdateProfile(
                    isVisibleSignReasonAllowed() || getVisibleSignSignatureBitmap() == null
                )
                setVisibleSignSignatureBitmap(signBitmap)
            }
        }

        if (initialBitmap != null) {
            viewModel.apply {
                // Same order rule as the signature block. When both bitmaps arrive,
                // setUpdateProfile is called a second time here.
                setUpdateProfile(
                    isVisibleSignReasonAllowed() || getVisibleSignInitialBitmap() == null
                )
                setVisibleSignInitialBitmap(initialBitmap)
            }
        }

        resignReason?.let {
            viewModel.setVisibleSignReason(it)
        }

        // Outside self-sign, the field being dragged stops taking clicks after a signature is
        // saved.
        if (!viewModel.isSelfSign()) {
            dragState.fieldView?.let {
                val field = it.findFieldContainer()
                field?.isClickable = false
            }
        }

        when {
            // Self-sign and an editable first recipient both save through sentDocViewModel.
            // Otherwise only the bitmaps are applied, and the reason is not passed.
            viewModel.isSelfSign() -> sentDocViewModel.saveSignature(signBitmap, initialBitmap, resignReason)
            viewModel.isFirstRecipientEditable() -> sentDocViewModel.saveSignature(signBitmap, initialBitmap, resignReason)
            else -> receivedDocViewModel.saveVisibleSignatures(signBitmap, initialBitmap)
        }
    }

    fun layoutSubFields(field: DomainField, width: Int, height: Int, x: Float, y: Float) {
        viewModel.let {
            val subFields = field.subFields
            var previousX = -1f
            var firstX = -1f
            val size = subFields.size

            for (i in 0 until size) {
                val subField = subFields[i]
                var newX = subField.xValue
                val subFieldWidth = subField.width
                val subFieldHeight = subField.height
                // -1f marks a sub field with no stored position; x and y use the same sentinel for
                // "no point given".
                if (newX == -1f) {
                    if (previousX == -1f) {
                        // The first unplaced sub field goes to the given point, else to the pager's centre
                        var subFieldX = binding.editorViewPager.x + width / 2
                        var subFieldY = binding.editorViewPager.y + height / 2
                        if (x != -1f && y != -1f) {
                            subFieldX = it.toPixelWidth(x)
                            subFieldY = it.toPixelHeight(y)
                        }
                        addSubField(
                            field,
                            subField,
                            subFieldX,
                            subFieldY,
                            subFieldWidth,
                            subFieldHeight,
                            it.isShowingWidgets
                        )
                        newX = it.toPercentWidth(subFieldX)
                    } else {
                        // Place the sub field relative to all sub fields but the last one
                        val otherSubFields = ArrayList<DomainSubField>()
                        otherSubFields.addAll(subFields)
                        otherSubFields.removeAt(subFields.size - 1)
                        val position = it.findFreeSubFieldPosition(subFieldWidth, subFieldHeight, otherSubFields, false)
                        // Both entries are force-unwrapped, so a null coordinate throws
                        // NullPointerException.
                        newX = position[0]!!
                        // This overwrites the field's defaultValue with the sub field's boolean as
                        // text, "true" or "false".
                        field.defaultValue = subField.defaultValue.toString()
                        addSubField(
                            field,
                            subField,
                            newX,
                            position[1]!!,
                            subFieldWidth,
                            subFieldHeight,
                            it.isShowingWidgets
                        )
                    }
                    // Once one sub field has been placed, any later unplaced ones take the
                    // relative-placement branch.
                    previousX = newX
                } else {
                    // The stored value is a percentage; it is converted to pixels so that
                    // previousX is no longer -1f.
                    previousX = it.toPixelWidth(newX)
                    // The page view is looked up by the tag "Page<n>" of the current pager item.
                    // If it or the sub field's view is missing, nothing is restyled.
                    val sub = binding.editorViewPager.findViewWithTag<View>("Page${binding.editorViewPager.currentItem}")?.let { imageContainer -> imageContainer.findImageContainer() }
                    sub?.findViewById<View>(subField.id)?.let { view ->
                        val fieldBox = view.findFieldContainer().findFieldTextBox()
                        if (subField.defaultValue) {
                            fieldBox.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_selected)
                        } else {
                            fieldBox.setBackgroundResource(R.drawable.sign_sdk_ic_radio_button_unselected)
                        }
                    }
                }
                if (firstX == -1f) {
                    firstX = newX
                }
            }
        }
    }

    override fun onRedirectRequested(isRedirect: Boolean) {
        signingHandler.onPaymentResult(isRedirect)
    }

    fun updateRecipientState(recipient: RecipientInfo?) {
        val viewModel = editorViewModel
        if (recipient != null) {
            val alreadySigned = viewModel.getDocumentDetails()?.requestStatus
                ?.equals(RequestStatus.SIGNED.status, ignoreCase = true).booleanOrFalse()
                    || viewModel.getDocumentDetails()?.requestStatus
                ?.equals(RequestStatus.COMPLETED.status, ignoreCase = true).booleanOrFalse()
            // All parties count as done only when the status is signed or completed and the
            // percentage is exactly 100.0. A signed status at 99.9 falls through to the
            // per-recipient checks.
            if (alreadySigned && viewModel.getDocumentDetails()?.signPercentage == 100.0) {
                val errorText = getString(R.string.zsign_sdk_document_editor_activity_already_signed_by_all_parties)
                showCustomToast(errorText, 0)
                // The list becomes INVISIBLE, so it keeps its layout space, while the divider
                // becomes GONE. Every hiding branch below keeps this same pairing.
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            if (recipient.status == ActionStatus.MANUALLY_SIGNED.action || recipient.status == ActionStatus.SIGNED.action) {
                val errorText = getString(R.string.zsign_sdk_document_editor_activity_already_signed_recipient)
                showCustomToast(errorText, 0)
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            if (recipient.status == ActionStatus.AWAITING_FOR_SUBACTION.action || recipient.status == ActionStatus.MANAGER_ACTIONS_COMPLETED.action) {
                val recipientMessage = if (recipient.actionType == ActionType.MANAGE.type) {
                    getString(R.string.zsign_sdk_document_editor_activity_recipients_reviewed_already_message)
                } else {
                    getString(R.string.zsign_sdk_document_editor_activity_already_signed_recipient)
                }
                showCustomToast(recipientMessage, 0)
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            if (recipient.status == ActionStatus.APPROVED.action) {
                val errorText = getString(R.string.zsign_sdk_document_editor_activity_approved_already_message)
                showCustomToast(errorText, 0)
                binding.fieldsRecyclerView.visibility = View.INVISIBLE
                binding.editorImageFrameDividerLine.visibility = View.GONE
                return
            }
            // These role values mark the recipient as a non-signer. The toast appears only when
            // the user also has nothing to sign, so a non-signer who still has to sign gets no
            // message.
            if (recipient.role == 1
                || recipient.role == 3
                || recipient.role == 6
            ) {
                viewModel.setNotSigner(true)
                if (viewModel.hasToSign().not()) {
                    val errorText = getString(R.string.zsign_sdk_document_editor_activity_intended_signer_message)
                    showCustomToast(errorText, 0)
                }
            } else {
                viewModel.setNotSigner(false)
            }
        }

        // A null recipient skips every check above, so this test relies on whatever not-signer
        // flag an earlier call left behind.
        if (viewModel.isNotSigner()) {
            binding.fieldsRecyclerView.visibility = View.INVISIBLE
            binding.editorImageFrameDividerLine.visibility = View.GONE
            return
        }

        // Template editing wins over the request-status rules below, but only with edit rights on
        // a template that isn't deleted. Otherwise it falls through to those rules. A missing
        // owner id is checked as an empty string.
        if (viewModel.isFromTemplate()) {
            val hasEditAccess = editorViewModel.getUserDetail()?.isTemplateEditAllowed(
                editorViewModel.templateDetails?.ownerId.getStringOrDefault("")
            )
            if (hasEditAccess.booleanOrFalse() && !viewModel.getTemplateDetails()?.isDeleted.booleanOrFalse()) {
                binding.fieldsRecyclerView.visibility = View.VISIBLE
                binding.editorImageFrameDividerLine.visibility = View.VISIBLE
                // A null recipient passes false here, since null never equals 0.
                updateFieldList(this, viewModel.getFieldTypeList().value, recipient?.role == 0, 2)
                return
            }
        }

        val requestStatus = viewModel.getDocumentDetails()?.requestStatus
        // The list is hidden if the user still has to sign, or the send button was clicked, or the
        // request is past draft/correction. The one exception is a self-sign request in progress
        // whose first recipient has signing initiated. The index lookup runs only after the
        // self-sign and in-progress checks pass.
        val shouldHideFieldList = viewModel.hasToSign() ||
                (!(requestStatus == RequestStatus.DRAFT.status || requestStatus == RequestStatus.CORRECTION.status || requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) &&
                        !(viewModel.isSelfSign() && requestStatus == RequestStatus.IN_PROGRESS.status &&
                                viewModel.getRecipients()[0].status == ActionStatus.SIGNING_INITIATED.action)) ||
                viewModel.isSendButtonClicked()

        if (shouldHideFieldList) {
            binding.fieldsRecyclerView.visibility = View.INVISIBLE
            binding.editorImageFrameDividerLine.visibility = View.GONE
            return
        }

        binding.fieldsRecyclerView.visibility = View.VISIBLE
        binding.editorImageFrameDividerLine.visibility = View.VISIBLE
        updateFieldList(this, viewModel.getFieldTypeList().value, recipient?.role == 0, 2)
    }

    fun updateMenuRights(isVisible: Boolean) {
        val currentDocument: DomainDocumentDetails? = receivedDocViewModel.getDocumentDetailsLiveData().value
        // Only the first action decides approver status. A null document or an empty action list
        // yields null, which counts as not an approver.
        val recipientType: String? = currentDocument?.actions?.firstOrNull()?.actionType
        menuHolder.setForwardAndAskVisibility(isVisible, recipientType == RecipientActionType.APPROVER.type)
    }

    /**
     * The touch listener takes over the widget's touches for dragging fields and never calls
     * performClick, hence the suppression.
     */

    @SuppressLint("ClickableViewAccessibility")
    internal fun setupDragListener(widget: View) {
        widget.setOnTouchListener { v, event -> onFieldTouch(this, v, event) }
    }

    @Throws(MalformedURLException::class, URISyntaxException::class)
    fun appendRequestParams(baseUrl: String): String {
        var finalUrl: String = baseUrl
        // The trailing slash goes in before any query parameter, so "a/b" becomes "a/b/" and then
        // gets request_id and action_id as enabled. A missing id is sent as an empty value.
        if (finalUrl.endsWith("/").not()) {
            finalUrl = "$finalUrl/"
        }
        val viewModel = editorViewModel
        if (viewModel.getAppendRequestId()) {
            finalUrl = buildUrlWithParam(finalUrl, "request_id", viewModel.getRequestId().getStringOrDefault(""))
        }
        if (viewModel.getAppendActionId()) {
            finalUrl = buildUrlWithParam(finalUrl, "action_id", viewModel.getActionId2().getStringOrDefault(""))
        }
        return finalUrl
    }

    fun updateMenuFlags(visible: Boolean) {
        val currentDocument: DomainDocumentDetails? = receivedDocViewModel.getDocumentDetailsLiveData().value
        val recipientType: String? = currentDocument?.actions?.firstOrNull()?.actionType
        menuHolder.setRejectAndDoNotApproveVisibility(visible, recipientType == RecipientActionType.APPROVER.type)
    }

    override fun onOtpSubmitted(value: Int, otp: String, secretNum: String?) {
        signingHandler.signGuestDocument(value, otp, secretNum)
    }

    fun declineRequestClick(reason: String) {
        signingHandler.declineRequest(reason)
    }

    fun forwardRequestClick(model: ForwardRequestModel) {
        signingHandler.forwardRequest(model)
    }

    /**
     * Shows [value] in the text box of the field view (or its container). [fieldPosId] names the
     * field; DEFAULT_INDEX is used for a field shown before it is stored. With [asHint] the value is
     * shown as placeholder text.
     */
    fun showFieldValue(fieldPosId: Int, fieldView: View, value: String?, asHint: Boolean) {
        val textBox = fieldView as? TextView ?: fieldView.findViewById(R.id.editor_field_text_box) ?: return
        if (asHint) textBox.hint = value else textBox.text = value
    }

    fun updateFieldBinding(fieldPosId: Int, fieldView: View, value: String?, asHint: Boolean) =
        showFieldValue(fieldPosId, fieldView, value, asHint)

    /** Sets the result the caller gets: the message, the request or template id, and the code. */
    fun finishWithMessage(message: String, requestId: String? = null, templateId: String? = null, resultCode: Int) {
        setResultData(message = message, extraInfo = requestId, extraDetail = templateId, resultCode = resultCode)
    }

    /** Shows the status sheet of the document just signed, approved or declined. */
    fun showStatusMessage(message: String, status: String?, isPhysicallySigned: Boolean = false) {
        showSignedDocumentStatus(this, message, status, isPhysicallySigned)
    }

    fun showLoading(message: String) {
        zsSdkUtil.showProgressDialog(supportFragmentManager, message)
    }

    fun dismissLoading() {
        ZSSDKUtil.dismissProgressDialog(supportFragmentManager)
    }

    override fun onSignCancelled() {
        hideVisibleSignatureFragment()
    }

    override fun onImageLoadError() {
        // A page image that cannot be decoded is shown as an error; the page stays empty.
        showCustomToast(this, getString(R.string.zsign_sdk_something_went_wrong_error_message), 0)
    }

    fun hideVisibleSignatureFragment() {
        // Nothing changes unless the visible-signature fragment is present, so calling this when
        // it is already hidden is harmless.
        if (supportFragmentManager.findFragmentByTag("visible_signature_fragment") != null) {
            binding.editorContainer.visibility = View.VISIBLE
            binding.fragmentContainerView.visibility = View.GONE
            // Pop back to the first back stack entry
            supportFragmentManager.apply {
                // getBackStackEntryAt(0) throws on an empty back stack, hence the count guard.
                if (backStackEntryCount > 0) popBackStack(getBackStackEntryAt(0).id, 0)
            }
        }
    }

    fun showPaymentOrSessionDialog() {
        // Once a session has started, the timeout dialog is shown instead of the payment prompt.
        // Neither dialog can be cancelled, so the user must press a button.
        if (editorViewModel.isSessionStarted()) {
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_error),
                message = getString(R.string.zsign_sdk_document_editor_activity_session_time_out_message),
                positiveBtnTxt = getString(R.string.zsign_sdk_ok),
                isCancelable = false,
                fragmentManager = supportFragmentManager,
                callback = { ZSSDKEditorSigningHandler.onExitConfirmed(signingHandler, it as DialogListener) }
            )
        } else {
            ZSSDKAlertDialogHelper.showConfirmationDialogWithDefaults(
                title = getString(R.string.zsign_sdk_document_editor_activity_payment_conformation_header_text),
                message = String.format(
                    getString(R.string.zsign_sdk_document_editor_activity_payment_conformation_message),
                    editorViewModel.getPaymentFieldDetails().defaultValue
                ),
                negativeBtnTxt = getString(R.string.zsign_sdk_cancel),
                positiveBtnTxt = getString(R.string.zsign_sdk_make_payment),
                isCancelable = false,
                fragmentManager = supportFragmentManager,
                callback = { ZSSDKEditorSigningHandler.onPaymentConfirmed(signingHandler, it as DialogListener) }
            )
        }
    }

    fun addCheckboxField(field: DomainFieldModel, fieldPosition: Int, namePrefix: String) {
        val viewModel = editorViewModel
        val finalField = field.toDomainField().apply {
            fieldPosId = fieldPosition
            fieldName = namePrefix
            fieldLabel = namePrefix
            isReadOnly = false
        }
        // Default sub fields sit at half the pager size, on the current page. Integer division
        // runs before the float conversion, so a width of 1081 gives 540f, not 540.5f.
        val subFields = viewModel.buildDefaultSubFields(
            (viewModel.viewPagerWidth / 2).toFloat(),
            (viewModel.viewPagerHeight / 2).toFloat(),
            binding.editorViewPager.currentItem,
            resources.getString(R.string.zsign_sdk_document_editor_activity_checkbox_field_name)
        )
        // Every sub field shares the same finalField, whose name and label are both the prefix. A
        // null field type position is passed as 0.
        subFields.forEach {
            addFieldViewDefault(
                this, it.xValue, it.yValue, it.width, it.height,
                finalField, field.fieldTypePosition.unboxIntOrZero(),
                it, viewModel.isFirstRecipientEditable()
            )
        }
    }

    fun showUploadingSnackBar(message: String) {
        // An indefinite snackbar never closes by itself. It is kept in uploadingSnackBar so it can
        // be dismissed later, and maxLines is raised so long messages wrap instead of being cut.
        val snackbar = Snackbar.make(binding.editorContainer, message, Snackbar.LENGTH_INDEFINITE).also {
            it.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
        }
        uploadingSnackBar = snackbar
        snackbar.show()
    }

    fun addRadioButtonField(field: DomainFieldModel, fieldPosition: Int, namePrefix: String) {
        val viewModel = editorViewModel
        val finalField = field.toDomainField().apply {
            fieldPosId = fieldPosition
            fieldName = namePrefix
            fieldLabel = namePrefix
            isReadOnly = false
        }
        val subFields = viewModel.buildDefaultSubFields(
            (viewModel.viewPagerWidth / 2).toFloat(),
            (viewModel.viewPagerHeight / 2).toFloat(),
            binding.editorViewPager.currentItem,
            resources.getString(R.string.zsign_sdk_document_editor_activity_radio_button_field_name)
        )
        // Same placement as addCheckboxField, with the radio button default name for the sub
        // fields.
        subFields.forEach {
            addFieldViewDefault(
                this, it.xValue, it.yValue, it.width, it.height,
                finalField, field.fieldTypePosition.unboxIntOrZero(),
                it, viewModel.isFirstRecipientEditable()
            )
        }
    }

    override fun onPopupDismissed() {
        if (dragState.fieldView != null) {
            dismissEditorPopup()
            editorViewModel.setDraftDocumentEdited(true)

            val currentFieldBinding = dragState.fieldView!!
            val viewId = currentFieldBinding.id
            // When the tag is missing, -1 stands for "not in a radio group". The same holds for
            // the checkbox group tag below.
            val radioGroupId =
                dragState.fieldView?.getTag(R.id.radioGroupId) as Int? ?: -1
            val parentCheckboxGroupId =
                dragState.fieldView?.getTag(R.id.checkboxGroupId) as Int? ?: -1

            // Grouped fields are stored under their group's id
            val field =
                editorViewModel.fieldsMap[if (radioGroupId == -1) (if (parentCheckboxGroupId != -1) parentCheckboxGroupId else viewId) else radioGroupId]

            field?.apply {
                val fieldTypeName = this.fieldTypeName
                // A plain field is marked deleted as a whole. A radio or checkbox group only loses
                // the sub-field whose id matches the dismissed view.
                if (fieldTypeName != "Radiogroup" && fieldTypeName != "Checkboxgroup") {
                    isDeleted = true
                    // Counts and the payment flag change only while placing fields for others. In
                    // signing or self-sign mode the field is just marked deleted.
                    if (!editorViewModel.hasToSign() && !editorViewModel.isSelfSign) {
                        when (this.fieldTypeName) {
                            "Dropdown" -> {
                                editorViewModel.decrementFieldCount(
                                    this.fieldTypeName.getStringOrDefault("")
                                )
                            }

                            "Image" -> {
                                editorViewModel.decrementFieldCount(
                                    this.fieldTypeName.getStringOrDefault("")
                                )
                            }

                            "CustomDate" -> {
                                editorViewModel.decrementFieldCount(
                                    this.fieldTypeName.getStringOrDefault("")
                                )
                            }

                            "Textfield" -> {
                                editorViewModel.decrementFieldCount(
                                    this.fieldTypeName.getStringOrDefault("")
                                )
                            }

                            "Checkbox" -> {
                                editorViewModel.decrementFieldCount(
                                    this.fieldTypeName.getStringOrDefault("")
                                )
                            }

                            "Checkout" -> {
                                // This clears the payment flag so that another Checkout field can
                                // be added.
                                editorViewModel.setPaymentFieldAddedAlready(false)
                            }

                            else -> {}
                        }
                    }
                } else {
                    val subFields = this.subFields
                    if (subFields.isNotEmpty()) {
                        // The loop breaks right after removing the match, so it never continues
                        // over the list it just changed. At most one sub-field is removed per
                        // dismissal.
                        for (subField in subFields) {
                            if (viewId == subField.id) {
                                subFields.remove(subField)
                                addDeletedSubField(subField)
                                break
                            }
                        }

                        // The group itself counts as deleted only once its last sub-field is gone.
                        if (subFields.isEmpty()) {
                            isDeleted = true
                        }
                        this.subFields = subFields
                    }
                }

                // The updated field is written back to the shared map and to the selected
                // recipient under the same position id, so both stay in step.
                editorViewModel.fieldsMap[fieldPosId] = this
                editorViewModel.recipients[editorViewModel.selectedRecipientPosition]
                    .setField(fieldPosId, this)

                // Pages are tagged "Page<index>". If the current page is not found, the view is
                // not removed.
                val currentPage =
                    binding.editorViewPager.findViewWithTag<View>("Page" + binding.editorViewPager.currentItem)

                val imageContainer = currentPage?.findImageContainer()
                imageContainer?.removeView(dragState.fieldView)
                if (editorViewModel.isSelfSign) {
                    // In self-sign, finishing is allowed only while the selected recipient still
                    // has at least one field not marked deleted.
                    binding.sendOrFinishBtn.isEnabled =
                        editorViewModel.recipients[editorViewModel.selectedRecipientPosition].fields.values.any { !(it?.isDeleted.booleanOrFalse()) }
                }
            }
        }
    }

    fun requestDocument(fromPlace: Boolean) {
        // This skips the fetch when the download already succeeded, unless the call comes from
        // placing fields.
        if (downloadViewModel.downloaderNetworkState.getValue()?.status != NetworkStatus.SUCCESS || fromPlace) {
            // A fetch happens when forced, when the document is kept offline, or when the cache is
            // missing any page. Otherwise the cached pages are used.
            if (fromPlace || editorViewModel.isAvailableOffline || !editorViewModel.hasAllDocumentPages(
                    getCacheFolderPath(editorViewModel.requestId.getStringOrDefault(""))
                )
            ) {
                // Branch order matters: the offline host case must come before the general host
                // case, and every signing case comes before the template, review and owner
                // downloads.
                when {
                    editorViewModel.hasToSign() && editorViewModel.isHost && editorViewModel.isAvailableOffline -> {
                        binding.apply {
                            editorProgressLayout.visibility = View.GONE
                        }

                        val util = zsSdkUtil
                        val requestId = editorViewModel.requestId.getStringOrDefault("")
                        val zuid = ZSSDKEditorUtil.getCurrentZuid()
                        // This stays "failed" unless the whole copy finishes. Any exception leaves
                        // it that way and leads to a network download.
                        var copyResult = "failed"
                        try {
                            val sourceFolder = File(getAppFilesPath(zuid) + File.separator + requestId)
                            val cacheFolder = File(getCacheFolderPath(requestId))
                            if (cacheFolder.exists()) {
                                cacheFolder.delete()
                            }
                            FileUtils.copyDirectory(sourceFolder, cacheFolder)
                            copyResult = "success"
                        } catch (e: Exception) {
                            // Falls back to downloading the document below
                        }

                        if (copyResult == "success") {
                            // The local copy is reported with the normal download success message
                            // and the "inperson_document_download" tag, so no request is sent.
                            downloadViewModel.downloaderNetworkState.setValue(
                                NetworkState.success(
                                    getString(
                                        R.string.zsign_sdk_download_document_success_message
                                    ), "inperson_document_download"
                                )
                            )
                        } else {
                            downloadViewModel.initiateInPersonDocumentDownload(
                                requestId = editorViewModel.requestId.getStringOrDefault(""),
                                actionId = editorViewModel.actionId2.getStringOrDefault(""),
                                documentsPageModel = documentPageModels()
                            )
                        }
                    }
                    editorViewModel.hasToSign() && editorViewModel.isHost -> {
                        downloadViewModel.initiateInPersonDocumentDownload(
                            requestId = editorViewModel.requestId.getStringOrDefault(""),
                            actionId = editorViewModel.actionId2.getStringOrDefault(""),
                            documentsPageModel = documentPageModels()
                        )
                    }
                    editorViewModel.hasToSign() -> {
                        downloadViewModel.initiateGuestDocumentDownload(
                            requestId = editorViewModel.requestId.getStringOrDefault(""),
                            actionId = editorViewModel.actionId2.getStringOrDefault(""),
                            documentsPageModel = documentPageModels()
                        )
                    }
                    editorViewModel.isFromTemplate -> {
                        downloadViewModel.initiateTemplateDocumentDownload(
                            templateId = editorViewModel.templateDetails?.templateId.getStringOrDefault(""),
                            documentsPageModel = documentPageModels()
                        )
                    }
                    editorViewModel.isForReviewAndAccept -> {
                        downloadViewModel.initiateReviewAndAcceptDocumentDownload(
                            editorViewModel.requestId.getStringOrDefault(""),
                            editorViewModel.signerVersionId.getStringOrDefault(""),
                            documentPageModels()
                        )
                    }
                    else -> {
                        downloadViewModel.initiateOwnerPdfDocumentDownload(
                            editorViewModel.requestId.getStringOrDefault(""),
                            documentPageModels()
                        )
                    }
                }

            } else {
                // The pages are already cached, so success is reported with an empty message and
                // nothing is downloaded.
                downloadViewModel.downloaderNetworkState.postValue(
                    NetworkState.success("")
                )
            }
        }
    }

    override fun onFirstPageShown() {
        if (binding.editorViewPager.currentItem == 0) {
            if (!editorViewModel.isFirstPageLoaded) {
                // This calls the first-page selection by hand, because ViewPager does not call
                // onPageSelected for the item it starts on.
                pageChangeListener?.onPageSelected(0)
            }

            if (editorViewModel.isViewStateChange && editorViewModel.lastLoadedPage > -1) {
                val lastLoadedPage = editorViewModel.lastLoadedPage
                // This is reset to -1 before jumping so the saved page is restored only once. The
                // jump is posted so it runs after the pager's current layout pass.
                editorViewModel.lastLoadedPage = -1
                binding.editorViewPager.post {
                    binding.editorViewPager.currentItem = lastLoadedPage
                }
            }
        }
    }

    override fun onDropDownValueClicked(value: String) {
        // The dotted enabled outline is restored and the animation stopped on the edited field.
        // Without a container, only the stored values change.
        val fieldContainer = dragState.fieldView?.findFieldContainer()
        fieldContainer?.let {
            it.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
            it.clearAnimation()
        }

        editorViewModel.apply {
            updateFieldValue(viewId, value)
            fieldContainer?.let {
                updateFieldTextView(viewId, it, value, false)
                fieldUpdated.setValue(true)
            }
        }

        // The same value is stored in the received-document model so both models hold the chosen
        // option.
        receivedDocViewModel.onFieldValueChanged(editorViewModel.viewId, null)

    }

    fun deleteCachedFolder() {

        val requestID = editorViewModel.requestId.getStringOrDefault("")
        val folder = File(
            cacheDir.toString() + File.separator + getString(R.string.zsign_sdk_app_folder_name) + File.separator + requestID
        )
        if (folder.exists()) {
            folder.deleteRecursively()
        }
    }

    override fun onUploadFailure(exception: ZSSDKFailureException) {
        // The send flag is cleared so the user can try sending again after the failure dialog.
        editorViewModel.setSendButtonClicked(false)
        zsSdkUtil.handleFailureResponse(this,
            exception, fragmentManager = supportFragmentManager, cancelable = false
        )
    }

    fun observeViewModelState() {
        receivedDocViewModel.getDocumentDetailsLiveData().observe(this@ZSSDKEditorActivity) {
            when (it) {
                is DomainDocumentDetails -> updateSignButtonAndMenu()
            }
        }
    }

    /**
     * This holds minimum sizes for resizing, converted with toPixels when created, plus the touch
     * and image-centre points.
     */

    class ResizeState {

        var initialHeight: Float = 0f

        var imageMinWidth: Float = 10.toPixels()
        var imageMinHeight: Float = 20.toPixels()
        var minWidth: Float = 25.toPixels()
        var minHeight: Float = 10.toPixels()
        val checkBoxMinHeight: Float = 16.toPixels()

        var initialSp: Float = 0f
        val touchPoint = intArrayOf(0, 0)
        val centerOfImage = intArrayOf(0, 0)
        var isResizing = false

        fun prepareDrag() {
            isResizing = false
        }
    }
}

/**
 * Non-null return type, so Kotlin throws NullPointerException here when the view has no
 * editor_image_container.
 */
fun View.findImageContainer(): ConstraintLayout = this.findViewById<ConstraintLayout>(R.id.editor_image_container)

/**
 * Throws NullPointerException when editor_field_resize_view is missing; use the quiet variant
 * where it may be absent.
 */

fun View.findFieldResizeView(): ImageView = this.findViewById<ImageView>(R.id.editor_field_resize_view)

// Same lookup as findFieldResizeView, but returns null when the view is absent.

fun View.findFieldResizeViewQuietly(): ImageView? = this.findViewById<ImageView>(R.id.editor_field_resize_view)

fun View.findFieldTextBox(): TextView = this.findViewById<TextView>(R.id.editor_field_text_box)

fun View.findFieldContainer(): View = this.findViewById<View>(R.id.editor_field_container)

fun View.findZoomView(): ZSSDKZoomView = this.findViewById<ZSSDKZoomView>(R.id.editor_zoom_view)
