package api.responsemeta

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import io.ktor.http.ContentType
import io.ktor.http.HttpMessageBuilder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import io.ktor.http.contentType as ktorContentType
import androidx.room.util.performBlocking as roomPerformBlocking
import kotlinx.coroutines.runBlocking as coroutinesRunBlocking

/** kotlinx.coroutines runBlocking: runs [block] in [context] on this thread until it completes. */
fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    coroutinesRunBlocking(context, block)

/** Ktor: sets the Content-Type header of a request. */
fun HttpMessageBuilder.contentType(type: ContentType) = ktorContentType(type)

/** Room: runs [block] on a connection of [db], in a transaction when asked. */
fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    roomPerformBlocking(db, isReadOnly, inTransaction, block)
