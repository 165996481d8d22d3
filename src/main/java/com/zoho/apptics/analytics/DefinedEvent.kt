package com.zoho.apptics.analytics

/**
 * Catalogue of built-in events. Every group and event name starts with "ap_", which
 * AppticsEvents.trackEvent rejects, so these names cannot be sent through that method.
 */
class DefinedEvent {
    /**
     * The empty companion lets extensions be declared on DefinedEvent itself, as
     * DefinedEvent.name.
     */
    companion object {}

    /** Logs important moments in your application lifecycle.
     */
    enum class AP_APP_LIFE_CYCLE constructor(
        /**
         * The group classification for this event.
         */
        private val groupName: String = "ap_app_life_cycle",
        /**
         * The name of the event.
         */
        private val eventName: String,
    ) : DefinedEventOperator {
        /** Logs an event when your app is initialized for the first time after installation. */
        AP_APP_INSTALL(eventName = "ap_app_install"),

        /** Logs an event when your app is uninstalled.*/
        AP_APP_UNINSTALL(eventName = "ap_app_uninstall"),

        /**Logs an event when your app is updated to a new version.*/
        AP_APP_UPDATE(eventName = "ap_app_update"),

        /** Logs an event when your app is cracked or tampered with.*/
        AP_APP_CRACKED(eventName = "ap_app_cracked"),

        /** Logs an event when your app is opened.*/
        AP_APP_OPEN(eventName = "ap_app_open"),

        /** Logs an event when your app data is cleared or reset.*/
        AP_APP_CLEAR_DATA(eventName = "ap_app_clear_data"),

        /**Logs an event when your app is moved to the foreground.*/
        AP_APP_FOREGROUND(eventName = "ap_app_foreground"),

        /**Logs an event when your app is moved to the background.*/
        AP_APP_BACKGROUND(eventName = "ap_app_background"),

        /**Logs an event when your app is terminated.*/
        AP_APP_TERMINATE(eventName = "ap_app_terminate"),

        /**Logs an event when your app is out of memory or low on memory.*/
        AP_APP_OUT_OF_MEMORY(eventName = "ap_app_out_of_memory"),

        /**Logs an event when your app is opened for the first time after installation.*/
        AP_APP_FIRST_OPEN(eventName = "ap_app_first_open"),

        /**Logs an event when your app is launching.*/
        AP_APP_LAUNCHING(eventName = "ap_app_launching"),

        /**Logs an event when your app resigns the active state.*/
        AP_APP_RESIGN_ACTIVE(eventName = "ap_app_resign_active"),

        /**Logs an event when your app is about to connect.*/
        AP_APP_WILL_CONNECT(eventName = "ap_app_will_connect");

        /**
         * groupName is a constructor default, so every constant here reports "ap_app_life_cycle".
         * A constant that passes its own groupName would report under that group instead.
         */
        override val group: String
            get() = groupName

        /**
         * Each eventName is the constant name in lower case, e.g. AP_APP_INSTALL gives
         * "ap_app_install". New constants should follow the same pattern.
         */
        override val event: String
            get() = eventName
    }

    /** Logs important moments in your user's lifecycle.
     */
    enum class AP_USER_LIFE_CYCLE constructor(
        /**
         * The group classification for this event.
         */
        private val groupName: String = "ap_user_life_cycle",
        /**
         * The name of the event.
         */
        private val eventName: String,
    ) : DefinedEventOperator {
        /** Logs an event when the user is signed up or registered.*/
        AP_USER_SIGNUP(eventName = "ap_user_signup"),

        /** Logs an event when the user is logged in.*/
        AP_USER_LOGIN(eventName = "ap_user_login"),

        /** Logs an event when the user is logged out.*/
        AP_USER_LOGOUT(eventName = "ap_user_logout");

        /**
         * Taken from the constructor default, so all three constants report "ap_user_life_cycle"
         * unless one passes its own groupName.
         */
        override val group: String
            get() = groupName

        /**
         * Follows the lower-cased constant name, e.g. AP_USER_LOGIN gives "ap_user_login".
         */
        override val event: String
            get() = eventName
    }

    /** Logs important moments within your apps.
     */
    enum class AP_APPLICATION constructor(
        /**
         * The group classification for this event.
         */
        private val groupName: String = "ap_application",
        /**
         * The name of the event.
         */
        private val eventName: String,
    ) : DefinedEventOperator {
        /** Logs an event whenever your app is opened through an existing uniform resource identifier scheme or universal link.*/
        AP_DEEP_LINK_OPEN(eventName = "ap_deep_link_open"),

        /**Logs an event when your app is updated through an existing uniform resource identifier scheme or universal link.*/
        AP_DEEP_LINK_UPDATE(eventName = "ap_deep_link_update"),

        /**Logs an event when your app is opened through an existing uniform resource identifier scheme or universal link for the first time.*/
        AP_DEEP_LINK_FIRST_OPEN(eventName = "ap_deep_link_first_open"),

        /** Logs an event whenever your user makes a purchase.*/
        AP_IN_APP_PURCHASE(eventName = "ap_in_app_purchase"),

        /** Logs an event when a user receives a notification.*/
        AP_NOTIFICATION_RECEIVE(eventName = "ap_notification_receive"),

        /** Logs an event when a user opens a notification.*/
        AP_NOTIFICATION_OPEN(eventName = "ap_notification_open"),

        /** Logs an event when a user dismisses a notification.*/
        AP_NOTIFICATION_DISMISS(eventName = "ap_notification_dismiss"),

        /** Logs an event when a user views a notification in foreground or while your app is opened.*/
        AP_NOTIFICATION_FOREGROUND(eventName = "ap_notification_foreground"),

        /** Logs an event when a user performs a search operation.*/
        AP_SEARCH(eventName = "ap_search"),

        /**Logs an event when a user shares content with another user.*/
        AP_SHARE(eventName = "ap_share"),

        /** Logs an event when a device's battery is low.*/
        AP_BATTERY_LOW(eventName = "ap_battery_low"),

        /**Logs an event when a device's battery becomes full.*/
        AP_BATTERY_FULL(eventName = "ap_battery_full"),

        /**Logs an event when a device's low power mode switches on.*/
        AP_LOW_POWER_MODE_ON(eventName = "ap_low_power_mode_on"),

        /**Logs an event when a device's low power mode switches off.*/
        AP_LOW_POWER_MODE_OFF(eventName = "ap_low_power_mode_off");

        /**
         * Every constant here reports "ap_application" through the constructor default, including
         * the notification and battery events.
         */
        override val group: String
            get() = groupName

        /**
         * Follows the lower-cased constant name, e.g. AP_DEEP_LINK_FIRST_OPEN gives
         * "ap_deep_link_first_open".
         */
        override val event: String
            get() = eventName
    }

    /** Logs important moments specific to your apps.
     */
    enum class AP_OTHERS constructor(
        /**
         * The group classification for this event.
         */
        private val groupName: String = "ap_others",
        /**
         * The name of the event.
         */
        private val eventName: String,
    ) : DefinedEventOperator {
        /** Logs an event whenever there is a change in network status, such as connected to an SSID, or Internet access.*/
        AP_NETWORK_REACHABILITY_CHANGE(eventName = "ap_network_reachability_change"),

        /** Logs an event when the user switches to the light theme.*/
        AP_SWITCH_THEME_LIGHT(eventName = "ap_switch_theme_light"),

        /**Logs an event when the user switches to the dark theme.*/
        AP_SWITCH_THEME_DARK(eventName = "ap_switch_theme_dark"),

        /**Logs an event when the user switches to a custom theme other than system default.*/
        AP_SWITCH_THEME_CUSTOM(eventName = "ap_switch_theme_custom"),

        /**Logs an event when the user switches to landscape orientation.*/
        AP_SWITCH_ORIENTATION_LANDSCAPE(eventName = "ap_switch_orientation_landscape"),

        /**Logs an event when the user switches to portrait orientation.*/
        AP_SWITCH_ORIENTATION_PORTRAIT(eventName = "ap_switch_orientation_portrait");

        /**
         * Every constant here reports "ap_others" through the constructor default.
         */
        override val group: String
            get() = groupName

        /**
         * Follows the lower-cased constant name, e.g. AP_SWITCH_THEME_DARK gives
         * "ap_switch_theme_dark".
         */
        override val event: String
            get() = eventName
    }

    /** Logs important moments related to the device operating system.
     */
    enum class AP_OS constructor(
        /** The group classification for this event.*/
        private val groupName: String = "ap_os",
        /** The name of the event.*/
        private val eventName: String,
    ) : DefinedEventOperator {
        /** Logs an event when the user updates the device OS to a new version.*/
        AP_OS_UPDATE(eventName = "ap_os_update"),

        /** Logs an event when the user's device OS version is no longer supported.*/
        AP_OS_UNSUPPORTED(eventName = "ap_os_unsupported");

        /**
         * Both constants report "ap_os" through the constructor default.
         */
        override val group: String
            get() = groupName

        /**
         * Follows the lower-cased constant name, e.g. AP_OS_UPDATE gives "ap_os_update".
         */
        override val event: String
            get() = eventName
    }
}
