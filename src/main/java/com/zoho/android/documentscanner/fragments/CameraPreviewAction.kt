/*
 * Runs one preview-tray action for a fixed item position, chosen by kind. Kinds 0 and 1 take the
 * same steps: they start EditFromCameraActivity with the position and a preview-tray flag, using
 * custom enter and exit animations. Any other kind treats target as a callback and passes it the
 * position. Every branch returns Unit, so callers get no result.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraActivity

class CameraPreviewAction(
    private val position: Int,
    private val kind: Int,
    private val target: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Opens the editor at the tapped preview tray item
            val cameraFragment = target as CameraViewFragment
            val intent = Intent(cameraFragment.requireContext(), EditFromCameraActivity::class.java)
            intent.putExtra("isFromPreviewTray", true)
            intent.putExtra("clickedPreviewItemPosition", position)
            val options = ActivityOptionsCompat.makeCustomAnimation(cameraFragment.requireContext(), 2130772062, 2130772082)
            // Request code 16 lets the fragment's onActivityResult tell this launch apart from
            // other activity results.
            cameraFragment.startActivityForResult(intent, 16, options.toBundle())
            Unit
        }
        1 -> {
            val cameraFragment = target as CameraViewFragment
            val intent = Intent(cameraFragment.requireContext(), EditFromCameraActivity::class.java)
            intent.putExtra("isFromPreviewTray", true)
            intent.putExtra("clickedPreviewItemPosition", position)
            val options = ActivityOptionsCompat.makeCustomAnimation(cameraFragment.requireContext(), 2130772062, 2130772082)
            cameraFragment.startActivityForResult(intent, 16, options.toBundle())
            Unit
        }
        else -> {
            (target as (Int) -> Unit).invoke(position)
            Unit
        }
    }
}
