/*
 * Exposes one shared object that creates notecards and notebooks on a remote service through
 * helper classes, once sign-in and OAuth scopes have been checked. Each public call wraps its work
 * in an APIExecutor. executeCallOnAsync validates the user unless the MOCK build flag is set, then
 * launches a coroutine that suspends in getToken and passes the token to that executor. setUp must
 * run first, because it stores the Context that version notes, validation and token fetching
 * dereference, and it configures the shared RestClient from the signed-in user's domain data.
 * Multi-image cards chain callbacks: one create followed by sequential appends, with results
 * reported only through NotebookSDKListener.
 */
package com.zoho.notebook.sdk

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.widget.Toast
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.notebook.sdk.helpers.NoteAPIHelper
import com.zoho.notebook.sdk.helpers.NotebookAPIHelper
import com.zoho.notebook.sdk.models.APIError
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.models.APINotebookResponse
import com.zoho.notebook.sdk.models.APINotecard
import com.zoho.notebook.sdk.models.APIUserProfileResponse
import com.zoho.notebook.sdk.models.Utils
import com.zoho.notebook.sdk.models.VersionNote
import com.zoho.notebook.sdk.ui.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Headers

class NotebookAPIKit {

    /**
     * Receives the access token once it has been fetched; every public method supplies an
     * anonymous implementation that forwards its captured arguments to a helper.
     */
    interface APIExecutor {
        fun execute(token: String)
    }

    /**
     * Options passed to setUp; only userAgent is read there, and it is copied into the
     * RestClientParams, while mode is not read anywhere in this class.
     */
    data class SDKParams(
            var userAgent: String? = null,
            var mode: String? = null
    )

    /**
     * Assigned by setUp and dereferenced with !! in getVersionNote, validation and getToken, so
     * any of those reached before setUp throws a NullPointerException.
     */
    private var context: Context? = null
    /**
     * Holds the RestClient singleton once setUp gets past its sign-in checks; the request methods
     * below call RestClient.getInstance() directly instead of reading this field.
     */
    private var restClient: RestClient? = null

    /**
     * Full-argument form that the shorter createFileCard overloads delegate to, passing null for
     * omitted arguments and an empty string for an omitted mimeType. The helper is built inside
     * the executor so it receives the fetched token and a newly built VersionNote.
     */
    fun createFileCard(filePath: String , mimeType: String,
                       fileName: String?,
                       noteTitle: String?,
                       bookId: String?,
                       listener: NotebookSDKListener<in APINotecard>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                NoteAPIHelper(token, this@NotebookAPIKit.getVersionNote()).createFileCard(filePath, mimeType, fileName, noteTitle, bookId, listener)
            }
        }

        executeCallOnAsync(listener, executor)
    }

    /**
     * The text and HTML overloads route to private methods that take notebookId before noteTitle,
     * so the argument order differs from the public signatures.
     */
    fun createHtmlTextCard(content: String, listener: NotebookSDKListener<in APINotecard>) =
            createHtmlCard(content, null, null, listener)

    fun createImageCard(filePath: String,
                        fileName: String?,
                        noteTitle: String?,
                        bookId: String?,
                        listener: NotebookSDKListener<in APINotecard>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                NoteAPIHelper(token, this@NotebookAPIKit.getVersionNote()).createImageCard(filePath, fileName, noteTitle, bookId, listener)
            }
        }

        executeCallOnAsync(listener, executor)
    }

    fun createPlainTextCard(content: String, listener: NotebookSDKListener<in APINotecard>) =
            createTextCard(content, null, null, listener)

    fun createFileCard(filePath: String, mimeType: String, noteTitle: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createFileCard(filePath, mimeType, null, noteTitle, bookId, listener)

    fun createHtmlTextCard(content: String, noteTitle: String, listener: NotebookSDKListener<in APINotecard>) =
            createHtmlCard(content, null, noteTitle, listener)

    /**
     * filePaths must hold at least one path, because index 0 is read directly and an empty list
     * throws IndexOutOfBoundsException. Example: with three paths, path 0 creates the card, paths
     * 1 and 2 are appended one after the other, and the listener sees only the last append's
     * response.
     */
    fun createImageCard(filePaths: ArrayList<String>, listener: NotebookSDKListener<in APINotecard>) {
        var count = 0

        // The first image creates the card, the remaining ones are appended to it
        createImageCard(filePaths[0], object : NotebookSDKListener<APINotecard> {

            override fun onSuccess(response: APINotecard) {
                // count becomes 1 after the card exists, so a single-path list reports success here
                // and two or more paths start appending at index 1.
                if (++count < filePaths.size) {
                    // The id from the create response must be non-null; that same id is reused for
                    // every later append.
                    appendResource1(filePaths, count, response.notecard_id!!, listener)
                } else {
                    listener.onSuccess(response)
                }
            }

            // If the initial create fails, no append is attempted.
            override fun onFailure(statusCode: StatusCode, message: String) = listener.onFailure(statusCode, message)

        })
    }

    fun createPlainTextCard(content: String, noteTitle: String, listener: NotebookSDKListener<in APINotecard>) =
            createTextCard(content, null, noteTitle, listener)

    fun createFileCard(filePath: String, noteTitle: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createFileCard(filePath, "", null, noteTitle, bookId, listener)

    fun createHtmlTextCard(content: String, noteTitle: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createHtmlCard(content, bookId, noteTitle, listener)

    fun createPlainTextCard(content: String, noteTitle: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createTextCard(content, bookId, noteTitle, listener)

    fun createFileCard(filePath: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createFileCard(filePath, "", null, null, bookId, listener)

    fun createImageCard(filePath: String, noteTitle: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createImageCard(filePath, null, noteTitle, bookId, listener)

    fun createFileCard(filePath: String, listener: NotebookSDKListener<in APINotecard>) =
            createFileCard(filePath, "", null, null, null, listener)

    fun createImageCard(filePath: String, bookId: String, listener: NotebookSDKListener<in APINotecard>) =
            createImageCard(filePath, null, null, bookId, listener)

    fun createImageCard(filePath: String, listener: NotebookSDKListener<in APINotecard>) =
            createImageCard(filePath, null, null, null, listener)

    private fun createHtmlCard(content: String, notebookId: String?, noteTitle: String?, listener: NotebookSDKListener<in APINotecard>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                NoteAPIHelper(token, this@NotebookAPIKit.getVersionNote()).createHtmlCard(content, notebookId, noteTitle, listener)
            }
        }

        executeCallOnAsync(listener, executor)
    }

    private fun createTextCard(content: String, notebookId: String?, noteTitle: String?, listener: NotebookSDKListener<in APINotecard>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                NoteAPIHelper(token, this@NotebookAPIKit.getVersionNote()).createTextCard(content, notebookId, noteTitle, listener)
            }
        }

        executeCallOnAsync(listener, executor)
    }

    /**
     * Validation runs on the calling thread before any coroutine starts, so NOT_LOGGEDIN or
     * SCOPE_INVALID reaches the listener synchronously, with the enum name as the message. The
     * star projection fits because only onFailure is called here.
     */
    private fun executeCallOnAsync(listener: NotebookSDKListener<*>, executor: APIExecutor) {
        if (!BuildConfig.MOCK) {
            val errorCode = validate()
            if (null != errorCode) {
                listener.onFailure(errorCode, errorCode.name)
                return
            }
        }

        // GlobalScope ties the work to no lifecycle, and Dispatchers.Main means execute runs on
        // the main thread after getToken resumes.
        GlobalScope.launch(Dispatchers.Main) {
            val accessToken = getToken()
            executor.execute(accessToken)
        }
    }

    /**
     * Built fresh for each helper call; the app name and version come from the stored context,
     * while the device model and OS release come from android.os.Build.
     */
    private fun getVersionNote(): VersionNote {
        val versionNote = VersionNote()
        versionNote.appName = Utils.getApplicationName(context!!)
        versionNote.appVersion = Utils.getApplicationVersionName(context!!)
        versionNote.deviceName = Build.MODEL
        versionNote.platformName = "Android"
        versionNote.platformVersion = Build.VERSION.RELEASE
        return versionNote
    }

    /**
     * Login is checked before scopes, so a signed-out user always gets NOT_LOGGEDIN; null means
     * both checks passed.
     */
    private fun validate(): StatusCode? {
        return if (!validateLogin()) {
            StatusCode.NOT_LOGGEDIN
        } else if (!validateScope()) {
            StatusCode.SCOPE_INVALID
        } else {
            null
        }
    }

    private fun validateLogin() = IAMOAuth2SDK.getInstance(context!!).isLoggedIn()

    /**
     * Lowercases both sides and does a substring test on the current user's scope string for the
     * notebook, docs and search scopes only. The photo and profile scopes listed in getScopes are
     * not checked here. currScopes must be non-null.
     */
    private fun validateScope(): Boolean {
        return IAMOAuth2SDK.getInstance(context!!).getCurrentUser()?.currScopes!!.lowercase().contains(SCOPE_OAUTH_NOTEBOOK.lowercase()) &&
                IAMOAuth2SDK.getInstance(context!!).getCurrentUser()?.currScopes!!.lowercase().contains(SCOPE_OAUTH_DOCS.lowercase()) &&
                IAMOAuth2SDK.getInstance(context!!).getCurrentUser()?.currScopes!!.lowercase().contains(SCOPE_OAUTH_SEARCH.lowercase())
    }

    /**
     * Same token pipeline as the create methods, but targets the existing card noteId.
     */
    fun appendImageToCard(filePath: String, fileName: String?, noteId: String, listener: NotebookSDKListener<in APINotecard>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                NoteAPIHelper(token, this@NotebookAPIKit.getVersionNote()).appendImageToCard(filePath, fileName, noteId, listener)
            }
        }

        executeCallOnAsync(listener, executor)
    }

    /**
     * Appends one path at a time, and each next append starts only inside the previous append's
     * success callback, so filePaths order is kept. Example: with size 3 and index 1, path 1 is
     * appended, then index 2 appends path 2, and because 3 is not less than 3 the listener gets
     * that last response.
     */
    fun appendResource1(filePaths: ArrayList<String>, index: Int, noteId: String, listener: NotebookSDKListener<in APINotecard>) {
        appendImageToCard(filePaths[index], null, noteId, object : NotebookSDKListener<APINotecard> {

            override fun onSuccess(response: APINotecard) {
                // Only a 200 or 201 code moves on to the next path; any other code ends the chain
                // with a failure reported to the listener.
                if (response.code?.equals(200) == true || response.code?.equals(201) == true) {
                    if (index + 1 < filePaths.size) {
                        appendResource1(filePaths, index + 1, noteId, listener)
                    } else {
                        listener.onSuccess(response)
                    }
                } else {
                    listener.onFailure(StatusCode.CALL_FAILED, "Append failed: ${response.code}")
                }
            }

            override fun onFailure(statusCode: StatusCode, message: String) = listener.onFailure(statusCode, message)

        })
    }

    /**
     * Fetches the user profile and creates the named notebook only when default_notebook_id
     * contains "default"; otherwise it reports DEFAULT_NOTEBOOK_EXIST. The nested
     * createDefaultNotebook goes through executeCallOnAsync again, so validation and token
     * fetching run a second time.
     */
    fun checkAndCreateDefaultNotebook(name: String, listener: NotebookSDKListener<in APINotebook>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                // If apiCall() returns null, the safe calls send no request and no listener method
                // runs.
                RestClient.getInstance().apiCall()?.getUserProfile("Zoho-oauthtoken $token")
                    ?.enqueue(object : APICallbackAdapter<APIUserProfileResponse>() {
                        override fun success(t: APIUserProfileResponse?, headers: Headers?) {
                            if (t != null) {
                                // default_notebook_id must be non-null here; the !! throws inside
                                // the callback otherwise.
                                if (t.default_notebook_id!!.contains("default")) {
                                    createDefaultNotebook(name, object : NotebookSDKListener<APINotebook> {

                                        override fun onSuccess(response: APINotebook) {
                                            Log.d("NBSDK", "Default notebook created")
                                            listener.onSuccess(response)
                                        }

                                        override fun onFailure(statusCode: StatusCode, message: String) {
                                            Log.e("NBSDK", "Default notebook creation failed: $message")
                                            listener.onFailure(statusCode, message)
                                        }

                                    })
                                } else {
                                    listener.onFailure(
                                        StatusCode.DEFAULT_NOTEBOOK_EXIST,
                                        "Default Notebook Exist"
                                    )
                                }
                            } else {
                                listener.onFailure(StatusCode.CALL_FAILED, "response null")
                            }
                        }

                        override fun failure(restError: APIError?) {
                            // Both restError and its statusCode and message must be non-null, or
                            // the !! throws before the listener is told.
                            listener.onFailure(restError?.statusCode!!, restError?.message!!)
                        }
                    })
            }
        }

        executeCallOnAsync(listener, executor)
    }

    /**
     * Differs from createNotebook only in which NotebookAPIHelper method the executor calls.
     */
    fun createDefaultNotebook(name: String, listener: NotebookSDKListener<in APINotebook>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) =
                NotebookAPIHelper(token).createDefaultNotebook(name, listener)
        }

        executeCallOnAsync(listener, executor)
    }

    fun createNotebook(name: String, listener: NotebookSDKListener<in APINotebook>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) =
                NotebookAPIHelper(token).createNotebook(name, listener)
        }

        executeCallOnAsync(listener, executor)
    }

    /**
     * Only the given Context is used, so this works without setUp.
     */
    fun getNotebookDrawable(c: Context): Drawable {
        return c.resources.getDrawable(R.drawable.ic_notebook_icon)
    }

    fun getNotebookDrawableId(): Int {
        return R.drawable.ic_notebook_icon
    }

    /**
     * limit, sortBy and offset are passed unchanged to the helper; this call adds no checks on
     * their ranges.
     */
    fun getNotebooks(limit: Int, sortBy: String, offset: Int, listener: NotebookSDKListener<in APINotebookResponse>) {

        executeCallOnAsync(listener, object : APIExecutor {
            override fun execute(token: String) {
                NotebookAPIHelper(token).getNotebooks(limit, sortBy, offset, listener)
            }

        })

    }

    /**
     * Turns the callback-based token fetch into a suspend call that resumes exactly once. MOCK
     * builds skip IAM and return a fixed token. Because onTokenFetchInitiated does nothing, the
     * coroutine stays suspended until completion or failure.
     */
    suspend fun getToken(): String = suspendCoroutine { continuation ->
        if (!BuildConfig.MOCK) {
            IAMOAuth2SDK.getInstance(context!!).getToken(object : IAMTokenCallback() {
                override fun onTokenFetchComplete(token: IAMToken?) {
                    // The token object and its token string must be non-null, or the !! throws
                    // inside the callback.
                    continuation.resume(token?.token!!)
                }

                override fun onTokenFetchInitiated() {

                }

                // Resumes with an empty string instead of an exception, so the executor still
                // runs, with an empty token.
                override fun onTokenFetchFailed(error: IAMErrorCodes?) {
                    continuation.resume("")
                }
            })
        } else {
            continuation.resume("MOCK_ACCESS_TOKEN")
        }
    }

    /**
     * Unlike checkAndCreateDefaultNotebook, this always reports the profile. Creation of "My
     * Notebook" is started without waiting for it and only logged, so onSuccess(t) runs before
     * that creation finishes.
     */
    fun getUserProfile(listener: NotebookSDKListener<in APIUserProfileResponse>) {
        val executor = object : APIExecutor {
            override fun execute(token: String) {
                RestClient.getInstance().apiCall()?.getUserProfile("Zoho-oauthtoken $token")
                    ?.enqueue(object : APICallbackAdapter<APIUserProfileResponse>() {
                        override fun success(t: APIUserProfileResponse?, headers: Headers?) {
                            if (t != null) {
                                if (t.default_notebook_id!!.contains("default")) {
                                    createDefaultNotebook("My Notebook", object :
                                        NotebookSDKListener<APINotebook> {
                                        override fun onSuccess(response: APINotebook) {
                                            Log.d("NBSDK", "Default notebook created")
                                        }

                                        override fun onFailure(statusCode: StatusCode, message: String) {
                                            Log.e(
                                                "NBSDK",
                                                "Default notebook creation failed: $message"
                                            )
                                        }
                                    })
                                }
                                listener.onSuccess(t)
                            } else
                                listener.onFailure(StatusCode.CALL_FAILED, "response null")
                        }

                        override fun failure(restError: APIError?) {
                            listener.onFailure(restError?.statusCode!!, restError?.message!!)
                        }
                    })
            }
        }
        executeCallOnAsync(listener, executor)
    }


    /**
     * context is stored before the sign-in checks, so it stays set even when a Toast is shown and
     * the method returns early; in that case RestClient is not initialised. Outside MOCK builds,
     * the base domain, URL prefix and prefix flag come from the current user's dclData. In MOCK
     * builds they keep the RestClientParams defaults.
     */
    fun setUp(context: Context, params: SDKParams) {
        this.context = context
        val iamOAuth2SDK = IAMOAuth2SDK.getInstance(context!!)
        if(!BuildConfig.MOCK) {
            if (!iamOAuth2SDK.isLoggedIn()) {
                Toast.makeText(context, "Not Signed In", Toast.LENGTH_LONG).show()
                return
            }
            // getCurrentUser() must be non-null once isLoggedIn() is true, since !! is applied
            // here and again below.
            if(iamOAuth2SDK.getCurrentUser()!!.dclData == null){
                Toast.makeText(context, "Not Signed In", Toast.LENGTH_LONG).show()
                return
            }
        }
        restClient = RestClient.getInstance()
        val restParams = RestClientParams()
        restParams.userAgent = params.userAgent
        if(!BuildConfig.MOCK) {
            restParams.baseDomain = iamOAuth2SDK.getCurrentUser()!!.dclData.baseDomain
            restParams.urlPrefix = iamOAuth2SDK.getCurrentUser()!!.dclData.location
            restParams.isPrefixed = iamOAuth2SDK.getCurrentUser()!!.dclData.isPrefixed
        }
        if(null != restClient) {
            restClient!!.init(restParams)
        }

    }


    companion object {

        /**
         * getScopes joins all five scope constants, while validateScope checks only three of them.
         */
        private const val SCOPE_OAUTH_IAM = "AaaServer.profile.READ"

        private const val SCOPE_OAUTH_NOTEBOOK = "Notebook.notebook.ALL"
        private const val SCOPE_OAUTH_DOCS = "ZohoPC.files.ALL"
        private const val SCOPE_OAUTH_PHOTO = "ZohoContacts.userphoto.READ"
        private const val SCOPE_OAUTH_SEARCH = "Zohosearch.securesearch.READ"

        /**
         * Volatile together with the synchronized second check in getInstance means concurrent
         * first calls still produce a single instance.
         */
        @Volatile
        private var INSTANCE: NotebookAPIKit? = null

        private fun build(): NotebookAPIKit {
            return NotebookAPIKit()
        }

        fun getInstance(): NotebookAPIKit {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: build().also {
                    INSTANCE = it
                }
            }
        }

        /**
         * Joins the five scope constants with commas and no spaces, in the order notebook, docs,
         * search, photo, profile.
         */
        fun getScopes(): String {
            return  "$SCOPE_OAUTH_NOTEBOOK,$SCOPE_OAUTH_DOCS,$SCOPE_OAUTH_SEARCH,$SCOPE_OAUTH_PHOTO,$SCOPE_OAUTH_IAM"
        }
    }

}
