/*
 * Binds each feedback attachment in the caller's list to a row that shows the image from its URI,
 * a display name from StorageUtils, its size in megabytes and a delete button. The adapter keeps a
 * reference to the caller's list and never changes it. A delete tap only reports the row's current
 * position to attachmentListener, which must remove the item and notify the adapter before the row
 * goes away. Rows are recycled, so each bind resets the image view's state before it fills the row
 * again.
 */
package com.zoho.notebook.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.databinding.FeedbackAttachmentItemNewBinding
import com.zoho.android.documentscanner.feedback.ZFeedbackActivity
import com.zoho.android.documentscanner.utils.StorageUtils
import java.math.RoundingMode
import java.text.DecimalFormat

class AttachmentAdapter(private val context: Context, private val attachmentList: ArrayList<ZFeedbackActivity.FeedbackAttachment>) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Stays null until the owner sets it, and delete taps are ignored while it is null.
     */
    var attachmentListener: AttachmentListener? = null

    inner class AttachmentViewHolder(binding: FeedbackAttachmentItemNewBinding, parent: ViewGroup) : RecyclerView.ViewHolder(binding.root) {
        internal var mAttachmentImage = binding.attachmentImage
        internal var mDeleteButton = binding.deleteAttachmentBtn
        internal var mAttachmentName = binding.attachmentFileName
        internal var mAttachmentSize = binding.attachmentFileSize
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val feedbackAttachment = attachmentList[position]
        holder.apply {
            mAttachmentImage.tag = position
            mDeleteButton.visibility = View.VISIBLE
            mDeleteButton.setOnClickListener {
                // Reads adapterPosition when the tap happens, not the bound position, so the index
                // stays right after earlier rows are removed without this row being bound again.
                attachmentListener?.removeAttachment(adapterPosition)
            }
            mAttachmentImage.setImageURI(feedbackAttachment.imageUri)
            // Clears any color filter or click listener that a recycled view may still carry from
            // an earlier bind.
            mAttachmentImage.colorFilter = null
            mAttachmentImage.setOnClickListener(null)
            // The attachment must have a URI here, or the bind throws.
            mAttachmentName.text = StorageUtils.getInstance().getDisplayName(feedbackAttachment.imageUri!!)
            // The size in bytes is divided by 1,048,576. For example, 1,600,000 bytes gives
            // 1.52587890625.
            val size = feedbackAttachment.fileSize?.toDouble()?.div((1024*1024))
            val df = DecimalFormat("#.##")
            // Ceiling rounding with "#.##" turns 1.52587890625 into "1.53 mb", and drops trailing
            // zeros, so 2,097,152 bytes shows "2 mb".
            df.roundingMode = RoundingMode.CEILING
            mAttachmentSize.text = df.format(size).plus(" mb")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding: FeedbackAttachmentItemNewBinding = FeedbackAttachmentItemNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AttachmentViewHolder(binding, parent)
    }

    override fun getItemCount(): Int {
        return attachmentList.size
    }

    /**
     * Only removeAttachment is invoked by this adapter.
     */
    interface AttachmentListener {
        fun removeAttachment(position: Int)
        fun insertAttachment()
    }
}
