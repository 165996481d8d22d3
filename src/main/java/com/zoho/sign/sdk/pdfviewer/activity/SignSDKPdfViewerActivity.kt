/*
 * Shows a document's pages as a scrolling list of images under a toolbar that carries the document
 * name. The screen fills its ViewModel from the launch intent, works out the folder that holds the
 * page images, and sizes the pager to the screen height minus the toolbar. It then hands one page
 * model per page to the adapter, which loads each image.
 */
package com.zoho.sign.sdk.pdfviewer.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.activity.SignSDKBaseActivity
import com.zoho.sign.sdk.databinding.ActivitySignSdkPdfViewerBinding
import com.zoho.sign.sdk.extension.getCacheDirectory
import com.zoho.sign.sdk.pdfviewer.adapter.SignSDKPdfImageAdapter
import com.zoho.sign.sdk.pdfviewer.model.PDFPagePositionModel
import com.zoho.sign.sdk.pdfviewer.viewmodel.SignSDKPdfViewerViewModel
import java.io.File

internal class SignSDKPdfViewerActivity : SignSDKBaseActivity() {
    private lateinit var binding: ActivitySignSdkPdfViewerBinding
    private lateinit var viewModel: SignSDKPdfViewerViewModel
    private lateinit var adapter: SignSDKPdfImageAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_sign_sdk_pdf_viewer
        )
        binding.lifecycleOwner = this
        init(savedInstanceState)
    }

    private fun init(savedInstanceState: Bundle?) {
        // The order matters: the ViewModel must exist before the intent is read into it, and
        // initView and setupAdapter read the documentName, rootDirectory and totalPages values
        // that this step fills in.
        setupViewModel()
        getIntentValue(savedInstanceState)
        initView()
        setupAdapter()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this)[SignSDKPdfViewerViewModel::class.java]
    }

    private fun getIntentValue(savedInstanceState: Bundle?) {
        // A ViewModel from ViewModelProvider keeps its values across configuration changes, so the
        // intent is read only when the activity is first created.
        if(savedInstanceState == null) {
            viewModel.updateIntentValue(intent)
            if(viewModel.versionId.isNotEmpty()) {
                val documentPath = getCacheDirectory(viewModel.requestId)
                // The folder ends with a separator so the adapter can append the document id
                // directly; for example, "/cache/r1" and version "v2" give "/cache/r1/v2/".
                val rootDirectory = "$documentPath${File.separator}${viewModel.versionId}${File.separator}"
                viewModel.rootDirectory = rootDirectory
            }
        }
    }

    private fun initView() {
        binding.toolBar.title = viewModel.documentName
        binding.toolBar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun setupAdapter() {
        adapter = SignSDKPdfImageAdapter()
        binding.pdfViewerViewPager.adapter = adapter
        val display = binding.pdfViewerContainer.context.getDisplay()
        val width = display!!.width
        val height = display.height
        // Measuring with spec 0 (UNSPECIFIED) gives the toolbar a measured height before layout
        // has run.
        binding.toolBar.measure(0,0)
        // For example, a 2000 px display and a 150 px toolbar leave 1850 px for the pager.
        val imageViewPagerHeight = height - binding.toolBar.measuredHeight
         adapter.setAdapterData(viewModel.rootDirectory, width, imageViewPagerHeight,this)
        val list = arrayListOf<PDFPagePositionModel>()
        // Builds one model per page with page numbers starting at 0; a totalPages of 0 gives an
        // empty list.
        for(pageNo in 0 until viewModel.totalPages) {
            list.add(PDFPagePositionModel(viewModel.documentId, pageNo))
        }
        binding.pdfViewerLoader.visibility = View.GONE
        adapter.submitList(list)
    }
}
