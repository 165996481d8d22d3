/*
 * Shows the "start with camera" and "save to gallery" switches with their stored values from
 * AppPreferences, and writes each change back when a switch is toggled. The toolbar shows the
 * settings title and a back arrow that closes the hosting activity.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentCameraSettingsBinding
import com.zoho.android.documentscanner.utils.AppPreferences

internal class CameraSettingsFragment : BaseFragment() {
    private lateinit var mBinding: FragmentCameraSettingsBinding
    private lateinit var toolBarBinding: AppToolBarBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentCameraSettingsBinding.inflate(inflater)
        toolBarBinding = mBinding.toolBar
        val preferences = AppPreferences(requireContext())
        // The stored value is set before the listener is attached, so loading it does not write it
        // back.
        mBinding.startWithCameraSwitch.isChecked = preferences.isCameraLaunchPreference()
        mBinding.startWithCameraSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.setCameraLaunchPreference(isChecked)
        }
        mBinding.saveToGallerySwitch.isChecked = preferences.getSaveToGalleryPreference()
        mBinding.saveToGallerySwitch.setOnCheckedChangeListener(CameraCheckedListener(preferences, 5))
        initializeViews()
        return mBinding.root
    }

    private fun initializeViews() {
        toolBarBinding.titleTextView.text = getString(R.string.settings)
        toolBarBinding.titleTextView.background = null
        toolBarBinding.toolBar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolBarBinding.toolBar.setNavigationOnClickListener {
            // Back finishes the whole hosting activity, not only this screen.
            requireActivity().finish()
        }
    }
}
