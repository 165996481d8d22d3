package api.responsemeta

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow

/** Room's cursor column lookup. */
object t_2 {
    @JvmStatic
    fun b(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)
}
