package playback

/** Holds the player listener that a posted preview update reports to. */
class PreviewHolder(val listener: Any?)
