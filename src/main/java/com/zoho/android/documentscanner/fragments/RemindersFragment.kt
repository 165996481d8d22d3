/*
 * Shows reminders in a one-page view pager, with a time filter and a toolbar search on top of it.
 * The fragment builds a ViewPagerAdapter that holds one RemindersStatusFragment, and it forwards
 * filter, search and theme actions to the page the pager is showing. Filter state lives in
 * currentFilter and isFilterApplied. Choosing an option updates both, swaps the title for the
 * filter label and asks the page to filter; clearing restores the title and shows all reminders.
 * The search view and mMenu are only set in onCreateOptionsMenu, and mBinding only in
 * onCreateView, so the handlers that use them depend on those callbacks having run first.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Dialog
import android.app.SearchManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.RemindersFragmentBinding
import com.zoho.android.documentscanner.interfaces.AllFragInterface
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ColorUtils
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.utils.ThemeUtils
import java.util.ArrayList

class RemindersFragment : BaseFragment() {
    private lateinit var mBinding: RemindersFragmentBinding
    /**
     * Theme style last applied. onViewCreated sets it to R.style.U5Theme, and onResume calls
     * onThemeChanged only when the stored value differs from that style.
     */
    private var themeId: Int = 0
    private var mMenu: Menu? = null

    private var mAllFragInterface: AllFragInterface? = null
    private var searchView: SearchView? = null
    /**
     * Set to true by requestRefreshOnTabSelected and cleared in onViewCreated.
     */
    private var refreshDocOnTabSelected: Boolean = false
    /**
     * Loaded from the grid preference in AppPreferences each time the view is created.
     */
    private var isGrid: Boolean = true
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Holds one of the three strings checked in showFilterDialog. updateFilterText shows any other
     * value as "None", and showFilterDialog then puts a check mark on no option.
     */
    private var currentFilter = "none" // none, overdue, upcoming
    private var isReminderChanged = false
    private var isFilterApplied = false // Flag to track if any filter is applied


    /**
     * Keeps two parallel lists. addFragment appends to both together, so index i of the title list
     * always names page i.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        androidx.fragment.app.FragmentPagerAdapter(manager, 0) {
        private val mFragmentList: MutableList<Fragment> = ArrayList()
        private val mFragmentTitleList: MutableList<String> = ArrayList()

        fun addFragment(fragment: RemindersStatusFragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }


        /**
         * Returns the stored instance rather than creating a new one, so the same fragment object
         * is handed back on every call. A position outside the list throws.
         */
        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Throws if the adapter has not been created yet, which happens in onViewCreated. It also
     * throws if the current page is not a RemindersStatusFragment.
     */
    val currentStatusFragment: RemindersStatusFragment
        get() = viewPagerAdapter!!.getItem(mBinding.tabViewpager.currentItem) as RemindersStatusFragment

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws when the host activity is null or does not implement AllFragInterface,
        // so this fragment can only attach to such an activity.
        mAllFragInterface = activity as AllFragInterface
    }

    /**
     * When the current page has reminders, the dropdown is shown, and the filter label is shown
     * only while a filter is applied. Otherwise both are hidden.
     */
    fun updateFilterVisibility() {
        // Guards against running after detach, because onViewCreated posts this call to run later.
        if (isAdded && activity != null) {
            val currentFragment =
                viewPagerAdapter?.getItem(mBinding.tabViewpager.currentItem) as? RemindersStatusFragment
            // A missing adapter or page counts as having no reminders, so both filter controls are
            // hidden.
            val hasDocuments = currentFragment?.hasReminderDocuments() ?: false
            if (hasDocuments) {
                // Only show filter if it was explicitly applied
                mBinding.currentFilterText.visibility =
                    if (isFilterApplied) View.VISIBLE else View.GONE
                mBinding.filterDropdownButton.visibility = View.VISIBLE
                // Update the filter text if we're showing it
                if (isFilterApplied) {
                    updateFilterText()
                }
            } else {
                mBinding.currentFilterText.visibility = View.GONE
                mBinding.filterDropdownButton.visibility = View.GONE
            }
        }
    }

    /**
     * Unlike updateFilterVisibility, this shows the dropdown whether or not the page has
     * reminders. It then asks the page to list all reminders again.
     */
    fun resetFilterToAll() {
        isFilterApplied = false
        currentFilter = "none"
        mBinding.remindersTitle.visibility = View.VISIBLE
        mBinding.currentFilterText.visibility = View.GONE
        mBinding.filterDropdownButton.visibility = View.VISIBLE
        val currentFragment =
            viewPagerAdapter?.getItem(mBinding.tabViewpager.currentItem) as? RemindersStatusFragment

        currentFragment?.showReminderDocuments()
    }

    /**
     * Asks the host activity to refresh. It is called when the search icon is clicked.
     */
    fun notifyFragInterface() {
        mAllFragInterface?.refreshFragment()
    }


    /**
     * Gives each page the current mActivity and schedules a delayed refresh on it. This throws if
     * onViewCreated has not yet created the adapter.
     */
    fun updateFragmentsActivity() {
        // With zero pages the range is empty and the loop does nothing.
        for (i in 0..viewPagerAdapter!!.count - 1) {
            val fragment = viewPagerAdapter!!.getItem(i) as RemindersStatusFragment
            fragment.mActivity = mActivity
            fragment.postDelayedRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so the layout parameters of its root are not
        // resolved against the container.
        mBinding =
            RemindersFragmentBinding.bind(inflater.inflate(R.layout.reminders_fragment, null))
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        themeId = R.style.U5Theme
        // Required so that onCreateOptionsMenu runs and builds the search view.
        setHasOptionsMenu(true)
        val appPreferences = AppPreferences(requireActivity().baseContext)
        val isGridPref = appPreferences.getGridPreference()
        this.isGrid = isGridPref
        refreshDocOnTabSelected = false
        val viewpager: ViewPager = mBinding.tabViewpager
        // Uses the child fragment manager, so the pages belong to this fragment and not to the
        // activity.
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager)
        setupViewPager(viewpager)
        // Posted so that it runs after this method has returned and the adapter has been attached
        // to the pager.
        viewpager.post(Runnable { updateFilterVisibility() })

        // Set up filter click listener
        mBinding.currentFilterText.setOnClickListener { view -> showFilterDialog() }
        mBinding.filterDropdownButton.setOnClickListener { view -> showFilterDialog() }
        // Tapping the end drawable clears the filter
        mBinding.currentFilterText.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Check if the cross icon was clicked
                val drawableEnd = mBinding.currentFilterText.compoundDrawables[2] // right drawable
                // Counts as a tap on the end drawable when x is within the drawable's width plus
                // end padding of the view's right edge; e.g. width 1000, drawable 48, padding 16
                // gives x >= 936. Returning true consumes the ACTION_UP, so the click listener
                // does not also open the filter dialog.
                if (drawableEnd != null && event.x >= (view.width - drawableEnd.bounds.width() - view.paddingEnd)) {
                    // Cross was clicked - clear filter
                    isFilterApplied = false
                    currentFilter = "none"
                    mBinding.currentFilterText.visibility = View.GONE
                    // resetFilterToAll sets the same flags again and also restores the title and
                    // the full reminder list.
                    resetFilterToAll()
                    return@setOnTouchListener true
                }
            }
            false
        }
        // Starts each new view with no filter. The fields outlive the view, so a recreated view
        // would otherwise keep the old filter.
        resetFilterToAll()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds a new dialog on each call, marks the active option with a check and connects each
     * option to its select method. No state is kept between calls.
     */
    fun showFilterDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.reminder_filter_dialog)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val noneOption = dialog.findViewById<TextView>(R.id.filter_none)
        val overdueOption = dialog.findViewById<TextView>(R.id.filter_overdue)
        val upcomingOption = dialog.findViewById<TextView>(R.id.filter_upcoming)

        // Clear any existing drawables on all options first
        noneOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        overdueOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        upcomingOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        // Update checkmark for selected option
        when (currentFilter) {
            "none" -> {
                noneOption.isSelected = true
                noneOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            }
            "overdue" -> {
                overdueOption.isSelected = true
                overdueOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            }
            "upcoming" -> {
                upcomingOption.isSelected = true
                upcomingOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            }
        }

        noneOption.setOnClickListener { selectNoneFilter(dialog) }
        overdueOption.setOnClickListener { selectOverdueFilter(dialog) }
        upcomingOption.setOnClickListener { selectUpcomingFilter(dialog) }

        // Position the dialog below the filter dropdown button
        val anchorView = mBinding.filterDropdownButton
        // Filled with the anchor's x and y in window coordinates; only y is used below.
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)

        // With TOP and END gravity, the offsets are measured from the top and end edges. If the
        // button's top is at 200 and its height is 48, then y is 248 and the dialog opens just
        // below the button.
        dialog.window?.setGravity(Gravity.TOP or Gravity.END)
        dialog.window?.attributes?.x = 0
        dialog.window?.attributes?.y = location[1] + anchorView.height

        dialog.show()
    }

    /**
     * Has the same effect as tapping the cross on the filter label: no filter is set and all
     * reminders are shown.
     */
    private fun selectNoneFilter(dialog: Dialog) {
        currentFilter = "none"
        isFilterApplied = false
        resetFilterToAll()
        dialog.dismiss()
    }

    /**
     * The label is updated before the page filters, and the dialog is closed last, so the whole
     * change happens in one click.
     */
    private fun selectOverdueFilter(dialog: Dialog) {
        currentFilter = "overdue"
        isFilterApplied = true
        updateFilterText()
        applyFilterToCurrentTab()
        dialog.dismiss()
    }

    private fun selectUpcomingFilter(dialog: Dialog) {
        currentFilter = "upcoming"
        isFilterApplied = true
        updateFilterText()
        applyFilterToCurrentTab()
        dialog.dismiss()
    }

    /**
     * This always hides the title and shows the label, even for "none". The code shown calls it
     * only while isFilterApplied is true.
     */
    fun updateFilterText() {
        mBinding.currentFilterText.text =
            when (currentFilter) {
                "overdue" -> "Overdue"
                "upcoming" -> "Upcoming"
                else -> "None"
            }
        // Hide the title and show the filter text when a filter is applied
        mBinding.remindersTitle.visibility = View.GONE
        mBinding.currentFilterText.visibility =
            View.VISIBLE
    }

    /**
     * Passes the raw filter string to the page. It does nothing if the adapter or the current page
     * is missing.
     */
    fun applyFilterToCurrentTab() {
        val currentFragment =
            viewPagerAdapter?.getItem(mBinding.tabViewpager.currentItem) as? RemindersStatusFragment
        currentFragment?.filterRemindersByTime(currentFilter)
    }

    // SearchView state management methods
    fun onSearchFocusChanged(hasFocus: Boolean) {
        // Acts only when focus is lost. A focusable search view just drops focus and hides the
        // keyboard. Otherwise the search view collapses and the icon and selection mode are reset.
        if (!hasFocus && !searchView!!.isIconified) {
            if (searchView!!.isFocusable()) {
                searchView!!.clearFocus()
                KeyBoardUtil.hideKeyboard(mActivity!!, searchView)
            } else {
                searchView?.onActionViewCollapsed()
                resetSearchIcon()
            }
        }
    }

    /**
     * When the search is expanded, it resets the icon and selection mode, collapses the view and
     * returns true so the caller can consume the back press. Otherwise it returns false, and
     * normal back handling goes on.
     */
    fun handleSearchBackPress(): Boolean {
        if (searchView != null && !searchView!!.isIconified) {
            resetSearchIcon()
            searchView!!.onActionViewCollapsed()
            return true
        }
        return false
    }

    
    /**
     * Only sets the flag; no refresh is done here.
     */
    fun requestRefreshOnTabSelected() {
        refreshDocOnTabSelected = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the menu first, so that items added before this call are dropped and only the
        // search menu is shown.
        menu.clear()
        inflater.inflate(R.menu.search_view_menu, menu)
        // The cast throws if mActivity is null, so this needs an attached activity.
        val searchManager = mActivity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu.findItem(R.id.action_search)
        // The non-null cast throws if the search item or its action view is missing.
        searchView = searchItem?.getActionView() as SearchView
        searchView?.setQueryHint(getString(R.string.search))
        searchView?.setMaxWidth(android.R.attr.width)
        
        // Theme-aware text color for the search field
        val searchEditText =
            searchView?.findViewById<EditText?>(androidx.appcompat.R.id.search_src_text)
        searchEditText?.let { editText ->
            // Use ColorUtils to get the appropriate color based on current theme/mode
            val textColor = ColorUtils.resolveThemeAttr(requireContext(), R.attr.primaryTextColor, Color.BLACK)
            editText.setTextColor(textColor)
        }
        // Stops the keyboard from opening a full-screen extract editor, for example in landscape,
        // so the list stays visible while typing.
        searchEditText?.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI)
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(mActivity!!.componentName))
        // Saved for resetSearchIcon, which does nothing to the icon until this is set.
        mMenu = menu
        // Show search only when the current tab has reminders
        val searchItem2 = menu.findItem(R.id.action_search)
        // Relies on onViewCreated having built the adapter. Otherwise currentStatusFragment
        // throws.
        val currentFragment = currentStatusFragment

        val hasContent = currentFragment.hasReminderDocuments()
        // The search action is hidden when the current page has no reminders.
        searchItem2.setVisible(hasContent)

        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                KeyBoardUtil.hideKeyboard(mActivity!!, searchView)

                // Returning true marks the submit as handled, so SearchView does not send its
                // default search intent.
                return true
            }

            // Each change, including clearing the text to an empty string, runs the search again
            // on the page that is showing.
            override fun onQueryTextChange(newText: String): Boolean {
                val currentFragment = currentStatusFragment
                currentFragment.searchDocuments(newText)
                return true
            }
        })

        searchView?.setOnQueryTextFocusChangeListener { _, hasFocus ->
            onSearchFocusChanged(hasFocus)
        }

        searchView?.setOnSearchClickListener { notifyFragInterface() }

        searchView?.setOnCloseListener(object : SearchView.OnCloseListener {
            // Returning true overrides SearchView's default close action, so the query is not
            // cleared and the view is not collapsed here; only the icon and selection mode are
            // reset.
            override fun onClose(): Boolean {
                resetSearchIcon()
                return true
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }


    // Reset search icon to default state and leave selection mode
    fun resetSearchIcon() {
        // If the menu has not been built yet, the icon step is skipped, but selection mode is
        // still turned off below.
        if (mMenu != null) {
            val searchItem = mMenu!!.findItem(R.id.action_search)
            if (searchItem != null) {
                searchItem.setIcon(mActivity?.getDrawable(R.drawable.action_bar_search_white))
            }
        }
        mAllFragInterface?.let { allFragInterface ->
            allFragInterface.setSelectionMode(false)
        }
    }


    private fun setupViewPager(viewPager: ViewPager) {
        // After a restore the child fragment manager already holds the page the pager shows, so
        // that page is listed instead of a new one.
        val pendingRemindersFragment = childFragmentManager.fragments
            .filterIsInstance<RemindersStatusFragment>().firstOrNull() ?: RemindersStatusFragment()
        // The page reads its status from the "remainderStatus" argument. The same bundle is set
        // whether the page is new or restored.
        val bundle = Bundle()
        bundle.putInt("remainderStatus", 1)
        pendingRemindersFragment.setArguments(bundle)
        viewPagerAdapter!!.addFragment(
            pendingRemindersFragment,
            resources.getString(R.string.tab_title_pending_reminders)
        )

        // One is the minimum offscreen limit; the adapter holds only one page.
        viewPager.setOffscreenPageLimit(1)
        viewPager.setAdapter(viewPagerAdapter)
    }

    override fun onResume() {
        super.onResume()
        // Re-apply the theme and refresh the views if it changed
        val previousThemeId = themeId
        ThemeUtils.validateTheme(mActivity as AppCompatActivity)
        if (previousThemeId != R.style.U5Theme) {
            ThemeUtils.validateTheme(mActivity as AppCompatActivity)
            themeId = R.style.U5Theme
            onThemeChanged()
        }
        // The font is loaded from assets on every resume. Its path is "fonts/" followed by the
        // string resource font_ExoMedium.
        mBinding.currentFilterText.setTypeface(
            Typeface.createFromAsset(
                mActivity!!.getAssets(), "fonts/" +
                        resources.getString(R.string.font_ExoMedium)
            )
        )
    }

    /**
     * Repaints the header, the filter label and the root background from theme attributes, then
     * passes the change on to the pager's page.
     */
    fun onThemeChanged() {
        mBinding.remindersHeaderView.setBackgroundResource(R.drawable.header_background)
        mBinding.currentFilterText.setTextColor(
            ColorUtils.resolveThemeAttr(
                mActivity!!, R.attr.primaryTextColor,
                R.color.defaultBlackColor
            )
        )
        mBinding.root.setBackgroundColor(
            ColorUtils.resolveThemeAttr(
                mActivity!!,
                R.attr.themeBackgroundColor,
                R.color.whiteColor
            )
        )
        val adapter = mBinding.tabViewpager.adapter
        // Position 0 is the only page that setupViewPager adds. instantiateItem returns the
        // fragment the pager already holds there, or creates one.
        val f =
            adapter!!.instantiateItem(mBinding.tabViewpager, 0) as RemindersStatusFragment
        f.onThemeChanged()
    }
}
