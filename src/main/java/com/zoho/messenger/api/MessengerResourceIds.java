/*
 * Groups integer resource identifiers into nested string, raw and style holder classes. Each class
 * has a private constructor, so only the static constants are meant to be used.
 */
package com.zoho.messenger.api;

public final class MessengerResourceIds {
    private MessengerResourceIds() {
    }

    public static final class string {
        public static final int app_name = 2131951738;

        private string() {
        }
    }

    public static final class raw {
        public static final int conprops = 2131886084;

        private raw() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2132017164;
        public static final int AppTheme = 2132017167;

        private style() {
        }
    }
}
