/*
 * Confirms one of three share paths, and kind decides the type the target is cast to. Kinds 0 and
 * 1 put files on the target's cloud intent under CLOUD_UPLOAD, start that intent from the sheet's
 * activity, then dismiss the sheet; other kinds call onConfirm.
 */
package com.zoho.android.documentscanner.services.share

import android.content.DialogInterface

class ShareClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                val companion = MultipleDocumentShareSheet.Companion
                val self = target as CloudSelectListener
                val clickedDocuments = self.fileDetailList
                self.cloudServiceIntent.putParcelableArrayListExtra("CLOUD_UPLOAD", clickedDocuments)
                val activity = self.sheet.getCurrentActivity()
                // With no current activity the start is skipped, yet the sheet is still dismissed
                // below.
                activity?.startActivity(self.cloudServiceIntent)
                self.sheet.dismiss()
            }
            1 -> {
                val self = target as ZipShareBottomSheetSelectListener
                val file = self.filePdf
                // The single PDF is wrapped in a one-item list so it fits the same list extra that
                // kind 0 uses.
                self.cloudServiceIntent.putParcelableArrayListExtra("CLOUD_UPLOAD", arrayListOf(file))
                val activity = self.sheet.getCurrentActivity()
                activity!!.startActivity(self.cloudServiceIntent)
                self.sheet.dismiss()
            }
            else -> {
                val companion = ShareBottomSheet.Companion
                (target as ShareBottomSheet.FileExceedListener).onConfirm()
            }
        }
    }

}
