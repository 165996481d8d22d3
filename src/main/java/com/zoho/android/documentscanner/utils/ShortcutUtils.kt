/*
 * Creates, updates and disables pinned home-screen shortcuts that open a folder in
 * DocumentListActivity. pinFolderShortcut tints an icon, draws it into a bitmap and builds a
 * ShortcutInfo. If a pinned shortcut with the same id already exists it updates that shortcut and
 * shows a toast; otherwise it asks the launcher to pin the new one. disableFolderShortcut and
 * updateFolderShortcuts find pinned shortcuts through the same getShortcutId string, so all three
 * only match when the folder's name and id are unchanged. createFolderIntent builds the launch
 * intent that every folder shortcut carries.
 */
package com.zoho.android.documentscanner.utils

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.database.model.Folder

/**
 * The pin APIs used below need API 26; this annotation only quiets lint, so callers must check the
 * SDK level themselves.
 */
@TargetApi(26)
class ShortcutUtils {
    companion object {

        /**
         * Only builds a ShortcutInfo with a resource icon and both labels; it neither publishes
         * nor pins it.
         */
        fun createShortcutInfo(
            context: DocumentListActivity,
            targetIntent: Intent,
            iconRes: Int,
            shortcutId: String,
            shortLabel: String,
            longLabel: String
        ): ShortcutInfo =
            ShortcutInfo.Builder(context, shortcutId)
                .setIntent(targetIntent)
                .setIcon(Icon.createWithResource(context, iconRes))
                .setShortLabel(shortLabel)
                .setLongLabel(longLabel)
                .build()

        /**
         * Does nothing when the folder is null or the launcher cannot pin shortcuts.
         */
        fun pinFolderShortcut(context: Context, folder: Folder?) {
            if (folder == null) return
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager.isRequestPinShortcutSupported) {
                val existingShortcutId = getShortcutId(folder)
                // The existing-id lookup further down compares against this value.
                val drawable =
                    context.getDrawable(R.drawable.ic_pin_shortcut_folder)
                        ?.apply {
                            // mutate() gives this drawable its own state, so the color filter does
                            // not tint other users of the same resource.
                            mutate()
                            // The theme's objectTintColor is applied with SRC_ATOP, so only the
                            // icon's opaque pixels take the color.
                            setColorFilter(
                                ColorUtils.resolveThemeAttr(
                                    context,
                                    R.attr.objectTintColor,
                                    R.color.black
                                ),
                                PorterDuff.Mode.SRC_ATOP
                            )
                        }

                // Draws the drawable at its intrinsic size into an ARGB bitmap; if the resource
                // could not be loaded, bitmap stays null.
                val bitmap = drawable?.let {
                    val bitmap = Bitmap.createBitmap(
                        it.intrinsicWidth,
                        it.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    it.draw(canvas)
                    bitmap
                }

                // The !! is safe to reach because the folder was null-checked above, so
                // createFolderIntent returns an intent here.
                val shortcutInfo = bitmap?.let { bitmap ->
                    ShortcutInfo.Builder(context, getShortcutId(folder))
                        .setIntent(createFolderIntent(context, folder)!!)
                        .setIcon(
                            Icon.createWithBitmap(bitmap)
                        )
                        .setShortLabel(folder.folderName)
                        .build()
                } ?: run {
                    // Fallback when no bitmap exists: the same shortcut is built with no icon.
                    ShortcutInfo.Builder(context, getShortcutId(folder))
                        .setIntent(createFolderIntent(context, folder)!!)
                        .setShortLabel(folder.folderName)
                        .build()
                }
                // An already pinned shortcut with the same id is updated in place instead of
                // showing a second pin prompt.
                val pinnedShortcuts: List<ShortcutInfo> = shortcutManager.pinnedShortcuts
                if (pinnedShortcuts.isNotEmpty()) {
                    pinnedShortcuts.forEach { shortcut ->
                        // Check if the shortcut ID matches
                        if (shortcut.id == existingShortcutId) {
                            // Shortcut ID already exists, update the existing shortcut
                            shortcutManager.updateShortcuts(listOf(shortcutInfo))

                            // The short label is wrapped in double quotes before it is placed into
                            // the localized message.
                            val toastMessage = String.format(
                                context.getString(R.string.folder_lock_pin_shortcut_updated_toast_message),
                                "\"${shortcutInfo.shortLabel}\""
                            )
                            Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show()
                            // Returning here skips requestPinShortcut.
                            return
                        }
                    }
                }
                // The system broadcasts this result intent once the pin succeeds; it goes in as an
                // immutable PendingIntent with request code 0, and its IntentSender is the
                // callback.
                val pinShortcutIntent = shortcutManager.createShortcutResultIntent(shortcutInfo)
                shortcutManager.requestPinShortcut(
                    shortcutInfo,
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            pinShortcutIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    else
                        PendingIntent.getBroadcast(
                            context,
                            0,
                            pinShortcutIntent,
                            PendingIntent.FLAG_IMMUTABLE
                        ))
                        .intentSender
                )
            }

        }


        /**
         * Disables the pinned shortcut whose id matches this folder; the string passed in is the
         * message the launcher shows when a disabled shortcut is tapped.
         */
        fun disableFolderShortcut(context: Context, folder: Folder?) {
            if (folder == null) return
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager.isRequestPinShortcutSupported) {
                val pinnedShortcuts: List<ShortcutInfo> = shortcutManager.pinnedShortcuts
                if (pinnedShortcuts.size >= 0) {
                    val shortcutId = getShortcutId(folder)
                    for (shortcut in pinnedShortcuts) {
                        if (shortcut.id == shortcutId) {
                            // The shortcut ID exists, disable the shortcut
                            shortcutManager.disableShortcuts(
                                listOf(shortcutId),
                                context.getString(R.string.folder_lock_disable_lock_dialog_confirm_button)
                            )
                        }
                    }
                }
            }
        }


        /**
         * Compares every pinned shortcut with every folder in the list. When isFolderLocked is
         * true, matching shortcuts are enabled; when it is false, they are disabled with the same
         * message used by disableFolderShortcut. Null or empty lists return at once.
         */
        fun updateFolderShortcuts(
            context: Context,
            folders: List<Folder>?,
            isFolderLocked: Boolean
        ) {
            if (folders == null || folders.size == 0) return
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager.isRequestPinShortcutSupported) {
                val pinnedShortcuts: List<ShortcutInfo> = shortcutManager.pinnedShortcuts
                if (pinnedShortcuts.size >= 0) {
                    for (shortcut in pinnedShortcuts) {
                        for (listFolder in folders) {
                            val shortcutId = getShortcutId(listFolder)
                            if (shortcut.id == shortcutId) {
                                if (isFolderLocked) {
                                    shortcutManager.enableShortcuts(listOf(shortcutId))
                                } else {
                                    shortcutManager.disableShortcuts(
                                        listOf(shortcutId),
                                        context.getString(R.string.folder_lock_disable_lock_dialog_confirm_button)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }


        /**
         * Joins the name and id, so folder "Bills" with id 7 gives "Bills_7". Renaming a folder
         * changes its id, and the old pinned shortcut then no longer matches.
         */
        fun getShortcutId(folder: Folder): String {
            return "${folder.folderName}_${folder._id}"
        }

        // Create an Intent to launch the folder
        fun createFolderIntent(context: Context, folder: Folder?): Intent? {
            // With no folder there is no intent, so callers must handle null.
            if (folder == null) return null
            return Intent(context, DocumentListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The extras are stored under plain string keys, so the launched activity must
                // read them with exactly these spellings.
                putExtra("FolderID", folder._id)
                putExtra("isFolderAloneLocked", folder.locked)
                putExtra("FolderName", folder.folderName)
                putExtra("isFromShortcut", true)
                // ShortcutInfo.Builder.setIntent rejects an intent that has no action, so this
                // line is required.
                action = Intent.ACTION_MAIN
            }
        }

    }
}
