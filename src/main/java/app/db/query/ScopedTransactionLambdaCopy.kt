/*
 * Runs block with a TransactionConnection built from the transactor and the coroutine context of
 * the calling scope.
 */
package app.db.query

import kotlinx.coroutines.CoroutineScope

class ScopedTransactionLambdaCopy(
    val block: suspend (TransactionConnection) -> Unit,
    val transactor: Transactor
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block.invoke(TransactionConnection(transactor, scope.coroutineContext))
    }
}
