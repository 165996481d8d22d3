/*
 * Lists WorkDrive items in a RecyclerView and passes row taps to a Callback. setFolderItems
 * replaces the list and the team-folder flag, and addItem appends a single row. Each holder binds
 * a name and an icon, then sends folder or team items to onFolderClick and all other items to
 * onFileClick.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.widgets.CustomTextView

class FilesZohoWorkDriveAdapter(private val mCallback: Callback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by setFolderItems; bind uses it to decide whether the second row shows the
     * team-folder layout.
     */
    private var isTeamFolderAvailable = false
    private var mFiles: ArrayList<ZohoWorkDriveItem> = ArrayList<ZohoWorkDriveItem>()

    /**
     * After add, lastIndex equals size minus one, which is the position of the new row.
     */
    fun addItem(item: ZohoWorkDriveItem) {
        mFiles.add(item)
        notifyItemInserted(mFiles.lastIndex)
    }

    override fun getItemCount(): Int {
        return if (mFiles.isNotEmpty()) mFiles.size else 0
    }

    fun setFolderItems(folderItems: List<ZohoWorkDriveItem>, isTeamFolderAvailable: Boolean) {
        this.isTeamFolderAvailable = isTeamFolderAvailable
        // The cast keeps the caller's list object rather than copying it, so later addItem calls
        // append into that same list.
        mFiles = folderItems as ArrayList<ZohoWorkDriveItem>
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var holder = holder
        holder = holder as MetadataViewHolder
        // The listener reads mItem at click time, so it reports the item from the latest bind of
        // this holder.
        holder.navigateFolder.setOnClickListener { holder.onItemClick() }
        holder.bind(mFiles[position], position, isTeamFolderAvailable)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val photoView: View = inflater.inflate(R.layout.listview, parent, false)

        // Return a new holder instance
        return MetadataViewHolder(photoView, mCallback)
    }

    class MetadataViewHolder(itemView: View, private val mCallback: Callback) :
        RecyclerView.ViewHolder(itemView) {
        private lateinit var mItem: ZohoWorkDriveItem
        val navigateFolder: RelativeLayout = itemView.findViewById(R.id.title_layout)
        private val mTextView: CustomTextView
        private val mImageView: AppCompatImageView
        private val team_folder_layout: LinearLayout
        private val mFileDrawable: Drawable?

        init {
            mTextView = itemView.findViewById(R.id.title)
            mImageView = itemView.findViewById(R.id.thumbnail)
            team_folder_layout = itemView.findViewById(R.id.team_folder_layout)
            // Captures the file icon from the freshly inflated layout before any bind replaces it,
            // so file rows can restore it after the holder has shown a folder.
            mFileDrawable = mImageView.drawable
        }

        fun bind(item: ZohoWorkDriveItem, position: Int, isTeamFolderAvailable: Boolean) {
            mItem = item
            mTextView.text = item.folderName
            // Only index 1 can show the team-folder layout: with the flag true, row 1 shows it
            // while rows 0 and 2 hide it, and the else branch resets views that are recycled.
            if (position == 1 && isTeamFolderAvailable)
                team_folder_layout.visibility = View.VISIBLE
            else
                team_folder_layout.visibility = View.GONE
            if (item.isFolder || item.isTeam) {
                mImageView.setImageResource(R.drawable.folder)
            } else {
                mImageView.setImageDrawable(mFileDrawable)
            }
        }

        fun onItemClick() {
            if (mItem.isFolder || mItem.isTeam) {
                mCallback.onFolderClick(mItem)
            } else {
                mCallback.onFileClick(mItem)
            }
        }
    }

    interface Callback {
        fun onFolderClick(item: ZohoWorkDriveItem)
        fun onFileClick(item: ZohoWorkDriveItem)
    }
}
