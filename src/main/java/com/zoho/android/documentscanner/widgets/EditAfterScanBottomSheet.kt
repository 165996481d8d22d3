/*
 * Shows a bottom sheet with a single switch for the crop-after-scan preference and a Done button.
 * The switch starts from the stored AppPreferences value and writes each change straight back, so
 * nothing is left to save when the sheet closes, and Done only dismisses. Any callback registered
 * through setOnDismissed runs from onDestroyView, after the binding has been cleared.
 */
package com.zoho.android.documentscanner.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.databinding.LayoutEditAfterScanBottomSheetBinding
import com.zoho.android.documentscanner.services.share.SheetShowListener
import com.zoho.android.documentscanner.utils.AppPreferences

class EditAfterScanBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "EditAfterScanBottomSheet"
    }

    private var _binding: LayoutEditAfterScanBottomSheetBinding? = null

    private var onDismissed: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default theme for the chosen style.
        setStyle(STYLE_NORMAL, 0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setOnShowListener(SheetShowListener(0))
        // Taps outside the sheet do not close it, so Done or back must be used.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutEditAfterScanBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val preferences = AppPreferences(context)
        binding.switchEditAfterScan.isChecked = preferences.isCropAfterScan()
        // Each toggle is persisted immediately rather than when Done is pressed.
        binding.switchEditAfterScan.setOnCheckedChangeListener { compoundButton, value ->
            preferences.setCropAfterScan(value)
        }
        binding.btnDone.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs every time the view is destroyed, not only after Done, and does nothing if no
        // callback was set.
        onDismissed?.invoke()
    }

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: LayoutEditAfterScanBottomSheetBinding
        get() = _binding!!

    /**
     * Must be called before the view is destroyed for the callback to fire.
     */
    fun setOnDismissed(onDismissed: () -> Unit) {
        this.onDismissed = onDismissed
    }
}
