/*
 * Two calls that show or hide the software keyboard when asked.
 */
package keyboard

interface KeyboardController {
    fun showKeyboard()

    fun hideKeyboard()
}
