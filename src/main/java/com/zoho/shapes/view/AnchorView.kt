/*
 * Shows a draggable anchor label made of a pin icon, a single-line title field, an edit icon and a
 * tick/cancel row, all built by render. The constructor runs render in non-editing mode, and
 * reRender runs it again in a chosen mode. The mode is held in action and applied by
 * enableDisableViews, which also sets shouldMove so that touch drags move the view only while
 * editing. User actions change nothing beyond the text field; they are reported as
 * ViewEventType.Anchor events to the listener given through setEditorEventListener, and nothing is
 * sent while no listener is set.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.zoho.shapes.R
import com.zoho.shapes.editor.EditorEventListener
import com.zoho.shapes.editor.ViewEventType

class AnchorView(
    private val context1: Context,
    val left: Float, val top: Float,
    var title: String,
    val anchorId: String,
    val anchorType: AnchorType
) : LinearLayout(context1), View.OnTouchListener {
    private var id: String = ""
    private var action: Action =
        Action.DEFAULT
    private var editorEventListener: EditorEventListener? = null
    private val linearLayout = LinearLayout(context1)
    private var editText: EditText? = null
    private var tickImageView: ImageView? = null
    private var pinImageView: ImageView? = null
    private var editImageView: ImageView? = null
    private var cancelImageview: ImageView? = null
    /**
     * Raw screen coordinates of the previous touch event, used as the base for each move delta.
     */
    var initX = 0f
    var initY = 0f
    /**
     * True only in EDIT_START mode. It gates both dragging and the position event sent on
     * ACTION_UP.
     */
    private var shouldMove = false

    init {
        linearLayout.orientation = HORIZONTAL

        // Children are built before background, size and position are set. Editing starts off, so
        // the tick/cancel row is hidden and the field is disabled.
        render(false)

        background = context1.getDrawable(R.drawable.bg_anchor)
        orientation = HORIZONTAL
        // Content width with a fixed height of 60 raw pixels, not dp.
        val params = ViewGroup.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            60
        )
        translationX = left
        setOnTouchListener(this)
        translationY = top
        id = anchorId
        // Element-based anchors start hidden and position-based ones start visible; nothing in
        // this class shows the hidden ones later.
        if(anchorType == AnchorType.ELEMENT_BASED){
            visibility = View.INVISIBLE
        }else{
            visibility = View.VISIBLE
        }
        layoutParams = params
    }

    private fun addPinButton() {
        pinImageView = ImageView(context1).apply {
            layoutParams = ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            this@AnchorView.gravity = Gravity.CENTER
            setImageDrawable(context1.getDrawable(R.drawable.ic_anchor))
        }
        addView(pinImageView)
    }

    private fun addEditText() {
        editText = EditText(context1).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            // The field shows the committed title, and typed edits stay only in the field until
            // the tick copies them into title.
            setText(this@AnchorView.title)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            textSize = 8f
            background = null
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine()
            // The width cap and padding are raw pixels, and longer titles are cut with an ellipsis
            // on one line.
            maxWidth = 200
            setPadding(0, 12, 12, 12)
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
        }

        addView(editText)
    }

    private fun addImageview(isEditing: Boolean) {
        var cancelDrawable: Drawable?
        var tickDrawable: Drawable?

        editImageView =
            ImageView(context1).apply {
                layoutParams = ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
                val editDrawable = context1.getDrawable(R.drawable.ic_edit)
                setImageDrawable(editDrawable)
            }

        // The edit icon goes straight into this view, after the pin and the text field.
        addView(editImageView)

        // linearLayout is a single instance kept across renders, so its old tick and cancel icons
        // are cleared before new ones are added.
        linearLayout.removeAllViews()
        tickImageView =
            ImageView(context1).apply {
                layoutParams = ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
                tickDrawable = context1.getDrawable(R.drawable.ic_done)
                this@AnchorView.gravity = Gravity.CENTER
                setImageDrawable(tickDrawable)
            }

        linearLayout.addView(tickImageView)

        cancelImageview =
            ImageView(context1).apply {
                this@AnchorView.gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
                cancelDrawable = context1.getDrawable(R.drawable.ic_cancel)
            }

        // Tick commits the typed text to title and reports the current translation with it, then
        // reports that editing closed. The view's own mode stays as it is until reRender is
        // called.
        tickImageView?.setOnClickListener {
            if (title != editText?.text.toString()) {
                title = editText?.text.toString()
                editText?.setText(title)
            }
            editorEventListener?.onEventTriggered(
                ViewEventType.Anchor.EditAnchorPositionAndText(translationX,translationY,title,anchorId)
            )
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingClosed(anchorId))
        }

        // Cancel reports closing and puts the field back to the last committed title, dropping any
        // typed text.
        cancelImageview?.setOnClickListener {
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingClosed(anchorId))
            editText?.setText(title)
        }

        cancelImageview?.setImageDrawable(cancelDrawable)

        linearLayout.addView(cancelImageview)
        // The row is reused, so detaching it first keeps addView from failing while it still has a
        // parent. After reRender's removeAllViews, this call changes nothing.
        removeView(linearLayout)

        addView(linearLayout)

        linearLayout.visibility = View.GONE
        editImageView?.setOnClickListener {
            editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditingStarted(anchorId))
        }

        // The chosen mode is applied as soon as the children exist, so a rebuild never keeps the
        // previous mode's view states.
        if (isEditing) {
            action =
                Action.EDIT_START
            enableDisableViews()
        } else {
            action =
                Action.EDIT_CLOSE
            enableDisableViews()
        }
    }

    enum class Action {
        EDIT_START,
        EDIT_CLOSE,
        DEFAULT,
    }

    enum class AnchorType {
        POSITION_BASED,
        ELEMENT_BASED,
    }

    /**
     * EDIT_START focuses the field with the cursor at the end of title, shows tick/cancel and
     * hides the edit icon. EDIT_CLOSE reverses this and disables the field, and DEFAULT changes
     * nothing.
     */
    private fun enableDisableViews() {
        when (action) {
            Action.EDIT_START -> {
                editText?.apply {
                    requestFocus()
                    setSelection(title.length)
                    setCursorVisible(true)
                    isEnabled = true
                }
                linearLayout.visibility = View.VISIBLE
                editImageView?.visibility = View.GONE
                shouldMove = true
            }
            Action.EDIT_CLOSE -> {
                linearLayout.visibility = View.GONE
                editImageView?.visibility = View.VISIBLE

                editText?.apply {
                    isCursorVisible = false
                    isEnabled = false
                }
                shouldMove = false
            }
            Action.DEFAULT -> {}
        }
    }

    private fun render(isEditing: Boolean) {
        addPinButton()
        addEditText()
        addImageview(isEditing)
    }

    /**
     * Every touch is consumed by returning true.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Down is reported in any mode, even when dragging is off.
                editorEventListener?.onEventTriggered(ViewEventType.Anchor.Down)
            }
            MotionEvent.ACTION_MOVE -> {
                if (shouldMove) {
                    // Each move adds the distance since the previous event. With initX 100 and
                    // rawX 112, the view shifts 12 pixels right, and initX then becomes 112.
                    translationX += event.rawX - initX
                    translationY += event.rawY - initY
                }
            }
            MotionEvent.ACTION_UP -> {
                if (shouldMove) {
                   // The translation already holds earlier moves, so only the last delta is added.
                   // The text sent is the committed title; typed text is sent only by the tick.
                   editorEventListener?.onEventTriggered(ViewEventType.Anchor.EditAnchorPositionAndText(event.rawX - initX + translationX,
                                                                                           event.rawY - initY + translationY,
                                                                                                    title
                                                                                                        ,anchorId))
                }
            }
        }
        // These are updated after every event, including DOWN, so the first move measures from the
        // press point.
        initX = event.rawX
        initY = event.rawY
        return true
    }

    /**
     * Drops all children and builds them again in the requested mode. This is the only public way
     * to switch between editing and not editing.
     */
    fun reRender(isEditing: Boolean) {
        removeAllViews()
        render(isEditing)
    }

    fun setEditorEventListener(editorEventListener: EditorEventListener){
        this.editorEventListener = editorEventListener
    }

    /**
     * Holds the constructor's values other than the context.
     */
    data class AnchorData(
        val left: Float,
        val top: Float,
        val title: String,
        val anchorId: String,
        val anchorType: AnchorType
    )
}
