/*
 * Shows the pages of a scanning session in a horizontally snapping list and lets the user delete a
 * page, filter the visible page, rename the session and turn all pages into one output file. The
 * activity-scoped view model holds the page list, the session name and the flags capturing,
 * editing, pageIndex and pageCount, so this state outlives the fragment and is shared with the
 * screens that listener opens. Most actions work on the page returned by getAdapterPosition, which
 * is the first visible item. Saving goes through the rename dialog. Its positive click builds the
 * page path list and asks the view model to create the file, and the network-state observer then
 * returns the file's URI to the calling activity and finishes it.
 */
package com.zoho.sign.sdk.documentScanner.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zoho.scanner.edgev2.filter.ImageSegmentation
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.FragmentSignSdkCameraCaptureBinding
import com.zoho.sign.sdk.documentScanner.adapter.SignSDKCaptureImageAdapter
import com.zoho.sign.sdk.documentScanner.model.CapturedImageDetails
import com.zoho.sign.sdk.documentScanner.viewmodel.SignSDKDocScannerViewModel
import com.zoho.sign.sdk.extension.addExtension
import com.zoho.sign.sdk.extension.getBitmapFromPath
import com.zoho.sign.sdk.extension.getOutputFile
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.saveBitmapToPath
import com.zoho.sign.sdk.extension.showToast
import com.zoho.sign.sdk.fragment.SignSDKEditTextAlertDialogFragment
import com.zoho.sign.sdk.interfaces.SignSDKDialogOnClickListener
import com.zoho.sign.sdk.network.NetworkStatus
import com.zoho.sign.sdk.util.SignSDKUtil

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for previewing, filtering, deleting, and saving captured document images.
 * Handles image filter selection, file naming, output file generation, and UI interactions.
 */
class SignSDKCameraCaptureFragment : Fragment(), PopupMenu.OnMenuItemClickListener, SignSDKDialogOnClickListener {

    private lateinit var binding: FragmentSignSdkCameraCaptureBinding
    private lateinit var signSDKUtil: SignSDKUtil
    private lateinit var viewModel: SignSDKDocScannerViewModel
    private lateinit var adapter: SignSDKCaptureImageAdapter
    /**
     * Must be set through setListener before the view is created, because loadCapturedImages calls
     * it from onViewCreated. Reading a lateinit before it is set throws.
     */
    private lateinit var listener: SignSDKScannerActionClickListener
    private lateinit var popupMenu: PopupMenu
    /**
     * Keeps the last posted scroll task so that onDestroy can remove it from handler.
     */
    private var scrollRunnable: Runnable? = null
    /**
     * Bound to the looper of the thread that constructs the fragment. The !! throws if that thread
     * has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)

//region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signSDKUtil = SignSDKUtil.getInstance()
        // The view model is fetched here, before any view code reads it.
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignSdkCameraCaptureBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // The camera opens only for an empty session. capturing stops it from reopening on every
        // resume.
        if (viewModel.capturedImages.isEmpty() && !viewModel.capturing) {
            viewModel.capturing = true
            listener.onScanDismissed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending scroll so that it does not run against a destroyed view.
        scrollRunnable?.let(handler::removeCallbacks)
    }
//endregion

//region Click Handlers

    private fun onCloseClicked(view: View) {
        listener.onScanDismissed()
    }

    private fun onDoneClicked(view: View) {
        // Stores the visible page index so that scrollToNextItem can return to it once, while
        // editing is still true.
        viewModel.pageCount = getAdapterPosition()
        viewModel.editing = true
        listener.onCaptureCancelled()
    }

    private fun onFilterMenuClicked(view: View) {
        showFilterMenu(view)
    }

    private fun onRenameClicked(view: View) {
        // The tag check stops a second dialog from stacking if the button is tapped again while
        // one is showing.
        if (childFragmentManager.findFragmentByTag("editTextAlertDialog") == null) {
            showFileNameDialog()
        }
    }

    private fun onDeleteClicked(view: View) {
        deleteImage(getAdapterPosition())
    }

    private fun onBackPressedClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Each binding view is wired to the handler named beside it. For example, captureImage runs
     * onDoneClicked and doneImage runs onDeleteClicked.
     */
    private fun setClickListeners() {
        binding.cancelImage.setOnClickListener(::onCloseClicked)
        binding.captureImage.setOnClickListener(::onDoneClicked)
        binding.galleryImage.setOnClickListener(::onFilterMenuClicked)
        binding.switchCameraImage.setOnClickListener(::onRenameClicked)
        binding.doneImage.setOnClickListener(::onDeleteClicked)
        binding.flashImage.setOnClickListener(::onBackPressedClicked)
    }
//endregion

//region Setup & UI Init
    private fun setupViews() {
        // Order matters: the adapter must exist before loadCapturedImages and the observers call
        // updateAdapter.
        setupTitle()
        setupRecyclerView()
        loadCapturedImages()
        setClickListeners()
        observeData()
    }

    private fun setupRecyclerView() {
        adapter = SignSDKCaptureImageAdapter(requireContext())
        binding.pagesRecyclerView.adapter = adapter
        // Snapping makes a fling stop on a whole page, so the first visible item is the page on
        // screen.
        PagerSnapHelper().attachToRecyclerView(binding.pagesRecyclerView)
    }

    private fun setupTitle() {
        // The title shows the session name, which also prefills the rename dialog and names the
        // output file.
        binding.hintText.text = viewModel.sessionId
    }

    private fun initViewModel() {
        // Scoped to the activity, so every fragment using the same class in that activity gets
        // this instance.
        viewModel = ViewModelProvider(requireActivity()).get(SignSDKDocScannerViewModel::class.java)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Maps menu ids to the filter codes that setFilter uses, and getFilterMenuId reverses this
        // mapping. An unknown id returns false, so the click is reported as not handled.
        val filterType: Int? = when (item?.itemId) {
            R.id.smoother -> 4
            R.id.magicColor -> 7
            R.id.blackAndWhite -> 3
            R.id.none -> 1
            else -> return false
        }

        setFilter(filterType!!)
        return true
    }
//endregion

//region Filter & Menu Handling
    private fun showFilterMenu(view: View) {
        popupMenu = PopupMenu(requireContext(), view).apply {
            menuInflater?.inflate(R.menu.sign_sdk_scanner_filters_menu, menu)
            // The gravity setter on PopupMenu is only called from API level 23 upward.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                gravity = Gravity.END
            }
            // Checks the item for the visible page's stored filter. Any code other than 3, 4 or 7
            // shows as none.
            menu?.findItem(getFilterMenuId())?.isChecked = true
            setOnMenuItemClickListener(this@SignSDKCameraCaptureFragment)
            show()
        }
    }

    // maps the filter type of the current page to its menu item id
    private fun getFilterMenuId(): Int {
        // Indexes capturedImages by the visible adapter position, so the list and the adapter must
        // hold the same pages in the same order.
        return when (viewModel.capturedImages[getAdapterPosition()].filterType) {
            3 -> R.id.blackAndWhite
            4 -> R.id.smoother
            7 -> R.id.magicColor
            else -> R.id.none
        }
    }
//endregion

//region Data Observation & Update

    // observe captured image data
    private fun observeImages() {
        viewModel.capturedImagesLiveData.observe(viewLifecycleOwner) { images ->
            images?.let {
                // A null or empty list is skipped. Each non-empty update also schedules
                // scrollToNextItem.
                if (it.isNotEmpty()) {
                    updateAdapter(it, shouldScroll = true)
                }
            }
        }
    }

    // observes output file generation status
    private fun observeNetworkState() {
        viewModel.getNetworkState().observe(viewLifecycleOwner) { state ->
            when (state.status) {
                // LOADING shows a progress dialog while the file is created.
                NetworkStatus.LOADING -> signSDKUtil.showProgressDialogFragment(childFragmentManager, requireActivity().resources.getString(R.string.zsign_sdk_doc_scanner_activity_creating_progress_message))
                NetworkStatus.SUCCESS -> {
                    signSDKUtil.dismissProgressDialogFragment()
                    Intent().apply {
                        data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From API 24 a content URI is built through the FileProvider, using
                            // the authority packageName.provider. Older versions pass a plain file
                            // URI. pdfFile must have been set by prepareImagePaths before SUCCESS
                            // arrives, or the !! throws.
                            FileProvider.getUriForFile(requireContext().applicationContext, "${requireContext().applicationContext.packageName}.provider", viewModel.pdfFile!!)
                        } else {
                            Uri.fromFile(viewModel.pdfFile)
                        }
                    }.also { intent ->
                        requireActivity().setResult(93, intent)
                        // The result code and URI go back to the caller and the activity closes.
                        // pdfFile is then cleared for the next run.
                        requireActivity().finish()
                    }
                    viewModel.pdfFile = null
                }
                NetworkStatus.FAILED -> {
                    signSDKUtil.dismissProgressDialogFragment()
                    // Clearing pdfFile on failure lets a later save start fresh. The error message
                    // is shown as a toast.
                    viewModel.pdfFile = null
                    showToast(requireContext(), state.signSDKException.getErrorMessage())
                }
                else -> {}
            }
        }
    }

    private fun observeData() {
        observeImages()
        observeNetworkState()
    }

//endregion

//region Output File Generation and Captured Image Update
    private fun prepareImagePaths() {
        // Picks the cropped image for pages with filter type 1 and the filtered image otherwise.
        // Page order follows capturedImages.
        viewModel.capturedImages
            .map { if (it.filterType == 1) it.cropImagePath else it.filterImagePath }
            .let {
                // The output file is named from sessionId, which positiveClickListener has just
                // set with its extension.
                viewModel.pdfFile = requireActivity().getOutputFile(viewModel.sessionId, viewModel.logTag)
                // Progress and the result come back through getNetworkState, which
                // observeNetworkState handles.
                viewModel.createPdf(ArrayList(it))
            }
    }

    private fun loadCapturedImages() {
        // If pageIndex is above zero, pages exist and the LiveData list is shown without
        // scrolling. A value that is not an ArrayList is skipped by the safe cast. With no pages
        // and no capture under way, capturing is set and the listener is called. Otherwise the
        // screen backs out.
        when {
            viewModel.pageIndex > 0 -> (viewModel.capturedImagesLiveData.value as? ArrayList<CapturedImageDetails>)?.let { updateAdapter(it) }
            !viewModel.capturing -> {
                listener.onScanDismissed()
                viewModel.capturing = true
            }
            else -> requireActivity().onBackPressed()
        }
    }
//endregion

//region File Name / Deletion
    private fun showFileNameDialog() {
        // Prefills the field with sessionId. The tag is the one onRenameClicked checks for.
        signSDKUtil.showEditTextAlertDialog(
            getString(R.string.zsign_sdk_doc_scanner_activity_confirm_file_name_dialog_title),
            getString(R.string.zsign_sdk_doc_scanner_activity_file_name_dialog_hint),
            viewModel.sessionId, true,
            getString(R.string.zsign_sdk_save)
        ).show(childFragmentManager, "editTextAlertDialog")
    }

    /**
     * Called by the child dialog once onAttachFragment has made this fragment its listener. value
     * must be a String, otherwise the cast throws.
     */
    override fun positiveClickListener(value: Any, fieldType: String, requestCode: Int) {
        hideKeyboard()
        viewModel.sessionId = (value as String).addExtension()
        prepareImagePaths()
    }

    override fun cancelClickListener(tag: String?, requestCode: Int) {
        hideKeyboard()
    }

    private fun deleteImage(adapterPosition: Int) {
        val size = viewModel.capturedImages.size
        // Guards against an out-of-range index. For example, with size 3 and position 3 nothing
        // happens.
        if (size > 0 && size > adapterPosition) {
            val image = viewModel.capturedImages.removeAt(adapterPosition)
            // pageIndex is decremented so that it stays in step with the list length, which
            // loadCapturedImages relies on. The page's crop file and saved file are deleted.
            viewModel.pageIndex--
            File(image.cropImagePath).delete()
            File(image.savedImagePath).delete()

            showToast(requireContext(),
                getString(R.string.zsign_sdk_doc_scanner_activity_delete_message)
            )

            // Removing the last page calls the same listener method that onResume uses for an
            // empty session, instead of showing an empty list.
            if (viewModel.capturedImages.isEmpty()) {
                listener.onScanDismissed()
            } else {
                adapter.submitList(viewModel.capturedImages)
                // notifyDataSetChanged redraws every item after the same list instance is
                // submitted again.
                adapter.notifyDataSetChanged()
            }
        }
    }
//endregion

//region RecyclerView Helpers
    private fun getAdapterPosition(): Int {
        // Returns the first visible item, which with snapping is the page on screen. A missing
        // layout manager throws.
        return binding.pagesRecyclerView.layoutManager?.let {
            (it as LinearLayoutManager).findFirstVisibleItemPosition()
        } ?: throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.LinearLayoutManager")
    }

    private fun scheduleScroll() {
        scrollRunnable = Runnable { scrollToNextItem() }
        // The 100 ms delay lets the list lay out newly submitted items before the visible
        // positions are read.
        handler.postDelayed(scrollRunnable!!, 100)
    }

    private fun scrollToNextItem() {
        val layoutManager = binding.pagesRecyclerView.layoutManager as LinearLayoutManager? ?: return
        val nextPosition = layoutManager.findLastVisibleItemPosition()
        // Scrolls only when a later page exists. After the editor, editing sends the list back
        // to the saved pageCount once, then it reverts to moving one page forward.
        if (nextPosition < adapter.itemCount - 1) {
            // For example, with 5 items and page 2 last visible, the list moves to page 3. If
            // editing is set, it moves to pageCount instead, and editing is cleared so that this
            // happens only once.
            val scrollPosition = if (viewModel.editing) viewModel.pageCount else layoutManager.findLastVisibleItemPosition() + 1
            viewModel.editing = false
            layoutManager.smoothScrollToPosition(binding.pagesRecyclerView, RecyclerView.State(), scrollPosition)
        }
    }

    private fun updateAdapter(images: ArrayList<CapturedImageDetails>, shouldScroll: Boolean = false) {
        adapter.submitList(images)
        if (shouldScroll) scheduleScroll()
    }
//endregion

//region Filter Application
    private fun setFilter(filterType: Int) {
        binding.progressBar.setVisibility(View.VISIBLE)
        // The filter always starts from the cropped image, never from an earlier filter result, so
        // filters do not stack.
        val imageSegmentation = ImageSegmentation()
        // The position is read before the background work starts, so the result goes to that page
        // even if the user scrolls meanwhile.
        val position = getAdapterPosition()
        val capturedImage = viewModel.capturedImages[position]
        val originalImage = getBitmapFromPath(capturedImage.cropImagePath)
        imageSegmentation.setBitmap(originalImage)
        imageSegmentation.rotateFilterImage(0)

        // Conversion and the file write run on IO. The filter type, the bitmap release and the
        // adapter refresh run back on Main.
        CoroutineScope(Dispatchers.IO).launch {
            val convertedBitmap = imageSegmentation.setConvertImage(filterType)
            saveBitmapToPath(convertedBitmap, capturedImage.filterImagePath)
            withContext(Dispatchers.Main) {
                capturedImage.filterType = filterType
                viewModel.capturedImages[position] = capturedImage
                // The source bitmap is recycled only after the filtered copy has been saved.
                originalImage.recycle()
                imageSegmentation.clearImage()
                adapter.notifyItemChanged(position)
                binding.progressBar.setVisibility(View.GONE)
            }
        }
    }
//endregion

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Connects the rename dialog's clicks to this fragment whenever that dialog is attached as
        // a child.
        if (childFragment is SignSDKEditTextAlertDialogFragment) {
            childFragment.setListener(this)
        }
    }

    /**
     * Must be called before the fragment's view is created, since onViewCreated and onResume use
     * listener.
     */
    fun setListener(listener: SignSDKScannerActionClickListener) {
        this.listener = listener
    }
}
