/*
 * Holds integer resource IDs for the analytics review-consent popup (attributes, drawables, view
 * IDs, a layout and a theme) in nested classes shaped like an Android R class, none of which can
 * be instantiated.
 */
package com.zoho.apptics.analytics;

public final class AppticsAnalyticsResources {

    public static final class attr {
        public static final int reviewConsentBrandingTint = 2130969740;
        public static final int reviewConsentButtonColor = 2130969741;
        private attr() {
        }
    }

    public static final class drawable {
        public static final int apptics_sheild = 2131230869;
        public static final int apptics_consent_tick = 2131230867;
        private drawable() {
        }
    }

    /**
     * These literals are compile-time constants, so they are copied into any code that reads them.
     * A changed value takes effect only where that code is recompiled.
     */
    public static final class Ids {
        public static final int title = 2131364801;
        public static final int logo_image = 2131363491;
        public static final int desc = 2131362555;
        public static final int consent_image = 2131362375;
        public static final int privacy_image = 2131363960;
        public static final int customizeButton = 2131362510;
        private Ids() {
        }
    }

    public static final class layout {
        public static final int apptics_review_consent_layout = 2131558506;
        private layout() {
        }
    }

    public static final class style {
        public static final int AppticsConsentPopupTheme = 2132017168;
        private style() {
        }
    }

    private AppticsAnalyticsResources() {
    }
}
