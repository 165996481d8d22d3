/*
 * Shows Dropbox metadata entries as rows with a name and an icon, and turns row taps into Callback
 * calls. setFiles replaces the whole list and redraws it. onCreateViewHolder inflates a row into a
 * MetadataViewHolder, and onBindViewHolder gives that holder an item and wires the row's
 * navigate_folder view to onItemClick. onItemClick passes the bound item to the callback as a
 * folder or a file.
 */
package com.zoho.android.documentscanner.services.dropbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomTextView
import com.dropbox.core.v2.files.Metadata
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.FolderMetadata
import java.util.ArrayList
import java.util.Collections

/**
 * Adapter showing a list of Files and Folders.
 */
class FilesDropBoxAdapter(private val mCallback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Never changed in place; setFiles swaps in a new read-only copy instead.
     */
    private var mFiles: List<Metadata>

    init {
        mFiles = ArrayList()
    }

    interface Callback {
        fun onFolderClick(folder: FolderMetadata)
        fun onFileClick(file: FileMetadata)
    }

    fun setFiles(files: List<Metadata>) {
        // Copying first keeps later changes to the caller's list from reaching the adapter.
        mFiles = Collections.unmodifiableList(ArrayList(files))
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (mFiles.isNotEmpty()) mFiles.size else 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder: MetadataViewHolder = holder as MetadataViewHolder
        // The listener is set on every bind, so a tap acts on the item the holder shows now, even
        // after the row is recycled.
        mHolder.navigateFolder.setOnClickListener { mHolder.onItemClick() }
        mHolder.bind(mFiles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.file_explorer_list, parent, false)
        return MetadataViewHolder(view, mCallback)
    }

    /**
     * The ID is the hash of the item's lower-case path, or 0 when it has none.
     */
    override fun getItemId(position: Int): Long = mFiles[position].pathLower?.hashCode()?.toLong() ?: 0L

    class MetadataViewHolder(itemView: View, private val mCallback: Callback) :
            RecyclerView.ViewHolder(itemView) {
        private val mNavigateFolder: LinearLayout = itemView.findViewById<View>(R.id.navigate_folder) as LinearLayout
        private val mTextView: CustomTextView = itemView.findViewById<View>(R.id.service_file_title) as CustomTextView
        private val mImageView: AppCompatImageView =
            itemView.findViewById<View>(R.id.service_icon) as AppCompatImageView
        /**
         * Set by bind, which onBindViewHolder calls before any tap can reach onItemClick.
         */
        private lateinit var mItem: Metadata

        val navigateFolder: LinearLayout
            get() {
                return mNavigateFolder
            }

        /**
         * File entries get the received-files icon; every other entry, folders included, gets the
         * folder icon.
         */
        fun bind(item: Metadata) {
            mItem = item
            mTextView.text = item.name
            if (item is FileMetadata) {
                // The extension is the text after the first dot: "scan.pdf" gives "pdf" and
                // "a.tar.gz" gives "tar.gz". A name with no dot is used whole, because indexOf
                // returns -1 and the substring starts at 0.
                val mime: String? = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(item.name.substring(item.name.indexOf(".") + 1))
                mImageView.setImageResource(R.drawable.ic_received_files)
            } else {
                mImageView.setImageResource(R.drawable.cloud_folder)
            }
        }

        /**
         * Items that are neither FolderMetadata nor FileMetadata do nothing on click.
         */
        fun onItemClick() {
            if (mItem is FolderMetadata) {
                mCallback.onFolderClick(mItem as FolderMetadata)
            } else if (mItem is FileMetadata) {
                mCallback.onFileClick(mItem as FileMetadata)
            }
        }

    }

}
