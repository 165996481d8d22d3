/*
 * Shows a session-expired screen offering "sign in again" and "sign out" rows, and hands the
 * chosen action back to the hosting activity. When the activity is created, generateItem fills
 * mItemList, setAttributes sizes the banner padding once layout is known, and setReasonAdapter
 * binds the list to the RecyclerView. Tapping a row reads the tag stored on its view, picks the
 * matching action code, sets RESULT_OK with that code in the "actionType" extra and finishes the
 * activity.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.FragmentSessionExpiredBinding
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.DisplayUtils
import com.zoho.android.documentscanner.widgets.CustomTextView

class SessionExpiredFragment : BaseFragment() {
    private var mItemList: ArrayList<ReasonModel> = arrayListOf()
    /**
     * Both tags are stored on each row view and compared in the adapter's click listener to choose
     * the action.
     */
    private val mSignOutTag = "SIGN_OUT"
    private val mSignInTag = "SIGN_IN_AGAIN"
    private lateinit var binding: FragmentSessionExpiredBinding
    /**
     * When true, generateItem leaves out the sign-in row, so only sign-out is offered.
     */
    private var isLoggedOut = false

    private var mAdapter: ReasonAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSessionExpiredBinding.inflate(inflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The list is filled before the adapter is attached, so the first layout already has its
        // rows.
        generateItem()
        setAttributes()
        setReasonAdapter()
    }

    private fun setAttributes() {
        val viewTreeObserver = binding.idBannerContainer.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it one-shot; otherwise every later layout pass
                // would recompute and reset the padding.
                binding.idBannerContainer.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                var height = binding.idBannerContainer.height
                // If the banner has not been measured yet, its height is estimated from the
                // display: a 2000 px phone screen gives 2000 * 30 / 100 = 600.
                if (height == 0) {
                    val displayHeight = DisplayUtils.getDisplayHeight(mActivity!!)
                    height =
                        displayHeight * (if (DisplayUtils.isTablet(mActivity!!)) 40 else 30) / 100
                }
                // Integer arithmetic: a 600 px banner gives 48 px of top and bottom padding.
                val padding = height * 8 / 100
                binding.idBannerHeader.setPadding(0, padding, 0, padding)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Registers a fresh one-shot listener so the padding is recomputed for the new layout.
        setAttributes()
    }

    private fun generateItem() {
        // Clearing first means a repeated call rebuilds the rows rather than appending duplicates.
        mItemList.clear()
        var userName =
            LocalPrefs(mActivity!!).getZohoAccountUserName(true)
        // TextUtils.isEmpty is true for null as well, so a missing name is passed to the title
        // format as an empty string.
        if (TextUtils.isEmpty(userName)) {
            userName = ""
        }
        var title = mActivity!!.resources.getString(R.string.sign_in_text, userName)
        var description = mActivity!!.resources.getString(R.string.session_expired_sign_in_desc)
        var reasonModel = getReasonModel(title, description, mSignInTag)
        // The sign-in row needs both a non-null model and a session not marked as logged out.
        if (reasonModel != null && !isLoggedOut) mItemList.add(reasonModel)

        title = mActivity!!.resources.getString(R.string.sign_out_text)
        description = mActivity!!.resources.getString(R.string.session_expired_sign_out_desc)
        reasonModel = getReasonModel(title, description, mSignOutTag)
        if (reasonModel != null) mItemList.add(reasonModel)


    }

    /**
     * Returns null when any of the three strings is empty, and callers then skip that row.
     */
    private fun getReasonModel(title: String, description: String, tag: String): ReasonModel? {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(description) && !TextUtils.isEmpty(tag)) {
            val reasonModel = ReasonModel()
            reasonModel.mTag = tag
            reasonModel.mTitle = title
            reasonModel.mDescription = description
            return reasonModel
        }
        return null
    }

    /**
     * The adapter is created once and holds mItemList itself, so a new RecyclerView only needs it
     * attached and an existing one only needs a refresh.
     */
    private fun setReasonAdapter() {
        if (mAdapter == null) {
            mAdapter = ReasonAdapter(mItemList)
        }
        if (binding.idRecyclerview.adapter == null) {
            binding.idRecyclerview.layoutManager = LinearLayoutManager(mActivity)
            binding.idRecyclerview.adapter = mAdapter
        } else {
            // An attached RecyclerView already holds this adapter, so it only needs to redraw from
            // the current list.
            mAdapter!!.notifyDataSetChanged()
        }
    }

    private fun onSignOut() {
        sendResult(1046)
    }

    /**
     * The activity closes after either choice; the caller tells the two apart only by the
     * actionType value.
     */
    private fun sendResult(actionType: Int) {
        val intent = Intent()
        intent.putExtra("actionType", actionType)
        mActivity!!.setResult(Activity.RESULT_OK, intent)
        mActivity!!.finish()
    }

    private fun onSignInAgain() {
        sendResult(1045)
    }

    /**
     * mTag decides which action a tap on the row triggers; the title and description are only
     * displayed.
     */
    data class ReasonModel(var mTitle: String? = null, var mDescription: String? = null, var mTag: String? = null)

    inner class ReasonViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.session_expired_item, parent, false)) {
        internal var mTitle: CustomTextView
        internal var mDescription: CustomTextView

        init {
            mTitle = itemView.findViewById(R.id.preparation_step)
            mDescription = itemView.findViewById(R.id.preparation_step_desc)
        }
    }


    inner class ReasonAdapter(private val mItemList: List<ReasonModel>) :
        RecyclerView.Adapter<ReasonViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ReasonViewHolder(inflater, parent)
        }

        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            // The tag on the row view is what lets the one shared click listener tell the rows
            // apart.
            holder.itemView.tag = mItemList[position].mTag
            holder.mTitle.text = mItemList[position].mTitle
            holder.mDescription.text = mItemList[position].mDescription
            holder.itemView.setOnClickListener(clickListener)
        }

        override fun getItemCount(): Int {
            return mItemList.size
        }

        /**
         * A single listener serves every row; a view whose tag matches neither constant is
         * ignored.
         */
        private val clickListener = View.OnClickListener { v ->
            val tag = v.tag
            if (tag == mSignInTag) {
                onSignInAgain()
            } else if (tag == mSignOutTag) {
                onSignOut()
            }
        }
    }
}
