/*
 * Wraps an EncodedParametersBuilder so callers work with plain names and values. appendAll and
 * getAll encode the name with UrlCodec.encode before they use the builder. Values are encoded when
 * written and decoded when read. entries and names decode what the builder already stores.
 */
package app.network.model

import codec.ParametersDecoding
import parameters.DecodedParameters

class EncodedParametersBuilderImpl(encodedParametersBuilder: EncodedParametersBuilder) : ParametersBuilder {
    val builder: EncodedParametersBuilder = encodedParametersBuilder

    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (ParametersDecoding.decode(builder) as DecodedParameters).entrySet()
    }

    /**
     * Decodes each stored key, and toSet merges keys that decode to the same name, so the result
     * can be smaller than the builder's key set.
     */
    override fun names(): Set<String> {
        val ks = builder.values.keys
        val destination = ArrayList<String>(ks.size)
        for (element in ks) {
            destination.add(UrlCodec.decode(0, 0, 15, element))
        }
        return destination.toSet()
    }

    override fun appendAll(name: String, values: Iterable<String>) {
        val encodedName = UrlCodec.encode(name, false)

        val ys = values
        val destination2 = ArrayList<String>(if (ys is Collection<*>) ys.size else 10)

        for (item in ys) {
            destination2.add(UrlCodec.encode(item, true))
        }

        builder.appendAll(encodedName, destination2)
    }

    fun clear() {
        builder.values.clear()
    }

    override fun getAll(name: String): List<String>? {
        val encodedName = UrlCodec.encode(name, false)

        // A name with nothing stored under its encoded form gives null, not an empty list.
        val ys = builder.getAll(encodedName) ?: return null

        val destination2 = ArrayList<String>(ys.size)
        for (item in ys) {
            destination2.add(UrlCodec.decode(0, 0, 11, item))
        }

        return destination2
    }
}
