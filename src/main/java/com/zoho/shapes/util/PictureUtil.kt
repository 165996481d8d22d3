/*
 * Snapshots a shape's view into a positioned ImageView, but only when the shape object involves a
 * picture. addBitmapToPdfContainer inspects the ShapeObject by type and, for a picture case, calls
 * createBitmapImage. createBitmapImage renders the BaseShapeView through convertViewToBitmap and
 * copies its placement onto the new ImageView. Every other case yields null, and no state is kept
 * between calls.
 */
package com.zoho.shapes.util

import Show.Fields.FillField.FillType
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import com.zoho.shapes.GraphicFrameProtos.GraphicFrame.GraphicObject.GraphicObjectType
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.view.BaseShapeView

object PictureUtil {

    ///Function to convert a view itself to Bitmap
    private fun convertViewToBitmap(view: View): Bitmap {
        // UNSPECIFIED lets the view report its own preferred size, which becomes the bitmap size;
        // Bitmap.createBitmap throws if either measured dimension is zero.
        view.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        val imageBitmap = Bitmap.createBitmap(
            view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val imageCanvas = Canvas(imageBitmap)
        // Laying out at the origin with the measured size makes the view draw from (0,0) into a
        // canvas exactly its own size.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.draw(imageCanvas)
        return imageBitmap
    }

    /**
     * The ImageView takes the view's layout params, id, tag and padding, and is placed at
     * shapeLeft/shapeTop rather than at the view's current x/y.
     */
    private fun createBitmapImage(shapeView: BaseShapeView, context: Context) = ImageView(context).apply {
        setImageBitmap(convertViewToBitmap(shapeView))
        layoutParams = shapeView.layoutParams
        this.id = shapeView.id
        this.tag = shapeView.tag
        this.x = shapeView.shapeLeft
        this.y = shapeView.shapeTop
        this.setPadding(shapeView.paddingLeft, shapeView.paddingTop, shapeView.paddingRight, shapeView.paddingBottom)
    }

    fun addBitmapToPdfContainer(
        shapeObject: ShapeObject,
        shapeView: BaseShapeView,
        context: Context,
    ): ImageView? {
        // The when expression is the result: an ImageView for a picture case, otherwise null.
        val b = when (shapeObject.type) {
            ShapeNodeType.SHAPE -> when {
                shapeObject.shape.props.fill.type == FillType.PICT -> {
                    createBitmapImage(shapeView, context)
                }
                else -> {
                    null
                }
            }
            ShapeNodeType.GRAPHICFRAME -> when {
                shapeObject.graphicframe.obj.type == GraphicObjectType.TABLE -> {
                    var containsPict = false

                    // The labeled break leaves both loops at the first cell whose fill is PICT;
                    // the chain of has-checks skips cells without props, style or fill.
                    iteration@ for (row in shapeObject.graphicframe.obj.table.rowList) {
                        for (cell in row.cellList) {
                            if (cell.hasProps() && cell.props.hasStyle() && cell.props.style.hasFill() && cell.props.style.fill.type == FillType.PICT) {
                                containsPict = true
                                break@iteration
                            }
                        }
                    }

                    if (containsPict) {
                        createBitmapImage(shapeView, context)
                    } else null
                }
                else -> {
                    null
                }
            }
            ShapeNodeType.PICTURE -> {
                createBitmapImage(shapeView, context)
            }
            ShapeNodeType.GROUPSHAPE -> {
                // Children are scanned in list order and the first matching child ends the scan,
                // but the snapshot is always of the whole group's shapeView, never of the child
                // alone; a group with no matching child returns null.
                var bitmap: ImageView? = null
                for (shapeObjectT in shapeObject.groupshape.shapesList) {
                    when (shapeObjectT.type) {
                        ShapeNodeType.PICTURE -> {
                            bitmap = createBitmapImage(shapeView, context)
                            break
                        }
                        ShapeNodeType.SHAPE -> {
                            if (shapeObjectT.shape.props.fill.type == FillType.PICT) {
                                bitmap = createBitmapImage(shapeView, context)
                                break
                            }
                        }
                        // A nested group recurses with the same shapeView. A non-null result
                        // ends the scan; a null result lets later siblings be checked.
                        ShapeNodeType.GROUPSHAPE -> {
                            bitmap =
                                addBitmapToPdfContainer(shapeObjectT, shapeView, context)
                            if (bitmap != null) break
                        }
                        else -> {

                        }
                    }
                }
                bitmap
            }
            else -> {
                null
            }
        }
        return b
    }
}
