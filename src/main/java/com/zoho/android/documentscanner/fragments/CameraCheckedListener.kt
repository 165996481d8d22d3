/*
 * Turns switch toggles on the camera screen into preference writes or fragment callbacks, with the
 * mode choosing which switch a listener serves. Modes 0, 2 and 4 store the checked state through
 * the fragment's appPreferences. Modes 1 and 3 pass the button and state to static fragment
 * handlers, and any other mode writes straight to an AppPreferences target. Each branch casts the
 * target to the type it expects, so pairing a mode with the wrong target throws ClassCastException
 * on the first toggle.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.CompoundButton
import com.zoho.android.documentscanner.utils.AppPreferences

class CameraCheckedListener(val target: Any, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (mode) {
                // Mode 0 stores the auto-capture toggle; both arms pass the checked value, so the
                // stored flag always equals isChecked.
                0 -> {
                    val frag = target as CameraViewFragment
                    if (isChecked) {
                        frag.appPreferences.setCameraAutoModeEnabled(true)
                    } else {
                        frag.appPreferences.setCameraAutoModeEnabled(false)
                    }
                }

                1 -> CameraViewFragment.onCameraSwitchChecked(target as CameraViewFragment, compoundButton, isChecked)

                // Mode 2 writes cameraLaunchPreference through the fragment.
                2 -> {
                    val frag = target as CameraViewFragment
                    if (isChecked) {
                        frag.appPreferences.setCameraLaunchPreference(true)
                    } else {
                        frag.appPreferences.setCameraLaunchPreference(false)
                    }
                }

                3 -> CameraViewFragment.onCameraToggleChecked(target as CameraViewFragment, compoundButton, isChecked)

                4 -> {
                    val frag = target as CameraViewFragment
                    if (isChecked) {
                        frag.appPreferences.setSaveToGalleryPreference(true)
                    } else {
                        frag.appPreferences.setSaveToGalleryPreference(false)
                    }
                }

                // Used by the camera settings screen's save-to-gallery switch, where the target is the
                // preferences object itself
                else -> (target as AppPreferences).setSaveToGalleryPreference(isChecked)
            }
    }
}
