/*
 * Shows a ColorPicker in a dialog anchored to the bottom centre of the screen and relays its
 * colour changes to an outside ColorChangeListener. setColorChangeListener must be called before
 * the view is created, and the arguments must hold the starting "color". onCreateView binds the
 * layout, onViewCreated wires the picker and buttons, and onStart dims the window. When the dialog
 * closes, onDismiss passes the reset flag to the listener's onDarkModeChanged.
 */
package com.zoho.android.documentscanner.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.ColorPickerLayoutBinding
import com.zoho.android.documentscanner.handdraw.ColorPicker
import com.zoho.android.documentscanner.interfaces.ColorChangeListener

class ColorPickerFragment : DialogFragment(), ColorChangeListener, View.OnClickListener {
    private lateinit var mBinding: ColorPickerLayoutBinding
    /**
     * Must be set before onViewCreated runs, because the picker is given it with a non-null
     * assertion.
     */
    private var mListener: ColorChangeListener? = null
    private var isForManualShape: Boolean = false
    /**
     * Set only by the reset button and read once, in onDismiss.
     */
    private var reset = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.getInt("height")
        arguments?.getInt("width")
        // The dialog and its window must already exist here, or the assertions throw.
        val window: Window = dialog!!.window!!
        val wlp: WindowManager.LayoutParams = window.attributes

        wlp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        window.attributes = wlp
        val view = inflater.inflate(R.layout.color_picker_layout, null, false)

        // Bind the inflated layout; the id of the first missing child is reported.
        var missingId = 2131362336
        val colorPicker = view.findViewById<View>(missingId) as ColorPicker?
        if (colorPicker != null) {
            missingId = 2131362338
            val pickerContainer = view.findViewById<View>(missingId) as LinearLayout?
            if (pickerContainer != null) {
                missingId = 2131364169
                val doneLayout = view.findViewById<View>(missingId) as RelativeLayout?
                if (doneLayout != null) {
                    missingId = 2131364181
                    val resetLayout = view.findViewById<View>(missingId) as RelativeLayout?
                    if (resetLayout != null) {
                        // The layout root is cast to LinearLayout, so a different root type throws
                        // ClassCastException.
                        val binding = ColorPickerLayoutBinding(
                            view as LinearLayout, colorPicker,
                            pickerContainer, doneLayout, resetLayout
                        )
                        mBinding = binding
                        return binding.root
                    }
                }
            }
        }
        // missingId holds the last id tried: if doneLayout is null, this names the third id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports true only after a reset tap; Done, back press or an outside tap report false.
        mListener?.onDarkModeChanged(reset)
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog!!.window!!
        val wlp: WindowManager.LayoutParams = window.attributes
        // Applies a light 0.2 dim behind the dialog, and the transparent background removes the
        // default window frame.
        wlp.dimAmount = 0.2f
        window.attributes = wlp
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.colorPicker.setOnColorChangeListener(mListener!!)
        // Falls back to false when there are no arguments or no such key.
        isForManualShape = arguments?.getBoolean("IsForManualShape", false)
            ?: false
        // getInt gives 0 if "color" is absent, and the assertion throws only when arguments is
        // null.
        mBinding.colorPicker.setColor(arguments?.getInt("color")!!)

        mBinding.rlDone.setOnClickListener(this)
        mBinding.rlReset.setOnClickListener(this)
    }

    /**
     * Left empty: only onColorChanged is relayed.
     */
    override fun onColorSelected(color: Int) {
    }

    override fun onColorChanged(color: Int, isFromUser: Boolean, isFinal: Boolean) {
        // Passes the picker's event on unchanged.
        mListener?.onColorChanged(color, isFromUser, isFinal)
    }

    fun setColorChangeListener(colorPickerListener: ColorChangeListener) {
        mListener = colorPickerListener
    }

    override fun onColorPreviewChanged(color: Int) {
    }

    override fun onDarkModeChanged(isDarkMode: Boolean) {
    }

    override fun onClick(view: View?) {
        // A null view or any other id is ignored.
        when (view?.id) {
            mBinding.rlReset.id -> {
                // The flag is set before dismiss, so onDismiss reports true.
                reset = true
                dismiss()
            }
            mBinding.rlDone.id -> dismiss()
        }
    }

    companion object
}
