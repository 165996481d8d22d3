package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.ReorderActivity
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.applock.AppLockActivity
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.applock.AppLockPreferences
import com.zoho.android.documentscanner.apptics.ZAEvents
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.databinding.FragmentPageEditBinding
import com.zoho.android.documentscanner.services.utils.FileUtils
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.tags.TagsInfoListener
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.zoomable.watermark.WaterMarkGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PageEditFragment : BaseFragment(), View.OnClickListener,
    DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    private lateinit var mBinding: FragmentPageEditBinding
    private lateinit var documentImageAdapter: DocImagePagerAdapter

    /**
     * The cast is deferred until first use and throws if the host activity is not
     * NewDocumentEditActivity.
     */
    private val docEditActivity by lazy {
        activity as NewDocumentEditActivity
    }

    private var mDocumentId: Long = 0
    private lateinit var document: Document
    private var savedTitle: String? = null
    /**
     * The generator is created on first use through requireContext(), so that first use must
     * happen while the fragment is attached.
     */
    private val waterMarkGenerator by lazy {
        WaterMarkGenerator.newInstance(requireContext())
    }
    private var docReminder: Reminder? = null
    private var mTagsInfoListener = object : TagsInfoListener {}
    private var mTagsBottomSheet: TagsInfoBottomSheet? = null
    private var ishandwritingDoc = false
    private var signRequestId: String? = null
    private var signUserLicenseType: String? = null

    companion object {

        @JvmStatic
        fun handleMenuItemClick(fragment: PageEditFragment, item: MenuItem?): Boolean {
            when (item?.itemId) {
                2131361900 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.ishandwritingDoc) {
                            Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.lock)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.lock)
                        }
                        // The menu item toggles the lock, so the target state is the inverse of
                        // the current one.
                        val locked = fragment.document.locked
                        val lock = !locked
                        if (!locked) {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.lock)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_LOCK.unlock)
                        }
                        // No passcode yet: let the user set one up before locking
                        if (!AppLockPreferences.getInstance(fragment.mActivity!!).isPasscodeSet()) {
                            // Locking waits for passcode setup; the outcome comes back through
                            // onActivityResult under request code 1006.
                            val intent = Intent(fragment.mActivity, AppLockActivity::class.java)
                            intent.flags = 604176384
                            intent.putExtra(AppLockConstants.KEY_SET_PASSCODE, true)
                            intent.putExtra("isCalledFromDocEditActivity", true)
                            fragment.startActivityForResult(intent, 1006)
                            return true
                        }
                        // With a passcode already set, locking needs no confirmation and is
                        // applied directly. Only unlocking goes through the passcode screen.
                        if (!locked) {
                            fragment.setDocumentLocked(lock)
                            return true
                        }
                        // Unlocking asks for the passcode first
                        val intent = Intent(fragment.mActivity, AppLockActivity::class.java)
                        intent.putExtra(AppLockConstants.KEY_UNLOCK, true)
                        intent.flags = 604176384
                        // The branch above returned whenever no passcode was set, so this normally
                        // passes true.
                        intent.putExtra(
                            AppLockConstants.KEY_PASSCODE_SET,
                            AppLockPreferences.getInstance(fragment.mActivity!!).isPasscodeSet()
                        )
                        fragment.startActivityForResult(intent, 1008)
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                2131361926 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        // With no reminder yet, one is set straight away. Otherwise a two-option
                        // dialog is shown and its choice is handled by listener index 3.
                        if (fragment.docReminder == null) {
                            fragment.setReminder(false)
                            return true
                        }
                        val options = arrayOf<CharSequence>(
                            fragment.getString(2131953136),
                            fragment.getString(2131951993)
                        )
                        k.l(fragment.requireContext(), 2132017515).setTitle(fragment.getString(2131952790))
                            .setItems(options, PageEditDialogClickListener(3, fragment)).show()
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                // When not signed in, the prompt is shown and the item is still reported as
                // unhandled.
                2131361887 -> {
                    if (!ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        fragment.showLoginPrompt()
                        return false
                    }
                    (fragment.activity as? NewDocumentEditActivity)?.handleDocumentMenuAction()
                    return false
                }
                2131361881 -> {
                    Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.sign)
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        // Signing needs the feature object present and enabled. Anything else
                        // leads to the subscription screen.
                        if (fragment.getSubscriptionManager().signDocumentsFeature != null &&
                            fragment.getSubscriptionManager().signDocumentsFeature!!.featureEnabled
                        ) {
                            fragment.signDocument()
                            return false
                        }
                        fragment.openSubscriptionActivity(1, "action_sign")
                        return false
                    }
                    fragment.showLoginPrompt()
                    return false
                }
                2131361928 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.reorder)
                        // Signed documents cannot be reordered; only an alert is shown.
                        if (fragment.document.isSigned) {
                            fragment.showSignedDocumentAlert()
                            return true
                        }
                        val intent = Intent(fragment.mActivity, ReorderActivity::class.java)
                        intent.putExtra("isFolderOrDocLocked", fragment.document.locked)
                        intent.putExtra("isInFolder", fragment.docEditActivity.isInFolder())
                        // The new order comes back through onActivityResult under request code 5.
                        intent.putExtra("DocumentImagePathList", fragment.documentImageAdapter.getImagePaths())
                        fragment.startActivityForResult(intent, 5)
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                2131361948 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.ishandwritingDoc) {
                            Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.tags)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.tags)
                        }
                        if (fragment.getSubscriptionManager().tagFeature != null &&
                            fragment.getSubscriptionManager().tagFeature!!.featureEnabled
                        ) {
                            // A fresh sheet is built on each tap. Its arguments are set before
                            // show() so the sheet can read DocumentID.
                            fragment.mTagsBottomSheet = TagsInfoBottomSheet()
                            val bundle = Bundle()
                            bundle.putLong("DocumentID", fragment.mDocumentId)
                            fragment.mTagsBottomSheet!!.arguments = bundle
                            fragment.mTagsBottomSheet!!.setTagsInfoListener(fragment.mTagsInfoListener)
                            fragment.mTagsBottomSheet!!.show(
                                fragment.mActivity!!.supportFragmentManager,
                                fragment.mTagsBottomSheet!!.tag
                            )
                            return true
                        }
                        fragment.openSubscriptionActivity(1, "action_TAGS")
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                2131361924 -> {
                    if (ZLoginHelper.isSignedIn(fragment.requireContext())) {
                        if (fragment.ishandwritingDoc) {
                            Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.share)
                        } else {
                            Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.share)
                        }
                        val imagePaths = ArrayList<String>()
                        // Keep only pages whose image (signed one if any, else preview) is on disk
                        val existingPages = fragment.getPages().filter { page ->
                            val path = if (!TextUtils.isEmpty(page.signedPageImgPath)) {
                                page.signedPageImgPath!!
                            } else {
                                page.previewPath
                            }
                            FileUtils.fileExists(path)
                        }
                        for (page in existingPages) {
                            // After the filter, the signed path is taken whenever its file exists,
                            // and the preview path otherwise.
                            val path = if (FileUtils.fileExists(page.signedPageImgPath ?: "")) {
                                page.signedPageImgPath!!
                            } else {
                                page.previewPath
                            }
                            imagePaths.add(path)
                        }
                        // If no page file is on disk, a toast is shown and nothing is shared.
                        if (imagePaths.isEmpty()) {
                            Toast.makeText(fragment.mActivity, fragment.getString(2131952625), Toast.LENGTH_SHORT).show()
                            return true
                        }
                        if (fragment.shouldAddWatermark()) {
                            // Watermarking runs through a callback. Sharing happens only once the
                            // watermarked paths are delivered, not before this return.
                            fragment.waterMarkGenerator.addWatermark(imagePaths) { watermarkedPaths ->
                                fragment.shareImages(watermarkedPaths)
                            }
                            return true
                        }
                        fragment.shareImages(imagePaths)
                        return true
                    }
                    fragment.showLoginPrompt()
                    return true
                }
                2131361950 -> {
                    // Unlike the other branches, delete does not require sign-in.
                    if (fragment.ishandwritingDoc) {
                        Analytics.trackEvent(ZAEvents.HANDWRITING_DOCUMENT.delete)
                    } else {
                        Analytics.trackEvent(ZAEvents.DOCUMENT_PREVIEW_MORE.delete)
                    }
                    // The confirmation dialog and its positive listener (4 or 5) depend on whether
                    // trash is enabled. Both dialogs are non-cancelable, so a button must be
                    // chosen.
                    if (fragment.getAppPreferences().isTrashEnabled()) {
                        val builder = k.l(fragment.requireContext(), 2132017515)
                        builder.setMessage(fragment.requireContext().getString(2131951823)).setCancelable(false)
                            .setPositiveButton(
                                fragment.resources.getString(2131951985),
                                PageEditDialogClickListener(4, fragment)
                            )
                            .setNegativeButton(fragment.resources.getString(2131951828), IndexedDialogClickListener(5))
                        builder.create().show()
                        return true
                    }
                    val builder = k.l(fragment.requireContext(), 2132017515)
                    val message = fragment.resources.getString(2131951987)
                    val positiveText = fragment.resources.getString(2131953108)
                    builder.setMessage(message).setCancelable(false)
                        .setPositiveButton(positiveText, PageEditDialogClickListener(5, fragment))
                        .setNegativeButton(fragment.resources.getString(2131951828), IndexedDialogClickListener(6))
                    builder.create().show()
                    return true
                }
            }
            // Unknown item ids fall through as unhandled so other handlers can process them.
            return false
        }

        @JvmStatic
        fun onTitleEditorAction(fragment: PageEditFragment, documentId: Long, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME Done action or an Enter key event commits the title. Any other action
            // returns false and is left to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE && (event == null || event.keyCode != KeyEvent.KEYCODE_ENTER)) {
                return false
            }
            // The name is trimmed first, so a whitespace-only name counts as empty.
            val name = fragment.mBinding.documentNameEditText.text.toString().trim()
            if (TextUtils.isEmpty(name)) {
                // An empty title falls back to the current document name
                fragment.savedTitle = fragment.document.documentName
                fragment.applySavedTitle()
                return true
            }
            // A name matching the invalid-file-name pattern anywhere is rejected with a toast.
            if (!FileUtils.invalidFileNameRegex.containsMatchIn(name)) {
                var isRenamed = false
                // The comparison runs on the IO dispatcher and the title is applied on the main
                // thread, only if the name actually changed.
                CoroutineScope(Dispatchers.IO).launch {
                    isRenamed = fragment.document.documentName != name
                    withContext(Dispatchers.Main) {
                        if (isRenamed) {
                            fragment.savedTitle = name
                            fragment.applySavedTitle()
                        }
                    }
                }
                // This returns before the coroutine completes, so the return value never depends
                // on isRenamed.
                return false
            }
            Toast.makeText(fragment.requireContext(), fragment.getString(2131952193), Toast.LENGTH_SHORT).show()
            return true
        }

        @JvmStatic
        fun notifyPageChanged(position: Int, fragment: PageEditFragment) {
            // Only the item at this position is redrawn, not the whole pager.
            fragment.documentImageAdapter.notifyItemChanged(position)
        }
    }
}
