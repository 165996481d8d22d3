/*
 * A RecyclerView adapter that lists notebooks by name and cover image and can narrow the list with
 * a name search. It keeps the full list and a filtered list, and only the filtered list drives row
 * count and binding. Binding a row tags its cover view with the notebook, fetches an OAuth token,
 * then loads the cover through Glide from the base URL plus the cover id, using the notebook's
 * low-quality bitmap as the placeholder. A tap on a row is handed to the listener with that row's
 * notebook.
 */
package com.zoho.notebook.sdk.ui

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.ui.glide.Headers

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class NotebookListAdapter(n: List<APINotebook>,
                          c: Context,
                          l: NotebookListListener,
                          b: String) : RecyclerView.Adapter<NotebookListAdapter.NotebookHolder>(), Filterable {
    private var notebooks = n
    /**
     * Starts as the same list as notebooks, so the whole list shows until a filter result replaces
     * it.
     */
    private var notebooksFiltered = n
    private var context = c
    private var listener = l
    private var baseUrl = b

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotebookHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_layout, parent, false)
        return NotebookHolder(view , context, listener,baseUrl)
    }
    override fun onBindViewHolder(holder: NotebookHolder, position: Int) {
        holder.bindItems(notebooksFiltered[position])
    }

    class NotebookHolder(val v: View,
                         val c: Context,
                         val l: NotebookListListener,
                         var b : String) : RecyclerView.ViewHolder(v) {

        fun bindItems(notebook: APINotebook) {
            v.setOnClickListener { onNotebookClick(this, notebook, it) }
            val notebookName = v.findViewById<View>(R.id.notebookName) as AppCompatTextView
            val coverView = v.findViewById<View>(R.id.coverView) as AppCompatImageView
            notebookName.text = notebook.name
            // The tag records which notebook this row shows, so the token callback can tell
            // whether the row was recycled meanwhile.
            coverView.setTag(R.id.coverView, notebook)
            // Cancelling the pending Glide load and dropping the old image keeps a recycled row
            // from showing the previous notebook's cover.
            Glide.with(c).clear(coverView)
            coverView.setImageDrawable(null)
            val coverBmp = notebook.lowQualityCoverBmp
            // Only notebooks with a low-quality cover bitmap get a remote cover load; the others
            // keep the cleared, empty image.
            coverBmp?.apply {
                IAMOAuth2SDK.getInstance(c).getToken(object : IAMTokenCallback() {
                    override fun onTokenFetchComplete(iamToken: IAMToken?) {
                        // Identity check: if the row was rebound to another notebook while the
                        // token was fetched, this result is dropped.
                        if (coverView.getTag(R.id.coverView) !== notebook) return
                        // The image address is plain concatenation, so b must already end where
                        // the id belongs, e.g. b ending in "/covers/" plus id "42".
                        val urlWithHeaders: GlideUrl = Headers.getUrlWithHeaders(b + notebook.cover_image_id, c, iamToken!!.token)
                        Glide.with(c).`as`(Drawable::class.java).load(urlWithHeaders).placeholder(BitmapDrawable(c.resources, this@apply)).into(coverView)
                    }

                    // On failure nothing is loaded and the row keeps its cleared image.
                    override fun onTokenFetchFailed(errorCode: IAMErrorCodes?) {

                    }

                    override fun onTokenFetchInitiated() {
                    }
                })
            }
        }

        companion object {
            /** A tap on a notebook row selects that notebook. */
            fun onNotebookClick(holder: NotebookHolder, notebook: APINotebook, view: View) {
                holder.l.onSelectNotebook(notebook)
            }
        }
    }

    override fun getItemCount() = notebooksFiltered.size

    override fun getFilter() : Filter{
        return object : Filter(){
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query restores the full list.
                val filtered = if (charSequence.toString().isEmpty()){
                    notebooks
                } else{
                    val result = ArrayList<APINotebook>()
                    for (notebook in notebooks){
                        // Case-insensitive substring match, so the query "or" keeps "Work";
                        // notebooks with a null name never match.
                        if (notebook.name?.lowercase()?.contains(charSequence.toString().lowercase()) == true){
                            result.add(notebook)
                        }
                    }
                    result
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swapping the displayed list and notifying a full data change redraws every row
                // from the new list.
                notebooksFiltered = filterResults.values as ArrayList<APINotebook>
                notifyDataSetChanged()
            }

        }
    }
    /**
     * Implemented by the host to receive the notebook the user tapped.
     */
    interface NotebookListListener{
        fun onSelectNotebook(book: APINotebook)
    }
}
