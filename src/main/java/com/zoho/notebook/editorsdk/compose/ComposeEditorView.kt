/*
 * Hosts a WebView-based editor and shows a Compose toolbar at the bottom only while the page
 * reports that the editor has focus. When the WebView is created, the controller receives it, and
 * it also receives the shared navigator. Once loading finishes, an effect sets the starting HTML,
 * waits one second, picks read-only or write mode, injects a focus/blur script and calls
 * focusEditor(). The page's focus, blur and click events then go back through the JS bridge to
 * focusHandler. That handler flips isInEditMode, the one piece of state that decides whether the
 * toolbar is composed.
 */
package com.zoho.notebook.editorsdk.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.multiplatform.webview.jsbridge.IJsMessageHandler
import com.multiplatform.webview.jsbridge.JsMessage
import com.multiplatform.webview.jsbridge.WebViewJsBridge
import com.multiplatform.webview.web.LoadingState
import com.multiplatform.webview.web.WebView
import com.multiplatform.webview.web.WebViewNavigator
import com.zoho.notebook.editorsdk.interfaces.EditorListener
import com.zoho.notebook.editorsdk.utils.ColorUtils
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Main Compose Editor View that integrates WebView and Compose toolbar
 */
@Composable
fun ComposeEditorView(
    modifier: Modifier = Modifier,
    controller: ComposeEditorController,
    editorListener: EditorListener,
    backgroundColor: String = "#FFFFFF",
    isReadOnly:Boolean,
    showToolbar: Boolean = true,
    initialHtml: String = "",
    onHeightChange: (height: Int) -> Unit = {}
) {
    // WebView state holder
    val webViewState = rememberWebViewStateForEditor()

    // Navigator for WebView communication
    val coroutineScope = rememberCoroutineScope()
    // Keyed on coroutineScope, so the same navigator instance is handed to both the WebView and
    // the controller unless the scope changes.
    val navigator = remember(coroutineScope) {
        WebViewNavigator(coroutineScope)
    }

    // State for tracking if editor is in edit mode (focused)
    var isInEditMode by remember { mutableStateOf(false) }

    // JavaScript bridge for communication
    val jsBridge = remember { WebViewJsBridge() }

    // Create focus handler - simple message handler approach
    val focusHandler = remember {
        // The name returned here must match the first argument of window.kmpJsBridge.callNative in
        // the injected script, or page events never reach this handler.
        object : IJsMessageHandler {
            override fun methodName() = "focusHandler"

            /**
             * The parameter shadows the method, so the right side calls methodName() and compares
             * against "focusHandler".
             */
            override fun canHandle(methodName: String) = methodName == methodName()

            override fun handle(message: JsMessage, navigator: WebViewNavigator?, callback: (String) -> Unit) {
                println("DEBUG: Received message params: ${message.params}")
                // The params are expected to be a flat JSON object of string values, such as
                // {"action":"focus"}. A non-string value makes decodeFromString throw, the catch
                // below logs it, and isInEditMode keeps its old value.
                try {
                    val messageParams = message.params
                    var action: String? = null
                    
                    if (messageParams != null) {
                        val params = Json.decodeFromString<Map<String, String>>(messageParams)
                        action = params["action"]
                    }
                    
                    println("DEBUG: Parsed action: $action")
                    // A null or unknown action matches neither branch and leaves the toolbar state
                    // unchanged.
                    if (action == "focus") {
                        println("DEBUG: Editor focused - showing toolbar")
                        isInEditMode = true
                    } else if (action == "blur") {
                        println("DEBUG: Editor blurred - hiding toolbar")
                        isInEditMode = false
                    }
                } catch (e: Exception) {
                    println("DEBUG: Error parsing message: ${e.message}")
                }
                // Runs after the try/catch, so the page gets "success" even when parsing failed.
                callback("success")
            }
        }
    }

    // Register the handler
    LaunchedEffect(jsBridge) {
        // jsBridge is remembered, so this key stays the same across recompositions and
        // registration happens once per composition lifetime.
        jsBridge.register(focusHandler)
    }

    // Update controller with navigator
    LaunchedEffect(navigator) {
        // Reruns only if the navigator instance changes, which follows the coroutineScope key
        // above.
        controller.setWebViewNavigator(navigator)
    }

    // Wait for WebView to be ready, then initialize content
    LaunchedEffect(webViewState.loadingState !is LoadingState.Finished, initialHtml) {
        // Only proceed if WebView has finished loading
        if (webViewState.loadingState is LoadingState.Finished) {
            // The effect is keyed on the boolean "not finished" and on initialHtml. It restarts
            // when loading flips state or the HTML argument changes, and a restart cancels any run
            // still inside the delay below.
            println("DEBUG: WebView is ready, setting up editor")
            
            // Set initial HTML content so placeholder shows
            val htmlContent = if (initialHtml.isNotEmpty()) {
                // An empty initialHtml is replaced with a placeholder div, so the editor never
                // starts with no content.
                initialHtml
            } else {
                "<div>Click here to start typing...</div>"
            }
            // The content is set before the mode switch and before the script injection.
            controller.setHtml(htmlContent)
            println("DEBUG: HTML content set, waiting for editor to be ready")
            
            // Wait a bit for the editor to be ready
            kotlinx.coroutines.delay(1000)
            
            // This runs only after the fixed 1000 ms wait has completed without the effect being
            // cancelled.
            if (isReadOnly) {
                controller.enableReadOnlyMode()
            } else {
                controller.setWriteMode(true)
            }
            
            println("DEBUG: Adding focus/blur detection JavaScript")
            // Add JavaScript to detect focus/blur events on the editor
            val focusDetectionScript = """
                console.log('DEBUG: Adding focus/blur detection JavaScript');
                
                // Wait for DOM to be ready
                function setupFocusDetection() {
                    const editor = document.querySelector('.editor');
                    console.log('DEBUG: Editor element found:', editor);
                    
                    if (editor) {
                        console.log('DEBUG: Adding focus/blur event listeners to editor');
                        
                        // Add focus event listener
                        editor.addEventListener('focus', function() {
                            console.log('DEBUG: Focus event fired');
                            window.kmpJsBridge.callNative('focusHandler', JSON.stringify({action: 'focus'}), null);
                        });
                        
                        // Add blur event listener
                        editor.addEventListener('blur', function() {
                            console.log('DEBUG: Blur event fired');
                            window.kmpJsBridge.callNative('focusHandler', JSON.stringify({action: 'blur'}), null);
                        });
                        
                        // Add click event listener as fallback
                        editor.addEventListener('click', function() {
                            console.log('DEBUG: Click event fired');
                            window.kmpJsBridge.callNative('focusHandler', JSON.stringify({action: 'focus'}), null);
                        });
                        
                        // Test focus immediately
                        setTimeout(function() {
                            console.log('DEBUG: Testing focus event');
                            editor.focus();
                        }, 500);
                        
                    } else {
                        console.log('DEBUG: Editor element not found, retrying in 500ms');
                        setTimeout(setupFocusDetection, 500);
                    }
                }
                
                // Start setup
                setupFocusDetection();
            """.trimIndent()
            
            // The script polls every 500 ms until an element with class "editor" exists, then
            // attaches focus, blur and click listeners. A click is reported as "focus" too. After
            // another 500 ms it calls editor.focus(), which fires the focus listener and makes the
            // toolbar appear.
            controller.executeJavaScript(focusDetectionScript)
            
            println("DEBUG: JavaScript added, focusing editor")
            // Focus the editor
            controller.executeJavaScript("focusEditor();")
            
            println("DEBUG: Editor setup complete")
        }
    }

    // Parse background color
    val bgColor = Color(ColorUtils.parseColor(backgroundColor))

    // The children are layered in order: the WebView fills the box, the loading overlay draws over
    // it, and the toolbar is aligned to the bottom edge on top.
    Box(
        modifier = modifier.background(bgColor)
    ) {
        // WebView content is always rendered
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            captureBackPresses = false,
            navigator = navigator,
            webViewJsBridge = jsBridge,
            onCreated = { webView ->
                controller.setWebView(webView)
            },
            onDispose = null
        )

        // Dimmed overlay while the WebView is still loading
        if (webViewState.loadingState !is LoadingState.Finished) {
            // This is an empty box with a 30% black tint that covers the WebView until
            // loadingState becomes Finished. Because the condition reads webViewState, it
            // disappears on recomposition.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f)),
                contentAlignment = Alignment.Center
            ) {}
        }

        // Toolbar at the bottom, shown only while editing
        if (showToolbar && !isReadOnly && isInEditMode) {
            println("DEBUG: Rendering toolbar - showToolbar: $showToolbar, isReadOnly: $isReadOnly, isInEditMode: $isInEditMode")
            // All three conditions must hold: showToolbar, not isReadOnly, and isInEditMode, which
            // only focusHandler sets. onHeightChange is passed through unchanged.
            ComposeEditorToolbar(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                true,
                false,
                onHeightChange
            )
        } else {
            // When any condition fails, this branch only logs and composes nothing.
            println("DEBUG: Not rendering toolbar - showToolbar: $showToolbar, isReadOnly: $isReadOnly, isInEditMode: $isInEditMode")
        }
    }
}
