/*
 * Binds one row of an uploaded-document list in a RecyclerView, showing the name, page count,
 * thumbnail, size, upload progress, status overlays and a more or cancel button, all chosen from
 * the model's status string. bind refreshes every part. rebind refreshes the thumbnail, size and
 * button only for uploaded or newly uploaded documents, then always refreshes the status views,
 * progress and listeners. Both store the click listener on the holder first, because the click
 * lambdas and handleRetryClick read that field when a click happens rather than capturing it. Drag
 * feedback comes through onItemSelected and onItemClear, and every button click checks network
 * availability before reaching the listener.
 */
package com.zoho.sign.sdk.creator.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.adapter.ZSSDKUploadDocClickListener
import com.zoho.sign.sdk.databinding.LayoutZsSdkUploadedDocumentItemBinding
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.bytesToMegabytes
import com.zoho.sign.sdk.extension.formatFloatCeiling
import com.zoho.sign.sdk.extension.getStringOrDefault
import com.zoho.sign.sdk.extension.isNetworkAvailable
import com.zoho.sign.sdk.extension.joinWithSpace
import com.zoho.sign.sdk.extension.roundToTwoDecimals
import com.zoho.sign.sdk.extension.showNoNetworkToast
import com.zoho.sign.sdk.extension.unboxFloatOrZero
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.ZSSDKUtil
import ui.listeners3.ActionLongClickListener

/**
 * The constructor is private, so instances are made through the ViewGroup constructor, which
 * inflates the binding with the parent's context.
 */
class ZSSDKUploadedDocumentViewHolder private constructor(
    private val binding: LayoutZsSdkUploadedDocumentItemBinding
) : RecyclerView.ViewHolder(binding.root),
    ZSSDKItemTouchHelperViewHolder {

    constructor(parent: ViewGroup) : this(
        LayoutZsSdkUploadedDocumentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
    )

    /**
     * The listener is replaced on every bind and rebind, so a click always goes to the listener
     * from the latest bind. While it is null, the more button and retry container do nothing.
     */
    private var uploadDocClickListener: ZSSDKUploadDocClickListener? = null

    /**
     * This is cached once per holder, while loadThumbnail fetches the instance again on its own.
     */
    private val zsSdkUtil  = ZSSDKUtil.getInstance()

    companion object {
        /**
         * The retry container's click. Without a network only the toast shows; otherwise the
         * document is removed.
         */
        @JvmStatic
        fun handleRetryClick(
            holder: ZSSDKUploadedDocumentViewHolder,
            model: DomainUploadDocumentModel,
            binding: LayoutZsSdkUploadedDocumentItemBinding
        ) {
            if (!isNetworkAvailable()) {
                binding.root.context.showNoNetworkToast()
                return
            }
            // A null listener silently drops the click, because the safe call skips
            // onDocumentRemoved.
            holder.uploadDocClickListener?.onDocumentRemoved(model)
        }
    }

    /**
     * These are drag callbacks from ZSSDKItemTouchHelperViewHolder: the card turns light grey
     * while the item is held, and onItemClear restores the colour from the resource.
     */
    override fun onItemSelected() {
        binding.uploadDocCardView.setCardBackgroundColor(Color.LTGRAY)
    }

    override fun onItemClear() {
        binding.uploadDocCardView.setCardBackgroundColor(
            binding.root.context.getColor(R.color.zs_sdk_document_upload_bg_color)
        )
    }

    fun bind(
        document: DomainUploadDocumentModel,
        enabled: Boolean,
        uploadDocClickListener: ZSSDKUploadDocClickListener?,
        requestStatus: String,
        callback: () -> Unit
    ) {
        // This is set before the views are updated, so the listeners attached at the end of bind
        // already see the new value.
        this.uploadDocClickListener = uploadDocClickListener

        with(binding) {
            uploadDocName.text = document.documentName

            // Zero or negative page counts hide the view with INVISIBLE, which keeps its space in
            // the layout and leaves the old text in place. For example, 1 picks the singular
            // string with "1", and 3 picks the plural string with "3".
            if (document.totalPages < 1) {
                uploadDocType.visibility = View.INVISIBLE
            } else {
                uploadDocType.text = when (document.totalPages) {
                    1 -> zsSdkUtil.getFormattedString(
                        R.string.zsign_sdk_number_of_page_in_uploaded_document_text,
                        (1).toString()
                    )

                    else -> zsSdkUtil.getFormattedString(
                        R.string.zsign_sdk_number_of_pages_in_uploaded_document_text,
                        document.totalPages.toString()
                    )
                }
                uploadDocType.visibility = View.VISIBLE
            }

            // The remaining steps each update their own views. setListeners runs last, so clicks
            // capture the same document these views show.
            loadThumbnail(document)
            updateMoreButton(
                document.status,
                requestStatus,
                document.documentName,
                enabled,
                document.isReplacingDocument
            )
            updateStatusViews(document)
            updateSizeText(document)
            updateProgress(document.progress, document.documentSize)
            setListeners(document, enabled, callback)
        }
    }

    /**
     * The decoded bitmap is handed to Coil, and the same placeholder drawable serves both while
     * loading and when the load fails.
     */
    fun loadThumbnail(model: DomainUploadDocumentModel) {
        val imageView = binding.uploadDocImage
        val bitmap = ZSSDKUtil.getInstance().decodeBitmap(model.thumbnail)
        // Builds an image request for the decoded thumbnail with the placeholder drawable and enqueues it
        val placeHolder = R.drawable.zs_sdk_place_holder
        val request = ImageRequest.Builder(imageView.context)
            .data(bitmap)
            .target(imageView)
            .placeholder(placeHolder)
            .error(placeHolder)
            .build()
        Coil.imageLoader(imageView.context).enqueue(request)
    }

    fun updateSizeText(model: DomainUploadDocumentModel) {
        with(binding) {
            // The size row appears only for UPLOADED and NEWLY_UPLOADED. The byte count is
            // converted to megabytes and formatted before it fills the size string.
            if (model.status == DocumentUploadStatus.UPLOADED.status ||
                model.status == DocumentUploadStatus.NEWLY_UPLOADED.status
            ) {
                docSizeGroup.visibility = View.VISIBLE
                uploadDocSize.text = zsSdkUtil.getFormattedString(
                    R.string.zsign_sdk_uploaded_document_size_in_mb,
                    model.documentSize.bytesToMegabytes().formatFloatCeiling().toString()
                )
            } else {
                docSizeGroup.visibility = View.GONE
            }
        }
    }

    fun updateStatusViews(model: DomainUploadDocumentModel) {
        with(binding) {
            // Any status string that matches no branch leaves the views exactly as the previous
            // bind left them. A recycled holder can therefore keep another document's overlay.
            when (model.status) {
                DocumentUploadStatus.UPLOADING.status -> {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.VISIBLE
                    uploadProgressContainer.visibility = View.VISIBLE
                    uploadRetryContainer.visibility = View.GONE
                    uploadDocPendingContainer.visibility = View.GONE
                }

                // All four failure kinds share one layout. uploadDocRetryContainer is made visible
                // here and is hidden only by the PENDING branch.
                DocumentUploadStatus.FAILURE.status,
                DocumentUploadStatus.PROTECTED_FILE_FAILURE.status,
                DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status,
                DocumentUploadStatus.MAX_SIZE_EXCEEDS_FAILURE.status -> {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.VISIBLE
                    uploadRetryContainer.visibility = View.VISIBLE
                    uploadProgressContainer.visibility = View.GONE
                    uploadDocPendingContainer.visibility = View.GONE
                    uploadDocRetryContainer.visibility = View.VISIBLE
                    // Only the single-file-size failure shows the model's errorMessage, with the
                    // generic retry text passed as the default. The other failures always show the
                    // generic text.
                    if (model.status == DocumentUploadStatus.SINGLE_FILE_SIZE_EXCEEDS_FAILURE.status)
                        uploadDocRetryText.text = getStringOrDefault(
                            model.errorMessage,
                            zsSdkUtil.getStringResource(R.string.zsign_sdk_upload_fail_retry_text)
                        )
                    else
                        uploadDocRetryText.text =
                            zsSdkUtil.getStringResource(R.string.zsign_sdk_upload_fail_retry_text)
                }

                // The pending state reuses uploadDocRetryText for its message, but hides
                // uploadDocRetryContainer, so that container cannot be clicked.
                DocumentUploadStatus.PENDING.status -> {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.VISIBLE
                    uploadProgressContainer.visibility = View.GONE
                    uploadDocPendingContainer.visibility = View.VISIBLE
                    uploadDocRetryContainer.visibility = View.GONE
                    uploadRetryContainer.visibility = View.VISIBLE
                    uploadDocRetryText.text =
                        zsSdkUtil.getStringResource(R.string.zsign_sdk_upload_pending_text)
                }

                // These branches leave uploadDocPendingContainer and uploadDocRetryContainer as
                // they were, and hide only the outer frames.
                DocumentUploadStatus.UPLOADED.status,
                DocumentUploadStatus.NEWLY_UPLOADED.status -> {
                    uploadDocPlaceHolderImage.visibility = View.GONE
                    uploadDocImage.visibility = View.VISIBLE
                    uploadStatusFrame.visibility = View.GONE
                    uploadRetryContainer.visibility = View.GONE
                    uploadProgressContainer.visibility = View.GONE
                }

                // New and retry documents show the placeholder image with no status frame,
                // progress or retry UI.
                DocumentUploadStatus.NEW.status,
                DocumentUploadStatus.RETRY.status -> {
                    uploadDocPlaceHolderImage.visibility = View.VISIBLE
                    uploadDocImage.visibility = View.GONE
                    uploadStatusFrame.visibility = View.GONE
                    uploadProgressContainer.visibility = View.GONE
                    uploadRetryContainer.visibility = View.GONE
                }
            }
        }
    }

    fun setListeners(model: DomainUploadDocumentModel, enabled: Boolean, function: () -> Unit) {
        binding.uploadDocParentContainer.setOnLongClickListener(ActionLongClickListener(function))
        // The network check comes first, so with no network a toast shows even when no listener is
        // set.
        binding.uploadMoreBtn.setOnClickListener { view ->
            if (!isNetworkAvailable()) {
                binding.root.context.showNoNetworkToast()
                return@setOnClickListener
            }

            when {
                uploadDocClickListener == null -> Unit

                // This condition must stay the same as the first branch of updateMoreButton. That
                // way the "more" icon opens the options menu, and the cancel icon leads to
                // onDocumentSelected.
                enabled && (
                        model.status == DocumentUploadStatus.UPLOADED.status ||
                                (model.status == DocumentUploadStatus.NEWLY_UPLOADED.status && model.isReplacingDocument)
                        ) -> {
                    uploadDocClickListener?.showDocumentOptions(model, view)
                }

                else -> {
                    uploadDocClickListener?.onDocumentSelected(model)
                }
            }
        }
        // The holder is passed in so the static handler can read the private listener field when
        // the click happens.
        binding.uploadDocRetryContainer.setOnClickListener { handleRetryClick(this, model, binding) }
    }


    fun updateMoreButton(
        status: String,
        requestStatus: String,
        documentName: String,
        enabled: Boolean,
        isReplacingDocument: Boolean
    ) {
        with(binding.uploadMoreBtn) {
            // While the request is IN_PROGRESS the button is hidden, but its icon and description
            // below are still updated.
            visibility = if (requestStatus == RequestStatus.IN_PROGRESS.status) View.GONE else View.VISIBLE

            // Only uploaded documents, or newly uploaded ones that replace a document, get the
            // "more" icon when enabled. Every other case, whichever of the two branches below it
            // takes, gets the cancel icon with a delete description followed by the document name.
            when {
                (status == DocumentUploadStatus.UPLOADED.status || (status == DocumentUploadStatus.NEWLY_UPLOADED.status && isReplacingDocument)) && enabled -> {
                    setImageResource(R.drawable.zs_sdk_ic_upload_more)
                    contentDescription = zsSdkUtil.getFormattedString(
                        R.string.zsign_sdk_content_description_common_more_options_menu_text,
                        documentName
                    )
                }

                status == DocumentUploadStatus.NEWLY_UPLOADED.status -> {
                    setImageResource(R.drawable.zs_sdk_ic_upload_cancel)
                    contentDescription = zsSdkUtil.getStringResource(R.string.zsign_sdk_delete_file).joinWithSpace(documentName)
                }

                else -> {
                    setImageResource(R.drawable.zs_sdk_ic_upload_cancel)
                    contentDescription = zsSdkUtil.getStringResource(R.string.zsign_sdk_delete_file).joinWithSpace(documentName)
                }
            }
        }
    }

    /**
     * This is a partial refresh: the name and page count are never updated here. For statuses
     * other than UPLOADED and NEWLY_UPLOADED, the thumbnail, size and button keep their previous
     * values.
     */
    fun rebind(
        domainUploadedDocument: DomainUploadDocumentModel,
        enabled: Boolean,
        uploadDocClickListener: ZSSDKUploadDocClickListener?,
        requestStatus: String,
        callback: () -> Unit
    ) {
        this.uploadDocClickListener = uploadDocClickListener
        if (domainUploadedDocument.status == DocumentUploadStatus.UPLOADED.status || domainUploadedDocument.status == DocumentUploadStatus.NEWLY_UPLOADED.status) {
            loadThumbnail(domainUploadedDocument)
            updateSizeText(domainUploadedDocument)
            updateMoreButton(
                domainUploadedDocument.status,
                requestStatus,
                domainUploadedDocument.documentName,
                enabled,
                domainUploadedDocument.isReplacingDocument
            )
        }
        updateStatusViews(domainUploadedDocument)
        updateProgress(domainUploadedDocument.progress, domainUploadedDocument.documentSize)
        setListeners(domainUploadedDocument, enabled, callback)
    }

    /**
     * The uploaded amount is progress percent times the size in megabytes. For example, progress
     * 40 with a size of 5.0 gives 40 × 5.0 / 100 = 2.0, shown as "2.0/" followed by the formatted
     * size string for 5.0.
     */
    fun updateProgress(progress: Int, size: Long) {
        val documentSize = size.bytesToMegabytes().formatFloatCeiling()
        // The formatted size may be null. In that case it goes through unboxFloatOrZero, and the
        // product above is computed from that result.
        val documentSizeInMb = documentSize?.toFloat().unboxFloatOrZero()
        val percentage = (progress * documentSizeInMb / 100).roundToTwoDecimals()
        with(binding) {
            uploadDocProgressSizeText.text = "${percentage}/${
                zsSdkUtil.getFormattedString(
                    R.string.zsign_sdk_uploaded_document_size_in_mb,
                    documentSizeInMb
                )
            }"
            // Indeterminate mode is turned off so the bar draws the given progress value instead
            // of an animation.
            uploadDocProgressBar.isIndeterminate = false
            uploadDocProgressBar.progress = progress
        }
    }
}
