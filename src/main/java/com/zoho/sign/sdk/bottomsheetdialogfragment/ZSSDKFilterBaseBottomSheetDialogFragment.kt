/*
 * Shows a bottom sheet that lists items of type T for filtering, with a title, a clear button, a
 * search box, a loading spinner and an empty state. Subclasses give the title, the empty message
 * and the row view holders, and the list adapter built here passes each row to them. Callers feed
 * rows through submitData and may call showLoading or showEmptyState first; each of these switches
 * which of the spinner, message, image and list is visible. Search text flows from the SearchView
 * into a debounced StateFlow that calls onQueryChanged. Calls that touch the binding work only
 * after onCreateView has set it.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkFilterBaseLayoutBinding
import com.zoho.sign.sdk.fragment.ZSSDKBaseBottomSheetDialogFragment
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The diffUtil given here goes to the list adapter, which uses it to compare the old and new lists
 * in submitData.
 */
abstract class ZSSDKFilterBaseBottomSheetDialogFragment<T>(diffUtil: DiffUtil.ItemCallback<T>) : ZSSDKBaseBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSignSdkFilterBaseLayoutBinding

    private var onFilterClickListener: OnFilterClickListener? = null
    private var showClearButton : Boolean = false

    // Shared StateFlow for search query changes across all subclasses
    @OptIn(FlowPreview::class)
    private val queryFlow = MutableStateFlow("").apply {
        // Collection starts when the fragment is built, in lifecycleScope, and waits 300 ms
        // without a new value before calling onQueryChanged, so typing "a", "ab", "abc" quickly
        // gives a single call with "abc". Being a StateFlow, an equal value set again is not
        // emitted, and the initial empty string is delivered if nothing replaces it within 300 ms.
        debounce(300)
            .onEach { query ->
                onQueryChanged(query)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * This only ever shows the search box: a size of 11 or more makes it visible, while 10 or
     * fewer leaves its visibility as it was.
     */
    fun showSearchView(size: Int) {
        if (size > 10) {
            binding.filterSearch.visibility = VISIBLE
        }
    }


    /**
     * Read in onViewCreated to show or hide the clear button; the default is false, so a subclass
     * overrides this to show it.
     */
    open fun isShowClearButton() = showClearButton

    abstract fun getTitle() : String
    abstract fun getEmptyMessage() : String
    abstract fun createViewHolder(parent: ViewGroup): FilterBaseViewHolder<*>

    // Virtual method for subclasses to override query handling
    open fun onQueryChanged(query: String) {
        // Default implementation - subclasses can override to use debounced query
    }

    abstract class FilterBaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView){
        abstract fun bind(item: T?)
    }

    private val adapter by lazy {
        object : ZSSDKFilterBaseBottomSheetDialogFragmentAdapter<T>(diffUtil) {


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterBaseViewHolder<T> {
                // The holder from the subclass is cast to FilterBaseViewHolder<T> without a check,
                // so it must bind items of type T.
                return createViewHolder( parent) as FilterBaseViewHolder<T>
            }

            override fun onBindViewHolder(holder: FilterBaseViewHolder<T>, position: Int) {
                val item = getItem(position)
                holder.bind(item)
                // The listener reads bindingAdapterPosition at click time rather than the position
                // at bind time, so a row moved by a later diff still reports its current item.
                holder.itemView.setOnClickListener {
                    onClearClicked(this.getItem(holder.bindingAdapterPosition))
                }
            }
        }
    }

    /**
     * Tells the listener that the filter was cleared, then closes the sheet.
     */
    fun onClearClicked(item: Any?) {
        onFilterClickListener?.onFilterCleared()
        dismiss()
    }

    fun showEmptyState(infoMessage : String) {
        binding.filterEmptyMessage.text = infoMessage
        binding.filterProgressBar.visibility = GONE
        binding.filterEmptyMessage.visibility = VISIBLE
        binding.filterEmptyErrorImg.visibility = VISIBLE
        binding.filterRV.visibility = GONE
    }

    fun showLoading() {
        binding.filterProgressBar.visibility = VISIBLE
        binding.filterEmptyMessage.visibility = GONE
        binding.filterEmptyErrorImg.visibility = GONE
        binding.filterRV.visibility = GONE
    }
    interface OnFilterClickListener {

        fun onFilterCleared()
    }

    open fun onFilterReset() {

    }

    /**
     * The visibility switch runs in the submitList callback, after the diff is applied, so the
     * list appears only once its rows are in place; an empty list shows getEmptyMessage instead.
     */
    fun submitData(data: List<T>){
        adapter.submitList(data) {
            if (data.isNotEmpty()) {
                binding.filterProgressBar.visibility = GONE
                binding.filterEmptyMessage.visibility = GONE
                binding.filterEmptyErrorImg.visibility = GONE
                binding.filterRV.visibility = VISIBLE
            } else {
                showEmptyState(getEmptyMessage())
            }
        }
    }



    /**
     * Final, so subclasses cannot replace the layout. The binding is built by hand from the
     * inflated root, and a missing child view fails here with its resource name rather than later.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val itemView = inflater.inflate(R.layout.bottom_sheet_sign_sdk_filter_base_layout, container, false)

        // Looks up a view of the layout, failing with the resource name when it is absent
        fun <V : View> findRequiredView(id: Int): V = itemView.findViewById<V>(id)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))

        binding = BottomSheetSignSdkFilterBaseLayoutBinding(
            itemView as ConstraintLayout,
            findRequiredView<MaterialButton>(R.id.filterClearBtn),
            findRequiredView<ShapeableImageView>(R.id.filter_empty_error_img),
            findRequiredView<MaterialTextView>(R.id.filterEmptyMessage),
            findRequiredView<CircularProgressIndicator>(R.id.filterProgressBar),
            findRequiredView<RecyclerView>(R.id.filterRV),
            findRequiredView<SearchView>(R.id.filterSearch),
            findRequiredView<MaterialTextView>(R.id.filterTitle)
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The clear button calls onFilterReset, which does nothing unless a subclass overrides it.
        binding.filterClearBtn.setOnClickListener {
            onFilterReset()
        }

        binding.filterClearBtn.visibility = if (isShowClearButton()) {
            VISIBLE
        } else {
            GONE
        }

        binding.filterTitle.text = getTitle()


        binding.filterSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            // Each change except null goes to queryFlow for the debounced call. Returning true
            // marks the change as handled, while submit returns false to leave that to the
            // SearchView.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    queryFlow.value = it
                }
                return true
            }
        })

        binding.filterRV.adapter = adapter

    }

}

/**
 * The list adapter of a filter sheet; the sheet supplies its rows. getItemAt reads the row a click
 * was on.
 */
abstract class ZSSDKFilterBaseBottomSheetDialogFragmentAdapter<T>(diffUtil: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, ZSSDKFilterBaseBottomSheetDialogFragment.FilterBaseViewHolder<T>>(diffUtil) {

    /**
     * A public wrapper over the protected getItem; a position outside the current list throws.
     */
    fun getItemAt(position: Int): T = getItem(position)
}
