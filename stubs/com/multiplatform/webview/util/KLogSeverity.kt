// Stand-in for compose-webview's log severity (the library's Android part isn't served): the
// levels its logger is configured with.
package com.multiplatform.webview.util

enum class KLogSeverity { Verbose, Debug, Info, Warn, Error, Assert }
