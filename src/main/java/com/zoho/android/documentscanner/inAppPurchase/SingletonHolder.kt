/*
 * Serves as a base for classes needing one shared instance built from an argument on first
 * request; later arguments are ignored.
 */
package com.zoho.android.documentscanner.inAppPurchase

// Lazily creates a single instance from the given creator, using double-checked locking
open class SingletonHolder<out T: Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        // Reading the volatile field once lets the common path return without taking the lock.
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Clearing the creator drops whatever it captured, and it is never needed again
                // because instance is already set.
                creator = null
                created
            }
        }
    }
}
