/*
 * Shows a tappable list of expense organizations in a RecyclerView and hands the tapped one to the
 * Callback given at construction. The owner pushes a whole new list through setFiles, which
 * redraws every row. Each bound row shows a fixed folder icon and the organization's name. Taps go
 * through the companion onItemClicked, which looks up the row's current position in the list held
 * at tap time.
 */
package com.zoho.android.documentscanner.services.zexpense

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.widgets.CustomTextView

class ExpenseOrgListAdapter(private val mCallback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 and nothing is bound until setFiles is called.
     */
    private var mFiles: List<Organizations> = ArrayList()

    override fun getItemCount(): Int {
        return if (mFiles.isNotEmpty()) {
            mFiles.size
        } else 0
    }

    /**
     * Keeps the caller's list itself rather than a copy; every row is rebound through
     * notifyDataSetChanged.
     */
    fun setFiles(folderItems: List<Organizations>) {
        this.mFiles = folderItems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MetadataViewHolder
        // A new listener replaces the old one on every bind. It captures the holder, not the
        // position, so the position is looked up only when the row is tapped.
        holder.navigateFolder.setOnClickListener { onItemClicked(this, holder) }
        holder.imageView.setImageResource(R.drawable.ic_cloud_folder)
        holder.textView.text = mFiles[position].name
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        val v: View = inflater.inflate(R.layout.cloud_file_item, viewGroup, false)
        return MetadataViewHolder(v)
    }

    companion object {
        /**
         * A row tap. Reads the position when the row is tapped, not when it was bound, so a
         * recycled or moved row still reports the organization it shows.
         */
        @JvmStatic
        fun onItemClicked(adapter: ExpenseOrgListAdapter, holder: MetadataViewHolder) {
            val position = holder.getAdapterPosition()
            // NO_POSITION is reported while a row is being removed or before a layout pass places
            // it, and such taps are dropped.
            if (position == RecyclerView.NO_POSITION) return
            adapter.mCallback.onOrganizationSelected(adapter.mFiles[position])
        }
    }

    interface Callback {
        fun onOrganizationSelected(organization: Organizations)
    }

    class MetadataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val navigateFolder: LinearLayout = itemView.findViewById(R.id.navigate_folder)
        val textView: CustomTextView = itemView.findViewById(R.id.filename_textview)
        val imageView: AppCompatImageView = itemView.findViewById(R.id.file_imageview)
    }
}
