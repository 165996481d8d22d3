/*
 * Holds per-action visibility values as Ints, all starting at zero, plus optional label texts for
 * the lock and reminder actions, both null until set.
 */
package com.zoho.android.documentscanner.database.model

class DocumentActions {
    var action_reorder_visibility : Int = 0
    var action_delete_visibility : Int = 0
    var action_edit_visibility : Int = 0
    var action_sign_visibility : Int = 0
    var action_move_visibility : Int = 0
    var action_ocr_visibility : Int = 0
    var action_lock_visibility : Int = 0
    var action_lock_text : String? = null
    var action_tags_visibility : Int = 0
    var action_reminder_visibility : Int = 0
    var action_reminder_text : String? = null
    var action_select_type_visibility : Int = 0
}
