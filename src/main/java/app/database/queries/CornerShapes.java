/*
 * Turns a CornerStyle token into a concrete shape, taking most shapes from the ScanShapes set held
 * in a composition local and deriving the top, start and end variants by copying a base shape with
 * some corner sizes replaced by CornerDefaults.cornerSize. resolveCornerShape reads the current
 * ScanShapes from the composer and delegates to cornerShape.
 */
package app.database.queries;

import app.db.query.Composer;
import app.db.query.ComposerImpl;
import app.db.query.CompositionLocal;

import shapes.CornerSizeValue;
import shapes.ShapeDefaults;
import shapes.ShapeFactory;
import shapes.ShapeSpec;

import defaults.ThemeDefaults;

import graphics.ShapePresets;
import graphics.ShapeValue;

import tokens.CornerStyle;

import kotlin.NoWhenBranchMatchedException;

public abstract class CornerShapes {
    /**
     * Composition local that supplies the ScanShapes read by resolveCornerShape; its default comes
     * from ThemeDefaults built with 18.
     */
    public static final CompositionLocal cornerShapeLocal;

    static {
        ThemeDefaults themeDefaults = new ThemeDefaults(18);
        cornerShapeLocal = new CompositionLocal(themeDefaults);
    }

    public static final ShapeValue cornerShape(ScanShapes scanShapes, CornerStyle cornerStyle) {
        // A null style throws NullPointerException from the switch; CornerFull and CornerNone
        // ignore scanShapes and return fixed presets.
        switch (cornerStyle) {
            case CornerExtraLarge:
                return scanShapes.extraLarge;
            case CornerExtraLargeIncreased:
                return scanShapes.extraLargeIncreased;
            case CornerExtraExtraLarge:
                return scanShapes.extraExtraLarge;
            case CornerExtraLargeTop:
                return CornerShapes.withTopCorners(scanShapes.extraLarge);
            case CornerExtraSmall:
                return scanShapes.extraSmall;
            case CornerExtraSmallTop:
                return CornerShapes.withTopCorners(scanShapes.extraSmall);
            case CornerFull:
                return ShapeDefaults.full;
            case CornerLarge:
                return scanShapes.large;
            case CornerLargeIncreased:
                return scanShapes.largeIncreased;
            case CornerLargeEnd: {
                CornerSizeValue cornerSize = CornerDefaults.cornerSize;
                // The last argument has a bit set for each argument passed as null: 6 marks the
                // second and third, so the first and fourth take cornerSize; LargeStart's 9 marks
                // the first and fourth instead.
                return ShapeFactory.copy(scanShapes.large, cornerSize, null, null, cornerSize, 6);
            }
            case CornerLargeTop:
                return CornerShapes.withTopCorners(scanShapes.large);
            case CornerMedium:
                return scanShapes.medium;
            case CornerNone:
                return ShapePresets.rectangle;
            case CornerSmall:
                return scanShapes.small;
            case CornerLargeStart: {
                CornerSizeValue cornerSize = CornerDefaults.cornerSize;
                return ShapeFactory.copy(scanShapes.large, null, cornerSize, cornerSize, null, 9);
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final ShapeValue resolveCornerShape(CornerStyle cornerStyle, Composer composer) {
        // The composer must be a ComposerImpl and the consumed value a ScanShapes, otherwise the
        // casts throw ClassCastException.
        return CornerShapes.cornerShape((ScanShapes)((ComposerImpl)composer).consume(cornerShapeLocal), cornerStyle);
    }

    public static ShapeSpec withTopCorners(ShapeSpec shapeSpec) {
        CornerSizeValue cornerSize = CornerDefaults.cornerSize;
        // Mask 3 marks the first two size arguments as null, so the third and fourth take
        // cornerSize.
        return ShapeFactory.copy(shapeSpec, null, null, cornerSize, cornerSize, 3);
    }
}
