/*
 * One on/off flag, off by default; volatile, so other threads see changes.
 */
package toggles

class ToggleState(@Volatile var enabled: Boolean = false)
