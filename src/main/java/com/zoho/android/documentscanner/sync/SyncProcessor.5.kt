package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.settings.template.TemplateModel
import com.zoho.android.documentscanner.sync.callbacks.OcrCallback
import com.zoho.android.documentscanner.sync.callbacks.UserPrefsCallback
import com.zoho.android.documentscanner.sync.callbacks.WorkFlowActionCallback
import com.zoho.android.documentscanner.sync.converters.HtmlTags
import com.zoho.android.documentscanner.sync.converters.OcrConverter
import com.zoho.android.documentscanner.sync.converters.Table
import com.zoho.android.documentscanner.sync.converters.TableCell
import com.zoho.android.documentscanner.sync.converters.UserPrefConverter
import com.zoho.android.documentscanner.sync.converters.WorkFlowActionConverter
import com.zoho.android.documentscanner.sync.listeners.ApiCallListener
import com.zoho.android.documentscanner.sync.models.APIOcr
import com.zoho.android.documentscanner.sync.models.APIPageContent
import com.zoho.android.documentscanner.sync.models.APIUserPrefs
import com.zoho.android.documentscanner.sync.models.APIWorkFlowAction
import com.zoho.android.documentscanner.sync.models.PageContentToBeUploaded
import com.zoho.android.documentscanner.sync.requestHelper.SyncApi
import com.zoho.android.documentscanner.sync.response.OcrResponse
import com.zoho.android.documentscanner.sync.response.UserPrefResponse
import com.zoho.android.documentscanner.sync.response.WorkflowActionResponse
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.OcrLanguageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.jsoup.Jsoup
import retrofit2.Call
import java.io.File
import java.util.UUID

class SyncProcessor {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other sync jobs started from this
     * scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private fun updateWorkFlowAction(
        sync: Sync,
        usrPrefsData: UserDetails,
        listener: ApiCallListener
    ) {
        // Key for this sync record, e.g. model "WORKFLOW_ACTION" with _id 12 gives
        // "WORKFLOW_ACTION_12". While a call under this key is pending, a repeat request for the
        // same record returns without sending a second call.
        val uniqueString: String = sync.syncModel + "_" + sync._id
        if (isCallPending(uniqueString))
            return
        // A missing workflow item still reports back to the listener so the sync pass can
        // continue.
        val workFlowItem = getWorkFlowItemHelper().getWorkFlowItemById(sync.modelId.toInt()) ?: return run {
            notifySyncListener(sync, listener)
        }
        val workFlowId = workFlowItem.workParentFlowID
        val workFlow = if (workFlowId != null) {
            getWorkFlowHelper().getWorkFlowByFlowId(workFlowId)
        } else {
            null
        }
        if (workFlow != null) {
            // Both remote ids must exist before an action can be updated. Otherwise the parent
            // workflow is created or updated first.
            if(workFlow.remoteWorkFlowId != null && workFlowItem.remoteWorkFlowActionId != null) {
                val workFlowAction: APIWorkFlowAction = WorkFlowActionConverter().convert(workFlowItem)
                val requestId: String = UUID.randomUUID().toString()
                Log.d("DocScanSync", "API CALL : updateWorkflowAction, REQUEST ID : $requestId")
                val executor = getSyncExecutor()
                // Non-null here because of the enclosing check.
                val remoteWorkFlowActionId: String = workFlowItem.remoteWorkFlowActionId!!
                val remoteWorkFlowId: String = workFlow.remoteWorkFlowId!!

                val callback = WorkFlowActionCallback(
                    UpdateWorkFlowActionCall(
                        sync,
                        workFlowItem,
                        this@SyncProcessor,
                        listener,
                        uniqueString,
                        requestId
                    )
                )

                // The JSON is sent as a single "JSONString" part with a text/json media type.
                val mediaType = "text/json".toMediaTypeOrNull()
                val bodyParam = Gson().toJson(workFlowAction)

                val actionBody: RequestBody = RequestBody.create(mediaType, bodyParam)
                val body: HashMap<String, RequestBody> = hashMapOf(
                    "JSONString" to actionBody
                )

                val call: Call<WorkflowActionResponse>? =
                    executor.getApiClient().getSyncApi(usrPrefsData, requestId)
                        ?.updateWorkflowAction(
                            remoteWorkFlowId,
                            remoteWorkFlowActionId,
                            body
                        )
                call?.enqueue(callback)

                // Registered under the record key so that isCallPending skips duplicates while
                // this call is in flight.
                trackApiCall(uniqueString, call as Call<*>)
            } else {
                coroutineScope.launch {
                    createOrUpdateWorkFlow(workFlow, sync, usrPrefsData, listener)
                }
            }
        }
    }

    private fun updateUserPrefs(
        sync: Sync,
        usrPrefsData: UserDetails,
        listener: ApiCallListener
    ) {
        val uniqueString: String = sync.syncModel + "_" + sync._id

        if (isCallPending(uniqueString)) {
            return
        }

        // All USER_PREFERENCE sync records are batched into one request. If the database is
        // unavailable, only this record is sent.
        var list: List<Sync>? = null
        getSyncHelper()
        val database = DocScannerDatabase.getOrCreateInstance()
        list = database?.syncDao?.getByType("USER_PREFERENCE")
        if (list == null) list = arrayListOf(sync)

        val uPCConverter = UserPrefConverter()

        val prefs = APIUserPrefs()

        // Each record's modelId is matched to a SyncUserPrefTypes value. Records with no match add
        // nothing to the request but are still handed to the callback.
        for (value in list) {
            val prefsType = SyncUserPrefTypes.values().find { it.value == value.modelId }
            when (prefsType) {
                SyncUserPrefTypes.THEME_FEATURE -> {
                    // The server takes the colour without '#', e.g. "#AE30D1" becomes "AE30D1".
                    // Any colour not listed falls back to "2979FF".
                    prefs.setThemeCode(
                        when (uPCConverter.getAppPrefs().getThemeColor()) {
                            "#00BF62" -> "00BF62"
                            "#AE30D1" -> "AE30D1"
                            "#3043BF" -> "3043BF"
                            "#E53935" -> "E53935"
                            "#E04E7B" -> "E04E7B"
                            "#FF7900" -> "FF7900"
                            else -> "2979FF"
                        }
                    )
                }
                SyncUserPrefTypes.DOCUMENT_NAME_PATTERN -> {
                    val template = TemplateModel(DocScanApplication.getContext())
                    prefs.setNameTemplate(
                        template.highlightPlaceholders(
                            uPCConverter.getTemplatePrefs().getNameTemplate().toString()
                        )
                    )
                }
                SyncUserPrefTypes.EMAIL_TEMPLATE -> {
                    prefs.setEmailTemplate(uPCConverter.getAppPrefs().getEmailTemplate())
                }
                SyncUserPrefTypes.DEFAULT_OCR_LANGUAGE -> {
                    val selectedLanguages =
                        uPCConverter.getOcrLanguageHelper().getSelectedLanguages()

                    // Only the first selected language is sent. An empty selection leaves the
                    // field unset.
                    if (!selectedLanguages.isNullOrEmpty()) {
                        prefs.setOcrLanguage(
                            OcrLanguageUtils().getLanguageCodeFromName(
                                selectedLanguages[0].languageName.toString()
                            )
                        )
                    }
                }
                SyncUserPrefTypes.DEFAULT_TRANSLATE_LANGUAGE -> {
                    val translateLanguages =
                        uPCConverter.getLanguageHelper().getTranslateLanguages()

                    if (!translateLanguages.isNullOrEmpty()) {
                        prefs.setTranslateLanguage(translateLanguages[0].languageCode)
                    }
                }
                SyncUserPrefTypes.NIGHT_MODE_FEATURE_ENABLE -> {
                    prefs.setNightmodeEnable(uPCConverter.getUserPrefs().isNightModeEnabled())
                    // This overwrites any theme code set earlier in the loop. A THEME_FEATURE
                    // record that comes later in the list wins instead.
                    prefs.setThemeCode("2979FF")
                }
                SyncUserPrefTypes.DEVICE_THEME_FEATURE_ENABLE -> {
                    prefs.setDeviceThemeEnable(uPCConverter.getUserPrefs().isDeviceThemeEnabled())
                }
                SyncUserPrefTypes.SAVE_TO_GALLERY -> {
                    prefs.setSaveToGallery(uPCConverter.getAppPrefs().getSaveToGallery())
                }
                SyncUserPrefTypes.CROP_AFTER_SCAN -> {
                    prefs.setCropAfterScan(uPCConverter.getAppPrefs().getCropAfterScan())
                }
                SyncUserPrefTypes.START_WITH_CAMERA -> {
                    prefs.setStartWithCamera(uPCConverter.getAppPrefs().getStartWithCamera())
                }
                else -> {}
            }
        }

        val requestId: String = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : updateUserPreferences, REQUEST ID : $requestId")
        val executor = getSyncExecutor()

        // The full batched list goes to the callback, so every record in the request is handled by
        // the response.
        val callback = UserPrefsCallback(
            UpdateUserPrefsCall(
                sync,
                this,
                listener,
                uniqueString,
                requestId,
                list
            )
        )

        val mediaType = "text/json".toMediaTypeOrNull()
        val bodyParam = Gson().toJson(prefs)

        val preferenceBody: RequestBody = RequestBody.create(mediaType, bodyParam)
        val body: HashMap<String, RequestBody> = hashMapOf(
            "JSONString" to preferenceBody
        )

        val call: Call<UserPrefResponse>? =
            executor.getApiClient().getSyncApi(usrPrefsData, requestId)
                ?.updateUserPreference(body)
        call?.enqueue(callback)

        trackApiCall(uniqueString, call as Call<*>)
    }

    private fun createOrUpdateOcr(element: Sync, usrPrefsData: UserDetails, listener: ApiCallListener) {
        val uniqueString: String = element.syncModel + "_" + element._id
        if (isCallPending(uniqueString))
            return
        // Blocks the calling thread until the page has been read.
        val job: Page? = runBlocking(Dispatchers.IO) {
            // Get page from DB on IO thread.
            getDocumentHelper().getParentPage(element.modelId.toInt().toLong())
        }
        if (job == null) {
            // Page does not exist any more.
            coroutineScope.launch { getSyncHelper().deleteSyncRecordForParent(element) }
                .invokeOnCompletion { listener.onSuccess(element) }
            return
        }

        val page = job

        // OCR is attached to an uploaded page file, so the file must be uploaded first. This
        // record is handled on a later pass.
        if (page.remotePageFileId == null) {
            coroutineScope.launch { createOrUpdatePageFile(page, element, usrPrefsData, listener) }
            return
        }

        val ocrClassConverter = OcrConverter()
        val content: APIOcr = APIOcr()
        val documentId = page.documentId
        val page_id = if(documentId != null){
            ocrClassConverter.getDocumentHelper().getDocumentById(documentId.toLong())
        }else{
            null
        }
        // For table documents the content is the page's HTML table as JSON, and the language is
        // always the default.
        if (page_id?.documentType == "table") {
            content.setOcrLanguage(OcrLanguageUtils().getLanguageCodeById(OcrLanguageUtils.getDefaultLanguageId()))
            val table = try {
                var rowsWritten = 0
                var numColsPerRow = 0
                var maxCols = -1
                val cellList = ArrayList<TableCell>()
                var colsWritten = 0
                val html = File(page.htmlPath).readText()
                val mList1 = ArrayList<String>()
                // Elements are visited in document order. Nothing counts until a tbody is seen,
                // and every element after it is processed, including any that follow the tbody.
                var isbodyTagPrsd = false
                val doc = Jsoup.parse(html)

                val elements = doc.allElements
                for (element in elements) {
                    if (!mList1.contains(element.tagName())) {
                        mList1.add(element.tagName())
                    }

                    if (!isbodyTagPrsd) {
                        isbodyTagPrsd = element.tagName() == HtmlTags.TBODY_TAG.getTag()
                    } else {
                        when (element.tagName()) {
                            HtmlTags.TR_TAG.getTag() -> {
                                // A row's width is its number of direct children. maxCols tracks
                                // the widest row and stays -1 if no row is found.
                                numColsPerRow = element.children().size
                                if(maxCols < numColsPerRow){
                                    maxCols = numColsPerRow
                                }
                                rowsWritten += 1
                                colsWritten = 0
                            }
                            HtmlTags.TD_TAG.getTag() -> {
                                if (colsWritten <= numColsPerRow) {
                                    // Cells are stored flat in row order. For example, rows of 3
                                    // and 2 cells give 5 cells, rowsWritten 2 and maxCols 3.
                                    cellList.add(
                                        TableCell(
                                            element.text()
                                        )
                                    )
                                    colsWritten += 1
                                }
                            }
                        }
                    }
                }
                Gson().toJson(Table(cellList, rowsWritten, maxCols))
            } catch (e: Exception) {
                Log.logException(e)
                null
            }
            content.setContent(table)
        }else{
            // Non-table pages use the document's language, falling back to the default language
            // id.
            var ocr_language = if(page_id?.languageCode != null){
                page_id?.languageCode
            }else{
                OcrLanguageUtils.getDefaultLanguageId()
            }
            content.setOcrLanguage(OcrLanguageUtils().getLanguageCodeById(ocr_language!!))
            content.setContent(page.textOcr)
        }

        // Nothing is sent for blank content. The sync record is removed and reported as a success.
        if (content.getContent().isNullOrBlank()) {
            coroutineScope.launch { getSyncHelper().deleteSyncRecordForParent(element) }
                .invokeOnCompletion { listener.onSuccess(element) }
            return
        }

        val requestId: String = UUID.randomUUID().toString()
        Log.d("DocScanSync", "API CALL : createOrUpdateOcr, REQUEST ID : $requestId")
        val executor = getSyncExecutor()
        val remotePageFileId: String = page.remotePageFileId!!

        val callback = OcrCallback(
            CreateOrUpdateOcrCall(
                page,
                element,
                this,
                listener,
                uniqueString,
                requestId
            )
        )

        val api: SyncApi? = executor.getApiClient().getSyncApi(usrPrefsData, requestId)
        // With no API client the call is null and no request is made.
        val call: Call<OcrResponse>? = if (api != null) {
            val jsonString: String = Gson().toJson(content)
            api.createPageOcr(remotePageFileId, jsonString)
        } else {
            null
        }
        call?.enqueue(callback)
        trackApiCall(uniqueString, call as Call<*>)
    }

    private fun createOrUpdatePageContent(element: Sync, usrPrefsData: UserDetails, listener: ApiCallListener) {
        val uniqueString: String = element.syncModel + "_" + element._id
        if (isCallPending(uniqueString))
            return
        val page: Page? = runBlocking(Dispatchers.IO) {
            // Get page from DB on IO thread.
            getDocumentHelper().getParentPage(element.modelId.toInt().toLong())
        }
        if (page == null) {
            // Page does not exist any more.
            coroutineScope.launch { getSyncHelper().deleteSyncRecordForParent(element) }
                .invokeOnCompletion { listener.onSuccess(element) }
            return
        }

        // Once the page file exists on the server, the table HTML is uploaded as page content.
        // Otherwise the page file is created first.
        if (page.remotePageFileId != null) {
            // Describe the page's table html file for upload.
            val content = APIPageContent()
            val toBeUploaded = PageContentToBeUploaded()
            toBeUploaded.setDefaults()
            content.setContentToBeUploaded(toBeUploaded)
            content.setFilePath(page.htmlPath)
            content.setDefaults()
            // For example, page_name "Page 1" gives "Page 1_TABLE_CONTENT.html".
            content.setFileName(page.page_name + "_TABLE_CONTENT.html")
            coroutineScope.launch {
                uploadPageContent(content, page, usrPrefsData, uniqueString, element, listener)
            }
            return
        }

        coroutineScope.launch { createOrUpdatePageFile(page, element, usrPrefsData, listener) }
    }
}
