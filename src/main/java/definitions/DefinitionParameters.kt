/*
 * Holds nullable values plus a mutable index; toString lists the values.
 */
package definitions

class DefinitionParameters {
    var index = 0
    val values = arrayListOf<Any?>()

    override fun toString(): String = "DefinitionParameters" + values.toList().toString()
}
