package com.zoho.sign.sdk.editor.util

import android.view.Menu
import android.view.MenuItem
import com.zoho.sign.sdk.R

/**
 * Class to manage references to all menu items in the ZSSDK Editor Toolbar.
 * This class is also responsible for showing or hiding menu items.
 */
class ZSSDKEditorMenuHolder {

    // region Public Menu Item Properties
    var fields: MenuItem? = null
        private set
    var autoFill: MenuItem? = null
        private set
    var printAndPhysicallySign: MenuItem? = null
        private set
    var offline: MenuItem? = null
        private set
    var witnessDetails: MenuItem? = null
        private set
    var previous: MenuItem? = null
        private set
    var next: MenuItem? = null
        private set
    var attachment: MenuItem? = null
        private set
    var overflow: MenuItem? = null
        private set
    var reject: MenuItem? = null
        private set
    var download: MenuItem? = null
        private set
    var print: MenuItem? = null
        private set
    var mail: MenuItem? = null
        private set
    var info: MenuItem? = null
        private set

    // The checkout and save items of other editor menus; zs_sdk_editor_menu has neither, so with
    // it these stay null and the network handler's visibility changes skip them.
    var checkOutMenuItem: MenuItem? = null
    var saveMenuItem: MenuItem? = null
    // endregion

    // region Approval Menu Items
    var forward: MenuItem? = null
    private var doNotApprove: MenuItem? = null
    private var askSomeoneToApprove: MenuItem? = null
    // endregion

    /**
     * Binds all menu items from the toolbar and overflow menus.
     *
     * @param menu The main toolbar Menu
     */
    fun bindMenuItems(menu: Menu) {
        // Only top-level items are scanned first. This assigns overflow, whose submenu is scanned
        // next. Ids not found leave the property as it was.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            when (item.itemId) {
                R.id.action_fields_menu -> fields = item
                R.id.action_previous_menu -> previous = item
                R.id.action_next_menu -> next = item
                R.id.action_attachment_menu -> attachment = item
                R.id.action_download_menu -> download = item
                R.id.action_mail_menu -> mail = item
                R.id.action_more_menu -> overflow = item
                R.id.action_print_menu -> print = item
            }
        }

        // Now handle the overflow menu
        overflow?.subMenu?.let { subMenu ->
            for (j in 0 until subMenu.size()) {
                val subItem = subMenu.getItem(j)
                when (subItem.itemId) {
                    R.id.signSdkEditorRejectMenu -> reject = subItem
                    R.id.signSdkEditorForwardMenu -> forward = subItem
                    R.id.doNotApproveMenu -> doNotApprove = subItem
                    R.id.aksSomeToApproveMenu -> askSomeoneToApprove = subItem
                    R.id.signSdkEditorInfoMenu -> info = subItem
                    R.id.signSdkEditorAutoFillMenu -> autoFill = subItem
                    R.id.signSdkEditorPhysicallySignMenu -> printAndPhysicallySign = subItem
                    R.id.signSdkEditorOfflineMenu -> offline = subItem
                    R.id.signSdkEditorWitnessDetailsMenu -> witnessDetails = subItem
                }
            }
        }
    }

    /**
     * Hides every menu item.
     */
    fun hideMostMenuItems() {
        // Approval items are hidden too, so nothing that is bound stays visible.
        hideApprovalMenuItems()

        info?.isVisible = false
        autoFill?.isVisible = false
        printAndPhysicallySign?.isVisible = false
        offline?.isVisible = false
        witnessDetails?.isVisible = false

        fields?.isVisible = false
        previous?.isVisible = false
        next?.isVisible = false
        attachment?.isVisible = false
        overflow?.isVisible = false
        download?.isVisible = false
        print?.isVisible = false
        mail?.isVisible = false
    }

    /**
     * Hides the reject, do-not-approve, forward and ask-someone-to-approve items.
     */
    fun hideApprovalMenuItems() {
        reject?.isVisible = false
        doNotApprove?.isVisible = false
        forward?.isVisible = false
        askSomeoneToApprove?.isVisible = false
    }

    /**
     * Show "Forward" or "Ask someone to approve" depending on recipient role.
     */
    fun setForwardAndAskVisibility(isVisible: Boolean, isApprover: Boolean) {
        // Both are cleared first so at most one of the pair is visible. isVisible false leaves
        // both hidden.
        forward?.isVisible = false
        askSomeoneToApprove?.isVisible = false

        if (isVisible) {
            if (isApprover) {
                askSomeoneToApprove?.isVisible = true
            } else {
                forward?.isVisible = true
            }
        }
    }

    /**
     * Show "Reject" or "Do not approve" depending on recipient role.
     */
    fun setRejectAndDoNotApproveVisibility(isVisible: Boolean, isApprover: Boolean) {
        // Both are cleared first, so a role change never leaves the wrong one of the pair showing.
        reject?.isVisible = false
        doNotApprove?.isVisible = false

        if (isVisible) {
            if (isApprover) {
                doNotApprove?.isVisible = true
            } else {
                reject?.isVisible = true
            }
        }
    }
}
