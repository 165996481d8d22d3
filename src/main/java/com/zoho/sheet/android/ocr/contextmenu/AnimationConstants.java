package com.zoho.sheet.android.ocr.contextmenu;

/**
 * The platform's short and medium animation durations (config_shortAnimTime, config_mediumAnimTime),
 * in milliseconds.
 */
final class AnimationConstants {
    static final int shortAnimTime = 200;
    static final int mediumAnimTime = 400;
}
