package core

/** Holds what an animation frame is attached to. */
class AnimationFrameListener(var attachment: Any? = null)
