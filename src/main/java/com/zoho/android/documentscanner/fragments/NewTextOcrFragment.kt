/*
 * Inflates the new-text OCR layout as this fragment's view, with no further setup or state.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zoho.android.documentscanner.R

class NewTextOcrFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the view to the container to the fragment manager.
        val view = inflater.inflate(R.layout.fragment_new_text_ocr, container, false)
        return view
    }

}
