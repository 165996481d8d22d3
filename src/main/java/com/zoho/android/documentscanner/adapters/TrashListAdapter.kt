/*
 * Shows trashed folders and documents in one RecyclerView list, merged and sorted by trash date
 * with the newest first. Each entry gets one of three row layouts: a folder, a plain document, or
 * a business card, which is a document whose type is "business_card". Rows take first-page images
 * from a page map and contact data from a contact map, both keyed by document id, and load them
 * with Glide. The context is saved when view holders are created, so image loading depends on
 * onCreateViewHolder having run first. Callers replace the data through updateLists, which
 * rebuilds the merged list and redraws every row.
 */
package com.zoho.android.documentscanner.adapters

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.databinding.DocumentListItemNewBinding
import com.zoho.android.documentscanner.databinding.FolderListItemNewBinding
import com.zoho.android.documentscanner.databinding.TrashBusinessCardListItemBinding
import com.zoho.android.documentscanner.documentList.ContactListMapper
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.shimmerdrawable.ShimmerDrawable
import com.zoho.android.documentscanner.utils.DateUtils
import com.zoho.android.documentscanner.utils.ThemeUtils

import androidx.core.content.ContextCompat

import java.io.File

import androidx.collection.LongSparseArray

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrashListAdapter(
    folderList: List<Folder>,
    documentList: List<Document>,
    private val documentPageMap: LongSparseArray<List<Page>>,
    private val documentContactMap: LongSparseArray<Contact>,
    listener: FolderDocumentFuntionalListener<List<Document>>,
    folderListener: FolderDocumentFuntionalListener<List<Folder>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The explicit getListener() below has the same JVM signature as this property's generated
     * getter, so the getter is renamed to avoid the clash.
     */
    @get:JvmName("listenerProperty")
    val listener: FolderDocumentFuntionalListener<List<Document>> = listener
    val folderListener: FolderDocumentFuntionalListener<List<Folder>> = folderListener
    /**
     * These three codes are returned by getItemViewType and matched again in onCreateViewHolder,
     * so the two must stay in step.
     */
    private var LIST_FOLDER = 0
    private val LIST_DOCUMENT = 1
    private val LIST_BUSINESS_CARD = 2

    /**
     * These are the source lists; rows are read from items, which stays stale until rebuildItems
     * runs after they change.
     */
    var folderList: List<Folder>
    var documentList: List<Document>

    /**
     * The merged and sorted view of folderList and documentList, and the only list that
     * position-based methods index into.
     */
    private var items: MutableList<TrashListItem> = mutableListOf()
    /**
     * Set from the parent in onCreateViewHolder; reading it earlier, as loadImage does, throws
     * because it is not yet initialized.
     */
    lateinit var context: Context

    inner class FolderListViewHolder(private val binding: FolderListItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the icon lookup for the folder this holder currently shows, so a recycled holder
         * can drop a lookup it no longer needs.
         */
        private var iconJob: Job? = null
        fun bind(folder: Folder, position: Int) {

            binding.folderNameList.text = folder.folderName
            binding.folderCreatedDateList.text =
                DateUtils.formatRelativeDate(folder.createdDate, context)
            // Folder icon depends on lock state and on whether the folder has children
            val scope = CoroutineScope(Dispatchers.IO)
            // Cancels a lookup left over from an earlier bind, so an older folder's result cannot
            // overwrite this folder's icon after recycling.
            iconJob?.cancel()
            iconJob = scope.launch {
                // Both child queries run on the IO dispatcher, and their results are applied on
                // the main thread only.
                val childDocuments = DocumentHelper.getDocumentsInFolder(folder._id)
                val childFolders = FolderHelper.getSubFolders(folder._id)
                withContext(Dispatchers.Main) {
                    // Picks one of four icons: locked or not, then empty or with children. A
                    // folder counts as empty only when it has no child documents and no
                    // subfolders, and a null result counts as empty. For example, a locked folder
                    // with no documents and one subfolder gets the locked child-present icon.
                    if (folder.uILocked) {
                        if (childDocuments == null || childDocuments.isEmpty()) {
                            if (childFolders == null || childFolders.isEmpty()) {
                                val drawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_locked_empty_folder_new
                                    )
                                binding.folderImageList.setImageDrawable(drawable)
                            } else {
                                val drawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_locked_child_present_folder_new
                                    )
                                binding.folderImageList.setImageDrawable(drawable)
                            }
                        } else {
                            val drawable =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_locked_child_present_folder_new
                                )
                            binding.folderImageList.setImageDrawable(drawable)
                        }

                    } else {
                        if (childDocuments == null || childDocuments.isEmpty()) {
                            if (childFolders == null || childFolders.isEmpty()) {
                                val drawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_empty_folder_new
                                    )
                                binding.folderImageList.setImageDrawable(drawable)
                            } else {
                                val drawable =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_child_present_folder_new
                                    )
                                binding.folderImageList.setImageDrawable(drawable)
                            }
                        } else {
                            val drawable =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_child_present_folder_new
                                )
                            binding.folderImageList.setImageDrawable(drawable)
                        }
                    }
                }
            }

            binding.folderSelectList.visibility =
                if (folder.isSelected) View.VISIBLE else View.GONE
            itemView.setOnClickListener(TrashClickListener(this@TrashListAdapter, position, 2))
        }
    }

    inner class DocumentListViewHolder(private val binding: DocumentListItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.docSelectList
                .setBackgroundResource(android.R.color.transparent)
        }

        /**
         * Fills a document row. The thumbnail comes from the first page and is hidden when the
         * document is locked.
         */
        fun bind(document: Document, position: Int) {
            binding.docNameList.text = document.documentName
            binding.docCreatedDateList.text =
                DateUtils.formatRelativeDate(document.createdDate, context)
            binding.docLockList.visibility =
                if (document.uILocked) View.VISIBLE else View.GONE
            binding.docSelectList.visibility =
                if (document.isSelected) View.VISIBLE else View.GONE
            // A document with no page entry, or with an empty page list, falls through to
            // loadImage with null, which shows the shimmer fallback.
            val pages = documentPageMap.get(document._id)
            if (pages != null && pages.isNotEmpty()) {
                // Uses the table image when its file exists on disk, and otherwise the preview
                // image.
                val tablePath =
                    if (File(pages[0].tablePath).exists()) pages[0].tablePath else pages[0].previewPath
                val signedImagePath = pages[0].signedPageImgPath
                // A non-empty signed page image takes priority over both the table image and the
                // preview image.
                val name =
                    if (!TextUtils.isEmpty(signedImagePath)) signedImagePath!! else tablePath
                loadImage(this@TrashListAdapter, name, binding.docImageList)
            } else {
                loadImage(this@TrashListAdapter, null, binding.docImageList)
            }
            if (document.uILocked) {
                binding.docImageList.visibility = View.GONE
            } else {
                binding.docImageList.visibility = View.VISIBLE
            }
            itemView.setOnClickListener(TrashClickListener(this@TrashListAdapter, position, LIST_DOCUMENT))
        }
    }

    inner class BusinessCardListViewHolder(private val binding: TrashBusinessCardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(document: Document, position: Int) {
            val contact = documentContactMap.get(document._id)
            val contactListItem = ContactListMapper.map(document, contact)
            // A blank display name falls back to the document's own name, so the row never shows
            // an empty title.
            binding.trashContactNameList.text =
                contactListItem.displayName.ifBlank { document.documentName }
            binding.trashContactCompanyList.text = contactListItem.companyName
            binding.trashContactCompanyList.visibility =
                if (contactListItem.companyName.isBlank()) View.GONE else View.VISIBLE
            val profileImagePath = contactListItem.profileImagePath
            // Loads the profile image only when the path is non-blank and the file exists;
            // otherwise the default contact image is shown.
            if (!profileImagePath.isNullOrBlank() && File(profileImagePath).exists()) {
                val glideRequest = Glide.with(binding.trashContactImageIV)
                glideRequest.load(profileImagePath).placeholder(R.drawable.ic_contact_profile_image)
                    .circleCrop().into(binding.trashContactImageIV)
            } else {
                // Clears any pending Glide request on this view, so an image loading for a
                // previous card cannot land on the recycled row.
                Glide.with(binding.trashContactImageIV).clear(binding.trashContactImageIV)
                binding.trashContactImageIV.setImageResource(R.drawable.ic_contact_profile_image)
            }
            binding.trashContactSelectOverlay.visibility =
                if (document.isSelected) View.VISIBLE else View.GONE
            itemView.setOnClickListener(
                TrashClickListener(
                    this@TrashListAdapter,
                    position,
                    LIST_FOLDER
                )
            )
        }
    }

    init {
        this.folderList = folderList
        this.documentList = documentList
        // Builds items once at creation, so getItemCount is correct before updateLists is ever
        // called.
        rebuildItems()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Folders always use the folder layout. A document uses the business-card layout only when its
     * type equals "business_card" exactly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is TrashListItem.FolderItem -> LIST_FOLDER
            is TrashListItem.DocumentItem -> if (item.document.documentType == "business_card") LIST_BUSINESS_CARD else LIST_DOCUMENT
        }
    }

    /**
     * Returns null both for an out-of-range position and for a position that holds a folder.
     */
    fun getDocumentAt(position: Int): Document? {
        return (items.getOrNull(position) as? TrashListItem.DocumentItem)?.document
    }

    /**
     * Returns null both for an out-of-range position and for a position that holds a document.
     */
    fun getFolderAt(position: Int): Folder? {
        return (items.getOrNull(position) as? TrashListItem.FolderItem)?.folder
    }

    /**
     * The holder type was chosen from the same item in getItemViewType, so the folder cast
     * matches. A document item bound to any other holder type is not bound at all.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is TrashListItem.FolderItem -> (holder as FolderListViewHolder).bind(item.folder, position)
            is TrashListItem.DocumentItem -> when (holder) {
                is DocumentListViewHolder -> holder.bind(item.document, position)
                is BusinessCardListViewHolder -> holder.bind(item.document, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Saves the parent's context for use by the bind methods and loadImage.
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LIST_FOLDER -> {
                val binding = FolderListItemNewBinding.inflate(layoutInflater, parent, false)
                FolderListViewHolder(binding)
            }

            LIST_DOCUMENT -> {
                val binding = DocumentListItemNewBinding.inflate(layoutInflater, parent, false)
                DocumentListViewHolder(binding)
            }

            LIST_BUSINESS_CARD -> {
                val binding = TrashBusinessCardListItemBinding.inflate(layoutInflater, parent, false)
                BusinessCardListViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    fun getListener(): FolderDocumentFuntionalListener<List<Document>> {
        return listener
    }

    /**
     * Checks the source lists, not items, so the answer can reflect list changes made before
     * rebuildItems has run.
     */
    fun hasLockedItems(): Boolean {
        return documentList.any { it.uILocked } || folderList.any { it.uILocked }
    }

    /**
     * True when at least one item, folder or document, is both selected and locked.
     */
    fun hasSelectedLockedItems(): Boolean {
        return documentList.any { it.isSelected && it.uILocked } ||
                folderList.any { it.isSelected && it.uILocked }
    }

    /**
     * sortedByDescending is stable, so items with equal trashedDate keep folders ahead of
     * documents. For example, a folder trashed at 5 and a document trashed at 9 come out as
     * document first, then folder.
     */
    fun rebuildItems() {
        val folderItems = folderList.map { TrashListItem.FolderItem(it) }
        val documentItems = documentList.map { TrashListItem.DocumentItem(it) }
        items = (folderItems + documentItems).sortedByDescending { it.trashedDate }.toMutableList()
    }

    /**
     * Replaces both lists and then rebuilds items before notifying, so the RecyclerView reads the
     * new order. notifyDataSetChanged redraws every row.
     */
    fun updateLists(arrFolders: ArrayList<Folder>, arrDocuments: List<Document>) {
        this.folderList = arrFolders
        this.documentList = arrDocuments
        rebuildItems()
        notifyDataSetChanged()
    }

    companion object {
        fun loadImage(
            trashListAdapter: TrashListAdapter,
            imagePath: String?,
            appCompatImageView: AppCompatImageView
        ) {
            // The placeholder tint follows the app theme: a dark grey in dark mode and a light
            // blue-grey otherwise.
            val color = if (ThemeUtils.isAppDarkTheme) {
                Color.parseColor("#494B4D")
            } else {
                Color.parseColor("#EBF1F6")
            }
            // Tints the empty-image shape with SRC_ATOP and wraps it in a ShimmerDrawable. The
            // same drawable serves as placeholder, error and fallback image.
            val drawable = trashListAdapter.context.getDrawable(R.drawable.shape_item_image_empty)
            drawable?.setColorFilter(
                color,
                PorterDuff.Mode.SRC_ATOP
            )
            val shimmerDrawable = ShimmerDrawable(drawable)
            // Cancels any earlier request on this view and shows the shimmer at once, so a
            // recycled row never briefly shows the previous image.
            Glide.with(trashListAdapter.context).clear(appCompatImageView)
            appCompatImageView.setImageDrawable(shimmerDrawable)
            // A null imagePath makes Glide show the fallback drawable. DiskCacheStrategy.NONE
            // keeps these images out of Glide's disk cache.
            Glide.with(trashListAdapter.context)
                .load(imagePath)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(shimmerDrawable)
                .error(shimmerDrawable)
                .fallback(shimmerDrawable)
                .into(appCompatImageView)
        }
    }

}
