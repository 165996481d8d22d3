/*
 * Shows a bottom sheet listing the date format strings from a resource array, with one position
 * marked as selected, and reports the tapped position to a listener the caller supplies. A caller
 * builds it with newInstance, which stores the selected position in the arguments, and must call
 * setListener before any item is tapped. When the view is created, init reads the position, builds
 * the adapter with this fragment as its click listener, and then submits the list. A tap goes from
 * the adapter into onItemClicked, which forwards the position and closes the sheet.
 */
package com.zoho.sign.sdk.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.databinding.BottomSheetSignSdkDateFormatBinding
import com.zoho.sign.sdk.fragment.SignSDKBaseBottomSheetDialogFragment
import com.zoho.sign.sdk.profile.adapters.SignSDKDateFormatAdapter
import com.zoho.sign.sdk.profile.adapters.SignSDKDateFormatClickListener

/**
 * To display a bottom sheet dialog fragment
 */
class SignSDKDateFormatBottomSheetDialogFragment : SignSDKBaseBottomSheetDialogFragment(),
    SignSDKDateFormatClickListener {

    companion object {

        /**
         * Create new instance of [SignSDKDateFormatBottomSheetDialogFragment] with sent parameters
         *
         */
        fun newInstance(selectedPosition: Int): SignSDKDateFormatBottomSheetDialogFragment {
            val fragment = SignSDKDateFormatBottomSheetDialogFragment()
            fragment.arguments = Bundle().apply {
                // The position is kept in the arguments bundle, which stays with the fragment when
                // it is recreated, and is read back in fetchDataFromArguments.
                putInt(SELECTED_POSITION, selectedPosition)
            }
            return fragment
        }

        /**
         * To get tag
         */
        const val TAG = "SDKDateFormatBottomSheet"

        private const val SELECTED_POSITION = "selectedPosition"
    }

    private lateinit var binding: BottomSheetSignSdkDateFormatBinding
    private lateinit var signSdkDateFormatAdapter: SignSDKDateFormatAdapter
    /**
     * Assigned only through setListener; because it is lateinit, reading it before setListener has
     * been called throws.
     */
    private lateinit var onItemClickListener: SignSDKDateFormatClickListener
    private var selectedPosition = 0
    /**
     * Backing list that loadingData refills; it is cleared first so that a second view creation
     * does not append duplicate entries.
     */
    private val dateFormatList = arrayListOf<String>()

    /**
     * To set listener
     */
    fun setListener(listener: SignSDKDateFormatClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSignSdkDateFormatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * init setup
     */
    private fun init() {
        // Order matters: the position must be read before the adapter is given it, and the adapter
        // must exist before loadingData submits to it.
        fetchDataFromArguments()
        setupDateFormatAdapter()
        loadingData()
    }

    /**
     * To fetch arguments
     */
    private fun fetchDataFromArguments() {
        // Falls back to position 0 when the argument is absent.
        selectedPosition = requireArguments().getInt(SELECTED_POSITION, 0)
    }

    /**
     * To set adapter to recyclerview
     */
    private fun setupDateFormatAdapter() {
        signSdkDateFormatAdapter = SignSDKDateFormatAdapter(requireContext(), this)
        signSdkDateFormatAdapter.setSelectedPosition(selectedPosition)
        binding.sdkDateFormatRecyclerView.adapter = signSdkDateFormatAdapter
    }

    /**
     * To load the date format options into the adapter
     */
    private fun loadingData() {
        val array = resources.getStringArray(R.array.signSdkDateFormatOptions)
        dateFormatList.clear()
        // Copies each entry in order, so an array of four formats gives a list of four entries
        // whose positions match the array indices.
        for (i in array.indices) {
            dateFormatList.add(array[i])
        }
        signSdkDateFormatAdapter.submitList(dateFormatList)
    }

    /**
     * To set on clicked listener for item
     */
    override fun onItemClicked(selectedPosition: Int) {
        // Uses the position the adapter reports; the selectedPosition field is left unchanged
        // here.
        onItemClickListener.onItemClicked(selectedPosition)
        dismiss()
    }

}
