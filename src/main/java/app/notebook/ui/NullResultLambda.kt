/*
 * Function object that ignores its argument and always returns null.
 */
package app.notebook.ui

object NullResult : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        return null
    }
}
