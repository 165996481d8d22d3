package com.zoho.android.documentscanner.fragments.settings

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.AppToolBarBinding
import com.zoho.android.documentscanner.databinding.FragmentAboutBinding
import com.zoho.android.documentscanner.fragments.BaseFragment
import com.zoho.android.documentscanner.utils.ColorUtils
import java.util.Calendar

class AboutFragment : BaseFragment() {

    private lateinit var mBinding: FragmentAboutBinding
    private lateinit var toolBarBinding: AppToolBarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no parent given, the root's layout_ attributes from XML are not applied against a
        // container at inflate time.
        mBinding = FragmentAboutBinding.inflate(inflater, null, false)
        toolBarBinding = mBinding.toolBar
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            if (requireActivity().packageManager != null) {
                // The version name is read from this app's own package info; if the lookup throws
                // NameNotFoundException, it is caught and the text keeps its layout value.
                mBinding.appVersion.text = "${requireContext().resources.getString(R.string.app_version)} ${requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0).versionName}"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val year = Calendar.getInstance().get(Calendar.YEAR).toString()
        // The app_copyrights string is a format pattern, and its placeholder receives the current
        // calendar year as text.
        mBinding.copyright.text = String.format(resources.getString(R.string.app_copyrights), year)

        mBinding.openSourceLicenseBtn.setOnClickListener(
            AboutClickListener(
                this,
                0
            )
        )

        toolBarBinding.titleTextView.text = requireContext().getString(R.string.about_app)
        toolBarBinding.titleTextView.background = null
        toolBarBinding.toolBar.setNavigationOnClickListener(
            AboutClickListener(
                this,
                1
            )
        )
        toolBarBinding.toolBar.navigationIcon = requireContext().getDrawable(R.drawable.ic_back_arrow)?.apply {
                // The tint is resolved from the theme's colorSecondary through ColorUtils, with
                // the selector colour also passed; the !! throws if mActivity is null.
                setTint(ColorUtils.resolveThemeAttr(mActivity!!, com.google.android.material.R.attr.colorSecondary, com.google.android.material.R.color.mtrl_btn_text_color_selector))
            }
        // The background is the theme's colorSurface, resolved the same way with white also
        // passed.
        toolBarBinding.toolBar.background = ColorDrawable(ColorUtils.resolveThemeAttr(requireContext(), com.google.android.material.R.attr.colorSurface, R.color.white))
        toolBarBinding.toolBar.setNavigationOnClickListener(
            AboutClickListener(
                this,
                2
            )
        )
        // Each ImageButton child, such as the navigation button, is mirrored in right-to-left
        // layouts so the back arrow points the other way.
        for (i: Int in 0..toolBarBinding.toolBar.childCount) {
            if (toolBarBinding.toolBar.getChildAt(i) is ImageButton) {
                if (requireContext().resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    toolBarBinding.toolBar.getChildAt(i).rotationY = 180f
                }
            }
        }
    }
}
