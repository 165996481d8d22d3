/*
 * Binds pending sign requests to RecyclerView rows: the request name, a thumbnail decoded from the
 * first document's base64 image, a short date and a click that hands the whole item to the
 * listener. setIsSigner chooses which timestamp is shown, and setListener must be called before
 * any row is tapped.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zoho.sign.sdk.databinding.LayoutSignSdkPendingDocItemBinding
import com.zoho.sign.sdk.editor.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.extension.base64ToBitmap
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SignSDKPendingDocumentAdapter :
    ListAdapter<DomainDocumentDetails, SignSDKPendingDocumentViewHolder>(
        SignSDKPendingDocumentDiffUtilCallback()
    ) {

    /**
     * Fixed US-locale pattern, e.g. a time on 5 March shows as "05 Mar"; the year is dropped.
     */
    private val simpleDateFormat = SimpleDateFormat("dd MMM", Locale.US)
    /**
     * lateinit: a tap before setListener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: SignSDKPendingDocClickListener
    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    private var isSigner: Boolean = false

    fun setListener(listener: SignSDKPendingDocClickListener) {
        this.listener = listener
    }

    fun setIsSigner(isSigner:Boolean){
        this.isSigner = isSigner
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SignSDKPendingDocumentViewHolder {
        return SignSDKPendingDocumentViewHolder(
            LayoutSignSdkPendingDocItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SignSDKPendingDocumentViewHolder, position: Int) {
        val item = getItem(position)
        holder.viewBinding.apply {

            signSdkPagerTitle.text = item.requestName
            val documentList = item.documentList
            // With no documents the thumbnail is cleared on this bind.
            if(documentList.isNotEmpty()){
                val bitmap = base64ToBitmap(documentList[0].imageString)
                signSdkPagerImage.setImageBitmap(bitmap)
            } else {
                signSdkPagerImage.setImageDrawable(null)
            }
            // Signers see when the request was sent, others when it was last modified; Date treats
            // the value as epoch milliseconds.
            val time = if(isSigner){
                item.requestedTime
            } else {
                item.modifiedTime
            }
            signSdkPagerExpireBy.text = simpleDateFormat.format(Date(time))

            signSdkPagerLayout.setOnClickListener{
                listener.onClicked(item)
            }
        }
    }
}
