package pipeline

/** One stage of a processing pipeline; [stopped] stages refresh to let go of their work. */
abstract class PipelineStage {
    @Volatile var stopped = false

    abstract fun trigger()

    abstract fun refresh()
}
