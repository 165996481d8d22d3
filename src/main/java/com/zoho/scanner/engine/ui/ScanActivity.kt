package com.zoho.scanner.engine.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import com.zoho.scanner.engine.ui.flow.ScanFlowScreen
import java.io.File

/**
 * The ready-to-run host for the scan flow. It finishes with the [ScanResult] written into the
 * result intent, or cancelled when the flow ends without one.
 */
class ScanActivity : ComponentActivity() {

  // Persisted in the saved state so a recreated activity keeps the same workspace.
  private var started = 0L

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    val config = ScanEngine.readConfig(intent)
    // On recreation the saved start time is reused, so the workspace path stays the same. Only the
    // first creation uses the current clock.
    started = savedInstanceState?.getLong(KEY_STARTED) ?: System.currentTimeMillis()
    // Workspace under our own files dir, named by the session start time.
    val workspace = File(filesDir, "scan-engine/$started")
    setContent {
      MaterialTheme(colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()) {
        ScanFlowScreen(config, workspace) { result ->
          if (result == null) {
            setResult(RESULT_CANCELED)
          } else {
            // The result is written into a fresh intent that becomes the activity's result data.
            val data = Intent().apply { ScanEngine.writeResult(this, result) }
            setResult(RESULT_OK, data)
          }
          // Finishes in both branches, so a single callback from the flow ends the activity.
          finish()
        }
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Stored under KEY_STARTED so onCreate can restore it.
    outState.putLong(KEY_STARTED, started)
  }

  private companion object {
    const val KEY_STARTED = "scan.started"
  }
}
