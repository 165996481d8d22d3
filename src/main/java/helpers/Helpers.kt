package helpers

import android.content.Context
import android.content.Intent
import com.dropbox.core.android.AuthActivity
import emoji.FontProviderHolder

/** The emoji font provider of this process, once one has been registered. */
object FontProviderLookup {
    @Volatile var provider: FontProviderHolder? = null

    fun find(context: Context): FontProviderHolder? = provider
}

object AuthIntentResolver {
    /** The package of the app that handles [intent], or null if none does. */
    fun resolve(context: Context, intent: Intent): String? =
        context.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName
}

/** The activity's own web sign-in for [stateNonce], used when no app handles the auth intent. */
fun AuthActivity.b(stateNonce: String) {
    AuthActivity::class.java.getDeclaredMethod("startWebAuth", String::class.java).apply { isAccessible = true }.invoke(this, stateNonce)
}
