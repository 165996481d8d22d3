/*
 * One function object does one of four unrelated jobs, picked by kind, using nine untyped fields
 * that each branch casts to what it needs. Kind 0 handles a permission-result map, kind 1 draws
 * crop content, and kind 2 updates a user row's profile columns through a prepared statement. Any
 * other kind builds and configures a WebView. The two typed constructors set kind 0 and kind 1 and
 * reorder their arguments into the fields, so kinds 2 and up need the primary constructor; a field
 * that fails its branch's cast throws ClassCastException at invoke time.
 */
package com.zoho.android.documentscanner.compose.views.settings

import N0.k0_2
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import android.webkit.WebView
import android.widget.FrameLayout
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.viewmodels.WorkFlowActionViewModel
import com.zoho.scanner.engine.ui.crop.CropEditor
import com.zoho.scanner.engine.ui.crop.CropState
import com.zoho.scanner.engine.ui.crop.CropViewport
import com.zoho.scanner.engine.ui.crop.drawCropContent
import com.zoho.scanner.engine.ui.theme.ScanColors
import api.jsonfactory.U4_2
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class SettingsMultiLambda(
    val model: Any?,
    val flow: Any?,
    val onDone: Any?,
    val state: Any?,
    val stateSetter: Any?,
    val context: Any?,
    val lazyHost: Any?,
    val lazyItem: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kind 0 form: stateSetter comes last here but is stored in the fifth field, matching the cast
     * on the denial path.
     */
    constructor(
        model: WorkFlowActionViewModel,
        flow: WorkFlow,
        onDone: () -> Unit,
        state: k0_2<Int>,
        context: Context,
        lazyHost: Lazy<Boolean>,
        lazyItem: Lazy<Boolean>,
        stateSetter: k0_2<Boolean>,
    ) : this(model, flow, onDone, state, stateSetter, context, lazyHost, lazyItem, 0)

    /**
     * Kind 1 form: arguments are stored out of order (image in onDone, editor in context, colors
     * in lazyHost, currentState in lazyItem, changeState in state, selectedState in stateSetter)
     * so they line up with the casts in the drawCropContent call.
     */
    constructor(
        cropState: CropState,
        viewport: CropViewport,
        image: k1.A_2,
        editor: CropEditor,
        colors: ScanColors,
        currentState: u0.k0_2,
        changeState: k0_2<*>,
        selectedState: k0_2<*>,
    ) : this(cropState, viewport, image, changeState, selectedState, editor, colors, currentState, 1)

    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val map = p as Map<String, Boolean>
            // True only when every permission was granted, e.g. {CAMERA=true, STORAGE=false} gives
            // false; an empty map makes reduce throw.
            val allGranted = map.values.reduce { acc, granted -> acc && granted }
            // On any denial the else branch sets the boolean state to true, and onDone is not
            // called.
            if (allGranted) {
                val selected = state as k0_2<*>
                val intValue = (selected.value as Number).toInt()
                val viewModel = model as WorkFlowActionViewModel
                val workFlow = flow as WorkFlow
                val function = onDone as () -> Unit
                // 888 goes straight to addServiceItem with a PDF MIME type and the external
                // storage root path; any other selection goes through saveToStorageDirectory with
                // the two lazy flags.
                if (intValue == 888) {
                    viewModel.addServiceItem(888, workFlow, "application/pdf",
                        Environment.getExternalStorageDirectory().absolutePath)
                } else {
                    val selectedValue = (selected.value as Number).toInt()
                    saveToStorageDirectory(context as Context, viewModel, workFlow, function,
                        lazyHost as Lazy<Boolean>, lazyItem as Lazy<Boolean>, selectedValue)
                }
                // Runs after either save path, but only when all permissions were granted.
                function()
            } else {
                (stateSetter as k0_2<Boolean>).value = true
            }
            Unit
        }
        // The final argument is the invoke parameter; the other eight come from the fields in the
        // order the kind 1 constructor placed them.
        1 -> drawCropContent(model as CropState, flow as CropViewport, onDone as k1.A_2, context as CropEditor,
            lazyHost as ScanColors, lazyItem as u0.k0_2, state as k0_2<*>, stateSetter as k0_2<*>, p as m1.d_2)
        2 -> {
            val email = model as String
            val firstName = flow as String
            val lastName = onDone as String
            val jobTitle = state as String
            val company = stateSetter as String
            val dateFormat = context as String
            val timeZone = lazyHost as String
            val accountId = lazyItem as String
            val connection = p as K3.a_2
            // Eight placeholders are bound below by 1-based index, in the same order as the column
            // list; accountId is matched with LIKE, so % or _ in it act as wildcards.
            val _stmt = connection.I0("Update user SET userProfile_email = ?,userProfile_firstName = ?,userProfile_lastName = ?,userProfile_jobTitle = ?,userProfile_company = ?,userProfile_dateFormat = ?,userProfile_timeZone = ? WHERE accountId LIKE ?")
            try {
                _stmt.t(1, email)
                _stmt.t(2, firstName)
                _stmt.t(3, lastName)
                _stmt.t(4, jobTitle)
                _stmt.t(5, company)
                _stmt.t(6, dateFormat)
                _stmt.t(7, timeZone)
                _stmt.t(8, accountId)
                _stmt.F0()
            } finally {
                // Closes the statement whether binding and execution succeed or throw.
                _stmt.close()
            }
            Unit
        }
        else -> {
            val viewContext = p as Context
            // If factory is null or returns null, a plain WebView is created for the given
            // context; the result is passed to the flow callback before any settings are applied.
            val factory = model as ((Context) -> Any?)?
            val webView = factory?.invoke(viewContext) as WebView? ?: WebView(viewContext)
            (flow as (WebView) -> Unit)(webView)
            webView.layoutParams = onDone as FrameLayout.LayoutParams
            val client = state as qb.I_2
            // Restores saved WebView state only when client.h is not null.
            client.h?.let { webView.restoreState(it) }
            val chromeClient = stateSetter as qb.a_2
            // The chrome client receives the context before it is attached to the WebView.
            chromeClient.b = viewContext
            webView.webChromeClient = chromeClient
            webView.webViewClient = context as qb.b_2
            // 2 is View.LAYER_TYPE_HARDWARE.
            webView.setLayerType(2, null)
            val settings = webView.settings
            settings.javaScriptEnabled = true
            // A null user agent makes WebView use its default string.
            settings.userAgentString = null
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            val sdk = Build.VERSION.SDK_INT
            settings.safeBrowsingEnabled = true
            if (sdk >= 33) {
                jc.a_2.i(settings)
            }
            webView.setBackgroundColor(k1.x_2.w(client.a().a))
            settings.allowFileAccess = false
            settings.textZoom = 100
            settings.useWideViewPort = false
            settings.standardFontFamily = "sans-serif"
            settings.defaultFontSize = 16
            settings.loadsImagesAutomatically = true
            settings.domStorageEnabled = false
            settings.mediaPlaybackRequiresUserGesture = true
            // Runs only when the FORCE_DARK feature check passes: uiMode masked with 0x30
            // (UI_MODE_NIGHT_MASK) equal to 32 means night, giving setForceDark(2), on; anything
            // else, e.g. 16 for day, gives 0, off.
            if (U4_2.a("FORCE_DARK")) {
                // Follow the system night mode
                if ((webView.resources.configuration.uiMode and 0x30) == 32) {
                    val darkSettings = webView.settings
                    darkSettings.setForceDark(2)
                } else {
                    val darkSettings = webView.settings
                    darkSettings.setForceDark(0)
                }
                // The strategy step needs a second feature check and throws
                // UnsupportedOperationException when Z3.h_2.f.a() is false.
                if (U4_2.a("FORCE_DARK_STRATEGY")) {
                    val strategySettings = webView.settings
                    if (!Z3.h_2.f.a()) {
                        throw UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
                    }
                    val adapter: gf.e_2 = try {
                        gf.e_2(df.a_2.a(WebSettingsBoundaryInterface::class.java,
                            (Z3.i_2.a.b as WebkitToCompatConverterBoundaryInterface).convertSettings(strategySettings)) as WebSettingsBoundaryInterface,
                            25)
                    } catch (exception: ClassCastException) {
                        // A ClassCastException is tolerated only on API 30 when the settings
                        // object is android.webkit.WebSettingsWrapper; it is then logged and an
                        // object built with null is used, otherwise it is rethrown.
                        if (Build.VERSION.SDK_INT != 30 || "android.webkit.WebSettingsWrapper" != strategySettings.javaClass.canonicalName) {
                            throw exception
                        }
                        Log.e("WebSettingsCompat",
                            "Error converting WebSettings to Chrome implementation. All AndroidX method calls on this WebSettings instance will be no-op calls. See https://crbug.com/388824130 for more info.",
                            exception)
                        Z3.f_2(null, 25)
                    }
                    adapter.z()
                }
            }
            // The navigator is built from the configured WebView and shared through client.g and,
            // when not null, the holder before the WebView is returned.
            val navigatorHolder = lazyItem as nb.e_2?
            val navigator = qb.g_2(webView, lazyHost as Md.H_2, navigatorHolder)
            client.g.value = navigator
            navigatorHolder?.b = navigator
            webView
        }
    }
}
