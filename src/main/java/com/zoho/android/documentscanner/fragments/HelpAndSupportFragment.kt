/*
 * Shows a vertical list of two help options, support forum and help video, separated by a custom
 * divider. Each time the view is created, onViewCreated refills mHelpAndSupportList from string
 * resources. The inner adapter reads that same list for its row count and labels. Each row stores
 * its index in its root view's tag and gets a FragmentClickListener built from the fragment, the
 * adapter and 2, which receives the clicked view.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.HelpSupportFragmentBinding
import com.zoho.android.documentscanner.widgets.CustomTextView

class HelpAndSupportFragment : BaseFragment() {

    /**
     * Shared by the fragment and its adapter; the order of the adds sets the row order, with the
     * forum at index 0 and the video at index 1.
     */
    private val mHelpAndSupportList = ArrayList<String>()
    private lateinit var mBinding: HelpSupportFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = HelpSupportFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field lives longer than the view, so clearing it first keeps the list at two entries
        // when the view is recreated.
        mHelpAndSupportList.clear()
        mHelpAndSupportList.add(getString(R.string.support_forum))
        mHelpAndSupportList.add(getString(R.string.help_video))
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = layoutManager
        mBinding.recyclerView.adapter = HelpAndSupportOptionsAdapter()
        val dividerItemDecoration =
            DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        // Replaces the decoration's default divider with the app's horizontal_divider drawable.
        val horizontalDivider = requireActivity().getDrawable(R.drawable.horizontal_divider)
        dividerItemDecoration.setDrawable(horizontalDivider!!)
        mBinding.recyclerView.addItemDecoration(dividerItemDecoration)
    }

    inner class HelpAndSupportOptionsAdapter :
        RecyclerView.Adapter<HelpAndSupportOptionsAdapter.HelpAndSupportViewHolder>() {

        /**
         * Finds the label view once for each inflated row instead of on every bind.
         */
        inner class HelpAndSupportViewHolder(private val mRootView: View) :
            RecyclerView.ViewHolder(mRootView) {

            private val mName: CustomTextView = mRootView.findViewById(R.id.name)
            private val tick: AppCompatImageView = mRootView.findViewById(R.id.tick)

            fun name(): CustomTextView {
                return mName
            }

            fun rootView(): View = mRootView

        }

        /**
         * The second parameter is RecyclerView's view type; every row uses help_option_list, so it
         * is ignored.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup, position: Int
        ): HelpAndSupportOptionsAdapter.HelpAndSupportViewHolder {
            val mView =
                LayoutInflater.from(parent.context).inflate(R.layout.help_option_list, parent, false)
            return HelpAndSupportViewHolder(
                mView
            )
        }

        override fun getItemCount(): Int {
            return mHelpAndSupportList.size
        }

        override fun onBindViewHolder(
            holder: HelpAndSupportOptionsAdapter.HelpAndSupportViewHolder, position: Int
        ) {
            // The listener is built without a position, so the tag carries the index; for example,
            // the help video row has tag 1.
            holder.rootView().tag = position
            holder.rootView().setOnClickListener(FragmentClickListener(this@HelpAndSupportFragment,this,2))
            holder.name().text = mHelpAndSupportList[position]
        }

    }
}
