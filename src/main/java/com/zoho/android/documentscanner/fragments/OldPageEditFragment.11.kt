package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.adapters.DocImageGridRecyclerAdapter
import com.zoho.android.documentscanner.adapters.DocImagePagerAdapter
import com.zoho.android.documentscanner.crop.CropActivity
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.services.gdrive.GoogleDriveActivity
import com.zoho.android.documentscanner.services.share.FileQualityShareSheet
import com.zoho.android.documentscanner.utils.Analytics
import com.zoho.android.documentscanner.utils.Log
import com.zoho.zanalytics.ZAEvents
import java.util.Date
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.doAsyncResult
import org.jetbrains.anko.onComplete
import org.jetbrains.anko.uiThread

class OldPageEditFragment : BaseFragment(), View.OnClickListener, DocImagePagerAdapter.PagerListener, DocImageGridRecyclerAdapter.ViewHolderClickListener {

    lateinit var arrPages: List<Page>
    lateinit var arrPagesFilters: List<Page>
    private var currentPageFilter: Int = 0
    lateinit var docImageList: ArrayList<Page>
    private var docLanguageCode: Int = 0
    var docReminder: Reminder? = null
    lateinit var document: Document
    lateinit var documentImageAdapter: DocImagePagerAdapter
    private var fileQualityShareSheet: FileQualityShareSheet? = null
    var mDocumentId: Long = 0L
    lateinit var parentView: View
    lateinit var previewDocumentGridImageAdapter: DocImageGridRecyclerAdapter
    var viewPager2: ViewPager2? = null
    var currentPage = 1

    private var signDocUri: Uri? = null
    private var signDocPath: String? = null
    private var signDocFileName: String? = null
    private var isDocumentMoved = false
    private var isDocumentModified = false
    private var isReminderChanges = false
    private var isTagChanges = false




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        //bottom_navigation visibility
        if (requestCode == 400) {
            animateView(parentView.findViewById<BottomNavigationView>(R.id.edit_doc_bottom_navigation))
        }

        //cancel the module install when the user declined it
        if (requestCode == 1034 && resultCode == Activity.RESULT_CANCELED) {
            getDynamicModuleManager().cancelInstall()
        }
        //for crop function
        if (requestCode == 400) {

            // Request code 400 is handled twice: the bottom navigation is animated above, then the
            // cropped page from the result is applied here.
            var updatedPage: Page = data?.getSerializableExtra(CropActivity.GET_SAVED_PATH) as Page
            refreshImagesLayout(updatedPage)
            // Offer to apply the change to the other pages only when there is more than one page
            // and the cropped page's filter differs from currentPageFilter.
            if (arrPagesFilters.size > 1
                && currentPageFilter != updatedPage.imageFilterType) {

                popSaveMulImageDialog(updatedPage)

            }
        }
        //for add extra pages
        else if (requestCode == 5) {
            // The returned list replaces the current pages rather than being appended to them.
            this.docImageList.clear()
            val unSavedList = data?.extras?.getSerializable("DocumentImagePathList") as ArrayList<*>
            var count = 0
            for (page in unSavedList) {
                this.docImageList.add(page as Page)
                // count is 0 only on the first page, so the reorder, modified flag and rating
                // score run once per result, and not at all for an empty list.
                if (count == 0) {
                    setReorderedChangedItem(page.previewPath)
                    setDocumentModified(true)
                    putLowRatingScore()
                }
                count++

            }

            documentImageAdapter.notifyDataSetChanged()
            previewDocumentGridImageAdapter.notifyDataSetChanged()

            //save the pages
            doAsync {
                // 0L is the field's default, so pages are written only once a document id has been
                // set.
                if (mDocumentId != 0L) {
                    updatePage(docImageList)
                }
            }
        }
        //for add sign in pdf document
        else if (requestCode == 9) {
            var progress: String = getString(R.string.processing_document)
            showProgressDialog(progress)

            document.signed = true
            document.modifiedDate = Date(System.currentTimeMillis())
            // Both fields get the same Date instance, so the local version always equals the
            // modified time.
            document.uploadDocLocalVer = document.modifiedDate

            // get() waits for the update, so the document is saved before the log line and
            // anything after it.
            doAsyncResult {
                documentHelper.updateDocument(document)
            }.get()

            Log.d(TAG, "Downloading Sign Document started")
        }

        //file create option
        else if (requestCode == 1004) {

            // A toast is shown if any one of the file name, path or uri is missing.
            if (TextUtils.isEmpty(signDocFileName) || TextUtils.isEmpty(signDocPath) || signDocUri == null) {
                Toast.makeText(mActivity, getString(R.string.file_empty_to_sign), Toast.LENGTH_SHORT).show()
            }
        }
        //on successfuly updated tags
        else if (requestCode == 13) {
            // Tag edits mark the document as modified and are tracked separately, so each kind of
            // change stays distinguishable.
            isDocumentModified = true
            putLowRatingScore()
            isTagChanges = true


            doAsync {
                val mTagsJoinIds = docTagJoinHelper.getTagForDocument(mDocumentId)!!
                uiThread { onTagsLoaded(mTagsJoinIds) }
            }
        }
        //on successfuly updated markupimg
        else if (requestCode == 1000) {
            var currentPage = documentImageAdapter.getCurrentPage(getCurrentViewPos())
            var markedPath = data?.extras?.getString("markupImagePath", null)

            if (currentPage != null) {

                currentPage.modifiedDate = Date(System.currentTimeMillis())
                currentPage.uploadPageLocalVer = currentPage.modifiedDate
                currentPage.updatePreviewImage = true
                currentPage.updateMarkupImage = true
                currentPage.markupPath = markedPath!!

                doAsyncResult {
                    // get() makes the page write finish before arrPages is changed and the views
                    // are refreshed.
                    pageHelper.updatePage(currentPage)
                }.get()
                // Try the entry at the visible position first; if its unique_name differs, match
                // by unique_name across all pages.
                if (arrPages[getCurrentViewPos()].unique_name == currentPage.unique_name) {
                    arrPages[getCurrentViewPos()].markupPath = markedPath
                } else {
                    for (i in arrPages) {
                        if (i.unique_name == currentPage.unique_name) {
                            i.markupPath = markedPath
                        }
                    }
                }

            }
            doAsync {
                document.modifiedDate = Date(System.currentTimeMillis())
                document.uploadDocLocalVer = document.modifiedDate
                documentHelper.updateDocument(document)

            }

            isDocumentModified = true
            putLowRatingScore()
            documentImageAdapter.refreshView(getCurrentViewPos())
            previewDocumentGridImageAdapter.refreshView(getCurrentViewPos())
        }
        //on successfully update image ocr
        else if (requestCode == 14) {
            docImageList.clear()
            docLanguageCode = data?.getIntExtra("document_language_code", 0) ?: 0
            // A missing extra or one of the wrong type gives null, which leaves docImageList empty
            // after the clear above.
            val list = data?.extras?.getSerializable("unSavedList") as? ArrayList<*>
            if (list != null) {
                if (!list.isEmpty()) {
                    for (page in list) {
                        docImageList.add(page as Page)
                        // Copy the OCR results onto the arrPages entry with the same unique_name,
                        // so both lists agree.
                        for (i in arrPages) {
                            if (i.unique_name == page.unique_name) {
                                i.textOcr = page.textOcr
                                i.isOcrProcessed = page.isOcrProcessed
                                i.isOcrEdited = page.isOcrEdited
                                i.modifiedDate = page.modifiedDate
                                i.uploadPageLocalVer = page.uploadPageLocalVer
                            }
                        }


                    }

                }
            }

            documentImageAdapter.notifyDataSetChanged()
        } else if (requestCode == 1002) {
            // The returned position counts from 1, while ViewPager2 items count from 0, so
            // position 3 selects item 2.
            currentPage = data?.extras?.getInt("clickImgPosition") ?: 1
            viewPager2?.setCurrentItem(currentPage - 1)
            setPageDisplayView()
        } else if (requestCode == 35) {
            // With no work flow in the result, the method returns here and the super call at the
            // end is skipped.
            val createdWorkFlow = data?.extras?.getParcelable<WorkFlow>("WORK_FLOW_PARENT")
                    ?: return

            notifyItemAdded(createdWorkFlow)
        } else if (requestCode == 1025) {
            fileQualityShareSheet?.saveInFolder(resultCode, data)
            mActivity?.let {
                val msg = getString(R.string.saved_success)
                val toast = Toast.makeText(it, msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        } else if (requestCode == GoogleDriveActivity.REQUEST_CODE_SIGN_IN) {
            fileQualityShareSheet?.gMailSuccess(resultCode, data)
        } else if (requestCode == 15) {

            //navigation from reminder dialoge while dated updated
            val selectedDate = data?.extras?.get("selectedDate")

            // Any reminder result counts as a change, even when no date came back.
            isDocumentModified = true
            isReminderChanges = true

            //update old reminder
            if (docReminder != null) {

                // The reminder time changes only when a date was returned, but the menu refresh
                // and toast below always run.
                selectedDate?.run {
                    Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.UPDATE_REMINDER)
                    docReminder?.reminder_time = selectedDate as Date
                }
                mActivity?.invalidateOptionsMenu()

                Toast.makeText(mActivity, getString(R.string.reminder_updated), Toast.LENGTH_SHORT).show()

            }
            //set new reminder
            else {
                val reminderId: Long = data?.extras?.getLong("reminderId", 0)!!
                // 0 is the default for a missing id, so only a positive id triggers a lookup.
                if (reminderId > 0L) {

                    doAsync {
                        Analytics.logEvent(ZAEvents.DOCUMENT_PREVIEW_REMINDER.SET_REMINDER)
                        docReminder = reminderHelper.getReminderForId(reminderId)
                        // onReminderLoaded runs only after the reminder has been fetched in the
                        // background block.
                        onComplete {
                            onReminderLoaded()
                        }
                    }
                }
            }

        } else if (requestCode == 1006) {
            // Result codes 1006 and 1008 set the lock flag to true and false respectively.
            setDocFolderLockDb(true)

        } else if (requestCode == 1008) {
            setDocFolderLockDb(false)
        } else if (requestCode == 1023) {

            //run the feature that was just purchased
            data?.let { intent ->

                when (intent.getStringExtra("purchaseAction")) {
                    "action_reminder" -> {
                        // Each purchased action runs only if its feature now reports enabled; an
                        // unknown action does nothing.
                        getSubscriptionManager().remindersFeature?.run {
                            if (featureEnabled) {
                                performReminderOnClick(false)
                            }
                        }
                    }

                    "action_ocr_search" -> {
                        getSubscriptionManager().searchThroughDocFeature?.run {
                            if (featureEnabled) {
                                performOcrSearch()
                            }
                        }
                    }
                    "action_annotation" -> {
                        getSubscriptionManager().annotateFeature?.run {
                            if (featureEnabled) {
                                openMarkUp()
                            }
                        }

                    }
                    "action_TAGS" -> {
                        getSubscriptionManager().tagFeature?.run {
                            if (featureEnabled) {
                                openTags()
                            }
                        }
                    }

                    "action_lock" -> {
                        getSubscriptionManager().lockFeature?.run {
                            if (featureEnabled) {
                                // Locking toggles, so the new state is the opposite of the current
                                // one.
                                setSelectedDocumentsToPermanentLock(!document.locked)
                            }
                        }
                    }
                    "action_sign" -> {
                        getSubscriptionManager().signDocumentsFeature?.run {
                            if (featureEnabled) {
                                performSignOperation()
                            }
                        }
                    }

                    "action_ocr" -> {
                        getSubscriptionManager().ocrExportFeature?.run {
                            if (featureEnabled) {
                                navigationOcrActivity()
                            }
                        }
                    }
                }

            }

        } else if (requestCode == 10 && data != null) {
            isDocumentMoved = data.getBooleanExtra("isDocMoved", false)
            // The modified flag follows the moved flag, so a result with isDocMoved false also
            // clears any earlier modified state.
            isDocumentModified = isDocumentMoved
            val selectedFolderID = data.getLongExtra("FolderID", 0)

            val newDocFolderName = doAsyncResult {
                // An id with no matching folder, such as the default 0, falls back to the
                // all-documents label.
                folderHelper.getFolderForId(selectedFolderID)?.run { folderName } ?: resources.getString(R.string.all_documents)
            }.get()

            if (isDocumentMoved) {
                mActivity?.let {
                    val message = resources.getString(R.string.document_move, newDocFolderName)
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                }
            }

        }

        // The superclass sees every result except a request 35 result that carries no work flow.
        super.onActivityResult(requestCode, resultCode, data)
    }


    companion object {

        private lateinit var TAG: String


        fun newInstance(): PageEditFragment {
            return PageEditFragment()
        }

        fun getTAG(): String {
            return TAG
        }
    }


}
