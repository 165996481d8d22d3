/*
 * Gathers the core Apptics module's integer resource IDs into nested static holders named like the
 * groups of an Android R class: theme attributes, styles, view IDs, strings, a drawable, theme
 * colors and layouts. Nothing here computes anything. Each value is either a literal or is set
 * once when its holder class initializes, and callers read them only as static fields.
 */
package com.zoho.apptics.core;

public final class AppticsCoreResources {

    /**
     * Attribute IDs are looked up in a theme, so the colors they lead to are decided by that theme
     * rather than fixed here.
     */
    public static final class attr {
        public static final int appticsSecondaryTextColor = 2130968645;
        public static final int appticsSwitchOffColor = 2130968646;
        public static final int appticsSwitchOnColor = 2130968647;
        public static final int appticsTextColor = 2130968648;
        public static final int appticsToolbarColor = 2130968649;
        public static final int appticsToolbarIconColor = 2130968650;
        public static final int appticsToolbarTextColor = 2130968651;
        private attr() {
        }
    }

    /**
     * Style IDs are referenced by number only, so renaming or removing the style resource leaves
     * these values unchanged.
     */
    public static final class style {
        public static final int AppticsSwitchStyle = 2132017171;
        public static final int AppticsSettingsTheme = 2132017170;
        private style() {
        }
    }

    public static final class Ids {
        /**
         * View IDs. Only toolbar_back_action and toolbar_title are initialized inline, which makes
         * them compile-time constants that the compiler copies into callers and that may serve as
         * switch case labels.
         */
        public static final int toolbar_back_action = 2131364829;
        /**
         * Declared without a value, so Java requires the static block below to assign it exactly
         * once. The same holds for every other field left blank here. None of them are
         * compile-time constants, so callers read them at run time and cannot use them as case
         * labels.
         */
        public static final int share_crash_desc;
        public static final int toolbar_title = 2131364837;
        public static final int share_email_desc;
        public static final int share_stats_switch;
        public static final int root_view;
        public static final int crash_group;
        public static final int share_stats_desc;
        public static final int toolbar;
        public static final int share_email_switch;
        public static final int share_logs_desc;
        public static final int share_logs_switch;
        public static final int share_crash_switch;
        public static final int share_logs_title;
        public static final int share_stats_title;
        public static final int share_crash_title;
        public static final int logs_group;
        public static final int share_email_title;
        public static final int user_stats_group;

        static {
            // Runs once, when Ids is first initialized. Every blank field above must be assigned
            // here in any order, and omitting or repeating one is a compile error.
            share_stats_desc = 2131364373;
            logs_group = 2131363492;
            share_email_desc = 2131364361;
            crash_group = 2131362455;
            share_crash_desc = 2131364358;
            share_email_switch = 2131364362;
            share_logs_title = 2131364368;
            root_view = 2131364195;
            share_email_title = 2131364363;
            share_logs_desc = 2131364366;
            share_stats_switch = 2131364374;
            user_stats_group = 2131365079;
            share_logs_switch = 2131364367;
            share_crash_switch = 2131364359;
            toolbar = 2131364826;
            share_stats_title = 2131364375;
            share_crash_title = 2131364360;
        }

        private Ids() {
        }
    }

    /**
     * String resource IDs name text entries, not the text itself, which is fetched through a
     * Context and so follows the device locale.
     */
    public static final class string {
        public static final int apptics_privacy_onboarding_button_title_reviewprivacy = 2131951754;
        public static final int apptics_settings_logs_title = 2131951762;
        public static final int apptics_crash_consent_opt1 = 2131951748;
        public static final int apptics_settings_email_desc = 2131951759;
        public static final int apptics_settings_stats_title = 2131951764;
        public static final int apptics_dialog_yes = 2131951753;
        public static final int apptics_user_permission_title = 2131951769;
        public static final int apptics_privacy_onboarding_label = 2131951756;
        public static final int apptics_dialog_no = 2131951752;
        public static final int apptics_crash_consent_opt3 = 2131951750;
        public static final int apptics_settings_crash_desc = 2131951757;
        public static final int apptics_settings_logs_desc = 2131951761;
        public static final int apptics_settings_stats_desc = 2131951763;
        public static final int apptics_user_permission_opt3 = 2131951768;
        public static final int apptics_user_permission_opt1 = 2131951766;
        public static final int apptics_user_permission_opt2 = 2131951767;
        public static final int apptics_crash_consent_opt2 = 2131951749;
        public static final int apptics_crash_consent_title = 2131951751;
        public static final int settings_title = 2131952962;
        public static final int apptics_crash_consent_desc = 2131951747;
        public static final int apptics_settings_crash_title = 2131951758;
        public static final int apptics_user_permission_desc = 2131951765;
        public static final int apptics_privacy_onboarding_description = 2131951755;
        public static final int apptics_settings_email_title = 2131951760;
        private string() {
        }
    }

    public static final class drawable {
        public static final int apptics_ic_back_arrow = 2131230868;
        private drawable() {
        }
    }

    /**
     * Color resource IDs; each literal must match the ID of the color resource it names, since
     * nothing ties the two together at build time.
     */
    public static final class color {
        public static final int apptics_theme_surfaceVariant = 2131099713;
        public static final int apptics_theme_onTertiaryContainer = 2131099702;
        public static final int apptics_theme_secondaryContainer = 2131099709;
        public static final int apptics_theme_errorContainer = 2131099688;
        public static final int apptics_theme_tertiaryContainer = 2131099715;
        public static final int apptics_theme_scrim = 2131099707;
        public static final int apptics_theme_onPrimaryContainer = 2131099696;
        public static final int apptics_theme_primaryContainer = 2131099706;
        public static final int apptics_theme_surfaceTint = 2131099712;
        public static final int apptics_theme_background = 2131099686;
        public static final int apptics_theme_onPrimary = 2131099695;
        public static final int apptics_theme_inverseOnSurface = 2131099689;
        public static final int apptics_theme_onError = 2131099693;
        public static final int apptics_theme_outlineVariant = 2131099704;
        public static final int apptics_theme_inversePrimary = 2131099690;
        public static final int apptics_theme_surface = 2131099711;
        public static final int apptics_theme_primary = 2131099705;
        public static final int apptics_theme_onTertiary = 2131099701;
        public static final int apptics_theme_tertiary = 2131099714;
        public static final int apptics_theme_shadow = 2131099710;
        public static final int apptics_theme_secondary = 2131099708;
        public static final int apptics_theme_error = 2131099687;
        public static final int apptics_theme_onSecondary = 2131099697;
        public static final int apptics_theme_onBackground = 2131099692;
        public static final int apptics_theme_onSurface = 2131099699;
        public static final int apptics_theme_inverseSurface = 2131099691;
        public static final int apptics_theme_onSurfaceVariant = 2131099700;
        public static final int apptics_theme_onErrorContainer = 2131099694;
        public static final int apptics_theme_onSecondaryContainer = 2131099698;
        public static final int apptics_theme_outline = 2131099703;
        private color() {
        }
    }

    /**
     * Layout resource IDs, passed wherever an int layout reference is expected.
     */
    public static final class layout {
        public static final int apptics_widget = 2131558507;
        public static final int activity_apptics_analytics_settings = 2131558433;
        private layout() {
        }
    }

    /**
     * The private constructor blocks instances, and every member of this class is static.
     */
    private AppticsCoreResources() {
    }
}
