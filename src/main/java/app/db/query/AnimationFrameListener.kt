package app.db.query

import kotlin.coroutines.Continuation

/**
 * A caller waiting for the next frame: [block] computes its result from the frame time and
 * [continuation] is resumed with it.
 */
class AnimationFrameListener(
    @JvmField var block: ((Long) -> Any?)?,
    @JvmField var continuation: Continuation<Any?>?
)
