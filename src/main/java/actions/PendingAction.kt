package actions

/** An action put off until it is run. */
fun interface PendingAction {
    fun invoke()
}
