/*
 * Lists folders for a choose-folder screen, where an item is either a Folder showing its name or a
 * String entry showing a fixed shortcut label, and one marked row can be renamed in place. The
 * host calls notifyFolderInserted or notifyFolderChanged with a position. The next bind of that
 * row swaps its title for a focused edit field and forces the keyboard open. The edit ends on IME
 * Done or Enter, on the keyboard back key, or on a tap on any row, and a non-empty name is
 * reported through the listener's onFolderNameChanged. Taps made while no edit is open go to
 * onItemImageClicked.
 */
package com.zoho.android.documentscanner.adapters

import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.databinding.FolderListItemBinding
import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

class ChooseFolderAdapter(
    private val folderList: List<Any>,
    private val listener: FolderDocumentFuntionalListener<List<Any>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True from the bind that opens an editor until the edit ends. The JvmName renames the
     * property getter so it does not clash with the explicit isKeyboardShown() function on the
     * JVM.
     */
    @get:JvmName("isKeyboardShownProp")
    var isKeyboardShown = false
    /**
     * Position of the row to open in edit mode, or -1 for none; every way of ending an edit resets
     * it so later binds show the plain title.
     */
    private var newlyAddedFolderPos = -1
    /**
     * Holder currently showing the edit field, so a tap on a different row still commits that
     * row's text.
     */
    private var editingHolder: ChooseFolderHolder? = null

    /**
     * Both are assigned in onCreateViewHolder, which RecyclerView runs before any bind, so bind
     * code can rely on context.
     */
    lateinit var chooseFolderHolder: ChooseFolderHolder
    lateinit var context: Context
    fun isKeyboardShown(): Boolean {
        return isKeyboardShown
    }

    override fun getItemCount(): Int {
        return folderList.size
    }

    /**
     * Inserts the row and marks it for editing; if a row follows it, that row is rebound too. For
     * example, inserting at 2 when the list now has 5 items also refreshes 3. A negative position
     * sends no notification and opens no editor.
     */
    fun notifyFolderInserted(newlyAddedFolderPos: Int) {
        this.newlyAddedFolderPos = newlyAddedFolderPos
        if (newlyAddedFolderPos >= 0) {
            notifyItemInserted(newlyAddedFolderPos)
            if (newlyAddedFolderPos < folderList.size - 1) {
                this.notifyItemChanged(newlyAddedFolderPos + 1)
            }
        }
    }

    /**
     * Like notifyFolderInserted, but for a row already in the list: only that row is rebound,
     * which opens its editor.
     */
    fun notifyFolderChanged(newlyAddedFolderPos: Int) {
        this.newlyAddedFolderPos = newlyAddedFolderPos
        if (newlyAddedFolderPos >= 0) {
            this.notifyItemChanged(newlyAddedFolderPos)
        }
    }

    fun clearKeyboardShown() {
        isKeyboardShown = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, listPosition: Int) {
        // Folder rows fill both the label and the edit field with the name; the String row sets
        // only the shortcut label.
        if (folderList[listPosition] is Folder) {
            val folder = folderList[listPosition] as Folder
            (holder as ChooseFolderHolder).folderTitle.setText(folder.folderName)
            holder.et_folder_title.setText(folder.folderName)
        } else if (folderList[listPosition] is String) {
            (holder as ChooseFolderHolder).folderTitle.setText(
                context.resources.getString(R.string.folder_shortcut_string)
            )
        }
        val holder1 = holder as ChooseFolderHolder
        if (newlyAddedFolderPos >= 0 && listPosition == newlyAddedFolderPos) {
            editingHolder = holder1
            // The title and edit field swap visibility here, and the else branch swaps them back,
            // which a reused holder needs.
            holder1.folderTitle.visibility = View.INVISIBLE
            holder1.et_folder_title.visibility = View.VISIBLE
            holder1.et_folder_title.isFocusableInTouchMode = true
            holder1.et_folder_title.isFocusable = true
            // Focus plus select-all lets the user type straight over the current name.
            holder1.et_folder_title.requestFocus()
            holder1.et_folder_title.selectAll()
            holder1.et_folder_title.setSelectAllOnFocus(true)
            // toggleSoftInput flips the keyboard state, so it is called only when the flag says
            // the keyboard is not already open; rebinding while it is open would otherwise hide
            // it.
            if (!isKeyboardShown) {
                val imm = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
            }
            isKeyboardShown = true
            // The back key abandons the edit: the row returns to its title and nothing is
            // reported, so any typed text is dropped.
            holder1.et_folder_title.setOnImeBack(object : EditTextImeBackListener {
                override fun onImeBackPressed(view: CustomEditText) {
                    clearKeyboardShown()
                    newlyAddedFolderPos = -1
                    holder.folderTitle.visibility = View.VISIBLE
                    holder.et_folder_title.visibility = View.INVISIBLE
                }
            })
            // Done or an Enter key event commits the edit. A non-empty name updates the visible
            // title and goes to the listener with a new Folder() and the row's current position;
            // an empty name just ends the edit and keeps the old title.
            holder1.et_folder_title.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    event != null &&
                    event.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    isKeyboardShown = false
                    newlyAddedFolderPos = -1
                    holder.folderTitle.visibility = View.VISIBLE
                    holder.et_folder_title.visibility = View.INVISIBLE
                    if (!TextUtils.isEmpty(holder.et_folder_title.text.toString())) {
                        holder.folderTitle.text = holder.et_folder_title.text.toString()
                        listener.onFolderNameChanged(
                            Folder(), holder.et_folder_title.text.toString(),
                            holder.getAdapterPosition()
                        )
                    }
                }
                // Returning false leaves the action unconsumed, so the edit field's default
                // handling still runs.
                false
            }
        } else {
            // A reused holder that was editing is forgotten here, so a later tap cannot commit
            // text from a row now bound to another item.
            if (editingHolder === holder1) editingHolder = null
            holder1.folderTitle.visibility = View.VISIBLE
            holder1.et_folder_title.visibility = View.INVISIBLE
        }
        holder1.itemView.tag = listPosition
        holder.itemView.setOnClickListener { v: View -> onFolderClick(holder, v) }
    }

    /**
     * A click while a name is being edited ends the edit; otherwise it reports the row.
     */
    fun onFolderClick(holder: ChooseFolderHolder, v: View) {
        // The commit uses the recorded editing holder and falls back to the tapped one only if
        // none was recorded. It follows the same non-empty rule as the Done action and hides the
        // keyboard before clearing the edit state.
        if (isKeyboardShown) {
            val edited = editingHolder ?: holder
            edited.folderTitle.visibility = View.VISIBLE
            edited.et_folder_title.visibility = View.INVISIBLE
            if (!TextUtils.isEmpty(edited.et_folder_title.text.toString())) {
                edited.folderTitle.text = edited.et_folder_title.text.toString()
                listener.onFolderNameChanged(
                    Folder(),
                    edited.et_folder_title.text.toString(), edited.getAdapterPosition()
                )
            }
            KeyBoardUtil.hideKeyboard(context)
            isKeyboardShown = false
            newlyAddedFolderPos = -1
        } else {
            // The full list and the holder's current position are passed, with the clicked view in
            // both view arguments.
            listener.onItemImageClicked(folderList, v, holder.adapterPosition, v)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Captured here for the string lookup and input-method calls made during binding.
        context = parent.context
        val binding =
            FolderListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        chooseFolderHolder = ChooseFolderHolder(binding)
        return chooseFolderHolder
    }

    /**
     * Inner, so each holder belongs to one adapter instance. Every row hides the more button and
     * starts with its title visible.
     */
    inner class ChooseFolderHolder(itemBinding: FolderListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val et_folder_title: CustomEditText
        val folderTitle: CustomTextView

        init {
            folderTitle = itemBinding.ellipTextViewList
            et_folder_title = itemBinding.folderNameList
            itemBinding.folderMoreBtnList.visibility = View.GONE
            itemBinding.ellipTextViewList.visibility = View.VISIBLE
        }
    }
}
