/*
 * Shows one onboarding page. The view is inflated and bound in onCreateView, then onViewCreated
 * fills in the title and description and sets the view tag from three values that are read lazily
 * by index.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentOnBoardingItemBinding
import com.zoho.android.documentscanner.databinding.OnboardingTitleDescBinding

class OnBoardingItemFragment : BaseFragment() {
    /**
     * Each reader runs only on first access, which happens in onViewCreated; indexes 0, 1 and 2
     * feed the title, description and tag.
     */
    private val titleText by lazy(OnBoardingArgumentReader(this, 0))
    private val descText by lazy(OnBoardingArgumentReader(this, 1))
    private val tagValue by lazy(OnBoardingArgumentReader(this, 2))
    private lateinit var mBinding: FragmentOnBoardingItemBinding
    private lateinit var titleBinding: OnboardingTitleDescBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null parent, the layout root's XML layout params are not resolved against the
        // container.
        val view = inflater.inflate(R.layout.fragment_on_boarding_item, null, false)
        mBinding = FragmentOnBoardingItemBinding.bind(view)
        titleBinding = mBinding.titleDesc
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These casts throw if the tag value is not a Number or the texts are not Strings.
        view.tag = (tagValue as Number).toInt()
        titleBinding.tvDesc.text = descText as String
        titleBinding.tvTitle.text = titleText as String
    }
}
