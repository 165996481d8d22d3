/*
 * Enumerates the settings entries. Five of them carry a non-null purchaseAction string, and the
 * other nine carry null.
 */
package com.zoho.android.documentscanner.viewmodels

enum class SettingsAction(val purchaseAction: String?) {
    TEXT_RECOGNITION(null),
    TRANSLATE("action_translate"),
    CLOUD_SERVICES(null),
    WORKFLOW("action_workflow"),
    SHARE_OPTIONS("action_share_options"),
    PRIVACY_SECURITY(null),
    E_SIGN("action_sign"),
    STORAGE(null),
    NAME_TEMPLATE(null),
    EMAIL_TEMPLATE(null),
    ABOUT(null),
    THEME("action_themes"),
    MANAGE_ACCOUNT(null),
    DEFAULT_FILTER(null)
}
