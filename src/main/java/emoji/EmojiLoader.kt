package emoji

import android.content.Context
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** Loads the emoji metadata for [context] in the background. */
class EmojiLoader(val context: Context)

/** A font provider's metadata loader; [executor] is the one it loads on, changed under [lock]. */
abstract class EmojiFontHolder : EmojiCompat.MetadataRepoLoader {
    val lock = Any()
    var executor: Executor? = null
}

class FontProviderHolder(val loader: EmojiCompat.MetadataRepoLoader)

/** Passes the load's outcome on to [callback], then shuts the work executor down. */
class EmojiLoadCallback(val callback: EmojiCompat.MetadataRepoLoaderCallback, val executor: ThreadPoolExecutor) :
    EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}
