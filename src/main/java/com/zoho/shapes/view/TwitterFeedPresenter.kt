/*
 * Fetches tweets for an embedded Twitter item as soon as it is constructed and turns the JSON
 * reply into FeedDataObject rows for the renderer. The init block sends a live request (user id
 * and first key) or a marked request (user id and joined ids), depending on the type. Other types
 * send nothing. The network API calls onResponse on this presenter. That method finds the status
 * array, maps each status through the field extractors and calls loadFeeds once with the whole
 * list.
 */
package com.zoho.shapes.view

import com.zoho.shapes.NonVisualPropsProtos
import com.zoho.shapes.ShapeNetworkRequestApi
import jsonmodel.JsonArray
import jsonmodel.JsonObject
import jsonparser.JsonStringParser
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TwitterFeedPresenter(twitter :  NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData, private val shapeNetworkRequestApi : ShapeNetworkRequestApi, private val iTalkToTwitterRenderer : ITalkToTwitterRenderer) :
        TwitterRequestCallback {

    /**
     * Runs during construction and passes this as the callback, so onResponse may arrive any time
     * after the request is sent.
     */
    init {
        if (twitter.type ==  NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData.TwitterType.LIVE) {
            fetchLiveFeeds(twitter)
        } else if (twitter.type == NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData.TwitterType.MARKED) {
            fetchMarkedFeeds(twitter)
        }
    }

    private fun fetchLiveFeeds(twitter:  NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData) {
        val userId = twitter.userId
        // Only the first key is used; the protobuf getter throws if the keys list is empty.
        val keys = twitter.getKeys(0)
        // Spaces become '+', so "zoho shapes" is sent as "zoho+shapes".
        val hastag = keys.replace(" ".toRegex(), "+")
        shapeNetworkRequestApi.requestLiveFeeds(userId, hastag, this)
    }

    private fun fetchMarkedFeeds(twitter : NonVisualPropsProtos.NonVisualProps.EmbedFile.TwitterData) {
        val userId = twitter.userId
        val ids = StringBuilder()
        val idsList = twitter.idsList
        // Joins the ids with "__" and adds no trailing separator: ["1","2","3"] gives "1__2__3",
        // and an empty list gives "".
        for (i in idsList.indices) {
            ids.append(idsList[i])
            if (i != idsList.size - 1) {
                ids.append("__")
            }
        }
        shapeNetworkRequestApi.requestMarkedFeeds(userId, ids.toString(), this)
    }

    /**
     * Neither a bad created_at string nor a missing field is caught here; the exception leaves
     * onResponse and loadFeeds is not called.
     */
    @Throws(ParseException::class, JSONException::class)
    override fun onResponse(jsonObject: JSONObject) {
        val list = ArrayList<FeedDataObject>()
        val tweets = JsonStringParser.parse(jsonObject["tweets"].toString()).asJsonObject
        val status = getStatus(tweets)
        // Needs getStatus to find an array; a null result throws here before any row is built.
        // Rows keep the array's order.
        for (element in status!!.elements) {
            val statusObject = element.asJsonObject
            list.add(FeedDataObject(getUserName(statusObject), getTweet(statusObject), getTweetTime(statusObject), getDpUrl(statusObject)))
        }
        renderView(list)
    }

    /**
     * Handles two reply shapes: "data" as an object holding a "statuses" array, or "data" itself
     * as an array. If reading it as an object or casting fails, it is re-parsed as an array.
     * Returns null when "data" is absent, or when it is an object without "statuses".
     */
    private fun getStatus(tweets: JsonObject): JsonArray? {
        var statuses: JsonArray? = null
        if (tweets.members.containsKey("data")) {
            try {
                val data = JsonStringParser.parse(tweets.get("data").toString()).asJsonObject
                try {
                    if (data.members.containsKey("statuses")) {
                        statuses = data.members["statuses"] as JsonArray
                    }
                } catch (e: Exception) {
                    return JsonStringParser.parse(tweets.get("data").toString()).asJsonArray
                }
            } catch (e: Exception) {
                return JsonStringParser.parse(tweets.get("data").toString()).asJsonArray
            }
        }
        return statuses
    }

    /**
     * Returns "" when either "user" or its "name" is missing.
     */
    private fun getUserName(status: JsonObject): String {
        var user_name = ""
        if (status.members.containsKey("user")) {
            val user = status.getAsJsonObject("user")
            if (user.members.containsKey("name")) {
                user_name = user.get("name").asString
            }
        }
        return user_name
    }

    /**
     * Defaults to a single space when full_text is absent.
     */
    private fun getTweet(status: JsonObject): String {
        var text = " "
        if (status.members.containsKey("full_text")) {
            text = status.get("full_text").asString
        }
        return text
    }

    /**
     * Turns created_at into an age showing only the largest non-zero unit. Returns a single space
     * when the field is absent.
     */
    @Throws(ParseException::class)
    private fun getTweetTime(status: JsonObject): String {
        var createdString = " "
        var formattedTime = " "
        if (status.members.containsKey("created_at")) {
            createdString = status.get("created_at").asString
            // Locale.US keeps the English day and month names parseable whatever the device
            // locale.
            val format = SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US)
            val created = format.parse(createdString)
            val currentTime = Date()
            // A gap of 3,725,000 ms gives seconds 5, minutes 2, hours 1 and days 0, so the result
            // is "1h". A timestamp in the future gives negative parts, such as "-1h".
            val dif = currentTime.time - created.time
            val seconds = dif / 1000 % 60
            val minutes = dif / (60 * 1000) % 60
            val hours = dif / (60 * 60 * 1000) % 24
            val days = dif / (24 * 60 * 60 * 1000)
            if (days != 0L) {
                formattedTime = "${days}d"

            } else if (hours != 0L) {
                formattedTime = "${hours}h"

            } else if (minutes != 0L) {
                formattedTime = "${minutes}m"

            } else if (seconds != 0L) {
                formattedTime = "${seconds}s"

            } else {
                formattedTime = "0s"
            }
        }
        return formattedTime
    }

    /**
     * Defaults to a single space when the user or its https image URL is missing.
     */
    private fun getDpUrl(status: JsonObject): String {
        var dpUrl = " "
        if (status.members.containsKey("user")) {
            val user = status.getAsJsonObject("user")
            if (user.members.containsKey("profile_image_url_https")) {
                dpUrl = user.get("profile_image_url_https").asString
            }
        }
        return dpUrl
    }

    private fun renderView(feedDataList: ArrayList<FeedDataObject>) {
        iTalkToTwitterRenderer.loadFeeds(feedDataList)
    }

}
