/*
 * Shows a document's pages as a scrollable list of page images. On the first creation only, the
 * view model reads its data from the launching intent and, when there is a version id, gets a root
 * directory built from the cache folder path. On later recreations the view model keeps those
 * values. The screen size less the toolbar's measured height becomes the page area. That area and
 * the root directory go to the adapter through configure before the page list is submitted,
 * because binding reads them.
 */
package com.zoho.sign.sdk.pdfviewer.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.ZSSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkPdfViewerBinding
import com.zoho.sign.sdk.extension.applySystemBarInsets
import com.zoho.sign.sdk.extension.getCacheFolderPath
import com.zoho.sign.sdk.pdfviewer.adapter.ZSSDKPdfImageAdapter
import com.zoho.sign.sdk.pdfviewer.model.PDFPagePositionModel
import com.zoho.sign.sdk.pdfviewer.viewmodel.ZSSDKPdfViewerViewModel
import java.io.File
import java.util.ArrayList

class ZSSDKPdfViewerActivity : ZSSDKBaseActivity() {

    private lateinit var binding: ActivitySignSdkPdfViewerBinding
    private lateinit var viewModel: ZSSDKPdfViewerViewModel
    private lateinit var adapter: ZSSDKPdfImageAdapter

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_sdk_pdf_viewer)
        applySystemBarInsets(binding.root, window)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[ZSSDKPdfViewerViewModel::class.java]
        // A saved state means the retained view model already holds the intent data and root
        // directory, so they are not reloaded.
        if (savedInstanceState == null) {
            viewModel.loadFromIntent(intent)
            if (viewModel.getVersionId().isNotEmpty()) {
                // The trailing separator lets the adapter append the document id directly, giving
                // cache/requestId/versionId/ followed by documentId.
                val format =
                    getCacheFolderPath(this, viewModel.getRequestId()) + File.separator + viewModel.getVersionId() + File.separator
                viewModel.setRootDirectory(format)
            }
        }

        binding.toolBar.title = viewModel.getDocumentName()
        binding.toolBar.setNavigationOnClickListener {
            finish()
        }
        adapter = ZSSDKPdfImageAdapter()
        binding.pdfViewerViewPager.adapter = adapter
        // From API 30 the display comes from the view's context, and before that from the
        // deprecated WindowManager default display.
        val display: Display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.pdfViewerContainer.context.display!!
        } else {
            val window = binding.pdfViewerContainer.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            window.defaultDisplay
        }
        val width = display.width
        val height = display.height
        // Measuring with unspecified specs gives the toolbar's desired height before layout. For a
        // 2340 px tall display and a 168 px toolbar, pages get 2172 px.
        binding.toolBar.measure(0, 0)
        val finalHeight = height - binding.toolBar.measuredHeight
        adapter.configure(viewModel.getRootDirectory(), width, finalHeight, this)
        val imageList: MutableList<PDFPagePositionModel> = ArrayList()
        // Page numbers run from 0 to total pages minus one, and a total of zero submits an empty
        // list.
        for (pageNumber in INITIAL_INDEX until viewModel.getTotalPages()) {
            imageList.add(
                PDFPagePositionModel(viewModel.getDocumentId(), pageNumber)
            )
        }
        binding.pdfViewerLoader.visibility = View.GONE
        adapter.submitList(imageList)
    }
}
