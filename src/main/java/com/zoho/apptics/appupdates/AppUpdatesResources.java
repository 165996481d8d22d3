/*
 * Collects the integer resource IDs used by the in-app update alert into nested holder classes
 * that mirror an Android R class: theme attributes, drawables, view IDs, its layout, an icon color
 * and a popup theme.
 */
package com.zoho.apptics.appupdates;

public final class AppUpdatesResources {

    /**
     * Attribute IDs are resolved through the applied theme, so the actual colors come from that
     * theme, not from these numbers.
     */
    public static final class attr {
        public static final int appticsAlertIconColor = 2130968643;
        public static final int appticsRemindAndIgnoreActionButtonColor = 2130968644;
        public static final int appticsUpdateActionButtonColor = 2130968652;
        public static final int appticsUpdateActionButtonTextColor = 2130968653;
        private attr() {
        }
    }

    public static final class drawable {
        public static final int version_alert_box = 2131231980;
        public static final int version_alert_update_shape = 2131231981;
        private drawable() {
        }
    }

    /**
     * These literals are not regenerated with the resources; each stays correct only while it
     * equals the ID the packaged resource actually receives.
     */
    public static final class Ids {
        public static final int alert_desc = 2131362010;
        public static final int update = 2131365010;
        public static final int ignore = 2131363182;
        public static final int version_alert_title = 2131365099;
        public static final int version_alert_icon = 2131365098;
        public static final int actions = 2131361957;
        public static final int version_alert_desc = 2131365097;
        public static final int remind_later = 2131364104;
        private Ids() {
        }
    }

    public static final class layout {
        public static final int version_alert = 2131558974;
        private layout() {
        }
    }

    public static final class color {
        public static final int apptics_update_icon_color = 2131099716;
        private color() {
        }
    }

    public static final class style {
        public static final int AppticsInAppUpdatePopupTheme = 2132017169;
        private style() {
        }
    }

    /**
     * Private constructors here and in each nested class prevent instantiation, so these holders
     * are reached only through their static fields.
     */
    private AppUpdatesResources() {
    }
}
