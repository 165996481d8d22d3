/*
 * Lists organizations in a RecyclerView with one OrgViewHolder per entry. It marks the default
 * organization with a tick and passes each tap to OrganizationListeners as a list position.
 */
package com.zoho.android.documentscanner.services.crm.recycleradapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.databinding.OrgItemviewBinding
import com.zoho.android.documentscanner.services.crm.CRMCloudServiceActivity
import com.zoho.android.documentscanner.services.crm.response.Organization

class OrganizationAdapter(
    private val mContext: CRMCloudServiceActivity,
    private var listOfOrgs: List<Organization>,
    private val orgListener: OrganizationListeners
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return listOfOrgs.size
    }

    /**
     * Replaces the list reference and redraws every row, because no finer change notification is
     * given.
     */
    fun setOrgList(orgList:List<Organization>){
        listOfOrgs = orgList
        notifyDataSetChanged()
    }

    /**
     * The second parameter is the view type. Only one row type exists, so it is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        return OrgViewHolder(
            OrgItemviewBinding.bind(
                layoutInflater.inflate(
                    R.layout.org_itemview, parent, false
                )
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val viewHolder = holder as OrgViewHolder
        val crmOrg = listOfOrgs[pos]
        viewHolder.getOrgName().text = crmOrg.getOrganizationName()
        // The default flag is a string, and toBoolean accepts only "true" in any case. So "TRUE"
        // shows the tick, while "yes", "" or null hide it. Both branches set visibility because
        // holders are recycled.
        if(!crmOrg.getDefault().isNullOrEmpty() && crmOrg.getDefault()!!.toBoolean()){
            viewHolder.getSelectedTick().visibility = View.VISIBLE
        } else {
            viewHolder.getSelectedTick().visibility = View.GONE
        }
        viewHolder.itemView.setOnClickListener {
            orgListener.onOrgSelected(pos)
        }

    }


}
