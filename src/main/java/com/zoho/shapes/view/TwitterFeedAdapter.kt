/*
 * Fills each row with a feed entry's name, text, time and avatar. The text sizes and the square
 * avatar size all scale from the shape width given at construction, and Glide loads the avatar
 * image. Each row view is inflated once per holder and refilled on every bind, and the backing
 * list's size is the row count.
 */
package com.zoho.shapes.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zoho.shapes.R

/**
 * Adapter for twitter feed
 */
class TwitterFeedAdapter(private val feedDataList : ArrayList<FeedDataObject>, val shapeWidth : Float) : RecyclerView.Adapter<TwitterFeedAdapter.TwitterFeedHolder>() {

    /**
     * Inflates against the parent with attachToRoot false, so RecyclerView can attach the row
     * itself and the row still gets parent-typed layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType : Int): TwitterFeedHolder {
        return TwitterFeedHolder(LayoutInflater.from(parent.context).inflate(R.layout.twitter_feed_layout_new, parent, false))
    }

    /**
     * The views are looked up once per holder. They are nullable because findViewById returns null
     * for an id missing from the layout, and onBindViewHolder asserts each one with !!.
     */
    class TwitterFeedHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        internal val userImage : ImageView? = itemView.findViewById(R.id.user_twitter_image)
        internal val userName : TextView? = itemView.findViewById(R.id.user_name)
        internal val tweet : TextView? = itemView.findViewById(R.id.tweet)
        internal val time : TextView? = itemView.findViewById(R.id.time)

    }

    override fun getItemCount() : Int {
        return feedDataList.size
    }

    override fun onBindViewHolder(holder : TwitterFeedHolder, position : Int) {
        holder.userName!!.text = feedDataList[position].userName
        // Text sizes are fixed fractions of shapeWidth. A width of 600 gives the name 10, the
        // tweet about 8.57 and the time 7.5.
        holder.userName.textSize = shapeWidth/60
        holder.tweet!!.text = feedDataList[position].tweet
        holder.tweet.textSize = shapeWidth/70
        holder.time!!.text = feedDataList[position].time
        holder.time.textSize = shapeWidth/80
        // The avatar side is a tenth of the width, truncated to Int: 600 gives 60 and 655 gives
        // 65.
        holder.userImage!!.layoutParams.width = (shapeWidth / 10).toInt()
        holder.userImage.layoutParams.height = (shapeWidth / 10).toInt()
        val url = feedDataList[position].dpUrl
        // Glide is bound to the row's context, so the load follows that context's lifecycle.
        val requestManager = Glide.with(holder.itemView.context)
        requestManager.load(url).into(holder.userImage)

    }

}
