/*
 * Acts as a zero-argument function that returns a shared helper, a new object or a computed value,
 * chosen by the integer selector, so one class can back many lazy providers. Each call to invoke
 * re-evaluates its branch. Branches that call a constructor build a new instance every time, while
 * branches that only name an object return that same object. Several branches read
 * DocScanApplication.context, which must be set before they run. Selectors outside 0 to 28 yield
 * null.
 */
package com.zoho.android.documentscanner.utils.share

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FeatureMetaDataHelper
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PaidPlanDetailsHelper
import com.zoho.android.documentscanner.database.utils.StorageDataHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.inAppPurchase.helper.PlanFetchFromServerHelper
import com.zoho.android.documentscanner.repositories.CloudServiceRepository
import com.zoho.android.documentscanner.repositories.WorkFlowRepository
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.UserPreferences
import com.zoho.scanner.engine.camera.capture.StillCapture
import com.zoho.scanner.engine.core.image.Parallel
import com.zoho.scanner.engine.ui.tray.buildMoreVertIcon
import com.zoho.scanner.xcamera.CameraXManager
import com.zoho.sign.sdk.editor.adapter.ZSSDKFieldsListAdapter
import com.zoho.sign.sdk.rest.TLS1Point2SocketFactory
import com.zoho.sign.sdk.util.ZSSDKUtil
import java.text.DecimalFormat
import java.util.UUID

/**
 * Lazily supplies shared helpers and singletons; [selector] picks which one is created.
 */
class DependencyProvider(
    val selector: Int,
) : () -> Any? {
    /**
     * The result is untyped, so callers must cast it to the type their selector produces. A
     * mismatched selector shows up as a ClassCastException at the caller, not here.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> DocumentHelper
        1 -> WorkFlowHelper
        2 -> Gson()
        // Always two decimals: 3.14159 formats as "3.14" and 2 as "2.00".
        3 -> DecimalFormat("0.00")
        4 -> StorageUtils(DocScanApplication.context)
        5 -> Log.getLogFileUri(DocScanApplication.context)
        6 -> CloudServiceRepository()
        7 -> LanguageHelper()
        8 -> StorageDataHelper()
        9 -> FeatureMetaDataHelper()
        10 -> OcrLanguageHelper()
        11 -> LocalPrefs(DocScanApplication.context)
        12 -> AppPreferences(DocScanApplication.context)
        13 -> UserPreferences(DocScanApplication.context)
        14 -> PlanFetchFromServerHelper(DocScanApplication.context)
        15 -> PaidPlanDetailsHelper
        16 -> DocScanApplication.docScanApplication.appPreferences
        17 -> WorkFlowRepository()
        // Selectors 17 and 18 both build a new WorkFlowRepository on each call.
        18 -> WorkFlowRepository()
        19 -> StillCapture.currentTimeMs()
        20 -> Parallel.sharedPool()
        21 -> buildMoreVertIcon()
        22 -> CameraXManager.createCameraXLifecycle()
        23 -> ZSSDKFieldsListAdapter()
        24 -> ZSSDKUtil.getInstance()
        25 -> TLS1Point2SocketFactory.createTls12Client()
        26 -> {
            val tmf = javax.net.ssl.TrustManagerFactory.getInstance(
                javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory use the platform's default trust store.
            tmf.init(null as java.security.KeyStore?)
            // first throws NoSuchElementException when no X509TrustManager is present, rather than
            // returning null.
            tmf.trustManagers.first { it is javax.net.ssl.X509TrustManager }
                as javax.net.ssl.X509TrustManager
        }
        // A new random id on every call, so repeated invokes never share one.
        27 -> UUID.randomUUID().toString()
        // Unit gives a non-null result, which tells it apart from the null of an unknown selector.
        28 -> Unit
        else -> null
    }
}
