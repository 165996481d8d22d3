package app.frames

/** An entry for one frame, ordered by the frame's number. */
interface FrameEntry {
    val frame: Frame

    class Frame(val number: Long)
}

/** An entry ordered by its timestamp. */
interface TimeEntry {
    val timestamp: Long
}
