/*
 * Shows an undo and a redo button and passes their clicks to a SketchToolsOnClickListener chosen
 * on attach. onAttach picks the listener, onViewCreated wires both buttons to this fragment, and
 * onDetach drops the listener so later clicks do nothing.
 */
package com.zoho.android.documentscanner.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.interfaces.SketchToolsOnClickListener

class SketchControlFragment : BaseFragment(), View.OnClickListener {
    private var imgUndo: ImageView? = null
    private var imgRedo: ImageView? = null
    private var sketchToolsOnClickListener: SketchToolsOnClickListener? = null

    /**
     * Both buttons end up here and call onColorPickerClicked with the clicked view, so the
     * listener must tell undo from redo by that view.
     */
    override fun onClick(v: View) {
        sketchToolsOnClickListener?.onColorPickerClicked(v)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred over the host context; if neither implements the
        // interface, the listener stays null and clicks are ignored.
        sketchToolsOnClickListener = parentFragment as? SketchToolsOnClickListener
            ?: context as? SketchToolsOnClickListener
    }

    override fun onDetach() {
        super.onDetach()
        sketchToolsOnClickListener = null
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        retainInstance = true
        return inflater.inflate(R.layout.sketch_undo_redo_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgUndo = view.findViewById<View>(R.id.img_undo) as ImageView
        imgRedo = view.findViewById<View>(R.id.img_redo) as ImageView
        imgUndo!!.setOnClickListener(this)
        imgRedo!!.setOnClickListener(this)
    }
}
