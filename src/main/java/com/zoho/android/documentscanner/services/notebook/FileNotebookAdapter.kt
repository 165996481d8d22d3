/*
 * Lists NoteBookItem entries in a RecyclerView, each row showing a name and a folder or file icon.
 * The list is swapped in whole by updateFiles. Each bind stores the item in its holder, and a row
 * tap sends that stored item to Callback.onFolderClick or onFileClick depending on isNotebook.
 */
package com.zoho.android.documentscanner.services.notebook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.CustomTextView

class FileNotebookAdapter(private val mCallback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mFiles: ArrayList<NoteBookItem> = ArrayList()

    interface Callback {
        fun onFolderClick(folder : NoteBookItem)
        fun onFileClick(file: NoteBookItem)
    }

    fun updateFiles(folderItems: List<NoteBookItem>) {
        // The list passed in must be an ArrayList at runtime or the cast throws; the adapter keeps
        // that same reference.
        mFiles = folderItems as ArrayList<NoteBookItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Both branches return the size, so an empty list yields 0.
        return if (mFiles.size > 0) {
            mFiles.size
        } else 0
    }

    override fun onBindViewHolder(@NonNull viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever creates MetadataViewHolder.
        val mViewHolder = viewHolder as MetadataViewHolder
        // The listener is set again on every bind, and it reads the item that bind stores on the
        // next line.
        mViewHolder.itemView.setOnClickListener { mViewHolder.onItemClicked() }
        val item = mFiles[i]
        mViewHolder.bind(item)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val context: Context = viewGroup.getContext()
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.browse_files_item, viewGroup, false)
        return MetadataViewHolder(view, mCallback)
    }

    class MetadataViewHolder(itemView: View, private val mCallback: Callback) : RecyclerView.ViewHolder(itemView) {
        private val mTextView: CustomTextView = itemView.findViewById(R.id.folderName)
        private val mImageView: AppCompatImageView = itemView.findViewById(R.id.folderIcon)
        /**
         * This is set only by bind, so onItemClicked must not run before the first bind.
         */
        private lateinit var mItem: NoteBookItem
        fun bind(item: NoteBookItem) {
            mItem = item
            mTextView.text = item.noteBookName
            if (item.isNotebook) {
                mImageView.setImageResource(R.drawable.ic_module_folder)
            } else {
                mImageView.setImageResource(R.drawable.ic_document_file)
            }
        }

        fun onItemClicked() {
            if (mItem.isNotebook) {
                mCallback.onFolderClick(mItem)
            } else {
                mCallback.onFileClick(mItem)
            }
        }

    }
}
