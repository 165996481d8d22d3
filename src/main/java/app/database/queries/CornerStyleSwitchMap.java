/*
 * Builds a lookup table from each CornerStyle ordinal to a number from 1 to 15, numbered in the
 * same order as the cases in CornerShapes.cornerShape. The table is filled once when the class
 * initialises and published through a public static array, so any write to it changes every later
 * lookup.
 */
package app.database.queries;

import tokens.CornerStyle;

public abstract class CornerStyleSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the runtime count of styles, so a style not listed below keeps 0.
        int[] nArray = new int[CornerStyle.values().length];
        // Each assignment is guarded on its own: if a constant is absent from CornerStyle at run
        // time, NoSuchFieldError leaves that slot at 0 and the remaining entries are still filled.
        try {
            nArray[CornerStyle.CornerExtraLarge.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerExtraLargeIncreased.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerExtraExtraLarge.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerExtraLargeTop.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerExtraSmall.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerExtraSmallTop.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerFull.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerLarge.ordinal()] = 8;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerLargeIncreased.ordinal()] = 9;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerLargeEnd.ordinal()] = 10;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerLargeTop.ordinal()] = 11;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerMedium.ordinal()] = 12;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerNone.ordinal()] = 13;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerSmall.ordinal()] = 14;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            nArray[CornerStyle.CornerLargeStart.ordinal()] = 15;
        }
        catch (NoSuchFieldError noSuchFieldError) {
        }
        // Assigned only after every slot is written, so readers see the complete table; for
        // example CornerNone maps to 13.
        $EnumSwitchMapping$0 = nArray;
    }
}
