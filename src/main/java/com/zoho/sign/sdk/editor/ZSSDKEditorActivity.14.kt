package com.zoho.sign.sdk.editor

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.database.DaoLambdaDispatcher
import com.zoho.sign.sdk.databinding.ActivityZsSdkEditorBinding
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKFieldListAdapter
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorFieldManager
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuController
import com.zoho.sign.sdk.editor.util.ZSSDKEditorNetworkHandler
import com.zoho.sign.sdk.editor.util.ZSSDKEditorSigningHandler
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKSupportViewModelType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.views.ZSSDKZoomView
import app.ui.clicklisteners.SwitchClickListener
import kotlinx.coroutines.launch
import q.B0_2
import u8.a_2

/**
 * Activity that shows a document in the editor and lets the user work with its fields.
 */
class ZSSDKEditorActivity : ZSSDKBaseActivity(), FieldItemClickListener, ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener, ZSSDKVisibleSignFragmentListener, ZSSDKEditorPopupMenuClickHandler,
    B0_2, ZSSDKDialogOnClickListener, ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener, ZSSDKDropDownSpinnerClickListener, ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener, ZSSDKSendMailResponseListener, ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener, ZSSDKEditorActivityAccessor {

    private lateinit var _editorBinding: ActivityZsSdkEditorBinding
    
    lateinit var menuController: ZSSDKEditorMenuController
    
    lateinit var networkHandler: ZSSDKEditorNetworkHandler
    lateinit var signingHandler: ZSSDKEditorSigningHandler
    
    lateinit var fieldManager: ZSSDKEditorFieldManager

    private lateinit var pageChangeListener: ViewPager.OnPageChangeListener
    private lateinit var fieldListAdapter: ZSSDKFieldListAdapter
    private lateinit var _fieldsBadgeDrawable: a_2
    private val onBackPressedCallback: OnBackPressedCallback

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

        setSupportActionBar(editorBinding.editorToolBar)

        // Kept ahead of the supportViewModelType branches below, which read view-model state.
        editorViewModel.loadIntentExtras(intent, savedInstanceState)

        // Label the send/finish button according to the kind of document being edited
        when (editorViewModel.supportViewModelType) {
            ZSSDKSupportViewModelType.SENT_DOC_VIEWMODEL -> {
                if (editorViewModel.isSelfSign) {
                    editorBinding.sendOrFinishBtn.text = getString(R.string.zsign_sdk_document_editor_activity_finish_sign_button_text)
                    // For self-signing the finish button starts disabled.
                    editorBinding.sendOrFinishBtn.isEnabled = false
                } else {
                    // If documentDetails is null the button keeps its layout text.
                    if (editorViewModel.documentDetails?.requestStatus == RequestStatus.CORRECTION.status) {
                        editorBinding.sendOrFinishBtn.text = getString(R.string.zsign_sdk_correction_document_correct_and_save_text)
                    }
                }
            }
            // Received documents keep the button text from the layout.
            ZSSDKSupportViewModelType.RECEIVED_DOC_VIEWMODEL -> {}
            ZSSDKSupportViewModelType.TEMPLATE_VIEWMODEL -> {
                editorBinding.sendOrFinishBtn.text = getString(R.string.zsign_sdk_save)
            }
        }

        editorViewModel.editorNetworkState.observe(this, Observer(EditorCallback(0, this)))
        editorViewModel.fieldUpdated.observe(this, Observer(RecipientUpdateHandler(editorViewModel, this)))
        editorViewModel.recipientItemSelected.observe(this, Observer(RecipientUpdateHandler(this, editorViewModel)))
        editorViewModel.fieldTypeList.observe(this, Observer(EditorCallback(13, this)))
        editorViewModel.credentialResultData.observe(this, Observer(EditorCallback(16, this)))

        downloadViewModel.downloaderNetworkState.observe(this, Observer(EditorCallback(1, this)))
        downloadViewModel.downloadProgressPercentage.observe(this, Observer(EditorCallback(2, this)))

        // Only the view model that matches the document type is observed. Both sent and received
        // documents also follow signing events, but templates do not.
        when (editorViewModel.supportViewModelType) {
            ZSSDKSupportViewModelType.SENT_DOC_VIEWMODEL -> {
                sentDocViewModel.sentDocNetworkState.observe(this, Observer(EditorCallback(4, this)))
                sentDocViewModel.sentDocumentDetail.observe(this, Observer(EditorCallback(5, this)))
                sentDocViewModel.docVersionDetail.observe(this, Observer(EditorCallback(6, this)))
                signingViewModel.signingEvent.observe(this, Observer(EditorCallback(3, this)))
            }
            ZSSDKSupportViewModelType.RECEIVED_DOC_VIEWMODEL -> {
                receivedDocViewModel.receivedDocumentDetails.observe(this, Observer(EditorCallback(7, this)))
                signingViewModel.signingEvent.observe(this, Observer(EditorCallback(3, this)))
            }
            ZSSDKSupportViewModelType.TEMPLATE_VIEWMODEL -> {
                templateViewModel.templateNetworkState.observe(this, Observer(EditorCallback(22, this)))
                templateViewModel.templateDocumentDetails.observe(this, Observer(EditorCallback(23, this)))
            }
        }

        _fieldsBadgeDrawable = a_2(this, null)
        editorBinding.recipientLayout.recipientContainer.background = null
        editorBinding.recipientDropDownContainer.setOnClickListener(SwitchClickListener(23, editorBinding, this))
        editorBinding.editorToolBar.setNavigationOnClickListener(EditorToolbarClickListener(0, this))

        supportActionBar?.apply {
            n(true)
            o(true)
        }

        editorBinding.editorStartSignBtn.setOnClickListener(EditorToolbarClickListener(1, this))
        editorBinding.sendOrFinishBtn.setOnClickListener(EditorToolbarClickListener(2, this))

        fieldListAdapter = ZSSDKFieldListAdapter().apply { setListener(this@ZSSDKEditorActivity) }
        editorBinding.fieldsRecyclerView.adapter = fieldListAdapter

        pageChangeListener = ViewPagerPageChangeListener(this)
        editorBinding.editorViewPager.addOnPageChangeListener(pageChangeListener)

        // savedInstanceState is captured by this observer, so it is null on a fresh start and
        // holds the saved bundle after a recreation.
        editorViewModel.menuItemPrepared.observe(this, Observer(DaoLambdaDispatcher(9, savedInstanceState, this)))

        // The lifecycleScope coroutine is cancelled when the activity is destroyed, so
        // print-completion observation never outlives it.
        lifecycleScope.launch {
            observePrintCompletion()
        }
    }
}
