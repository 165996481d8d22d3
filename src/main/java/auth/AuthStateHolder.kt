package auth

/** The state nonce of the sign-in in progress. */
object AuthStateHolder {
    @Volatile var state: String? = null
}
