package holder

/** The attempt a retry is posted for. */
class RetryHolder(val attempt: Any?)
