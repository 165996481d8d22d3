/*
 * Shows the same done-button banner as a module-internal BaseFragment subclass, finishing the
 * activity with RESULT_OK on tap. onCreateView builds the binding that onViewCreated then reads.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.zoho.android.documentscanner.databinding.FragmentAnnotationBannerBinding

@Keep
internal class AnnotationBannerFragment : BaseFragment() {

	private lateinit var mBinding: FragmentAnnotationBannerBinding

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Passing no parent returns a detached root, as onCreateView requires.
		mBinding = FragmentAnnotationBannerBinding.inflate(inflater)
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// BaseFragment's own onViewCreated runs before the click listener is attached.
		super.onViewCreated(view, savedInstanceState)
		// Each tap reports the signature as applied to the caller (RESULT_OK), then closes the screen.
		mBinding.doneBtn.setOnClickListener {
			requireActivity().setResult(android.app.Activity.RESULT_OK)
			requireActivity().finish()
		}
	}

	companion object
}
