/*
 * Shows a bottom sheet that lists the data centers of the configured login models and reports the
 * tapped one through a listener. onCreate reads the url_for argument. onCreateView picks the
 * models and hands them to ItemAdapter, whose click callback marks the selection, invokes the
 * listener and dismisses the sheet. setDcSelection must be called before the view is created,
 * because the list reads the flag only once. onDismiss then either reports a cancellation or
 * finishes the host activity, depending on the flags set through the setters.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DCSwitchBottomSheet : BottomSheetDialogFragment() {
    /**
     * If no listener is set, a tap still dismisses the sheet but reports nothing.
     */
    private var onItemClick: ((ZIAMLoginModel) -> Unit)? = null
    /**
     * Passed to ItemAdapter once in onCreateView and checked again in onDismiss, so changing it
     * after the view exists does not change the rows already built.
     */
    private var isDcSelection = false
    /**
     * Set only by the adapter callback, so onDismiss can tell a pick from a cancel.
     */
    private var isItemSelected = false
    private var launchedFromWebView = false
    private var iamTokenCallback: IAMTokenCallback? = null
    private var urlFor=-1
    fun setOnItemClick(listener: (ZIAMLoginModel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // The -1 fallback applies only when there is no arguments bundle; a bundle without the key
        // makes getInt return 0.
        urlFor = arguments?.getInt("com.zoho.accounts.url_for") ?: -1

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dc_switch_bottomsheet, container, false)
        val recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewItems)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())


        // When urlFor is 1, only models whose isEnabled() returns true are listed; any other value
        // lists every model.
        val items = if (urlFor == 1) {
            IAMConfig.getInstance().getLoginModels().filter { it.isEnabled() }
        } else {IAMConfig.getInstance().getLoginModels()}

        // The flag is set before dismiss(), because dismiss() runs onDismiss, which must already
        // see the pick or it would report a cancellation.
        recyclerView.adapter = ItemAdapter(items,urlFor,isDcSelection) { item ->
            isItemSelected=true
            onItemClick?.invoke(item)
            dismiss()
        }

        return view
    }

    class ItemAdapter(private val items: List<ZIAMLoginModel>,private val urlFor:Int,private val isDcSelection:Boolean, private val onClick: (ZIAMLoginModel) -> Unit) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder>() {

        /**
         * Read once when the adapter is built and compared against each row's data center.
         */
        private val currentRegion=IAMConfig.getInstance().getCurrentLoginModel().getDc()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.dc_switch_item, parent, false)
            return ItemViewHolder(view)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = items[position]

            holder.textView.text = item.getDc().getDisplayName(holder.itemView.context)
            // Outside DC-selection mode, the current region gets a check mark and no click
            // listener, so it cannot be picked; in DC-selection mode every row is clickable. Both
            // branches set the listener because view holders are recycled.
            if (!isDcSelection && item.getDc() == currentRegion) {
                holder.ivSelection.visibility = View.VISIBLE
                holder.rootView.setOnClickListener(null)
            } else {
                holder.ivSelection.visibility = View.GONE
                holder.rootView.setOnClickListener { onClick(item) }

            }


        }

        override fun getItemCount(): Int {
            return items.size
        }

        class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val textView: TextView = view.findViewById(R.id.textItem)

            val rootView: LinearLayout = view.findViewById(R.id.itemRoot)

            val ivSelection: ImageView = view.findViewById(R.id.iv_selection)
        }
    }

    /**
     * Example: isDcSelection is true and the sheet is swiped away, so isItemSelected is false and
     * the callback gets user_cancelled_dc_selection. Unless launchedFromWebView is set, the host
     * activity is finished after a pick as well.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isDcSelection && !isItemSelected) {
            iamTokenCallback?.onTokenFetchFailed(IAMErrorCodes.user_cancelled_dc_selection)
        }
        if (!launchedFromWebView) {
            activity?.finish()
        }
    }

    fun setDcSelection(value: Boolean) {
        isDcSelection = value
    }
    fun setLaunchedFromWebView(value: Boolean) {
        launchedFromWebView = value
    }

    fun setIamTokenCallback(callback: IAMTokenCallback?) {
        this.iamTokenCallback = callback
    }

    /**
     * Any pause closes the sheet, which runs onDismiss and its cancel and finish handling.
     */
    override fun onPause() {
        super.onPause()
        dismissAllowingStateLoss()
    }

    /**
     * Opens fully expanded, and skipCollapsed makes hiding skip the collapsed peek state.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.disableShapeAnimations()
            behavior.skipCollapsed = true
        }
    }

    companion object
}
