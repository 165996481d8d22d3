/*
 * Tracks one observer's link to its owner along with its lease, change callback, scope token,
 * dependency set and value map. isActive needs both an owner and a valid lease. release and
 * observe both forward to owner.invalidate, with release passing null. dispose detaches the owner
 * and clears the references, after which observe returns IGNORED and release does nothing. Each
 * flag setter sets or clears a single bit of flags, and isStale compares a derived value's current
 * result with the one recorded in a value map.
 */
package app.db.query

import app.collection.IntSet
import app.collection.ValueMap
import app.slots.Lease

class SnapshotObserver(var owner: ObserverOwner?) {
    var flags: Int = 0
    var lease: Lease? = null
    var onChanged: Function2<Any?, Any?, Any?>? = null
    var scopeId: Int = 0
    var dependencies: IntSet? = null
    var composition: ValueMap? = null

    val isActive: Boolean
        get() = owner != null && lease?.isValid() == true

    fun release() {
        owner?.invalidate(this, null)
    }

    fun observe(value: Any?): ObserverResult {
        return owner?.invalidate(this, value) ?: ObserverResult.IGNORED
    }

    fun dispose() {
        owner?.detach()
        owner = null
        dependencies = null
        composition = null
        onChanged = null
    }

    fun setFlagBit3(value: Boolean) {
        val current = flags
        flags = if (value) current or 0x8 else current and 0x8.inv()
    }

    fun setFlagBit5(value: Boolean) {
        val current = flags
        flags = if (value) current or 0x20 else current and 0x20.inv()
    }

    fun setFlagBit10(value: Boolean) {
        val current = flags
        flags = if (value) current or 0x400 else current and 0x400.inv()
    }

    fun setFlagBit9(value: Boolean) {
        val current = flags
        flags = if (value) current or 0x200 else current and 0x200.inv()
    }

    companion object {
        /**
         * Whether the current value of [state] differs from the value recorded for it in [values].
         */
        @JvmStatic
        fun isStale(state: DerivedValue, values: ValueMap): Boolean {
            // When the state has no policy, the registry is loaded and the default policy decides
            // equivalence.
            val policy = state.policy ?: run {
                PolicyRegistry.load()
                DefaultPolicy.INSTANCE
            }
            return !policy.equivalent(state.currentRecord().result, values.get(state))
        }
    }
}
