// A class of the libraries that R8 merged into app.camera.TaggedHolder, under the name the
// merged code gives it, with the members that code reads; the library builds its own.
package app.camera

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** Play services sign-in storage: the saved default account and options, in preferences. */
class SignInStorage private constructor(context: Context) {
    val lock = ReentrantLock()
    val preferences: SharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    fun getFromStore(key: String): String? = lock.withLock { preferences.getString(key, null) }

    fun getSavedDefaultAccount(): GoogleSignInAccount? {
        val accountId = getFromStore("defaultGoogleSignInAccount") ?: return null
        val json = getFromStore(buildKey("googleSignInAccount", accountId)) ?: return null
        return try {
            GoogleSignInAccount.zab(json)
        } catch (e: org.json.JSONException) {
            null
        }
    }

    companion object {
        private var instance: SignInStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage =
            instance ?: SignInStorage(context.applicationContext).also { instance = it }

        @JvmStatic
        fun buildKey(prefix: String, id: String?): String = "$prefix:$id"
    }
}
