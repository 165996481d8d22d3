package com.zoho.scanner.engine.camera.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat

/**
 * The camera permission as the scan screen sees it. Android only says whether a rationale should
 * be shown, so a refusal is remembered to tell "never asked" from "denied for good".
 */
object CameraPermission {
    enum class Status { GRANTED, CAN_REQUEST, BLOCKED }

    private const val PREFS = "scan_camera_permission"
    private const val KEY_DENIED = "denied_once"

    fun status(activity: Activity): Status = when {
        ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ->
            Status.GRANTED
        // Denied before and no rationale to show: the system will not ask again.
        wasDenied(activity) && !activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ->
            Status.BLOCKED
        else -> Status.CAN_REQUEST
    }

    fun recordDenied(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_DENIED, true).apply()
    }

    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun wasDenied(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_DENIED, false)
}
