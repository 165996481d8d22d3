package api.responsemeta

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/** Room's cursor column lookup. */
object CursorUtil {
    @JvmStatic
    fun b(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)
}
