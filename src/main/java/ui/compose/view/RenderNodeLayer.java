/*
 * Graphics layer for a ComposeHostView that draws through an Android RenderNode held by a
 * LayerHandle. It keeps a dirty flag: invalidate and setSize set it and tell the owner view, and
 * updateDisplayList re-records the node's display list, clears it and tells the owner again. The
 * transform matrix is rebuilt lazily from the layer's translation, rotation, scale and pivot when
 * matrixDirty is set, and its inverse is computed lazily when inverseDirty is set; mapOffset uses
 * either to map packed points. Sizes, positions and pivots are packed longs with the first value
 * in the high 32 bits.
 */
package ui.compose.view;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.view.ViewParent;

import androidx.databinding.n_2;

import api.jsonfactory.DensityDefaults;
import api.jsonfactory.SizeCenter;
import api.jsonfactory.SizeConversions;

import app.flow.IndexedCallback;

import drawcontext.DrawContext;

import drawscope.CanvasDrawScope;

import geometry.Offsets;

import graphics.CanvasWrapper;
import graphics.GraphicsContext;
import graphics.LayerOutline;
import graphics.MatrixOps;
import graphics.TransformOrigins;

import graphicslayer.LayerHandle;
import graphicslayer.RenderNodeImpl;

import kotlin.jvm.functions.Function2;

import nodes.OwnedLayer;
import nodes.ParentInvalidator;

import ui.density.IntOffset;
import ui.density.IntSizes;
import ui.density.LayoutDirection;
import ui.density.ViewState;

public final class RenderNodeLayer implements OwnedLayer {
    public boolean drawnWithZ;
    /**
     * When true, invalidate and setSize no longer mark the layer dirty.
     */
    public boolean released;
    /**
     * Allocated on first use by getInverseMatrix; a NaN in slot 0 means the matrix could not be
     * inverted.
     */
    public float[] inverseMatrix;
    /**
     * True from invalidate or setSize until the next updateDisplayList; each change is reported to
     * the owner view.
     */
    public boolean dirty;
    public int mutatedFields;
    public LayerOutline outline;
    public boolean matrixDirty;
    public boolean inverseDirty;
    public LayerHandle graphicsLayer;
    public final GraphicsContext graphicsContext;
    public final ComposeHostView ownerView;
    public Function2 drawBlock;
    public ParentInvalidator invalidateParentLayer;
    /**
     * Width in the high 32 bits and height in the low 32 bits.
     */
    public long size;
    public final float[] matrix;
    public ViewState density;
    public LayoutDirection layoutDirection;
    public final CanvasDrawScope drawScope;
    public long transformOrigin;
    /**
     * Refreshed on every matrix rebuild; when true, mapOffset returns points unchanged.
     */
    public boolean isIdentity;
    /**
     * Installed as the layer's draw block on each display list update.
     */
    public final IndexedCallback recordLambda;

    public RenderNodeLayer(LayerHandle layer, GraphicsContext context, ComposeHostView view, Function2 drawBlock, ParentInvalidator invalidateParentLayer) {
        this.graphicsLayer = layer;
        graphicsContext = context;
        ownerView = view;
        this.drawBlock = drawBlock;
        this.invalidateParentLayer = invalidateParentLayer;
        long maxSize = Integer.MAX_VALUE;
        // Packs Integer.MAX_VALUE into both halves, 0x7fffffff7fffffff, so the first setSize with
        // any real size sees a change.
        size = maxSize & 0xffffffffL | maxSize << 32;
        matrix = MatrixOps.create();
        density = DensityDefaults.defaultDensity();
        layoutDirection = LayoutDirection.Ltr;
        drawScope = new CanvasDrawScope();
        transformOrigin = TransformOrigins.CENTER;
        isIdentity = true;
        recordLambda = new IndexedCallback(this, 10);
    }

    public final float[] getInverseMatrix() {
        float[] inverse = this.inverseMatrix;
        if (inverse == null) {
            inverse = MatrixOps.create();
            this.inverseMatrix = inverse;
        }
        // Without a pending change the cached inverse is reused, and a NaN marker left by a failed
        // inversion returns null without retrying.
        if (!inverseDirty) {
            if (Float.isNaN(inverse[0])) {
                return null;
            }
        } else {
            inverseDirty = false;
            float[] current = getMatrix();
            // An identity matrix is its own inverse, so the forward array is returned and no
            // inversion is done.
            if (isIdentity) {
                return current;
            }
            if (!MatrixInverter.invert(current, inverse)) {
                // Marks the failure so later calls return null until the inverse is marked dirty
                // again.
                inverse[0] = Float.NaN;
                return null;
            }
        }
        return inverse;
    }

    /**
     * Rebuilds the 4x4 array only when matrixDirty is set, otherwise returns the last one.
     * Rotation is applied about X, then Y, then Z, scale multiplies the first two rows, and the
     * translation entries are adjusted so rotation and scale happen around the pivot.
     */
    public final float[] getMatrix() {
        boolean needsUpdate = this.matrixDirty;
        float[] matrix = this.matrix;
        if (needsUpdate) {
            LayerHandle layer = this.graphicsLayer;
            long pivot = layer.pivotOffset;
            // An unspecified pivot falls back to the layer's center
            if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                pivot = SizeCenter.centerOf(SizeConversions.toSize(this.size));
            }
            // The pivot holds x as float bits in the high 32 bits and y in the low 32 bits.
            float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            RenderNodeImpl impl = layer.impl;
            float translationX = impl.translationX;
            float translationY = impl.translationY;
            float rotationX = impl.rotationX;
            float rotationY = impl.rotationY;
            float rotationZ = impl.rotationZ;
            float scaleX = impl.scaleX;
            float scaleY = impl.scaleY;
            // Degrees to radians: 0.017453292519943295 is pi divided by 180, so 90 degrees gives
            // about 1.5708.
            double radX = rotationX * 0.017453292519943295;
            float sinX = (float) Math.sin(radX);
            float cosX = (float) Math.cos(radX);
            float negSinX = -sinX;
            // Rotating translationY about the X axis, with zero Z input, splits it into a Y part
            // and a Z part; the Z part is then rotated about the Y axis together with
            // translationX.
            float rotatedTranslationY = translationY * cosX - 0.0F * sinX;
            float rotatedTranslationZ = 0.0F * cosX + translationY * sinX;
            double radY = rotationY * 0.017453292519943295;
            float sinY = (float) Math.sin(radY);
            float cosY = (float) Math.cos(radY);
            float negSinY = -sinY;
            float sinXsinY = sinX * sinY;
            float sinXcosY = sinX * cosY;
            float cosXsinY = cosX * sinY;
            float cosXcosY = cosX * cosY;
            float translatedX = rotatedTranslationZ * sinY + translationX * cosY;
            float translatedZ = rotatedTranslationZ * cosY + -translationX * sinY;
            double radZ = rotationZ * 0.017453292519943295;
            float sinZ = (float) Math.sin(radZ);
            float cosZ = (float) Math.cos(radZ);
            float negSinZ = -sinZ;
            float m00 = (sinXsinY * sinZ + cosY * cosZ) * scaleX;
            float m01 = sinZ * cosX * scaleX;
            float m02 = (sinZ * sinXcosY + cosZ * negSinY) * scaleX;
            float m10 = (cosZ * sinXsinY + negSinZ * cosY) * scaleY;
            float m11 = cosX * cosZ * scaleY;
            float m12 = (cosZ * sinXcosY + negSinZ * negSinY) * scaleY;
            float m20 = cosXsinY * 1.0F;
            float m21 = negSinX * 1.0F;
            float m22 = cosXcosY * 1.0F;
            // Entries are written only when the array holds a full 4x4 matrix.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negPivotX = -pivotX;
                // With no rotation, scale 2 and pivot (50, 50): m00 is 2 and m10 is 0, so this
                // entry is 2 * -50 + 50 = -50, and x = 50 maps to 2 * 50 - 50 = 50, keeping the
                // pivot fixed.
                matrix[12] = m00 * negPivotX - pivotY * m10 + translatedX + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + rotatedTranslationY + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + translatedZ;
                matrix[15] = 1.0F;
            }
            this.matrixDirty = false;
            // Recomputed from the new entries so mapOffset can skip the transform when nothing
            // moves.
            isIdentity = LayerOutline.isIdentity(matrix);
        }
        return matrix;
    }

    /**
     * point is a packed offset; inverse selects the inverse matrix instead of the forward one.
     */
    public final long mapOffset(long point, boolean inverse) {
        float[] transform;
        if (inverse) {
            transform = getInverseMatrix();
            if (transform == null) {
                // A non-invertible matrix yields this fixed packed value instead of a mapped
                // point.
                return 9187343241974906880L;
            }
        } else {
            transform = getMatrix();
        }
        // Read after the matrix call above, which may have just refreshed the flag.
        if (isIdentity) {
            return point;
        }
        return MatrixOps.map(point, transform);
    }

    /**
     * Moves the render node to the packed position while keeping its current size, and always
     * tells the view's parent that the view needs redrawing.
     */
    public final void setPosition(long position) {
        ComposeHostView view = ownerView;
        view.getClass();
        if (ComposeHostView.isLayerTracingEnabled()) {
            view.offsetLayer(-4.0F);
        }
        LayerHandle layer = this.graphicsLayer;
        if (!IntOffset.isEqual(layer.topLeft, position)) {
            layer.topLeft = position;
            long layerSize = layer.layerSize;
            int x = (int) (position >> 32);
            int y = (int) (position & 0xffffffffL);
            RenderNodeImpl impl = layer.impl;
            // Bounds are left, top, right, bottom: position (10, 20) with a 100 x 50 layer gives
            // (10, 20, 110, 70).
            impl.renderNode.setPosition(x, y, (int) (layerSize >> 32) + x, (int) (0xffffffffL & layerSize) + y);
            impl.size = SizeConversions.toSize(layerSize);
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Runs even when the position did not change.
            parent.onDescendantInvalidated(view, view);
        }
    }

    public final void setSize(long newSize) {
        // An unchanged size does nothing; a new size is stored here and applied to the render node
        // only in updateDisplayList.
        if (!IntSizes.isEqual(newSize, this.size)) {
            ComposeHostView view = ownerView;
            view.getClass();
            if (ComposeHostView.isLayerTracingEnabled()) {
                view.offsetLayer(-4.0F);
            }
            this.size = newSize;
            // Same rule as invalidate: a dirty or released layer is not reported again.
            if (!dirty && !released) {
                view.invalidate();
                if (true != dirty) {
                    dirty = true;
                    view.notifyLayerDirty(this, true);
                }
            }
        }
    }

    /**
     * Does nothing unless the layer is dirty; then it updates the pivot and node bounds for the
     * current size, records the draw into the render node, and clears the dirty flag.
     */
    public final void updateDisplayList() {
        ComposeHostView view = ownerView;
        view.getClass();
        ComposeHostView.isLayerTracingEnabled();
        if (dirty) {
            // A non-centre transform origin becomes a pixel pivot while the size is changing: the
            // origin's factor times the size, so 0.25 on a width of 200 gives pivotX 50.
            if (!TransformOrigins.same(transformOrigin, TransformOrigins.CENTER) && !IntSizes.isEqual(this.graphicsLayer.layerSize, this.size)) {
                LayerHandle layer = this.graphicsLayer;
                float pivotX = TransformOrigins.pivotFractionX(transformOrigin) * (int) (this.size >> 32);
                float pivotY = TransformOrigins.pivotFractionY(transformOrigin) * (int) (this.size & 0xffffffffL);
                long pivotXBits = Float.floatToRawIntBits(pivotX);
                // Packs pivotX bits in the high 32 bits and pivotY in the low 32, the layout
                // getMatrix reads back.
                long pivot = Float.floatToRawIntBits(pivotY) & 0xffffffffL | pivotXBits << 32;
                if (!Offsets.isEqual(layer.pivotOffset, pivot)) {
                    layer.pivotOffset = pivot;
                    RenderNode node = layer.impl.renderNode;
                    // The marker value resets the node to its default pivot instead of setting
                    // coordinates.
                    if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                        node.resetPivot();
                    } else {
                        node.setPivotX(Float.intBitsToFloat((int) (pivot >> 32)));
                        node.setPivotY(Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
                    }
                }
            }
            LayerHandle layer = this.graphicsLayer;
            ViewState density = this.density;
            LayoutDirection direction = this.layoutDirection;
            long newSize = this.size;
            boolean sameSize = IntSizes.isEqual(layer.layerSize, newSize);
            RenderNodeImpl impl = layer.impl;
            // A new size moves the node's right and bottom edges while keeping its top-left, and
            // reconfigures the outline when the cache key holds the marker value.
            if (!sameSize) {
                layer.layerSize = newSize;
                long topLeft = layer.topLeft;
                int x = (int) (topLeft >> 32);
                int y = (int) (topLeft & 0xffffffffL);
                impl.renderNode.setPosition(x, y, (int) (newSize >> 32) + x, (int) (0xffffffffL & newSize) + y);
                impl.size = SizeConversions.toSize(newSize);
                if (layer.outlineCacheKey == 9205357640488583168L) {
                    layer.outlineDirty = true;
                    layer.configureOutline();
                }
            }
            layer.density = density;
            layer.layoutDirection = direction;
            // Recording runs layer.recordBlock, while recordLambda becomes the layer's draw block.
            layer.drawBlock = recordLambda;
            IndexedCallback record = layer.recordBlock;
            CanvasDrawScope scope = impl.drawScope;
            RenderNode node = impl.renderNode;
            // endRecording sits in finally so the RenderNode leaves recording mode even if drawing
            // throws.
            RecordingCanvas canvas = node.beginRecording();
            try {
                n_2 holder = impl.canvasHolder;
                CanvasWrapper wrapper = (CanvasWrapper) holder.b;
                Canvas previous = wrapper.canvas;
                // The shared canvas wrapper points at the recording canvas while the draw runs,
                // then gets its earlier canvas back.
                wrapper.canvas = canvas;
                DrawContext context = scope.drawContext;
                // The draw context gets this layer's density, direction, size and wrapper before
                // the record block runs.
                context.setDensity(density);
                context.setLayoutDirection(direction);
                context.graphicsLayer = layer;
                context.setSize(impl.size);
                context.setCanvas(wrapper);
                record.invoke(scope);
                ((CanvasWrapper) holder.b).canvas = previous;
            } finally {
                node.endRecording();
            }
            // Clears the flag and tells the owner the layer is clean.
            if (dirty) {
                dirty = false;
                view.notifyLayerDirty(this, false);
                return;
            }
        }
    }

    @Override
    public final void invalidate() {
        if (!dirty && !released) {
            ComposeHostView view = ownerView;
            view.invalidate();
            if (true != dirty) {
                dirty = true;
                view.notifyLayerDirty(this, true);
            }
        }
    }
}
