package engine

/** Delivers a script's result. */
fun interface ScriptResultCallback {
    fun dispatch()
}
