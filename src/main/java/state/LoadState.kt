package state

/** Whether a load is running now. */
class LoadState(@Volatile var isActive: Boolean = false)
