package com.zoho.scanner.engine.ui.flow

import com.zoho.scanner.engine.core.geometry.Quad
import com.zoho.scanner.engine.core.geometry.StillPx
import com.zoho.scanner.engine.core.model.Page
import com.zoho.scanner.engine.core.render.Filter
import com.zoho.scanner.engine.core.session.ScanSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.Executor
import com.zoho.scanner.engine.core.android.PageExporter
import java.io.File

/**
 * The scanner's session flow: the in-memory [ScanSession] plus everything that changes it —
 * capture intake, processing scheduling, navigation between the screens, and the terminal
 * finished/cancelled outcomes.
 *
 * Rendering is delegated to `render` on the [Executor] handed in, and every result is funnelled
 * back through `post`.
 */
class ScanFlow(
    private val render: (Page) -> String,
    private val renderExecutor: Executor,
    private val post: (Runnable) -> Unit,
    maxPages: Int = 100,
    /**
     * When true, every captured page opens Review. When false (the default), a page that is just
     * being added returns to the Camera for the next page; Retake and Insert-before captures still
     * land on Review.
     */
    private val reviewAfterCapture: Boolean = false,
) {

    data class State(
        val session: ScanSession,
        val screen: Screen = Screen.Camera,
        val retakeId: String? = null,
        // When set, the next capture is inserted at this position.
        val insertAt: Int? = null,
        val finishing: Boolean = false,
        val finished: Boolean = false,
        val cancelled: Boolean = false,
        // Bumped on every delete.
        val deletes: Int = 0,
    )

    sealed interface Screen {
        object Camera : Screen
        data class Review(val id: String) : Screen
        data class Crop(val id: String) : Screen
        object Tray : Screen
    }

    private val _state = MutableStateFlow(State(session = ScanSession(maxPages = maxPages)))
    val state: StateFlow<State> = _state

    private val current: State get() = _state.value

    // -- capture intake ---------------------------------------------------------

    val canCapture: Boolean get() = current.retakeId != null || !current.session.isFull

    /** Takes a captured page in as a retake, an insert or a new page, then schedules its render. */
    fun onCaptured(page: Page) {
        val s = current
        // A pending retake is accepted even when the session is full, because it replaces a page
        // rather than adding one.
        if (!canCapture) return
        val session = when {
            // If the retake target was deleted in the meantime, this capture falls through to the
            // insert or add branches.
            s.retakeId != null && s.session.entry(s.retakeId) != null -> s.session.retake(s.retakeId, page)
            // The insert position is clamped to the current size, so insertAt 7 with 5 pages
            // appends at 5.
            s.insertAt != null -> s.session.insert(s.insertAt.coerceIn(0, s.session.size), page)
            else -> s.session.add(page)
        }
        // Land on Review when reviewing every capture, after a Retake, or after Insert-before;
        // otherwise stay on the Camera.
        val correcting = s.retakeId != null || s.insertAt != null
        val landOnReview = reviewAfterCapture || correcting
        update {
            it.copy(
                session = session,
                screen = if (landOnReview) Screen.Review(page.id) else Screen.Camera,
                retakeId = null,
                insertAt = null,
            )
        }
        // This runs after the update, so the session already holds the entry before markReady or
        // markFailed can reach it.
        scheduleRender(page)
    }

    private fun scheduleRender(page: Page) {
        renderExecutor.execute {
            // A throwing render marks the page failed, using its message or, if there is none, the
            // exception's class name.
            val result = runCatching { render(page) }
            // The result is applied to the session as it is when posted, not as it was when the
            // render started, so changes made during rendering are kept.
            post {
                update {
                    it.copy(
                        session = result.fold(
                            onSuccess = { path -> it.session.markReady(page, path) },
                            onFailure = { t -> it.session.markFailed(page, t.message ?: t.javaClass.simpleName) },
                        ),
                    )
                }
            }
        }
    }

    // -- navigation -------------------------------------------------------------

    fun openCamera() = update { openCameraState(it) }
    fun openTray() = update { openTrayState(it) }
    fun openReview(id: String) = update { openReviewState(id, it) }
    fun openCrop(id: String) = update { openCropState(id, it) }
    /**
     * Retake and insert are mutually exclusive, so each one clears the other.
     */
    fun retake(id: String) = update { retakeState(id, it) }
    fun insertAt(index: Int) = update { it.copy(screen = Screen.Camera, retakeId = null, insertAt = index) }

    /** Back: crop→review; camera→cancel; review/tray→camera. */
    fun back() = when (val s = current.screen) {
        is Screen.Crop -> openReview(s.id)
        Screen.Camera -> cancel()
        is Screen.Review, Screen.Tray -> openCamera()
    }

    // -- page ops ---------------------------------------------------------------

    fun delete(id: String) = update { deleteState(id, it) }

    fun undoDelete() {
        val before = current.session
        // Pages are compared against the session from before the undo, so only restored pages get
        // re-rendered.
        val after = before.undoDelete()
        update { it.copy(session = after) }
        // Re-queue renders for entries the undo restored that are still processing.
        after.entries.filter { it.status == ScanSession.Status.PROCESSING && before.entry(it.page.id) == null }
            .forEach { scheduleRender(it.page) }
    }

    fun retry(id: String) {
        val retried = current.session.retry(id)
        update { it.copy(session = retried) }
        retried.entry(id)?.let { entry -> scheduleRender(entry.page) }
    }

    fun move(from: Int, to: Int) = update { it.copy(session = it.session.move(from, to)) }

    fun setFilter(id: String, filter: Filter) = edit(id) { it.withFilter(filter) }

    fun rotate(id: String, clockwise: Boolean) =
        edit(id) { if (clockwise) it.rotatedClockwise() else it.rotatedCounterClockwise() }

    /**
     * Saves the crop quad of a page, then opens its Review:
     * - `rotation == null` → update the quad, **keep** the rotation.
     * - `rotation != null` → apply that rotation (possibly 0 to clear it) alongside the quad.
     */
    fun setQuad(id: String, quad: Quad<StillPx>, rotation: Int? = null) =
        edit(id) { page ->
            val cropped = page.withQuad(quad)
            // A rotation equal to the current one leaves the cropped page as it is.
            if (rotation != null && rotation != cropped.rotation) {
                // Positional copy: sets the rotation (sixth property) and clears the eighth.
                cropped.copy(
                    cropped.component1(), cropped.component2(), cropped.component3(), cropped.component4(),
                    cropped.component5(), rotation, cropped.component7(), null, cropped.component9(),
                )
            } else cropped
        }.also { openReview(id) }

    private fun edit(id: String, transform: (Page) -> Page) {
        val before = current.session
        val after = before.edit(id, transform)
        // An unchanged session instance means nothing was edited, so there is no state write and
        // no render.
        if (after === before) return
        update { it.copy(session = after) }
        after.entry(id)?.let { entry -> scheduleRender(entry.page) }
    }

    // -- terminal outcomes ------------------------------------------------------

    fun cancel() = update { cancelState(it) }

    fun done() {
        // Done on an empty session is ignored. Otherwise update may set finished at once if the
        // session can already finish.
        if (current.session.isEmpty) return
        update { doneState(it) }
    }

    private fun update(change: (State) -> State) {
        // While finishing, mark the flow finished as soon as the session can finish.
        _state.value = change(current).let {
            if (it.finishing && !it.finished && it.session.canFinish) it.copy(finished = true) else it
        }
    }

    // The state changes of the actions above, also handed to the screens as plain functions.
    companion object {
        fun openCameraState(s: State) = s.copy(screen = Screen.Camera, retakeId = null, insertAt = null)
        fun openTrayState(s: State) = s.copy(screen = Screen.Tray)
        fun openReviewState(id: String, s: State) = s.copy(screen = Screen.Review(id))
        fun openCropState(id: String, s: State) = s.copy(screen = Screen.Crop(id))
        fun retakeState(id: String, s: State) = s.copy(screen = Screen.Camera, retakeId = id, insertAt = null)
        // The count goes up on every call, whatever delete did to the session.
        fun deleteState(id: String, s: State) = s.copy(
            session = s.session.delete(id),
            screen = if (s.screen == Screen.Review(id) || s.screen == Screen.Crop(id)) Screen.Tray else s.screen,
            deletes = s.deletes + 1,
        )
        fun cancelState(s: State) = s.copy(cancelled = true)
        fun doneState(s: State) = s.copy(finishing = true)
    }
}

/** The back action of the flow's screens. */
fun goBack(flow: ScanFlow) = flow.back()

/** Writes [page] rendered to [target] with [config]; returns the page pointing at it. */
fun exportPageToFile(target: File, config: PageExporter.ExportConfig, page: Page): Page =
    PageExporter.export(page, target, config)
