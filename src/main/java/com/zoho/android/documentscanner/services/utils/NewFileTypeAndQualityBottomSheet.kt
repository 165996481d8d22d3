/*
 * Shows a bottom sheet where the user picks an export file type (PDF or image) and a quality
 * level, with a tick beside each current choice. When the view is created, it reads the stored
 * type and quality from AppPreferences and marks them. Each type or size tap updates the matching
 * field, the ticks and the stored preference together, so a choice persists even if the sheet is
 * closed without saving. The save button passes the current pair to the listener set through
 * setListener and then closes the sheet.
 */
package com.zoho.android.documentscanner.services.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.databinding.NewFileTypeAndQualityBottomSheetBinding
import com.zoho.android.documentscanner.utils.AppPreferences

class NewFileTypeAndQualityBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set only in onCreateView; onClick and both tick methods read it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: NewFileTypeAndQualityBottomSheetBinding
    private var listener: FileTypeAndQualityListener? = null
    /**
     * A tap sets 100, 80, 60 or 40, but the value loaded from preferences is kept as it is even if
     * it is none of these.
     */
    private var selectedSize = 0
    private var selectedFileType = ""
    /**
     * Lazy because requireContext works only once the fragment is attached; the first access
     * happens in onViewCreated.
     */
    private val appPref: AppPreferences by lazy { AppPreferences(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewFileTypeAndQualityBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.typePdf.setOnClickListener(this)
        binding.typeJpg.setOnClickListener(this)

        binding.sizeOriginal.setOnClickListener(this)
        binding.sizeLarge.setOnClickListener(this)
        binding.sizeMedium.setOnClickListener(this)
        binding.sizeSmall.setOnClickListener(this)

        binding.exportAsSaveButton.setOnClickListener(this)

        // A null stored type falls back to PDF, so the type field always holds a string before any
        // tap.
        selectedFileType = appPrefs().getExportFileType() ?: "text/pdf"
        selectedSize = appPrefs().getExportQuality()
        updateSizeTicks(selectedSize)
        updateFileTypeTicks(selectedFileType)
    }

    fun appPrefs(): AppPreferences {
        return appPref
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.typePdf.id -> {
                selectedFileType = "text/pdf"
                updateFileTypeTicks(selectedFileType)
                appPrefs().setExportFileType(selectedFileType)
            }
            binding.typeJpg.id -> {
                selectedFileType = "image/*"
                updateFileTypeTicks(selectedFileType)
                appPrefs().setExportFileType(selectedFileType)
            }
            binding.sizeOriginal.id -> {
                selectedSize = 100
                updateSizeTicks(selectedSize)
                appPrefs().setExportQuality(selectedSize)
            }
            binding.sizeLarge.id -> {
                selectedSize = 80
                updateSizeTicks(selectedSize)
                appPrefs().setExportQuality(selectedSize)
            }
            binding.sizeMedium.id -> {
                selectedSize = 60
                updateSizeTicks(selectedSize)
                appPrefs().setExportQuality(selectedSize)
            }
            binding.sizeSmall.id -> {
                selectedSize = 40
                updateSizeTicks(selectedSize)
                appPrefs().setExportQuality(selectedSize)
            }
            binding.exportAsSaveButton.id -> {
                // Sends the current fields even if the user changed nothing; with no listener set,
                // the export call is skipped but the sheet still closes.
                listener?.onExport(selectedSize, selectedFileType)
                dismiss()
            }
        }
    }

    fun setListener(listener: FileTypeAndQualityListener) {
        this.listener = listener
    }

    interface FileTypeAndQualityListener {
        fun onExport(exportQuality: Int, fileType: String)
    }

    /**
     * Only the two known type strings change visibility; any other value leaves both ticks as they
     * were.
     */
    fun updateFileTypeTicks(fileType: String?) {
        val isPdfType = fileType == "text/pdf"
        if (isPdfType) {
            binding.typePdfTick.visibility = View.VISIBLE
            binding.typeJpgTick.visibility = View.INVISIBLE
        } else if (fileType == "image/*") {
            binding.typeJpgTick.visibility = View.VISIBLE
            binding.typePdfTick.visibility = View.INVISIBLE
        }
    }

    /**
     * Example: a size of 60 shows only the medium tick and makes the other three INVISIBLE,
     * keeping their space in the layout; a size such as 50 hides all four.
     */
    fun updateSizeTicks(size: Int) {
        binding.sizeOriginalTick.visibility = if (size == 100) View.VISIBLE else View.INVISIBLE
        binding.sizeLargeTick.visibility = if (size == 80) View.VISIBLE else View.INVISIBLE
        binding.sizeMediumTick.visibility = if (size == 60) View.VISIBLE else View.INVISIBLE
        binding.sizeSmallTick.visibility = if (size == 40) View.VISIBLE else View.INVISIBLE
    }
}
