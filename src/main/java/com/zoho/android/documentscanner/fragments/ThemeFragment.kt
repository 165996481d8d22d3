/*
 * Reads a color string from the fragment's arguments, uses it to tint the toolbar and floating
 * button, and picks black or white icons and text by whether that color is light. A click on the
 * root view passes the same string to the listener given through setListener.
 */
package com.zoho.android.documentscanner.fragments

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentThemeBinding
import com.zoho.android.documentscanner.utils.ColorUtils

/**
 * #### ThemeFragment
 * Shows a preview of the selected theme color and passes that color to the listener when clicked.
 *
 */

class ThemeFragment : Fragment() {
    private lateinit var mBinding: FragmentThemeBinding
    /**
     * Stays null until setListener is called, and a click with no listener does nothing.
     */
    private var listener: OnPageClickedListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentThemeBinding.inflate(inflater, null, false)
        mBinding.toolBar.setTitle(getString(R.string.choose_a_theme))
        // Light colors get a black icon and title and dark colors get white ones, so they stay
        // readable on the colored bar. parseColor throws if the stored string is not a recognized
        // color, and requireArguments throws if no arguments were set.
        if (ColorUtils.isLightColor(Color.parseColor(requireArguments().getString(SELECTED_COLOR)))) {
            mBinding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_black)
            mBinding.toolBar.setTitleTextColor(resources.getColor(R.color.black))
        } else {
            mBinding.toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white)
            mBinding.toolBar.setTitleTextColor(resources.getColor(R.color.white))
        }
        mBinding.toolBar.setBackgroundColor(Color.parseColor(requireArguments().getString(SELECTED_COLOR)))
        mBinding.fab.backgroundTintList = ColorStateList.valueOf(Color.parseColor(requireArguments().getString(SELECTED_COLOR)))
        if (ColorUtils.isLightColor(Color.parseColor(requireArguments().getString(SELECTED_COLOR)))) {
            mBinding.fab.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.black))
        } else {
            mBinding.fab.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.white))
        }

        // Passes this fragment so the companion method can reach its private listener and its
        // arguments.
        mBinding.root.setOnClickListener { onThemeApplyClicked(this) }
        return mBinding.root
    }


    fun setListener(listener: OnPageClickedListener) {
        this.listener = listener
    }

    companion object {
        const val SELECTED_COLOR = "selected_color"
        fun getSelectedColorKey() = SELECTED_COLOR

        @JvmStatic
        fun onThemeApplyClicked(fragment: ThemeFragment) {
            // Sends the raw string rather than the parsed color int; the !! throws a
            // NullPointerException if the arguments lack the key.
            fragment.listener?.onPageClicked(fragment.arguments?.getString(SELECTED_COLOR)!!)
        }
    }
}
