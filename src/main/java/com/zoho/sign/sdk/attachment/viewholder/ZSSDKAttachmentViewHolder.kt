/*
 * Renders one attachment row and turns taps on it into listener callbacks. bind sets the whole
 * row: name, page count, action icon, thumbnail, status views, size label, progress and listeners.
 * bindAttachment is a lighter refresh that redraws only the status-dependent parts and reuses the
 * isSigned value kept by the last bind. updateStatusViews chooses which of the placeholder,
 * thumbnail, progress and retry views are visible from the status. Taps are only delivered after
 * bind or bindAttachment has attached listeners, and the handlers read the stored isSigned and
 * listener.
 */
package com.zoho.sign.sdk.attachment.viewholder

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.adapter.ZSSDKAttachmentClickListener
import com.zoho.sign.sdk.databinding.LayoutZsSdkUploadedDocumentItemBinding
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.joinWithSpace
import com.zoho.sign.sdk.extension.roundToTwoDecimals
import com.zoho.sign.sdk.extension.unboxFloatOrZero
import com.zoho.sign.sdk.util.ZSSDKUtil
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

internal class ZSSDKAttachmentViewHolder private constructor(
    private val binding: LayoutZsSdkUploadedDocumentItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bind and read when the action button is tapped; stays false if only bindAttachment
     * has run on this holder.
     */
    private var isSigned: Boolean = false
    /**
     * Replaced on each bind or bindAttachment; every callback goes through it and is skipped when
     * it is null.
     */
    private var uploadAttachmentClickListener: ZSSDKAttachmentClickListener? = null
    private val zsSdkUtil: ZSSDKUtil = ZSSDKUtil.getInstance()

    /**
     * Secondary constructor for rendering the view
     *
     */
    constructor(parent: ViewGroup) : this(
        LayoutZsSdkUploadedDocumentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
        ),
    )

    /**
     * Initialisation of views
     *
     * @param isSigned
     * @param attachment
     * @param uploadAttachmentClickListener
     */
    fun bind(
        isSigned: Boolean,
        attachment: DomainAttachmentModel,
        uploadAttachmentClickListener: ZSSDKAttachmentClickListener?,
    ) {
        this.isSigned = isSigned
        this.uploadAttachmentClickListener = uploadAttachmentClickListener
        binding.uploadDocName.text = attachment.attachmentName
        // A page count below one hides the page label; exactly 1 uses the singular string and
        // anything higher the plural one, so 5 shows the plural text filled with "5".
        if (attachment.totalPages < 1) {
            binding.uploadDocType.isVisible = false
        } else {
            val totalPages = attachment.totalPages
            binding.uploadDocType.text = when {
                totalPages == 1 -> zsSdkUtil.getFormattedString(R.string.zsign_sdk_number_of_page_in_uploaded_document_text, 1.toString())
                else -> zsSdkUtil.getFormattedString(R.string.zsign_sdk_number_of_pages_in_uploaded_document_text, totalPages.toString())
            }
            binding.uploadDocType.isVisible = true
        }

        // Signed rows show the download icon and other rows the cancel icon; onAttachmentClick
        // branches on the same flag.
        if (isSigned) {
            binding.uploadMoreBtn.setImageResource(R.drawable.zs_sdk_ic_download)
        } else {
            binding.uploadMoreBtn.setImageResource(R.drawable.zs_sdk_ic_upload_cancel)
        }

        loadImage(attachment)
        updateStatusViews(attachment)
        // The size line shows only for UPLOADED and NEWLY_UPLOADED, the same statuses for which
        // updateStatusViews shows the thumbnail.
        if (attachment.status != DocumentUploadStatus.UPLOADED.status && attachment.status != DocumentUploadStatus.NEWLY_UPLOADED.status) {
            binding.docSizeGroup.isVisible = false
        } else {
            binding.docSizeGroup.isVisible = true
            binding.uploadDocSize.text = zsSdkUtil.getFormattedString(
                R.string.zsign_sdk_uploaded_document_size_in_mb,
                attachment.attachmentSize.bytesToMegabytes().formatFloatCeiling().toString(),
            )
        }

        // Progress text is rewritten for every status, even when its container is hidden.
        updateProgress(attachment.progress, attachment.attachmentSize)
        bindClickListeners(attachment)
    }

    /**
     * Load the image in the view
     *
     * @param domainAttachment
     */
    fun loadImage(domainAttachment: DomainAttachmentModel) {
        // Only the first page's image string is used as the thumbnail; with no pages an empty
        // string is passed on.
        val imageBase64String =
            if (domainAttachment.pages.isNotEmpty()) {
                domainAttachment.pages[0].imageString
            } else {
                ""
            }
        val uploadDocImage = binding.uploadDocImage
        val bitmap = ZSSDKUtil.getInstance().decodeBitmap(imageBase64String)
        // Coil loads into the view asynchronously and shows the placeholder both while loading and
        // on error.
        val imageLoader: ImageLoader = Coil.imageLoader(uploadDocImage.context)
        val request: ImageRequest = ImageRequest.Builder(uploadDocImage.context)
            .data(bitmap)
            .target(uploadDocImage)
            .placeholder(R.drawable.zs_sdk_place_holder)
            .error(R.drawable.zs_sdk_place_holder)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Update the views
     *
     * @param domainAttachment
     */
    fun updateStatusViews(domainAttachment: DomainAttachmentModel) {
        // Statuses are checked in order and the first match wins; a status that matches none
        // leaves every view as the previous bind left it, which matters because holders are
        // recycled.
        when {
            domainAttachment.status == DocumentUploadStatus.UPLOADING.status -> {
                binding.uploadDocPlaceHolderImage.isVisible = true
                binding.uploadDocImage.isVisible = false
                binding.uploadStatusFrame.isVisible = true
                binding.uploadProgressContainer.isVisible = true
                binding.uploadRetryContainer.isVisible = false
            }

            // All four failure statuses share one layout: the retry container replaces the
            // progress container and its text is set to the retry message.
            domainAttachment.status == DocumentUploadStatus.FAILURE.status ||
                domainAttachment.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status ||
                domainAttachment.status == DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status ||
                domainAttachment.status == DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status
            -> {
                binding.uploadDocPlaceHolderImage.isVisible = true
                binding.uploadDocImage.isVisible = false
                binding.uploadStatusFrame.isVisible = true
                binding.uploadRetryContainer.isVisible = true
                binding.uploadProgressContainer.isVisible = false
                binding.uploadDocPendingContainer.isVisible = false
                binding.uploadDocRetryText.text = zsSdkUtil.getStringResource(R.string.zsign_sdk_upload_fail_retry_text)
            }

            domainAttachment.status == DocumentUploadStatus.UPLOADED.status || domainAttachment.status == DocumentUploadStatus.NEWLY_UPLOADED.status -> {
                binding.uploadDocPlaceHolderImage.isVisible = false
                binding.uploadDocImage.isVisible = true
                binding.uploadStatusFrame.isVisible = false
                binding.uploadRetryContainer.isVisible = false
                binding.uploadProgressContainer.isVisible = false
            }

            // NEW and RETRY show only the placeholder, with no status frame.
            domainAttachment.status == DocumentUploadStatus.NEW.status || domainAttachment.status == DocumentUploadStatus.RETRY.status -> {
                binding.uploadDocPlaceHolderImage.isVisible = true
                binding.uploadDocImage.isVisible = false
                binding.uploadStatusFrame.isVisible = false
                binding.uploadProgressContainer.isVisible = false
                binding.uploadRetryContainer.isVisible = false
            }
        }
    }

    /**
     * Bind the click listener
     *
     * @param domainAttachment
     */
    fun bindClickListeners(domainAttachment: DomainAttachmentModel) {
        // The accessibility label is the delete-file string followed by the attachment name.
        binding.uploadMoreBtn.contentDescription =
            zsSdkUtil.getStringResource(R.string.zsign_sdk_delete_file).joinWithSpace(
                domainAttachment.attachmentName,
            )
        // Listeners capture this attachment, so a recycled holder acts on whichever model was
        // bound last.
        binding.uploadMoreBtn.setOnClickListener {
            onAttachmentClick(domainAttachment)
        }
        binding.uploadRetryContainer.setOnClickListener {
            onRetryClick(domainAttachment)
        }
        // Returning false leaves the touch unconsumed, so the view still handles the event and its
        // clicks after onDocumentTouch runs.
        binding.uploadDocParentContainer.setOnTouchListener { _, event ->
            onDocumentTouch(domainAttachment, event)
            false
        }
    }

    /**
     * Call back function when the more button of the document is clicked
     *
     * @param domainAttachment
     */
    private fun onAttachmentClick(domainAttachment: DomainAttachmentModel) {
        // Signed rows report onAttachmentDelete, other rows onAttachmentClick.
        if (isSigned) {
            uploadAttachmentClickListener?.onAttachmentDelete(domainAttachment)
        } else {
            uploadAttachmentClickListener?.onAttachmentClick(domainAttachment)
        }
    }

    /**
     * When user touches the document
     *
     * @param domainAttachment
     * @param event
     */
    private fun onDocumentTouch(
        domainAttachment: DomainAttachmentModel,
        event: MotionEvent,
    ) {
        // Acts on the press, not the release: RETRY rows ask for a retry and UPLOADED rows for a
        // cancel, and other statuses do nothing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (domainAttachment.status == DocumentUploadStatus.RETRY.status) {
                uploadAttachmentClickListener?.onAttachmentRetry(domainAttachment)
            }
            if (domainAttachment.status == DocumentUploadStatus.UPLOADED.status) {
                uploadAttachmentClickListener?.onAttachmentCancel(domainAttachment)
            }
        }
    }

    /**
     * Retry click
     *
     * @param domainAttachment
     */
    private fun onRetryClick(domainAttachment: DomainAttachmentModel) {
        // Reached through the retry container, which updateStatusViews shows only for failure
        // statuses.
        uploadAttachmentClickListener?.onAttachmentRetry(domainAttachment)
    }

    /**
     * Bind the attachment
     *
     * @param domainAttachment
     * @param uploadAttachmentClickListener
     */
    fun bindAttachment(
        domainAttachment: DomainAttachmentModel,
        uploadAttachmentClickListener: ZSSDKAttachmentClickListener?,
    ) {
        // Unlike bind, this leaves the name, page count, icon, size label and isSigned untouched.
        this.uploadAttachmentClickListener = uploadAttachmentClickListener
        // The thumbnail is reloaded only once the attachment is uploaded, so rows still uploading
        // keep their current image.
        if (domainAttachment.status == DocumentUploadStatus.UPLOADED.status ||
            domainAttachment.status == DocumentUploadStatus.NEWLY_UPLOADED.status
        ) {
            loadImage(domainAttachment)
        }
        updateStatusViews(domainAttachment)
        updateProgress(domainAttachment.progress, domainAttachment.attachmentSize)
        bindClickListeners(domainAttachment)
    }

    /**
     * Update the progress
     *
     * @param progress
     * @param attachmentSize
     */
    fun updateProgress(
        progress: Int,
        attachmentSize: Long,
    ) {
        // Size in MB comes from bytesToMegabytes and formatFloatCeiling, and falls back to 0 when
        // that yields null.
        val sizeMB: Float = attachmentSize.bytesToMegabytes().formatFloatCeiling()?.toFloat().unboxFloatOrZero()
        // Amount already sent, rounded to two decimals; for example, a size of 2.5 MB at progress
        // 40 gives 1.0.
        val progressSize: Double = ((sizeMB * progress) / 100).roundToTwoDecimals()
        // The text is the sent amount, a slash, then the formatted total size string.
        binding.uploadDocProgressSizeText.text = "$progressSize/${zsSdkUtil.getFormattedString(R.string.zsign_sdk_uploaded_document_size_in_mb, sizeMB)}"
        // Indeterminate mode is switched off so the bar draws the given progress value.
        binding.uploadDocProgressBar.isIndeterminate = false
        binding.uploadDocProgressBar.progress = progress
    }
}
