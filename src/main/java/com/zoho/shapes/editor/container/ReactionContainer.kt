/*
 * Draws reaction chips for shapes and frames on a FrameLayout overlay: one GridLayout per shape or
 * frame id, placed just below that element's bounds, with a chip (a LinearLayout holding one
 * TextView) for each reaction. reRenderReactions is the entry point; it clears the overlay and
 * sends each ReactionsPosition through renderReactionForSingleShape, which reuses or creates the
 * grid for that id and appends a chip. The caller's click and long-click callbacks are captured
 * per chip and receive the chip's own ReactionsPosition.
 */
package com.zoho.shapes.editor.container

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.zoho.common.ReactionProtos.Reaction.ReactionStatus
import com.zoho.shapes.R
import com.zoho.shapes.editor.ReactionType
import com.zoho.shapes.editor.ReactionsPosition

class ReactionContainer(context: Context) : FrameLayout(context) {

    /**
     * Gives the glyph text that starts each chip label; as a `when` expression over the enum it
     * must cover every ReactionStatus, so adding a status to the enum forces a new branch here.
     */
    private fun getEmojiUnicode(status: ReactionStatus) =
        when (status) {
            ReactionStatus.NO_REACTION -> ""
            ReactionStatus.LIKE -> "\uD83D\uDC4D"
            ReactionStatus.DISLIKE -> "\uD83D\uDC4E"
            ReactionStatus.SMILE -> "\uD83D\uDE42"
            ReactionStatus.WINK -> "\uD83D\uDE09"
            ReactionStatus.SAD -> "\uD83D\uDE1E"
            ReactionStatus.ANGUISH -> "\uD83D\uDE1F"
            ReactionStatus.TEARS -> "\uD83D\uDE2D"
            ReactionStatus.AFFECTION -> TODO()
            ReactionStatus.LOVE -> "\uD83D\uDE0D"
            ReactionStatus.HEART_BROKEN -> "\uD83D\uDC94"
            ReactionStatus.LAUGH -> "\uD83D\uDE02"
            ReactionStatus.ASTONISHED -> TODO()
            ReactionStatus.FIRE -> TODO()
            ReactionStatus.COOL -> "\uD83D\uDE0E"
            ReactionStatus.ANGRY -> "\uD83D\uDE21"
            ReactionStatus.CROSS_MARK -> TODO()
            ReactionStatus.QUESTION_MARK -> TODO()
            ReactionStatus.CLAP -> "\uD83D\uDC4F"
            ReactionStatus.THINK -> "\uD83E\uDD14"
            ReactionStatus.IRRITATED -> "\uD83D\uDE24"
            ReactionStatus.CELEBRATION -> TODO()
            ReactionStatus.ROMANCE -> TODO()
            ReactionStatus.SURPRISE -> TODO()
            ReactionStatus.AGREE -> TODO()
            ReactionStatus.FINGERS_CROSSED -> TODO()
            ReactionStatus.PRAY -> "\uD83D\uDE4F"
            ReactionStatus.RAISING_HAND -> TODO()
            ReactionStatus.SHOUT_OUT -> "\uD83E\uDD2C"
            ReactionStatus.WORRIED -> TODO()
            ReactionStatus.HIGH_FIVE -> TODO()
            ReactionStatus.DISAPPROVE -> TODO()
            ReactionStatus.CONGRATS -> "\uD83C\uDF8A"
            ReactionStatus.TROPHY -> TODO()
            ReactionStatus.UNRECOGNIZED -> TODO()
            ReactionStatus.HUNDRED_POINTS -> TODO()
            ReactionStatus.CRYING -> TODO()
            ReactionStatus.FOR_PLUS -> "➕"
            ReactionStatus.AGAINST_MINUS -> "➖"
            ReactionStatus.SUPER -> "\uD83D\uDC4C"
            ReactionStatus.CALM -> "\uD83D\uDE0C"
        }

    /**
     * Appends a single reaction chip to the grid that belongs to the reaction's shape or frame,
     * creating and positioning that grid first if this is the first reaction seen for that id
     * since the last clear.
     */
    private fun renderReactionForSingleShape(
        reactionsPosition: ReactionsPosition,
        reactionStatusClicked: (ReactionsPosition) -> Unit,
        onReactionLongClicked: (ReactionsPosition) -> Unit
    ) {
        when (reactionsPosition.reactionType) {
            ReactionType.SHAPE -> {
                var reactionGridLayout: GridLayout? = null
                val transform = reactionsPosition.reaction.transform
                // Only direct children of this container are searched, and tags are compared with
                // equals, so every reaction with the same shapeId ends up in one grid.
                for (v in children) {
                    if (v.tag == reactionsPosition.reaction.shapeId) {
                        reactionGridLayout = v as GridLayout
                        break
                    }
                }

                if (reactionGridLayout == null) {
                    // Each column gets 72 units of shape width and the fraction is dropped, e.g. a
                    // width of 300 gives 300 / 72 = 4.16, so 4 columns.
                    val columnCount = transform.dim.width.div(72).toInt()
                    Log.e("CC", "grid layout null shape $columnCount")
                    reactionGridLayout = GridLayout(context)
                    reactionGridLayout.let {
                        it.tag = reactionsPosition.reaction.shapeId
                        it.orientation = GridLayout.HORIZONTAL
                        it.columnCount = columnCount
                        // The grid takes its position and width from the first reaction rendered
                        // for this id; later reactions for the same shape reuse it and their
                        // transforms are ignored.
                        it.x = transform.pos.left
                        // Only the shape grid turns off child clipping, so its chips may draw
                        // outside the grid's bounds; the frame grid keeps the default.
                        it.clipChildren = false
                        // Places the grid's top edge on the shape's bottom edge, so the chips sit
                        // directly under the shape.
                        it.y = transform.pos.top + transform.dim.height
                        it.layoutParams = ViewGroup.LayoutParams(
                            transform.dim.width.toInt(),
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                    addView(reactionGridLayout)
                }
                val reactionLayout = LinearLayout(context)
                reactionLayout.let {
                    it.tag = reactionsPosition.reaction.status
                    // ViewGroup.LayoutParams sizes are raw pixels, so the chip is 48 px tall on
                    // every screen density, while the text size below is in dip.
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        48
                    )
                    it.orientation = LinearLayout.HORIZONTAL
                    // A reaction the current user made uses the light background; reactions from
                    // others use the plain one.
                    it.background = if (reactionsPosition.reaction.ownReaction) {
                        it.context.getDrawable(R.drawable.ic_message_bg_light)
                    } else {
                        it.context.getDrawable(R.drawable.ic_message_bg)
                    }
                    it.setOnClickListener {
                        reactionStatusClicked.invoke(reactionsPosition)
                    }
                    // Returning true consumes the long press, so a long press fires only
                    // onReactionLongClicked and not the click callback as well.
                    it.setOnLongClickListener {
                        onReactionLongClicked.invoke(reactionsPosition)
                        true
                    }
                }

                val textView = TextView(context)
                textView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        48
                    )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                // Padding is in pixels, and the bottom is left at 0 so the label fits inside the
                // fixed 48 px height.
                textView.setPadding(5, 5, 5, 0)
                // The label is the glyph, a space, and the number of ids in reactedPeopleId; for
                // example, three reacting people give the glyph followed by " 3".
                textView.text =
                    "${getEmojiUnicode(reactionsPosition.reaction.status)} ${reactionsPosition.reaction.reactedPeopleId.size}"
                reactionLayout.addView(textView)

                // The grid is horizontal, so chips fill a row left to right in list order and wrap
                // once columnCount is reached; with 4 columns, the fifth chip for a shape starts a
                // second row.
                reactionGridLayout!!.addView(reactionLayout)
            }
            // Same steps as SHAPE, except the grid is keyed by frameID, each column takes 96 units
            // of width instead of 72, and child clipping is left unchanged.
            ReactionType.FRAME -> {
                var reactionGridLayout: GridLayout? = null
                val transform = reactionsPosition.reaction.transform
                for (v in children) {
                    if (v.tag == reactionsPosition.reaction.frameID) {
                        reactionGridLayout = v as GridLayout
                        break
                    }
                }

                if (reactionGridLayout == null) {
                    // A frame 400 wide gives 400 / 96 = 4.17, truncated to 4 columns.
                    val columnCount = transform.dim.width.div(96).toInt()
                    Log.e("CC", "grid layout null frame $columnCount")

                    reactionGridLayout = GridLayout(context)
                    reactionGridLayout.let {
                        it.tag = reactionsPosition.reaction.frameID
                        it.orientation = GridLayout.HORIZONTAL
                        it.columnCount = columnCount
                        it.x = transform.pos.left
                        it.y = transform.pos.top + transform.dim.height
                        it.layoutParams =
                            ViewGroup.LayoutParams(
                                transform.dim.width.toInt(),
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    }
                    addView(reactionGridLayout)
                }
                val reactionLayout = LinearLayout(context)
                reactionLayout.let {
                    it.tag = reactionsPosition.reaction.status
                    it.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        48
                    )
                    it.orientation = LinearLayout.HORIZONTAL
                    it.background = if (reactionsPosition.reaction.ownReaction) {
                        it.context.getDrawable(R.drawable.ic_message_bg_light)
                    } else {
                        it.context.getDrawable(R.drawable.ic_message_bg)
                    }
                    it.setOnClickListener {
                        reactionStatusClicked.invoke(reactionsPosition)
                    }
                    it.setOnLongClickListener {
                        onReactionLongClicked.invoke(reactionsPosition)
                        true
                    }
                }
                val textView = TextView(context)
                textView.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        48
                    )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                textView.setPadding(5, 5, 5, 0)
                textView.text =
                    "${getEmojiUnicode(reactionsPosition.reaction.status)} ${reactionsPosition.reaction.reactedPeopleId.size}"
                reactionLayout.addView(textView)
                // The not-null assertion holds because the grid was either found among the
                // children or created and added just above.
                reactionGridLayout!!.addView(reactionLayout)
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the whole overlay from the given list; an empty list leaves the container with no
     * children.
     */
    fun reRenderReactions(
        reactionsPosition: List<ReactionsPosition>,
        reactionStatusClicked: (ReactionsPosition) -> Unit,
        onReactionLongClicked: (ReactionsPosition) -> Unit
    ) {
        // Clearing first is required because grids are looked up by tag among existing children;
        // without it a second render would find the old grids and append duplicate chips beside
        // the stale ones.
        removeAllViews()
        // List order sets both which reaction decides each grid's position and size and the order
        // of chips within each grid.
        reactionsPosition.forEach { it ->
            renderReactionForSingleShape(it, reactionStatusClicked, onReactionLongClicked)
        }
    }
}
