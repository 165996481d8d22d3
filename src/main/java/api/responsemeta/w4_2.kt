package api.responsemeta

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/** kotlinx.coroutines SupervisorJob: a child's failure does not cancel the others. */
object w4_2 {
    @JvmStatic
    fun a(): CompletableJob = SupervisorJob()
}
