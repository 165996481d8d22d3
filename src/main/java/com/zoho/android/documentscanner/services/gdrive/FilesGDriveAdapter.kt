/*
 * Shows a list of Google Drive files in a RecyclerView, one row per file, and reports a tapped row
 * to the Callback as either a folder or a file selection. setFiles replaces the whole list and
 * redraws every row. onBindViewHolder wires the row's click and binds its item, so a tap reports
 * the item last bound to that holder. The Drive folder MIME type decides both the row icon and
 * which callback method runs.
 */
package com.zoho.android.documentscanner.services.gdrive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.api.services.drive.model.File
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Adapter that displays a list of Google Drive [File]s.
 */
class FilesGDriveAdapter(private val mCallback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface Callback {
        fun onFolderSelected(folder: File)
        fun onFileSelected(file: File)
    }

    /**
     * setFiles replaces this list rather than copying it. It starts empty, so getItemCount returns
     * 0 until files arrive.
     */
    private var mFiles: List<File> = ArrayList()

    fun setFiles(folderItems: List<File>) {
        mFiles = folderItems
        // Every row is redrawn because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (mFiles.isNotEmpty()) mFiles.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MetadataViewHolder.
        val metadata: MetadataViewHolder = holder as MetadataViewHolder
        // The listener reads mItem at tap time, so a recycled row reports whatever bind set most
        // recently.
        metadata.navigateFolder.setOnClickListener { metadata.onItemClicked() }
        metadata.bind(mFiles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_drive_folder, parent, false)
        return MetadataViewHolder(view, mCallback)
    }


    class MetadataViewHolder(
        itemView: View,
        private val callback: Callback
    ) :
        RecyclerView.ViewHolder(itemView) {
        val navigateFolder: LinearLayout

        private val mTextView: CustomTextView
        private val mImageView: AppCompatImageView
        /**
         * onItemClicked must not run before bind, or reading this throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mItem: File

        init {
            navigateFolder = itemView.findViewById<LinearLayout>(R.id.navigate_folder)
            mTextView = itemView.findViewById<CustomTextView>(R.id.title_textview)
            mImageView = itemView.findViewById<AppCompatImageView>(R.id.image_view)
        }

        fun bind(item: File) {
            mItem = item
            mTextView.setText(item.name)
            if (mItem.mimeType == "application/vnd.google-apps.folder") {
                mImageView.setImageResource(R.drawable.ic_folder_black_24dp)
            } else {
                mImageView.setImageResource(R.drawable.ic_file_copy_black_24dp)
            }
        }

        fun onItemClicked() {
            // Any other MIME type, including other Google Docs types, is treated as a file.
            if (mItem.mimeType == "application/vnd.google-apps.folder") {
                callback.onFolderSelected(mItem)
            } else {
                callback.onFileSelected(mItem)
            }
        }
    }
}
