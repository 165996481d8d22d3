/*
 * Binds DomainDocumentDetails items into cards that show the request name and a thumbnail. The
 * thumbnail is decoded from the base64 image string of the first document. As a ListAdapter with
 * DiffUtilCallback, it works out row changes when a new list is submitted. A tap on a card goes
 * through dispatchDocumentClick to the listener given to setListener, which must be called before
 * any tap.
 */
package com.zoho.sign.sdk.editor.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.AppResources
import com.zoho.sign.sdk.databinding.LayoutZsSdkPendingDocItemBinding
import com.zoho.sign.sdk.editor.fragment.ZSSDKSignedDocumentStatusBottomSheet
import com.zoho.sign.sdk.extension.decodeBase64Bitmap
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import androidx.viewbinding.ViewBindings

/**
 * The user's pending documents, one card each.
 */
class ZSSDKPendingDocumentListAdapter : ListAdapter<DomainDocumentDetails, ZSSDKPendingDocumentViewHolder>(DiffUtilCallback())  {

    private var isSigner = false

    fun setSigner() {

        isSigner = true
    }


    /**
     * Because this is lateinit, a tap made before setListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ZSSDKPendingDocClickListener

    /**
     * The bottom sheet is stored as the click listener, so it must implement
     * ZSSDKPendingDocClickListener.
     */
    fun setListener(listener: ZSSDKSignedDocumentStatusBottomSheet) {

        this.listener = listener
    }


    override fun onBindViewHolder(holder: ZSSDKPendingDocumentViewHolder, position: Int) {

        val documentDetails = getItem(position)

        holder.getViewBinding().nysRequestName.text = documentDetails.requestName

        // Only the first document's image is shown. With no documents the image view is cleared,
        // so it shows nothing.
        if(documentDetails.documentList.isNotEmpty()) {
            // decodeBase64Bitmap returns a nullable Bitmap, which is passed on as it is. Holders
            // are reused, so both branches set the image, and no picture from an earlier item is
            // left behind.
            val decodedByte: Bitmap? = documentDetails.documentList[0].imageString.decodeBase64Bitmap()
            holder.getViewBinding().nysDocumentImage.setImageBitmap(decodedByte)
        } else {
            holder.getViewBinding().nysDocumentImage.setImageDrawable(null)
        }

        // A new listener is set on each bind, capturing this item's details, so a reused card
        // reports the item it shows now.
        holder.getViewBinding().nysCardParentContainer.setOnClickListener { dispatchDocumentClick(this, documentDetails) }
    }

    companion object {
        /**
         * A companion function may read the adapter's private listener. JvmStatic makes it
         * callable as a static method from Java.
         */
        @JvmStatic
        fun dispatchDocumentClick(adapter: ZSSDKPendingDocumentListAdapter, documentDetails: DomainDocumentDetails) {
            adapter.listener.onDocumentClick(documentDetails)
        }
    }

    /**
     * The root view is cast to ConstraintLayout before the lookups, so a different root type
     * throws ClassCastException. The three child views are then checked in order: card, image,
     * request name.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ZSSDKPendingDocumentViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(AppResources.layout.layout_zs_sdk_pending_doc_item, parent, false)
        val rootLayout = view as ConstraintLayout
        // Id of the child view being looked up, reported if it is missing
        var id = AppResources.ViewIds.nys_card_view
        val cardView = ViewBindings.findChildViewById(view, id) as MaterialCardView?
        if (cardView != null) {
            id = AppResources.ViewIds.nys_document_image
            val documentImage = ViewBindings.findChildViewById(view, id) as ShapeableImageView?
            if (documentImage != null) {
                id = AppResources.ViewIds.nys_request_name
                val requestName = ViewBindings.findChildViewById(view, id) as MaterialTextView?
                if (requestName != null) {
                    return ZSSDKPendingDocumentViewHolder(LayoutZsSdkPendingDocItemBinding(rootLayout, rootLayout, cardView, documentImage, requestName))
                }
            }
        }
        // id names the first child view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
