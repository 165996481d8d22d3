/*
 * Shows a document's pages in a pager, starting at a page chosen by the fragment's arguments.
 * onViewCreated reads the "docImageList" and "initialPosition" arguments, decodes that page's
 * preview into a separate image view, and attaches a ZoomDocumentVPAdapter. updateDocumentList
 * later replaces the list and adapter, clears Glide's caches, and scrolls to a given page. While
 * the view exists, back presses go to the listener's onTabReselected. binding is only set in
 * onCreateView, so scrollToPosition, setCurrentPage and updateDocumentList must not run before the
 * view is created.
 */
package com.zoho.android.documentscanner.fragments

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.TabFragmentListener
import com.zoho.android.documentscanner.adapters.ZoomDocumentVPAdapter
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.FragmentDocumentZoomBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DocumentZoomFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDocumentZoomBinding
    private var docImageList: ArrayList<Page>? = null
    private var tabFragmentListener: TabFragmentListener? = null
    /**
     * Index into docImageList for both the preview image and the first pager page; it stays 0 when
     * the argument is missing.
     */
    private var initialPosition = 0

    companion object {
        /**
         * Jumps straight to the page because smoothScroll is false; scrollToPosition reaches this
         * through a posted runnable.
         */
        fun setCurrentPage(fragment: DocumentZoomFragment, position: Int) {
            fragment.binding.zoomDocumentViewPager.setCurrentItem(position, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentZoomBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The safe cast leaves docImageList null when the entry is missing or is not an
            // ArrayList, and then no preview or adapter is set up.
            docImageList = it.getSerializable("docImageList") as? ArrayList<Page>
            initialPosition = it.getInt("initialPosition", 0)
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; because it is
        // enabled, the activity's default back handling does not run while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    notifyBackPressed()
                }
            })

        binding.zoomDocumentImage.setOnClickListener(FragmentClickListener2(this, 4))

        // An empty list skips both the preview and the adapter, so the pager has no adapter.
        docImageList?.let { list ->
            if (list.isNotEmpty()) {
                binding.zoomDocumentImage.setImageBitmap(
                    BitmapFactory.decodeFile(
                        list[initialPosition].previewPath
                    )
                )
                val adapter = ZoomDocumentVPAdapter(
                    list, DocumentZoomRefreshAction(this, 0)
                )
                binding.zoomDocumentViewPager.adapter = adapter
                binding.zoomDocumentViewPager.setCurrentItem(initialPosition, false)
            }
        }
    }

    fun notifyBackPressed() {
        tabFragmentListener?.onTabReselected()
    }

    fun scrollToPosition(position: Int) {
        // Posting waits until the pager has handled the adapter swap that comes just before it in
        // updateDocumentList, and only then moves to the page.
        binding.zoomDocumentViewPager.post { setCurrentPage(this, position) }
    }

    fun setTabFragmentListener(tabFragmentListener: NewDocumentEditActivity) {
        this.tabFragmentListener = tabFragmentListener
    }

    fun updateDocumentList(position: Int, updatedDocImageList: ArrayList<Page>) {
        docImageList = updatedDocImageList

        // With both Glide caches cleared, the new adapter loads pages from their files instead of
        // cached images; Glide requires memory clearing on the main thread and disk clearing off
        // it.
        val glide = Glide.get(requireContext())
        glide.clearMemory()
        // The disk cache may only be cleared off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            Glide.get(requireContext()).clearDiskCache()
        }

        val updatedAdapter = ZoomDocumentVPAdapter(
            updatedDocImageList, DocumentZoomRefreshAction(this, 1)
        )
        binding.zoomDocumentViewPager.adapter = updatedAdapter
        updatedAdapter.notifyDataSetChanged()
        scrollToPosition(position)
    }
}
