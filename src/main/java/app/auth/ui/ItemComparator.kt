/*
 * Holds twenty-one unrelated sort orders behind one Comparator, chosen by caseIndex. Each case
 * casts both arguments to its own item type and compares one key or a chain of keys. Several cases
 * sort in descending order by comparing second against first. Passing items of the wrong type for
 * the chosen case fails with a cast exception.
 */
package app.auth.ui

import api.ColorTable
import app.camera.ScanNode
import app.frames.FrameEntry
import app.frames.TimeEntry
import app.lists.IndexedItem
import app.media.SizeEntry
import app.ordering.OrderedItem
import app.ranking.RankEntry
import app.runtime.CacheEntry
import app.scoring.ScoreEntry
import androidx.camera.core.impl.c_2
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.documentList.ContactListItem
import com.zoho.scanner.cameratwo.ZCameraTwoView
import android.util.Size
import java.util.Comparator

// Each caseIndex is a separate ordering over a different item type.
class ItemComparator(val caseIndex: Int): Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        when (caseIndex) {
            0 -> {
                var i = 0
                // Byte arrays order by length first, so a shorter array always sorts before a
                // longer one. Arrays of equal length then compare byte by byte as signed values.
                // For example, [1, 2] against [1, 5] returns 2 - 5 = -3, and two equal arrays
                // return 0.
                return if ((first as ByteArray).size == (second as ByteArray).size) {
                    while (i < first.size) {
                        val i2 = first[i]
                        val i3 = second[i]
                        if (i2 != i3) return i2 - i3
                        i++
                    }
                    0
                } else {
                    (first.size) - (second.size)
                }
            }
            1 -> {
                val pageIndex = (first as ScanNode).placement.layer.zIndex
                val firstIndex = (second as ScanNode).placement.layer.zIndex
                // Nodes on the same layer zIndex fall back to placeOrder. Otherwise the lower
                // zIndex sorts first.
                return if (pageIndex == firstIndex) { (first.placeOrder()).compareTo((second.placeOrder())) } else {
                    pageIndex.compareTo(firstIndex)
                }
            }
            2 -> {
                return (first as CacheEntry).location.compareTo(((second as CacheEntry).location))
            }
            3 -> {
                // Ranges order by the span last - first. For example, 2..5 against 0..1 gives 3 -
                // 1 = 2, so the wider range sorts later.
                return (first as IntRange).last - first.first - ((second as IntRange).last - second.first)
            }
            4 -> {
                return (first as c_2).a.compareTo((second as c_2).a)
            }
            5 -> {
                val firstTime = (first as Reminder).reminder_time
                val secondTime = (second as Reminder).reminder_time
                // Reminders sort newest first because the times are swapped. A reminder whose
                // second time is null is treated as equal to the first.
                return if (secondTime != null) {
                    secondTime.compareTo(firstTime)
                } else {
                    0
                }
            }
            6 -> {
                val firstItem = first as ContactListItem
                val secondItem = second as ContactListItem
                // A blank display name falls back to the document's name before the
                // case-insensitive comparison. This puts "alpha" and "Alpha" at the same position.
                val firstItemName = firstItem.displayName.ifBlank {
                    firstItem.document.documentName
                }
                val secondItemName = secondItem.displayName.ifBlank {
                    secondItem.document.documentName
                }
                return String.CASE_INSENSITIVE_ORDER.compare(firstItemName, secondItemName)
            }
            7 -> return ZCameraTwoView.compareSizesByPixelCount((first as Size), (second as Size))
            // Map entries sort by their numeric value in descending order, after each value is
            // truncated to Int.
            8 -> return (((second as Map.Entry<*, *>).value as Number).toInt()).compareTo(((first as Map.Entry<*, *>).value as Number).toInt())
            9 -> return ((second as ScoreEntry).score).compareTo((first as ScoreEntry).score)
            10 -> return ((first as FrameEntry).frame.number).compareTo((second as FrameEntry).frame.number)
            11 -> return ((first as TimeEntry).timestamp).compareTo((second as TimeEntry).timestamp)
            // Entries sort by size in descending order, because the first size is subtracted from
            // the second.
            12 -> return (second as SizeEntry).size - (first as SizeEntry).size
            // A value of -1 always sorts before every other value, and two -1 values are equal.
            // Other values order by plain difference; for example, 3 against 7 gives -4.
            13 -> return if ((first as Int) == -1) { if ((second as Int) == -1) 0 else -1 } else {
                if ((second as Int) == -1) 1 else (first.minus(second))
            }
            14 -> { val integer = (first as Int); val i2 = (second as Int); val codes = ColorTable.codes; return 0 }
            15 -> {
                // Higher score comes first. Ties then go to primaryKey ascending, and further ties
                // to secondaryKey ascending.
                var compareTo = (second as RankEntry).score.compareTo((first as RankEntry).score)
                return if (compareTo == 0) {
                    val f = first.primaryKey.compareTo((second.primaryKey))
                    if (f == 0) {
                        compareTo = (first.secondaryKey).compareTo((second.secondaryKey))
                    } else {
                        compareTo = f
                    }
                    compareTo
                } else compareTo
            }
            16 -> {
                // Unlike case 15, every key here is descending: weight first, then primaryKey,
                // then secondaryKey, all compared second against first.
                var compareTo = (second as RankEntry).weight.compareTo((first as RankEntry).weight)
                return if (compareTo == 0) {
                    val f = second.primaryKey.compareTo((first.primaryKey))
                    if (f == 0) {
                        compareTo = (second.secondaryKey).compareTo((first.secondaryKey))
                    } else {
                        compareTo = f
                    }
                    compareTo
                } else compareTo
            }
            // Sizes compare by pixel area computed in Long, and signum reduces the difference to
            // -1, 0 or 1. For example, 1920x1080 against 1280x720 gives 2073600 - 921600, which is
            // positive, so the result is 1.
            17 -> return java.lang.Long.signum((first as Size).width.toLong() * first.height - (second as Size).width.toLong() * second.height)
            18 -> return (first as IndexedItem).getIndex().compareTo((second as IndexedItem).getIndex())
            19 -> return (first as OrderedItem).order - (second as OrderedItem).order
            else -> return (first as OrderedItem).weight.compareTo((second as OrderedItem).weight)
        }
    }

}
