package errors

/** A failure with its message and type code. */
class FailureResult(val message: String, val type: Int)
