package results

/** Told the result of an operation; null for none. */
fun interface OperationCallback {
    fun onResult(result: Any?)
}
