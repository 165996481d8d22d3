/*
 * Supplies the editor page to an Android WebView. loadEditorHTMLFromContext reads editor.html,
 * editor.css and initializeEditor.js from the app assets and inlines the stylesheet and script
 * into one HTML string. rememberWebViewStateForEditor instead gives a WebViewState that loads
 * editor.html directly from asset resources.
 */
package com.zoho.notebook.editorsdk.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.util.Base64
import com.multiplatform.webview.web.WebContent
import com.multiplatform.webview.web.WebViewFileReadType
import com.multiplatform.webview.web.WebViewState

internal fun loadEditorHTML(): String = ""

internal fun getEditorBaseURL(): String? = null

internal fun createDataURLFromHTML(html: String): String {
    // Base64-encodes the page's UTF-8 bytes so the HTML can be loaded as a data: URL without
    // escaping.
    return "data:text/html;base64,${Base64.getEncoder().encodeToString(html.toByteArray())}"
}

// Builds a single HTML page with the editor's stylesheet and script inlined.
fun loadEditorHTMLFromContext(context: Context): String {
    val htmlStream = context.assets.open("editor.html")
    val cssStream = context.assets.open("editor.css")
    val scriptStream = context.assets.open("initializeEditor.js")
    val html = htmlStream.bufferedReader().use { it.readText() }
    val css = cssStream.bufferedReader().use { it.readText() }
    val script = scriptStream.bufferedReader().use { it.readText() }
    // Only these exact tag strings are replaced, so a tag written differently in editor.html stays
    // an external reference.
    return html
        .replace(
            "<link rel=\"stylesheet\" type=\"text/css\" href=\"editor.css\">",
            "<style type=\"text/css\">$css</style>"
        )
        .replace(
            "<script type=\"text/javascript\" src=\"initializeEditor.js\"></script>",
            "<script type=\"text/javascript\">$script</script>"
        )
}

@Composable
fun rememberWebViewStateForEditor(): WebViewState {
    val resources = WebViewFileReadType.ASSET_RESOURCES

    // remember keeps one state across recompositions, and the also block points its content at
    // editor.html again on every recomposition.
    return remember {
        WebViewState(WebContent.File("editor.html", resources))
    }.also { it.content = WebContent.File("editor.html", resources) }
}
