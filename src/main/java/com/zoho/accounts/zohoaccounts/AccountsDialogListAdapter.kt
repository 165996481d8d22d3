/*
 * Fills one row per UserData with name and email, marks the row matching currentZuid, and sends
 * taps with that row's user to the listener.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists the accounts signed in on this device for the account chooser; the current one is marked,
 * and a tap picks the account.
 */
class AccountsDialogListAdapter(
    private val context: Context?,
    private val accounts: List<UserData>,
    private val currentZuid: String?,
    private val listener: OnAccountClickedListener
) : RecyclerView.Adapter<AccountsDialogListAdapter.AccountViewHolder>() {

    interface OnAccountClickedListener {
        fun onAccountClicked(userData: UserData)
        fun onAccountRemoved(userData: UserData)
    }

    class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.iam_account_name)
        val email: TextView = view.findViewById(R.id.iam_account_email)
    }

    /**
     * Not attached here because the RecyclerView adds the row itself; the parent supplies layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder =
        AccountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.iam_account_chooser_item, parent, false))

    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        val user = accounts[position]
        holder.name.text = user.displayName
        // A row is current when its zuid equals currentZuid; with a null currentZuid, only a null
        // zuid would match.
        holder.email.text = if (user.zuid == currentZuid) {
            holder.itemView.context.getString(R.string.account_chooser_current) + " · " + user.email
        } else {
            user.email
        }
        // Set on every bind so a recycled row reports the user it now shows.
        holder.itemView.setOnClickListener { listener.onAccountClicked(user) }
    }

    /**
     * One row per account, in list order.
     */
    override fun getItemCount(): Int = accounts.size
}
