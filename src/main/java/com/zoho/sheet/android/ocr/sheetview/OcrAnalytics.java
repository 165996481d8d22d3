/*
 * Defines the analytics event names and the keys for their extra bundles, and sends each event as
 * a local broadcast. broadcastEvent wraps an event string, plus an optional Bundle whose entries
 * use the BundleKeys names, in an Intent whose action is OCR_ANALYTICS_RECEIVER_ACTION. Delivery
 * goes through LocalBroadcastManager, so only receivers registered with it for that action in the
 * same process get the event. Those receivers read the extras by the same key strings.
 */
package com.zoho.sheet.android.ocr.sheetview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OcrAnalytics {

    /**
     * Receivers compare the string values, not the constant names, and some differ:
     * CLEAR_PERFORMED is sent as "PERFORMED_CLEAR".
     */
    public static final String CLEAR_PERFORMED = "PERFORMED_CLEAR";
    public static final String JOIN_RIGHT_PERFORMED = "JOIN_RIGHT_PERFORMED";
    public static final String JOIN_LEFT_PERFORMED = "JOIN_LEFT_PERFORMED";
    public static final String JOIN_BELOW_PERFORMED = "JOIN_BELOW_PERFORMED";
    public static final String JOIN_ABOVE_PERFORMED = "JOIN_ABOVE_PERFORMED";

    /**
     * Undo events mirror the performed events above, one for each edit kind.
     */
    public static final String CLEAR_UNDO_ED = "CLEAR_UNDO_ED";
    public static final String JOIN_RIGHT_UNDO_ED = "JOIN_RIGHT_UNDO_ED";
    public static final String JOIN_LEFT_UNDO_ED = "JOIN_LEFT_UNDO_ED";
    public static final String JOIN_BELOW_UNDO_ED = "JOIN_BELOW_UNDO_ED";
    public static final String JOIN_ABOVE_UNDO_ED = "JOIN_ABOVE_UNDO_ED";

    /**
     * These are the image loading, cropping, gridline detection and recognition stages. The
     * gallery event's value names the media provider rather than the gallery.
     */
    public static final String BITMAP_LOADING_FROM_GALLERY = "LOADING_BITMAP_FROM_MEDIA_PROVIDER";
    public static final String BITMAP_LOADING_FROM_STORAGE = "LOADING_BITMAP_FROM_STORAGE";
    public static final String GRIDLINE_DETECTION_START = "GRIDLINE_DETECTION_START";
    public static final String GRIDLINE_DETECTION_END = "GRIDLINE_DETECTION_END";
    public static final String GRIDLINES_DETECTED = "GRIDLINES_DETECTED";
    public static final String OPENCV_INSTALLING_PACKAGE = "OPENCV_INSTALLING_PACKAGE";
    public static final String OPENCV_INIT_FAIL = "OPENCV_INIT_FAIL";
    public static final String OPENCV_INITIALIZED = "OPENCV_INITIALIZED";
    public static final String EDGE_DETECTOR_CROPPING_FAILED_ON_BITMAP = "EDGE_DETECTOR_CROPPING_FAILED_ON_BITMAP";
    /**
     * The success event is sent with the value "FIREBASE_SCAN_COMPLETE".
     */
    public static final String FIREBASE_SCAN_SUCCESS = "FIREBASE_SCAN_COMPLETE";
    public static final String FIREBASE_SCAN_ERROR = "FIREBASE_SCAN_ERROR";
    public static final String ROTATE_RIGHT = "ROTATE_RIGHT";
    public static final String ROTATE_LEFT = "ROTATE_LEFT";
    public static final String GRIDLINES_MERGED_AND_TABLE_SORTED = "GRIDLINES_MERGED_AND_TABLE_SORTED";

    public static final String TABLE_DISPLAYED = "TABLE_DISPLAYED";
    public static final String TABLE_DISCARDED = "TABLE_DISCARDED";
    public static final String TABLE_INSERTED = "TABLE_INSERTED";
    public static final String BITMAP_LOADING_ORIENTATION_DETECTION_START = "BITMAP_LOADING_ORIENTATION_DETECTION_START";
    public static final String BITMAP_LOADING_ORIENTATION_DETECTION_COMPLETE = "BITMAP_LOADING_ORIENTATION_DETECTION_COMPLETE";
    public static final String MOVED_TO_NEXT_ROW_ON_ENTER_KEY = "MOVED_TO_NEXT_ROW_ON_ENTER_KEY";
    public static final String CELL_DOUBLE_TAPPED = "CELL_DOUBLE_TAPPED";
    public static final String KEYBOARD_CLOSED = "KEYBOARD_CLOSED";
    public static final String FORMULA_BAR_CLICKED = "FORMULA_BAR_CLICKED";
    public static final String TAPPED_ON_ANOTHER_CELL_UNDER_EDIT_MODE= "TAPPED_ON_ANOTHER_CELL_UNDER_EDIT_MODE";
    public static final String SHOWING_TABLE_EMPTY_STATE = "SHOWING_TABLE_EMPTY_STATE";
    public static final String FORMULA_BAR_TEXT_CHANGE = "FORMULA_BAR_TEXT_CHANGE";
    public static final String SCAN_BUTTON_CLICKED = "SCAN_BUTTON_CLICKED";

    public static final String STATE_SAVE = "STATE_SAVE";
    public static final String STATE_RESTORE = "STATE_RESTORE";

    /**
     * Name and value are in reversed word order here; for example, EXPAND_CROP is sent as
     * "CROP_EXPANDED".
     */
    public static final String EXPAND_CROP = "CROP_EXPANDED";
    public static final String AUTO_CROP = "CROP_AUTO";

    /**
     * The sender and every receiver must share the action and both extra keys; changing any of
     * these values breaks delivery or extra lookup.
     */
    public static final String OCR_ANALYTICS_RECEIVER_ACTION = "OCR_ANALYTICS_RECEIVER_ACTION";
    public static final String OCR_ANALYTICS_EVENT_KEY = "OCR_ANALYTICS_EVENT_KEY";
    public static final  String OCR_ANALYTICS_EXTRA_BUNDLE_KEY = "OCR_ANALYTICS_EXTRA_BUNDLE_KEY";
    public static final String IMAGE_CROPPED = "IMAGE_HAS_BEEN_CROPPED";
    public static final String IMAGE_CROP_FAILURE_BEFORE_SCAN = "ERROR_OCCURED_IN_IMAGE_CROP_BEFORE_SCAN";
    public static final String BITMAP_LOADED = "BITMAP_LOADED";

    /**
     * Sends one event. A null bundle adds no bundle extra, so receivers must allow that extra to
     * be absent.
     */
    public static void broadcastEvent(Context context, String event, Bundle bundle) {
        Intent intent = new Intent(OCR_ANALYTICS_RECEIVER_ACTION);
        intent.putExtra(OCR_ANALYTICS_EVENT_KEY, event);
        if(bundle != null) {
            intent.putExtra(OCR_ANALYTICS_EXTRA_BUNDLE_KEY, bundle);
        }
        // Delivery stays within the app process; context serves only to obtain the
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * These keys name entries inside the optional bundle, not top-level Intent extras. BundleKeys
     * is an inner class, but its constants are compile-time values and are read without an
     * instance.
     */
    public class BundleKeys {
        public static final String RAW_TEXT_LENGTH = "RAW_TEXT_LENGTH";
        public static final String CHARACTERS_CHANGED = "CHARACTERS_CHANGED";
        public static final String ROWS_REMOVED = "ROWS_REMOVED";
        public static final String COLS_REMOVED = "COLS_REMOVED";
        public static final String EXCEPTION_MSG = "EXCEPTION_MSG";
        public static final String SIZE_W_H = "SIZE_W_H";
        public static final String CURRENT_TIME = "CURRENT_TIME";
        public static final String WIDEST_ROW_DETAILS = "WIDEST_ROW_DETAILS";
        public static final String RANGE = "RANGE";
        public static final String ELEMENT_LEFT_OUT_COUNT = "ELEMENT_LEFT_OUT_COUNT";
        public static final String ELEMENT_LEFT_OUT_INDICES = "ELEMENT_LEFT_OUT_INDICES";
        public static final String COLS = "COLS";
        public static final String ROWS = "ROWS";
        public static final String ORIENTATION_CORRECTION_DEGREES = "ORIENTATION_CORRECTION_DEGREES";
        public static final String GRIDLINES_DETECTED_HORIZONTAL = "GRIDLINES_DETECTED_HORIZONTAL";
        /**
         * This value is the same text as the GRIDLINES_DETECTED event. One is a bundle key and the
         * other an event value, so they are read from different places and do not clash.
         */
        public static final String GRIDLINES_DETECTED_VERTICAL = "GRIDLINES_DETECTED";
        public static final String TIME_TAKEN = "TIME_TAKEN";
        public static final String EDGE_DETECTED_CROP_POINTS = "EDGE_DETECTED_CROP_POINTS";
        public static final String STATE_COMPONENT = "STATE_COMPONENT";

    }
}
