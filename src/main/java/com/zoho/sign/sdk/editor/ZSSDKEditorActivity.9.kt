package com.zoho.sign.sdk.editor

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKLegalTermsAgreeClickListener
import com.zoho.sign.sdk.bottomsheetdialogfragment.ZSSDKSendMailResponseListener
import com.zoho.sign.sdk.creator.fragment.ZSSDKDatePickerBottomSheet
import com.zoho.sign.sdk.editor.adapter.ZSSDKDropDownSpinnerClickListener
import com.zoho.sign.sdk.editor.adapter.ZSSDKEditorImageViewClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKOTPRequestListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKStatusSheetClickListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKUploadPhysicallySignedDocListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKVisibleSignFragmentListener
import com.zoho.sign.sdk.editor.fragment.ZSSDKWebViewToAppRedirectListener
import com.zoho.sign.sdk.editor.util.DragState
import com.zoho.sign.sdk.editor.util.ZSSDKEditorActivityAccessor
import com.zoho.sign.sdk.editor.util.ZSSDKEditorMenuHolder
import com.zoho.sign.sdk.editor.util.ZSSDKEditorUtil
import com.zoho.sign.sdk.editor.viewholder.FieldItemClickListener
import com.zoho.sign.sdk.editor.viewmodel.ZSSDKSupportViewModelType
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getAppFilesPath
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.jsonToPagePointSizeMap
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.interfaces.ZSSDKDialogOnClickListener
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.views.ZSSDKZoomView
import listener.EditorEventListener
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

class ZSSDKEditorActivity : ZSSDKBaseActivity(),
    FieldItemClickListener,
    ZSSDKEditorImageViewClickListener,
    ZSSDKZoomView.ZoomViewListener,
    ZSSDKVisibleSignFragmentListener,
    ZSSDKEditorPopupMenuClickHandler,
    EditorEventListener,
    ZSSDKDialogOnClickListener,
    ZSSDKLegalTermsAgreeClickListener,
    ZSSDKDatePickerBottomSheet.DatePickListener,
    ZSSDKDropDownSpinnerClickListener,
    ZSSDKUploadPhysicallySignedDocListener,
    ZSSDKStatusSheetClickListener,
    ZSSDKSendMailResponseListener,
    ZSSDKOTPRequestListener,
    ZSSDKWebViewToAppRedirectListener,
    ZSSDKEditorActivityAccessor {

    private val dragState = DragState()

    private val menuHolder: ZSSDKEditorMenuHolder = ZSSDKEditorMenuHolder(this)

    /**
     * Most menu items are hidden along with the send or finish button.
     */
    fun hideSendOrFinishButton() {
        menuHolder.hideMostMenuItems()
        getBinding().sendOrFinishBtn.visibility = View.GONE
    }

    override fun onDialogDismiss(which: Int) {
        if (which == 25) {
            getEditorViewModel().setFieldClicked(false)
        }
    }

    override fun onDatePicked(timeInMillis: Long, dateFormat: String) {
        val date = formatDate(timeInMillis, dateFormat)
        val viewId = getEditorViewModel().getViewId()

        // A new field is added only when the first recipient can edit and no field is selected
        // (viewId is -1); otherwise the date goes into the existing field. The value is stored as
        // epoch millis and shown as the formatted date.
        if (getEditorViewModel().isFirstRecipientEditable() && viewId == -1) {
            addFieldWithValue(
                timeInMillis.toString(),
                ZSSDKEditorUtil.createFieldModel(
                    getEditorViewModel().getSelectedWidgetPosition(),
                    getEditorViewModel().getFieldTypeList().e(),
                ),
                dateFormat,
            )
        } else {
            // With no dragged field view or no matching container, nothing is updated here, but
            // the received-document callback below still runs.
            dragState.getFieldView()?.let { viewFromDetails ->
                val fieldContainer = findFieldContainer(viewFromDetails)
                fieldContainer?.let {
                    it.background = getDrawable(R.drawable.sign_sdk_rect_enabled_dotted_box)
                    updateFieldValue(viewId, timeInMillis.toString())
                    applyFieldState(viewId, it, date, false)
                    getEditorViewModel().getFieldUpdated().o(true)
                }
            }
        }

        // Only when the user is neither the self-signer nor the host.
        if (!getEditorViewModel().isSelfSign() && !getEditorViewModel().isHost()) {
            getReceivedDocViewModel().onFieldUpdated(viewId, null)
        }
    }

    fun openUrlInCustomTab(url: String) {
        // On any failure the editor stays open and a toast is shown; finish() runs only after
        // launchUrl returns.
        try {
            // Follow the app's theme setting in the custom tab
            val colorScheme = when (ZSSDK.getInstance().getZSSDKRepository().getThemeMode()) {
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
                        val clientCallback = getZsSdkUtil().getClientCallback()
                        val zuid: String = clientCallback.getZuid()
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
                            getReceivedDocViewModel().setDocumentDetails(it)
                            val result = it.pagePointSize
                            val pagePointSize = result.jsonToPagePointSizeMap()
                            // An empty or null map leaves the previously stored page sizes in
                            // place.
                            if (!pagePointSize.isNullOrEmpty()) {
                                getEditorViewModel().setPagePointSizeMap(pagePointSize)
                            }
                            // Posted after the details and page sizes are set, so observers see
                            // both.
                            getReceivedDocViewModel().getDocumentDetailsLiveData().m(it)
                        }

                        if (getEditorViewModel().isOfflineSigned()) {
                            getEditorViewModel().fetchOfflineSignedData()
                        }
                        refreshEditorState()
                    } else {
                        getReceivedDocViewModel().fetchHostRequestDetails()
                    }
                } else {
                    getReceivedDocViewModel().fetchRequestDetails()
                }

            ZSSDKSupportViewModelType.TEMPLATE -> getTemplateViewModel().fetchTemplateDetails()
        }
    }
}
