/*
 * Lets the user pick the share file type (PDF or JPG), picture quality, page size and orientation
 * in a full-height bottom sheet before sharing. onViewCreated reads the pages, the starting size
 * and orientation, and a JSON table of file sizes from the fragment arguments. File type and
 * quality are read from AppPreferences and written back there on every tap. Size picks from
 * DocumentSizeAdapter go through sizeInterface into applyDocumentSize, which pushes the selection
 * to SharePagesAdapter. That adapter reports page ratios back through sharePagesAdapterFunction
 * into the same Page objects that Done hands to onDoneClicked.
 */
package com.zoho.android.documentscanner.utils.share

import com.google.gson.Gson
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.NewFileTypeQualitySizeBottomSheetBinding
import com.zoho.android.documentscanner.edit.resize.adapter.DocumentSizeAdapter
import com.zoho.android.documentscanner.size.FileQualitySize
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.Log

/**
 * onDoneClicked receives the selected size name, the orientation and the page list, in that order.
 */
class NewFileTypeQualitySizeBottomSheet(private val onDoneClicked: (String, String, List<Page>?) -> Unit) : BottomSheetDialogFragment(),
    View.OnClickListener {
    /**
     * The same list instance goes to SharePagesAdapter, so ratio updates from the adapter change
     * these Page objects before they reach onDoneClicked.
     */
    private var pagesList: List<Page>? = null
    /**
     * Assigned in onViewCreated; applyDocumentSize and the orientation clicks assume it is already
     * set.
     */
    private lateinit var sharePagesAdapter: SharePagesAdapter

    /**
     * Built lazily with requireContext, so the first access must happen while the fragment is
     * attached.
     */
    val appPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }

    private val sizeGSon: Gson by lazy { Gson() }

    /**
     * Both selections start from the arguments in onViewCreated and are changed only by clicks and
     * applyDocumentSize.
     */
    private var selectedDocumentSize: String = ""
    private var selectedOrientation: String = ""

    private lateinit var binding: NewFileTypeQualitySizeBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = NewFileTypeQualitySizeBottomSheetBinding.inflate(inflater, container, false)
        binding = view
        return binding.root
    }

    /**
     * The dialog's sheet view is looked up here, when the dialog is showing, and is skipped if the
     * view is not found.
     */
    override fun onStart() {
        super.onStart()
        val d = dialog

        val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {

            // MATCH_PARENT makes the expanded sheet fill the screen height.
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down from expanded hides the sheet instead of stopping
            // at the peek height.
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.main.background = ColorUtils.getThemeBackgroundDrawable(requireContext())

        // The "pagesList" argument must be present, because the result is cast to a non-null List
        // and the adapter below uses !! on it.
        pagesList = arguments?.getSerializable("pagesList") as List<Page>
        selectedDocumentSize = arguments?.getString("documentSize") ?: "Autofit"
        selectedOrientation = arguments?.getString("documentOrientation") ?: "Portrait"
        sharePagesAdapter = SharePagesAdapter(pagesList!!, sharePagesAdapterFunction)
        sharePagesAdapter.setSelectedSizeAndOrientation(selectedDocumentSize, selectedOrientation)
        binding.pagesViewPager.adapter = sharePagesAdapter

        // The orientation choice is shown only for a fixed page size, and applyDocumentSize hides
        // it again when Autofit is picked.
        if (selectedDocumentSize != "Autofit")
        {
            binding.viewAsLayout.visibility = View.VISIBLE
        }

        // Reflect current selected orientation
        binding.portraitTick.visibility =
            if (selectedOrientation == "Portrait") View.VISIBLE else View.GONE
        binding.landscapeTick.visibility =
            if (selectedOrientation == "Landscape") View.VISIBLE else View.GONE


        // file type
        updateFormatTicks(appPreferences.shareFileType)

        // picture size
        updateSizeTicks(appPreferences.pictureQuality)

        displayFileSizes()
        // The adapter gets the starting size so it can mark the current choice, and it reports new
        // picks through sizeInterface.
        val documentSizeRVAdapter = DocumentSizeAdapter(selectedDocumentSize, sizeInterface)
        binding.documentSizeRV.adapter = documentSizeRVAdapter

        // all listeners
        binding.portraitLayout.setOnClickListener(this)
        binding.landscapeLayout.setOnClickListener(this)
        binding.pdfLayout.setOnClickListener(this)
        binding.jpgLayout.setOnClickListener(this)
        binding.originalLayout.setOnClickListener(this)
        binding.largeLayout.setOnClickListener(this)
        binding.mediumLayout.setOnClickListener(this)
        binding.smallLayout.setOnClickListener(this)
        binding.doneBtn.setOnClickListener(this)
    }

    /**
     * Parses the FILE_SIZE JSON into FileQualitySize and fills the four size labels from
     * availableSizeList. It uses pdfSize or jpgSize depending on the saved file type, and it runs
     * again after each format tap so the labels follow the format.
     */
    fun displayFileSizes() {
        val fileSizeJson = arguments?.getString("FILE_SIZE")
        Log.logDebug("FileSizeDisplay", "KEY_FILE_SIZE from bundle: $fileSizeJson")

        val sizeList = arguments?.getString("FILE_SIZE")?.let {
            // The anonymous TypeToken subclass gives Gson the target type.
            val t = object : TypeToken<FileQualitySize>() {}.type

            (sizeGSon.fromJson(it, t) as FileQualitySize).availableSizeList
        }

        Log.logDebug("FileSizeDisplay", "Parsed sizeList: ${sizeList?.size ?: "null"}")

        // Indexes 0 to 3 map to original, large, medium and small, and any extra entries are
        // ignored. If the argument is missing or the list is shorter, the labels keep their layout
        // state.
        if (sizeList != null && sizeList.size >= 4) {
            // showing size according to the file type
            val showPdfSize = appPreferences.shareFileType == 0

            binding.run {
                originalSize.text = if(showPdfSize) sizeList.get(0).pdfSize else sizeList.get(0).jpgSize
                originalSize.visibility = View.VISIBLE
                Log.logDebug("FileSizeDisplay", "Original: ${originalSize.text}")

                largeSize.text = if(showPdfSize) sizeList.get(1).pdfSize else sizeList.get(1).jpgSize
                largeSize.visibility = View.VISIBLE
                Log.logDebug("FileSizeDisplay", "Large: ${largeSize.text}")

                mediumSize.text = if(showPdfSize) sizeList.get(2).pdfSize else sizeList.get(2).jpgSize
                mediumSize.visibility = View.VISIBLE
                Log.logDebug("FileSizeDisplay", "Medium: ${mediumSize.text}")

                smallSize.text = if(showPdfSize) sizeList.get(3).pdfSize else sizeList.get(3).jpgSize
                smallSize.visibility = View.VISIBLE
                Log.logDebug("FileSizeDisplay", "Small: ${smallSize.text}")
            }
        } else {
            Log.logDebug(
                "FileSizeDisplay",
                "sizeList is null or has fewer than 4 entries, skipping display"
            )
        }
    }

    /**
     * 0 ticks PDF and 1 ticks JPG, and any other value leaves both ticks hidden.
     */
    fun updateFormatTicks(format: Int) {
        binding.pdfTick.visibility = if (format == 0) View.VISIBLE else View.GONE
        binding.jpgTick.visibility = if (format == 1) View.VISIBLE else View.GONE
    }

    /**
     * Only the quality values 100, 80, 60 and 40 match a row. For example, a saved 70 hides all
     * four ticks.
     */
    fun updateSizeTicks(quality: Int) {
        binding.run {
            originalTick.visibility = if (quality == 100) View.VISIBLE else View.GONE
            largeTick.visibility = if (quality == 80) View.VISIBLE else View.GONE
            mediumTick.visibility = if (quality == 60) View.VISIBLE else View.GONE
            smallTick.visibility = if (quality == 40) View.VISIBLE else View.GONE
        }
    }

    /**
     * Autofit forces Portrait and hides the orientation choice. The five named sizes show the
     * choice and keep the current orientation. An unknown string leaves the selection unchanged,
     * but it is still pushed to the adapter below.
     */
    private fun applyDocumentSize(size: String) {
        if (size.contentEquals("Autofit")) {
            binding.viewAsLayout.visibility = View.GONE
            selectedDocumentSize = "Autofit"
            selectedOrientation = "Portrait"
            binding.portraitTick.visibility = View.VISIBLE
            binding.landscapeTick.visibility = View.GONE
        } else if (size.contentEquals("A4")) {
            binding.viewAsLayout.visibility = View.VISIBLE
            selectedDocumentSize = "A4"
        } else if (size.contentEquals("A3")) {
            binding.viewAsLayout.visibility = View.VISIBLE
            selectedDocumentSize = "A3"
        } else if (size.contentEquals("A5")) {
            binding.viewAsLayout.visibility = View.VISIBLE
            selectedDocumentSize = "A5"
        } else if (size.contentEquals("US Letter")) {
            binding.viewAsLayout.visibility = View.VISIBLE
            selectedDocumentSize = "US Letter"
        } else if (size.contentEquals("US Legal")) {
            binding.viewAsLayout.visibility = View.VISIBLE
            selectedDocumentSize = "US Legal"
        }
        sharePagesAdapter.setSelectedSizeAndOrientation(selectedDocumentSize, selectedOrientation)
    }

    /**
     * The ratio is stored as comma-joined text, so x 3 and y 4 become "3,4". The position must be
     * a valid index of pagesList.
     */
    private fun updatePageResizeRatio(position: Int, toRatioX: Int, toRatioY: Int) {
        pagesList?.get(position)?.pageResizeRatioJsonString = "$toRatioX,$toRatioY"
    }

    /**
     * File type and quality are saved to preferences as soon as they are tapped, while size and
     * orientation are delivered only through Done.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.portraitLayout -> {
                selectedOrientation = "Portrait"
                binding.portraitTick.visibility = View.VISIBLE
                binding.landscapeTick.visibility = View.GONE
                sharePagesAdapter.setSelectedSizeAndOrientation(
                    selectedDocumentSize,
                    selectedOrientation
                )
            }

            R.id.landscapeLayout -> {
                selectedOrientation = "Landscape"
                binding.portraitTick.visibility = View.GONE
                binding.landscapeTick.visibility = View.VISIBLE
                sharePagesAdapter.setSelectedSizeAndOrientation(
                    selectedDocumentSize,
                    selectedOrientation
                )
            }

            // The preference is saved before displayFileSizes runs because that method reads
            // shareFileType to choose which sizes to show.
            R.id.pdfLayout -> {
                updateFormatTicks(0)
                appPreferences.shareFileType = 0
                displayFileSizes()
            }

            R.id.jpgLayout -> {
                updateFormatTicks(1)
                appPreferences.shareFileType = 1
                displayFileSizes()

            }

            R.id.originalLayout -> {
                updateSizeTicks(100)
                appPreferences.pictureQuality = 100
            }

            R.id.largeLayout -> {
                updateSizeTicks(80)
                appPreferences.pictureQuality = 80
            }

            R.id.mediumLayout -> {
                updateSizeTicks(60)
                appPreferences.pictureQuality = 60
            }

            R.id.smallLayout -> {
                updateSizeTicks(40)
                appPreferences.pictureQuality = 40
            }

            // The callback runs before dismiss and receives pagesList with any ratios the adapter
            // wrote into it.
            R.id.doneBtn -> {
                onDoneClicked.invoke(selectedDocumentSize, selectedOrientation, pagesList)
                dismiss()
            }

        }
    }

    /**
     * These properties are set during construction, so they exist before onViewCreated passes them
     * to the adapters.
     */
    private val sizeInterface: (String) -> Unit = { size ->
        applyDocumentSize(size)
    }

    /**
     * Forwards the adapter's page position and ratio pair to updatePageResizeRatio.
     */
    private val sharePagesAdapterFunction: (Int, Int, Int) -> Unit = { position, ratioX, ratioY ->
        updatePageResizeRatio(position, ratioX, ratioY)
    }
}
