package config

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide values of the notebook UI: the property it was set up with and the events its screens follow. */
object AppGlobals {
    @Volatile var property: Any? = null

    val events = MutableSharedFlow<Any?>(extraBufferCapacity = 16)
}
