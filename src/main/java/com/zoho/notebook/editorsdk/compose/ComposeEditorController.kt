/*
 * Keeps editor state in Compose mutable state, so composables that read its properties recompose
 * when it changes, and drives the web page by sending JavaScript through a WebViewNavigator.
 * setWebViewNavigator must be called first; until then every script call is skipped by the safe
 * call, while the state setters still run. setHtml, setTitle and setZNML build a single-quoted
 * JavaScript string from their input, while insertImage and the mode calls send fixed or raw
 * script.
 */
package com.zoho.notebook.editorsdk.compose

import androidx.compose.runtime.mutableStateOf

import android.webkit.WebView

import com.zoho.notebook.editorsdk.interfaces.EditorListener

import com.multiplatform.webview.web.WebViewNavigator

/**
 * Compose-compatible Editor Controller with write mode support
 */
class ComposeEditorController {
    
    private var webViewNavigator: WebViewNavigator? = null
    
    // State management for Compose
    private val currentContentState = mutableStateOf("")
    private val isEditorReadyState = mutableStateOf(false)
    private val currentTextState = mutableStateOf("")
    private val isShowToolbarState = mutableStateOf(true)
    /**
     * The note color starts as white in hex string form, and the toolbar starts shown.
     */
    private val noteColorState = mutableStateOf("#FFFFFF")
    
    // Editor listener for callbacks
    private var editorListener: EditorListener? = null
    
    // Native WebView
    private var nativeWebView: WebView? = null


    // State access methods
    val text: String get() = currentTextState.value
    val content: String get() = currentContentState.value
    val isEditorReady: Boolean get() = isEditorReadyState.value
    val isShowToolbar: Boolean get() = isShowToolbarState.value
    val noteColor: String get() = noteColorState.value

    // State setters
    private fun setShowToolbar(show: Boolean) {
        isShowToolbarState.value = show
    }

    private fun setNoteColor(color: String) {
        noteColorState.value = color
    }

    private fun setEditorReady(ready: Boolean) {
        isEditorReadyState.value = ready
    }

    private fun setCurrentContent(content: String) {
        currentContentState.value = content
    }

    private fun setCurrentText(text: String) {
        currentTextState.value = text
    }

    // Editor listener management
    fun setEditorListener(listener: EditorListener) {
        editorListener = listener
    }
    
    /**
     * Sets both the HTML and the plain text state. No script is sent, so the page itself does not
     * change.
     */
    fun updateContent(html: String, text: String) {
        setCurrentContent(html)
        setCurrentText(text)
    }
    
    fun setWebViewNavigator(navigator: WebViewNavigator) {
        webViewNavigator = navigator
    }
    
    fun executeJavaScript(script: String) {
        webViewNavigator?.evaluateJavaScript(script)
    }
    
    fun setHtml(html: String) {
        // State is updated before the script is built, so the content changes even when no
        // navigator is set.
        setCurrentContent(html)
        // Escape the HTML content for JavaScript
        val escapedHtml = html.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // Backslashes are doubled first so that the ones added for quotes and line breaks are not
        // doubled again. For example, it's becomes it\'s inside the single-quoted call.
        val script = """
            setEditorContents('$escapedHtml');
        """.trimIndent()
        executeJavaScript(script)
    }
    
    fun setTitle(title: String) {
        // Escape the title for a JavaScript string literal
        val escapedTitle = title.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        val script = """
            document.title = '$escapedTitle';
        """.trimIndent()
        executeJavaScript(script)
    }
    
    fun setToolbarVisibility(show: Boolean) {
        // Only the Compose state changes here; no script is sent.
        setShowToolbar(show)
        // You could also execute JavaScript to show/hide toolbar
    }
    
    /**
     * The page must define enterWriteMode and enterReadMode. Passing false sends the same call as
     * enableReadOnlyMode.
     */
    fun setWriteMode(enabled: Boolean) {
        if (enabled) {
            webViewNavigator?.evaluateJavaScript("enterWriteMode();")
        } else {
            webViewNavigator?.evaluateJavaScript("enterReadMode();")
        }
    }
    
    fun setZNML(znml: String) {
        // Convert ZNML to HTML format for display
        val htmlContent = convertZNMLToHTML(znml)
        setHtml(htmlContent)
    }
    
    fun getZNML() {
        // The script's result is not captured, so this method returns nothing to the caller.
        webViewNavigator?.evaluateJavaScript("getEditorContents();")
    }
    
    /**
     * Only these exact tag strings are replaced, so tags with attributes or different case stay as
     * they are. For example, <znote><text>Hi</text></znote> becomes <div><p>Hi</p></div>.
     */
    private fun convertZNMLToHTML(znml: String): String {
        // Convert ZNML tags to HTML tags
        return znml.replace("<znote>", "<div>")
            .replace("</znote>", "</div>")
            .replace("<zcontent>", "<div>")
            .replace("</zcontent>", "</div>")
            .replace("<text>", "<p>")
            .replace("</text>", "</p>")
    }
    
    fun getCurrentContent(): String {
        return currentContentState.value
    }
    
    fun getCurrentText(): String {
        return currentTextState.value
    }
    
    fun isContentModified(): Boolean {
        // You can implement your own logic to check if content has been modified
        return true
    }
    
    fun setWebView(webView: WebView) {
        nativeWebView = webView
    }
    
    fun insertImage(imageJson: String) {
        // imageJson is placed into the script unquoted and unescaped, so it must already be a
        // valid JavaScript expression such as an object literal.
        val script = """
            insertImage($imageJson);
        """.trimIndent()
        executeJavaScript(script)
    }
    
    
    fun enableReadOnlyMode() {
        webViewNavigator?.evaluateJavaScript("enterReadMode();")
    }
    
    fun testWebView() {
        // Sends a console log, a light blue page background and an alert, to check that scripts
        // reach the page.
        val testScript = """
            console.log('WebView test - JavaScript is working');
            document.body.style.backgroundColor = 'lightblue';
            alert('WebView is working!');
        """.trimIndent()
        webViewNavigator?.evaluateJavaScript(testScript)
    }
}
