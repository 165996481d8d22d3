// Stand-in for the OneDrive SDK (com.onedrive:onedrive-sdk-android), which no registry serves:
// the client, its request builders (the calls the app makes), the drive and its item model.
// loginAndBuildClient signs in as a plain sign-in does: the account kept from an earlier sign-in,
// else a sign-in dialog over the activity that takes the account's e-mail (no password; Cancel
// refuses it). The requests go to OneDrive's API (https://api.onedrive.com/v1.0) with the account
// as the bearer token; callbacks come on the main thread, as the SDK's do.
package com.onedrive.sdk.extensions

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import com.onedrive.sdk.concurrency.ICallback
import com.onedrive.sdk.core.ClientException
import com.onedrive.sdk.core.IClientConfig
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class Folder {
    @JvmField var childCount: Int? = null
}

class File {
    @JvmField var mimeType: String? = null
}

class ItemCollectionPage(private val items: List<Item>) {
    fun getCurrentPage(): List<Item> = items
}

class Item {
    @JvmField var id: String = ""
    @JvmField var name: String = ""
    @JvmField var folder: Folder? = null
    @JvmField var file: File? = null
    @JvmField var children: ItemCollectionPage? = null
}

class Identity {
    @JvmField var displayName: String? = null
}

class IdentitySet {
    @JvmField var user: Identity? = null
}

class Drive {
    @JvmField var owner: IdentitySet? = null
}

interface IDriveRequest {
    fun get(callback: ICallback<Drive>)
}

interface IItemRequest {
    fun expand(value: String): IItemRequest
    fun get(callback: ICallback<Item>)
}

interface IItemCollectionRequest {
    fun create(newItem: Item, callback: ICallback<Item>)
}

interface IItemCollectionRequestBuilder {
    fun buildRequest(): IItemCollectionRequest
}

interface IItemStreamRequest {
    fun put(content: ByteArray, callback: ICallback<Item>)
}

interface IItemStreamRequestBuilder {
    fun buildRequest(): IItemStreamRequest
}

interface IItemRequestBuilder {
    fun buildRequest(): IItemRequest
    fun getChildren(): IItemCollectionRequestBuilder
    fun getItemWithPath(path: String): IItemRequestBuilder
    fun getContent(): IItemStreamRequestBuilder
}

interface IDriveRequestBuilder {
    fun buildRequest(): IDriveRequest
    fun getItems(id: String): IItemRequestBuilder
}

interface IOneDriveClient {
    fun getDrive(): IDriveRequestBuilder
    fun logout(callback: ICallback<Void?>)
}

class OneDriveClient {
    class Builder {
        private var config: IClientConfig? = null

        /**
         * The config is only stored and never read, so the authenticator's client id plays no part
         * in signing in here, whereas the SDK signs in with it.
         */
        fun fromConfig(config: IClientConfig): Builder {
            this.config = config
            return this
        }

        fun loginAndBuildClient(activity: Activity?, callback: ICallback<IOneDriveClient>) {
            val prefs = activity?.applicationContext?.getSharedPreferences("onedrive_sdk", Context.MODE_PRIVATE)
            val account = prefs?.getString("account", null)
            when {
                prefs == null -> onMain { callback.failure(ClientException("No activity to sign in with")) }
                account != null -> onMain { callback.success(Client(account, prefs)) }
                else -> activity!!.runOnUiThread {
                    val email = EditText(activity).apply {
                        hint = "Email"
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }
                    AlertDialog.Builder(activity)
                        .setTitle("Sign in to OneDrive")
                        .setView(email)
                        .setPositiveButton("Sign in") { _, _ ->
                            val name = email.text.toString().trim()
                            if (name.isEmpty()) {
                                callback.failure(ClientException("No account given"))
                            } else {
                                prefs.edit().putString("account", name).apply()
                                callback.success(Client(name, prefs))
                            }
                        }
                        .setNegativeButton("Cancel") { _, _ -> callback.failure(ClientException("The user cancelled the login operation.")) }
                        .setOnCancelListener { callback.failure(ClientException("The user cancelled the login operation.")) }
                        .show()
                }
            }
        }
    }
}

private val network = Executors.newSingleThreadExecutor { Thread(it, "onedrive-sdk").apply { isDaemon = true } }

private fun onMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

private class Client(val account: String, val prefs: SharedPreferences) : IOneDriveClient {
    override fun getDrive() = object : IDriveRequestBuilder {
        override fun buildRequest() = object : IDriveRequest {
            // A drive whose owner, user or display name is missing fails here with a
            // ClientException, where the SDK leaves the missing parts null.
            override fun get(callback: ICallback<Drive>) = call("GET", "/drive", null, null, callback) { json ->
                val name = json.getJSONObject("owner").getJSONObject("user").getString("displayName")
                Drive().apply { owner = IdentitySet().apply { user = Identity().apply { displayName = name } } }
            }
        }

        override fun getItems(id: String): IItemRequestBuilder = ItemRequestBuilder(this@Client, "/drive/items/" + encode(id))
    }

    /**
     * Logging out only forgets the kept account and calls no service, whereas the SDK also signs
     * out of the Microsoft account.
     */
    override fun logout(callback: ICallback<Void?>) {
        prefs.edit().remove("account").apply()
        onMain { callback.success(null) }
    }

    /** One API call on the SDK's thread; its answer as `read` takes it, or the error the service answered, reaches the callback. */
    @Suppress("UNCHECKED_CAST")
    fun <T> call(method: String, path: String, body: ByteArray?, type: String?, callback: ICallback<T>, read: (JSONObject) -> T = { item(it) as T }) = network.execute {
        val result = try {
            val connection = URL("https://api.onedrive.com/v1.0$path").openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.setRequestProperty("Authorization", "bearer $account")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", type)
                connection.outputStream.use { it.write(body) }
            }
            val status = connection.responseCode
            val text = (if (status < 400) connection.inputStream else connection.errorStream)?.use { String(it.readBytes()) }.orEmpty()
            if (status >= 400) {
                ClientException(runCatching { JSONObject(text).getJSONObject("error").getString("message") }.getOrDefault("HTTP $status"))
            } else read(JSONObject(text))
        } catch (e: Exception) {
            ClientException(e.toString())
        }
        onMain { if (result is ClientException) callback.failure(result) else callback.success(result as T) }
    }
}

private class ItemRequestBuilder(val client: Client, val path: String) : IItemRequestBuilder {
    override fun buildRequest() = object : IItemRequest {
        var expand: String? = null

        override fun expand(value: String): IItemRequest {
            expand = value
            return this
        }

        override fun get(callback: ICallback<Item>) =
            client.call("GET", path + (expand?.let { "?expand=" + encode(it) } ?: ""), null, null, callback)
    }

    override fun getChildren() = object : IItemCollectionRequestBuilder {
        override fun buildRequest() = object : IItemCollectionRequest {
            override fun create(newItem: Item, callback: ICallback<Item>) {
                // Only the name and, for a folder, an empty folder facet are sent, whereas the SDK
                // serializes the whole item.
                val json = JSONObject().put("name", newItem.name)
                newItem.folder?.let { json.put("folder", JSONObject()) }
                client.call("POST", "$path/children", json.toString().toByteArray(), "application/json", callback)
            }
        }
    }

    override fun getItemWithPath(path: String): IItemRequestBuilder =
        ItemRequestBuilder(client, this.path + ":/" + path.split('/').joinToString("/") { encode(it) } + ":")

    override fun getContent() = object : IItemStreamRequestBuilder {
        override fun buildRequest() = object : IItemStreamRequest {
            override fun put(content: ByteArray, callback: ICallback<Item>) =
                client.call("PUT", "$path/content", content, "application/octet-stream", callback)
        }
    }
}

private fun encode(part: String) = URLEncoder.encode(part, "UTF-8").replace("+", "%20")

private fun item(json: JSONObject): Item = Item().apply {
    id = json.getString("id")
    name = json.optString("name")
    // A folder without childCount gets 0 here and a file without mimeType gets an empty string,
    // where the SDK leaves both null.
    folder = json.optJSONObject("folder")?.let { f -> Folder().apply { childCount = f.optInt("childCount") } }
    file = json.optJSONObject("file")?.let { f -> File().apply { mimeType = f.optString("mimeType") } }
    children = json.optJSONArray("children")?.let { list -> ItemCollectionPage((0 until list.length()).map { item(list.getJSONObject(it)) }) }
}
