package textclassifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suggests tags for a document from its text: the words that occur most often (at least 4
 * letters, digits excluded), most frequent first, at most MAX_TAGS of them. The work runs in the
 * background and the listener is told on the main thread.
 */
class TextClassifierTask(private val text: String, private val listener: Listener) {

    interface Listener {
        fun onTagsReceived(tags: ArrayList<String>)
    }

    fun execute() {
        CoroutineScope(Dispatchers.Default).launch {
            val tags = classify(text)
            withContext(Dispatchers.Main) { listener.onTagsReceived(tags) }
        }
    }

    companion object {
        private const val MAX_TAGS = 5
        private const val MIN_WORD_LENGTH = 4

        fun classify(text: String): ArrayList<String> {
            val counts = LinkedHashMap<String, Int>()
            Regex("\\p{L}+").findAll(text.lowercase()).forEach {
                val word = it.value
                if (word.length >= MIN_WORD_LENGTH) counts[word] = (counts[word] ?: 0) + 1
            }
            return counts.entries.sortedByDescending { it.value }.take(MAX_TAGS).mapTo(ArrayList()) { it.key }
        }
    }
}
