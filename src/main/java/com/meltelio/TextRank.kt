package com.meltelio

import java.io.InputStream

/**
 * Keywords of a text by TextRank: each word that is not a stop word votes for the words next to
 * it (within [WINDOW]), the votes are iterated until the ranks settle, and the best-ranked words
 * are the keywords.
 */
class TextRank(stopWords: InputStream, extendedStopWords: InputStream) {
    private val stopWords: Set<String> = read(stopWords) + read(extendedStopWords)

    class Vertex(val token: String, var score: Double = 1.0)

    /** The keywords of [content], best first; at most a third of its distinct words. */
    fun keywordExtraction(content: String?): List<Vertex> {
        val words = content.orEmpty().lowercase().split(Regex("[^\\p{L}\\p{N}]+"))
            .filter { it.length > 2 && it !in stopWords }
        val vertices = LinkedHashMap<String, Vertex>()
        val links = HashMap<String, MutableSet<String>>()
        for (i in words.indices) {
            vertices.getOrPut(words[i]) { Vertex(words[i]) }
            for (j in i + 1 until minOf(i + WINDOW, words.size)) {
                if (words[i] == words[j]) continue
                links.getOrPut(words[i]) { HashSet() }.add(words[j])
                links.getOrPut(words[j]) { HashSet() }.add(words[i])
            }
        }
        repeat(ITERATIONS) {
            val scores = vertices.mapValues { (token, _) ->
                (1 - DAMPING) + DAMPING * links[token].orEmpty().sumOf { vertices.getValue(it).score / links.getValue(it).size }
            }
            scores.forEach { (token, score) -> vertices.getValue(token).score = score }
        }
        return vertices.values.sortedByDescending { it.score }.take(maxOf(1, vertices.size / 3).coerceAtMost(vertices.size))
    }

    private fun read(input: InputStream): Set<String> =
        input.bufferedReader().useLines { lines -> lines.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet() }

    private companion object {
        const val WINDOW = 4
        const val ITERATIONS = 30
        const val DAMPING = 0.85
    }
}
