/*
 * Transform that turns recognition output into text objects, with its behavior picked by kind.
 * Kinds 0 and 1 return the children of a TextBlock or a TextLine, kind 2 turns LineData into a
 * TextBlock, and any other value turns ElementData into a TextElement. Kind 2 maps the line's
 * elements with a new kind-3 mapper, so blocks built this way hold TextElements.
 */
package textrecognition;

import android.graphics.Rect;

import api.jsonfactory.Geometry;
import api.jsonfactory.ListTransforms;
import api.jsonfactory.TextChecks;

import app.interop.ArraySequence;
import app.interop.ElementData;
import app.interop.LineData;
import app.interop.Sequence;
import app.interop.Sequences;
import app.interop.Transform;

import text.TextBlock;
import text.TextElement;
import text.TextLine;

import java.util.Arrays;
import java.util.List;

public final class ResultMapper implements Transform {
    public static final ResultMapper BLOCK_MAPPER = new ResultMapper(0);
    public static final ResultMapper LINE_MAPPER = new ResultMapper(1);

    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((TextBlock) obj).getChildren();
            case 1:
                return ((TextLine) obj).getChildren();
            case 2:
                LineData lineData = (LineData) obj;
                // Corner points come from the box, and the bounding rect is computed from those
                // points rather than read from the box directly.
                List point = Geometry.toCornerPoints(lineData.box);
                String text = lineData.text;
                // Null or empty text becomes an empty string and a missing language becomes und,
                // so neither field holds null.
                String text2 = TextChecks.isNullOrEmpty(text) ? "" : text;
                Rect bounds = Geometry.boundingRect(point);
                String languageCode = lineData.language;
                String languageCode2 = TextChecks.isNullOrEmpty(languageCode) ? "und" : languageCode;
                List corner = ListTransforms.transform(Arrays.asList(lineData.elements), new ResultMapper(3));
                float rotationAngle = lineData.box.angle;
                return new TextBlock(text2, bounds, point, languageCode2, corner, rotationAngle);
            default:
                // Reached for kind 3, the mapper created in case 2, and applies the same
                // empty-text and und defaults to each element.
                ElementData elementData = (ElementData) obj;
                List point2 = Geometry.toCornerPoints(elementData.box);
                String text3 = elementData.text;
                String text4 = TextChecks.isNullOrEmpty(text3) ? "" : text3;
                Rect bounds2 = Geometry.boundingRect(point2);
                String languageCode3 = elementData.language;
                String languageCode4 = TextChecks.isNullOrEmpty(languageCode3)
                        ? "und"
                        : languageCode3;
                float rotationAngle2 = elementData.box.angle;
                Sequence metaBuilder = Sequences.DEFAULT;
                ArraySequence railField2 = ArraySequence.DEFAULT;
                return new TextElement(text4, bounds2, point2, languageCode4);
        }
    }
}
