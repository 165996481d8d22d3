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
import d6.D_2
import d6.m
import d6.o_2
import java.util.ArrayList
import java.util.Collections

/**
 * Adapter showing a list of Files and Folders.
 */
class FilesDropBoxAdapter(private val mCallback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mFiles: List<D_2>

    init {
        mFiles = ArrayList()
    }

    interface Callback {
        fun onFolderClick(folder: o_2)
        fun onFileClick(file: m)
    }

    fun setFiles(files: List<D_2>) {
        // The incoming list is copied and wrapped, so later changes to the caller's list cannot
        // alter what is shown.
        mFiles = Collections.unmodifiableList(ArrayList(files))
        this.notifyDataSetChanged()
    }

    /**
     * Same as mFiles.size; an empty list gives 0.
     */
    override fun getItemCount(): Int = if (mFiles.isNotEmpty()) mFiles.size else 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder: MetadataViewHolder = holder as MetadataViewHolder
        // The listener is reattached on each bind, so a recycled holder always reports its current
        // item.
        mHolder.navigateFolder.setOnClickListener { mHolder.onItemClick() }
        mHolder.bind(mFiles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.file_explorer_list, parent, false)
        return MetadataViewHolder(view, mCallback)
    }

    /**
     * The ID is the hash of b(), or 0 when b() returns null.
     */
    override fun getItemId(position: Int): Long = mFiles[position].b()?.hashCode()?.toLong() ?: 0L

    class MetadataViewHolder(itemView: View, private val mCallback: Callback) :
            RecyclerView.ViewHolder(itemView) {
        private val mNavigateFolder: LinearLayout = itemView.findViewById<View>(R.id.navigate_folder) as LinearLayout
        private val mTextView: CustomTextView = itemView.findViewById<View>(R.id.service_file_title) as CustomTextView
        private val mImageView: AppCompatImageView =
            itemView.findViewById<View>(R.id.service_icon) as AppCompatImageView
        private lateinit var mItem: D_2

        val navigateFolder: LinearLayout
            get() {
                return mNavigateFolder
            }

        fun bind(item: D_2) {
            mItem = item
            mTextView.text = item.a()
            if (item is m) {
                val mime: String? = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(item.a.substring(item.a.indexOf(".") + 1))
                mImageView.setImageResource(R.drawable.ic_received_files)
            } else {
                mImageView.setImageResource(R.drawable.cloud_folder)
            }
        }

        /**
         * Items that are neither o_2 nor m do nothing on click.
         */
        fun onItemClick() {
            if (mItem is o_2) {
                mCallback.onFolderClick(mItem as o_2)
            } else if (mItem is m) {
                mCallback.onFileClick(mItem as m)
            }
        }

    }

}
