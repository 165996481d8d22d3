package processing

import androidx.camera.core.impl.SessionProcessor
import pipeline.PipelineStage

/** A processing node and the stage that runs it. */
class ProcessingNode(val stage: PipelineStage)

/** A capture request's settings and the callback told of its processing. */
class ApiRequestConfig(val captureCallback: SessionProcessor.CaptureCallback?)
