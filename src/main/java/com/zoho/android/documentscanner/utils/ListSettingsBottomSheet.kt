/*
 * Shows a bottom sheet where the user picks a sort field (created, modified or name) and a sort
 * order, then reports the choice to the hosting activity and closes. newInstance packs the
 * starting field, order and a contact-mode flag into the fragment arguments, and onViewCreated
 * reads them back, shows the matching group of order rows and wires every row's click listener.
 * Each click changes sortType or sortOrder, refreshes the ticks and calls applySelection, which
 * passes the values to the activity and dismisses. In contact mode only the name order rows stay
 * visible and the field is pinned to SORT_NAME.
 */
package com.zoho.android.documentscanner.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.LayoutListSettingsBinding

class ListSettingsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ListSettingsBottomSheet"
        /**
         * Sort field values travel as plain ints through the arguments and back out to the
         * listener, so callers compare against these constants.
         */
        const val SORT_CREATED_BY = 0
        const val SORT_MODIFIED_BY = 1
        const val SORT_NAME = 2
        /**
         * One order value serves both order groups: 0 means A-Z on the name rows and newest first
         * on the date rows, and 1 means Z-A or oldest first.
         */
        const val SORT_ORDER_ASCENDING_OR_NEWEST = 0
        const val SORT_ORDER_DESCENDING_OR_OLDEST = 1

        private const val ARG_SORT_TYPE = "arg_sort_type"
        private const val ARG_SORT_ORDER = "arg_sort_order"
        private const val ARG_CONTACT_MODE = "arg_contact_mode"

        /**
         * Values go into the arguments Bundle instead of a constructor, so the framework can
         * restore them when it re-creates the fragment; onViewCreated copies them into the fields
         * below.
         */
        fun newInstance(sortType: Int, sortOrder: Int, contactMode: Boolean): ListSettingsBottomSheet {
            val fragment = ListSettingsBottomSheet()
            val args = Bundle()
            args.putInt(ARG_SORT_TYPE, sortType)
            args.putInt(ARG_SORT_ORDER, sortOrder)
            args.putBoolean(ARG_CONTACT_MODE, contactMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These defaults are only kept when arguments is null; if a bundle exists but lacks the key,
     * onViewCreated falls back to SORT_MODIFIED_BY instead.
     */
    private var sortType = SORT_CREATED_BY
    private var sortOrder = SORT_ORDER_ASCENDING_OR_NEWEST
    private var contactModeOnly = false
    /**
     * Assigned in onCreateView, so every method that touches it may only run from onViewCreated
     * onward.
     */
    private lateinit var binding: LayoutListSettingsBinding

    /**
     * The hosting activity implements this; applySelection finds it by casting activity, so a host
     * that does not implement it gets no callback, but the sheet still closes.
     */
    interface ListSettingsListener {
        fun onListSettingsChanged(sortType: Int, sortOrder: Int)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutListSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.main.background = ColorUtils.getThemeBackgroundDrawable(requireContext())

        // Get arguments
        arguments?.let {
            contactModeOnly = it.getBoolean(ARG_CONTACT_MODE, false)
            sortType = it.getInt(ARG_SORT_TYPE, SORT_MODIFIED_BY)
            sortOrder = it.getInt(ARG_SORT_ORDER, SORT_ORDER_ASCENDING_OR_NEWEST)
        }

        // Contact mode hides all three field rows and the date order group, leaving only the name
        // order rows, and it overrides any sortType passed in.
        if (contactModeOnly) {
            sortType = SORT_NAME
            binding.createdByLayout.visibility = View.GONE
            binding.modifiedByLayout.visibility = View.GONE
            binding.nameLayout.visibility = View.GONE
            binding.dateSortOrderLayout.visibility = View.GONE

            // Hide dividers
            binding.dividerAfterCreatedBy.visibility = View.GONE
            binding.dividerAfterModifiedBy.visibility = View.GONE
            binding.dividerBeforeSortOptions.visibility = View.GONE
            binding.dividerBetweenAscendingDescending.visibility = View.GONE

            binding.nameSortOrderLayout.visibility = View.VISIBLE
            binding.ascendingLabel.text = getString(R.string.az)
            binding.descendingLabel.text = getString(R.string.za)

            // updateSortTypeTicks is skipped here because the field rows are hidden.
            updateSortOrderTicks()
        } else {
            updateSortTypeTicks()

            // Show appropriate sort options based on current sort type
            if (sortType == SORT_NAME) {
                binding.nameSortOrderLayout.visibility = View.VISIBLE
                binding.dateSortOrderLayout.visibility = View.GONE
            } else {
                binding.dateSortOrderLayout.visibility = View.VISIBLE
                binding.nameSortOrderLayout.visibility = View.GONE
            }

            updateSortOrderTicks()
        }

        // Sort type listeners
        binding.createdByLayout.setOnClickListener {
            sortType = SORT_CREATED_BY
            updateSortTypeTicks()

            // Show date sort options (Newest/Oldest)
            binding.dateSortOrderLayout.visibility = View.VISIBLE
            binding.nameSortOrderLayout.visibility = View.GONE

            // Set default to ascending when date sort is selected
            sortOrder = SORT_ORDER_ASCENDING_OR_NEWEST
            updateSortOrderTicks()
            applySelection()
        }

        binding.modifiedByLayout.setOnClickListener {
            sortType = SORT_MODIFIED_BY
            updateSortTypeTicks()

            // Show date sort options (Newest/Oldest)
            binding.dateSortOrderLayout.visibility = View.VISIBLE
            binding.nameSortOrderLayout.visibility = View.GONE

            // Set default to ascending when date sort is selected
            sortOrder = SORT_ORDER_ASCENDING_OR_NEWEST
            updateSortOrderTicks()
            applySelection()
        }

        binding.nameLayout.setOnClickListener {
            sortType = SORT_NAME
            updateSortTypeTicks()

            // Show name sort options (A-Z/Z-A)
            binding.nameSortOrderLayout.visibility = View.VISIBLE
            binding.dateSortOrderLayout.visibility = View.GONE

            // Set default to ascending when name sort is selected
            sortOrder = SORT_ORDER_ASCENDING_OR_NEWEST
            updateSortOrderTicks()
            applySelection()
        }

        // Sort order listeners - Name sort
        binding.ascendingLayout.setOnClickListener {
            sortOrder = SORT_ORDER_ASCENDING_OR_NEWEST
            updateSortOrderTicks()
            applySelection()
        }

        binding.descendingLayout.setOnClickListener {
            sortOrder = SORT_ORDER_DESCENDING_OR_OLDEST
            updateSortOrderTicks()
            applySelection()
        }

        // Sort order listeners - Date sort
        binding.newestFirstLayout.setOnClickListener {
            sortOrder = SORT_ORDER_ASCENDING_OR_NEWEST
            updateSortOrderTicks()
            applySelection()
        }

        binding.oldestFirstLayout.setOnClickListener {
            sortOrder = SORT_ORDER_DESCENDING_OR_OLDEST
            updateSortOrderTicks()
            applySelection()
        }
    }

    /**
     * Exactly one tick is shown when sortType is one of the three constants, and none for any
     * other value; INVISIBLE keeps each tick's layout space, so the rows don't shift.
     */
    fun updateSortTypeTicks() {
        binding.createdByTick.visibility = if (sortType == SORT_CREATED_BY) View.VISIBLE else View.INVISIBLE
        binding.modifiedByTick.visibility = if (sortType == SORT_MODIFIED_BY) View.VISIBLE else View.INVISIBLE
        binding.nameTick.visibility = if (sortType == SORT_NAME) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Both groups are set from the same value whether or not they are visible, so the ticks are
     * already right when the other group is shown.
     */
    fun updateSortOrderTicks() {
        // Update ticks for name sort options
        binding.ascendingTick.visibility = if (sortOrder == SORT_ORDER_ASCENDING_OR_NEWEST) View.VISIBLE else View.INVISIBLE
        binding.descendingTick.visibility = if (sortOrder == SORT_ORDER_DESCENDING_OR_OLDEST) View.VISIBLE else View.INVISIBLE

        // Update ticks for date sort options
        binding.newestFirstTick.visibility = if (sortOrder == SORT_ORDER_ASCENDING_OR_NEWEST) View.VISIBLE else View.INVISIBLE
        binding.oldestFirstTick.visibility = if (sortOrder == SORT_ORDER_DESCENDING_OR_OLDEST) View.VISIBLE else View.INVISIBLE
    }

    fun applySelection() {
        val listener = activity as? ListSettingsListener
        // In contact mode, force sortType to SORT_NAME
        val finalSortType = if (contactModeOnly) SORT_NAME else sortType
        listener?.onListSettingsChanged(finalSortType, sortOrder)
        // Dismissing after every callback means each selection tap also closes the sheet.
        dismiss()
    }
}
